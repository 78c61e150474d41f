/*
 * Binds thirteen views of the project detail layout to fields of a ProjectDetail and forwards
 * clicks on the left title view to its onClick(View). Lookups in the constructor throw if a
 * required id is absent under source. unbind clears the fields, removes the one listener and drops
 * the target, so it may run only once.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class ProjectDetail_ViewBinding<T extends ProjectDetail> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the left title view, which has no
   * field on the target.
   */
  private View view2131689893;

  @UiThread
  public ProjectDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", TextView.class);
    target.tv_price_cny = Utils.findRequiredViewAsType(source, R.id.tv_price_cny, "field 'tv_price_cny'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_market_cny = Utils.findRequiredViewAsType(source, R.id.tv_market_cny, "field 'tv_market_cny'", TextView.class);
    target.tv_percent_change_24h = Utils.findRequiredViewAsType(source, R.id.tv_percent_change_24h, "field 'tv_percent_change_24h'", TextView.class);
    target.tv_circulate = Utils.findRequiredViewAsType(source, R.id.tv_circulate, "field 'tv_circulate'", TextView.class);
    target.tv_24h_volume_cny = Utils.findRequiredViewAsType(source, R.id.tv_24h_volume_cny, "field 'tv_24h_volume_cny'", TextView.class);
    target.iv_pro_pic = Utils.findRequiredViewAsType(source, R.id.iv_pro_pic, "field 'iv_pro_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131689893 = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, then calls target.onClick, which finishes the activity when it sees this view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.mWebView = null;
    target.tv_look = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_website = null;
    target.tv_price_cny = null;
    target.tv_total = null;
    target.tv_market_cny = null;
    target.tv_percent_change_24h = null;
    target.tv_circulate = null;
    target.tv_24h_volume_cny = null;
    target.iv_pro_pic = null;

    // Clearing the listener removes the view's path back to the target through the listener's
    // captured reference.
    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

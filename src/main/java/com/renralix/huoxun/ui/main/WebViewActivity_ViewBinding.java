/*
 * Connects a WebViewActivity's five view fields to views under a given root, and routes clicks on
 * four more views to the activity's single onClick method. The constructor must run before any of
 * those fields is read. Unbind reverses both steps: it nulls the fields, detaches each click
 * listener and drops the target. It may run only once.
 */
package com.renralix.huoxun.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clicked views so unbind can remove their listeners; the local
   * variable view is overwritten by each lookup and cannot be used for that.
   */
  private View view2131231120;

  private View view2131231121;

  private View view2131231122;

  private View view2131231123;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.sl_content = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'sl_content'", ScrollView.class);
    target.rl_share_tab = Utils.findRequiredViewAsType(source, R.id.rl_share_tab, "field 'rl_share_tab'", RelativeLayout.class);
    // All four click views call the same target.onClick, which must tell them apart by view id.
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_moments, "method 'onClick'");
    view2131231123 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.tv_title_center = null;
    target.ll_title = null;
    target.sl_content = null;
    target.rl_share_tab = null;

    // Listeners are detached before their references are dropped, so a click after unbind can no
    // longer reach a target whose fields are already null.
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;

    this.target = null;
  }
}

/*
 * Binds MsgCenterList's view fields from the inflated layout and routes clicks on tv_title_left to
 * target.onClick. The constructor looks up each required view by id and type and attaches a
 * debounced listener. unbind nulls the same fields, detaches that listener, and throws on a second
 * call.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.laker.xlibs.widget.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

public class MsgCenterList_ViewBinding<T extends MsgCenterList> implements Unbinder {
  protected T target;

  /**
   * Holds the view that got the click listener so unbind can remove it.
   */
  private View view2131689893;

  @UiThread
  public MsgCenterList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has a different type, so a
    // layout change fails at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mXLoadingView = Utils.findRequiredViewAsType(source, R.id.mXLoadingView, "field 'mXLoadingView'", XLoadingView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.rv_list_notify = Utils.findRequiredViewAsType(source, R.id.rv_list_notify, "field 'rv_list_notify'", RecyclerView.class);
    // The rv_list_notice field is filled from the rv_list_notice2 id.
    target.rv_list_notice = Utils.findRequiredViewAsType(source, R.id.rv_list_notice2, "field 'rv_list_notice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131689893 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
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
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mXLoadingView = null;
    target.tv_title_center = null;
    target.rv_list_notify = null;
    target.rv_list_notice = null;

    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

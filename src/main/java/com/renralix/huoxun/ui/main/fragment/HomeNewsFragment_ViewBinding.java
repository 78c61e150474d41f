/*
 * Attaches the news fragment's refresh layout and list to its fields, and sends taps on six views
 * to the fragment's onClick. The constructor looks up each id inside source and stops with an
 * exception at the first view that is missing or of the wrong type. Each clickable view is found,
 * kept in a private field and given a debouncing listener. unbind reverses this once per
 * construction: it nulls the two fields, detaches every listener through the kept views and then
 * clears target.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

public class HomeNewsFragment_ViewBinding<T extends HomeNewsFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_search view so unbind can remove its listener. The next five fields do the same
   * for their views, in binding order.
   */
  private View view2131231300;

  private View view2131231301;

  private View view2131231302;

  private View view2131231303;

  private View view2131231304;

  private View view2131231305;

  @UiThread
  public HomeNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent from source or the view is
    // not a SmartRefreshLayout. A layout change therefore fails here rather than as a null later
    // on.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131231300 = view;
    // All six listeners forward to the same onClick with the tapped view, so that view is the
    // handler's only sign of which button fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_nav, "method 'onClick'");
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_juhe, "method 'onClick'");
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project, "method 'onClick'");
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_msg, "method 'onClick'");
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onClick'");
    view2131231305 = view;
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
    // The first unbind ends by nulling target, so a second call throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.rv_list = null;

    // Each listener captures the fragment, so it is removed before the reference is dropped;
    // otherwise the view tree would keep the fragment reachable.
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;

    this.target = null;
  }
}

/*
 * Connects a CollectEtc to its layout. Four views are looked up and stored in its fields, while
 * tv_title_left is only given a debounced listener that calls target.onClick, with no field kept.
 * unbind nulls those fields, removes the listener, and throws if called again.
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

public class CollectEtc_ViewBinding<T extends CollectEtc> implements Unbinder {
  /**
   * Nulled by unbind, so null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view2131689893;

  @UiThread
  public CollectEtc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view with id mSwipeRefreshLayout is stored in the field named mRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mXLoadingView = Utils.findRequiredViewAsType(source, R.id.mXLoadingView, "field 'mXLoadingView'", XLoadingView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Required even without a field: the lookup fails when the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131689893 = view;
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
    // A second unbind throws here instead of touching the nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mXLoadingView = null;
    target.tv_title_center = null;
    target.rv_list = null;

    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

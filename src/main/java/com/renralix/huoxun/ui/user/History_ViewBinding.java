/*
 * Binds the loading view, the refresh layout, the title and the list of History by id, and routes
 * clicks on the title-left view to History.onClick through a debouncing listener. unbind sets each
 * bound field to null, detaches the click listener and clears the target. A second call to unbind
 * throws because the target is already gone.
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

public class History_ViewBinding<T extends History> implements Unbinder {
  protected T target;

  private View view2131689893;

  @UiThread
  public History_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mXLoadingView = Utils.findRequiredViewAsType(source, R.id.mXLoadingView, "field 'mXLoadingView'", XLoadingView.class);
    // The field mRefreshLayout is bound from the view whose id is mSwipeRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The title-left view is kept only to attach the click listener and to detach it in unbind.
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
    // A cleared target marks an earlier unbind, so a repeat call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXLoadingView = null;
    target.mRefreshLayout = null;
    target.tv_title_center = null;
    target.rv_list = null;

    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

/*
 * Connects a JuhePage instance to its inflated view tree: the constructor looks up four required
 * views by id, including the loading view, into the activity's fields and routes clicks on
 * tv_title_left to JuhePage.onClick through a debouncing listener. unbind nulls those fields,
 * removes the listener and clears target, after which a second call throws IllegalStateException.
 */
package com.renralix.huoxun.ui.main.activity.news;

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

public class JuhePage_ViewBinding<T extends JuhePage> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view2131689893;

  @UiThread
  public JuhePage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // The loading view is required as well, so the layout must contain mXLoadingView as an
    // XLoadingView or this lookup fails.
    target.mXLoadingView = Utils.findRequiredViewAsType(source, R.id.mXLoadingView, "field 'mXLoadingView'", XLoadingView.class);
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
    // Rejects a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.refreshLayout = null;
    target.rv_content = null;
    target.mXLoadingView = null;

    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

/*
 * Binds CandyAddRecord's four annotated views by id and forwards clicks on the title-left view to
 * the target's onClick. The constructor fills the target's fields, and unbind clears the same
 * fields and the listener, so the two must stay in step. Every lookup names the field or method it
 * serves.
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

public class CandyAddRecord_ViewBinding<T extends CandyAddRecord> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The clicked view is kept only so unbind can remove its listener.
   */
  private View view2131689893;

  @UiThread
  public CandyAddRecord_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mXLoadingView = Utils.findRequiredViewAsType(source, R.id.mXLoadingView, "field 'mXLoadingView'", XLoadingView.class);
    target.rv_add_record = Utils.findRequiredViewAsType(source, R.id.rv_add_record, "field 'rv_add_record'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131689893 = view;
    // The debouncing listener passes the clicked view through to the target's onClick, whose
    // switch on its id calls finish.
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title_center = null;
    target.mRefreshLayout = null;
    target.mXLoadingView = null;
    target.rv_add_record = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

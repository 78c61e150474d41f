/*
 * Connects a FansAndFocus instance to its layout. The constructor fills the four view fields from
 * source and forwards taps on the title's left text to target.click. unbind clears those fields,
 * removes that listener and drops the target; calling it twice throws IllegalStateException.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.renralix.huoxun.R;

public class FansAndFocus_ViewBinding<T extends FansAndFocus> implements Unbinder {
  protected T target;

  private View view2131689893;

  @UiThread
  public FansAndFocus_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // Each lookup fails when the layout lacks the id, so the inflated layout must contain all four
    // views and the left title text.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'click'");
    view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.mRefreshLayout = null;
    target.tv_title_center = null;
    target.rv_list = null;

    // The listener is removed through the stored view because the target has no field for the left
    // title text, so this is the only reference kept.
    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

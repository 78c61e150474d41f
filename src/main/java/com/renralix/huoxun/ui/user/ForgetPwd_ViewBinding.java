/*
 * Binds the title and content views of ForgetPwd by id and routes clicks on the title-left view to
 * its onClick through a debouncing listener. unbind clears the fields and the listener; calling it
 * a second time throws.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class ForgetPwd_ViewBinding<T extends ForgetPwd> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View view2131689893;

  @UiThread
  public ForgetPwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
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

    target.tv_title_center = null;
    target.fl_content = null;

    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

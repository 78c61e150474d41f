/*
 * Connects a ForgetPwdStep2's et_pwd field and routes clicks on the eye icon and the confirm
 * button to its click method. Unbind nulls the field, detaches both listeners and drops the
 * target, and may run only once.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class ForgetPwdStep2_ViewBinding<T extends ForgetPwdStep2> implements Unbinder {
  protected T target;

  private View view2131231360;

  private View view2131231361;

  @UiThread
  public ForgetPwdStep2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The eye icon is wired only for clicks and is not stored on the fragment, so its holder field
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_look_pwd, "method 'click'");
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_confirm, "method 'click'");
    view2131231361 = view;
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

    target.et_pwd = null;

    // Both listeners are removed before their view references are cleared, so unbind leaves no
    // path from these views back to the fragment.
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;

    this.target = null;
  }
}

/*
 * Binds the second registration step's code input and countdown view to fragment fields, and
 * routes four clickable views to the fragment's click method. mCountDownTimerView is both a field
 * and a click target from one lookup, while sb_finish, tv_login and tv_agree are click-only.
 * unbind reverses the setup once: it nulls the two fields, removes the listeners through the kept
 * views and then clears target.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.view.CountDownTimerView;
import com.renralix.huoxun.R;

public class RegisterStep2_ViewBinding<T extends RegisterStep2> implements Unbinder {
  protected T target;

  private View view2131231060;

  private View view2131231061;

  private View view2131231062;

  private View view2131231063;

  @UiThread
  public RegisterStep2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_register_sms_code = Utils.findRequiredViewAsType(source, R.id.et_register_sms_code, "field 'et_register_sms_code'", EditText.class);
    // One lookup serves both the field and the listener; the description names both, so a missing
    // id reports both uses.
    view = Utils.findRequiredView(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView' and method 'click'");
    // The view must be a CountDownTimerView or a subclass of it. Otherwise castView throws
    // IllegalStateException, after et_register_sms_code has already been assigned.
    target.mCountDownTimerView = Utils.castView(view, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining three views get listeners only and are kept privately so that unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.sb_finish, "method 'click'");
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'click'");
    view2131231063 = view;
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
    // The first unbind nulls target at its end, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_register_sms_code = null;
    target.mCountDownTimerView = null;

    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;

    this.target = null;
  }
}

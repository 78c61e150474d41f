/*
 * Connects a ForgetPwdStep1 to the views under a given root. The constructor stores the phone
 * field, the SMS-code field and the countdown view in the target's fields, and sends taps on the
 * countdown view and on sb_next to the target's click method. unbind undoes this by nulling those
 * fields and detaching both listeners; a second call throws because target is then null.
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

public class ForgetPwdStep1_ViewBinding<T extends ForgetPwdStep1> implements Unbinder {
  protected T target;

  /**
   * Holds the countdown view so that unbind can detach its click listener.
   */
  private View view2131231340;

  /**
   * Holds sb_next, which gets a listener but no field on the target, so unbind can reach it.
   */
  private View view2131231341;

  @UiThread
  public ForgetPwdStep1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing under source, so the layout must contain
    // all of these views.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView' and method 'click'");
    target.mCountDownTimerView = Utils.castView(view, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
    view2131231340 = view;
    // ButterKnife's debounced listener drops a tap that comes before the main thread has run the
    // post that re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_next, "method 'click'");
    view2131231341 = view;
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

    target.et_phone = null;
    target.et_sms_code = null;
    target.mCountDownTimerView = null;

    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;

    this.target = null;
  }
}

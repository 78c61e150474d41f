/*
 * Binds the account-binding screen's title, countdown view, phone, password and code inputs, and
 * the password row container, to fields. It also sends taps on four views to the screen's onClick.
 * mCountDownTimerView is looked up once for both its field and its listener, while tv_title_left,
 * iv_look_pwd and sb_bind get listeners only. Each clickable view is kept privately, so unbind can
 * null the six fields, remove the listeners and clear target, after which a second unbind fails.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.view.CountDownTimerView;
import com.renralix.huoxun.R;

public class BindAccount_ViewBinding<T extends BindAccount> implements Unbinder {
  protected T target;

  private View view2131230960;

  private View view2131230961;

  private View view2131230962;

  private View view2131230963;

  @UiThread
  public BindAccount_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // A single lookup feeds both the typed field and the listener; castView then throws if the
    // view is not a CountDownTimerView.
    view = Utils.findRequiredView(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView' and method 'onClick'");
    target.mCountDownTimerView = Utils.castView(view, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Bound as a LinearLayout with no listener. et_pwd1 and et_sms_code follow as plain input
    // fields.
    target.ll_set_pwd = Utils.findRequiredViewAsType(source, R.id.ll_set_pwd, "field 'll_set_pwd'", LinearLayout.class);
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    // findRequiredView does no type check, so tv_title_left may be any View here, unlike the typed
    // field lookups above.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look_pwd, "method 'onClick'");
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_bind, "method 'onClick'");
    view2131230963 = view;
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
    // Repeating unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.mCountDownTimerView = null;
    target.et_phone = null;
    target.ll_set_pwd = null;
    target.et_pwd1 = null;
    target.et_sms_code = null;

    // Listeners are detached through these kept references because the screen has no field for
    // three of the four views.
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;

    this.target = null;
  }
}

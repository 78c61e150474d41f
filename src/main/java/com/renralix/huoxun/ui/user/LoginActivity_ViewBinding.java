/*
 * Binds LoginActivity's title, phone and password inputs and login button to the target's fields,
 * and routes clicks from six views to the single target.click method, which must branch on the
 * View passed in. Every listener is a DebouncingOnClickListener, which ignores rapid repeat
 * clicks. unbind clears the four fields, the six listeners and the target, and any later unbind
 * throws.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.laker.xlibs.widget.XStateButton;
import com.renralix.huoxun.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each of the six view fields exists only so unbind can reach the same View and remove its
   * listener.
   */
  private View view2131230860;

  private View view2131230861;

  private View view2131230862;

  private View view2131230863;

  private View view2131230864;

  private View view2131230865;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // sb_login is found once as a plain View. That one instance serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.sb_login, "field 'sb_login' and method 'click'");
    target.sb_login = Utils.castView(view, R.id.sb_login, "field 'sb_login'", XStateButton.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining five click sources have no field on the target, so they are found with
    // findRequiredView and stored only here.
    view = Utils.findRequiredView(source, R.id.iv_look_pwd, "method 'click'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'click'");
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_login, "method 'click'");
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'click'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    view2131230865 = view;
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
    // Copying the field into a local means the null check and the clearing work on the same value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.sb_login = null;

    // Each view is detached before its reference is dropped, because once the field is null the
    // view can no longer be reached.
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;

    this.target = null;
  }
}

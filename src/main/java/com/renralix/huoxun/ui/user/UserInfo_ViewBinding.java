/*
 * Connects a UserInfo screen to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the target. It also routes taps on the title's left and
 * right items, the avatar and the birthday row to target.click. unbind clears every field and
 * listener and then drops target, so it can run once, after the constructor; a second call throws
 * IllegalStateException.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class UserInfo_ViewBinding<T extends UserInfo> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. tv_title_left
   * and the birthday row have no target field of their own.
   */
  private View viewTitleRight;

  private View viewUserInfoIcon;

  private View viewTitleLeft;

  private View viewBirthday;

  @UiThread
  public UserInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // A view that is both a field and a click source is looked up once and then cast, so the same
    // instance gets the field and the listener. The description string names both uses in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'click'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    viewTitleRight = view;
    // The debouncing listener drops repeat taps that arrive in quick succession. It then calls
    // click with the tapped view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_nike_name = Utils.findRequiredViewAsType(source, R.id.et_nike_name, "field 'et_nike_name'", EditText.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", EditText.class);
    target.tv_verify_type = Utils.findRequiredViewAsType(source, R.id.tv_verify_type, "field 'tv_verify_type'", TextView.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_user_info_icon, "field 'iv_user_info_icon' and method 'click'");
    target.iv_user_info_icon = Utils.castView(view, R.id.iv_user_info_icon, "field 'iv_user_info_icon'", ImageView.class);
    viewUserInfoIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_verify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'iv_verify'", ImageView.class);
    target.iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
    target.ll_user_verify = Utils.findRequiredViewAsType(source, R.id.ll_user_verify, "field 'll_user_verify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'click'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_birthday, "method 'click'");
    viewBirthday = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.tv_title_center = null;
    target.tv_title_right = null;
    target.et_nike_name = null;
    target.tv_birthday = null;
    target.et_area = null;
    target.tv_verify_type = null;
    target.et_des = null;
    target.iv_user_info_icon = null;
    target.iv_verify = null;
    target.iv_arrow_right = null;
    target.ll_user_verify = null;

    // Listeners are removed through the kept views rather than target fields, since two of the
    // clicked views have no field.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewUserInfoIcon.setOnClickListener(null);
    viewUserInfoIcon = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;

    this.target = null;
  }
}

/*
 * Connects UserVerify's view fields to a layout root and sends clicks on five views to
 * UserVerify.click. The constructor looks up each required view, casts it to the field's type and
 * stores it on the target. The five clickable views are also kept in the view2131… fields so
 * unbind can remove their listeners. unbind clears the target's fields, removes those listeners
 * and drops the target, and calling it a second time throws IllegalStateException.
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

public class UserVerify_ViewBinding<T extends UserVerify> implements Unbinder {
  /**
   * Set to null by unbind. unbind checks this to detect a second call.
   */
  protected T target;

  /**
   * These fields hold the clickable views for unbind. tv_title_left, ll_verify_type and tv_upload
   * have no field on the target, so these fields are the only references to them.
   */
  private View view2131690057;

  private View view2131689949;

  private View view2131689893;

  private View view2131689942;

  private View view2131689950;

  @UiThread
  public UserVerify_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the view is missing or has the wrong type, so
    // every id listed here must be present in the layout.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // tv_title_right is both a field and a click source. It is looked up first and then cast, so
    // the same view is stored on the target and in view2131690057.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'click'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131690057 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_verify_type = Utils.findRequiredViewAsType(source, R.id.tv_verify_type, "field 'tv_verify_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'click'");
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    view2131689949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_qy_name = Utils.findRequiredViewAsType(source, R.id.et_qy_name, "field 'et_qy_name'", EditText.class);
    target.et_qy_des = Utils.findRequiredViewAsType(source, R.id.et_qy_des, "field 'et_qy_des'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.iv_select_type = Utils.findRequiredViewAsType(source, R.id.iv_select_type, "field 'iv_select_type'", ImageView.class);
    // This view is bound only for clicks. The target has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'click'");
    view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verify_type, "method 'click'");
    view2131689942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'click'");
    view2131689950 = view;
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
    // Stops a second unbind, which would otherwise fail on the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.tv_title_center = null;
    target.tv_title_right = null;
    target.tv_verify_type = null;
    target.iv_icon = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.et_qy_name = null;
    target.et_qy_des = null;
    target.et_email = null;
    target.iv_select_type = null;

    // Removes each listener, because the anonymous listeners keep a reference to the target
    // through the final constructor parameter.
    view2131690057.setOnClickListener(null);
    view2131690057 = null;
    view2131689949.setOnClickListener(null);
    view2131689949 = null;
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131689950.setOnClickListener(null);
    view2131689950 = null;

    // Set last so that a later unbind call fails the check at the top.
    this.target = null;
  }
}

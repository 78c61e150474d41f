/*
 * Binds the first registration step's three text inputs to fragment fields and routes the
 * clickable views iv_look_pwd and sb_next to the fragment's click method. The constructor finds
 * each view inside source and keeps the clickable ones, so that unbind can remove their listeners,
 * null the input fields and refuse a second call.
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

public class RegisterStep1_ViewBinding<T extends RegisterStep1> implements Unbinder {
  protected T target;

  private View view2131231100;

  private View view2131231101;

  @UiThread
  public RegisterStep1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_register_nike_name = Utils.findRequiredViewAsType(source, R.id.et_register_nike_name, "field 'et_register_nike_name'", EditText.class);
    target.et_register_phone = Utils.findRequiredViewAsType(source, R.id.et_register_sms_code, "field 'et_register_phone'", EditText.class);
    target.et_register_pwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_register_pwd'", EditText.class);
    // Click-only: the view is found just to attach a listener and is kept in the field below, not
    // exposed on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_look_pwd, "method 'click'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same click method and pass the tapped view, so the handler must
        // branch on that view.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_next, "method 'click'");
    view2131231101 = view;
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
    // The first unbind clears target, so repeating it throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_register_nike_name = null;
    target.et_register_phone = null;
    target.et_register_pwd = null;

    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}

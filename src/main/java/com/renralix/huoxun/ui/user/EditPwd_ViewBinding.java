/*
 * Connects an EditPwd instance to its layout. The constructor looks up each required view in
 * source, stores it in the target's field, and wires both title texts to target.onClick; unbind
 * undoes all of this once. The two private View fields keep the clicked views, so unbind can
 * detach their listeners after the target's fields are cleared.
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

import com.renralix.huoxun.R;

public class EditPwd_ViewBinding<T extends EditPwd> implements Unbinder {
  protected T target;

  private View view2131690057;

  private View view2131689893;

  @UiThread
  public EditPwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // The view is looked up untyped first so it can be both cast into the field and given a click
    // listener; the description text names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131690057 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'et_pwd_2'", EditText.class);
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
    // A second unbind call fails here instead of dereferencing the listener views it has already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.tv_title_center = null;
    target.tv_title_right = null;
    target.et_old_pwd = null;
    target.et_pwd = null;
    target.et_pwd_2 = null;

    view2131690057.setOnClickListener(null);
    view2131690057 = null;
    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}

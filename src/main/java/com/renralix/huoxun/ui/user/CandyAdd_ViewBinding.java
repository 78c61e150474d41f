/*
 * Binds the candy add screen's title texts, amount input, pay-number and pay-type texts, payment
 * list and wallet address text to fields, and routes four clickable views to the screen's onClick.
 * tv_title_right is looked up once for both its field and its listener. tv_title_left, sb_finish
 * and tv_copy_address are click-only and kept privately. unbind nulls the seven fields, detaches
 * the four listeners and clears target, so it can run only once per construction.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class CandyAdd_ViewBinding<T extends CandyAdd> implements Unbinder {
  protected T target;

  private View view2131230840;

  private View view2131230841;

  private View view2131230842;

  private View view2131230843;

  @UiThread
  public CandyAdd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // One lookup feeds both uses. castView throws if the view is not a TextView, after
    // tv_title_center was already set.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount input is bound as an EditText with no listener. The three text fields and the
    // list that follow are also display or input fields only.
    target.et_candy_add_num = Utils.findRequiredViewAsType(source, R.id.et_candy_add_num, "field 'et_candy_add_num'", EditText.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    // Only the RecyclerView reference is bound here; no adapter is attached.
    target.rv_pay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rv_pay'", RecyclerView.class);
    target.tv_wallet_address = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'tv_wallet_address'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // From here, each view exists only as a click target: it is found without a type check and
    // kept in the field below for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_finish, "method 'onClick'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_address, "method 'onClick'");
    view2131230843 = view;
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
    // target is null after the first unbind, so a repeated call throws here rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.tv_title_right = null;
    target.et_candy_add_num = null;
    target.tv_pay_num = null;
    target.rv_pay = null;
    target.tv_wallet_address = null;
    target.tv_pay_type = null;

    // Listeners are removed through the kept views because three of them have no field on the
    // screen.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;

    this.target = null;
  }
}

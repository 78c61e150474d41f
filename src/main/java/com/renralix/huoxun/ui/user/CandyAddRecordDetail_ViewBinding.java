/*
 * Binds the candy add record detail screen's title, step-record list and six order text views to
 * fields, and routes taps on tv_title_left and tv_copy_address to the screen's onClick. The
 * constructor resolves each id within source and throws on the first view that is missing or of
 * the wrong type. unbind clears the eight fields, removes both listeners through the kept views
 * and then clears target, so it works once per construction.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class CandyAddRecordDetail_ViewBinding<T extends CandyAddRecordDetail> implements Unbinder {
  protected T target;

  private View view2131230900;

  private View view2131230901;

  @UiThread
  public CandyAddRecordDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set.
    target.rv_step_record = Utils.findRequiredViewAsType(source, R.id.rv_step_record, "field 'rv_step_record'", RecyclerView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
    target.tv_pay_type2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_type2, "field 'tv_pay_type2'", TextView.class);
    // A display field only; tv_copy_address below is a separate, click-only view.
    target.tv_wallet_address = Utils.findRequiredViewAsType(source, R.id.tv_wallet_address, "field 'tv_wallet_address'", TextView.class);
    // Both clickable views are found without a type check and kept so that unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_address, "method 'onClick'");
    view2131230901 = view;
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
    // The first unbind ends by nulling target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.rv_step_record = null;
    target.tv_order_num = null;
    target.tv_num = null;
    target.tv_pay_type = null;
    target.tv_pay_num = null;
    target.tv_pay_type2 = null;
    target.tv_wallet_address = null;

    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;

    this.target = null;
  }
}

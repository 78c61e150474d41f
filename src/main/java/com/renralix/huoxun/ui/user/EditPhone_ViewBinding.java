/*
 * Binds the EditPhone screen's views from source onto the target's fields and sends clicks from
 * three views to target.onClick, which has to tell them apart by the View it receives. The
 * constructor fills the fields and attaches the listeners, and unbind reverses both steps. unbind
 * may run only once.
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

public class EditPhone_ViewBinding<T extends EditPhone> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can reach the title's right-hand view again and remove its listener.
   */
  private View view2131230920;

  private View view2131230921;

  private View view2131230922;

  /**
   * Each lookup fails if source has no view with that id, and the quoted string names the field or
   * method in that error. tv_title_right and mCountDownTimerView are both fields and click
   * sources, so each is found once, cast, stored and given a listener.
   */
  @UiThread
  public EditPhone_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131230920 = view;
    // The listener captures the final target parameter, so the view keeps the target reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCountDownTimerView, "field 'mCountDownTimerView' and method 'onClick'");
    target.mCountDownTimerView = Utils.castView(view, R.id.mCountDownTimerView, "field 'mCountDownTimerView'", CountDownTimerView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title_left has no target field. It is looked up only to receive the click handler.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230922 = view;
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
    // A second call throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.tv_title_center = null;
    target.tv_title_right = null;
    target.et_phone = null;
    target.et_sms_code = null;
    target.mCountDownTimerView = null;

    // Removing each listener drops the reference it holds to target, and the view field is cleared
    // only after that.
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;

    this.target = null;
  }
}

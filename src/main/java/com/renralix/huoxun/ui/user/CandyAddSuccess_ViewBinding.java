/*
 * Binds the candy add success screen's centre and right title texts to fields, and routes taps on
 * tv_title_right and tv_title_left to the screen's onClick. unbind nulls both fields, removes both
 * listeners through the kept views and clears target, throwing if called again.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class CandyAddSuccess_ViewBinding<T extends CandyAddSuccess> implements Unbinder {
  protected T target;

  private View view2131230880;

  private View view2131230881;

  @UiThread
  public CandyAddSuccess_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // A single lookup serves the field and the listener. castView throws if this id belongs to
    // something other than a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title_left only gets a listener, so the screen has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230881 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.tv_title_right = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;

    this.target = null;
  }
}

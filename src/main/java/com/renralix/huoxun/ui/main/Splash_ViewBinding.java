/*
 * Connects a Splash's iv_splash, tv_start and banner fields to views found under a given root
 * view, and nulls them again on unbind. Each lookup fails if the id is absent or the view has
 * another type, so the layout must hold all three.
 */
package com.renralix.huoxun.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.renralix.huoxun.R;

public class Splash_ViewBinding<T extends Splash> implements Unbinder {
  protected T target;

  @UiThread
  public Splash_ViewBinding(final T target, View source) {
    this.target = target;

    target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_splash = null;
    target.tv_start = null;
    target.banner = null;

    this.target = null;
  }
}

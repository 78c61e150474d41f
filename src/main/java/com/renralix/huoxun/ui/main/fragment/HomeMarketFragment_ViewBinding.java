/*
 * Connects a HomeMarketFragment's mWebView field to its view under a given root, and nulls it
 * again on unbind. The lookup fails if the id is missing or the view is not a WebView, and a
 * second unbind throws IllegalStateException.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class HomeMarketFragment_ViewBinding<T extends HomeMarketFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMarketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}

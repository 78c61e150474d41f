/*
 * Connects `SearchResult`'s view fields and handlers to the inflated layout. The constructor finds
 * each required view by id, casts it to its field's type and attaches listeners that call back
 * into the activity. The search field gets a `TextWatcher` that forwards only `afterTextChanged`
 * to `afterChange`. Five views (clear icon, back, search, two tags) all route clicks to the single
 * `onClick` through debouncing listeners. `unbind` detaches those listeners, nulls the activity's
 * fields and its own references, and throws if called a second time.
 */
package com.renralix.huoxun.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

public class SearchResult_ViewBinding<T extends SearchResult> implements Unbinder {
  /**
   * Activity being bound; set to null by `unbind`, which is how a second `unbind` is detected.
   */
  protected T target;

  /**
   * These views are kept only so `unbind` can remove the listeners attached to them.
   */
  private View etSearchView;
  private TextWatcher etSearchTextWatcher;
  private View ivSearchClearView;
  private View titleLeftView;
  private View searchView;
  private View tag1View;
  private View tag2View;

  @UiThread
  public SearchResult_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error reported if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'afterChange'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      // Only the after-change event matters to the activity, so the other two callbacks are empty.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
    target.iv_search_clear = Utils.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'", ImageView.class);
    ivSearchClearView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views carry no listener, so only the activity field is set and no reference is
    // kept here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_root, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.tv_result_count = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tv_result_count'", TextView.class);
    // The back button has a click handler but no field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serach, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag1, "method 'onClick'");
    tag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag2, "method 'onClick'");
    tag2View = view;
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
    // A second call fails here instead of touching already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.iv_search_clear = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.ll_tag = null;
    target.tv_result_count = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    tag1View.setOnClickListener(null);
    tag1View = null;
    tag2View.setOnClickListener(null);
    tag2View = null;

    this.target = null;
  }
}

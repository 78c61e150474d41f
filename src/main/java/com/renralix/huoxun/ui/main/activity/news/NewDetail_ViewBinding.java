/*
 * Wires the views of the news detail screen into the fields of a NewDetail and routes clicks from
 * nine views to its single onClick(View) method, then undoes both in unbind. The constructor looks
 * up each view by id under the given source view, casts it to the field's type and stores it on
 * the target. For a clickable view it also keeps the view in a private field so that its listener
 * can be removed later. unbind must follow the constructor exactly once: it clears each bound
 * field of the target, detaches each stored listener and drops the target, and a second call
 * throws.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.laker.xlibs.widget.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

/**
 * Bound to T rather than to NewDetail itself so that it accepts any subclass; the target fields
 * assigned below must be visible from this package.
 */
public class NewDetail_ViewBinding<T extends NewDetail> implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards, and unbind uses that to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind can remove its listener;
   * each is set together with its listener in the constructor.
   */
  private View view2131689750;

  private View view2131689747;

  private View view2131689748;

  private View view2131689749;

  private View view2131690058;

  private View view2131689861;

  private View view2131689860;

  private View view2131689893;

  private View view2131689855;

  @UiThread
  public NewDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    target.mXLoadingView = Utils.findRequiredViewAsType(source, R.id.mXLoadingView, "field 'mXLoadingView'", XLoadingView.class);
    target.iv_praise_news = Utils.findRequiredViewAsType(source, R.id.iv_praise_news, "field 'iv_praise_news'", ImageView.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.tv_writer_name_top = Utils.findRequiredViewAsType(source, R.id.tv_writer_name_top, "field 'tv_writer_name_top'", TextView.class);
    target.tv_is_original = Utils.findRequiredViewAsType(source, R.id.tv_is_original, "field 'tv_is_original'", TextView.class);
    target.mSmartRefreshLayoutComments = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayoutComments, "field 'mSmartRefreshLayoutComments'", SmartRefreshLayout.class);
    target.mCustomScrollView = Utils.findRequiredViewAsType(source, R.id.mCustomScrollView, "field 'mCustomScrollView'", NestedScrollView.class);
    target.ll_all_comments = Utils.findRequiredViewAsType(source, R.id.ll_all_comments, "field 'll_all_comments'", LinearLayout.class);
    target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
    target.rv_relative_news = Utils.findRequiredViewAsType(source, R.id.rv_relative_news, "field 'rv_relative_news'", RecyclerView.class);
    // For a view that is both a field and a click target, the view is found once, cast separately
    // and reused for the listener, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_commit_comment, "field 'tv_commit_comment' and method 'onClick'");
    target.tv_commit_comment = Utils.castView(view, R.id.tv_commit_comment, "field 'tv_commit_comment'", TextView.class);
    view2131689750 = view;
    // DebouncingOnClickListener passes a click on to doClick only if no other debounced click is
    // pending, so a rapid double tap does not reach onClick twice; every listener here forwards to
    // the same target.onClick, which has to tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_num, "field 'iv_comment_num' and method 'onClick'");
    target.iv_comment_num = Utils.castView(view, R.id.iv_comment_num, "field 'iv_comment_num'", ImageView.class);
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131689749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'onClick'");
    target.iv_title_right = Utils.castView(view, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    view2131690058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_source_icon, "field 'tv_time'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_writer_name, "field 'tv_writer_name' and method 'onClick'");
    target.tv_writer_name = Utils.castView(view, R.id.tv_writer_name, "field 'tv_writer_name'", TextView.class);
    view2131689861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_focus_writer = Utils.findRequiredViewAsType(source, R.id.tv_focus_writer, "field 'tv_focus_writer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_writer_head, "field 'iv_writer_head' and method 'onClick'");
    target.iv_writer_head = Utils.castView(view, R.id.iv_writer_head, "field 'iv_writer_head'", ImageView.class);
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title_left and ll_praise are bound for clicks only; no field of the target receives them,
    // so unbind clears just their listeners.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    view2131689855 = view;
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
    // this.target is nulled at the end, so a second call lands here and throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected while the target object lives on.
    target.ll_zan = null;
    target.mXLoadingView = null;
    target.iv_praise_news = null;
    target.tv_praise_count = null;
    target.tv_writer_name_top = null;
    target.tv_is_original = null;
    target.mSmartRefreshLayoutComments = null;
    target.mCustomScrollView = null;
    target.ll_all_comments = null;
    target.rv_comments = null;
    target.rv_relative_news = null;
    target.tv_commit_comment = null;
    target.et_comment = null;
    target.iv_comment_num = null;
    target.iv_collect = null;
    target.iv_share = null;
    target.mWebView = null;
    target.iv_title_right = null;
    target.tv_title_center = null;
    target.tv_news_title = null;
    target.tv_time = null;
    target.tv_read_count = null;
    target.tv_source = null;
    target.tv_writer_name = null;
    target.tv_focus_writer = null;
    target.iv_writer_head = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // listener's captured reference; the fields are non-null here because the constructor set all
    // nine.
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689748.setOnClickListener(null);
    view2131689748 = null;
    view2131689749.setOnClickListener(null);
    view2131689749 = null;
    view2131690058.setOnClickListener(null);
    view2131690058 = null;
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;

    this.target = null;
  }
}

/*
 * Shows one news article and lets the user praise, collect, share, comment on it and follow its
 * writer. initData reads the article id and two scroll-target flags from the intent, wires up the
 * WebView and both lists, then starts three requests together: the article detail, six related
 * articles and the first page of comments. Each user action posts a request and changes local
 * state only when the reply carries code 200. Follow state is kept in a static flag and writer id
 * shared by every instance, so onResume can redraw the follow button after another screen changes
 * it. Code that reads newsDetailBean must wait for getNewsDetailSuccess, since the bean is only
 * set by a successful detail reply.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.util.DensityUtil;
import com.laker.xlibs.utils.imageload.XImage;
import com.laker.xlibs.widget.FixedLinearLayoutManager;
import com.laker.xlibs.widget.XToast;
import com.laker.xlibs.widget.loadingview.XLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.loader.GlideRoundTransform;
import com.renralix.huoxun.model.CommentListBean;
import com.renralix.huoxun.model.HeatListBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsDetailBean;
import com.renralix.huoxun.model.NewsListBean;
import com.renralix.huoxun.model.ShareBean;
import com.renralix.huoxun.ui.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class NewDetail extends BaseActivity {

    /**
     * Extra key for the article id string; it is read in initData and reused when a related
     * article opens a new instance of this screen.
     */
    public static final String intentNewsId = "intentNewsId";
    /**
     * Boolean extras; when set, the page scrolls to the praise row or the comment header 500 ms
     * after each WebView page finish.
     */
    public static final String intentLocateZan = "intentLocateZan";
    public static final String intentLocateComment = "intentLocateComment";

    /**
     * Static, so every instance shares it. Each initData resets it, each detail reply overwrites
     * it with that article's writer, and attention flips it.
     */
    public static boolean focusedWriter = false;
    /** The writer whose follow state focusedWriter holds; null until an article's detail arrives. */
    public static String focusedWriterUid;
    String newsId;
    /**
     * Set to true only by a code 200 detail reply and never reset, so it also tells whether
     * newsDetailBean is non-null.
     */
    public boolean getNewsDetailSuccess = false;//新闻详情是否正确获取到了

    @BindView(R.id.iv_writer_head)
    ImageView iv_writer_head;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.iv_comment_num)
    ImageView iv_comment_num;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_read_count)
    TextView tv_read_count;
    /**
     * Bound to the tv_source_icon view; getNewsDetail writes the formatted creation time into it.
     */
    @BindView(R.id.tv_source_icon)
    TextView tv_time;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_writer_name)
    TextView tv_writer_name;
    @BindView(R.id.tv_focus_writer)
    TextView tv_focus_writer;
    @BindView(R.id.rv_relative_news)
    RecyclerView rv_relative_news;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.tv_commit_comment)
    TextView tv_commit_comment;
    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.mSmartRefreshLayoutComments)
    SmartRefreshLayout mSmartRefreshLayoutComments;

    @BindView(R.id.rv_comments)
    RecyclerView rv_comments;

    @BindView(R.id.mCustomScrollView)
    NestedScrollView mCustomScrollView;

    @BindView(R.id.iv_praise_news)
    ImageView iv_praise_news;

    @BindView(R.id.tv_writer_name_top)
    TextView tv_writer_name_top;

    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;
    @BindView(R.id.tv_is_original)
    TextView tv_is_original;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.ll_all_comments)
    LinearLayout ll_all_comments;

    XRecyclerViewAdapter<HeatListBean> mXRecyclerViewAdapterHeatList;
    XRecyclerViewAdapter<CommentListBean> mXRecyclerViewAdapterCommentList;
    NewsDetailBean newsDetailBean;
    /**
     * Shared by both locate methods; getLocationOnScreen writes x into index 0 and y into index 1,
     * and only y is used.
     */
    int location[] = new int[2];
    /**
     * Next comment page to request, starting at 1. It advances only on a code 200 reply and goes
     * back to 1 after a comment is posted.
     */
    int pageIndexComment = 1;

    List<HeatListBean> dataHeatListBeans = new ArrayList<>();

    List<CommentListBean> dataCommentList = new ArrayList<>();
    @BindView(R.id.mXLoadingView)
    XLoadingView mXLoadingView;

    /**
     * Local copies of the server's collect and praise flags, seeded from the detail reply and
     * toggled after each successful request.
     */
    boolean isCollect = false;
    boolean isPraise = false;
    boolean isLocateZan = false;
    boolean isLocateComment = false;
    /**
     * Praise total shown under the article; seeded from the detail reply and then moved up or down
     * by one locally, with no refetch.
     */
    int praiseCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_detail;
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before any page loads, because onPageFinished checks these flags.
        isLocateZan = getIntent().getBooleanExtra(intentLocateZan, false);
        isLocateComment = getIntent().getBooleanExtra(intentLocateComment, false);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Uri uri = Uri.parse(message);
                //如果schema不是js，交给默认处理
                boolean handled = false;
                // Messages with any other scheme fall through to the default alert handling below.
                if (!"js".equals(uri.getScheme())) {

                } else {
                    // Any js-scheme message is consumed here whatever its authority; only the
                    // webview authority goes on to share.
                    handled = true;
                    //如果authority是webview
                    if ("webview".equals(uri.getAuthority())) {
                        // Dismisses the pending alert so no dialog shows and the page's script
                        // carries on.
                        result.cancel();

                        // Sharing needs a login; without one the login screen opens instead.
                        if (App.hasLogin) {
                            App.oneKeyShare(mContext, uri.getQueryParameter("title"),
                                    uri.getQueryParameter("content"),
                                    uri.getQueryParameter("imgUrl"),
                                    uri.getQueryParameter("linkUrl"));
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                }
                if (handled) {
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Tapping the title bar text scrolls the praise row into view.
        tv_title_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationZanOnScreen();
            }
        });

        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时拒绝加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // The flags are never cleared, so every later page finish repeats the delayed
                // scroll.
                if (isLocateZan) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            locationZanOnScreen();
                        }
                    }, 500);
                }

                if (isLocateComment) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            locationCommentOnScreen();
                        }
                    }, 500);
                }
            }
        });

        // Compatibility mode lets a secure page load some plain-http subresources, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Lets the article's images load from the network.
        mWebView.getSettings().setBlockNetworkImage(false);
        //不支持访问文件
        mWebView.getSettings().setAllowFileAccess(false);
        //设置编码格式
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Zooms out so wide content fits the screen width.
        mWebView.getSettings().setLoadWithOverviewMode(true);

        //退出时实现在webView页面内的回退
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one back press moves back one page rather than two.
                // Returning false lets the activity handle back once the WebView has no history.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                return false;
            }
        });

        // Clears follow state left by another instance, so a stale flag is not shown before this
        // article's detail arrives.
        focusedWriter = false;
        focusedWriterUid = null;

        iv_title_right.setImageResource(R.mipmap.share_gray);
        iv_title_right.setVisibility(View.VISIBLE);

        tv_title_center.setText("详情");
        // Focus on the comment box scrolls to the comments and swaps the bottom icons for the send
        // button. Losing focus, for example through clearFocus after a posted comment, brings the
        // icons back.
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    locationCommentOnScreen();
                    iv_comment_num.setVisibility(View.GONE);
                    iv_collect.setVisibility(View.GONE);
                    iv_share.setVisibility(View.GONE);
                    tv_commit_comment.setVisibility(View.VISIBLE);
                } else {
                    iv_comment_num.setVisibility(View.VISIBLE);
                    iv_collect.setVisibility(View.VISIBLE);
                    iv_share.setVisibility(View.VISIBLE);
                    tv_commit_comment.setVisibility(View.GONE);
                }
            }
        });

        newsId = getIntent().getStringExtra(intentNewsId);
        // Related-article rows show title, formatted time, view count and a cover image with
        // 10-radius rounded corners.
        mXRecyclerViewAdapterHeatList = new XRecyclerViewAdapter<HeatListBean>(rv_relative_news, dataHeatListBeans, R.layout.fragment_home_news_item) {
            @Override
            protected void bindData(XViewHolder holder, HeatListBean item, final int position) {
                holder.setText(R.id.tv_news_title, item.getTitle());
                holder.setText(R.id.tv_source_icon, item.getCreate_time_format());
                holder.setText(R.id.tv_read_count, "" + item.getView());
                holder.setImageUrl(R.id.iv_news_pic, item.getCover(), new GlideRoundTransform(mContext, 10.0f));
            }
        };
        rv_relative_news.addItemDecoration(new DividerDecoration(Color.parseColor("#f1f1f1"), 1));
        // Vertical scrolling is turned off here and nested scrolling below, so the list lays out
        // in full and the enclosing NestedScrollView does all the scrolling.
        FixedLinearLayoutManager newsFixedLinearLayoutManager = new FixedLinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        newsFixedLinearLayoutManager.setSmoothScrollbarEnabled(true);
        rv_relative_news.setLayoutManager(newsFixedLinearLayoutManager);
        rv_relative_news.setNestedScrollingEnabled(false);
        rv_relative_news.setAdapter(mXRecyclerViewAdapterHeatList);
        // Opens another instance of this screen for the tapped id. This instance stays underneath,
        // and its onResume redraws the follow button from the shared static state.
        mXRecyclerViewAdapterHeatList.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString(intentNewsId, dataHeatListBeans.get(position).getId());

                startActivity(NewDetail.class, bundle);
            }
        });
        mXRecyclerViewAdapterCommentList = new XRecyclerViewAdapter<CommentListBean>(rv_comments, dataCommentList, R.layout.activity_new_detail_comment_item) {
            @Override
            protected void bindData(XViewHolder holder, CommentListBean item, final int position) {
                holder.setImageUrl(R.id.iv_user_icon, item.getUser().getAvatar(), GlideImageLoader.circleTransform);
                holder.setText(R.id.tv_nike_name, item.getUser().getNickname());
                holder.setText(R.id.tv_time, item.getAdd_time());
                holder.setText(R.id.tv_comment, item.getContent());
                holder.setText(R.id.tv_agree_num, String.valueOf(item.getZnum()));
                // A flag of 1 shows zan and anything else zan_cur, the same mapping setPraiseImg
                // uses for the article.
                holder.setImageUrl(R.id.iv_agree, item.getIs_praise() == 1 ? R.mipmap.zan : R.mipmap.zan_cur);
                // The position is captured at bind time; commentPraise looks it up in
                // dataCommentList when the reply arrives.
                holder.setOnClickListener(R.id.ll_agree, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentPraise(position);
                    }
                });
            }
        };
        rv_comments.addItemDecoration(new DividerDecoration(Color.parseColor("#f1f1f1"), 1));
        FixedLinearLayoutManager commentsFixedLinearLayoutManager = new FixedLinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        commentsFixedLinearLayoutManager.setSmoothScrollbarEnabled(true);
        rv_comments.setLayoutManager(commentsFixedLinearLayoutManager);
        rv_comments.setNestedScrollingEnabled(false);
        rv_comments.setAdapter(mXRecyclerViewAdapterCommentList);
        // All three requests run at once and their replies can arrive in any order, so each one
        // fills only its own views.
        getNewsDetail(newsId);
        heatList(newsId);
        commentList(newsId);

        // Pull-to-refresh is off; only pull-up load-more is enabled, and it fetches the page held
        // in pageIndexComment.
        mSmartRefreshLayoutComments.setEnableOverScrollBounce(false);
        mSmartRefreshLayoutComments.setEnableOverScrollDrag(false);
        mSmartRefreshLayoutComments.setEnableRefresh(false);
        mSmartRefreshLayoutComments.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                commentList(newsId);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // changeFocusState dereferences newsDetailBean, so it may only run after the detail
        // loaded. On return to this screen it redraws the follow button from the shared static
        // flag, which may have changed while the screen was paused; a flag left by another
        // writer's article gives way to this writer's own state.
        if (getNewsDetailSuccess) {
            if (!newsDetailBean.getUid().equals(focusedWriterUid)) {
                focusedWriter = newsDetailBean.getUser().getIsatt() == 1;
                focusedWriterUid = newsDetailBean.getUid();
            }
            changeFocusState();
        }
    }

    @Override
    public void initView() {

    }

    /**
     * Both the title-bar share icon and the bottom share icon call share.
     */
    @OnClick({R.id.iv_comment_num, R.id.tv_writer_name, R.id.tv_title_left, R.id.iv_title_right, R.id.iv_writer_head, R.id.iv_collect, R.id.iv_share, R.id.tv_commit_comment, R.id.ll_praise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_comment_num://跳到评论处在屏幕上出现
                locationCommentOnScreen();
                break;
            case R.id.iv_collect://收藏
                collectNews(newsId);
                break;
            case R.id.iv_share://分享
                share();
                break;
            case R.id.tv_commit_comment://评论
                addComment(newsId, et_comment.getText().toString());
                break;
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                share();
                break;
            case R.id.ll_praise://喜欢
                praiseNews(newsId);
                break;
            case R.id.iv_writer_head:
            case R.id.tv_writer_name:
                // The writer page needs the detail bean; before a successful reply only a toast
                // shows.
                if (getNewsDetailSuccess) {
                    Bundle bundle = new Bundle();
                    // Copies the article's uid into the user object, so the serialized writer
                    // passed on carries an id.
                    newsDetailBean.getUser().setId(newsDetailBean.getUid());
                    bundle.putSerializable(WriterPage.intentWriter, newsDetailBean.getUser());
                    startActivity(WriterPage.class, bundle);
                } else {
                    XToast.normal("新闻数据加载失败");
                }
                break;

        }
    }

    /**
     * The header's on-screen y is the distance it must travel to reach the top of the screen: at y
     * = 1500 the view scrolls down 1500 px. At y of 0 or less it is already at or above the top,
     * so nothing happens.
     */
    private void locationCommentOnScreen() {
        ll_all_comments.getLocationOnScreen(location);

        if (location[1] > 0) {
            mCustomScrollView.smoothScrollBy(0, location[1]);
        }
    }

    /**
     * Works like locationCommentOnScreen but stops 120 dp short. Where 120 dp equals 360 px, a row
     * at y = 1500 scrolls by 1140 and ends at y = 360.
     */
    private void locationZanOnScreen() {
        ll_zan.getLocationOnScreen(location);

        if (location[1] > 0) {
            mCustomScrollView.smoothScrollBy(0, location[1] - DensityUtil.dip2px(mContext, 120));
        }
    }

    private void getNewsDetail(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.<LzyResponse<NewsDetailBean>>post(HttpUrl.url_hot_detail)
                .params(params)
                .execute(new DialogCallback<LzyResponse<NewsDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<NewsDetailBean>> response) {
                        // Any other code leaves the header blank, getNewsDetailSuccess false and
                        // the follow button without a click listener.
                        if (response.body().code == 200) {
                            newsDetailBean = response.body().data;
                            getNewsDetailSuccess = true;
                            tv_writer_name_top.setText(newsDetailBean.getUser().getName());
                            praiseCount = newsDetailBean.getPraise_num();
                            tv_praise_count.setText(String.valueOf(newsDetailBean.getPraise_num()));
                            // An original value of "1" shows 原创; any other value, including null,
                            // shows 转载.
                            tv_is_original.setText("1".equals(newsDetailBean.getOriginal()) ? "原创" : "转载");
                            isCollect = newsDetailBean.getIs_collect() == 1;
                            isPraise = newsDetailBean.getIs_praise() == 1;
                            setCollectImg(isCollect);
                            setPraiseImg(isPraise);
                            // The article body is HTML text from the reply, loaded as data with no
                            // base URL rather than fetched from a link.
                            mWebView.loadDataWithBaseURL(null, newsDetailBean.getContent()
                                    , "text/html", "UTF-8", null);

                            // Overwrites whatever follow state an earlier instance left, with this
                            // article's writer.
                            focusedWriter = newsDetailBean.getUser().getIsatt() == 1 ? true : false;
                            focusedWriterUid = newsDetailBean.getUid();
                            changeFocusState();
                            tv_news_title.setText(newsDetailBean.getTitle());
                            tv_read_count.setText("" + newsDetailBean.getView());
                            tv_time.setText(newsDetailBean.getCreate_time_format());

                            StringBuilder tags = new StringBuilder();
                            for (int i = 0; i < newsDetailBean.getTags().size(); i++) {
                                tags.append(newsDetailBean.getTags().get(i) + "\t\t");
                            }

                            tv_source.setText(newsDetailBean.getSource());
                            tv_writer_name.setText(newsDetailBean.getUser().getName());
                            XImage.getInstance().load(iv_writer_head, newsDetailBean.getUser().getAvatar(), GlideImageLoader.circleTransform);

                            // The listener is set only here, so before the detail arrives tapping
                            // follow does nothing; attention's reply handler relies on
                            // newsDetailBean being set.
                            tv_focus_writer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    attention(newsDetailBean.getUid());
                                }
                            });
                        }
                    }

                });
    }

    /**
     * Pushes the shared flag into the bean's user, so a later trip to the writer page carries the
     * current state, then redraws the button: grey 已关注 when followed, red 关注 otherwise.
     */
    private void changeFocusState() {
        newsDetailBean.getUser().setIsatt(focusedWriter ? 1 : 0);
        tv_focus_writer.setText(focusedWriter ? "已关注" : "关注");
        tv_focus_writer.setTextColor(focusedWriter ? Color.parseColor("#888888") : Color.parseColor("#e51404"));
        tv_focus_writer.setPadding(0, 2, 0, 2);
        tv_focus_writer.setBackground(focusedWriter ? getResources().getDrawable(R.drawable.shape_white_888888_24dp) : getResources().getDrawable(R.drawable.shape_red_24));


    }

    private void addComment(String nid, String content) {
        // Only an empty string is refused; a comment of spaces is still sent.
        if (content.length() == 0) {
            XToast.normal("请输入评论内容");
        } else {
            HttpParams params = new HttpParams();
            params.put("nid", nid);
            params.put("content", content);

            OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_add_comment)
                    .params(params)
                    .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                            // The server message is shown whatever the code.
                            XToast.normal(response.body().message);
                            if (response.body().code == 200) {
                                et_comment.setText("");
                                et_comment.clearFocus();

                                // Resetting to page 1 makes commentList replace the list, so the
                                // new comment appears in the first page.
                                pageIndexComment = 1;

                                commentList(newsId);
                            }
                        }
                    });
        }
    }

    private void commentList(String nid) {
        HttpParams params = new HttpParams();
        params.put("nid", nid);
        params.put("page", pageIndexComment);
        // Pages hold six comments: page 1 covers comments 1 to 6, page 2 covers 7 to 12.
        params.put("page_size", 6);
        // A fresh first page turns load-more back on in case an earlier reply had turned it off.
        if (pageIndexComment == 1) {
            mSmartRefreshLayoutComments.setNoMoreData(false);
        }

        OkGo.<LzyResponse<List<CommentListBean>>>post(HttpUrl.url_comment_list)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<CommentListBean>>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CommentListBean>>> response) {

                        // The load-more spinner stops whatever the code, so a failed page does not
                        // leave it spinning.
                        mSmartRefreshLayoutComments.finishLoadMore();
                        mXLoadingView.showContent();
                        // 205 comes with no comments: on page 1 the empty view shows, on later
                        // pages the message shows. The page index stays put, so the next pull asks
                        // for the same page again.
                        if (response.body().code == 205) {
                            if (pageIndexComment == 1) {
                                mXLoadingView.showEmpty();
                            } else {
                                XToast.normal(response.body().message);
                            }
                        } else if (response.body().code == 200) {
                            // Page 1 replaces the list. After two loaded pages (12 comments) and a
                            // new post, the index is 1 again, the reply replaces the list with six
                            // comments and the index becomes 2.
                            if (pageIndexComment == 1) {
                                dataCommentList.clear();
                            }
                            pageIndexComment++;
                            dataCommentList.addAll(response.body().data);
                            mXRecyclerViewAdapterCommentList.notifyDataSetChanged();
                        }
                    }

                    // Stops the spinner; the index is unchanged, so the next pull retries the same
                    // page.
                    @Override
                    public void onError(Response<LzyResponse<List<CommentListBean>>> response) {
                        super.onError(response);
                        mSmartRefreshLayoutComments.finishLoadMore();
                    }
                });
    }

    /**
     * Always asks for page 1 with six items and appends without clearing, once per instance from
     * initData.
     */
    private void heatList(String nid) {
        HttpParams params = new HttpParams();
        params.put("nid", nid);
        params.put("page", 1);
        params.put("page_size", 6);
        OkGo.<LzyResponse<List<HeatListBean>>>post(HttpUrl.url_heat_list)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<HeatListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<HeatListBean>>> response) {
                        if (response.body().code == 200) {
                            dataHeatListBeans.addAll(response.body().data);
                            mXRecyclerViewAdapterHeatList.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void attention(String uid) {
        HttpParams params = new HttpParams();
        params.put("to_id", uid);
        // The request type follows the current flag: del when already followed, add otherwise.
        params.put("type", focusedWriter ? "del" : "add");

        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_attention)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        if (response.body().code == 200) {
                            XToast.normal(response.body().message);
                            // The static flag flips only on success, and other instances pick it
                            // up in onResume. changeFocusState then updates the bean and the
                            // button.
                            focusedWriter = !focusedWriter;
                            tv_focus_writer.setText(focusedWriter ? "已关注" : "关注");

                            newsDetailBean.getUser().setIsatt(focusedWriter ? 1 : 0);

                            changeFocusState();
                        }
                    }
                });
    }

    /**
     * The share payload comes from its own request keyed by the article id, so sharing works
     * before or without the detail reply.
     */
    private void share() {
        HttpParams params = new HttpParams();
        params.put("id", newsId);
        params.put("type", "news");

        OkGo.<LzyResponse<ShareBean>>post(HttpUrl.url_share)
                .params(params)
                .execute(new DialogCallback<LzyResponse<ShareBean>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ShareBean>> response) {
                        if (response.body().code == 200) {
                            ShareBean shareBean = response.body().data;
                            // Same argument order as the script-driven share: title, description,
                            // image, link.
                            App.oneKeyShare(mContext, shareBean.getTitle(), shareBean.getDes(), shareBean.getLogo(), shareBean.getUrl());
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }

    private void praiseNews(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        OkGo.<LzyResponse<Void>>post(HttpUrl.url_praise)
                .params(params)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        XToast.normal(response.body().message);
                        if (response.body().code == 200) {
                            isPraise = !isPraise;

                            // The count moves only once the detail has seeded praiseCount. From 10
                            // with isPraise false, a success makes isPraise true and shows 11.
                            if (getNewsDetailSuccess) {
                                if (isPraise) {
                                    praiseCount++;
                                } else {
                                    praiseCount--;
                                }

                                tv_praise_count.setText(String.valueOf(praiseCount));
                            }

                            setPraiseImg(isPraise);
                        }
                    }
                });
    }

    /**
     * The index comes from bind time and is read again when the reply arrives, so the row is
     * looked up in the list as it is at that moment.
     */
    private void commentPraise(int commentDataIndex) {
        HttpParams params = new HttpParams();
        params.put("id", dataCommentList.get(commentDataIndex).getId());

        OkGo.<LzyResponse<Void>>post(HttpUrl.url_comment_praise)
                .params(params)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        XToast.normal(response.body().message);
                        if (response.body().code == 200) {
                            int beforeIsPraise = dataCommentList.get(commentDataIndex).getIs_praise();
                            int beforeZnum = dataCommentList.get(commentDataIndex).getZnum();

                            // Toggles locally from the row's current state: is_praise 0 with znum
                            // 4 becomes 1 with 5, and is_praise 1 with znum 5 becomes 0 with 4.
                            if (beforeIsPraise == 0) {
                                beforeZnum++;
                                dataCommentList.get(commentDataIndex).setIs_praise(1);
                            } else {
                                beforeZnum--;
                                dataCommentList.get(commentDataIndex).setIs_praise(0);
                            }
                            dataCommentList.get(commentDataIndex).setZnum(beforeZnum);

                            // Rebinds only this row, refreshing its count and icon.
                            mXRecyclerViewAdapterCommentList.notifyItemChanged(commentDataIndex);

                        }
                    }
                });
    }

    private void collectNews(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        OkGo.<LzyResponse<Void>>post(HttpUrl.url_collect)
                .params(params)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        XToast.normal(response.body().message);
                        if (response.body().code == 200) {
                            // Toggled locally on success with no refetch, starting from the flag
                            // the detail reply gave.
                            isCollect = !isCollect;
                            setCollectImg(isCollect);
                        }
                    }
                });

    }

    /**
     * collection_cur marks a collected article and collection marks one not collected.
     */
    private void setCollectImg(boolean isCollect) {
        if (isCollect) {
            iv_collect.setImageResource(R.mipmap.collection_cur);
        } else {
            iv_collect.setImageResource(R.mipmap.collection);
        }
    }

    /**
     * zan shows when praised and zan_cur otherwise, the same mapping the comment rows use.
     */
    private void setPraiseImg(boolean isPraise) {
        if (isPraise) {
            iv_praise_news.setImageResource(R.mipmap.zan);
        } else {
            iv_praise_news.setImageResource(R.mipmap.zan_cur);
        }
    }


}

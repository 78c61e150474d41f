/*
 * Shows one writer's profile and articles, with a header button that follows or unfollows the
 * writer. The writer record arrives in the intent and supplies the id for three requests: profile
 * counts, pages of the writer's articles, and the follow toggle. Article paging works as
 * elsewhere: refresh resets pageNum to 1, and each successful response appends and advances it. A
 * successful toggle updates the header text and the fan count, copies the new state into static
 * fields on NewDetail, and sends a local broadcast.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.utils.imageload.XImage;
import com.laker.xlibs.widget.FixedLinearLayoutManager;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.loader.GlideRoundTransform;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsDetailBean;
import com.renralix.huoxun.model.NewsListBean;
import com.renralix.huoxun.model.WriterInfoBean;
import com.renralix.huoxun.ui.main.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 作者
 */
public class WriterPage extends BaseActivity {
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    private XRecyclerViewAdapter<NewsListBean> mXRecyclerViewAdapterNews;
    private List<NewsListBean> mDatasNews = new ArrayList<>();
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    @BindView(R.id.tv_article_num)
    TextView tv_article_num;
    @BindView(R.id.tv_attention_num)
    TextView tv_attention_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Whether the current user follows this writer. It starts from the intent record and is
     * flipped only after a successful toggle request.
     */
    boolean focusedWriter = false;
    /**
     * Read from the intent in initData and used for every request id, so the extra must be
     * present.
     */
    NewsDetailBean.UserBean userBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_writer_page;
    }

    @Override
    public void initView() {

    }

    /**
     * Intent extra keys. intentWriter must carry a serializable NewsDetailBean.UserBean, and
     * intentIsSelf is an optional boolean that defaults to false.
     */
    public static final String intentWriter = "intentWriter";
    public static final String intentIsSelf = "intentIsSelf";

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = (NewsDetailBean.UserBean) getIntent().getSerializableExtra(intentWriter);
        // The profile request is sent before the views are set up. Its handler fills the counts
        // and name whenever it returns.
        getWriterInfo(userBean.getId());
        // An isatt value of 1 means followed. Any other value is treated as not followed.
        focusedWriter = userBean.getIsatt() == 1;
        boolean isSelf = getIntent().getBooleanExtra(intentIsSelf, false);
        tv_title_center.setText(isSelf ? "我" : "作者");
        // On the user's own page the follow button is hidden. Otherwise its text shows the action
        // the next tap will take.
        if (isSelf) {
            tv_title_right.setVisibility(View.GONE);
        } else {
            if (focusedWriter) {
                tv_title_right.setText("取消关注");
            } else {
                tv_title_right.setText("关注");
            }
        }
        tv_title_right.setTextColor(Color.RED);
        // The avatar from the intent is shown at once and is replaced when the profile response
        // loads the server's avatar into the same view.
        XImage.getInstance().load(iv_user_icon, userBean.getAvatar(), GlideImageLoader.circleTransform);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Page 1 makes the success handler clear the list before adding results.
                pageNum = 1;
                getListNewsData(userBean.getId());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Asks for the page left by the last success. A failed load keeps the same page
                // for the next try.
                getListNewsData(userBean.getId());
            }
        });
        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<NewsListBean>(rv_content, mDatasNews, R.layout.fragment_home_news_item) {
            @Override
            protected void bindData(XViewHolder holder, NewsListBean news, int position) {
                holder.setText(R.id.tv_news_title, news.getTitle());
                holder.setText(R.id.tv_source_icon, news.getCreate_time_format());
                holder.setText(R.id.tv_read_count, news.getView());
                // Article thumbnails get corners rounded with a radius of 8.
                holder.setImageUrl(R.id.iv_news_pic, news.getImg(), new GlideRoundTransform(mContext, 8));
            }
        };
        rv_content.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_content.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_content.setAdapter(mXRecyclerViewAdapterNews);
        mXRecyclerViewAdapterNews.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle mBundle = new Bundle();
                // An article with a non-empty jump link opens that link in the web screen. Any
                // other article opens the native detail screen by id.
                if (StringUtil.isNotEmpty(mDatasNews.get(position).getJump())) {
                    mBundle.putString(WebViewActivity.intentUrl, mDatasNews.get(position).getJump());
                    mBundle.putString(WebViewActivity.intentTitle, mDatasNews.get(position).getTitle());
                    startActivity(WebViewActivity.class, mBundle);
                } else {
                    mBundle.putString(NewDetail.intentNewsId, mDatasNews.get(position).getId());
                    startActivity(NewDetail.class, mBundle);
                }
            }
        });
        // The first article page is loaded here, after the adapter is attached, so the results
        // land in a list already on screen.
        getListNewsData(userBean.getId());
    }

    @OnClick({R.id.tv_title_left, R.id.tv_title_right})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Each tap sends "add" or "del" depending on the current focusedWriter value.
                attention(userBean.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Posts the writer id with paging values to the list endpoint and appends the returned
     * articles.
     */
    private void getListNewsData(String uid) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_hot_list)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(pageNum == 1 ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.body().code == 200) {
                            // Clearing only on page 1 lets load-more pages accumulate after the
                            // first.
                            if (pageNum == 1) {
                                mDatasNews.clear();
                            }
                            // The counter moves on only when the code is 200, so an error response
                            // leaves the same page to be asked for again.
                            pageNum++;
                            mDatasNews.addAll(response.body().data);
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<NewsListBean>>> response) {
                        // After super.onError, both refresh indicators are stopped so a failed
                        // request does not leave them running.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Loads the writer's profile and copies fans, article and follow counts, nickname and avatar
     * into the header views.
     */
    private void getWriterInfo(String uid) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        OkGo.<LzyResponse<WriterInfoBean>>post(HttpUrl.url_heinfo)
                .params(params)
                .execute(new DialogCallback<LzyResponse<WriterInfoBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WriterInfoBean>> response) {
                        if (response.body().code == 200) {
                            // The fan count text set here is read back as a number by attention,
                            // so later toggles adjust this server value.
                            tv_fans_num.setText(response.body().data.getUser().getFans_num());
                            tv_article_num.setText(response.body().data.getUser().getArticle_num());
                            tv_attention_num.setText(response.body().data.getUser().getAtt_num());
                            tv_user_name.setText(response.body().data.getUser().getNickname());
                            XImage.getInstance().load(iv_user_icon, response.body().data.getUser().getAvatar(), GlideImageLoader.circleTransform);
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }

    /**
     * Toggles the follow state on the server, then mirrors the new state locally.
     */
    private void attention(String uid) {
        HttpParams params = new HttpParams();
        params.put("to_id", uid);
        params.put("type", focusedWriter ? "del" : "add");             //操作类型 add 关注 del 取消关注
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_attention)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        // A non-200 code has no branch, so the state, the label and the count all
                        // stay as they were.
                        if (response.body().code == 200) {
                            XToast.normal(response.body().message);
                            // The flip happens only after the server confirms, so the label always
                            // matches the last confirmed state.
                            focusedWriter = !focusedWriter;
                            tv_title_right.setText(focusedWriter ? "取消关注" : "关注");
                            // The new state and this writer's id are written to static fields on
                            // NewDetail for that screen to read.
                            NewDetail.focusedWriter = focusedWriter;
                            NewDetail.focusedWriterUid = userBean.getId();
                            // Parses the displayed count and moves it by one. For example, "12"
                            // becomes 13 after a follow, or 11 after an unfollow. The text must be
                            // a plain integer for valueOf to parse it.
                            int fansNums = Integer.valueOf(tv_fans_num.getText().toString());
                            if (focusedWriter) {
                                fansNums++;
                            } else {
                                fansNums--;
                            }
                            tv_fans_num.setText(String.valueOf(fansNums));
                            // Sends a local broadcast so receivers registered for REFRESH_MY_INFO
                            // in this app can reload the user's own info.
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.REFRESH_MY_INFO));
                        }
                    }
                });
    }
}

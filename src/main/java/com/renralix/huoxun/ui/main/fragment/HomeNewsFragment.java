/*
 * Home news tab: it shows a paged list of news items and keeps two unread-message counts for the
 * message-center button. lazyLoad runs the first fetch, pull-to-refresh resets to page 1, and
 * load-more asks for the next page. Unread counts are each list's server total minus a total kept
 * in XCache. They are refreshed on first load, on pull-to-refresh and whenever a
 * REFRESH_UNREAD_MSG_COUNT broadcast arrives. The two request paths share only pageSize and never
 * wait on each other.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.cache.XCache;
import com.laker.xlibs.util.StringUtil;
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
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseFragment;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideRoundTransform;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsListBean;
import com.renralix.huoxun.model.NoticeMsgBean;
import com.renralix.huoxun.model.NotifyMsgBean;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.SearchResult;
import com.renralix.huoxun.ui.main.activity.news.HotNav;
import com.renralix.huoxun.ui.main.activity.news.JuhePage;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.ui.main.activity.news.ProjectListPage;
import com.renralix.huoxun.ui.user.MsgCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class HomeNewsFragment extends BaseFragment {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * pageNum is the next page to request, not the last one loaded; only a 200 reply moves it
     * forward.
     */
    int pageNum = 1;
    int pageSize = 10;

    private List<NewsListBean> mDatasNews = new ArrayList<>();
    private XRecyclerViewAdapter<NewsListBean> mXRecyclerViewAdapterNews;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void lazyLoad() {
        // Both fetches start together; their callbacks can arrive in either order, and each
        // touches only its own fields.
        super.lazyLoad();
        getListNewsData();
        getUnreadMsgCount();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<NewsListBean>(rv_list, mDatasNews, R.layout.fragment_home_news_item) {
            @Override
            protected void bindData(XViewHolder holder, NewsListBean itemValue, int position) {
                holder.setText(R.id.tv_news_title, itemValue.getTitle());
                holder.setText(R.id.tv_source_icon, itemValue.getCreate_time_format());
                holder.setText(R.id.tv_read_count, itemValue.getView());
                holder.setImageUrl(R.id.iv_news_pic, itemValue.getImg(), new GlideRoundTransform(mContext, 8.0F));
            }
        };
        rv_list.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_list.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_list.setAdapter(mXRecyclerViewAdapterNews);
        mXRecyclerViewAdapterNews.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                // An item with a non-empty jump link opens in the web view with its title; any
                // other item opens the detail screen by id, so an empty jump string counts as no
                // link.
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

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful reply clear the list before adding, so
                // refreshed data replaces old items rather than following them.
                pageNum = 1;
                getListNewsData();
                getUnreadMsgCount();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current pageNum unchanged; after a failed reply the same
                // page is simply asked for again.
                getListNewsData();
            }
        });

        // MsgCenterList sends this after it has kept the totals it showed. The matching unregister
        // is in onDestroyView.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, new IntentFilter(IntentAction.REFRESH_UNREAD_MSG_COUNT));
    }

    /**
     * Only recomputes the unread counts; the news list is left alone.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getUnreadMsgCount();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.tv_search, R.id.tv_hot_nav, R.id.tv_juhe, R.id.tv_project, R.id.tv_fast_msg, R.id.tv_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(SearchResult.class);
                break;
            case R.id.tv_hot_nav:
                startActivity(HotNav.class);
                break;
            case R.id.tv_juhe:
                startActivity(JuhePage.class);
                break;
            case R.id.tv_project:
                startActivity(ProjectListPage.class);
                break;
            case R.id.tv_fast_msg:
                // The fast-message request is broadcast rather than handled here, so some other
                // registered receiver must act on LOOK_MORE_FAST_MSG.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.LOOK_MORE_FAST_MSG));
                break;
            case R.id.tv_msg:
                Bundle bundle = new Bundle();
                // The counts passed are whatever the last replies set; if a request is still in
                // flight, the older value goes through.
                bundle.putInt(MsgCenter.intentNotifyCount, notifyCount);
                bundle.putInt(MsgCenter.intentNoticeCount, noticeCount);
                startActivity(MsgCenter.class, bundle, App.hasLogin);
                break;
        }
    }

    /**
     * Serves both the first page and later pages; which one is decided only by pageNum at the
     * moment of the call.
     */
    private void getListNewsData() {
        HttpParams params = new HttpParams();
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        // The activity is passed to the callback only for page 1, and null for load-more.
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_heatnews)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(pageNum == 1 ? getActivity() : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        // Both spinners are stopped on every reply, since this callback cannot
                        // tell whether a refresh or a load-more started it.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The no-more flag is cleared first so that a 200 after an earlier 205
                        // reopens load-more.
                        mRefreshLayout.setNoMoreData(false);
                        // A 205 reply leaves the list and pageNum untouched and only blocks
                        // further load-more; on page 1 this keeps the items already shown.
                        if (response.body().code == 205) {
                            mRefreshLayout.setNoMoreData(true);
                        } else if (response.body().code == 200) {
                            // Example: refresh while pageNum is 4 sets it to 1, the 200 reply
                            // clears the list, adds up to 10 items and leaves pageNum at 2.
                            if (pageNum == 1) {
                                mDatasNews.clear();
                            }
                            pageNum++;
                            mDatasNews.addAll(response.body().data);
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                        } else {
                            // Any code other than 200 or 205 just toasts the server message;
                            // pageNum stays put, so the next load-more retries the same page.
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<NewsListBean>>> response) {
                        super.onError(response);
                        // Stops the spinners on transport failure too; otherwise the refresh or
                        // load-more indicator would keep running.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Unread counts handed to MsgCenter: each list's total less the total MsgCenterList last showed
     * and kept, never below 0.
     */
    int notifyCount = 0;
    int noticeCount = 0;

    /**
     * Always asks for page 1 with the news pageSize; only the total from each reply is used.
     */
    private void getUnreadMsgCount() {
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("page_size", pageSize);
        OkGo.<LzyResponse<NoticeMsgBean>>post(HttpUrl.url_placard)
                .params(params)
                .execute(new DialogCallback<LzyResponse<NoticeMsgBean>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<NoticeMsgBean>> response) {
                        // 205 means an empty list, so its total is 0.
                        noticeCount = unreadCount(response.body().code == 200 ? response.body().data.getTotal() : 0, "Notice_count");
                    }
                });
        // The notify count is fetched only when logged in; when logged out, notifyCount keeps its
        // last value, 0 until a logged-in reply sets it.
        if (App.hasLogin) {
            OkGo.<LzyResponse<NotifyMsgBean>>post(HttpUrl.url_sugar_notify)
                    .params(params)
                    .execute(new DialogCallback<LzyResponse<NotifyMsgBean>>(null) {
                        @Override
                        public void onSuccess(Response<LzyResponse<NotifyMsgBean>> response) {
                            notifyCount = unreadCount(response.body().code == 200 ? response.body().data.getTotal() : 0, "Notify_count");
                        }
                    });
        }
    }

    /**
     * Reads the kept total under key from XCache; a missing entry counts as 0, so the whole server
     * total shows as unread.
     */
    private int unreadCount(int total, String key) {
        Object kept = XCache.get(mContext).getAsObject(key);
        // Example: total 12 and kept 9 gives 3; if the list shrank to 7 with 9 kept, 7 - 9 = -2 is
        // clamped to 0. A kept value that is not an Integer makes the cast throw
        // ClassCastException.
        return Math.max(0, total - (kept == null ? 0 : (Integer) kept));
    }
}

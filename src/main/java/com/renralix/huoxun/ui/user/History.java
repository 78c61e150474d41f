/*
 * Shows the user's browsing history as a paged list fetched from url_hot_list with history set to
 * 1. Pull-to-refresh resets pageNum to 1. Load-more requests the current pageNum, which goes up by
 * one after each successful page. Tapping a row opens its jump URL in a web view, or the news
 * detail screen when there is no jump URL. A long press opens a delete dialog whose callback calls
 * delHistory, and that method removes the row locally only after the server confirms. mDatasNews
 * is the adapter's backing list, so every change to it is followed by notifyDataSetChanged.
 */
package com.renralix.huoxun.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.widget.FixedLinearLayoutManager;
import com.laker.xlibs.widget.XToast;
import com.laker.xlibs.widget.loadingview.XLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideRoundTransform;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsListBean;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.view.DialogDel;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录
 */
public class History extends BaseActivity {
    @BindView(R.id.mXLoadingView)
    XLoadingView mXLoadingView;
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private DialogDel mDialogDel;

    /**
     * Next page to request; it starts at 1 and advances only on a code-200 response, so after a
     * 205 or an error the next load-more asks for the same page.
     */
    int pageNum = 1;
    int pageSize = 10;

    private XRecyclerViewAdapter<NewsListBean> mXRecyclerViewAdapterNews;
    /**
     * Backing list shared with the adapter; the list and delete callbacks change it in place and
     * then notify the adapter.
     */
    private List<NewsListBean> mDatasNews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("历史足迹");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback clear the list before adding, so
                // a refresh replaces rows instead of appending them.
                pageNum = 1;
                getDataList();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataList();

            }
        });
        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<NewsListBean>(rv_list, mDatasNews, R.layout.fragment_home_news_item) {
            @Override
            protected void bindData(XViewHolder holder, NewsListBean model, int position) {
                holder.setText(R.id.tv_news_title, model.getTitle())
                        .setText(R.id.tv_source_icon, model.getCreate_time_format())
                        .setText(R.id.tv_read_count, model.getView())
                        .setImageUrl(R.id.iv_news_pic, model.getImg(), new GlideRoundTransform(History.this.mContext, 10));
            }
        };
        mXRecyclerViewAdapterNews.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Items with a non-empty jump value open in WebViewActivity with that URL and the
                // title; other items open NewDetail by their id.
                if (StringUtil.isNotEmpty(mDatasNews.get(position).getJump())) {
                    bundle.putString(WebViewActivity.intentUrl, mDatasNews.get(position).getJump());
                    bundle.putString(WebViewActivity.intentTitle, mDatasNews.get(position).getTitle());
                    startActivity(WebViewActivity.class, bundle);
                } else {
                    bundle.putString(NewDetail.intentNewsId, mDatasNews.get(position).getId());
                    startActivity(NewDetail.class, bundle);
                }
            }
        });
        mXRecyclerViewAdapterNews.setOnItemLongClickListener(new XRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, final int position) {
                // The position captured at long-press time becomes the index that delHistory
                // removes.
                mDialogDel = new DialogDel(History.this, "删除该信息", new DialogDel.OnDelListener() {
                    @Override
                    public void onDel() {
                        delHistory(position);
                    }
                });
                mDialogDel.setCancelable(true);
                mDialogDel.setCanceledOnTouchOutside(true);
                mDialogDel.show();
                return true;
            }
        });
        rv_list.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_list.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(mXRecyclerViewAdapterNews);
        getDataList();
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void getDataList() {
        HttpParams params = new HttpParams();
        params.put("history", 1);
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_hot_list)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(pageNum == 1 ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        // Both indicators are stopped whichever gesture started the request, and
                        // the no-more-data footer is reset before the response code decides its
                        // new state.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.setNoMoreData(false);
                        mXLoadingView.showContent();
                        // 205: no (more) data
                        if (response.body().code == 205) {
                            // A 205 on page 1 means there is no history, so the empty view shows;
                            // on a later page it only marks the end of the list.
                            if (pageNum == 1) {
                                mXLoadingView.showEmpty();
                            } else {
                                mRefreshLayout.setNoMoreData(true);
                            }
                        } else if (response.body().code == 200) {
                            if (pageNum == 1) {
                                // Example: after pages 1 and 2 have loaded, pageNum is 3 and 20
                                // rows are shown. A refresh sets pageNum to 1, this clears the 20
                                // rows, 10 new ones are added, and pageNum becomes 2.
                                mDatasNews.clear();
                            }
                            pageNum++;
                            mDatasNews.addAll(response.body().data);
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                        } else {
                            // Any other code shows the server's message and leaves the list and
                            // pageNum unchanged.
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<NewsListBean>>> response) {
                        // On failure only the refresh and load-more indicators stop; pageNum keeps
                        // its value, so a retry requests the same page.
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    // A negative index deletes the whole history.
    private void delHistory(final int index) {
        // The confirm dialog is dismissed before the request is sent.
        if (null != mDialogDel) {
            if (mDialogDel.isShowing()) {
                mDialogDel.dismiss();
                mDialogDel = null;
            }
        }
        HttpParams params = new HttpParams();
        // For a non-negative index, the id of that row is sent; a negative index sends no id.
        if (index >= 0) {
            params.put("id", mDatasNews.get(index).getId());
        }
        OkGo.<LzyResponse<Void>>get(HttpUrl.url_del_history)
                .params(params)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        XToast.normal(response.body().message);
                        if (response.body().code == 200) {
                            // Local removal happens only after the server returns 200; index is
                            // still the position captured when the dialog opened.
                            if (index >= 0) {
                                mDatasNews.remove(index);
                            } else {
                                mDatasNews.clear();
                            }
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                            // Removing the last row or clearing the list switches to the empty
                            // view.
                            if (mDatasNews.size() == 0) {
                                mXLoadingView.showEmpty();
                            }
                        }
                    }
                });
    }
}

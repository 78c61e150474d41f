/*
 * Lists the user's news items of one kind chosen by the intentType extra: 0 collect, 1 praise, 2
 * share, each sent as the type parameter. initData sets the title, builds the adapter and
 * listeners and loads page 1. getDataList posts page requests, and its callback appends to
 * mDatasNews. cancel posts an item's id and removes that row on code 200. Tapping a row opens its
 * jump link in WebViewActivity when present, otherwise NewDetail by id.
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

import java.util.ArrayList;
import java.util.List;

public class CollectEtc extends BaseActivity {

    /**
     * Key of the int extra that selects the list kind.
     */
    public static final String intentType = "intentType";

    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mXLoadingView)
    XLoadingView mXLoadingView;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;


    /**
     * Defaults to 0, the collect list, when the extra is missing.
     */
    int type = 0;

    private XRecyclerViewAdapter<NewsListBean> mXRecyclerViewAdapterNews;
    /**
     * Next page to ask for. It is reset to 1 on refresh and raised only after a reply with code
     * 200.
     */
    int pageNum = 1;
    int pageSize = 10;
    private List<NewsListBean> mDatasNews = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_etc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A value other than 0, 1 or 2 leaves the title unset, and getDataList then sends no type
        // parameter.
        type = getIntent().getIntExtra(intentType, 0);
        if (type == 0) {
            tv_title_center.setText("收藏");
        } else if (type == 1) {
            tv_title_center.setText("点赞");
        } else if (type == 2) {
            tv_title_center.setText("分享");
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes a successful reply clear the list before adding rows.
                pageNum = 1;
                getDataList(type);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataList(type);
            }
        });

        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<NewsListBean>(rv_list, mDatasNews, R.layout.activity_collect_etc_item) {
            @Override
            protected void bindData(XViewHolder xViewHolder, NewsListBean data, int pos) {
                xViewHolder.setText(R.id.tv_news_title, data.getTitle());
                xViewHolder.setImageUrl(R.id.iv_news_pic, data.getImg(), new GlideRoundTransform(CollectEtc.this.mContext, 8.0F));
                // For share the cancel button is INVISIBLE, which keeps its space in the row while
                // hiding it.
                xViewHolder.getView(R.id.tv_cancel).setVisibility(type == 2 ? View.INVISIBLE : View.VISIBLE);
                xViewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeats the share check inside the listener, so type 2 never reaches
                        // cancel from this button.
                        if (type != 2) {
                            // pos is the position this row had when it was bound, and it is passed
                            // to cancel as the index to remove.
                            cancel(type, pos);
                        }
                    }
                });
            }
        };
        mXRecyclerViewAdapterNews.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // A non-empty jump opens the web view with that address and the item's title;
                // otherwise the item id goes to NewDetail.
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

        rv_list.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_list.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(mXRecyclerViewAdapterNews);

        getDataList(type);
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.tv_title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * Unlike the paging in the sibling list screen, no check ties a reply to the page or type it
     * was sent for.
     */
    private void getDataList(int type) {
        HttpParams httpParams = new HttpParams();
        if (type == 0) {
            httpParams.put("type", "collect");
        } else if (type == 1) {
            httpParams.put("type", "praise");
        } else if (type == 2) {
            httpParams.put("type", "share");
        }
        httpParams.put("page", pageNum);
        httpParams.put("page_size", pageSize);
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_my_list)
                .params(httpParams)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>((pageNum == 1) ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Clears the no-more-data flag. It is set again below when a later page
                        // returns 205.
                        mRefreshLayout.setNoMoreData(false);

                        mXLoadingView.showContent();
                        // With 205, page 1 shows the empty view, and a later page marks no more
                        // data without raising pageNum.
                        if (response.body().code == 205) {//暂无数据
                            if (pageNum == 1) {
                                mXLoadingView.showEmpty();
                            } else {
                                mRefreshLayout.setNoMoreData(true);
                            }
                        } else if (response.body().code == 200) {//成功
                            if (pageNum == 1) {
                                mDatasNews.clear();
                            }
                            // For example, after page 1 arrives pageNum becomes 2, so the next
                            // load-more asks for page 2.
                            pageNum++;
                            mDatasNews.addAll(response.body().data);
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                        } else {
                            XToast.normal(response.body().message);
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<List<NewsListBean>>> response) {
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Posts to url_collect by default and to url_praise for type 1. The item id is read from
     * mDatasNews at the moment of the call.
     */
    private void cancel(int type, final int index) {
        HttpParams httpParams = new HttpParams();
        String url = HttpUrl.url_collect;
        if (type == 1) {
            url = HttpUrl.url_praise;
        }
        httpParams.put("id", mDatasNews.get(index).getId());
        OkGo.<LzyResponse<Void>>post(url)
                .params(httpParams)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        // Only code 200 changes the list. Any other reply leaves the row in place
                        // with no message from this handler.
                        if (response.body().code == 200) {//成功
                            // Removes the row by the index given at call time, then redraws the
                            // whole list.
                            mDatasNews.remove(index);
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                            // Removing the last row shows the empty view.
                            if (mDatasNews.size() == 0) {
                                mXLoadingView.showEmpty();
                            }
                        }

                    }
                });
    }
}

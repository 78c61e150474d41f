/*
 * Shows a screen of projects: a horizontal strip of cards that snaps to the start edge and holds
 * only the first page of results, and a vertical list below it that collects every page loaded so
 * far. The refresh layout drives paging through projectList, which posts pageNum and pageSize and,
 * on success, advances pageNum. A pull-to-refresh sets pageNum back to 1, while load-more asks for
 * whatever page the last success left in pageNum. The arrow buttons move the strip through the
 * shared linearLayoutManager. Taps on a card, a row or its buttons open the detail or web screen
 * for that project.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.util.DensityUtil;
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
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.helper.gravitysnaphelper.GravitySnapHelper;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.ProjectBean;
import com.renralix.huoxun.ui.main.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 项目
 */
public class ProjectListPage extends BaseActivity implements GravitySnapHelper.SnapListener {

    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_pro_num)
    TextView tv_pro_num;
    /**
     * Both adapters read from the lists below by reference, so changing a list and then calling
     * notifyDataSetChanged is how new data reaches the screen.
     */
    private XRecyclerViewAdapter<ProjectBean.ListBean> mXRecyclerViewAdapterTop;
    private XRecyclerViewAdapter<ProjectBean.ListBean> mXRecyclerViewAdapterBottom;
    /**
     * Replaced only when page 1 arrives, so it always holds the first page of the most recent
     * refresh.
     */
    private List<ProjectBean.ListBean> mDataProTop = new ArrayList<>();
    /**
     * Grows by one page per successful request and is cleared only when a page-1 response arrives.
     */
    private List<ProjectBean.ListBean> mDataProBottom = new ArrayList<>();
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    /**
     * Page to ask for next. A refresh sets it to 1 and each successful response adds one. A failed
     * request leaves it unchanged, so the next load-more asks for the same page again.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("项目");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Resetting before the request makes projectList send page 1, and the success
                // handler then replaces both lists instead of appending.
                pageNum = 1;
                projectList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // No reset here, so the request uses the page number left by the last success. For
                // example, after the first load pageNum is 2.
                projectList();
            }
        });
        // Kept in a field because the arrow handler in onClick needs the same manager to find the
        // visible positions.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tags.setLayoutManager(linearLayoutManager);

        mXRecyclerViewAdapterTop = new XRecyclerViewAdapter<ProjectBean.ListBean>(rv_tags, mDataProTop, R.layout.activity_project_item_top) {
            @Override
            protected void bindData(XViewHolder holder, ProjectBean.ListBean project, int position) {
                // Fits two cards across the screen. With a 1080px screen at density 3, 92dp is
                // 276px, so each card is (1080 - 276) / 2 = 402px wide.
                int tagW = (DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 57 + 35)) / 2;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tagW, LinearLayout.LayoutParams.MATCH_PARENT);
                // The 5dp side margins separate neighbouring cards. They are set again on every
                // bind, because the width depends on the screen and not on the item layout.
                layoutParams.setMargins(DensityUtil.dip2px(mContext, 5), 0, DensityUtil.dip2px(mContext, 5), 0);
                holder.getView(R.id.ll_root).setLayoutParams(layoutParams);
                holder.setImageUrl(R.id.iv_pro_pic, project.getIcon());
                holder.setText(R.id.tv_pro_title, project.getTitle());
                holder.setText(R.id.tv_pro_des, project.getDes());
            }
        };
        mXRecyclerViewAdapterTop.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putInt(ProjectDetail.intentId, mDataProBottom.get(position).getId());
                startActivity(ProjectDetail.class, mBundle);
            }
        });
        rv_tags.setAdapter(mXRecyclerViewAdapterTop);
        // Snaps cards to the start edge after a fling. The final false and this as listener mean
        // snap events reach onSnap, which does nothing with them.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, false, this);
        snapHelper.attachToRecyclerView(rv_tags);

        mXRecyclerViewAdapterBottom = new XRecyclerViewAdapter<ProjectBean.ListBean>(rv_content, mDataProBottom, R.layout.activity_project_item_buttom) {
            @Override
            protected void bindData(XViewHolder holder, ProjectBean.ListBean project, int position) {
                holder.setText(R.id.tv_title, project.getTitle());
                holder.setText(R.id.tv_title2, project.getSymbol());
                holder.setText(R.id.tv_des, project.getDes());
                // The bottom rows show the icon cropped to a circle, while the top cards use the
                // plain image.
                holder.setImageUrl(R.id.iv_pic, project.getIcon(), GlideImageLoader.circleTransform);
                // The listeners are attached on every bind and capture that bind's position, so
                // each click reads the row the view is showing at that moment.
                holder.getView(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt(ProjectDetail.intentId, mDataProBottom.get(position).getId());
                        startActivity(ProjectDetail.class, mBundle);
                    }
                });
                holder.getView(R.id.tv_white_book).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        // The white-paper button opens the project's ppt value as a URL in the web
                        // screen, with the project title as the page title.
                        mBundle.putString(WebViewActivity.intentUrl, mDataProBottom.get(position).getPpt());
                        mBundle.putString(WebViewActivity.intentTitle, mDataProBottom.get(position).getTitle());
                        startActivity(WebViewActivity.class, mBundle);
                    }
                });
            }
        };
        mXRecyclerViewAdapterBottom.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putInt(ProjectDetail.intentId, mDataProBottom.get(position).getId());
                startActivity(ProjectDetail.class, mBundle);
            }
        });
        // Draws a light grey divider between rows of the lower list.
        rv_content.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        // Vertical scrolling is turned off for this list, so vertical drags over it are left to
        // the views that contain it.
        rv_content.setLayoutManager(new FixedLinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_content.setAdapter(mXRecyclerViewAdapterBottom);
        // First load. pageNum is still 1 here, so this fills both lists.
        projectList();
    }

    /**
     * Assigned in initData. The arrow buttons use it in onClick, so they depend on initData having
     * run.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * One handler for the two arrow buttons and the back title.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                MoveToPosition(linearLayoutManager, rv_tags, true);
                break;
            case R.id.iv_right:
                MoveToPosition(linearLayoutManager, rv_tags, false);
                break;
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the current pageNum and pageSize to the project list endpoint and merges the result
     * into the two lists.
     */
    private void projectList() {
        HttpParams params = new HttpParams();
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        OkGo.<LzyResponse<ProjectBean>>post(HttpUrl.url_project_list)
                .params(params)
                .execute(new DialogCallback<LzyResponse<ProjectBean>>(pageNum == 1 ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ProjectBean>> response) {
                        // Both indicators are stopped before the result code is checked, so
                        // whichever gesture started the request ends even when the server reports
                        // an error.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.body().code == 200) {
                            // For page 1 the lower list is emptied, the total count is shown, and
                            // the strip is replaced with this page's items.
                            if (pageNum == 1) {
                                mDataProBottom.clear();
                                tv_pro_num.setText("" + response.body().data.getTotal());
                                mDataProTop.clear();
                                mDataProTop.addAll(response.body().data.getList());
                                mXRecyclerViewAdapterTop.notifyDataSetChanged();
                            }
                            // The counter moves on only after a 200 code, so a server error leaves
                            // the same page to be asked for again.
                            pageNum++;
                            mDataProBottom.addAll(response.body().data.getList());
                            mXRecyclerViewAdapterBottom.notifyDataSetChanged();
                        } else {
                            // For any code other than 200, the server's message is shown and both
                            // lists and pageNum stay as they were.
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ProjectBean>> response) {
                        // super.onError runs first, and then both indicators are stopped so the
                        // gesture does not hang after a network failure.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Required by the snap listener interface. Snap positions are not used.
     */
    @Override
    public void onSnap(int position) {

    }

    /*移动到指定位置*/
    private void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, boolean isLeft) {
        // When the list has no children these return -1, and neither branch scrolls.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // The left arrow smooth-scrolls to the last visible index, and the right arrow to one
        // before the first visible index. With items 3 to 5 visible, the left arrow goes to 5 and
        // the right arrow to 2. The right arrow does nothing once item 0 is first.
        if (isLeft) {
            if (lastItem >= 0) {
                mRecyclerView.smoothScrollToPosition(lastItem);
            }
        } else {
            if (firstItem > 0) {
                mRecyclerView.smoothScrollToPosition(firstItem - 1);
            }
        }
    }
}

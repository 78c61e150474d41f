/*
 * Shows one paged list, notices or reminders, chosen by the intentType extra, and loads it page by
 * page from the server. getDataList posts the current pageNum and pageSize and appends the result.
 * On success it advances pageNum, which pull-to-refresh resets to 1 so the first page replaces the
 * list. A first-page success caches the total and broadcasts REFRESH_UNREAD_MSG_COUNT. Reminders
 * use a per-type layout adapter and support long-press delete through delNotify. type, pageNum and
 * the two backing lists are shared between initData, the refresh listeners and the network
 * callbacks.
 */
package com.renralix.huoxun.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.cache.XCache;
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
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.CandyRecordBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NoticeMsgBean;
import com.renralix.huoxun.model.NotifyMsgBean;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.view.DialogDel;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterList extends BaseActivity {
    /**
     * Extra key for the list kind: 0 is reminders and 1 is notices, and only those two values set
     * up a list.
     */
    public static final String intentType="intentType";
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mXLoadingView)
    XLoadingView mXLoadingView;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.rv_list_notice2)
    RecyclerView rv_list_notice;
    @BindView(R.id.rv_list_notify)
    RecyclerView rv_list_notify;
    /**
     * Read once from the intent and reused by both refresh listeners, so every page request goes
     * to the same endpoint.
     */
    int type=0;

    private XRecyclerViewAdapter<NotifyMsgBean.ListBean> mXRecyclerViewAdapterNotify;
    private XRecyclerViewAdapter<NoticeMsgBean.ListBean> mXRecyclerViewAdapterNotice;

    /**
     * Next page to request, starting at 1; it advances only after a code-200 response and is reset
     * to 1 by pull-to-refresh.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Backing lists handed to the adapters; they are changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<NotifyMsgBean.ListBean> mDataNotify = new ArrayList<>();
    private List<NoticeMsgBean.ListBean> mDataNotice = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        type=getIntent().getIntExtra(intentType,0);
        if (type==0){
            tv_title_center.setText("提醒");

            rv_list_notify.setVisibility(View.VISIBLE);
            rv_list_notice.setVisibility(View.GONE);
            // The reminder adapter picks a row layout from each item's type, so no single layout
            // id is passed here.
            mXRecyclerViewAdapterNotify = new MultiTypeAdapter(rv_list_notify, mDataNotify);
            rv_list_notify.setLayoutManager(new FixedLinearLayoutManager(mContext));
            rv_list_notify.setNestedScrollingEnabled(false);
            rv_list_notify.setAdapter(mXRecyclerViewAdapterNotify);

            // position is the row at long-press time, and delNotify later uses that same index to
            // build the request and remove the row.
            mXRecyclerViewAdapterNotify.setOnItemLongClickListener(new XRecyclerViewAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View view, int position) {
                    // Kept in a field so delNotify can dismiss it before sending the delete
                    // request.
                    mDialogDel=new DialogDel(MsgCenterList.this, "删除该信息", new DialogDel.OnDelListener() {
                        @Override
                        public void onDel() {
                            delNotify(position);
                        }
                    });
                    mDialogDel.setCancelable(true);
                    mDialogDel.setCanceledOnTouchOutside(true);
                    mDialogDel.show();
                    // Returning true reports the long click as handled.
                    return true;
                }
            });
        }else if (type==1){
            rv_list_notice.setVisibility(View.VISIBLE);
            rv_list_notify.setVisibility(View.GONE);
            tv_title_center.setText("公告");

            // Notices use one fixed row layout showing the time, title and description.
            mXRecyclerViewAdapterNotice = new XRecyclerViewAdapter<NoticeMsgBean.ListBean>(rv_list_notice, mDataNotice, R.layout.activity_msg_center_list_notice) {
                @Override
                protected void bindData(XViewHolder holder, NoticeMsgBean.ListBean data, int position) {
                    holder.setText(R.id.tv_time,data.getCreate_time());
                    holder.setText(R.id.tv_title,data.getTitle());
                    holder.setText(R.id.tv_activity_des,data.getDes());
                }
            };
            rv_list_notice.setLayoutManager(new FixedLinearLayoutManager(mContext));
            rv_list_notice.setNestedScrollingEnabled(false);
            rv_list_notice.setAdapter(mXRecyclerViewAdapterNotice);

        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success clear the list and re-broadcast the count;
                // load-more keeps pageNum, so it fetches the following page.
                pageNum = 1;
                getDataList(type);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataList(type);
            }
        });
        // Initial load; pageNum is 1 here, so the loading dialog appears and the first-page branch
        // runs.
        getDataList(type);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * Builds the page query from the current fields, for example pageNum 3 and pageSize 10 send
     * page=3 and page_size=10. It then posts to the endpoint for the given type.
     */
    private void getDataList(int type) {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageNum);
        httpParams.put("page_size", pageSize);

        // the loading dialog is shown only for the first page
        if (type==0){
            OkGo.<LzyResponse<NotifyMsgBean>>post(HttpUrl.url_sugar_notify)
                    .params(httpParams)
                    .execute(new DialogCallback<LzyResponse<NotifyMsgBean>>(pageNum == 1 ? this : null) {
                        @Override
                        public void onSuccess(Response<LzyResponse<NotifyMsgBean>> response) {
                            // Both indicators are stopped because either a refresh or a load-more
                            // may have started this request; the no-more-data flag is cleared and
                            // then set again below if this page shows the end.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.setNoMoreData(false);
                            mXLoadingView.showContent();

                            // Code 205 means no data: on page 1 the empty view is shown, and on
                            // later pages the footer switches to no-more-data. pageNum is not
                            // advanced.
                            if (response.body().code == 205) {
                                if (pageNum == 1) {
                                    mXLoadingView.showEmpty();
                                } else {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            } else if (response.body().code == 200) {
                                if (pageNum == 1) {
                                    // The total is cached under "Notify_count" and the broadcast
                                    // tells listeners to re-read unread counts; this runs only on
                                    // first-page loads, including refreshes.
                                    XCache.get(mContext).put("Notify_count", response.body().data.getTotal());
                                    LocalBroadcastManager.getInstance(mContext)
                                            .sendBroadcast(new Intent(IntentAction.REFRESH_UNREAD_MSG_COUNT));
                                    // Clearing before addAll is what makes a refresh replace the
                                    // list instead of appending to it.
                                    mDataNotify.clear();
                                    if (response.body().data.getTotal()==0){
                                        mXLoadingView.showEmpty();
                                    }
                                } else {
                                    // An empty later page marks the end, but pageNum still
                                    // advances below.
                                    if (response.body().data.getList().size() == 0) {
                                        mRefreshLayout.setNoMoreData(true);
                                    }
                                }
                                // After page 1 succeeds pageNum becomes 2, so the next load-more
                                // requests page 2.
                                pageNum++;
                                mDataNotify.addAll(response.body().data.getList());
                                mXRecyclerViewAdapterNotify.notifyDataSetChanged();
                            } else {
                                // Any other code shows the server's message and leaves the list
                                // and pageNum unchanged.
                                XToast.normal(response.body().message);
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<NotifyMsgBean>> response) {
                            // The superclass handles the dialog's error path; the indicators are
                            // stopped here so they do not keep spinning after a failure.
                            super.onError(response);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    });
        }else if(type==1){
            // Same flow as the reminder branch, but against the notice endpoint, caching the total
            // under "Notice_count" and filling mDataNotice.
            OkGo.<LzyResponse<NoticeMsgBean>>post(HttpUrl.url_placard)
                    .params(httpParams)
                    .execute(new DialogCallback<LzyResponse<NoticeMsgBean>>(pageNum == 1 ? this : null) {
                        @Override
                        public void onSuccess(Response<LzyResponse<NoticeMsgBean>> response) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.setNoMoreData(false);
                            mXLoadingView.showContent();

                            if (response.body().code == 205) {
                                if (pageNum == 1) {
                                    mXLoadingView.showEmpty();
                                } else {
                                    mRefreshLayout.setNoMoreData(true);
                                }
                            } else if (response.body().code == 200) {
                                if (pageNum == 1) {
                                    XCache.get(mContext).put("Notice_count", response.body().data.getTotal());
                                    LocalBroadcastManager.getInstance(mContext)
                                            .sendBroadcast(new Intent(IntentAction.REFRESH_UNREAD_MSG_COUNT));
                                    mDataNotice.clear();
                                    if (response.body().data.getTotal()==0){
                                        mXLoadingView.showEmpty();
                                    }
                                } else {
                                    if (response.body().data.getList().size() == 0) {
                                        mRefreshLayout.setNoMoreData(true);
                                    }
                                }
                                pageNum++;
                                mDataNotice.addAll(response.body().data.getList());
                                mXRecyclerViewAdapterNotice.notifyDataSetChanged();
                            } else {
                                XToast.normal(response.body().message);
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<NoticeMsgBean>> response) {
                            super.onError(response);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    });
        }
    }
    private DialogDel mDialogDel;
    /**
     * Deletes one reminder by list index, or all of them when the index is negative. It dismisses
     * the confirm dialog first and sends the item's id, or no id for all. On code 200 it mirrors
     * the change in the local list; the server message is shown whatever the code.
     */
    private void delNotify(int index){
        if(mDialogDel!=null&&mDialogDel.isShowing()){
            mDialogDel.dismiss();
            mDialogDel=null;
        }
        HttpParams params = new HttpParams();

        // a negative index deletes all notifications
        if (index>=0){
            // The id is looked up when the request is built, from the list as it is at that
            // moment.
            params.put("id", mDataNotify.get(index).getId());
        }

        OkGo.<LzyResponse<Void>>get(HttpUrl.url_del_notify)
                .params(params)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        XToast.normal(response.body().message);

                        if (response.body().code==200){
                            // The local removal reuses the same index, for example deleting
                            // position 2 of 5 rows leaves 4 rows shifted up by one.
                            if (index>=0){
                                mDataNotify.remove(index);
                            }else {
                                mDataNotify.clear();
                            }
                            mXRecyclerViewAdapterNotify.notifyDataSetChanged();
                            // Once the last row is gone, the empty view replaces the list.
                            if (mDataNotify.size()==0){
                                mXLoadingView.showEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Reminder adapter with one row layout per item type (1 to 4); bindData fills the views that
     * belong to each layout.
     */
    class MultiTypeAdapter extends XRecyclerViewAdapter<NotifyMsgBean.ListBean> {
        private MultiTypeAdapter(@NonNull RecyclerView view, List<NotifyMsgBean.ListBean> data) {
            super(view, data);
        }

        @Override
        public int getItemLayoutResId(NotifyMsgBean.ListBean data, int position) {
            // Types outside 1 to 4 fall through and return -1.
            int layoutResId = -1;
            switch (data.getType()) {
                case 1:
                    layoutResId = R.layout.activity_msg_center_list_notify1;
                    break;
                case 2:
                    layoutResId = R.layout.activity_msg_center_list_notify2;
                    break;
                case 3:
                    layoutResId = R.layout.activity_msg_center_list_notify3;
                    break;
                case 4:
                    layoutResId = R.layout.activity_msg_center_list_notify4;
                    break;
            }
            return layoutResId;
        }

        @Override
        public void bindData(XViewHolder holder, NotifyMsgBean.ListBean data, int position) {
            switch (data.getType()) {
                case 1:
                    holder.setText(R.id.tv_time,data.getCreate_time());
                    holder.setText(R.id.tv_title,data.getDes());
                    holder.setText(R.id.tv_order_num,data.getCreate_time());
                    // The number is concatenated with "" so that setText receives a String.
                    holder.setText(R.id.tv_add_num,data.getRecharge().getNum()+"");
                    holder.setText(R.id.tv_wallet_address,data.getRecharge().getWallet());
                    // Type 1 rows open CandyAddRecordDetail with a CandyRecordBean copied from the
                    // item's recharge fields and its create time.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            CandyRecordBean bean=new CandyRecordBean();

                            bean.setNum(data.getRecharge().getNum());
                            bean.setUpdate_time(data.getRecharge().getUpdate_time());
                            bean.setCreate_time(data.getCreate_time());
                            bean.setPay_type(data.getRecharge().getPay_type());
                            bean.setWallet(data.getRecharge().getWallet());
                            bean.setRate(data.getRecharge().getRate());

                            bundle.putSerializable(CandyAddRecordDetail.intentCandyDetail,bean);
                            startActivity(CandyAddRecordDetail.class,bundle);
                        }
                    });
                    break;
                case 2:
                    holder.setText(R.id.tv_time,data.getCreate_time());
                    holder.setText(R.id.tv_title,data.getDes());
                    // Type 2 rows only display text and get no click handler.
                    holder.setText(R.id.tv_add_num,data.getRecharge().getUid_sugar());
                    holder.setText(R.id.tv_des,data.getRecharge().getContent());
                    break;
                case 3:
                    holder.setText(R.id.tv_time,data.getCreate_time());
                    holder.setText(R.id.tv_title,data.getDes());
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            // Type 3 rows open NewDetail with the item's own id and
                            // intentLocateZan set to true.
                            bundle.putString(NewDetail.intentNewsId,data.getId());
                            bundle.putBoolean(NewDetail.intentLocateZan,true);
                            startActivity(NewDetail.class,bundle);
                        }
                    });
                    break;
                case 4:
                    holder.setText(R.id.tv_time,data.getCreate_time());
                    holder.setText(R.id.tv_title,data.getDes());
                    holder.setText(R.id.tv_des,data.getRecharge().getContent());

                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            // Type 4 rows open NewDetail using the recharge nid rather than the
                            // item id, with intentLocateComment set to true.
                            bundle.putString(NewDetail.intentNewsId,data.getRecharge().getNid());
                            bundle.putBoolean(NewDetail.intentLocateComment,true);
                            startActivity(NewDetail.class,bundle);
                        }
                    });
                    break;
            }
        }
    }
}

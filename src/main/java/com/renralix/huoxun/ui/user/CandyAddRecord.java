/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more, and opens
 * a detail screen for the tapped record. Each fetch POSTs the page number and page size to the
 * recharge-log endpoint, and the reply decides whether rows are replaced, appended, shown as empty
 * or marked as the last page. The pageNum and mData fields are shared by the refresh, load-more
 * and success handlers, so every handler must leave them consistent for the next call.
 */
package com.renralix.huoxun.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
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
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.CandyRecordBean;
import com.renralix.huoxun.model.LzyResponse;

import java.util.ArrayList;
import java.util.List;

public class CandyAddRecord extends BaseActivity {
    @BindView(R.id.tv_title_center) TextView    tv_title_center;
    @BindView(R.id.mSmartRefreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mXLoadingView) XLoadingView  mXLoadingView;
    @BindView(R.id.rv_add_record) RecyclerView  rv_add_record;

    private XRecyclerViewAdapter<CandyRecordBean>   mXRecyclerViewAdapter;
    /**
     * Next page to request: it starts at 1, is reset to 1 by refresh and goes up only after a 200
     * reply, so a failed or 205 load-more asks for the same page again.
     */
    int                 pageNum   = 1;
    int                 pageSize   = 10;
    /**
     * Backing list handed to the adapter and read by the item click handler; it is changed in
     * place, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<CandyRecordBean> mData     =  new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_candy_add_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("充值记录");
        mXRecyclerViewAdapter = new XRecyclerViewAdapter<CandyRecordBean>(rv_add_record, mData, R.layout.activity_candy_add_record_item) {
            @Override
            protected void bindData(XViewHolder holder, final CandyRecordBean item, int position) {
                // A status of 0 shows one label, and any other status value shows the other.
                holder.setText(R.id.tv_add_state,item.getStatus() == 0  ? "待审核" :"通过"  );
                holder.setText(R.id.tv_time,item.getCreate_time());
                holder.setText(R.id.tv_add_num,item.getNum());
                holder.setText(R.id.tv_wallet_address,item.getWallet());

                // Copies only this row's wallet address, through the application context's
                // clipboard service.
                holder.setOnClickListener(R.id.tv_copy_address, new View.OnClickListener() {//复制钱包地址
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager=(ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData=ClipData.newPlainText("copyWalletAddress",item.getWallet());
                        clipboardManager.setPrimaryClip(clipData);
                        XToast.normal("复制成功");
                    }
                });
            }
        };
        mXRecyclerViewAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The position indexes mData directly, and the detail screen reads the record back
                // under the same intentCandyDetail key.
                bundle.putSerializable(CandyAddRecordDetail.intentCandyDetail,mData.get(position));
                startActivity(CandyAddRecordDetail.class,bundle);
            }
        });

        rv_add_record.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_add_record.setAdapter(mXRecyclerViewAdapter);
        // Refresh restarts at page 1, but old rows are cleared only when a 200 reply arrives, so a
        // failed refresh leaves the current list on screen.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getListData();
            }
        });
        // Load-more sends the current pageNum, which already points one past the last page that
        // loaded.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getListData();
            }
        });

        // First load: pageNum is still 1 here, so the callback receives the activity.
        getListData();
    }


    @OnClick({ R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * Requests page pageNum; its result handling is the only place that advances pageNum or
     * changes mData.
     */
    private void getListData() {
        HttpParams httpParams=new HttpParams();
        httpParams.put("page",pageNum);
        httpParams.put("page_size",pageSize);
        OkGo.<LzyResponse<List<CandyRecordBean> >>post(HttpUrl.url_sugar_rechargelog)
                .params(httpParams)
                .execute(new DialogCallback<LzyResponse<List<CandyRecordBean> >  >(pageNum == 1 ? CandyAddRecord.this : null) {

                    @Override
                    public void onSuccess(Response<LzyResponse<List<CandyRecordBean> >> response) {
                        // Both indicators are stopped whatever started the request, and
                        // no-more-data is cleared so a refresh after the last page makes load-more
                        // possible again.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.setNoMoreData(false);
                        mXLoadingView.showContent();

                        // Code 205 means no rows: on page 1 the empty view replaces the content
                        // just shown, while on later pages it only marks the end of the list.
                        if (response.body().code == 205) {
                            if (pageNum == 1) {
                                mXLoadingView.showEmpty();
                            } else {
                                mRefreshLayout.setNoMoreData(true);
                            }
                        } else if (response.body().code == 200) {
                            // Example: after pages 1 and 2, pageNum is 3; a refresh sets it to 1,
                            // the 200 reply clears 20 rows, adds 10 and leaves pageNum at 2.
                            if (pageNum == 1)
                                mData.clear();
                            pageNum++;
                            mData.addAll(response.body().data);
                            mXRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            // Any other code shows the server message and leaves pageNum and mData
                            // unchanged.
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<CandyRecordBean> >> response) {
                        // Errors stop the indicators without touching pageNum or mData, so the
                        // next attempt repeats the same page.
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }
}

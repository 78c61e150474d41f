/*
 * Shows one recharge record passed in the intent, computes a pay amount from its rate string and
 * builds a status timeline from its timestamps. The record's fields fill the text views directly,
 * and a one-step or three-step list is built newest first. Each step's colour and connector lines
 * are set before the adapter is created, and bindData only reads these flags.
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
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.model.CandyRecordBean;
import com.renralix.huoxun.model.CandyRecordStepBean;
import com.renralix.huoxun.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class CandyAddRecordDetail extends BaseActivity {

    @BindView(R.id.tv_title_center) TextView    tv_title_center;
    @BindView(R.id.rv_step_record)  RecyclerView rv_step_record;
    @BindView(R.id.tv_order_num)    TextView     tv_order_num;
    @BindView(R.id.tv_num)          TextView     tv_num;
    @BindView(R.id.tv_pay_type)     TextView     tv_pay_type;
    @BindView(R.id.tv_pay_num)      TextView     tv_pay_num;
    @BindView(R.id.tv_pay_type2)    TextView     tv_pay_type2;
    @BindView(R.id.tv_wallet_address) TextView   tv_wallet_address;

    private XRecyclerViewAdapter<CandyRecordStepBean> mXRecyclerViewAdapter;
    CandyRecordBean                                 candyRecordBean;
    private List<CandyRecordStepBean> mData     =  new ArrayList<>();


    /**
     * Key under which CandyAddRecord stores the serialized record; both screens must use this same
     * constant.
     */
    public static final String intentCandyDetail = "intentCandyDetail";

    @Override
    public int getLayoutId() {
        return R.layout.activity_candy_add_record_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("充值记录");
        // The extra must be present: every following line dereferences the record.
        candyRecordBean = (CandyRecordBean)getIntent().getSerializableExtra(intentCandyDetail);
        tv_order_num.setText(candyRecordBean.getCreate_time());
        tv_num.setText(candyRecordBean.getNum());
        tv_pay_type.setText(candyRecordBean.getPay_type());
        tv_pay_type2.setText(candyRecordBean.getPay_type());
        tv_wallet_address.setText(candyRecordBean.getWallet());
        // The rate must hold two numeric parts split by "/" when it contains one, otherwise by
        // ":", so "1:2" and "1/2" both give ["1", "2"].
        String[] rates=candyRecordBean.getRate().split(candyRecordBean.getRate().contains("/") ? "/" :":");
        // The second part and the first part go to MathUtils.divide with 6 as the last argument,
        // and the returned string is parsed back into a double on the next line.
        String rate= MathUtils.divide(Double.valueOf(rates[1]),Double.valueOf(rates[0]),6);
        // The record's num is parsed as a double and passed with the rate result to the same
        // helper, and the string it returns is shown as the pay amount.
        tv_pay_num.setText(MathUtils.divide(Double.valueOf(candyRecordBean.getNum()),Double.valueOf(rate),6));


        // An update time counts as real only when it is not "0" and contains "-", and it then adds
        // two later steps ahead of the creation step, so the list reads newest first.
        if(!"0".equals(candyRecordBean.getUpdate_time()) && candyRecordBean.getUpdate_time().contains("-")){
            mData.add(new CandyRecordStepBean(candyRecordBean.getUpdate_time(),"充值成功"));
            mData.add(new CandyRecordStepBean(candyRecordBean.getUpdate_time(),"审核成功待充值"));
        }
        mData.add(new CandyRecordStepBean(candyRecordBean.getCreate_time(),"待审核"));

        // The list holds either 1 or 3 steps: only the first is red, the first hides its top line
        // and the last hides its bottom line, so the connectors join only adjacent steps.
        if(mData.size() == 1){
            mData.get(0).setRedColor(true);
            mData.get(0).setShowTopLine(false);
            mData.get(0).setShowBottmLine(false);
        }else{
            mData.get(0).setRedColor(true);
            mData.get(0).setShowTopLine(false);
            mData.get(0).setShowBottmLine(true);
            mData.get(1).setRedColor(false);
            mData.get(1).setShowTopLine(true);
            mData.get(1).setShowBottmLine(true);
            mData.get(2).setRedColor(false);
            mData.get(2).setShowTopLine(true);
            mData.get(2).setShowBottmLine(false);
        }

        mXRecyclerViewAdapter=new XRecyclerViewAdapter<CandyRecordStepBean> (rv_step_record, mData, R.layout.activity_candy_add_record_detail_item) {
            @Override
            protected void bindData(XViewHolder holder, CandyRecordStepBean item, int position) {
                TextView tv_date=holder.getView(R.id.tv_date);
                TextView tv_time=holder.getView(R.id.tv_time);
                TextView tv_des=holder.getView(R.id.tv_des);
                View view_top=holder.getView(R.id.view_top);
                View view_bottom=holder.getView(R.id.view_bottom);
                tv_des.setText(item.getDes());
                // Times must be at least 10 characters long: for a value like yyyy-MM-dd HH:mm:ss,
                // the first 10 give the date and the rest, with its leading space, gives the time.
                tv_date.setText(item.getTime().substring(0,10));
                tv_time.setText(item.getTime().substring(10));

                // The red flag colours all three texts and picks the red circle icon, and
                // unflagged rows get black text and the gray icon.
                if(item.isRedColor()){
                    tv_date.setTextColor(getResources().getColor(R.color.common_red));
                    tv_time.setTextColor(getResources().getColor(R.color.common_red));
                    tv_des.setTextColor(getResources().getColor(R.color.common_red));
                    holder.setImageUrl(R.id.iv_circle, R.mipmap.icon_circle_red);
                }else{
                    tv_date.setTextColor(getResources().getColor(R.color.common_black));
                    tv_time.setTextColor(getResources().getColor(R.color.common_black));
                    tv_des.setTextColor(getResources().getColor(R.color.common_black));
                    holder.setImageUrl(R.id.iv_circle, R.mipmap.icon_circle_gray);
                }

                // INVISIBLE rather than GONE keeps the line's space, so circles stay aligned
                // across rows.
                view_top.setVisibility(item.isShowTopLine() ?View.VISIBLE :View.INVISIBLE);
                view_bottom.setVisibility(item.isShowBottmLine() ?View.VISIBLE :View.INVISIBLE);
            }
        };
        rv_step_record.setLayoutManager(new FixedLinearLayoutManager(mContext));
        //解决嵌套滚动冲突
        rv_step_record.setNestedScrollingEnabled(false);
        rv_step_record.setAdapter(mXRecyclerViewAdapter);
    }



    @OnClick({ R.id.tv_title_left,R.id.tv_copy_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_address:
                ClipboardManager clipboardManager=(ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in tv_wallet_address, which initData filled from the
                // record's wallet.
                ClipData clipData=ClipData.newPlainText("copyWalletAddress",tv_wallet_address.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                XToast.normal("复制成功");
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

}

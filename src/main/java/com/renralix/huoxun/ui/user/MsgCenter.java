/*
 * Shows the message hub with unread badges for two categories and opens the matching list screen.
 * The counts come in as intent extras, are read once in initData, and decide whether each badge is
 * shown. Tapping a row starts MsgCenterList with intentType 1 for notices (ll_gg) or 0 for
 * reminders (ll_tx).
 */
package com.renralix.huoxun.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.base.BaseActivity;

public class MsgCenter extends BaseActivity {
    /**
     * Intent extra keys that callers use to pass the two unread counts; a missing extra reads as
     * 0.
     */
    public static final String intentNoticeCount="intentNoticeCount";
    public static final String intentNotifyCount="intentNotifyCount";
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_gg_num)
    TextView tv_gg_num;
    @BindView(R.id.tv_tx_num)
    TextView tv_tx_num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("我的消息");

        int noticeCount=getIntent().getIntExtra(intentNoticeCount,0);
        int notifyCount=getIntent().getIntExtra(intentNotifyCount,0);

        // A zero count uses INVISIBLE rather than GONE, so the badge keeps its space in the row
        // layout; for example, a count of 3 shows "3".
        if (noticeCount==0){
            tv_gg_num.setVisibility(View.INVISIBLE);
        }else {
            tv_gg_num.setVisibility(View.VISIBLE);
            tv_gg_num.setText(String.valueOf(noticeCount));
        }
        if (notifyCount==0){
            tv_tx_num.setVisibility(View.INVISIBLE);
        }else {
            tv_tx_num.setVisibility(View.VISIBLE);
            tv_tx_num.setText(String.valueOf(notifyCount));
        }
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left,R.id.ll_gg,R.id.ll_tx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_gg:
                // MsgCenterList reads this value to pick its list: 1 loads notices, 0 loads
                // reminders.
                Bundle bundleGG=new Bundle();
                bundleGG.putInt(MsgCenterList.intentType,1);
                startActivity(MsgCenterList.class,bundleGG,App.hasLogin);
                break;
            case R.id.ll_tx:
                Bundle bundleTx=new Bundle();
                bundleTx.putInt(MsgCenterList.intentType,0);
                startActivity(MsgCenterList.class,bundleTx,App.hasLogin);
                break;
        }
    }
}

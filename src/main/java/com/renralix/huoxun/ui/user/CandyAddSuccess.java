/*
 * Static confirmation screen that sets its title texts and closes when either the left or the
 * right title button is tapped.
 */
package com.renralix.huoxun.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renralix.huoxun.R;
import com.renralix.huoxun.base.BaseActivity;

public class CandyAddSuccess extends BaseActivity {

    @BindView(R.id.tv_title_center) TextView tv_title_center;
    @BindView(R.id.tv_title_right) TextView tv_title_right;

    @Override
    public int getLayoutId() {
        return R.layout.activity_candy_add_success;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("充值积分");
        tv_title_right.setText("完成");
    }

    /**
     * Both title buttons share one case, so each simply finishes the activity.
     */
    @OnClick({ R.id.tv_title_left,R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
            case R.id.tv_title_right:
                finish();
                break;
        }
    }

}

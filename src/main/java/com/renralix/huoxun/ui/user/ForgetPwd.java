/*
 * Runs a two-step password-recovery screen inside one content frame. On start, step one is added
 * to the frame. A local broadcast carrying a phone and a code adds step two on top of it. While
 * step two is showing, the title-left button and the back key remove step two and reveal step one
 * again; otherwise they leave the screen. The isStep2 flag, the two fragment fields and the shared
 * transaction field carry this state between the broadcast receiver and the input handlers, and
 * the receiver is unregistered in onDestroy.
 */
package com.renralix.huoxun.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renralix.huoxun.R;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.ui.main.fragment.ForgetPwdStep1;
import com.renralix.huoxun.ui.main.fragment.ForgetPwdStep2;

/**
 * 忘记密码
 */
public class ForgetPwd extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private ForgetPwdStep1 step1;
    private ForgetPwdStep2 step2;
    FragmentTransaction transaction;
    /**
     * True while the step-two fragment sits in the frame; the back and title-left handlers read it
     * to decide between removing step two and closing.
     */
    boolean isStep2 = false;
    BroadcastReceiver broadcastReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("忘记密码");
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(IntentAction.FORGET_PWD_STEP_2);
        mIntentFilter.addAction(IntentAction.REGISTER_FINISH);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (IntentAction.FORGET_PWD_STEP_2.equals(intent.getAction())) {
                    // Step two is built from the phone and code extras that the broadcast carries.
                    step2 = ForgetPwdStep2.newInstance(intent.getStringExtra("phone"), intent.getStringExtra("code"));
                    transaction = getSupportFragmentManager().beginTransaction();
                    // Step two is added, not swapped in, so step one stays underneath and shows
                    // again once step two is removed.
                    transaction.add(R.id.fl_content, step2);
                    transaction.commit();
                    isStep2 = true;
                }
            }
        };
        // Registered with the in-process local broadcast manager; onDestroy unregisters the same
        // receiver object.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, mIntentFilter);
        transaction = getSupportFragmentManager().beginTransaction();
        if (step1 == null) {
            step1 = new ForgetPwdStep1();
        }
        transaction.add(R.id.fl_content, step1);
        transaction.commit();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                if (isStep2) {
                    isStep2 = false;
                    transaction = getSupportFragmentManager().beginTransaction();
                    // Only step two is removed, so the user lands back on step one.
                    transaction.remove(step2);
                    transaction.commit();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The check on the down action leaves key-up events to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isStep2){
                isStep2 = false;
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(step2);
                transaction.commit();
                // Returning true consumes the key, so the activity stays open after step two is
                // removed.
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

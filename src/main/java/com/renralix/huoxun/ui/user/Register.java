/*
 * Hosts a two-step sign-up inside one frame, starting with RegisterStep1. A local broadcast with
 * action REGISTER_STEP_2 carries name, phone and pwd extras and adds a new RegisterStep2 on top of
 * step 1. The isRegisterStep2 flag makes both the title-left button and the hardware back key
 * remove step 2 rather than close the screen. The receiver is registered in initData and
 * unregistered in onDestroy.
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
import com.renralix.huoxun.ui.main.fragment.RegisterStep1;
import com.renralix.huoxun.ui.main.fragment.RegisterStep2;

public class Register extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    FragmentTransaction transaction;
    private RegisterStep1 step1;
    private RegisterStep2 step2;
    BroadcastReceiver broadcastReceiver;
    /**
     * True while step 2 is on screen; it decides whether back removes the fragment or leaves the
     * screen.
     */
    boolean isRegisterStep2 = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("注册账号");

        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(IntentAction.REGISTER_STEP_2);
        mIntentFilter.addAction(IntentAction.REGISTER_FINISH);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (IntentAction.REGISTER_STEP_2.equals(intent.getAction())) {
                    // Each broadcast builds a fresh step 2 from the extras, and add (not replace)
                    // keeps step 1 underneath so removing step 2 shows it again.
                    step2 = RegisterStep2.newInstance(intent.getStringExtra("name"), intent.getStringExtra("phone"), intent.getStringExtra("pwd"));
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_content, step2);
                    transaction.commit();
                    isRegisterStep2 = true;
                }
            }
        };
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent within
        // this app reach it; it stays registered until onDestroy.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, mIntentFilter);

        transaction = getSupportFragmentManager().beginTransaction();
        // The null check keeps an existing step1 instance if initData runs again.
        if (step1 == null) {
            step1 = new RegisterStep1();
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                // Same logic as the back key: on step 2 only the step 2 fragment is removed,
                // otherwise the screen finishes.
                if (isRegisterStep2) {
                    isRegisterStep2 = false;
                    transaction = getSupportFragmentManager().beginTransaction();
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
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // on step 2, back returns to step 1 instead of leaving the screen
            if (isRegisterStep2) {
                isRegisterStep2 = false;
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(step2);
                transaction.commit();
                return true;
            }
        }
        // Other keys, and back while on step 1, keep the default behaviour, which for back closes
        // the screen.
        return super.onKeyDown(keyCode, event);
    }
}

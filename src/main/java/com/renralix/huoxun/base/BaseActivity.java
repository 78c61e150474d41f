/*
 * Base activity for the app's screens. onCreate first locks portrait orientation when requested,
 * then sets the layout from getLayoutId, binds ButterKnife views, calls super.onCreate, and
 * finally hides the soft keyboard if asked to. onResume and onPause pair the analytics page start
 * and end with the push SDK hooks, and onResume records the activity as App.topActivity. The
 * startActivity helpers open the target class or, when hasLogin is false, LoginActivity.
 */
package com.renralix.huoxun.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.laker.xlibs.base.XActivity;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.utils.StatusBarUtils;

public abstract class BaseActivity extends XActivity {

    public Context mContext;

    /**
     * Read in both onResume and onPause, so its value should not change between them; otherwise
     * page start and end calls become unpaired.
     */
    public boolean needStatistic = true;

    /**
     * Read in onCreate, so a subclass must set it in a field initialiser, which runs before
     * onCreate.
     */
    public boolean hideKeybord = true;

    /**
     * Checked at the very start of onCreate, before the layout is set, so it must be set in a
     * field initialiser to take effect.
     */
    public boolean isPortrait = true;


     /**
      * Destination used instead of the requested class whenever hasLogin is false.
      */
     private Class loginClass =LoginActivity.class;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        doBeforeSetContentView();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views must already be inflated for
        // ButterKnife to find them.
        ButterKnife.bind(this);
        mContext = this;
        super.onCreate(savedInstanceState);
        if (hideKeybord) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }


    /**
     * 相关初始化操作
     */
    public void doBeforeSetContentView() {
        initTheme();
        if (isPortrait) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }




    private void initTheme() {

    }


    public void setStatusBarColor(int color) {
        // On KITKAT (API 19) and below the call does nothing, so the status bar keeps its default
        // color.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setColor(this, color);
        }
    }






    /**
     * Defaults hasLogin to true, so the target class is opened directly.
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, true);
    }

    public void startActivity(Class<?> cls, boolean hasLogin) {
        startActivity(cls, null, hasLogin);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);

        }
        this.startActivityForResult(intent, requestCode);
    }


    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle, true);
    }

    /**
     * When hasLogin is false, both cls and bundle are ignored. For example, startActivity(X.class,
     * b, false) opens LoginActivity with no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle, boolean hasLogin) {
        Intent intent = new Intent();
        if (hasLogin) {

            intent.setClass(this, cls);
            if (bundle != null) {
                intent.putExtras(bundle);

            }

        } else {
            intent.setClass(this, loginClass);
        }
        startActivity(intent);
    }




    @Override
    protected void onResume() {
        super.onResume();

        if (needStatistic) {
            JAnalyticsInterface.onPageStart(this, this.getClass().getCanonicalName());
        }
        // Overwritten on every resume and never cleared in this class, so it can still point at an
        // activity that has paused or been destroyed.
        App.topActivity = this;

        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (needStatistic) {
            JAnalyticsInterface.onPageEnd(this, this.getClass().getCanonicalName());
        }
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Settings screen: shows the image cache size, a push on/off segment, a WeChat bind switch and the
 * app version, and handles logout, cache clearing, update checks and a debug-only server
 * environment switch. Turning the bind switch on runs ShareSDK authorization, whose onComplete
 * callback stores the openid and then posts the bind request; turning it off calls the unbind
 * endpoint. When the server rejects a bind or unbind, the switch is flipped back with
 * isOperateByUser cleared, so the switch listener skips that programmatic change. Switching
 * environment fetches an access key from the target server, stores it, updates the OkGo common
 * headers and HttpUrl.BASE_URL, then restarts the app. Login state, environment mode and debug
 * flag come from static fields on App, which logout and the environment switch also change.
 */
package com.renralix.huoxun.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.laker.xlibs.cache.XCache;
import com.laker.xlibs.utils.XAppUtils;
import com.laker.xlibs.widget.ActionSheetDialog;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.utils.AppUpdateUtils;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.AppConstant;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.AccessBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.utils.FileUtils;
import com.renralix.huoxun.utils.OkGoUpdateHttpUtil;
import com.renralix.huoxun.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSetting extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;
    @BindView(R.id.ll_bind)
    LinearLayout ll_bind;
    @BindView(R.id.ll_set_environment)
    LinearLayout ll_set_environment;
    @BindView(R.id.tl_segment)
    SegmentTabLayout segmentTabLayout;
    /**
     * Two entries give two segments: index 0 means push is running and index 1 means push is
     * stopped, as read and written by the JPush calls in initData.
     */
    private String[] mTitles = {"", ""};
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    /**
     * Starting state of the bind switch, read from the launching intent under intentBindWechat.
     */
    private boolean isBindWeChat = false;
    public static final String intentBindWechat = "intentBindWechat";

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_cache)
    TextView tv_cache;
    /**
     * Set in initData and used both to measure the cache and to clear it.
     */
    private String cachePath;
    /**
     * Built once, on the first call to setEnvironment, and reused afterwards.
     */
    ActionSheetDialog mActionSheetDialogForEnvironment;
    @BindView(R.id.tv_environment)
    TextView tv_environment;
    List<ActionSheetDialog.SheetItem> dataList = new ArrayList<>();
    /**
     * Created on first logout in addProgressDialog, then dismissed by the delayed logout task.
     */
    private LoadingDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isBindWeChat = getIntent().getBooleanExtra(intentBindWechat, false);
        // A logged-out user never sees the switch start in the on position, whatever the intent
        // carried.
        if (!App.hasLogin) isBindWeChat = false;
        // Only this image cache folder under the app cache dir is measured and cleared; the
        // formatted size is shown in tv_cache.
        cachePath = getCacheDir().getAbsolutePath() + "/image_manager_disk_cache";
        tv_cache.setText(FileUtils.getFormatSize(FileUtils.getFolderSize(new File(cachePath))));
        tv_title_center.setText(getString(R.string.user_center_setting));
        // Logout and WeChat binding need a session, so both rows are hidden when logged out.
        ll_logout.setVisibility(App.hasLogin ? View.VISIBLE : View.GONE);
        ll_bind.setVisibility(App.hasLogin ? View.VISIBLE : View.GONE);
        ll_title.setBackgroundColor(getResources().getColor(R.color.common_bg_1));
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setTextSelectColor(Color.WHITE);
        segmentTabLayout.setTextUnselectColor(Color.RED);
        // The tab is set from the current JPush state before the listener is attached, so this
        // initial selection does not call stopPush or resumePush.
        segmentTabLayout.setCurrentTab(JPushInterface.isPushStopped(mContext) ? 1 : 0);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    JPushInterface.resumePush(mContext);
                } else {
                    JPushInterface.stopPush(mContext);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Set before the listener is attached, so opening the screen with a bound account does not
        // start authorization.
        switch_button.setChecked(isBindWeChat);
        switch_button.setShadowEffect(false);
        switch_button.setEnabled(true);
        switch_button.setEnableEffect(true);
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Programmatic resets clear isOperateByUser first. Example: a bind is rejected,
                // the flag goes false, setChecked(false) fires this listener, no unbind is sent,
                // and the flag returns to true for the next real toggle.
                if (isOperateByUser) {
                    if (isChecked) {
                        // Turning on only starts authorization; the bind request is sent later
                        // from onComplete once the openid is known. Turning off unbinds at once.
                        authorize(ShareSDK.getPlatform(Wechat.NAME));
                    } else {
                        unboundWechat();
                    }
                }
                isOperateByUser = true;
            }
        });

        tv_version.setText("当前版本" + XAppUtils.getVersionName(this));
        // The environment row is only made visible in debug builds; its label follows
        // App.isOnlineMode.
        if (App.debug) {
            ll_set_environment.setVisibility(View.VISIBLE);
            if (App.isOnlineMode) {
                tv_environment.setText("当前环境:线上环境");
            } else {
                tv_environment.setText("当前环境:测试环境");
            }
        }

    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.tv_title_left, R.id.ll_edit_info, R.id.ll_edit_pwd, R.id.ll_change_phone, R.id.tv_clear_cache, R.id.ll_logout, R.id.ll_set_environment, R.id.ll_suggestion, R.id.ll_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_edit_info:
                startActivity(UserInfo.class, App.hasLogin);
                break;
            case R.id.ll_suggestion:
                startActivity(Suggestion.class);
                break;
            case R.id.ll_edit_pwd:
                startActivity(EditPwd.class, App.hasLogin);
                break;
            case R.id.ll_change_phone:
                startActivity(EditPhone.class, App.hasLogin);
                break;
            case R.id.tv_clear_cache:
                // The label is reset to a fixed zero size rather than measured again after the
                // delete.
                FileUtils.deleteFolderFile(cachePath, false);
                XToast.normal("缓存清除成功");
                tv_cache.setText("0 KB");
                break;
            case R.id.ll_logout:
                // Local logout: login flags, cached user info and the token header are cleared,
                // and other screens are told through a local broadcast before this screen closes.
                App.hasLogin = false;
                App.loginBean = null;
                XCache.get(mContext).remove("USER_INFO");
                OkGo.getInstance().getCommonHeaders().remove("logintoken");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.LOGOUT_SUCCESS));
                addProgressDialog(this);
                // dialog is non-null here because addProgressDialog ran just before. After 300 ms
                // the JPush alias is cleared, the dialog is dismissed and the screen finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The sequence is incremented before each alias call so every JPush alias
                        // operation carries a new sequence number.
                        AppConstant.JPUSH_OPERATE_SEQUENCE++;
                        JPushInterface.setAlias(mContext, AppConstant.JPUSH_OPERATE_SEQUENCE, "");
                        dialog.dismiss();
                        finish();
                    }
                }, 300L);
                break;
            case R.id.ll_set_environment:
                setEnvironment();
                break;
            case R.id.ll_update:
                checkUpdate();
                break;


        }
    }

    /**
     * Reuses the same LoadingDialog on repeated calls and only changes its message and cancel
     * behaviour.
     */
    private void addProgressDialog(final Activity activity) {
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在退出");
        dialog.show();
    }

    private void checkUpdate() {
        // Version check is a GET to the common version URL through the OkGo-based HTTP engine, and
        // the dialog lets the user ignore a version.
        UpdateAppManager mUpdateAppManager = new UpdateAppManager
                .Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())//手动设置okgo更新引擎
                .setUpdateUrl(HttpUrl.url_common_version)
                .setPost(false)
                .showIgnoreVersion()
                .hideDialogOnDownloading(false)
                .setThemeColor(0xffffac5d)
                .build();

        //检测有无新版本
        mUpdateAppManager.checkNewApp(new UpdateCallback() {
            /**
             *解析json,自定义协议
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    // The fields are read from the "data" object. On a JSON error the bean is
                    // returned without these values set.
                    JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
                    updateAppBean
                            //是否更新Yes,No
                            .setUpdate(jsonObject.optInt("version") > AppUpdateUtils.getVersionCode(mContext) ? "Yes" : "No")
                            //新版本号
                            .setNewVersion(jsonObject.optString("version_name"))
                            //下载地址
                            .setApkFileUrl(jsonObject.optString("address"))
                            //更新内容
                            .setUpdateLog(jsonObject.optString("intro"))
                            //是否强制更新
                            .setConstraint(jsonObject.optString("is_force").equals("1"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            /**
             *有新版本
             *
             * @param updateApp        更新实体类
             * @param updateAppManager app更新管理器
             */
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Shows the update library's own dialog, which handles downloading from the apk
                // address.
                updateAppManager.showDialogFragment();
            }

            /**
             *网络请求之前
             */
            @Override
            public void onBefore() {

            }

            /**
             *网路请求之后
             */
            @Override
            public void onAfter() {

            }

            /**
             *没有新版本
             */
            @Override
            public void noNewApp() {
                // Called when parseJson reported "No", which includes a response without a usable
                // version.
                XToast.normal(getResources().getString(R.string.latest_version));
            }
        });
    }

    /**
     * The sheet is built on first use. Item index 0 is the test environment and 1 is the online
     * one, and that index is passed to getAccess.
     */
    private void setEnvironment() {
        if (mActionSheetDialogForEnvironment == null) {
            dataList.clear();
            mActionSheetDialogForEnvironment = new ActionSheetDialog(mContext);
            dataList.add(new ActionSheetDialog.SheetItem("测试环境"));
            dataList.add(new ActionSheetDialog.SheetItem("线上环境"));
            mActionSheetDialogForEnvironment.builder()
                    .addSheetItems(dataList)
                    .OnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            getAccess(which);
                        }
                    });
        }
        mActionSheetDialogForEnvironment.show();
    }

    private void getAccess(final int index) {
        String url;
        if (App.isOnlineMode) {
            // Picking the environment already in use returns without a request: online mode
            // ignores index 1 and test mode ignores index 0. Otherwise the sign URL is built from
            // the target environment's base.
            if (index == 1) return;
            url = HttpUrl.BASE_DEV + "/api/v1/sign";
        } else {
            if (index == 0) return;
            url = HttpUrl.BASE_ON_LINE + "/api/v1/sign";
        }

        // Signed GET for an access key on the target server; DialogCallback is bound to this
        // activity.
        OkGo.<LzyResponse<AccessBean>>get(url)
                .params(App.signParams())
                .execute(new DialogCallback<LzyResponse<AccessBean>>(UserSetting.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccessBean>> response) {
                        // Both the chosen index and the new access key are stored in XCache, under
                        // ENVIRONMENT_TYPE and APP_ACCESS_KEY.
                        XCache.get(mContext).put("ENVIRONMENT_TYPE", String.valueOf(index));
                        String access = response.body().data.getAccess();
                        XCache.get(mContext).put("APP_ACCESS_KEY", access);
                        HttpHeaders headers = new HttpHeaders();
                        headers.remove("access");
                        headers.put("access", access);
                        // The access header is added to OkGo's common headers, so every later
                        // request carries the new key.
                        OkGo.getInstance().addCommonHeaders(headers);
                        XToast.normal("切换成功");
                        // Index 1 sets online mode and BASE_URL to the online base; index 0 sets
                        // test mode and the dev base.
                        App.isOnlineMode = index == 1;
                        if (index == 0) {
                            tv_environment.setText("当前环境:测试环境");
                            HttpUrl.BASE_URL = HttpUrl.BASE_DEV;
                        } else {
                            tv_environment.setText("当前环境:线上环境");
                            HttpUrl.BASE_URL = HttpUrl.BASE_ON_LINE;
                        }

                        // After one second the launch activity is started with CLEAR_TOP and the
                        // process exits, so the app restarts with the new base URL and header.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                System.exit(0);
                            }
                        }, 1000);

                    }

                    @Override
                    public void onError(Response<LzyResponse<AccessBean>> response) {
                        // On failure nothing has been stored or switched, so the current
                        // environment stays in effect.
                        super.onError(response);
                        XToast.normal("切换失败");
                    }
                });


    }

    /**
     * Starts true so the first user toggle is acted on. Only the server-rejection and failed
     * authorization paths set it false, and only for one change.
     */
    boolean isOperateByUser = true;

    /**
     * 绑定微信
     */
    private void boundWechat() {

        // openid is set by onComplete just before this call, so binding only runs after a finished
        // authorization.
        HttpParams httpParams = new HttpParams();
        httpParams.put("openid", openid);
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_bound_wechat)
                .params(httpParams)
                .execute(new DialogCallback<LzyResponse<Void>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        XToast.normal(response.body().message);
                        // Any code other than 200 is a rejection: the switch goes back off with
                        // isOperateByUser false, so the listener does not send an unbind.
                        if (response.body().code != 200) {
                            isOperateByUser = false;
                            switch_button.setChecked(false);
                        } else {
                            // On success other screens are asked to reload the user's info.
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.REFRESH_MY_INFO));
                        }
                    }
                });
    }

    /**
     * 解绑微信
     */
    private void unboundWechat() {
        // Unbinding needs no parameters. A rejection sets the switch back on without starting
        // authorization, through the same isOperateByUser reset.
        OkGo.<LzyResponse<Void>>get(HttpUrl.url_unbound_wechat)
                .execute(new DialogCallback<LzyResponse<Void>>(UserSetting.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        XToast.normal(response.body().message);
                        if (response.body().code != 200) {
                            isOperateByUser = false;
                            switch_button.setChecked(true);
                        } else {
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.REFRESH_MY_INFO));
                        }
                    }
                });
    }

    /**
     * 执行授权,获取用户信息
     *
     * @param plat 平台对象
     */
    private void authorize(Platform plat) {
        // A null platform leaves the switch on with no request sent.
        if (plat == null) {
            return;
        }
        if (plat.getName().equals(QQ.NAME)) {

        }

        if (plat.getName().equals(Wechat.NAME)) {

        }

        // The stored account is removed first, so each bind asks for fresh authorization instead
        // of reusing a cached login.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        //设置授权事件回调
        plat.setPlatformActionListener(this);
        // Fetches the user's info; the result arrives in onComplete, onError or onCancel of this
        // activity.
        plat.showUser(null);
    }

    /**
     * Holds the platform's data store from the last completed authorization.
     */
    private PlatformDb platDB;

    /**
     * Set in onComplete and sent as the only parameter of the bind request.
     */
    private String openid;
    private String nickname;

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only the user-info action is handled; other actions reaching this listener are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            String nickyName = "";
            String openId = "";
            platDB = platform.getDb();//获取平台数据DB

            // For WeChat, the openid and name come from the platform data store; for QQ, the name
            // comes from the response map while the openid still comes from the store.
            if (platform.getName().equals(Wechat.NAME)) {
                platDB.getToken();
                openId = platDB.getUserId();
                String name = platDB.getUserName();
                String gender = platDB.getUserGender();

                platDB.getUserIcon();
                if ("m".equals(gender)) {

                }
                nickyName = name;
            } else if (platform.getName().equals(QQ.NAME)) {
                platDB.getToken();
                openId = platDB.getUserId();
                String name = res.get("nickname").toString();
                res.get("gender").toString();
                res.get("figureurl_qq_2").toString();

                nickyName = name;

            }
            // Values are stored on the activity before boundWechat runs, which reads openid from
            // the field.
            nickname = nickyName;
            openid = openId;

            boundWechat();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // No bind request was made: the switch goes back off, as after a rejected bind. The
        // platform may answer off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isOperateByUser = false;
                switch_button.setChecked(false);
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int action) {
        onError(platform, action, null);
    }
}

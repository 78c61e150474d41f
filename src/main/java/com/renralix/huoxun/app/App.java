/*
 * Sets up process-wide state at startup and keeps it in public static fields that other code reads
 * directly. onCreate restores the environment flag, a cached login and a cached access value from
 * XCache. It installs the login token and the access value as OkGo common headers, so later
 * requests carry them. When no access value is cached, getAccess requests one with signParams and
 * installs it on success.
 */
package com.renralix.huoxun.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.laker.xlibs.cache.XCache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.callback.JsonCallback;
import com.renralix.huoxun.model.AccessBean;
import com.renralix.huoxun.model.LoginBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.utils.Md5Utils;

public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the Application object has been created.
     */
    private static App instance;

    public static boolean isOnlineMode = false;
    public static boolean debug = false;
    public static boolean hasLogin = false;
    public static LoginBean loginBean;
    public static Activity topActivity;
    public static int currentTabPos = 0;
    /**
     * Stays empty until setAccess runs, either from the cache at startup or after getAccess
     * succeeds.
     */
    public static String ACCESS = "";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // True only for builds marked debuggable, read from the manifest flags at runtime.
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        XCache cache = XCache.get(this);
        // 必须在首次使用 HttpUrl 之前设置
        isOnlineMode = "1".equals(cache.getAsString("ENVIRONMENT_TYPE"));

        Object userInfo = cache.getAsObject("USER_INFO");
        // instanceof also rejects a null or differently typed cache entry, which leaves hasLogin
        // false and adds no token header.
        if (userInfo instanceof LoginBean) {
            hasLogin = true;
            loginBean = (LoginBean) userInfo;
            HttpHeaders headers = new HttpHeaders();
            headers.put("logintoken", loginBean.getLogintoken());
            OkGo.getInstance().addCommonHeaders(headers);
        }

        String access = cache.getAsString("APP_ACCESS_KEY");
        // isEmpty covers both a missing entry (null) and an empty cached string, and either one
        // triggers a network fetch.
        if (TextUtils.isEmpty(access)) {
            getAccess();
        } else {
            setAccess(access);
        }
    }

    private static void setAccess(String access) {
        // This method is also called from the getAccess callback, so ACCESS and the header are
        // always changed together.
        ACCESS = access;
        HttpHeaders headers = new HttpHeaders();
        headers.put("access", access);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * sign 接口的参数。The timestamp is in seconds, e.g. 12345678 ms becomes "12345". The same string
     * goes into both the params and the MD5 sign, so they must stay identical.
     */
    public static HttpParams signParams() {
        HttpParams httpParams = new HttpParams();
        String key = "YOUR_KEY";
        String time = System.currentTimeMillis() / 1000 + "";
        httpParams.put("appid", "YOUR_APP_ID");
        httpParams.put("key", key);
        httpParams.put("timestamp", time);
        httpParams.put("sign", Md5Utils.getMD5("YOUR_APP_ID" + "YOUR_APP_SECRET" + key + time));
        return httpParams;
    }

    /**
     * 向当前环境的 sign 接口获取 access
     */
    public static void getAccess() {
        OkGo.<LzyResponse<AccessBean>>get(HttpUrl.url_sign)
                .params(signParams())
                .execute(new JsonCallback<LzyResponse<AccessBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccessBean>> response) {
                        // Any other code leaves ACCESS empty and caches nothing, so the next
                        // launch fetches again.
                        if (response.body().code == 200) {
                            String access = response.body().data.getAccess();
                            // Cached first, so the next onCreate takes the setAccess branch
                            // instead of calling the sign endpoint.
                            XCache.get(instance).put("APP_ACCESS_KEY", access);
                            setAccess(access);
                        }
                    }
                });
    }

    public static void oneKeyShare(Context context, String title, String text, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.show(context);
    }
}

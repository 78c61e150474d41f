// Stand-in for ShareSDK's Platform: showUser reports the identity set on its PlatformDb, or an error when none was set; nothing is sent anywhere.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Keeps the identity in the PlatformDb: it stands for the account the user signs in with.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (db.getUserId() == null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException("no user signed in to " + name));
                } else {
                    HashMap<String, Object> res = new HashMap<String, Object>(db.data);
                    res.put("figureurl_qq_2", db.getUserIcon());
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }
}

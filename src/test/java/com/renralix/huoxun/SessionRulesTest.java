/*
 * Makes the server no longer know the kept login token or access key by overwriting OkGo's common
 * headers with expired, then checks the app's recovery. A rejected login during a user action logs
 * out, clears the cached USER_INFO and the header, and opens LoginActivity; a rejection during
 * MainActivity's profile load logs out without clearing the cache or opening login. An expired
 * access key makes the app fetch a new one and store it in XCache and in the access header.
 */
package com.renralix.huoxun;

import static org.junit.Assert.*;

import android.view.View;

import com.laker.xlibs.cache.XCache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.user.EditPwd;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.ui.user.Suggestion;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 26: what the app does with a 401 (login no longer valid) or a 402 (access key expired) reply. */
public class SessionRulesTest extends AppTest {

    /** The kept login's token as the server no longer knows it. */
    private static void expireLogin() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("logintoken", "expired");
        // addCommonHeaders replaces the kept logintoken value, so every following request carries
        // the stale token.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    @Test
    public void loginRejected() {
        login("13800000002", "654321");
        MainActivity main = open(MainActivity.class);
        View me = userTab(main);
        waitFor(() -> texts(me, R.id.tv_user_name).contains("李四"));
        expireLogin();
        EditPwd edit = open(EditPwd.class);
        type(edit, R.id.et_old_pwd, "654321");
        // Saving the password change is the first request sent with the stale token.
        click(edit, R.id.tv_title_right);
        waitFor(() -> texts(me, R.id.tv_user_name).contains("火讯财经"));
        assertFalse(App.hasLogin);
        assertNull(XCache.get(main).getAsObject("USER_INFO"));
        assertNull(OkGo.getInstance().getCommonHeaders().headersMap.get("logintoken"));
        assertEquals(LoginActivity.class.getName(), nextStarted(edit).getComponent().getClassName());

        // Second pass with the same stale token, but the rejection now comes from the tab's
        // profile load, not a user action.
        login("13800000002", "654321");
        expireLogin();
        MainActivity again = open(MainActivity.class);
        userTab(again);
        waitFor(() -> !App.hasLogin);
        assertNotNull(XCache.get(main).getAsObject("USER_INFO"));
        // settle lets pending work finish before checking that no screen was started.
        settle();
        assertNull(nextStarted(again));
    }

    @Test
    public void accessKeyRenewed() {
        // App.ACCESS is filled asynchronously at start, so the test waits for a key before saving
        // it for comparison.
        waitFor(() -> !App.ACCESS.isEmpty());
        String old = App.ACCESS;
        expireAccess();
        Suggestion suggestion = open(Suggestion.class);
        type(suggestion, R.id.et_content, "access");
        click(suggestion, R.id.sb_confirm);
        // The renewed key must differ from the old one and be written to both the cache and the
        // access header.
        waitFor(() -> !App.ACCESS.isEmpty() && !App.ACCESS.equals(old));
        assertEquals(App.ACCESS, XCache.get(App.getInstance()).getAsString("APP_ACCESS_KEY"));
        assertEquals(App.ACCESS, OkGo.getInstance().getCommonHeaders().headersMap.get("access"));

        // MainActivity opens with an expired key: its update check ends without a dialog and the key is renewed.
        String renewed = App.ACCESS;
        expireAccess();
        open(MainActivity.class);
        waitFor(() -> !App.ACCESS.isEmpty() && !App.ACCESS.equals(renewed));
        // quiet lets outstanding replies end before checking that the update check showed no
        // AlertDialog.
        quiet();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The kept access key as the server no longer knows it. */
    private static void expireAccess() {
        // Both the cached key and the header are overwritten, so a key read from either place is
        // stale.
        XCache.get(App.getInstance()).put("APP_ACCESS_KEY", "expired");
        HttpHeaders headers = new HttpHeaders();
        headers.put("access", "expired");
        OkGo.getInstance().addCommonHeaders(headers);
    }
}

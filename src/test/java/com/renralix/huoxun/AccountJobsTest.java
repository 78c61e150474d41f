/*
 * Drives the account screens end to end against the in-process API server: password and WeChat
 * login, registration, password recovery, password change and phone change. Each test opens
 * activities through AppTest's helpers, types and taps, then waits on App.hasLogin, App.loginBean
 * or the latest toast, because replies come from the server's thread and are only delivered when
 * the main looper is idled. Tests that need a known account call loginNew, which adds a user with
 * password 123456 to server.data. freshSession clears the login before each test and is called
 * again mid-test to log out. Server data is read only under synchronized (server).
 */
package com.renralix.huoxun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.lzy.okgo.OkGo;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.user.BindAccount;
import com.renralix.huoxun.ui.user.EditPhone;
import com.renralix.huoxun.ui.user.EditPwd;
import com.renralix.huoxun.ui.user.ForgetPwd;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.ui.user.Register;
import com.renralix.huoxun.ui.user.UserSetting;

import java.util.Random;

import org.junit.Test;

/** Jobs 15-18, 24, 25: logging in, registering, and changing the password or the phone. */
public class AccountJobsTest extends AppTest {

    /**
     * 10000000 + nextInt(90000000) spans 10000000 to 99999999, so the number part always has eight
     * digits. For example, 139 followed by 12345678 gives the 11-digit 13912345678.
     */
    private static String freshPhone() {
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    /**
     * Each call pops one started intent, so it must come after the step that starts the screen,
     * and only once per start.
     */
    private static void assertStarted(Class<?> cls, android.app.Activity from) {
        assertEquals(cls.getName(), nextStarted(from).getComponent().getClassName());
    }

    @Test
    public void passwordLogin() {
        MainActivity main = open(MainActivity.class);
        // The tab's view is taken before logging in. The same view is later expected to refresh
        // with the logged-in user's data.
        View me = userTab(main);
        login("13800000002", "000000");
        // login returns as soon as any toast appears, so a rejected password leaves App.hasLogin
        // false with the server's error message shown.
        assertEquals("手机号或密码错误", toast());
        assertFalse(App.hasLogin);
        login("13800000002", "654321");
        assertTrue(App.hasLogin);
        // The token must be installed as an OkGo common header, so every later request carries it.
        assertEquals(App.loginBean.getLogintoken(), OkGo.getInstance().getCommonHeaders().headersMap.get("logintoken"));
        // A freshly opened login screen is prefilled with the last phone that logged in.
        assertEquals("13800000002", text(open(LoginActivity.class), R.id.et_phone));
        waitFor(() -> texts(me, R.id.tv_user_name).contains("李四"));
        // The server thread can change data at any time, so the att array is read under its lock.
        // Its size, as text, is the attention count the tab must show.
        synchronized (server) {
            assertEquals(serverUser("5").getAsJsonArray("att").size() + "", ((TextView) me.findViewById(R.id.tv_attention_num)).getText().toString());
        }
    }

    @Test
    public void wechatLogin() {
        // The WeChat platform db supplies userID and nickname to the login flow. An openid the
        // server already knows logs straight in, here as the user with mobile 13800000001.
        PlatformDb wechat = ShareSDK.getPlatform(Wechat.NAME).getDb();
        wechat.put("userID", "wx_openid_zhangsan");
        click(open(LoginActivity.class), R.id.ll_weixin_login);
        waitFor(() -> App.hasLogin);
        assertEquals("13800000001", App.loginBean.getMobile());

        String phone = freshPhone();
        // An openid built from a fresh phone is unknown to the server, so the tap leads to
        // BindAccount instead of a login.
        wechat.put("userID", "wx_" + phone);
        wechat.put("nickname", "微信" + phone);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.ll_weixin_login);
        // The unknown-openid reply arrives asynchronously, so the test waits for the start intent
        // before reading it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindAccount bind = open(BindAccount.class, nextStarted(login));
        type(bind, R.id.et_phone, "13800000002");
        type(bind, R.id.et_phone, "1380000000"); // a digit taken back before the lookup's reply
        // Lets the lookup of the full number answer. Its late reply must not hide the password
        // fields for the now shorter number, so ll_set_pwd stays visible.
        quiet();
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_set_pwd).getVisibility());
        type(bind, R.id.et_phone, "13800000002");
        waitFor(() -> "该手机号已注册，验证后直接绑定".equals(toast()));
        // A registered phone hides the password section as INVISIBLE and toasts that verifying
        // binds directly.
        assertEquals(View.INVISIBLE, bind.findViewById(R.id.ll_set_pwd).getVisibility());
        type(bind, R.id.et_phone, phone);
        // Switching to an unregistered phone shows the password section again without waiting for
        // a reply.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_set_pwd).getVisibility());
        click(bind, R.id.mCountDownTimerView);
        waitFor(() -> "验证码获取成功".equals(toast()));
        // server.lastCode returns the code the server issued for that number in the request just
        // answered.
        type(bind, R.id.et_sms_code, server.lastCode(phone));
        type(bind, R.id.et_pwd1, "12345");
        click(bind, R.id.sb_bind);
        // The five-character password is refused on the device: the toast is already there, with
        // no wait.
        assertEquals("密码至少6位", toast());
        type(bind, R.id.et_pwd1, "123456");
        click(bind, R.id.sb_bind);
        waitFor(() -> phone.equals(App.loginBean.getMobile()));
        synchronized (server) {
            // The bind must store the openid on a user record. This is checked by searching the
            // users JSON text for the quoted pair.
            assertTrue(server.data.get("users").toString().contains("\"openid\":\"wx_" + phone + "\""));
        }
        assertStarted(MainActivity.class, bind);
    }

    @Test
    public void register() {
        String phone = freshPhone();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        Register reg = open(Register.class, nextStarted(login));
        type(reg, R.id.et_register_nike_name, "新人" + phone);
        // On step 1 this id receives the phone. Step 2 has its own field with the same id for the
        // code.
        type(reg, R.id.et_register_sms_code, phone);
        type(reg, R.id.et_register_pwd, "12345");
        click(reg, R.id.sb_next);
        assertEquals("密码最少6位数", toast());
        type(reg, R.id.et_register_pwd, "123456");
        click(reg, R.id.sb_next);
        // Passing step 1 adds a second fragment to Register, and its view is step 2.
        waitFor(() -> reg.getSupportFragmentManager().getFragments().size() == 2);
        View step2 = reg.getSupportFragmentManager().getFragments().get(1).getView();
        // Step 2 covers step 1: a tap on its empty area over step 1's 下一步 does not reach it.
        View next = reg.findViewById(R.id.sb_next);
        // A down/up pair is dispatched through the activity at 5 px in from the button's left
        // edge, at half its height. This way the touch goes through real hit testing, not
        // performClick.
        int[] at = new int[2];
        next.getLocationInWindow(at);
        assertTrue(next.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            reg.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 5, at[1] + next.getHeight() / 2, 0));
        quiet();
        // Still two fragments: the touch did not run step 1's next action again.
        assertEquals(2, reg.getSupportFragmentManager().getFragments().size());
        assertEquals(PixelFormat.OPAQUE, step2.getBackground().getOpacity());
        EditText code = step2.findViewById(R.id.et_register_sms_code);
        // Prefixing 1 makes a wrong code. The server rejects it and creates no account, so the
        // login right after fails.
        code.setText("1" + server.lastCode(phone));
        click(step2.findViewById(R.id.sb_finish));
        waitFor(() -> "验证码错误".equals(toast()));
        login(phone, "123456");
        assertFalse(App.hasLogin);
        code.setText(server.lastCode(phone));
        click(step2.findViewById(R.id.sb_finish));
        waitFor(() -> App.hasLogin);
        assertEquals(phone, App.loginBean.getMobile());
        assertStarted(MainActivity.class, reg);
    }

    @Test
    public void forgotPassword() {
        // loginNew creates the account, and freshSession then logs out so that recovery starts
        // from the login screen.
        String phone = loginNew();
        freshSession();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetPwd forget = open(ForgetPwd.class, nextStarted(login));
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.mCountDownTimerView);
        waitFor(() -> "验证码已发送".equals(toast()));
        type(forget, R.id.et_sms_code, server.lastCode(phone));
        click(forget, R.id.sb_next);
        // The new-password field appears only after the code is verified. Until then findViewById
        // returns null.
        waitFor(() -> forget.findViewById(R.id.et_pwd) != null);
        type(forget, R.id.et_pwd, "abcdef");
        click(forget, R.id.sb_confirm);
        waitFor(forget::isFinishing);
        // The old password 123456 must now fail and the new one succeed.
        login(phone, "123456");
        assertFalse(App.hasLogin);
        login(phone, "abcdef");
        assertTrue(App.hasLogin);
    }

    @Test
    public void changePassword() {
        String phone = loginNew();
        UserSetting settings = open(UserSetting.class);
        click(settings, R.id.ll_edit_pwd);
        EditPwd edit = open(EditPwd.class, nextStarted(settings));
        type(edit, R.id.et_old_pwd, "123456");
        type(edit, R.id.et_pwd, "abcdef");
        type(edit, R.id.et_pwd_2, "abcdeg");
        // The title bar's right text is the save action. The mismatch is caught on the device with
        // a toast.
        click(edit, R.id.tv_title_right);
        assertEquals("两次密码不一致", toast());
        type(edit, R.id.et_pwd_2, "abcdef");
        click(edit, R.id.tv_title_right);
        waitFor(edit::isFinishing);
        // The password was changed while logged in, so the session is cleared before checking both
        // passwords through the login screen.
        freshSession();
        login(phone, "123456");
        assertFalse(App.hasLogin);
        login(phone, "abcdef");
        assertTrue(App.hasLogin);
    }

    @Test
    public void changePhone() {
        String old = loginNew(), phone = freshPhone();
        UserSetting settings = open(UserSetting.class);
        click(settings, R.id.ll_change_phone);
        EditPhone edit = open(EditPhone.class, nextStarted(settings));
        type(edit, R.id.et_phone, phone);
        click(edit, R.id.mCountDownTimerView);
        waitFor(() -> "验证码获取成功".equals(toast()));
        type(edit, R.id.et_sms_code, server.lastCode(phone));
        click(edit, R.id.tv_title_right);
        waitFor(edit::isFinishing);
        // After saving, EditPhone finishes and starts LoginActivity, whose phone field must hold
        // the new number.
        LoginActivity login = open(LoginActivity.class, nextStarted(edit));
        assertEquals(phone, text(login, R.id.et_phone));
        freshSession();
        // The old number no longer logs in. The new number logs in with the unchanged password.
        login(old, "123456");
        assertFalse(App.hasLogin);
        login(phone, "123456");
        assertEquals(phone, App.loginBean.getMobile());
    }
}

/*
 * Drives the user-centre screens through Robolectric against the test server's shared data,
 * checking where each tap leads and what is stored for the user on the server. The private helpers
 * read the class name of the next launched screen, read one user field under the server's lock,
 * tap an item in the topmost sheet by its text, and hand a one-image gallery result back to a
 * screen. Tests that read or change the server's JSON hold the server's monitor while doing so.
 * Most tests start from a fresh account made by loginNew, so their field changes do not touch the
 * seeded users.
 */
package com.renralix.huoxun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.news.WriterPage;
import com.renralix.huoxun.ui.user.Candy;
import com.renralix.huoxun.ui.user.CollectEtc;
import com.renralix.huoxun.ui.user.FansAndFocus;
import com.renralix.huoxun.ui.user.History;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.ui.user.Suggestion;
import com.renralix.huoxun.ui.user.UserInfo;
import com.renralix.huoxun.ui.user.UserSetting;
import com.renralix.huoxun.ui.user.UserVerify;
import com.renralix.huoxun.view.LoadingDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 19-23: the 我的 tab, settings, profile, verification and feedback. */
public class ProfileJobsTest extends AppTest {

    /**
     * Reads the component of the next intent the activity started, so each call consumes one
     * expected launch; if nothing was started, getComponent is called on null and throws.
     */
    private static String started(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    /** A field of the server's user with this id (loginNew's users have their phone as id). */
    private static String field(String id, String key) {
        // Locks the server so the read does not interleave with request handling that changes the
        // same JSON; a missing key reads as an empty string, which the unbinding check below
        // relies on.
        synchronized (server) {
            JsonElement e = serverUser(id).get(key);
            return e == null ? "" : e.getAsString();
        }
    }

    /** Taps the item with this text in the dialog on top (a sheet). */
    private static void pick(String item) {
        // Runs waitFor with a condition that already holds, giving any pending work it drives a
        // turn before the dialog is searched.
        waitFor(() -> true);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the item, ignoring case; the
        // first match is clicked, and if none match, get(0) throws IndexOutOfBoundsException.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Taps the image view, picks 相册, and hands back the picker's result: a small image file written here. */
    private static void pickImage(Activity screen, int id) throws Exception {
        click(screen, id);
        pick("相册");
        // The 相册 choice launches the image grid for a result; the started intent is reused below
        // so receiveResult routes to the same request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "picked.png");
        // Writes the bytes of an inline Base64 image into the screen's cache dir, so the path
        // handed back names a real file the app can read and upload.
        Files.write(file.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Hands the one-item list back under extra_result_items with result code 1004; the tests
        // then wait on the upload this triggers.
        shadowOf(screen).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", items));
    }

    @Test
    public void userTabEntries() {
        MainActivity main = open(MainActivity.class);
        View me = userTab(main);
        // ids and screens are parallel arrays: entry i must open screens[i] once logged in. Focus
        // and fans both open FansAndFocus, and collect, like and share all open CollectEtc.
        int[] ids = {R.id.iv_user_icon, R.id.ll_focus, R.id.ll_fans, R.id.user_center_jifen, R.id.user_center_use_jifen,
                R.id.user_center_collect, R.id.user_center_dianzan, R.id.user_center_share, R.id.user_center_history};
        Class<?>[] screens = {UserInfo.class, FansAndFocus.class, FansAndFocus.class, Candy.class, WebViewActivity.class,
                CollectEtc.class, CollectEtc.class, CollectEtc.class, History.class};
        // Before login every entry is gated, so each tap starts LoginActivity instead of its own
        // screen.
        for (int id : ids) {
            click(me.findViewById(id));
            assertEquals(LoginActivity.class.getName(), started(main));
        }
        // The name 张三 appearing on the tab shows the profile has been refreshed after login, so
        // the gate is open before the second pass.
        login("13800000001", "123456");
        waitFor(() -> texts(me, R.id.tv_user_name).contains("张三"));
        for (int i = 0; i < ids.length; i++) {
            click(me.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started(main));
        }
        // Writing, about and the settings icon are checked only after login.
        click(me.findViewById(R.id.ll_arttical));
        assertEquals(WriterPage.class.getName(), started(main));
        click(me.findViewById(R.id.user_center_about));
        assertEquals(WebViewActivity.class.getName(), started(main));
        click(me.findViewById(R.id.iv_title_right));
        assertEquals(UserSetting.class.getName(), started(main));
    }

    @Test
    public void settings() throws Exception {
        // A fresh account keeps the openid changes away from the seeded users; its default name is
        // 用户 followed by the phone.
        String phone = loginNew();
        MainActivity main = open(MainActivity.class);
        View me = userTab(main);
        waitFor(() -> texts(me, R.id.tv_user_name).contains("用户" + phone));
        click(me.findViewById(R.id.iv_title_right));
        UserSetting settings = open(UserSetting.class, nextStarted(main));

        // Child 1 of the segment stops push and child 0 resumes it, as recorded in
        // JPushInterface.pushStopped.
        ViewGroup push = settings.findViewById(R.id.tl_segment);
        click(push.getChildAt(1));
        assertTrue(JPushInterface.pushStopped);
        click(push.getChildAt(0));
        assertFalse(JPushInterface.pushStopped);

        ShareSDK.getPlatform(Wechat.NAME).getDb().put("userID", null); // authorization fails: the switch goes back off
        click(settings, R.id.switch_button);
        waitFor(() -> true);
        assertFalse(((android.widget.Checkable) settings.findViewById(R.id.switch_button)).isChecked());
        // With a userID in the WeChat platform's db, switching on stores it as the server user's
        // openid, and switching again unbinds it, leaving the field empty.
        ShareSDK.getPlatform(Wechat.NAME).getDb().put("userID", "wx_" + phone);
        click(settings, R.id.switch_button);
        waitFor(() -> field(phone, "openid").equals("wx_" + phone));
        click(settings, R.id.switch_button);
        waitFor(() -> field(phone, "openid").isEmpty());

        // A 2048-byte file under image_manager_disk_cache gives the cache a size; clearing must
        // delete it and show 0 KB.
        File cached = new File(settings.getCacheDir(), "image_manager_disk_cache/picture.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        click(settings, R.id.tv_clear_cache);
        assertFalse(cached.exists());
        assertEquals("0 KB", text(settings, R.id.tv_cache));

        // With the seeded server version the update check ends in the latest_version toast, not a
        // dialog.
        click(settings, R.id.ll_update);
        waitFor(() -> ShadowToast.showedToast(settings.getString(R.string.latest_version))); // the unbind reply may toast after it

        // The environment row is visible exactly when App.debug is set as the screen is created;
        // flipping the flag and opening a new screen checks the other branch, and the flag is
        // restored for later tests.
        assertEquals(App.debug, settings.findViewById(R.id.ll_set_environment).getVisibility() == View.VISIBLE);
        boolean debug = App.debug;
        App.debug = !debug;
        assertEquals(!debug, open(UserSetting.class).findViewById(R.id.ll_set_environment).getVisibility() == View.VISIBLE);
        App.debug = debug;

        quiet(); // the unbind reply's profile refresh must not land after the logout
        // Logout clears App.hasLogin and the logintoken common header and resets the tab to the
        // default name and a zero follow count; idling 300 ms of looper time lets the delayed
        // finish of the settings screen run.
        click(settings, R.id.ll_logout);
        assertFalse(App.hasLogin);
        assertNull(OkGo.getInstance().getCommonHeaders().headersMap.get("logintoken"));
        waitFor(() -> texts(me, R.id.tv_user_name).contains("火讯财经"));
        assertEquals("0", ((TextView) me.findViewById(R.id.tv_attention_num)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void editProfile() throws Exception {
        String phone = loginNew();
        synchronized (server) {
            // Sets six to 2 before the screen loads, so the save is checked to send the value back
            // unchanged.
            serverUser(phone).addProperty("six", 2);
        }
        MainActivity main = open(MainActivity.class);
        View me = userTab(main);
        click(me.findViewById(R.id.iv_user_icon));
        UserInfo info = open(UserInfo.class, nextStarted(main));
        waitFor(() -> text(info, R.id.et_nike_name).equals("用户" + phone));
        type(info, R.id.et_nike_name, "新名字" + phone);
        type(info, R.id.et_area, "上海");
        type(info, R.id.et_des, "写点什么");
        click(info, R.id.ll_user_info_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: month 5 is June, so the field reads 1995-06-20.
        picker.updateDate(1995, 5, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> text(info, R.id.tv_birthday).equals("1995-06-20"));
        // Saving finishes the screen, and the tab name then picks up the new nickname.
        click(info, R.id.tv_title_right);
        waitFor(info::isFinishing);
        assertEquals("2", field(phone, "six"));
        waitFor(() -> texts(me, R.id.tv_user_name).contains("新名字" + phone));

        // A new UserInfo loads from the server, so each field must have been stored, not only kept
        // on screen.
        UserInfo again = open(UserInfo.class);
        waitFor(() -> text(again, R.id.et_nike_name).equals("新名字" + phone));
        assertEquals("上海", text(again, R.id.et_area));
        assertEquals("1995-06-20", text(again, R.id.tv_birthday));
        assertEquals("写点什么", text(again, R.id.et_des));

        ImageView icon = me.findViewById(R.id.iv_user_icon);
        // The tab icon has no drawable until an avatar is uploaded.
        assertNull(icon.getDrawable());
        click(again, R.id.iv_user_info_icon); // the picker comes back with nothing before any image was picked
        pick("相册");
        // A result with null data under code 1004 gives the 没有数据 toast and no upload.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, 1004, null);
        assertEquals("没有数据", toast());
        pickImage(again, R.id.iv_user_info_icon);
        // The picked file is uploaded and the avatar field takes an /uploads/ path, after which
        // the tab icon loads a drawable.
        waitFor(() -> field(phone, "avatar").contains("/uploads/"));
        waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void verification() throws Exception {
        String phone = loginNew();
        UserInfo info = open(UserInfo.class);
        // A fresh user with no verification shows 申请认证.
        waitFor(() -> text(info, R.id.tv_verify_type).equals("申请认证"));
        click(info, R.id.ll_user_verify);
        UserVerify verify = open(UserVerify.class, nextStarted(info));
        // The picker is used only after UserVerify's LoadingDialog has appeared.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        pickImage(verify, R.id.iv_icon); // the image first, then the type
        waitFor(() -> "上传成功".equals(toast()));
        // Picking 媒体认证 sets the type shown; the server stores it as type 2.
        click(verify, R.id.ll_verify_type);
        pick("媒体认证");
        assertEquals("媒体认证", text(verify, R.id.tv_verify_type));
        type(verify, R.id.et_user_name, "王五");
        type(verify, R.id.et_user_phone, phone);
        type(verify, R.id.et_qy_name, "某媒体");
        type(verify, R.id.et_qy_des, "报道行业");
        type(verify, R.id.et_email, "w@example.com");
        click(verify, R.id.tv_title_right);
        // Submitting finishes the screen and sets verified_status to 1; the stored form keeps the
        // name and a paperwork_img of the form /uploads/<digits>.jpg from the earlier upload.
        waitFor(verify::isFinishing);
        assertEquals("1", field(phone, "verified_status"));
        synchronized (server) {
            JsonObject form = serverUser(phone).getAsJsonObject("verify");
            assertEquals("2", form.get("type").getAsString());
            assertEquals("王五", form.get("name").getAsString());
            assertTrue(form.get("paperwork_img").getAsString().matches(".*/uploads/\\d+\\.jpg"));
        }

        // With status 1 the info screen shows 认证审核中, and verification opens as a read-only 认证详情
        // view: fields filled from the server, email not focusable, and no submit button.
        UserInfo reopened = open(UserInfo.class);
        waitFor(() -> text(reopened, R.id.tv_verify_type).equals("认证审核中"));
        click(reopened, R.id.ll_user_verify);
        UserVerify details = open(UserVerify.class, nextStarted(reopened));
        waitFor(() -> text(details, R.id.et_user_name).equals("王五"));
        assertEquals("认证详情", text(details, R.id.tv_title_center));
        assertEquals("媒体认证", text(details, R.id.tv_verify_type));
        assertEquals("某媒体", text(details, R.id.et_qy_name));
        assertFalse(details.findViewById(R.id.et_email).isFocusable());
        assertEquals(View.GONE, details.findViewById(R.id.tv_title_right).getVisibility());
    }

    @Test
    public void feedback() {
        UserSetting settings = open(UserSetting.class);
        click(settings, R.id.ll_suggestion);
        Suggestion suggestion = open(Suggestion.class, nextStarted(settings));
        // nanoTime makes the text unique, so the server's feedback data can be searched for this
        // submission alone among other entries.
        String text = "建议" + System.nanoTime();
        type(suggestion, R.id.et_content, text);
        click(suggestion, R.id.sb_confirm);
        // The thanks toast marks a successful submit before the server data is checked.
        waitFor(() -> "感谢您的反馈".equals(toast()));
        synchronized (server) {
            assertTrue(server.data.get("feedback").toString().contains(text));
        }
    }
}

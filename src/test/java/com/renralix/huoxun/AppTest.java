package com.renralix.huoxun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.fragment.HomeNewsFragment;
import com.renralix.huoxun.ui.main.fragment.HomeUserFragment;
import com.renralix.huoxun.ui.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** What the job tests share: the stand-in server, a fresh session, waiting for replies, reading screens. */
@RunWith(AppRunner.class)
public abstract class AppTest {

    protected static final ApiServer server = ApiServer.start();

    /** Runs what a test's last taps posted: ButterKnife's click debouncer, static, re-enables itself by a post. */
    @After
    public void runPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void freshSession() {
        App.hasLogin = false;
        App.loginBean = null;
        OkGo.getInstance().getCommonHeaders().remove("logintoken");
    }

    /** Opens a screen as the app does (created, started, resumed, visible). */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** Runs the main thread until the condition holds (replies arrive from the server's thread), at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the replies of requests already sent arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
    }

    /** Lets every request sent so far be answered. */
    protected static void quiet() {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.queuedCallsCount() + calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the job while the API answers with a server error, until every request sent is answered; returns what the job returned. */
    protected static <T> T whileFailing(String api, java.util.function.Supplier<T> job) {
        server.failing.add(api);
        try {
            T out = job.get();
            quiet();
            return out;
        } finally {
            server.failing.remove(api);
        }
    }

    /** Refreshes, then loads more, while the list's API fails: each must end, or the next pull would not start. */
    protected static void pullsEndOnFailure(com.scwang.smartrefresh.layout.SmartRefreshLayout layout, String api) {
        org.junit.Assert.assertTrue("refresh starts", whileFailing(api, layout::autoRefresh));
        org.junit.Assert.assertTrue("refresh ended after a failure", whileFailing(api, layout::autoLoadMore));
        org.junit.Assert.assertTrue("load-more ended after a failure", whileFailing(api, layout::autoRefresh));
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    protected static void pressAndHold(View view) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the view; the main thread runs first, as between two taps (ButterKnife drops a tap before that). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The texts of the shown TextViews with this id (0: any) under the view. */
    protected static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        Start.texts(view, id, out);
        return out;
    }

    /** MainActivity's 新闻 tab, the one shown first; returns the tab's view. */
    protected static View newsTab(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeNewsFragment).findFirst().get().getView();
    }

    /** Shows MainActivity's 我的 tab as a tap on it does; returns the tab's view. */
    protected static View userTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        waitFor(() -> true);
        shadowOf(main).clearNextStartedActivities(); // the permission request MainActivity starts
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeUserFragment) return f.getView();
        throw new AssertionError("no 我的 tab");
    }

    /** Logs in through the login screen, as a user does. */
    protected static void login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, password);
        ShadowToast.reset();
        click(login, R.id.sb_login);
        waitFor(() -> App.hasLogin || toast() != null);
    }

    /** Puts a new user (password 123456) into the server's data and logs in as that user; returns the user's id. */
    protected static String loginNew() {
        String mobile;
        synchronized (server) {
            JsonArray users = server.data.getAsJsonArray("users");
            mobile = "1370" + (1000000 + users.size());
            JsonObject u = new JsonObject();
            u.addProperty("id", mobile);
            u.addProperty("mobile", mobile);
            u.addProperty("password", "123456");
            u.addProperty("nickname", "用户" + mobile);
            users.add(u);
        }
        login(mobile, "123456");
        return mobile;
    }

    /** The server's list under this key (made if missing); use inside synchronized (server). */
    protected static JsonArray serverList(String key) {
        if (!server.data.has(key)) server.data.add(key, new JsonArray());
        return server.data.getAsJsonArray(key);
    }

    /** The server's data of the user with this id; use inside synchronized (server). */
    protected static JsonObject serverUser(String id) {
        for (com.google.gson.JsonElement u : serverList("users")) if (u.getAsJsonObject().get("id").getAsString().equals(id)) return u.getAsJsonObject();
        throw new AssertionError("no user " + id);
    }

    /** Lays the list out (1080 wide) so that its rows are views; returns it. */
    protected static android.support.v7.widget.RecyclerView laidOut(android.support.v7.widget.RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Long-presses the row and taps 删除 in the dialog that opens. */
    protected static void longPressDelete(android.support.v7.widget.RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        ArrayList<View> found = new ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}

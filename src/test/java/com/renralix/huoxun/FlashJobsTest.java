/*
 * Tests the flash tab of MainActivity: its list, the switch between the 微博 and 快讯 feeds, folding
 * long text, voting and sharing, and the popup that announces new items after a refresh broadcast.
 * flashTab opens MainActivity, taps the tab, keeps HomeSimpleMsgFragment's view in page and waits
 * for a known item. row, counts and list then search the laid-out children, so they see only rows
 * that fit in a 1080x4000 layout. Each test must call flashTab before using main or page.
 */
package com.renralix.huoxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.fragment.HomeSimpleMsgFragment;
import com.renralix.huoxun.ui.user.LoginActivity;

import org.junit.Test;

public class FlashJobsTest extends AppTest {

    MainActivity main;
    View page;

    /** MainActivity with the flash tab tapped and its list loaded. */
    void flashTab() {
        main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeSimpleMsgFragment) page = f.getView();
        waitFor(() -> row("BTC 短时上涨 1%，报 450000 元。") != null);
    }

    RecyclerView list() {
        return laidOut(page.findViewById(R.id.rv_list));
    }

    /** The shown row whose text is des. */
    View row(String des) {
        // Only children the RecyclerView has attached are searched. null means the text is not
        // among them yet, which is what the waits poll on.
        RecyclerView rv = list();
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i), R.id.tv_content).contains(des)) return rv.getChildAt(i);
        return null;
    }

    String counts(String des) {
        View r = row(des);
        // Joins the first tv_hot and tv_ice texts, so 火20 and 冰5 give 火20冰5.
        return texts(r, R.id.tv_hot).get(0) + texts(r, R.id.tv_ice).get(0);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text. It is used
     * on window roots, where the popup lives outside the fragment.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    void refreshBroadcast() {
        // quiet then lets every request the broadcast triggered be answered before the test goes
        // on.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(IntentAction.REFRESH_NEW_DATA));
        quiet();
    }

    @Test
    public void flashTab_listsWeiboFoldsVotesSharesAndAnnouncesNewItems() {
        flashTab();
        assertEquals("火20冰5", counts("BTC 短时上涨 1%，报 450000 元。"));

        page.findViewById(R.id.tv_weibo).performClick();
        waitFor(() -> row("周末线下技术沙龙报名开始。") != null);
        assertTrue(texts(list(), R.id.tv_name).contains("区块日报"));
        // Both feeds load through the fast API, so each feed's refresh and load-more must end when
        // it fails.
        pullsEndOnFailure(page.findViewById(R.id.mRefreshLayout), "fast");
        page.findViewById(R.id.tv_fast_msg).performClick();
        String longText = "监管部门发布数字资产风险提示，提醒投资者理性看待价格波动，警惕以区块链名义进行的非法集资活动，切勿轻信高收益承诺，保护自身合法权益。";
        waitFor(() -> row(longText) != null);
        pullsEndOnFailure(page.findViewById(R.id.mRefreshLayout), "fast");

        // Tapping the text toggles it: maxLines 100 with the label 折叠, then back to 3 with 展开.
        row(longText).findViewById(R.id.tv_content).performClick();
        assertEquals("折叠", texts(row(longText), R.id.tv_look_all).get(0));
        assertEquals(100, ((TextView) row(longText).findViewById(R.id.tv_content)).getMaxLines());
        row(longText).findViewById(R.id.tv_content).performClick();
        assertEquals("展开", texts(row(longText), R.id.tv_look_all).get(0));
        assertEquals(3, ((TextView) row(longText).findViewById(R.id.tv_content)).getMaxLines());

        // No one is logged in here, so a vote starts LoginActivity instead of voting.
        row(longText).findViewById(R.id.ll_hot).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        row("BTC 短时上涨 1%，报 450000 元。").findViewById(R.id.iv_share).performClick();
        Intent poster = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), poster.getComponent().getClassName());
        // The share opens WebViewActivity on the poster page built from the item's id, 102.
        assertEquals(server.baseUrl() + "/m/lives/share/102", poster.getStringExtra(WebViewActivity.intentUrl));

        // The first refresh runs before the new item exists. Only the second refresh sees it, and
        // its popup must read 更新了1条快讯.
        refreshBroadcast();
        String des = "快讯" + System.nanoTime();
        synchronized (server) {
            JsonObject f = new JsonObject();
            f.addProperty("id", des);
            f.addProperty("type", "fast");
            f.addProperty("des", des);
            f.addProperty("create_time", "2099-01-01 00:00:00");
            server.data.getAsJsonArray("fast").add(f);
        }
        refreshBroadcast();
        // The popup is in its own window, so every window root is searched and any match is
        // tapped.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            View popup = find(v, "更新了1条快讯");
            if (popup != null) popup.performClick();
        }
        waitFor(() -> row(des) != null);
    }

    @Test
    public void flashVotes_firstVoteAddsOne_sameVoteNothing_changedVoteMovesOne() {
        // Logged in, so the votes reach the server instead of opening the login screen.
        loginNew();
        flashTab();
        String des = "某公链完成主网升级，区块时间缩短。";
        // substring(1) drops the one-character label, so 火20 becomes 20.
        int fire = Integer.parseInt(texts(row(des), R.id.tv_hot).get(0).substring(1));
        int ice = Integer.parseInt(texts(row(des), R.id.tv_ice).get(0).substring(1));
        row(des).findViewById(R.id.ll_hot).performClick();
        waitFor(() -> counts(des).equals("火" + (fire + 1) + "冰" + ice));
        // A second 火 vote must change nothing. quiet waits for its reply before the counts are
        // compared.
        row(des).findViewById(R.id.ll_hot).performClick();
        quiet();
        assertEquals("火" + (fire + 1) + "冰" + ice, counts(des));
        row(des).findViewById(R.id.ll_ice).performClick();
        // Switching the vote moves one across, so 火21冰5 becomes 火20冰6.
        waitFor(() -> counts(des).equals("火" + fire + "冰" + (ice + 1)));
    }
}

/*
 * Robolectric tests for the lists reached from the 我的 tab: collected, praised and shared articles,
 * followed users and fans, and reading history. Each test logs in a fresh user, seeds that user's
 * record and related rows in the shared server data while holding the server lock, then opens a
 * screen with an "intentType" extra that picks which list it shows. Each test checks the rows
 * shown, removes rows through the UI, and checks both the adapter count and the user's id array
 * stored on the server. Each test ends with pullsEndOnFailure on the screen's refresh layout,
 * named after the request that screen uses.
 */
package com.renralix.huoxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renralix.huoxun.model.NewsDetailBean;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.ui.main.activity.news.WriterPage;
import com.renralix.huoxun.ui.user.CollectEtc;
import com.renralix.huoxun.ui.user.FansAndFocus;
import com.renralix.huoxun.ui.user.History;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyListsJobsTest extends AppTest {

    /** The extras the 我的 tab opens these screens with. */
    private static Intent type(int type) {
        // The same key picks the list in both screens as these tests use it: 0, 1 and 2 for
        // collected, praised and shared in CollectEtc, and 0 and 1 for follows and fans in
        // FansAndFocus.
        return new Intent().putExtra("intentType", type);
    }

    /** Waits for the screen's list, laid out. */
    private static RecyclerView list(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        // Waiting for a nonzero count before layout means the view holders the tests look up
        // exist, so this helper only suits lists that are expected to have rows.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return laidOut(rv);
    }

    /**
     * Returns the stored field as compact JSON text, for example ["1"], so array contents and
     * order are compared as one string; the read takes the same server lock the writes take.
     */
    private static String ids(String me, String key) {
        synchronized (server) {
            return serverUser(me).get(key).toString();
        }
    }

    @Test
    public void collectPraiseShare() {
        String me = loginNew();
        synchronized (server) {
            JsonObject u = serverUser(me);
            // The user collected articles 1 and 3, praised 2 and shared 4.
            u.add("collect", JsonParser.parseString("['1','3']"));
            u.add("praise", JsonParser.parseString("['2']"));
            u.add("share", JsonParser.parseString("['4']"));
            // Article 2's praise_num is raised by one so the stored count agrees with the seeded
            // praise.
            for (JsonElement a : serverList("articles"))
                if (a.getAsJsonObject().get("id").getAsString().equals("2"))
                    a.getAsJsonObject().addProperty("praise_num", a.getAsJsonObject().get("praise_num").getAsInt() + 1);
        }
        RecyclerView rv = list(open(CollectEtc.class, type(0)));
        assertEquals(Arrays.asList("多地发布区块链产业扶持政策", "区块链技术如何改变供应链管理"), texts(rv, R.id.tv_news_title));
        // Row 0 is article 3: after its cancel tap the stored collect array keeps only "1".
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("区块链技术如何改变供应链管理"), texts(laidOut(rv), R.id.tv_news_title));
        // The cancel tap also updates the server, not just the adapter.
        assertEquals("[\"1\"]", ids(me, "collect"));

        RecyclerView praised = list(open(CollectEtc.class, type(1)));
        assertEquals(Arrays.asList("数字资产交易量本周回升"), texts(praised, R.id.tv_news_title));
        praised.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> praised.getAdapter().getItemCount() == 0);
        assertEquals("[]", ids(me, "praise"));

        RecyclerView shared = list(open(CollectEtc.class, type(2)));
        assertEquals(Arrays.asList("专访：一位开发者的十年区块链之路"), texts(shared, R.id.tv_news_title));
        // Shared rows hide their cancel control (INVISIBLE, still taking its space), so a share
        // can't be withdrawn from this list.
        assertEquals(View.INVISIBLE, shared.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cancel).getVisibility());
        pullsEndOnFailure(((Activity) shared.getContext()).findViewById(R.id.mSwipeRefreshLayout), "my_list");
    }

    @Test
    public void followsAndFans() {
        String me = loginNew();
        synchronized (server) {
            // Two users are added with ids built from the user's own id: the first is followed by
            // the user, and the second lists the user in its att array, which makes it a fan.
            serverList("users").add(JsonParser.parseString("{id:'" + me + "1',nickname:'关注的人',att:[]}"));
            serverList("users").add(JsonParser.parseString("{id:'" + me + "2',nickname:'粉丝',att:['" + me + "']}"));
            serverUser(me).add("att", JsonParser.parseString("['" + me + "1']"));
        }
        RecyclerView follows = list(open(FansAndFocus.class, type(0)));
        assertEquals(Arrays.asList("关注的人"), texts(follows, R.id.tv_user_name));
        View row = follows.findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0).performClick();
        Intent writer = nextStarted((Activity) follows.getContext());
        assertEquals(WriterPage.class.getName(), writer.getComponent().getClassName());
        assertEquals(me + "1", ((NewsDetailBean.UserBean) writer.getSerializableExtra("intentWriter")).getId());
        // The swipe menu's item on the follows list unfollows, which empties the user's own att
        // array.
        swipeMenuTap(follows);
        waitFor(() -> follows.getAdapter().getItemCount() == 0);
        assertEquals("[]", ids(me, "att"));

        RecyclerView fans = list(open(FansAndFocus.class, type(1)));
        assertEquals(Arrays.asList("粉丝"), texts(fans, R.id.tv_user_name));
        // On the fans list the same menu action changes the fan's record: the fan's att array
        // loses the user's id (line below checks it is empty).
        swipeMenuTap(fans);
        waitFor(() -> fans.getAdapter().getItemCount() == 0);
        assertEquals("[]", ids(me + "2", "att"));
        pullsEndOnFailure(((Activity) fans.getContext()).findViewById(R.id.mSmartRefreshLayout), "attention_list");
    }

    /** Opens row 0's right swipe menu (its scroll step run as a drawn frame runs it) and taps the menu item. */
    private static void swipeMenuTap(RecyclerView rv) {
        ((SwipeMenuRecyclerView) rv).smoothOpenRightMenu(0, 0);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // computeScroll advances the scroller that smoothOpenRightMenu started, as a drawn frame
        // would, so the right menu is open before its item is clicked.
        row.computeScroll();
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
    }

    @Test
    public void history() {
        String me = loginNew();
        // Opening the detail screen for articles 6 and then 9 records each in the user's history
        // once its detail has loaded.
        for (String id : new String[]{"6", "9"}) {
            NewDetail d = open(NewDetail.class, new Intent().putExtra(NewDetail.intentNewsId, id));
            waitFor(() -> d.getNewsDetailSuccess);
        }
        RecyclerView rv = list(open(History.class));
        // The most recently read article comes first: row 0 is article 9, since the history array
        // keeps only "6" after row 0 is deleted.
        assertEquals(Arrays.asList("监管沙盒试点扩大", "行业周报：公链生态持续扩张"), texts(rv, R.id.tv_news_title));
        View row = rv.findViewHolderForAdapterPosition(0).itemView; // a long press on it opens the delete dialog, not the article
        pressAndHold(row);
        // No activity started confirms the long press did not open the article.
        assertNull(nextStarted((Activity) rv.getContext()));
        // That dialog is dismissed so the one longPressDelete raises is a fresh one.
        ShadowDialog.getLatestDialog().dismiss();
        longPressDelete(rv, 0);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("行业周报：公链生态持续扩张"), texts(laidOut(rv), R.id.tv_news_title));
        assertEquals("[\"6\"]", ids(me, "history"));
        // History loads through the "hot_list" request.
        pullsEndOnFailure(((Activity) rv.getContext()).findViewById(R.id.mSwipeRefreshLayout), "hot_list");
    }
}

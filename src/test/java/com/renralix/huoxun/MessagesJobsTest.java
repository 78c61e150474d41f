/*
 * Tests the message center: the 提醒 notification list, the 公告 notice list, how each kind of
 * notification row looks, deleting by long press, and the unread badges. center adds four
 * notifications for a new user straight into server.data and opens MsgCenter. entry taps one of
 * its entries, opens the MsgCenterList started and waits until the list has rows. Server data is
 * changed only under synchronized (server). unreadCounts puts back, in a finally block, the notice
 * it removes, so later tests see the full notice list.
 */
package com.renralix.huoxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.ui.user.CandyAddRecordDetail;
import com.renralix.huoxun.ui.user.MsgCenter;
import com.renralix.huoxun.ui.user.MsgCenterList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MessagesJobsTest extends AppTest {

    /**
     * The id loginNew returned, which is also the user's mobile. Notifications are tied to it
     * through uid.
     */
    private String me;

    /** Logs in a new user with a notification of each kind (newest first: recharge, share, praise, comment); opens MsgCenter. */
    private MsgCenter center() {
        me = loginNew();
        String[] kinds = {
                "id:'91',type:1,des:'充值申请已提交，等待审核',recharge:{num:'500',rate:'1/10000',pay_type:'ETH',wallet:'0xW1',update_time:'0'}",
                "id:'92',type:2,des:'分享获得积分奖励',recharge:{uid_sugar:'+10',content:'分享《稳定币》'}",
                "id:'8',type:3,des:'李四 赞了你的文章',recharge:{nid:'8'}",
                "id:'94',type:4,des:'李四 评论了你的文章',recharge:{nid:'5',content:'好文'}"};
        synchronized (server) {
            // For i from 0 to 3 the day digit is 4 - i, so kinds[0] is the newest. The
            // single-quoted text is lenient JSON, which JsonParser accepts.
            for (int i = 0; i < 4; i++)
                serverList("notifications").add(JsonParser.parseString("{uid:'" + me + "',create_time:'2024-06-0" + (4 - i) + " 10:00:00'," + kinds[i] + "}"));
        }
        return open(MsgCenter.class);
    }

    /** Taps the entry and waits for the list it opens. */
    private static RecyclerView entry(MsgCenter center, int entry, int list) {
        click(center, entry);
        // Opens the list screen from the intent MsgCenter started, as the app would.
        MsgCenterList screen = open(MsgCenterList.class, nextStarted(center));
        RecyclerView rv = screen.findViewById(list);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return laidOut(rv);
    }

    @Test
    public void notificationsAndNotices() {
        MsgCenter center = center();
        RecyclerView rv = entry(center, R.id.ll_tx, R.id.rv_list_notify);
        // The list's context is the MsgCenterList activity, which is used below to read started
        // intents.
        MsgCenterList list = (MsgCenterList) rv.getContext();
        assertEquals(Arrays.asList("充值申请已提交，等待审核", "分享获得积分奖励", "李四 赞了你的文章", "李四 评论了你的文章"), texts(rv, R.id.tv_title));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        CandyAddRecordDetail d = open(CandyAddRecordDetail.class, nextStarted(list));
        // The expected 0.050000 equals num 500 times rate 1/10000, written with six decimals.
        assertEquals("0.050000", text(d, R.id.tv_pay_num));
        assertEquals("0xW1", text(d, R.id.tv_wallet_address));
        List<String> news = new ArrayList<>();
        // Rows 2 and 3, the praise and the comment, each start NewDetail with their nid: 8, then
        // 5.
        for (int i = 2; i < 4; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent article = nextStarted(list);
            assertEquals(NewDetail.class.getName(), article.getComponent().getClassName());
            news.add(article.getStringExtra(NewDetail.intentNewsId));
        }
        assertEquals(Arrays.asList("8", "5"), news);
        View recharge = rv.findViewHolderForAdapterPosition(0).itemView; // a long press on it opens the delete dialog, not its detail
        pressAndHold(recharge);
        // No screen is started, and the dialog is closed so it cannot catch later taps.
        assertNull(nextStarted(list));
        ShadowDialog.getLatestDialog().dismiss();

        // Row 1 is the share notification, id 92.
        longPressDelete(rv, 1);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("充值申请已提交，等待审核", "李四 赞了你的文章", "李四 评论了你的文章"), texts(laidOut(rv), R.id.tv_title));
        List<String> left = new ArrayList<>();
        synchronized (server) {
            for (JsonElement n : serverList("notifications"))
                if (n.getAsJsonObject().get("uid").getAsString().equals(me)) left.add(n.getAsJsonObject().get("id").getAsString());
        }
        // The server keeps the other three in their original order.
        assertEquals(Arrays.asList("91", "8", "94"), left);
        pullsEndOnFailure(list.findViewById(R.id.mSwipeRefreshLayout), "sugar_notify");

        RecyclerView notices = entry(center, R.id.ll_gg, R.id.rv_list_notice2);
        // Texts in view order: time, title, content. The id 0 means any shown TextView.
        assertEquals(Arrays.asList("2024-05-10 10:00:00", "充值功能说明", "充值提交后需人工审核，审核通过后积分到账。"), texts(notices.findViewHolderForAdapterPosition(0).itemView, 0));
        pullsEndOnFailure(((MsgCenterList) notices.getContext()).findViewById(R.id.mSwipeRefreshLayout), "placard");
    }

    @Test
    public void notificationRowByKind() {
        RecyclerView rv = entry(center(), R.id.ll_tx, R.id.rv_list_notify);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Each part is the List's toString, so [] means no shown view with that id in the row.
            rows.add(texts(row, R.id.tv_add_num) + "" + texts(row, R.id.tv_wallet_address) + texts(row, R.id.tv_des));
        }
        // Recharge rows show amount and wallet, share rows show points and content, praise rows
        // show none of the three, and comment rows show the comment.
        assertEquals(Arrays.asList("[500][0xW1][]", "[+10][][分享《稳定币》]", "[][][]", "[][][好文]"), rows);
    }

    /** Taps the 新闻 tab's message entry and opens MsgCenter as it asks. */
    private static MsgCenter msgCenter(MainActivity main, View news) {
        click(news.findViewById(R.id.tv_msg));
        // Each call opens a new MsgCenter, so the badges are read fresh every time.
        return open(MsgCenter.class, nextStarted(main));
    }

    /** MsgCenter's 提醒 and 公告 badges ("" when hidden). */
    private static List<String> badges(MsgCenter center) {
        List<String> out = new ArrayList<>();
        // A hidden badge counts as "", whatever text it keeps.
        for (int id : new int[]{R.id.tv_tx_num, R.id.tv_gg_num}) out.add(center.findViewById(id).isShown() ? text(center, id) : "");
        return out;
    }

    @Test
    public void unreadCounts() {
        me = loginNew();
        JsonElement notice;
        synchronized (server) {
            // Three unread notifications, ids 81 to 83.
            for (int i = 1; i <= 3; i++)
                serverList("notifications").add(JsonParser.parseString("{id:'8" + i + "',uid:'" + me + "',type:2,des:'提醒" + i + "',recharge:{uid_sugar:'+10',content:'分享'},create_time:'2024-06-0" + i + " 10:00:00'}"));
            // One notice is taken out for this test and restored in the finally block.
            notice = serverList("notices").remove(0);
        }
        try {
            MainActivity main = open(MainActivity.class);
            View news = newsTab(main);
            // Every poll reopens MsgCenter until the badges read 3 and 2.
            waitFor(() -> badges(msgCenter(main, news)).equals(Arrays.asList("3", "2")));

            MsgCenter center = msgCenter(main, news);
            // Opening both lists marks them read, so both badges must hide.
            entry(center, R.id.ll_tx, R.id.rv_list_notify);
            entry(center, R.id.ll_gg, R.id.rv_list_notice2);
            waitFor(() -> badges(msgCenter(main, news)).equals(Arrays.asList("", "")));

            synchronized (server) {
                serverList("notifications").add(JsonParser.parseString("{id:'84',uid:'" + me + "',type:2,des:'提醒4',recharge:{uid_sugar:'+10',content:'分享'},create_time:'2024-06-04 10:00:00'}"));
            }
            ((SmartRefreshLayout) news.findViewById(R.id.mRefreshLayout)).autoRefresh();
            waitFor(() -> badges(msgCenter(main, news)).equals(Arrays.asList("1", "")));
        } finally {
            synchronized (server) {
                serverList("notices").add(notice);
            }
        }
    }
}

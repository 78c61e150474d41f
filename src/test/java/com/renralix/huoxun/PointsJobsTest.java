/*
 * Robolectric tests for the points screens: the balance, the income and spending list with its
 * filters and paging, recharge rules and submission, recharge records, and a record's detail. The
 * first two tests seed notes and rules on the server under its lock, log in and drive the screens
 * by clicks, carrying started intents from one screen to the next. The detail helper instead
 * builds a CandyRecordBean directly and passes it as the extra, so the pay amount and the status
 * timeline can be checked without the server.
 */
package com.renralix.huoxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.renralix.huoxun.model.CandyRecordBean;
import com.renralix.huoxun.ui.user.Candy;
import com.renralix.huoxun.ui.user.CandyAdd;
import com.renralix.huoxun.ui.user.CandyAddRecord;
import com.renralix.huoxun.ui.user.CandyAddRecordDetail;
import com.renralix.huoxun.ui.user.CandyAddSuccess;
import com.renralix.huoxun.ui.user.CandyDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PointsJobsTest extends AppTest {

    @Test
    public void balanceDetailAndEntries() {
        String me = loginNew();
        synchronized (server) {
            // The balance is seeded on its own; it is not derived from the notes.
            serverUser(me).addProperty("sugar", 70);
            serverList("notes").add(JsonParser.parseString("{uid:'" + me + "',des:'分享奖励',number:'50',sign:1,create_time:'2024-06-02 10:00:00'}"));
            // sign 1 is income and shows with "+", and sign 0 is spending and shows with "-", as
            // the rows checked below bear out.
            serverList("notes").add(JsonParser.parseString("{uid:'" + me + "',des:'兑换礼品',number:'30',sign:0,create_time:'2024-06-01 10:00:00'}"));
        }
        Candy candy = open(Candy.class);
        waitFor(() -> text(candy, R.id.tv_num).equals("70"));

        click(candy, R.id.tv_candy_detail);
        CandyDetail detail = open(CandyDetail.class, nextStarted(candy));
        RecyclerView rows = detail.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("+50", "-30"), texts(laidOut(rows), R.id.tv_num));
        // The filter tabs narrow the rows: tv_add_candy keeps sign 1 notes only, and tv_use_candy
        // keeps sign 0 notes only.
        click(detail, R.id.tv_add_candy);
        waitFor(() -> texts(laidOut(rows), R.id.tv_num).equals(Arrays.asList("+50")));
        click(detail, R.id.tv_use_candy);
        waitFor(() -> texts(laidOut(rows), R.id.tv_num).equals(Arrays.asList("-30")));
        assertEquals(Arrays.asList("兑换礼品"), texts(rows, R.id.tv_type));
        synchronized (server) {
            // Ten more income notes make twelve in all, so the 全部 filter fills a first page of 10
            // and a load-more has a second page to fetch.
            for (int i = 0; i < 10; i++) serverList("notes").add(JsonParser.parseString("{uid:'" + me + "',des:'签到',number:'1',sign:1,create_time:'2024-05-01 10:00:00'}"));
        }
        click(detail, R.id.tv_all);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout pull = detail.findViewById(R.id.mRefreshLayout);
        pull.autoLoadMore();
        detail.findViewById(R.id.tv_use_candy).performClick(); // before the reply of page 2 of 全部 is handled
        quiet();
        // The page-2 reply of the old filter is not appended to the new filter's rows.
        assertEquals(Arrays.asList("-30"), texts(laidOut(rows), R.id.tv_num));
        pullsEndOnFailure(pull, "sugar_notes");

        List<String> pages = new ArrayList<>();
        // Each entry starts a web page; the invite page's address ends with the user's own id.
        for (int id : new int[]{R.id.tv_title_right, R.id.tv_to_invite, R.id.ll_change_gift}) {
            click(candy, id);
            pages.add(nextStarted(candy).getStringExtra("intentUrl"));
        }
        String m = server.baseUrl() + "/m/sugar/";
        assertEquals(Arrays.asList(m + "rule", m + "cover/" + me, m + "exchange"), pages);
    }

    @Test
    public void rechargeAndRecords() {
        loginNew();
        // With recharge_rule failing there are no rules, so submitting shows a load-failure toast
        // and the screen stays open.
        CandyAdd failed = whileFailing("recharge_rule", () -> open(CandyAdd.class));
        type(failed, R.id.et_candy_add_num, "500");
        // Reset so toast() reads the toast from this click.
        ShadowToast.reset();
        click(failed, R.id.sb_finish);
        assertEquals("数据加载失败，退出重试", toast());
        assertFalse(failed.isFinishing());
        synchronized (server) {
            JsonArray rules = serverList("recharge_rules");
            // The HXC rule is added only when the seed still has its two rules, so the server
            // never ends up with it twice.
            if (rules.size() == 2) rules.add(JsonParser.parseString("{id:'3',name:'HXC',divisor:'2',sugar_num:'1000',wallet:'hx1wallet'}"));
        }
        Candy candy = open(Candy.class);
        click(candy, R.id.ll_add_candy);
        CandyAdd add = open(CandyAdd.class, nextStarted(candy));
        RecyclerView rules = add.findViewById(R.id.rv_pay);
        waitFor(() -> rules.getAdapter().getItemCount() == 3);
        laidOut(rules);
        assertEquals(Arrays.asList("ETH", "BTC", "HXC"), texts(rules, R.id.tv_name));
        assertEquals("实时价格：2HXC=1000积分", texts(rules, R.id.tv_rate).get(2));
        // The first rule is preselected.
        assertTrue(((RadioButton) rules.getChildAt(0).findViewById(R.id.rb_select)).isChecked());
        assertFalse(((RadioButton) rules.getChildAt(1).findViewById(R.id.rb_select)).isChecked());

        click(add, R.id.sb_finish);
        assertEquals("请输入充值数量", toast());
        type(add, R.id.et_candy_add_num, "500");
        // The pay amount has six decimals; with the HXC rule it is 500 × 2 / 1000 = 1.000000.
        assertEquals("0.050000", text(add, R.id.tv_pay_num));
        rules.getChildAt(2).performClick();
        assertEquals("1.000000", text(add, R.id.tv_pay_num));
        click(add, R.id.tv_copy_address);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hx1wallet", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(add, R.id.tv_title_right);
        // The records intent is taken before submitting, because a successful submit finishes this
        // screen.
        Intent records = nextStarted(add);
        click(add, R.id.sb_finish);
        waitFor(() -> add.isFinishing());
        assertEquals(CandyAddSuccess.class.getName(), nextStarted(add).getComponent().getClassName());

        CandyAddRecord record = open(CandyAddRecord.class, records);
        RecyclerView rv = record.findViewById(R.id.rv_add_record);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        laidOut(rv);
        // The new record starts in the pending state with the entered amount.
        assertEquals(Arrays.asList("待审核"), texts(rv, R.id.tv_add_state));
        assertEquals(Arrays.asList("500"), texts(rv, R.id.tv_add_num));
        pullsEndOnFailure(record.findViewById(R.id.mSmartRefreshLayout), "sugar_rechargelog");
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        CandyAddRecordDetail d = open(CandyAddRecordDetail.class, nextStarted(record));
        // The record keeps the rate it was made with, so the detail again shows 1.000000.
        assertEquals("1.000000", text(d, R.id.tv_pay_num));
        assertEquals(Arrays.asList("待审核"), texts(laidOut(d.findViewById(R.id.rv_step_record)), R.id.tv_des));
    }

    /**
     * Builds the bean with a fixed creation time; an update_time of "0" is what these tests use
     * for a record that has not been processed yet.
     */
    private static CandyAddRecordDetail detail(String rate, String num, String updated) {
        CandyRecordBean bean = new CandyRecordBean();
        bean.setRate(rate);
        bean.setNum(num);
        bean.setCreate_time("2024-06-01 10:00:00");
        bean.setUpdate_time(updated);
        return open(CandyAddRecordDetail.class, new Intent().putExtra(CandyAddRecordDetail.intentCandyDetail, bean));
    }

    @Test
    public void payAmountFromRateAndNumber() {
        // Both "/" and ":" are accepted as the rate's separator: 100 × 2 / 1000 = 0.2 and 1500 × 1
        // / 500 = 3.
        assertEquals("0.200000", text(detail("2/1000", "100", "0"), R.id.tv_pay_num));
        assertEquals("3.000000", text(detail("1:500", "1500", "0"), R.id.tv_pay_num));
    }

    @Test
    public void timelineOneStepThenThree() {
        // With no update there is one pending step, dated by the creation day.
        RecyclerView steps = laidOut(detail("1/10000", "100", "0").findViewById(R.id.rv_step_record));
        assertEquals(Arrays.asList("待审核"), texts(steps, R.id.tv_des));
        assertEquals(Arrays.asList("2024-06-01"), texts(steps, R.id.tv_date));
        // With an update time there are three steps, newest first; the top two carry the update's
        // date. The time column keeps the leading space left after the date is split off at the
        // space.
        steps = laidOut(detail("1/10000", "100", "2024-06-03 09:30:00").findViewById(R.id.rv_step_record));
        assertEquals(Arrays.asList("充值成功", "审核成功待充值", "待审核"), texts(steps, R.id.tv_des));
        assertEquals(Arrays.asList("2024-06-03", "2024-06-03", "2024-06-01"), texts(steps, R.id.tv_date));
        assertEquals(Arrays.asList(" 09:30:00", " 09:30:00", " 10:00:00"), texts(steps, R.id.tv_time));
    }
}

/*
 * Robolectric tests for the news tab, search, the hot navigation screen, the aggregated page and
 * the project screens, each checked against the seed arrays in server.data. Small helpers find and
 * lay out lists, count adapter items and filter seed arrays into sets of titles, so screens are
 * compared as sets where order is not under test and as lists where it is. withAdded grows a
 * server array for one job and takes the items out again in a finally block, so later tests see
 * the seed as it was. Most tests end with pullsEndOnFailure, naming the request the screen uses.
 */
package com.renralix.huoxun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.SearchResult;
import com.renralix.huoxun.ui.main.activity.news.HotNav;
import com.renralix.huoxun.ui.main.activity.news.JuhePage;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.ui.main.activity.news.ProjectDetail;
import com.renralix.huoxun.ui.main.activity.news.ProjectListPage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.Test;

/** Jobs 3 to 7: the news tab, search, HotNav, JuhePage and the projects. */
public class NewsJobsTest extends AppTest {

    /**
     * The list is laid out before it is returned, so row() below can find view holders for visible
     * positions.
     */
    private static RecyclerView list(View root, int id) {
        return laidOut(root.findViewById(id));
    }

    private static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Only finds laid-out positions; for a position with no bound holder the lookup gives null and
     * the itemView access throws.
     */
    private static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Keeps the seed array's order, so callers may index into the result the way the screens index
     * their rows.
     */
    private static List<JsonObject> seed(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray(key)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /**
     * Duplicates and order are dropped on purpose, so a screen's titles can be compared with the
     * seed regardless of sort.
     */
    private static Set<String> titles(List<JsonObject> items) {
        Set<String> out = new HashSet<>();
        for (JsonObject o : items) out.add(o.get("title").getAsString());
        return out;
    }

    /** Adds n items ("#" numbered 0 to n-1) to the server's list while the job runs. */
    private static void withAdded(String key, String item, int n, Runnable job) {
        // The parsed elements are kept so the finally block removes exactly what was added; with n
        // = 13 and "s#" the ids run from s0 to s12.
        List<JsonElement> added = new ArrayList<>();
        synchronized (server) {
            for (int i = 0; i < n; i++) added.add(JsonParser.parseString(item.replace("#", "" + i)));
            for (JsonElement e : added) serverList(key).add(e);
        }
        try {
            job.run();
        } finally {
            synchronized (server) {
                for (JsonElement e : added) serverList(key).remove(e);
            }
        }
    }

    /**
     * Joins the started class name and one extra, for example NewDetail's class name, a space and
     * "3", so one assertion checks both target and argument.
     */
    private static String started(Intent intent, String key) {
        return intent.getComponent().getClassName() + " " + intent.getExtras().get(key);
    }

    @Test
    public void newsTab() {
        MainActivity main = open(MainActivity.class);
        View news = newsTab(main);
        // The first page holds ten articles.
        waitFor(() -> count(news, R.id.rv_list) == 10);
        List<String> first = texts(list(news, R.id.rv_list), R.id.tv_news_title);
        List<JsonObject> all = seed("articles", a -> true);
        SmartRefreshLayout refresh = news.findViewById(R.id.mRefreshLayout);
        refresh.autoLoadMore();
        // One load-more is expected to bring every remaining seed article into the list.
        waitFor(() -> count(news, R.id.rv_list) == all.size());
        RecyclerView rv = list(news, R.id.rv_list);
        List<String> shown = texts(rv, R.id.tv_news_title);
        // Load-more appends after the first page without reordering it.
        assertEquals(first, shown.subList(0, 10));
        assertEquals(titles(all), new HashSet<>(shown));
        // Each article opens by its jump field: an empty jump starts NewDetail with the id under
        // intentNewsId, any other value starts WebViewActivity with that value under intentUrl.
        for (JsonObject a : all) {
            row(rv, shown.indexOf(a.get("title").getAsString())).performClick();
            String jump = a.get("jump").getAsString();
            assertEquals(jump.isEmpty() ? NewDetail.class.getName() + " " + a.get("id").getAsString() : WebViewActivity.class.getName() + " " + jump,
                    started(nextStarted(main), jump.isEmpty() ? "intentNewsId" : "intentUrl"));
        }
        refresh.autoRefresh();
        // A refresh drops the appended pages and shows the same first ten again.
        waitFor(() -> count(news, R.id.rv_list) == 10);
        assertEquals(first, texts(list(news, R.id.rv_list), R.id.tv_news_title));
        pullsEndOnFailure(refresh, "get_heatnews");
        // The two arrays are parallel: entries[i] must open screens[i].
        int[] entries = {R.id.tv_search, R.id.tv_hot_nav, R.id.tv_juhe, R.id.tv_project};
        Class<?>[] screens = {SearchResult.class, HotNav.class, JuhePage.class, ProjectListPage.class};
        for (int i = 0; i < entries.length; i++) {
            news.findViewById(entries[i]).performClick();
            // Idling the main looper runs whatever the click posted, so the started activity is
            // recorded before nextStarted reads it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        news.findViewById(R.id.tv_fast_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The quick-news entry starts no activity; it switches the main pager to page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    /** Robolectric's getCurrentFocus() answers only what it was told: tell it the window's focus. */
    private static SearchResult searchScreen() {
        SearchResult s = open(SearchResult.class);
        shadowOf(s).setCurrentFocus(s.getWindow().getDecorView().findFocus());
        return s;
    }

    @Test
    public void search() {
        SearchResult s = searchScreen();
        // The results must be exactly the seed articles whose title contains the word.
        type(s, R.id.et_search, "区块链");
        click(s, R.id.tv_serach);
        waitFor(() -> count(root(s), R.id.mRecyclerView) > 0);
        assertEquals(titles(seed("articles", a -> a.get("title").getAsString().contains("区块链"))),
                new HashSet<>(texts(list(root(s), R.id.mRecyclerView), R.id.tv_news_title)));
        // Each tag gets a fresh screen: tapping it copies the tag's word into the search box and
        // runs the search, and the clear icon then empties the box.
        for (int tag : new int[]{R.id.tv_tag1, R.id.tv_tag2}) {
            SearchResult t = searchScreen();
            String word = text(t, tag);
            click(t, tag);
            waitFor(() -> count(root(t), R.id.mRecyclerView) > 0);
            assertEquals(word, text(t, R.id.et_search));
            assertEquals(titles(seed("articles", a -> a.get("title").getAsString().contains(word))),
                    new HashSet<>(texts(list(root(t), R.id.mRecyclerView), R.id.tv_news_title)));
            assertTrue(t.findViewById(R.id.iv_search_clear).isShown());
            click(t, R.id.iv_search_clear);
            assertEquals("", text(t, R.id.et_search));
        }

        // A new search after one that reached its end pages again: 13 results each, 10 then 3.
        withAdded("articles", "{id:'s#',title:'盘点第#期',jump:'',tags:[],create_time:'2024-01-01 10:00:00'}", 13, () -> {
            // The expected counts of 10 and 13 rely on only the added titles containing either
            // search word.
            SearchResult p = searchScreen();
            SmartRefreshLayout refresh = p.findViewById(R.id.swip_root);
            for (String word : new String[]{"盘点第", "盘点"}) {
                type(p, R.id.et_search, word);
                click(p, R.id.tv_serach);
                waitFor(() -> count(root(p), R.id.mRecyclerView) == 10);
                refresh.autoLoadMore();
                waitFor(() -> count(root(p), R.id.mRecyclerView) == 13);
                // This third load-more is past the end; quiet lets it settle before the next word
                // searches from the first page again.
                refresh.autoLoadMore();
                quiet();
            }
            pullsEndOnFailure(refresh, "hot_list");
            // A new search sent while a load-more of the old one is on its way shows the new results alone.
            click(p, R.id.tv_serach);
            waitFor(() -> count(root(p), R.id.mRecyclerView) == 10);
            refresh.autoLoadMore();
            type(p, R.id.et_search, "区块链");
            p.findViewById(R.id.tv_serach).performClick(); // before the load-more's reply is handled
            quiet();
            // None of the load-more's rows may be appended to the new results.
            assertEquals(titles(seed("articles", a -> a.get("title").getAsString().contains("区块链"))),
                    new HashSet<>(texts(list(root(p), R.id.mRecyclerView), R.id.tv_news_title)));
        });
    }

    @Test
    public void hotNav() {
        HotNav h = open(HotNav.class);
        JsonArray nav = server.data.getAsJsonArray("hot_nav");
        waitFor(() -> count(root(h), R.id.rv_tags) == nav.size() && count(root(h), R.id.rv_content) > 0);
        // The selected tag is drawn white; row 0 starts selected.
        int white = h.getResources().getColor(R.color.common_white);
        RecyclerView tags = list(root(h), R.id.rv_tags);
        assertEquals(titles(seed("hot_nav", n -> true)), new HashSet<>(texts(tags, R.id.tv_tag)));
        assertEquals(white, ((TextView) row(tags, 0).findViewById(R.id.tv_tag)).getCurrentTextColor());
        row(tags, 1).performClick();
        String rel = nav.get(1).getAsJsonObject().get("rel").getAsString();
        // Matching the tag array's JSON text with the quotes included means rel "x" matches ["x"]
        // but not ["xy"].
        Set<String> tagged = titles(seed("articles", a -> a.getAsJsonArray("tags").toString().contains("\"" + rel + "\"")));
        waitFor(() -> count(root(h), R.id.rv_content) == tagged.size());
        assertEquals(tagged, new HashSet<>(texts(list(root(h), R.id.rv_content), R.id.tv_news_title)));
        // The list is fetched again because the tap rebinds the rows: the white colour must now
        // move from row 0 to row 1.
        tags = list(root(h), R.id.rv_tags);
        assertNotEquals(white, ((TextView) row(tags, 0).findViewById(R.id.tv_tag)).getCurrentTextColor());
        assertEquals(white, ((TextView) row(tags, 1).findViewById(R.id.tv_tag)).getCurrentTextColor());
        pullsEndOnFailure(h.findViewById(R.id.mSmartRefreshLayout), "hot_list");
    }

    @Test
    public void juhe() {
        JuhePage j = open(JuhePage.class);
        List<JsonObject> items = seed("juhe", o -> true);
        // Every aggregated item arrives in the first load.
        waitFor(() -> count(root(j), R.id.rv_content) == items.size());
        RecyclerView rv = list(root(j), R.id.rv_content);
        assertEquals(titles(items), new HashSet<>(texts(rv, R.id.tv_news_title)));
        row(rv, 1).performClick();
        // Rows open their url field in the web view.
        assertEquals(WebViewActivity.class.getName() + " " + items.get(1).get("url").getAsString(), started(nextStarted(j), "intentUrl"));

        // Past the end, then more items at the server: a pull-down refresh lets load-more run again.
        SmartRefreshLayout refresh = j.findViewById(R.id.mSmartRefreshLayout);
        refresh.autoLoadMore();
        quiet();
        withAdded("juhe", "{id:'j#',title:'聚合#',name:'聚合',view:'1',url:'/m/news/1'}", 10, () -> {
            refresh.autoRefresh();
            // After the refresh the first page shows the 10 added items, and the next load-more
            // brings the count to every item.
            waitFor(() -> count(root(j), R.id.rv_content) == 10);
            refresh.autoLoadMore();
            waitFor(() -> count(root(j), R.id.rv_content) == items.size() + 10);
        });
        pullsEndOnFailure(refresh, "juhe");
    }

    @Test
    public void projects() {
        // The arrows over a strip that has no cards yet scroll nothing.
        ProjectListPage empty = whileFailing("project_list", () -> open(ProjectListPage.class));
        // The screen was opened while project_list fails, so both strips are empty and the arrow
        // taps must not throw.
        click(empty, R.id.iv_left);
        click(empty, R.id.iv_right);
        pullsEndOnFailure(empty.findViewById(R.id.mSmartRefreshLayout), "project_list");

        ProjectListPage p = open(ProjectListPage.class);
        List<JsonObject> pr = seed("projects", o -> true);
        // The header shows the number of projects, compared as text against the seed size.
        waitFor(() -> text(p, R.id.tv_pro_num).equals("" + pr.size()));
        // The card strip (rv_tags) and the row list (rv_content) each show every project.
        RecyclerView cards = list(root(p), R.id.rv_tags), rows = list(root(p), R.id.rv_content);
        assertEquals(titles(pr), new HashSet<>(texts(cards, R.id.tv_pro_title)));
        assertEquals(titles(pr), new HashSet<>(texts(rows, R.id.tv_title)));
        String detail = ProjectDetail.class.getName() + " ";
        row(cards, 0).performClick();
        // The id extra is compared through its string form, so an int extra reads the same as the
        // seed's number.
        assertEquals(detail + pr.get(0).get("id").getAsInt(), started(nextStarted(p), "intentId"));
        row(rows, 1).performClick();
        Intent open = nextStarted(p);
        assertEquals(detail + pr.get(1).get("id").getAsInt(), started(open, "intentId"));
        // The white-book button inside a row starts the web view with the project's ppt address
        // instead of the detail screen.
        row(rows, 1).findViewById(R.id.tv_white_book).performClick();
        assertEquals(WebViewActivity.class.getName() + " " + pr.get(1).get("ppt").getAsString(), started(nextStarted(p), "intentUrl"));
        // The detail screen is opened with the very intent the row tap produced, so it reads the
        // id from the extra the list put there.
        ProjectDetail d = open(ProjectDetail.class, open);
        waitFor(() -> text(d, R.id.tv_title1).equals(pr.get(1).get("title").getAsString()));
        assertEquals(pr.get(1).get("symbol").getAsString(), text(d, R.id.tv_title2));
        assertEquals(pr.get(1).getAsJsonObject("price").get("price_cny").getAsString(), text(d, R.id.tv_price_cny));
    }
}

/*
 * Exercises the article screen NewDetail and the writer page WriterPage against the server's
 * article data. article opens NewDetail for an id and waits until getNewsDetailSuccess is set and
 * both the comment and related-news lists have rows. The first test covers the shown fields,
 * commenting, praise, collect, comment agree, a failing comment load-more, follow toggling,
 * sharing and the writer link. The second checks the writer page's counts and that a follow made
 * there shows back on an article screen that was paused and resumed.
 */
package com.renralix.huoxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.JsonElement;
import com.renralix.huoxun.model.NewsDetailBean;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.ui.main.activity.news.WriterPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ArticleJobsTest extends AppTest {

    static NewDetail article(String id) {
        NewDetail d = open(NewDetail.class, new Intent().putExtra(NewDetail.intentNewsId, id));
        waitFor(() -> d.getNewsDetailSuccess && rows(d, R.id.rv_comments) > 0 && rows(d, R.id.rv_relative_news) > 0);
        return d;
    }

    /**
     * laidOut measures and lays the list at 1080x4000 before its count is read. Because of this,
     * later findViewHolderForAdapterPosition calls on the same list find rows.
     */
    static int rows(Activity a, int id) {
        return laidOut(a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Reads the resource id Robolectric recorded for the ImageView's drawable, so icon states are
     * compared as R.mipmap ids.
     */
    static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void articleShowsAndActs() {
        // The actions below run as a newly created, logged-in user.
        loginNew();
        NewDetail d = article("1");
        assertEquals("区块链技术如何改变供应链管理", text(d, R.id.tv_news_title));
        assertEquals("链闻研究院", text(d, R.id.tv_source));
        assertEquals("链闻研究院", text(d, R.id.tv_writer_name));
        synchronized (server) {
            // The read count must match the first server article's view field, read under the
            // server lock.
            assertEquals(serverList("articles").get(0).getAsJsonObject().get("view").getAsString(), text(d, R.id.tv_read_count));
        }
        // The body goes into the WebView through loadDataWithBaseURL, whose last data the shadow
        // keeps.
        assertTrue(shadowOf((android.webkit.WebView) d.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("共享账本"));
        assertTrue(texts(d.findViewById(R.id.rv_relative_news), R.id.tv_news_title).contains("跨链桥安全事件复盘"));
        assertTrue(texts(d.findViewById(R.id.rv_comments), R.id.tv_comment).contains("期待更多案例。"));

        click(d, R.id.tv_commit_comment);
        // An empty comment is refused on the device, with no request.
        assertEquals("请输入评论内容", toast());
        // nanoTime makes the text unique, so the check cannot match a comment from an earlier run.
        String mine = "评论" + System.nanoTime();
        type(d, R.id.et_comment, mine);
        click(d, R.id.tv_commit_comment);
        // The new comment must come back at position 0 of the reloaded list.
        waitFor(() -> rows(d, R.id.rv_comments) > 0 && texts(d.findViewById(R.id.rv_comments), R.id.tv_comment).get(0).equals(mine));

        // Before the tap the icon is zan_cur. After it the icon is zan and the count rises by one,
        // so for example 12 becomes 13.
        int praise = Integer.parseInt(text(d, R.id.tv_praise_count));
        assertEquals(R.mipmap.zan_cur, icon(d, R.id.iv_praise_news));
        click(d, R.id.ll_praise);
        waitFor(() -> icon(d, R.id.iv_praise_news) == R.mipmap.zan);
        assertEquals("" + (praise + 1), text(d, R.id.tv_praise_count));
        assertEquals(R.mipmap.collection, icon(d, R.id.iv_collect));
        click(d, R.id.iv_collect);
        waitFor(() -> icon(d, R.id.iv_collect) == R.mipmap.collection_cur);

        RecyclerView rv = laidOut(d.findViewById(R.id.rv_comments));
        // Agreeing with the first row, the comment just posted, must take its count to 1.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_agree).performClick();
        waitFor(() -> rows(d, R.id.rv_comments) > 0 && texts(rv, R.id.tv_agree_num).get(0).equals("1"));

        // A load-more of the comments that fails ends, so the next one starts.
        com.scwang.smartrefresh.layout.SmartRefreshLayout comments = d.findViewById(R.id.mSmartRefreshLayoutComments);
        whileFailing("comment_list", comments::autoLoadMore);
        // autoLoadMore returns true only when a new load-more can start, which needs the failed
        // one to have ended.
        assertTrue(comments.autoLoadMore());
        quiet();

        click(d, R.id.tv_focus_writer);
        waitFor(() -> text(d, R.id.tv_focus_writer).equals("已关注"));
        click(d, R.id.tv_focus_writer);
        waitFor(() -> text(d, R.id.tv_focus_writer).equals("关注"));

        // lastShare is static, so it is cleared first and the wait then sees only this share.
        OnekeyShare.lastShare = null;
        click(d, R.id.iv_share);
        waitFor(() -> OnekeyShare.lastShare != null);
        OnekeyShare s = OnekeyShare.lastShare;
        // Title, text, image and link are joined with | in one comparison. The image and link are
        // both built on server.baseUrl().
        assertEquals("区块链技术如何改变供应链管理|从溯源到结算，区块链技术正在进入供应链。|" + server.baseUrl() + "/img/a1.png|" + server.baseUrl() + "/m/news/1",
                s.title + "|" + s.text + "|" + s.imageUrl + "|" + s.url);

        click(d, R.id.iv_writer_head);
        Intent w = nextStarted(d);
        assertEquals(WriterPage.class.getName(), w.getComponent().getClassName());
        // The writer is passed as a serializable UserBean extra, and its id is 1.
        assertEquals("1", ((NewsDetailBean.UserBean) w.getSerializableExtra(WriterPage.intentWriter)).getId());
    }

    @Test
    public void writerPageCountsAndFollow() {
        loginNew();
        // Kept as a controller so the article screen can be paused and resumed around the writer
        // page, as when leaving it and coming back.
        ActivityController<NewDetail> shown = Robolectric.buildActivity(NewDetail.class, new Intent().putExtra(NewDetail.intentNewsId, "1")).setup();
        NewDetail d = shown.get();
        waitFor(() -> d.getNewsDetailSuccess);
        click(d, R.id.iv_writer_head);
        shown.pause();
        WriterPage w = open(WriterPage.class, nextStarted(d));
        waitFor(() -> !text(w, R.id.tv_user_name).isEmpty() && rows(w, R.id.rv_content) > 0);
        // Fans are counted as users whose att array, as JSON text, contains the quoted id "1". The
        // count is computed before the follow below adds one.
        int fans = 0;
        synchronized (server) {
            for (JsonElement u : serverList("users")) if (String.valueOf(u.getAsJsonObject().get("att")).contains("\"1\"")) fans++;
        }
        assertEquals("链闻研究院", text(w, R.id.tv_user_name));
        assertEquals("4", text(w, R.id.tv_article_num));
        assertEquals("0", text(w, R.id.tv_attention_num));
        assertEquals("" + fans, text(w, R.id.tv_fans_num));
        assertTrue(texts(w.findViewById(R.id.rv_content), R.id.tv_news_title).contains("专访：一位开发者的十年区块链之路"));
        assertEquals(4, rows(w, R.id.rv_content));

        // Following from the title bar flips its text and raises the fans count by one.
        click(w, R.id.tv_title_right);
        waitFor(() -> text(w, R.id.tv_title_right).equals("取消关注"));
        assertEquals("" + (fans + 1), text(w, R.id.tv_fans_num));
        // The writer page's list pulls through hot_list, and each failed pull must end.
        pullsEndOnFailure(w.findViewById(R.id.mSmartRefreshLayout), "hot_list");
        // Back on the article, its button shows the follow made on the writer's page, and still
        // does after another writer's article was opened from it.
        shown.resume();
        // Resuming the article must refresh its follow button from the follow made elsewhere.
        assertEquals("已关注", text(d, R.id.tv_focus_writer));
        shown.pause();
        // Article 3's writer is not followed, so its button reads 关注.
        NewDetail other = open(NewDetail.class, new Intent().putExtra(NewDetail.intentNewsId, "3"));
        waitFor(() -> other.getNewsDetailSuccess);
        assertEquals("关注", text(other, R.id.tv_focus_writer));
        shown.resume();
        assertEquals("已关注", text(d, R.id.tv_focus_writer));
        // Unfollowing restores the fans count measured at the start.
        click(w, R.id.tv_title_right);
        waitFor(() -> text(w, R.id.tv_title_right).equals("关注"));
        assertEquals("" + fans, text(w, R.id.tv_fans_num));
    }
}

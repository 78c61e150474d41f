/*
 * Robolectric tests for screens backed by web content and for push handling. They check the URL
 * the market tab's web view loads, WebViewActivity's title and URL, and its WeChat share of a
 * screenshot after a confirmation dialog. They decode the ShareActivity poster's QR code with
 * ZXing, and send the JPush notification-opened broadcast to see which activity it starts. The
 * share test resets the static OnekeyShare.lastShare and then waits for it to be set.
 */
package com.renralix.huoxun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.ShareActivity;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;
import com.renralix.huoxun.ui.main.fragment.HomeMarketFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class PagesJobsTest extends AppTest {

    @Test
    public void marketTabLoadsTheMarketPage() {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        WebView market = null;
        // market stays null if no HomeMarketFragment is attached, and the shadowOf call below then
        // fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeMarketFragment) market = f.getView().findViewById(R.id.mWebView);
        assertEquals(server.baseUrl() + "/m/market?app=yes", shadowOf(market).getLastLoadedUrl());
    }

    @Test
    public void webPageLoadsUnderItsTitleAndSharesItsScreenshot() {
        String url = server.baseUrl() + "/m/about?app=yes";
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra(WebViewActivity.intentUrl, url).putExtra(WebViewActivity.intentTitle, "关于我们"));
        assertEquals("关于我们", text(web, R.id.tv_title_center));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
        click(web, R.id.iv_wechat);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        // Cleared first so the wait below sees this share and not one left by an earlier test.
        OnekeyShare.lastShare = null;
        // In this dialog it is the negative button that goes on to share.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> OnekeyShare.lastShare != null);
        assertEquals(Wechat.NAME, OnekeyShare.lastShare.platform);
        // A non-empty file shows a screenshot was actually written.
        assertTrue(new File(OnekeyShare.lastShare.imagePath).length() > 0);
    }

    @Test
    public void flashPosterShowsTheItemAndTheQrCodeOfItsAddress() throws Exception {
        ShareActivity share = open(ShareActivity.class, new Intent().putExtra(ShareActivity.intentId, "102"));
        ImageView code = share.findViewById(R.id.iv_share_code);
        // The QR bitmap is set asynchronously, so the test waits until the image holds a
        // BitmapDrawable.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        assertEquals("【行情】BTC 短时上涨 1%，报 450000 元。", text(share, R.id.tv_content));
        assertEquals("2024-05-12 08:30:00", text(share, R.id.tv_time));
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels feed an RGBLuminanceSource, which HybridBinarizer turns into
        // the binary image that QRCodeReader decodes; the text must be the share address for id
        // 102.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        assertEquals(server.baseUrl() + "/m/lives/share/102", new QRCodeReader().decode(bits).getText());
    }

    /**
     * Idling the main looper lets the receiver handle the broadcast before the next started
     * activity is read; the result is null when nothing was started.
     */
    static Intent openedBy(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushOpensTheArticleOrThePage() {
        Intent news = openedBy("{\"new_id\":\"3\"}");
        assertEquals(NewDetail.class.getName(), news.getComponent().getClassName());
        assertEquals("3", news.getStringExtra(NewDetail.intentNewsId));
        Intent page = openedBy("{\"url\":\"" + server.baseUrl() + "/m/about\"}");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("详情", page.getStringExtra(WebViewActivity.intentTitle));
        assertEquals(server.baseUrl() + "/m/about", page.getStringExtra(WebViewActivity.intentUrl));
        // An extra that is not JSON starts nothing.
        assertNull(openedBy("no json"));
    }
}

/*
 * Checks the launch path and the update check. start runs Splash for two seconds of looper time,
 * asserts it started MainActivity and finished, and opens that intent. The tests then switch tabs,
 * press back to exit, and change the server's version record to see when the update dialog
 * appears.
 */
package com.renralix.huoxun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.Splash;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1 and 2: the start and the update check at start. */
public class StartJobTest extends AppTest {

    private static MainActivity start() {
        Splash splash = open(Splash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return open(MainActivity.class, next);
    }

    @Test
    public void startTabsAndDoubleBack() {
        MainActivity main = start();
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("新闻", "快讯", "行情", "我的"), texts(tabs, 0));
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Out-of-order tab clicks check that each tab moves the pager to its own index and marks
        // that fragment visible.
        for (int i : new int[]{2, 0, 3, 1}) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getUserVisibleHint());
        }
        // The first back arms exit; after 2.1 s it has lapsed, so the second press only re-arms
        // and the third, inside the window, finishes.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        start();
        // With the seeded version no update dialog appears.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A deep copy of the seeded version is put back in finally, so later tests see the
        // original record even if an assertion fails.
        JsonObject seeded = server.data.getAsJsonObject("version").deepCopy();
        try {
            synchronized (server) {
                // Version 2 named 2.0 is newer, so the next start shows a dialog titled with that
                // name and carrying the seeded intro as its message.
                server.data.getAsJsonObject("version").addProperty("version", 2);
                server.data.getAsJsonObject("version").addProperty("version_name", "2.0");
            }
            start();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("是否升级到2.0版本？", shadowOf(dialog).getTitle().toString());
            assertEquals(seeded.get("intro").getAsString(), shadowOf(dialog).getMessage().toString());
        } finally {
            synchronized (server) {
                server.data.add("version", seeded);
            }
        }
    }
}

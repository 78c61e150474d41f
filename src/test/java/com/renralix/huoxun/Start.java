/*
 * Runs the app's launch path under Robolectric and prints what is shown, with no assertions. It
 * starts ApiServer, runs Splash for two seconds of looper time, opens the MainActivity intent
 * Splash started, polls until news titles appear, then prints the screen name, the tab labels and
 * the titles.
 */
package com.renralix.huoxun;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.Splash;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.ApiServer;

/** The start command: Splash, then MainActivity, against the stand-in API server; prints what is shown. */
@RunWith(AppRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("API server (stand-in): " + ApiServer.start().baseUrl());
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Idling two seconds of main-looper time lets Splash's delayed start of MainActivity fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> titles = new ArrayList<>();
        // Polls up to 100 times 50 ms apart, about 5 s, because titles arrive from network
        // replies; the loop stops at the first pass that finds any.
        for (int i = 0; i < 100 && titles.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            texts(main.getWindow().getDecorView(), R.id.tv_news_title, titles);
        }
        List<String> tabs = new ArrayList<>();
        texts(main.findViewById(R.id.tab_layout), 0, tabs);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Tabs: " + String.join(" ", tabs));
        System.out.println("News:");
        for (String title : titles) System.out.println("  " + title);
    }

    /**
     * Depth-first collection of visible TextViews' text, where id 0 takes every visible TextView;
     * hidden or non-matching TextViews are skipped and only ViewGroups are descended.
     */
    static void texts(View view, int id, List<String> out) {
        if (view instanceof TextView && (id == 0 || view.getId() == id) && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), id, out);
        }
    }
}

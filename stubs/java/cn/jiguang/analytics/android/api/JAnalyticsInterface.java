// Stand-in for the JAnalytics SDK: keeps the pages started and ended, and sends nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JAnalyticsInterface {
    public static final List<String> pagesStarted = new ArrayList<>();
    public static final List<String> pagesEnded = new ArrayList<>();

    public static void onPageStart(Context context, String pageName) {
        pagesStarted.add(pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        pagesEnded.add(pageName);
    }
}

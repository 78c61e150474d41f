// Stand-in for the xlibs library: the list of open activities.
package com.laker.xlibs.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class XActivityStack {

    private static final XActivityStack instance = new XActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private Context appContext;

    public static XActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
        appContext = activity.getApplicationContext();
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public Context getAppContext() {
        return appContext;
    }

    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}

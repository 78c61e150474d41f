// Stand-in for the xlibs library: true when back is pressed a second time within 2 s.
package com.laker.xlibs.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;

public class DoubleExitUtil {

    private long lastPress;

    public DoubleExitUtil(Activity activity) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long now = SystemClock.uptimeMillis();
        boolean second = lastPress != 0 && now - lastPress < 2000;
        lastPress = second ? 0 : now;
        return second;
    }
}

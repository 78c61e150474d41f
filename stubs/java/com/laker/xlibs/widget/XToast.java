// Stand-in for the xlibs library: short toasts.
package com.laker.xlibs.widget;

import android.widget.Toast;

import com.laker.xlibs.common.XActivityStack;

public class XToast {

    public static void normal(String message) {
        Toast.makeText(XActivityStack.getInstance().getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for the xlibs library: app info.
package com.laker.xlibs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class XAppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

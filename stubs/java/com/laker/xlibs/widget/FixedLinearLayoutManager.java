// Stand-in for the xlibs library: a vertical LinearLayoutManager.
package com.laker.xlibs.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class FixedLinearLayoutManager extends LinearLayoutManager {

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }
}

// Stand-in for the xlibs library: a plain Button.
package com.laker.xlibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class XStateButton extends Button {

    public XStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Builds a title-less dialog whose only content is a centered text view, and a tap on that text
 * calls the listener.
 */
package com.renralix.huoxun.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 删除确认框：点击文字即确认，由调用方在 onDel 中关闭
 */
public class DialogDel extends Dialog {

    public DialogDel(Activity activity, String text, final OnDelListener listener) {
        super(activity);
        // Window features must be requested before content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 20 dp to pixels, for example 60 at a density of 3. The cast drops any fraction.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        TextView tv_del = new TextView(activity);
        tv_del.setText(text);
        tv_del.setGravity(Gravity.CENTER);
        tv_del.setPadding(padding, padding, padding, padding);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called unchecked, so listener must be non-null.
                listener.onDel();
            }
        });
        setContentView(tv_del);
    }

    public interface OnDelListener {
        void onDel();
    }
}

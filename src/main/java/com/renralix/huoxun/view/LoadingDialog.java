/*
 * Shows a title-less dialog with a progress spinner beside a message line, which setMessage can
 * change after construction.
 */
package com.renralix.huoxun.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：一个转圈和一行提示文字
 */
public class LoadingDialog extends Dialog {

    private TextView tv_message;

    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        // LinearLayout's default horizontal orientation puts the spinner and the text side by
        // side.
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        tv_message = new TextView(activity);
        // Only left padding is set, which separates the text from the spinner.
        tv_message.setPadding(padding, 0, 0, 0);
        layout.addView(tv_message);
        setContentView(layout);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }
}

/*
 * Shows a full-width popup holding one centered text, such as a count, and reports a tap on it as
 * OPTION_1 to the listener given through setListener.
 */
package com.renralix.huoxun.view.popupview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 新消息条数提示，点击回调 OPTION_1
 */
public class RefreshCountPopupWindow extends PopupWindow {

    /**
     * Stays null until setListener is called, so a tap before then throws a NullPointerException.
     */
    private MoreOptionPopListener listener;

    public RefreshCountPopupWindow(Activity activity, String text) {
        super(activity);
        // Converts 10 dp to pixels using the screen density, truncated to an int.
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        TextView tv_count = new TextView(activity);
        tv_count.setText(text);
        tv_count.setGravity(Gravity.CENTER);
        tv_count.setPadding(padding, padding, padding, padding);
        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(MoreOptionPopListener.Option.OPTION_1);
            }
        });
        setContentView(tv_count);
        // The popup spans the full width and is only as tall as the text needs.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(MoreOptionPopListener listener) {
        this.listener = listener;
    }

    public interface MoreOptionPopListener {
        enum Option {
            /**
             * This is the only option, so the listener receives it on every tap.
             */
            OPTION_1
        }

        void click(Option option);
    }
}

/*
 * startCountDown replaces any running timer and writes the remaining whole seconds once per
 * second. At the end it writes the retry text and then calls the listener.
 */
package com.renralix.huoxun.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码按钮：倒计时期间显示剩余秒数，结束时回调 OnCountDownListener
 */
public class CountDownTimerView extends TextView {

    private CountDownTimer timer;

    private OnCountDownListener listener;

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void startCountDown(long millis) {
        if (timer != null) {
            // Cancelling the old timer keeps two timers from writing to the same text.
            timer.cancel();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4990 ms left shows "5s" and 1 ms shows "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText("重新获取");
                // There is no null check, so setOnCountDownListener must be called before a
                // countdown finishes.
                listener.onCountDownFinishState();
            }
        };
        timer.start();
    }

    public interface OnCountDownListener {
        boolean onCountDownFinishState();
    }
}

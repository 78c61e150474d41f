/*
 * Runs an endless loop on the IntentService worker thread. Each pass sleeps for the static
 * interval `second` and then sends a REFRESH_NEW_DATA broadcast through LocalBroadcastManager, so
 * receivers in the same process get a periodic refresh signal. startWork starts the service with
 * an intent that has no action. onHandleIntent only checks that the intent is non-null, and its
 * loop has no exit, so later start requests wait in the queue behind the first one.
 */
package com.renralix.huoxun.app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 后台工作的service
 *
 */
public class BackWorkService extends IntentService {

    private static final String ACTION_FOO = "com.renralix.huoxun.action.FOO";
    private static final String ACTION_BAZ = "com.renralix.huoxun.action.BAZ";

    private static final String EXTRA_PARAM1 = "com.renralix.huoxun.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.renralix.huoxun.extra.PARAM2";

    //默认的间隔是30秒
    public static int second = 30;

    /**
     * The name passed to super names the worker thread that IntentService creates to run
     * onHandleIntent.
     */
    public BackWorkService() {
        super("BackWorkService");
    }

    /**
     * Starts this service, which periodically broadcasts a data refresh.
     *
     * @see IntentService
     */
    public static void startWork(Context context) {
        Intent intent = new Intent(context, BackWorkService.class);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // keeps broadcasting even after an interruption
            while (true) {
                try {
                    while (true) {
                        // `second` is read again before every sleep, so a new value takes effect
                        // from the next cycle. For example, the default 30 gives 30 * 1000 = 30000
                        // ms.
                        Thread.sleep(second * 1000);
                        Intent i = new Intent(IntentAction.REFRESH_NEW_DATA);
                        LocalBroadcastManager.getInstance(BackWorkService.this).sendBroadcast(i);
                    }
                } catch (InterruptedException e) {
                    // After the trace is printed, control falls back to the outer loop, which
                    // starts a fresh sleep instead of leaving the method.
                    e.printStackTrace();
                }
            }
        }
    }


}

/*
 * Receives push SDK broadcasts and branches on the intent action. Registration, custom messages,
 * received notifications, rich-push callbacks and connection changes are only logged, while an
 * opened notification starts a screen picked from its extra JSON, with a news id taking precedence
 * over a URL. Any exception inside onReceive is caught and logged, so one bad broadcast does not
 * escape the receiver. printBundle turns every extra into text for the first log line.
 */
package com.renralix.huoxun.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.utils.log.XLog;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCustomJpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The full extras dump is built before dispatch, for every action.
            XLog.d(TAG + "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                XLog.d(TAG + "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                XLog.d(TAG + "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                XLog.d(TAG + "[MyReceiver] 接收到推送下来的通知");
                // The notification id is read with getInt, matching how printBundle reads that
                // key.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                XLog.d(TAG + "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                XLog.d(TAG + "[MyReceiver] 用户点击打开了通知");
                // Starts as an empty Intent and is replaced by the chosen target below; extras are
                // gathered separately and attached after that choice.
                Intent i = new Intent();
                Bundle extras = new Bundle();

                // Malformed EXTRA JSON throws JSONException here, which the outer catch logs, and
                // no screen opens.
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                String newId = null;// 新闻Id
                if (json.has("new_id")) newId = json.getString("new_id");
                String url = null;// 网页地址
                if (json.has("url")) url = json.getString("url");
                // Example: {"new_id":"12","url":"page"} opens NewDetail with id 12 and ignores
                // url; only an empty or missing new_id falls through to the web page, which gets a
                // fixed title.
                if (StringUtil.isNotEmpty(newId)) {
                    extras.putString(NewDetail.intentNewsId, newId);
                    i = new Intent(context, NewDetail.class);
                } else if (StringUtil.isNotEmpty(url)) {
                    i = new Intent(context, WebViewActivity.class);
                    extras.putString(WebViewActivity.intentUrl, url);
                    extras.putString(WebViewActivity.intentTitle, "详情");
                }
                // A receiver's Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
                // start one; CLEAR_TOP drops any activities above an existing instance of the
                // target.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtras(extras);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                XLog.d(TAG + "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                XLog.w(TAG + "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                XLog.d(TAG + "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            XLog.e(TAG + "[MyReceiver] " + e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key adds one line that starts with a newline; the notification id and connection
        // flag are typed extras, so they are read with getInt and getBoolean instead of getString.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing to the dump and only logs a note.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    XLog.i(TAG + "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // Every key of the EXTRA JSON gets its own line; for example {"new_id":"7"}
                    // adds key:cn.jpush.android.EXTRA, value: [new_id - 7].
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure here is logged, and the remaining keys are still printed.
                    XLog.e(TAG + "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}

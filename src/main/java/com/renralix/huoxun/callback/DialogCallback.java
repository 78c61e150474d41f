/*
 * Extends JsonCallback with a LoadingDialog that opens when a request starts and closes when it
 * finishes; when the Activity is null no dialog is made, and both hooks skip it.
 */
package com.renralix.huoxun.callback;

import android.app.Activity;

import com.laker.xlibs.utils.log.XLog;
import com.lzy.okgo.request.base.Request;
import com.renralix.huoxun.view.LoadingDialog;

import okhttp3.Response;

public abstract class DialogCallback<T> extends JsonCallback<T> {
    private LoadingDialog dialog;

    private void initDialog(Activity activity) {
        initDialog(activity, "加载中。。。");
    }

    private void initDialog(Activity activity, String msg) {
        dialog = new LoadingDialog(activity);
        // Tapping outside can close the dialog on its own, which is why onFinish checks isShowing
        // before dismissing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(msg);
    }

    public DialogCallback(Activity activity) {
        if (activity != null) {
            initDialog(activity);
        }
        // finishActivity is an inherited field; the one-argument form always sets it to false.
        finishActivity = false;
    }

    public DialogCallback(Activity activity, boolean finishActivity) {
        if (activity != null) {
            initDialog(activity);
        }
        this.finishActivity = finishActivity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        XLog.e("http request : " + request.getUrl() + "?" + request.getParams());
        // The isShowing check keeps a second show call from running when the dialog is already up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return super.convertResponse(response);
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

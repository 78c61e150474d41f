// Stand-in for update_app's UpdateAppManager: fetches the update URL, tells the callback whether there is a new version, and shows its name and log in a dialog.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback httpCallback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (RuntimeException e) {
                    // A reply that cannot be parsed ends the check as one without a new version.
                    bean = null;
                }
                if (bean != null && bean.isUpdate()) {
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
                callback.onAfter();
            }

            @Override
            public void onError(String error) {
                callback.noNewApp();
                callback.onAfter();
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, new HashMap<String, String>(), httpCallback);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, new HashMap<String, String>(), httpCallback);
        }
    }

    /**
     * The update button opens the APK's address in the browser.
     */
    public void showDialogFragment() {
        // The update_app library downloads the APK inside the app and shows the progress; this
        // stub leaves the download to the browser.
        final Activity activity = builder.activity;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateApp.getApkFileUrl())));
                    }
                });
        if (!updateApp.isConstraint()) dialog.setNegativeButton("暂不升级", null);
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        /**
         * These three settings are ignored here; in update_app they offer an ignore-this-version
         * choice, hide the dialog while downloading and set the dialog's theme color.
         */
        public Builder showIgnoreVersion() {
            return this;
        }

        public Builder hideDialogOnDownloading(boolean hide) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}

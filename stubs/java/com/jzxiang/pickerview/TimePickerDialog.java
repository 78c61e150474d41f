// Stand-in for jzxiang pickerview's TimePickerDialog: the framework's DatePickerDialog picks a day, whose start in millis goes to the callback.
package com.jzxiang.pickerview;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog {
    private final OnDateSetListener callBack;

    private TimePickerDialog(OnDateSetListener callBack) {
        this.callBack = callBack;
    }

    public void showWithTile(Activity activity, String title) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (callBack != null) callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }

    public static class Builder {
        private OnDateSetListener callBack;

        /**
         * The type is ignored here, unlike the library, where it picks which wheels appear; only a
         * day is picked, so the time of day is always local midnight.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public TimePickerDialog build() {
            return new TimePickerDialog(callBack);
        }
    }
}

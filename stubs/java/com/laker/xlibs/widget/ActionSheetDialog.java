// Stand-in for the xlibs library: a bottom dialog listing items; the listener gets the 0-based index.
package com.laker.xlibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ActionSheetDialog {

    private final Context context;

    private Dialog dialog;

    private List<SheetItem> items;

    private OnSheetItemClickListener listener;

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public static class SheetItem {
        public String name;
        public int id;

        public SheetItem(String name) {
            this.name = name;
        }

        public SheetItem(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog addSheetItems(List<SheetItem> items) {
        this.items = items;
        return this;
    }

    public ActionSheetDialog OnSheetItemClickListener(OnSheetItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < items.size(); i++) {
                final int which = i;
                TextView item = new TextView(context);
                item.setText(items.get(i).name);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, pad, 0, pad);
                item.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) listener.onClick(which);
                });
                list.addView(item);
            }
            dialog.setContentView(list);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}

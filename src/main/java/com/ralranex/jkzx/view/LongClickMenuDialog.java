/*
 * Builds a bottom-sheet menu. The constructor prepares a full-width dialog anchored at the screen
 * bottom that holds a vertical layout. addItem appends one centered row per call, in call order,
 * and returns this for chaining, and show displays the dialog; tapping outside cancels it.
 */
package com.ralranex.jkzx.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralranex.jkzx.R;
import com.ralranex.jkzx.util.UiUtils;

/**
 * 底部菜单: 一项一行, 点击后关闭并执行该项的回调
 */
public class LongClickMenuDialog {

    public interface MenuItemCallback {
        void onClick();
    }

    private final Activity activity;
    private final Dialog dialog;
    private final LinearLayout itemsLayout;

    public LongClickMenuDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.mask_dialog);
        dialog.setCanceledOnTouchOutside(true);
        itemsLayout = new LinearLayout(activity);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(0xFFFFFFFF);
        dialog.setContentView(itemsLayout);
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_out_style);
    }

    public LongClickMenuDialog addItem(String text, final MenuItemCallback callback) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextColor(0xFF333333);
        item.setTextSize(16.0F);
        item.setGravity(Gravity.CENTER);
        // 14 dp top and bottom, converted to pixels for the current screen density; text size 16
        // is in sp, the TextView default unit.
        item.setPadding(0, UiUtils.dp2px(14.0F), 0, UiUtils.dp2px(14.0F));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback runs, so a callback that opens another dialog or
                // finishes the activity starts from a closed menu.
                dialog.dismiss();
                callback.onClick();
            }
        });
        itemsLayout.addView(item, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return this;
    }

    public void show() {
        dialog.show();
    }
}

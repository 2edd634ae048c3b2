/*
 * Collects a title, two cancel flags and parallel lists of item names, colors and listeners;
 * show() then turns them into a bottom-anchored, full-width Dialog of stacked TextViews. The
 * title, if set, comes first in gray at a smaller size, then one row per item in the order added,
 * then a fixed cancel row. Every row tap dismisses the dialog before any listener runs. Each show
 * builds a new Dialog from the current lists, so a builder can be shown again.
 */
package com.prilavan.biaoke.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavan.biaoke.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单
 */
public class ActionSheetBuilder {

    /**
     * Each constant carries a hex color, which Color.parseColor reads when the sheet is built.
     */
    public enum SheetColor {
        Blue("#037BFF");

        private final String color;

        SheetColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * which counts from 1 in the order items were added; the cancel row never reports.
         */
        void onItemClick(int which);
    }

    private Context context;
    private String title;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    /**
     * The three lists are filled only by addItem, so they stay the same length, and index i
     * describes one row.
     */
    private List<String> itemNames = new ArrayList<>();
    private List<SheetColor> itemColors = new ArrayList<>();
    private List<OnSheetItemClickListener> itemListeners = new ArrayList<>();

    public ActionSheetBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns the builder unchanged; it sets nothing.
     */
    public ActionSheetBuilder configure() {
        return this;
    }

    public ActionSheetBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ActionSheetBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * A null color fails in show() when its color is read, and a null listener fails when its row
     * is tapped.
     */
    public ActionSheetBuilder addItem(String name, SheetColor color, OnSheetItemClickListener listener) {
        itemNames.add(name);
        itemColors.add(color);
        itemListeners.add(listener);
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(context, R.style.common_dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView titleView = createItemView(title, Color.GRAY);
            titleView.setTextSize(14);
            layout.addView(titleView);
        }
        for (int i = 0; i < itemNames.size(); i++) {
            // Rows report i + 1: the first item added reports 1 and the third reports 3.
            final int which = i + 1;
            final OnSheetItemClickListener listener = itemListeners.get(i);
            TextView itemView = createItemView(itemNames.get(i), Color.parseColor(itemColors.get(i).color));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onItemClick(which);
                }
            });
            layout.addView(itemView);
        }
        // The cancel row is always present and always blue; it only dismisses.
        TextView cancelView = createItemView("取消", Color.parseColor(SheetColor.Blue.color));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(cancelView);

        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Setting width and gravity on the window attributes pins the sheet to the bottom edge at
        // full width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    private TextView createItemView(String text, int color) {
        // Converts 12 dp to pixels: at density 3.0 that is 36 px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        // setTextSize with one argument uses sp; the title row then overrides this to 14.
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}

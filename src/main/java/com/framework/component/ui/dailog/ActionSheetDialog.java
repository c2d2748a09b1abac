/*
 * setSheetItems turns the stored items into rows only inside show. The dividers, colours and
 * scroll height therefore follow the title and items as they stand at that moment. builder creates
 * every view and the Dialog that the setters and show use, so it must run before any of them. Each
 * row, and the cancel row, dismisses that Dialog after running its listener.
 */
package com.framework.component.ui.dailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.framework.utils.ConvertUtil;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices sliding up from the bottom, with an optional title and a cancel row. Call
 * builder() first, add the items, then show(). Tapping an item closes the sheet and reports the
 * item's position (0 = first item added).
 */
public class ActionSheetDialog {

    /**
     * These are the text colours of the item rows. An item given a null colour is drawn Blue.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), BLACK("#333333");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * More items than this scroll inside a box of this many rows.
     */
    private static final int MAX_VISIBLE_ITEMS = 7;

    private final Context context;
    private Dialog dialog;
    private TextView titleText;
    private LinearLayout content;
    private ScrollView scrollView;
    private TextView cancelText;
    private final List<SheetItem> items = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.fw_action_sheet_dialog, null);
        // Setting the minimum width to the screen width makes the sheet span the screen.
        view.setMinimumWidth(ConvertUtil.getScreenWidth(context));
        titleText = (TextView) view.findViewById(R.id.fw_sheet_title);
        content = (LinearLayout) view.findViewById(R.id.fw_sheet_content);
        scrollView = (ScrollView) view.findViewById(R.id.fw_sheet_scroll);
        cancelText = (TextView) view.findViewById(R.id.fw_sheet_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default cancel row only closes the sheet. setNegativeButton replaces this
                // listener.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Left and bottom gravity with zero offsets pins the sheet to the bottom left corner,
            // and with the full-width view it fills the bottom edge.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // Making the title visible also makes setSheetItems draw a divider above the first item,
        // so setTitle must be called before show.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        // With false, back no longer closes the sheet, but the cancel row and the items still do,
        // since they call dismiss directly.
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The cancel row's text and boldness; listener (may be null) runs before the sheet closes.
     */
    public ActionSheetDialog setNegativeButton(String text, boolean bold, final View.OnClickListener listener) {
        cancelText.setText(text);
        cancelText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    private void setSheetItems() {
        // Clearing first means a second show rebuilds the rows instead of appending them again.
        content.removeAllViews();
        int rowHeight = ConvertUtil.dip2px(context, 45);
        // With 9 items, the box gets 7 × 45dp = 315dp in pixels and the last two items scroll.
        // With 7 or fewer, the layout's own height is kept.
        if (items.size() > MAX_VISIBLE_ITEMS) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = rowHeight * MAX_VISIBLE_ITEMS;
            scrollView.setLayoutParams(params);
        }
        for (int i = 0; i < items.size(); i++) {
            // The index is copied to a final local so the click listener reports the position this
            // row had when it was built.
            final int index = i;
            final SheetItem item = items.get(i);
            // A 1px divider goes above every row except the first, and above the first one too
            // when a title is shown.
            if (i > 0 || titleText.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(context.getResources().getColor(R.color.fw_dialog_line));
                content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            // A null colour falls back to Blue, and the hex string is parsed each time a row is
            // built.
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).getColor()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(index);
                    }
                    // The item listener runs before dismiss, and the sheet closes even when there
                    // is no listener.
                    dialog.dismiss();
                }
            });
            content.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    /**
     * Holds one item's text, colour and listener until setSheetItems turns it into a row.
     */
    private static final class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}

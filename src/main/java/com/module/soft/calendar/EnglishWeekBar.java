/*
 * Builds a fixed horizontal row of seven grey day labels for the calendar's week header. Each
 * label has zero width and weight 1, so the row divides into equal columns whatever the text
 * length.
 */
package com.module.soft.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;

/**
 * Week header of the diary calendar with English day names, Sunday first.
 */
public class EnglishWeekBar extends WeekBar {

    /**
     * Array order is column order, so Sunday takes the leftmost column.
     */
    private static final String[] WEEK_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public EnglishWeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // Converts 8dp to pixels for the current screen density, for example 16px top and bottom
        // at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        for (String name : WEEK_NAMES) {
            TextView textView = new TextView(context);
            textView.setText(name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setPadding(0, padding, 0, padding);
            // Zero width with weight 1 gives each of the seven labels one seventh of the row.
            addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}

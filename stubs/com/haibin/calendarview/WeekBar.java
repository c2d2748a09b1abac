// Stand-in for haibin CalendarView's week bar (not served): the row above the month grid. A
// subclass (built by CalendarView.setWeekBar with a (Context) constructor) adds its own day-name
// views, Sunday first; the hooks tell it the week start (always Sunday here) and the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
    }

    /** weekStart is java.util.Calendar.SUNDAY. */
    protected void onWeekStartChange(int weekStart) {
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }
}

/*
 * Shows a month calendar, limited to last year through next year, that marks the days holding a
 * saved note. A click on a marked day passes that note's id to a callback and closes the dialog.
 * initView wires every listener. On each month change, the header labels and arrows are redrawn,
 * then getNoteDates reads CalendarDb for that month and pushes the marks into the CalendarView.
 * selectTimeCall is the only state shared between the caller and the select listener.
 */
package com.module.soft.calendar;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.dialog.BaseDialog;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.main.app.R;
import com.module.soft.calendar.bean.YjCalendar;
import com.module.soft.calendar.db.CalendarDb;
import com.util.CommonCallBack;
import com.util.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记事本日历Dialog
 */
public class ElephantCalendarDialog extends BaseDialog {

    private CalendarView calendarView;
    /**
     * Stays null until setSelectTimeCall runs; while null, clicking a marked day does nothing and
     * the dialog stays open.
     */
    private CommonCallBack<Integer> selectTimeCall;

    public ElephantCalendarDialog(@NonNull Page page) {
        super(page);
    }

    @Override
    protected void initView(View rootView) {
        // The minimum width is the screen width minus 40dp; for example, a 1080px screen at
        // density 3 gives 960px.
        setMinimumWidth(getDefaultDisplay().getWidth() - ConvertUtil.dip2px(getContext(), 40));
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        TextView tvPreviousMonth = (TextView) findViewById(R.id.tvPreviousMonth);
        TextView tvCurrentMonth = (TextView) findViewById(R.id.tvCurrentMonth);
        TextView tvNextMonth = (TextView) findViewById(R.id.tvNextMonth);
        TextView tvYear = (TextView) findViewById(R.id.tvYear);
        ImageView ivClose = (ImageView) findViewById(R.id.ivClose);
        calendarView.setWeekBar(EnglishWeekBar.class);
        int curYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // Navigation runs from January of the year before the current one to December of the year
        // after it.
        calendarView.setRange(curYear - 1, 1, 1, curYear + 1, 12, -1);
        calendarView.scrollToCurrent();
        CalendarView.OnMonthChangeListener monthChangeListener = new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvYear.setText(year + "年");
                tvCurrentMonth.setText(convertMonthText(month));
                // hasPreMonth is false only on the range's first month; then the label is blank
                // and the arrow gray. January's previous label wraps to 12, shown as "12月".
                if (hasPreMonth(year, month)) {
                    tvPreviousMonth.setText(convertMonthText(month == 1 ? 12 : month - 1));
                    setDrawable(tvPreviousMonth, R.drawable.ic_yj_calendar_left, true);
                } else {
                    tvPreviousMonth.setText("");
                    setDrawable(tvPreviousMonth, R.drawable.ic_yj_calendar_left_gray, true);
                }
                if (hasNextMonth(year, month)) {
                    setDrawable(tvNextMonth, R.drawable.ic_yj_calendar_right, false);
                    tvNextMonth.setText(convertMonthText(month == 12 ? 1 : month + 1));
                } else {
                    setDrawable(tvNextMonth, R.drawable.ic_yj_calendar_right_gray, false);
                    tvNextMonth.setText("");
                }
                // Marks are reloaded on every month change, so each page shows the notes of its
                // own month.
                getNoteDates(year, month);
            }
        };
        calendarView.setOnMonthChangeListener(monthChangeListener);
        // This direct call fills the header and the marks for the month shown at opening, not only
        // after the first scroll.
        monthChangeListener.onMonthChange(calendarView.getCurYear(), calendarView.getCurMonth());
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                long nextDay = TimeUtils.nextDay(System.currentTimeMillis());
                // Returning true intercepts days whose time is later than what TimeUtils.nextDay
                // gives for now.
                return calendar.getTimeInMillis() > nextDay;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }
        });
        tvPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre();
            }
        });

        tvNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The clicked day is matched to a record by its exact millisecond time. The
                // callback fires only for a user click, with a callback set and a record found.
                CalendarDb calendarData = CalendarDb.getCalendarDb(mContext);
                YjCalendar yjCalendar = calendarData.find(calendar.getTimeInMillis());
                if (isClick && selectTimeCall != null && yjCalendar != null) {
                    selectTimeCall.call(yjCalendar.getId());
                    dismiss();
                }
            }
        });
    }

    public void setSelectTimeCall(CommonCallBack<Integer> selectTimeCall) {
        this.selectTimeCall = selectTimeCall;
    }

    /**
     * Builds a day-one timestamp for the month and asks CalendarDb for its records. Each record
     * becomes a scheme Calendar carrying its id, keyed by that Calendar's toString; equal keys
     * overwrite earlier entries.
     */
    private void getNoteDates(int year, int month) {
        Map<String, Calendar> calendarMap = new HashMap<>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        // The listener's month is 1-based and java.util.Calendar's is 0-based, so March (3)
        // becomes 2. The hour and minute stay those of now.
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        CalendarDb calendarDb = CalendarDb.getCalendarDb(mContext);
        List<YjCalendar> yjCalendars = calendarDb.getCalendarByTime(calendar.getTimeInMillis());
        if (yjCalendars != null && !yjCalendars.isEmpty()) {
            for (YjCalendar yjCalendar : yjCalendars) {
                String day = TimeUtils.getDay(yjCalendar.getTime());
                Calendar schemeCalendar = getSchemeCalendar(year, month, convertInt(day), "" + yjCalendar.getId());
                calendarMap.put(schemeCalendar.toString(), schemeCalendar);
            }
        }
        // When the month has no records, setSchemeDate is not called at all.
        if (!calendarMap.isEmpty()) {
            calendarView.setSchemeDate(calendarMap);
        }
    }

    /**
     * Returns -1 for any text that will not parse, including null.
     */
    private int convertInt(String text) {
        int result = -1;
        try {
            result = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return result;
    }

    private String convertMonthText(int month) {
        // Zero-pads single digits: 3 gives "03月", 11 gives "11月".
        return month < 10 ? "0" + month + "月" : month + "月";
    }

    /**
     * The scheme text carries the note id as a string. The day comes from convertInt and can be
     * -1.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Compares against the range minimum; any other year or month counts as having a previous
     * month.
     */
    private boolean hasPreMonth(int year, int month) {
        Calendar calendar = calendarView.getMinRangeCalendar();
        return calendar.getYear() != year || calendar.getMonth() != month;
    }

    private boolean hasNextMonth(int year, int month) {
        Calendar calendar = calendarView.getMaxRangeCalendar();
        return calendar.getYear() != year || calendar.getMonth() != month;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_elephant_calendar_dialog;
    }

    /**
     * setBounds is required because setCompoundDrawables uses the bounds as given. isLeft picks
     * the left or the right slot and clears the other. On failure the trace is printed and the
     * label keeps its old drawable.
     */
    public void setDrawable(TextView textView, @DrawableRes int drawableId, boolean isLeft) {
        try {
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(isLeft ? drawable : null, null, isLeft ? null : drawable, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

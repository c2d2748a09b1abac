// Stand-in for haibin CalendarView (not served): a week bar over a month grid (6 rows, Sunday
// first) of the shown month. Days with a scheme (setSchemeDate) get a mark; days outside the
// range or intercepted by the intercept listener are grey and cannot be selected. Tapping a day
// of the shown month selects it (onCalendarSelect with isClick true), or reports it as out of
// range / intercepted. scrollToPre/Next/Current move the month within the range; each newly
// shown month (and the first one, once attached) is reported to the month-change listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final MonthView monthView;
    private WeekBar weekBar;
    private Calendar minCalendar = create(1971, 1, 1);
    private Calendar maxCalendar = create(2055, 12, 31);
    private int shownYear;
    private int shownMonth;
    private int reportedYear;
    private int reportedMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = today();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setWeekBar(Class<? extends WeekBar> cls) {
        WeekBar bar;
        try {
            bar = cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A WeekBar needs a public (Context) constructor: " + cls, e);
        }
        if (weekBar != null) {
            removeView(weekBar);
        }
        weekBar = bar;
        addView(bar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar.onWeekStartChange(java.util.Calendar.SUNDAY);
    }

    /** A day of -1 means the last day of that month. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minCalendar = create(minYear, minYearMonth, minYearDay == -1 ? daysInMonth(minYear, minYearMonth) : minYearDay);
        maxCalendar = create(maxYear, maxYearMonth, maxYearDay == -1 ? daysInMonth(maxYear, maxYearMonth) : maxYearDay);
        int shown = shownYear * 12 + shownMonth - 1;
        int min = minYear * 12 + minYearMonth - 1;
        int max = maxYear * 12 + maxYearMonth - 1;
        showMonth(Math.max(min, Math.min(max, shown)));
    }

    public Calendar getMinRangeCalendar() {
        return minCalendar;
    }

    public Calendar getMaxRangeCalendar() {
        return maxCalendar;
    }

    /** Today's year. */
    public int getCurYear() {
        return today().getYear();
    }

    /** Today's month (1..12). */
    public int getCurMonth() {
        return today().getMonth();
    }

    /** Shows this month and selects today when it can be selected. */
    public void scrollToCurrent() {
        Calendar today = today();
        int target = today.getYear() * 12 + today.getMonth() - 1;
        int min = minCalendar.getYear() * 12 + minCalendar.getMonth() - 1;
        int max = maxCalendar.getYear() * 12 + maxCalendar.getMonth() - 1;
        showMonth(Math.max(min, Math.min(max, target)));
        if (inRange(today) && !isIntercepted(today)) {
            select(withScheme(today), false);
        }
    }

    public void scrollToPre() {
        int target = shownYear * 12 + shownMonth - 2;
        if (target >= minCalendar.getYear() * 12 + minCalendar.getMonth() - 1) {
            showMonth(target);
        }
    }

    public void scrollToNext() {
        int target = shownYear * 12 + shownMonth;
        if (target <= maxCalendar.getYear() * 12 + maxCalendar.getMonth() - 1) {
            showMonth(target);
        }
    }

    /** Replaces the marked days; keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDates);
        monthView.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        this.interceptListener = listener;
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportMonth();
    }

    private void showMonth(int monthIndex) {
        shownYear = monthIndex / 12;
        shownMonth = monthIndex % 12 + 1;
        monthView.invalidate();
        if (isAttachedToWindow()) {
            reportMonth();
        }
    }

    private void reportMonth() {
        if (shownYear == reportedYear && shownMonth == reportedMonth) {
            return;
        }
        reportedYear = shownYear;
        reportedMonth = shownMonth;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthView.invalidate();
        if (weekBar != null) {
            weekBar.onDateSelected(calendar, java.util.Calendar.SUNDAY, isClick);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void onDayClick(Calendar calendar) {
        if (!inRange(calendar)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
        } else if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
        } else {
            select(calendar, true);
        }
    }

    private boolean inRange(Calendar calendar) {
        String key = calendar.toString();
        return key.compareTo(minCalendar.toString()) >= 0 && key.compareTo(maxCalendar.toString()) <= 0;
    }

    private boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    /** A new bean for the day, carrying the scheme set for it, if any. */
    private Calendar withScheme(Calendar day) {
        Calendar scheme = schemes.get(day.toString());
        if (scheme != null) {
            day.setScheme(scheme.getScheme());
        }
        return day;
    }

    /** The day in grid cell index (0..41) of the shown month, which may fall in a neighbour month. */
    private Calendar dayAt(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, index - leading);
        return withScheme(create(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    private static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return create(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Draws the grid and turns taps into day clicks. */
    private final class MonthView extends View {
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int cellHeight;

        MonthView(Context context) {
            super(context);
            cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, resolveSize(cellHeight * ROWS, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / (float) COLUMNS;
            float rowHeight = getHeight() / (float) ROWS;
            String todayKey = today().toString();
            for (int i = 0; i < ROWS * COLUMNS; i++) {
                Calendar day = dayAt(i);
                float cx = (i % COLUMNS + 0.5f) * cellWidth;
                float cy = (i / COLUMNS + 0.5f) * rowHeight;
                boolean inMonth = day.getYear() == shownYear && day.getMonth() == shownMonth;
                boolean enabled = inMonth && inRange(day) && !isIntercepted(day);
                if (selected != null && inMonth && selected.toString().equals(day.toString())) {
                    markPaint.setColor(0xFFFFC107);
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.4f, markPaint);
                }
                if (inMonth && day.getScheme() != null) {
                    markPaint.setColor(0xFFFF5722);
                    canvas.drawCircle(cx, cy + rowHeight * 0.32f, rowHeight * 0.06f, markPaint);
                }
                textPaint.setColor(!inMonth ? 0x33000000 : enabled ? Color.BLACK : Color.LTGRAY);
                textPaint.setFakeBoldText(todayKey.equals(day.toString()));
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
                int column = Math.min(COLUMNS - 1, (int) (event.getX() / (getWidth() / (float) COLUMNS)));
                int row = Math.min(ROWS - 1, (int) (event.getY() / (getHeight() / (float) ROWS)));
                Calendar day = dayAt(row * COLUMNS + column);
                if (day.getYear() == shownYear && day.getMonth() == shownMonth) {
                    onDayClick(day);
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}

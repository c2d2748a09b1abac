package com.ui.number;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel over a list of strings: setDisplayedValues(list), then min 0, max size-1 and the
 * selected index. Reports each change of the selected index.
 */
public class NumberPicker extends FrameLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    protected final android.widget.NumberPicker wheel;
    private List<String> displayedValues = new ArrayList<>();

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wheel = new android.widget.NumberPicker(context);
        wheel.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setTextColor(Color.BLACK);
    }

    protected void setTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(color);
        }
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        wheel.setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    public void setDisplayedValues(List<String> values) {
        displayedValues = values != null ? new ArrayList<>(values) : new ArrayList<String>();
        // The wheel checks its range against the values, so it is reset before they change.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(displayedValues.size() - 1, 0));
        if (!displayedValues.isEmpty()) {
            wheel.setDisplayedValues(displayedValues.toArray(new String[0]));
        }
    }

    public List<String> getDisplayedValues() {
        return displayedValues;
    }

    public void setMinValue(int minValue) {
        wheel.setMinValue(minValue);
    }

    public void setMaxValue(int maxValue) {
        wheel.setMaxValue(maxValue);
    }

    public void setValue(int value) {
        wheel.setValue(value);
    }

    public int getValue() {
        return wheel.getValue();
    }
}

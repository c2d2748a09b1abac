package com.ui.number;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NumberPicker in grey text, for the styled picker dialog.
 */
public class NumberGrayPicker extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberGrayPicker picker, int oldVal, int newVal);
    }

    public NumberGrayPicker(Context context) {
        this(context, null);
    }

    public NumberGrayPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberGrayPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(0xFF999999);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberGrayPicker.this, oldVal, newVal);
            }
        });
    }
}

package com.framework.component.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A ClearEditText for form rows (label on the left, value on the right): the text is aligned to
 * the right, next to the clear icon.
 */
public class RightClearEditText extends ClearEditText {

    public RightClearEditText(Context context) {
        this(context, null);
    }

    public RightClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RightClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }
}

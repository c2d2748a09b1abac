package com.module.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The flow layout with a fixed gap of 10dp between children and between rows.
 */
public class FlowLayout extends com.ui.FlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }
}

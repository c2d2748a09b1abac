package com.module.money.lend.query;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for use inside a scrolling list: it measures to the full height of all its rows and
 * leaves the scrolling to the list.
 */
public class LendQueryGridView extends GridView {

    public LendQueryGridView(Context context) {
        super(context);
    }

    public LendQueryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LendQueryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size an AT_MOST spec can carry, so every row is measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

// Stand-in for SmartRefreshLayout 1.x's classic header (not served): a spinner and a line of
// text that follow the pull/refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A centred row, at least 60dp tall, of a spinner and one text line, both set only from
 * onStateChanged.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleText;
    private final ProgressBar progressView;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        int size = height / 3;
        progressView = new ProgressBar(context);
        progressView.setIndeterminate(true);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(size, size));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setPadding(size / 2, 0, 0, 0);
        titleText.setText("下拉可以刷新");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        progressView.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        if (newState == RefreshState.ReleaseToRefresh) {
            titleText.setText("释放立即刷新");
        } else if (newState == RefreshState.Refreshing) {
            titleText.setText("正在刷新...");
        } else if (oldState == RefreshState.Refreshing) {
            // Any move out of Refreshing shows this; the library's header shows a failure text
            // after a failed refresh.
            titleText.setText("刷新完成");
        } else {
            titleText.setText("下拉可以刷新");
        }
    }
}

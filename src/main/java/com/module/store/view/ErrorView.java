/*
 * Builds, in code, a white centred column with a grey message above a "retry" text, covering
 * whatever lies beneath it. It starts GONE; show fills in the message and makes it visible, and
 * hide and isShowing work only through visibility. Taps on the retry text go to the listener given
 * to setOnRetryClickListener.
 */
package com.module.store.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-page load error panel: a message and a retry button. Hidden until show() is called.
 */
public class ErrorView extends LinearLayout {

    private static final String DEFAULT_MESSAGE = "网络请求失败，请检查网络设置";

    private TextView tvMessage;
    private TextView tvRetry;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Swallows taps so the content below the panel cannot be touched while it shows.
        setClickable(true);

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.parseColor("#999999"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMessage.setGravity(Gravity.CENTER);
        addView(tvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvRetry = new TextView(context);
        tvRetry.setText("点击重试");
        tvRetry.setTextColor(Color.parseColor("#333333"));
        tvRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 10dp in pixels, used for the retry text's padding (20dp sideways, 10dp vertically) and
        // for a 20dp gap above it; at density 2 that is 20 px padding, 40 px sideways and a 40 px
        // margin.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tvRetry.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding * 2;
        addView(tvRetry, lp);

        // Hidden until show is called.
        setVisibility(GONE);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        tvRetry.setOnClickListener(listener);
    }

    /**
     * A blank message shows the default network hint.
     */
    public void show(String message) {
        // Whitespace-only text such as "  " counts as blank and gets the default; any other
        // message is shown untrimmed.
        tvMessage.setText(message == null || message.trim().isEmpty() ? DEFAULT_MESSAGE : message);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both report false.
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }
}

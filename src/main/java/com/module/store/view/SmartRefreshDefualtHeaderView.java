/*
 * Pull-to-refresh header for SmartRefresh: a horizontal row with an 18dp spinner and a grey 13sp
 * text. The layout reports each state change through onStateChanged, and showState sets both views
 * from that state. While refreshing, the text is drawn at random from MyApplication's refresh text
 * list, with a fixed fallback when the list is missing or empty.
 */
package com.module.store.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.module.app.MyApplication;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;
import java.util.Random;

/**
 * The app's pull-to-refresh header: a small spinner and a line of text. While refreshing it shows
 * one of the server's refresh texts (config refresh_text), picked at random, or "正在刷新...".
 */
public class SmartRefreshDefualtHeaderView extends LinearLayout implements RefreshHeader {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    private final ProgressBar progressBar;
    private final TextView titleText;
    private final Random random = new Random();

    public SmartRefreshDefualtHeaderView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 15dp of vertical padding; half of it, rounded down by the integer division, is the
        // spinner's right margin, e.g. 45 px padding at density 3 gives a 22 px margin.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        progressBar = new ProgressBar(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = padding / 2;
        addView(progressBar, lp);

        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#999999"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Sets the pull text at once, so the header is not blank before the first state change.
        showState(RefreshState.None);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        showState(newState);
    }

    private void showState(RefreshState state) {
        // The spinner shows only while refreshing.
        progressBar.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        switch (state) {
            case ReleaseToRefresh:
                titleText.setText(TEXT_RELEASE);
                break;
            case Refreshing:
                titleText.setText(refreshingText());
                break;
            // Every state other than ReleaseToRefresh and Refreshing, the initial None included,
            // shows the pull text.
            default:
                titleText.setText(TEXT_PULL);
                break;
        }
    }

    private String refreshingText() {
        // The list is read again on each refresh, so every refresh makes a new pick; nextInt(size)
        // gives an index from 0 to size - 1.
        List<String> texts = MyApplication.getPullToRefreshTextList();
        if (texts == null || texts.isEmpty()) {
            return TEXT_REFRESHING;
        }
        return texts.get(random.nextInt(texts.size()));
    }
}

package com.ui.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.main.app.R;
import com.util.ToolBarUtil;

/**
 * Page title bar: a back button (image and/or text) on the left, a title in the middle, a text or
 * image button on the right, an optional custom header in place of the title, and an optional
 * bottom line. The right button stays hidden until its text or image is set.
 */
public class ToolBarTitleView extends LinearLayout {

    private View titleBar;
    private LinearLayout left_title_ll;
    private LinearLayout right_title_ll;
    private ImageView left_btn_iv;
    private TextView left_btn_tv;
    private TextView title_tv;
    private TextView right_btn_tv;
    private ImageView right_btn_iv;
    private FrameLayout customHeader;
    private View bottomLine;

    public ToolBarTitleView(Context context) {
        this(context, null);
    }

    public ToolBarTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBarTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ui_toolbar_title_view, this, true);
        titleBar = findViewById(R.id.ui_toolbar_title_bar);
        left_title_ll = (LinearLayout) findViewById(R.id.ui_toolbar_title_left);
        right_title_ll = (LinearLayout) findViewById(R.id.ui_toolbar_title_right);
        left_btn_iv = (ImageView) findViewById(R.id.ui_toolbar_title_left_iv);
        left_btn_tv = (TextView) findViewById(R.id.ui_toolbar_title_left_tv);
        title_tv = (TextView) findViewById(R.id.ui_toolbar_title_tv);
        right_btn_tv = (TextView) findViewById(R.id.ui_toolbar_title_right_tv);
        right_btn_iv = (ImageView) findViewById(R.id.ui_toolbar_title_right_iv);
        customHeader = (FrameLayout) findViewById(R.id.ui_toolbar_title_custom);
        bottomLine = findViewById(R.id.ui_toolbar_title_line);
    }

    public void setTitle(String title) {
        title_tv.setText(title);
    }

    public void setTitle(@StringRes int titleRes) {
        title_tv.setText(titleRes);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        left_btn_iv.setOnClickListener(listener);
        left_btn_tv.setOnClickListener(listener);
    }

    public void setLeftButtonText(String text) {
        left_btn_tv.setText(text);
        left_btn_tv.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightButtonText(String text) {
        right_btn_tv.setText(text);
        right_btn_tv.setVisibility(VISIBLE);
    }

    public void setRightButtonImg(@DrawableRes int resId) {
        right_btn_iv.setImageResource(resId);
        right_btn_iv.setVisibility(VISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        right_btn_tv.setOnClickListener(listener);
        right_btn_iv.setOnClickListener(listener);
    }

    public void showBottomLine() {
        bottomLine.setVisibility(VISIBLE);
    }

    /**
     * Puts the view in place of the title, between the left and right buttons.
     */
    public void addCustomHeader(View header) {
        customHeader.removeAllViews();
        customHeader.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        customHeader.setVisibility(VISIBLE);
        title_tv.setVisibility(GONE);
    }

    /**
     * Transparent, with no title bar, for pages that draw under the status bar with dark status
     * text.
     */
    public void initTransparentNoTitleBlackTextBg() {
        setBackgroundColor(Color.TRANSPARENT);
        titleBar.setVisibility(GONE);
        bottomLine.setVisibility(GONE);
        ToolBarUtil toolBarUtil = getToolBarUtil();
        if (toolBarUtil != null) {
            toolBarUtil.setStatusTextColor(true);
        }
    }

    /**
     * Status-bar helper for the hosting activity; null when the view is not in an activity.
     */
    public ToolBarUtil getToolBarUtil() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? new ToolBarUtil((Activity) context) : null;
    }

    public LinearLayout getLeft_title_ll() {
        return left_title_ll;
    }

    public LinearLayout getRight_title_ll() {
        return right_title_ll;
    }

    public ImageView getLeft_btn_iv() {
        return left_btn_iv;
    }

    public TextView getRight_btn_tv() {
        return right_btn_tv;
    }
}

/*
 * A title bar for Android screens. It inflates a layout holding a left region, a centred title, a
 * right region, a close text and a bottom line, and sizes the bar to a share of the screen height.
 * Every title and button element starts hidden, and callers show only the ones they need through
 * the setters. On each layout pass it resizes the title box so that it sits centred on the screen,
 * then requests one more layout to apply the change.
 */
package com.ui.title;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.ResourceUtil;
import com.framework.utils.ViewUtil;
import com.main.app.R;

/**
 * A Title View
 */
public class TitleView extends RelativeLayout {

    /**
     * Root bar inside the inflated layout. initSize sets its height, and the colour setters paint
     * its background.
     */
    private RelativeLayout titleView;
    private RelativeLayout leftTitleView;   //左边控件大区
    private TextView mTitle;
    private RelativeLayout rl_title_text;
    private RelativeLayout rightTitleView;  //右边控件大区

    private ImageView mLeftImageBtn;
    private TextView mLeftTextBtn;
    private TextView mRightTextBtn;
    private ImageView mRightImageBtn;

    /**
     * Sizes read once in initSize. The setters pass them to setTextSize as SP values.
     */
    private int titleSize;
    private int textSize;
    public TextView closeText;
    private View v_bottom_line;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before initViews can find children, and initSize
     * needs titleView from initViews. screenWidth and mHandler are set here, before onLayout can
     * run.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_layout_title_, this, true);

        screenWidth = ViewUtil.getScreenWidth(context);
        mHandler = new Handler();

        initViews();
        initSize();
        hidenAll();
    }

    /**
     * Looks up every child once so the setters can reuse the references. The title text id comes
     * from a different R class than the other ids.
     */
    public void initViews() {
        titleView = findViewById(R.id.title_view);

        leftTitleView = findViewById(R.id.title_left);
        rightTitleView = findViewById(R.id.title_right);
        mLeftImageBtn = findViewById(R.id.left_image_btn);
        mLeftTextBtn = findViewById(R.id.left_text_btn);
        mRightImageBtn = findViewById(R.id.right_image_btn);
        mRightTextBtn = findViewById(R.id.right_text_btn);

        rl_title_text = findViewById(R.id.rl_title_text);
        mTitle = findViewById(com.data.R.id.title_text);
        closeText = findViewById(R.id.close_text);
        v_bottom_line = findViewById(R.id.v_bottom_line);
    }

    /**
     * Takes a colour value, not a resource id.
     */
    public void setTitleBackColor(int color) {
        titleView.setBackgroundColor(color);
    }

    /**
     * The bar height is 8% of the screen height, truncated to an int. For example, a screen height
     * of 1920 gives 153.6, so the bar is 153 pixels tall.
     */
    public void initSize() {
        int screenHeight = ViewUtil.getScreenHeight(getContext());
        int titleHeight = (int) (screenHeight * 0.08);
        RelativeLayout.LayoutParams titleViewParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleViewParams.height = titleHeight;
        titleView.setLayoutParams(titleViewParams);

        titleSize = ResourceUtil.getXmlDef(getContext(), com.common.R.dimen.title_text_size);
        textSize = ResourceUtil.getXmlDef(getContext(), com.common.R.dimen.title_other_text_size);
    }

    public void setTitlePadding(int padding) {
        leftTitleView.setPadding(padding, 0, padding, 0);
        rightTitleView.setPadding(padding, 0, padding, 0);
    }

    /**
     * Hides the title, both regions and all four buttons. The close text and bottom line are left
     * as they are, so they keep their layout state.
     */
    public void hidenAll() {
        mTitle.setVisibility(View.GONE);
        leftTitleView.setVisibility(View.GONE);
        rightTitleView.setVisibility(View.GONE);
        mLeftImageBtn.setVisibility(View.GONE);
        mLeftTextBtn.setVisibility(View.GONE);
        mRightImageBtn.setVisibility(View.GONE);
        mRightTextBtn.setVisibility(View.GONE);
    }

    /**
     * Applies the shared text size each time the close text is shown, and replaces any earlier
     * click listener.
     */
    public void setCloseVisibility(int visibility, OnClickListener listener) {
        closeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        closeText.setVisibility(visibility);
        closeText.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(text);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
    }

    /**
     * Besides the title, this also repaints the whole bar with the theme colour. setTitleBackColor
     * can override that later.
     */
    public void setWhiteTitle(String text) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(text);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        mTitle.setTextColor(getResources().getColor(com.common.R.color.global_white_color));
        titleView.setBackgroundColor(getResources().getColor(R.color.theme_color));
    }

    public void hideBottomLine() {
        v_bottom_line.setVisibility(GONE);
    }

    public void setTitle(int stringID) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(stringID);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
    }

    /**
     * Shows and wires only the left region. The image and text inside it start hidden, so callers
     * also need setLeftImageButton or setLeftTextButton to make anything visible.
     */
    public void showLeftButton(OnClickListener listener) {
        leftTitleView.setVisibility(VISIBLE);
        leftTitleView.setOnClickListener(listener);
    }

    /**
     * The right text and right image swap visibility, so only one of them shows at a time.
     */
    public void showRighTtextView() {
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightImageBtn.setVisibility(View.GONE);
    }

    public void hiddenRightTextView() {
        mRightTextBtn.setVisibility(View.GONE);
        mRightImageBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the listener as well, so a hidden region cannot fire an old click.
     */
    public void hiddenLeftButton() {
        leftTitleView.setVisibility(View.GONE);
        leftTitleView.setOnClickListener(null);
    }

    /**
     * The image is applied as the background, so it stretches to the view's bounds.
     */
    public void setLeftImageButton(int imageID) {
        mLeftImageBtn.setVisibility(View.VISIBLE);
        mLeftImageBtn.setBackgroundResource(imageID);
    }

    public void hiddenLeftImageButton() {
        mLeftImageBtn.setVisibility(View.GONE);
    }

    public void setLeftTextButton(String text) {
        mLeftTextBtn.setVisibility(View.VISIBLE);
        mLeftTextBtn.setText(text);
        mLeftTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setLeftWhiteTextButton(String text) {
        mLeftTextBtn.setVisibility(View.VISIBLE);
        mLeftTextBtn.setText(text);
        mLeftTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mLeftTextBtn.setTextColor(getResources().getColor(com.common.R.color.global_white_color));
    }

    public void setLeftTextButton(int stringID) {
        mLeftTextBtn.setVisibility(View.VISIBLE);
        mLeftTextBtn.setText(stringID);
        mLeftTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void hiddenLeftTextButton() {
        mLeftTextBtn.setVisibility(View.GONE);
    }

    /**
     * Like showLeftButton, this shows and wires the right region only. Its inner button still has
     * to be shown separately.
     */
    public void setRightButtonClick(OnClickListener listener) {
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(listener);
    }

    /**
     * Does nothing unless the region is VISIBLE. An INVISIBLE region keeps its listener.
     */
    public void hiddenRightButton() {
        if (rightTitleView.getVisibility() == View.VISIBLE) {
            rightTitleView.setVisibility(View.GONE);
            rightTitleView.setOnClickListener(null);
        }
    }

    public void setRightImageButton(int imageID) {
        mRightImageBtn.setVisibility(View.VISIBLE);
        mRightImageBtn.setBackgroundResource(imageID);
    }

    public void hiddenRightImageButton() {
        mRightImageBtn.setVisibility(View.GONE);
    }

    /**
     * Values go straight into LayoutParams, so they are pixels. Note that the height argument
     * comes first.
     */
    public void setRightImageBound(int height, int width) {
        ViewGroup.LayoutParams lp = this.mRightImageBtn.getLayoutParams();
        lp.height = height;
        lp.width = width;

        this.mRightImageBtn.setLayoutParams(lp);
    }

    public void setRightWhiteTextButton(String text) {
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightTextBtn.setText(text);
        mRightTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mRightTextBtn.setTextColor(getResources().getColor(com.common.R.color.global_white_color));
    }

    public void setRightTextButton(String text) {
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightTextBtn.setText(text);
        mRightTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setRightTextButton(int stringID) {
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightTextBtn.setText(stringID);
        mRightTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    //动态设置标题居中
    private Handler mHandler;
    /**
     * Set in the constructor. onLayout treats it as the full span that the title box must be
     * centred within.
     */
    private int screenWidth;
    /**
     * Cached on the first layout pass and reused afterwards.
     */
    RelativeLayout.LayoutParams mTitleLp;
    RelativeLayout.LayoutParams rl_title_textLp;

    /**
     * Makes the title box symmetric about the screen centre by changing only its width.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (mTitleLp == null) {
            mTitleLp = (LayoutParams) mTitle.getLayoutParams();
            rl_title_textLp = (LayoutParams) rl_title_text.getLayoutParams();
        }
        // If the left gap is larger than the right gap, the width becomes screenWidth minus twice
        // the left gap. For example, with screenWidth 1080, left 200 and right 1000, the right gap
        // is 80, so the width is 680 and the right edge moves to 880. The inequality check on the
        // width stops this branch from repeating once the width is already set.
        if (rl_title_textLp.width != screenWidth - rl_title_text.getLeft() * 2
                && rl_title_text.getLeft() > screenWidth - rl_title_text.getRight()) {
            rl_title_textLp.width = screenWidth - rl_title_text.getLeft() * 2;
            rl_title_text.setLayoutParams(rl_title_textLp);

            // The title text is kept at the same width as its box, so text gravity centres within
            // the corrected span.
            mTitleLp.width = rl_title_textLp.width;
            mTitle.setLayoutParams(mTitleLp);
            // The new params are applied through a posted requestLayout, outside the current
            // layout pass.
            mHandler.post(requestRunnable);
        } else if (rl_title_textLp.width != rl_title_text.getRight() * 2 - screenWidth
                && rl_title_text.getLeft() < screenWidth - rl_title_text.getRight()) {
            rl_title_textLp.width = rl_title_text.getRight() * 2 - screenWidth;
            rl_title_text.setLayoutParams(rl_title_textLp);

            mTitleLp.width = rl_title_textLp.width;
            mTitle.setLayoutParams(mTitleLp);
            mHandler.post(requestRunnable);
        }
    }

    /**
     * Kept as a single field so every post reuses the same instance.
     */
    private Runnable requestRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    /**
     * Exposes the title view so callers can style it beyond the provided setters.
     */
    public TextView getTitleTextView()
    {
        return mTitle;
    }
}

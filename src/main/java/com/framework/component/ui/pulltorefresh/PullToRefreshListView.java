/*
 * Extends ListView with a pull-down header and a load-more footer. A small state machine in state
 * (idle, pulling, release, refreshing) drives the header, and a separate loading flag drives the
 * footer. onTouchEvent grows the header while the list is at the top and, on release past the
 * header height, calls startRefresh. onScroll calls startLoadMore when a user scroll reaches the
 * end, and a footer tap does the same. Both paths report to the OnPullToRefreshEvent listener and
 * stay busy until onFinishRefresh resets them, while the view stays its own scroll listener and
 * forwards each callback to the caller's listener.
 */
package com.framework.component.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView with a pull-down refresh header and a load-more footer. Pulling the list down past the
 * header's height and releasing calls onPullDownRefresh; scrolling to the last row (or tapping the
 * footer) while loading is enabled calls onPullUpLoad. The owner calls onFinishRefresh when its
 * request is done.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Header states: IDLE with the header collapsed, PULLING while it is shorter than
     * headerHeight, RELEASE at or past it, and REFRESHING until onFinishRefresh.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    /**
     * Finger movement is divided by this, so the header follows at a slower pace.
     */
    private static final float PULL_RATIO = 2f;

    private OnPullToRefreshEvent listener;
    /**
     * Extra touch listeners; their return values are ignored, so they can observe a touch but
     * never consume it.
     */
    private final List<OnTouchListener> touchListeners = new ArrayList<>();

    private LinearLayout headerView;
    private TextView headerText;
    private ProgressBar headerProgress;
    /**
     * Full header height in pixels, and also the pull distance that arms a refresh.
     */
    private int headerHeight;

    private LinearLayout footerView;
    private TextView footerText;
    private ProgressBar footerProgress;
    /**
     * Tracks whether footerView is currently in the list, so it is added or removed only when its
     * presence actually changes.
     */
    private boolean footerAdded;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    /**
     * True from startLoadMore until onFinishRefresh or a disable; it blocks a second load
     * meanwhile.
     */
    private boolean loading;
    private int state = STATE_IDLE;
    /**
     * Raw Y of the previous touch event, or -1 when no gesture is in progress.
     */
    private float lastY = -1;
    private OnScrollListener outerScrollListener;
    /**
     * Last scroll state reported by the list; onScroll uses it so load-more triggers only while
     * the list is being scrolled, not when onScroll fires while idle.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    /**
     * Reads showHeaderOnAuto when it runs, so the value from the latest setIsNeedAutoRefresh call
     * applies.
     */
    private final Runnable autoRefresh = new Runnable() {
        @Override
        public void run() {
            startRefresh(showHeaderOnAuto);
        }
    };
    private boolean showHeaderOnAuto;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // dp rounds to the nearest pixel: at density 2.0, 55 * 2 + 0.5 = 110.5 becomes 110.
        headerHeight = dp(context, 55);

        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerText = new TextView(context);
        headerText.setTextColor(context.getResources().getColor(R.color.fw_pull_text));
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        headerText.setPadding(dp(context, 8), 0, 0, 0);
        headerView.addView(headerProgress);
        headerView.addView(headerText);
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // The header starts collapsed to height 0 and invisible. It is added as a non-selectable
        // header, so it is always row 0 of the list.
        setHeaderVisibleHeight(0);
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerText = new TextView(context);
        footerText.setTextColor(context.getResources().getColor(R.color.fw_pull_text));
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerText.setPadding(dp(context, 8), 0, 0, 0);
        footerView.addView(footerProgress);
        footerView.addView(footerText);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 45)));
        // The footer is built here but joins the list only through setPullLoadEnable(true); a tap
        // on it asks for the next page, subject to startLoadMore's guards.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        updateFooter();

        // Registers on super because this class's setOnScrollListener only stores the caller's
        // listener. This instance must stay the real listener so onScroll can trigger load-more
        // and then forward.
        super.setOnScrollListener(this);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnPullToRefreshListener(OnPullToRefreshEvent listener) {
        this.listener = listener;
    }

    /**
     * Extra touch listener that sees every touch before the list handles it.
     */
    public void addOnTouchListenr(OnTouchListener touchListener) {
        touchListeners.add(touchListener);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // During a refresh the header stays visible until onFinishRefresh, even if pulling is
        // disabled.
        if (!enable && state != STATE_REFRESHING) {
            resetHeader();
        }
    }

    /**
     * Shows the load-more footer (and loads at the end of the list) only while enabled.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Disabling clears the loading flag, so a later enable starts from the idle footer text.
        if (!enable) {
            loading = false;
        }
        if (enable && !footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        } else if (!enable && footerAdded) {
            removeFooterView(footerView);
            footerAdded = false;
        }
        updateFooter();
    }

    /**
     * Starts a refresh after delayMillis when needAuto is true, as if the user had pulled; with
     * showHeader the refreshing header is shown meanwhile.
     */
    public void setIsNeedAutoRefresh(boolean needAuto, boolean showHeader, long delayMillis) {
        // Any pending auto refresh is cancelled first, so repeated calls leave at most one
        // scheduled; needAuto false only cancels.
        removeCallbacks(autoRefresh);
        if (!needAuto) {
            return;
        }
        showHeaderOnAuto = showHeader;
        // A zero or negative delay refreshes at once on the calling thread. Neither path checks
        // pullRefreshEnable or whether a refresh is already running.
        if (delayMillis <= 0) {
            startRefresh(showHeader);
        } else {
            postDelayed(autoRefresh, delayMillis);
        }
    }

    /**
     * Ends the running refresh and load: hides the header and resets the footer.
     */
    public void onFinishRefresh() {
        // Clears both the refresh state and the loading flag, so one call ends whichever operation
        // the owner started.
        state = STATE_IDLE;
        loading = false;
        resetHeader();
        updateFooter();
    }

    private void startRefresh(boolean showHeader) {
        state = STATE_REFRESHING;
        // Without showHeader the state is still REFRESHING, which blocks pulls and load-more, but
        // the header stays collapsed. setSelection(0) scrolls to the header so it can be seen.
        if (showHeader) {
            setHeaderVisibleHeight(headerHeight);
            setSelection(0);
        }
        updateHeader();
        if (listener != null) {
            listener.onPullDownRefresh();
        }
    }

    private void startLoadMore() {
        // Ignored while loading is disabled, already running or a refresh is in progress, so
        // repeated onScroll callbacks at the list end cause a single onPullUpLoad.
        if (!pullLoadEnable || loading || state == STATE_REFRESHING) {
            return;
        }
        loading = true;
        updateFooter();
        if (listener != null) {
            listener.onPullUpLoad();
        }
    }

    private void resetHeader() {
        setHeaderVisibleHeight(0);
        updateHeader();
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Negative heights from an upward drag are clamped to 0, and at 0 the header is also made
        // invisible.
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
        headerView.setVisibility(height > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateHeader() {
        switch (state) {
            case STATE_REFRESHING:
                headerProgress.setVisibility(View.VISIBLE);
                headerText.setText("正在刷新...");
                break;
            case STATE_RELEASE:
                headerProgress.setVisibility(View.GONE);
                headerText.setText("释放立即刷新");
                break;
            default:
                headerProgress.setVisibility(View.GONE);
                headerText.setText("下拉刷新");
                break;
        }
    }

    private void updateFooter() {
        footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        footerText.setText(loading ? "正在加载..." : "点击加载更多");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (OnTouchListener touchListener : touchListeners) {
            touchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If no DOWN reached this view since the last gesture ended, the first MOVE only
                // sets the baseline and gives a delta of 0.
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header follows the finger only at the top of the list, and only when pulling
                // down or when the header is already open. An upward drag therefore closes the
                // header before the list scrolls.
                if (pullRefreshEnable && state != STATE_REFRESHING && isAtTop()
                        && (deltaY > 0 || headerView.getLayoutParams().height > 0)) {
                    // Example at density 2.0 (headerHeight 110): a 40 px downward move adds 20 px,
                    // so about 220 px of finger travel reaches RELEASE. Moving back up shrinks the
                    // header and can drop the state to PULLING or IDLE.
                    int height = headerView.getLayoutParams().height + (int) (deltaY / PULL_RATIO);
                    setHeaderVisibleHeight(height);
                    state = height >= headerHeight ? STATE_RELEASE : (height > 0 ? STATE_PULLING : STATE_IDLE);
                    updateHeader();
                    setSelection(0);
                    // Consumes the move so the list does not scroll while the header is resized;
                    // setSelection(0) keeps the header row at the top.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Releasing in RELEASE snaps the header to exactly headerHeight and starts the
                // refresh. Releasing short of it collapses the header.
                if (state == STATE_RELEASE) {
                    startRefresh(true);
                } else if (state == STATE_PULLING) {
                    state = STATE_IDLE;
                    resetHeader();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        // True when the header row is first and its top is not above the top padding; an empty
        // list counts as being at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener; the list keeps calling this view, which forwards each
        // callback.
        outerScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (outerScrollListener != null) {
            outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The user scrolled the footer into view: the last data row is shown.
        if (footerAdded && scrollState != SCROLL_STATE_IDLE && visibleItemCount > 0 && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Example with one header, one footer and 10 data rows: totalItemCount is 12, and with
            // first visible 5 and 7 visible, 5 + 7 >= 12 triggers a load. The header-plus-footer
            // check keeps a list with no data rows from loading.
            startLoadMore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending auto refresh so it cannot run after the view has left the window.
        removeCallbacks(autoRefresh);
        super.onDetachedFromWindow();
    }
}

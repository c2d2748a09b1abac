// Stand-in for handmark Android-PullToRefresh (not served): a vertical LinearLayout holding a
// header line and the refreshable view; children declared inside it in XML go into the
// refreshable view. Pulling down while the refreshable view is at its top, past the header's
// height, and letting go shows "正在刷新..." and calls onPullDownToRefresh; setRefreshing() does the
// same at once. onRefreshComplete() hides the header again. Only pulling from the start is
// supported, so onPullUpToRefresh is never called.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A pull moves the header by this share of the finger's travel. */
    private static final float FRICTION = 0.5f;

    private final TextView headerView;
    private final T refreshableView;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerView.setVisibility(GONE);
        super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its very top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** Children added to this layout (e.g. from XML) go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.refreshListener = listener;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Shows the refreshing header and calls onPullDownToRefresh; ignored while refreshing. */
    public final void setRefreshing(boolean doScroll) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        showHeader(headerHeight, "正在刷新...");
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
    }

    private void showHeader(int height, String text) {
        headerView.setText(text);
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
        headerView.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && ev.getY() - downY > touchSlop && isReadyForPullStart()) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        int pull = Math.max(0, (int) ((ev.getY() - downY) * FRICTION));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                showHeader(pull, pull >= headerHeight ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (pull >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(false);
                } else {
                    headerView.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}

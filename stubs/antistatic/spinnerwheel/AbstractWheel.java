// Stand-in for antistatic spinnerwheel (not served): a vertical wheel of the adapter's item views
// with the current item in the middle (between two lines when several items show). Dragging
// turns it, a tap on a neighbouring item turns to that item, and it settles on the nearest item.
// A cyclic wheel wraps around. Every change of the current item is reported to the changing
// listeners. Used directly as the view class (e.g. in layouts); when its height is not fixed it
// shows five items.
package antistatic.spinnerwheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.ListWheelAdapter;

/**
 * Here the wheel is a concrete ViewGroup whose items are laid out as child views, unlike the
 * library's AbstractWheel, which is an abstract View used through its vertical and horizontal
 * subclasses.
 */
public class AbstractWheel extends ViewGroup {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /** Items built on each side of the current one. */
    private static final int ITEMS_AROUND = 4;
    private static final int SETTLE_MS = 300;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final int defaultItemHeight;
    private final int touchSlop;
    private ListWheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    /** How far the items are moved from rest; positive moves them down. */
    private int scrollOffset;
    private int itemHeight;
    private ValueAnimator animator;
    private float lastY;
    private float downY;
    private boolean moved;

    public AbstractWheel(Context context) {
        this(context, null);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    public void setViewAdapter(ListWheelAdapter<?> adapter) {
        this.adapter = adapter;
        stopAnimation();
        scrollOffset = 0;
        rebuildItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Out-of-range indexes are ignored unless the wheel is cyclic, where they wrap; an animated
     * change turns the wheel the short way the index asks for (e.g. current + 1 turns one step).
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (!cyclic && (index < 0 || index >= count)) {
            return;
        }
        int target = ((index % count) + count) % count;
        if (target == currentItem) {
            return;
        }
        stopAnimation();
        if (animated && itemHeight > 0) {
            scrollOffset += (index - currentItem) * itemHeight;
            changeCurrent(target);
            settle();
        } else {
            scrollOffset = 0;
            changeCurrent(target);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeCurrent(int newItem) {
        int old = currentItem;
        currentItem = newItem;
        rebuildItems();
        if (old != newItem) {
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, newItem);
            }
        }
    }

    /** Builds the item views around the current item; each view's tag is its step from it. */
    private void rebuildItems() {
        removeAllViews();
        int count = count();
        if (count == 0) {
            return;
        }
        for (int step = -ITEMS_AROUND; step <= ITEMS_AROUND; step++) {
            int index = currentItem + step;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View item = adapter.getItem(index, this);
            item.setTag(step);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        itemHeight = maxHeight > 0 ? maxHeight : defaultItemHeight;
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),
                resolveSize(itemHeight * DEFAULT_VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = (b - t) / 2 - itemHeight / 2 + scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int step = (Integer) child.getTag();
            int childTop = top + step * itemHeight + (itemHeight - child.getMeasuredHeight()) / 2;
            child.layout(0, childTop, r - l, childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight > 0 && getHeight() >= itemHeight * 2) {
            float upper = getHeight() / 2f - itemHeight / 2f;
            float lower = upper + itemHeight;
            canvas.drawLine(0, upper, getWidth(), upper, linePaint);
            canvas.drawLine(0, lower, getWidth(), lower, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getY();
                downY = lastY;
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                scrollBy((int) (event.getY() - lastY));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP && itemHeight > 0) {
                    int step = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (step != 0) {
                        setCurrentItem(currentItem + step, true);
                        return true;
                    }
                }
                settle();
                return true;
            default:
                return true;
        }
    }

    /** Moves the items by dy pixels, turning the current item whenever one passes the middle. */
    private void scrollBy(int dy) {
        if (itemHeight <= 0) {
            return;
        }
        scrollOffset += dy;
        int half = itemHeight / 2;
        while (scrollOffset > half) {
            if (!cyclic && currentItem == 0) {
                scrollOffset = half;
                break;
            }
            scrollOffset -= itemHeight;
            changeCurrent(cyclic ? (currentItem - 1 + count()) % count() : currentItem - 1);
        }
        while (scrollOffset < -half) {
            if (!cyclic && currentItem == count() - 1) {
                scrollOffset = -half;
                break;
            }
            scrollOffset += itemHeight;
            changeCurrent(cyclic ? (currentItem + 1) % count() : currentItem + 1);
        }
        requestLayout();
    }

    private void settle() {
        stopAnimation();
        if (scrollOffset == 0) {
            return;
        }
        animator = ValueAnimator.ofInt(scrollOffset, 0);
        animator.setDuration(SETTLE_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        scrollOffset = 0;
        super.onDetachedFromWindow();
    }
}

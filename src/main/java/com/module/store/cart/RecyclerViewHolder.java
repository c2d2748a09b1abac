package com.module.store.cart;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

import com.framework.page.Page;

/**
 * Smooth scrolling of the cart list to one row, either to the top of the list or to its middle.
 */
public class RecyclerViewHolder {

    private final Page page;
    private final RecyclerView recyclerView;

    public RecyclerViewHolder(Page page, RecyclerView recyclerView) {
        this.page = page;
        this.recyclerView = recyclerView;
    }

    /**
     * @param center true puts the row in the middle of the list, false at its top
     */
    public void smoothMoveToPosition(int position, final boolean center) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || position < 0) return;
        LinearSmoothScroller scroller = new LinearSmoothScroller(page.context()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                if (center) {
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
                }
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}

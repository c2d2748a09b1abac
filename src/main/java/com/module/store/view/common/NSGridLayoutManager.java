package com.module.store.view.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that does not scroll by itself, for grids nested in a scrolling list: the outer list
 * scrolls and the grid shows all its cells.
 */
public class NSGridLayoutManager extends GridLayoutManager {

    public NSGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

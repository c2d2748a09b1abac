package com.module.store.mine.record.view.swipe;

/**
 * Keeps track of the one list row whose swipe buttons are open, so that opening another row or
 * acting on a row closes it.
 */
public class SwipeDeleteManager {

    /**
     * A row that can be swiped open to show its buttons.
     */
    public interface SwipeRow {
        void close();
    }

    private static final SwipeDeleteManager INSTANCE = new SwipeDeleteManager();

    private SwipeRow openRow;

    private SwipeDeleteManager() {
    }

    public static SwipeDeleteManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records row as the open one, closing the row that was open before.
     */
    public void setOpenRow(SwipeRow row) {
        if (openRow != null && openRow != row) {
            openRow.close();
        }
        openRow = row;
    }

    public void close() {
        if (openRow != null) {
            openRow.close();
            openRow = null;
        }
    }
}

/*
 * Shows a list of items in a header banner, one at a time, on a cyclic wheel that advances one
 * item every five seconds and opens an item's jump target when tapped. The constructor binds the
 * views and listeners and starts with the banner hidden. setData shows the banner and installs an
 * adapter only for a non-empty list. startWheelView and stopWheelView must be called in pairs,
 * because the scroll task keeps rescheduling itself until it is removed.
 */
package com.galvovo.mcc.more;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.ListWheelAdapter;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.user.MoreContentBean;
import com.welriza.framework.Page;

import java.util.List;

public class MoreWheelViewHolder {

    private List<MoreContentBean.ItemBean> itemList;
    private ImageView iv_close;
    private AbstractWheel wheel_view;
    private Page page;
    private View moreMsgRootView;
    private static final long WHEEL_SCROLL_REFRESH_DELAYED = 5000L;

    // 定时滚动到下一条
    private Runnable wheelScrollRunnable = new Runnable() {
        @Override
        public void run() {
            wheel_view.setCurrentItem(wheel_view.getCurrentItem() + 1, true);
            // The task reschedules itself, so scrolling continues until stopWheelView removes it.
            wheel_view.postDelayed(this, WHEEL_SCROLL_REFRESH_DELAYED);
        }
    };

    public MoreWheelViewHolder(Page page, View moreMsgRoot) {
        this.page = page;
        this.moreMsgRootView = moreMsgRoot;
        init();
        addListener();
    }

    private void init() {
        iv_close = (ImageView) moreMsgRootView.findViewById(R.id.more_main_new_header_view_close_iv);
        wheel_view = (AbstractWheel) moreMsgRootView.findViewById(R.id.more_main_new_header_view_wheel_view);
        moreMsgRootView.setVisibility(View.GONE);
    }

    private void addListener() {

        wheel_view.setCyclic(true);
        wheel_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int currItemIndex = wheel_view.getCurrentItem();
                // Only a finger lift opens the jump target. The size check skips an index past the
                // list's end; for example, with three items and current item 3, nothing opens.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && itemList != null && !itemList.isEmpty() && itemList.size() > currItemIndex) {
                    new CommandRequest<>(itemList.get(currItemIndex).getJump()).setPage(page).router();
                }
                // Returning true consumes every touch event, so the wheel's own touch handling
                // does not run.
                return true;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreMsgRootView.setVisibility(View.GONE);
            }
        });
    }

    public void setData(List<MoreContentBean.ItemBean> itemLists) {
        itemList = itemLists;
        // A null or empty list hides the banner but leaves any earlier adapter in place.
        if (itemList != null && !itemList.isEmpty()) {
            refreshWheelView();
        } else {
            moreMsgRootView.setVisibility(View.GONE);
        }
    }

    public void startWheelView() {
        // Each call queues another self-rescheduling chain, so call this at most once before each
        // stopWheelView.
        wheel_view.postDelayed(wheelScrollRunnable, WHEEL_SCROLL_REFRESH_DELAYED);
    }

    public void stopWheelView() {
        wheel_view.removeCallbacks(wheelScrollRunnable);
    }

    private void refreshWheelView() {
        if (itemList != null && !itemList.isEmpty()) {
            moreMsgRootView.setVisibility(View.VISIBLE);
            ListWheelAdapter adapter = new ListWheelAdapter(page.activity(), R.layout.more_message_text_item, itemList);
            wheel_view.setViewAdapter(adapter);
        }
    }

}

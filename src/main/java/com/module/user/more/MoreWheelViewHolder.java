/*
 * Drives a cyclic wheel of message items inside a header view that stays hidden until setData
 * receives a non-empty list. While started, a runnable advances the wheel one item every five
 * seconds and reposts itself. Releasing a touch routes the current item's jump, and the close icon
 * hides the whole header. startWheelView and stopWheelView schedule and remove that runnable.
 */
package com.module.user.more;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.ListWheelAdapter;

import com.common.repository.http.entity.user.MoreContentBean;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.main.app.R;

import java.util.List;

/**
 * <p>Description：我的页面顶端跑马灯实现</p>
 */

public class MoreWheelViewHolder {
    private Page page;
    private View moreMsgRootView;
    private List<MoreContentBean.ItemBean> itemList;
    private ImageView iv_close;
    private AbstractWheel wheel_view;
    private static final long WHEEL_SCROLL_REFRESH_DELAYED = 5000L;
    /**
     * Each run reposts itself, so one start gives an endless chain until removeCallbacks; the
     * wheel is cyclic, so stepping past the last item wraps to the first. Starting twice without a
     * stop runs two chains.
     */
    private Runnable wheelScrollRunnable = new Runnable() {
        @Override
        public void run() {
            wheel_view.setCurrentItem(wheel_view.getCurrentItem() + 1, true);
            wheel_view.postDelayed(this, WHEEL_SCROLL_REFRESH_DELAYED);
        }
    };

    public MoreWheelViewHolder(Page page, View moreMsgRootView) {
        this.page = page;
        this.moreMsgRootView = moreMsgRootView;
        init();
        addListener();
    }

    private void init() {

        iv_close = (ImageView) moreMsgRootView.findViewById(R.id.more_main_new_header_view_close_iv);
        wheel_view = (AbstractWheel) moreMsgRootView.findViewById(R.id.more_main_new_header_view_wheel_view);
        // Hidden from construction until setData supplies items.
        moreMsgRootView.setVisibility(View.GONE);
    }

    private void addListener() {
        wheel_view.setCyclic(true);
        wheel_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int currItemIndex = wheel_view.getCurrentItem();
                if (event.getAction() == MotionEvent.ACTION_UP
                        && itemList != null && !itemList.isEmpty() && itemList.size() > currItemIndex) {
                    new CommandRequest<>(itemList.get(currItemIndex).getJump()).setPage(page).router();
                }
                // Returning true consumes every touch, so the wheel's own drag handling never sees
                // them; only ACTION_UP acts, and only when the current index falls inside the
                // list.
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

    /**
     * Stores the list reference as given; a null or empty list hides the header but leaves any
     * scheduled scrolling running.
     */
    public void setData(List<MoreContentBean.ItemBean> itemLists) {
        itemList = itemLists;
        if (itemList == null || itemList.isEmpty()) {
            moreMsgRootView.setVisibility(View.GONE);
        } else {
            refreshWheelView();
        }
    }

    /**
     * 开始动画
     */
    public void startWheelView() {
        wheel_view.postDelayed(wheelScrollRunnable, WHEEL_SCROLL_REFRESH_DELAYED);
    }

    /**
     * 停止动画
     */
    public void stopWheelView() {
        wheel_view.removeCallbacks(wheelScrollRunnable);
    }

    private void refreshWheelView() {
        if (itemList == null || itemList.isEmpty()) {
            return;
        } else {
            moreMsgRootView.setVisibility(View.VISIBLE);
            // A new adapter is built on each refresh over the same list reference passed to
            // setData.
            ListWheelAdapter adapter = new ListWheelAdapter(page.activity(), R.layout.more_message_text_item, itemList);
            wheel_view.setViewAdapter(adapter);
        }
    }
}

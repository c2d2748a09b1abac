/*
 * Drives a header strip that holds a cyclic wheel of text items and a close button. The strip
 * stays hidden until setData receives a non-empty list, which makes it visible and binds a new
 * adapter. startWheelView posts a runnable that moves the wheel forward one item and reposts
 * itself every five seconds until stopWheelView removes it. Lifting a finger on the wheel routes
 * to the jump target of the current item through CommandRequest on the holder's page.
 */
package com.evneren.mall.mine.wheeltip;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.ListWheelAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.mcc.repository.http.entity.user.MoreContentBean;
import com.welriza.framework.Page;

import java.util.List;

/**
 * 滚动条
 * 主页-更多滚动条
 */
public class MoreWheelViewHolder {
    /**
     * Root of the strip, and the view whose visibility this holder switches between VISIBLE and
     * GONE.
     */
    private View moreMsgRootView;
    private Page page;

    private AbstractWheel wheel_view; //滚动条
    private ImageView iv_close;     //关闭按钮

    /**
     * Read by the touch listener to find the current item's jump target, and null until setData is
     * called.
     */
    private List<MoreContentBean.ItemBean> itemList;

    /**
     * Delay in milliseconds before the first step and between each later step.
     */
    private static final long WHEEL_SCROLL_REFRESH_DELAYED = 5000;
    


    public MoreWheelViewHolder(Page page, View layout) {
        this.page = page;
        this.moreMsgRootView = layout;
        // init must come first, because addListener attaches listeners to the views that init
        // looks up.
        init();
        addListener();
    }

    private void init() {
        iv_close = (ImageView) moreMsgRootView.findViewById(R.id.more_main_new_header_view_close_iv);
        wheel_view = (AbstractWheel) moreMsgRootView.findViewById(R.id.more_main_new_header_view_wheel_view);

        // Hidden at the start, so the strip appears only once setData provides items.
        moreMsgRootView.setVisibility(View.GONE);

    }

    private void addListener() {
        // Cyclic mode lets the wheel loop through its items instead of stopping at the last one.
        wheel_view.setCyclic(true);
        wheel_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int currItemIndex = wheel_view.getCurrentItem();
                // The size check skips an index outside the list, for example current index 3 when
                // the list holds only 3 items.
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && itemList != null && !itemList.isEmpty() && itemList.size() > currItemIndex) {
                    new CommandRequest<>(itemList.get(currItemIndex).getJump()).setPage(page).router();
                }
                // Returning true consumes every touch, so only the ACTION_UP routing acts and the
                // wheel's own touch handling does not run.
                return true;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Closing only hides the strip, and a later setData call with items shows it
                // again.
                moreMsgRootView.setVisibility(View.GONE);
            }
        });
    }

    public void setData(List<MoreContentBean.ItemBean> itemLists) {
        this.itemList = itemLists;

        // A null or empty list hides the strip and leaves the previous adapter in place.
        if (itemList == null || itemList.isEmpty()) {
            moreMsgRootView.setVisibility(View.GONE);
        } else {
            refreshWheelView();
        }
    }

    public void startWheelView() {
        wheel_view.postDelayed(wheelScrollRunnable, WHEEL_SCROLL_REFRESH_DELAYED);
    }
    
    
    public void stopWheelView() {
        // Removes the pending post of this runnable, which ends its self-reposting chain.
        wheel_view.removeCallbacks(wheelScrollRunnable);
    }

    private void refreshWheelView() {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }

        moreMsgRootView.setVisibility(View.VISIBLE);
        // 滚动条赋值
        ListWheelAdapter adapter  = new ListWheelAdapter(page.activity(), R.layout.more_message_text_item, itemList);
        // A new adapter is bound on each setData call with a non-empty list.
        wheel_view.setViewAdapter(adapter);

    }

    private Runnable wheelScrollRunnable = new Runnable() {
        @Override
        public void run() {
            wheel_view.setCurrentItem(wheel_view.getCurrentItem() + 1, true);
            // Reposting from inside run keeps the wheel moving until stopWheelView removes the
            // callback.
            wheel_view.postDelayed(wheelScrollRunnable, WHEEL_SCROLL_REFRESH_DELAYED);
        }
    };
}

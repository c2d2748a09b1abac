/*
 * Shows a message bar that can be dismissed. It starts hidden and becomes visible with the first
 * item's message when given a non-empty list. It hides again when given an empty or null list, or
 * when its close icon is tapped.
 */
package com.galvovo.mcc.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.repository.http.entity.user.MoreContentBean;
import com.welriza.framework.Page;

import java.util.List;

public class LendTipHolder {

    private Page page;
    private View moreMsgRootView;
    private TextView messageLimit;
    private ImageView closrIv;
    private List<MoreContentBean.ItemBean> itemList;


    public LendTipHolder(Page page, View moreMsgRootView) {
        this.page = page;
        this.moreMsgRootView = moreMsgRootView;
        init();
        addListener();
    }

    private void addListener() {
        closrIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the bar; a later setData with items makes it visible again
                // through refreshData.
                moreMsgRootView.setVisibility(View.GONE);
            }
        });
    }

    private void init() {
        messageLimit = (TextView) moreMsgRootView.findViewById(R.id.more_main_header_view_lower_limit_tv);
        closrIv = (ImageView) moreMsgRootView.findViewById(R.id.more_main_header_view_close_iv);
        // Hidden until setData supplies at least one item.
        moreMsgRootView.setVisibility(View.GONE);
    }

    public void setData(List<MoreContentBean.ItemBean> data) {
        itemList = data;
        if (itemList == null || itemList.isEmpty()) {
            moreMsgRootView.setVisibility(View.GONE);
        } else {
            refreshData();
        }
    }

    private void refreshData() {
        if (itemList == null || itemList.isEmpty()) return;
            moreMsgRootView.setVisibility(View.VISIBLE);
            // Only item 0 is shown; with three items, just the first one's message appears.
            messageLimit.setText(itemList.get(0).getMessage());
    }
}

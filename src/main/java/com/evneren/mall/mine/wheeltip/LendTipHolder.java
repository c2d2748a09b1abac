/*
 * Controls an existing tip banner view. The banner starts hidden and shows the message of the
 * first item when setData gets a non-empty list. It hides itself when the close icon is tapped or
 * when the list is null or empty. The page reference is stored but not read in this class.
 */
package com.evneren.mall.mine.wheeltip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.repository.http.entity.user.MoreContentBean;
import com.welriza.framework.Page;

import java.util.List;

public class LendTipHolder {
    private View moreMsgRootView;
    private Page page;

    private TextView messageLimit;  //显示文本
    private ImageView closrIv;     //关闭按钮

    private List<MoreContentBean.ItemBean> itemList;

    public LendTipHolder(Page page, View layout) {
        this.page = page;
        this.moreMsgRootView = layout;
        init();
        addListener();
    }

    private void addListener() {
        closrIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO analytics SDK before hiding the banner.
                // Closing only hides it, so a later setData with items shows it again.
                VdsAgent.onClick(this, view);
                moreMsgRootView.setVisibility(View.GONE);
            }
        });
    }

    private void init() {
        messageLimit = (TextView) moreMsgRootView.findViewById(R.id.more_main_header_view_lower_limit_tv);
        closrIv = (ImageView)moreMsgRootView.findViewById(R.id.more_main_header_view_close_iv);
        moreMsgRootView.setVisibility(View.GONE);
    }

    public void setData(List<MoreContentBean.ItemBean> itemLists) {
        this.itemList = itemLists;

        if (itemList == null || itemList.isEmpty()) {
            moreMsgRootView.setVisibility(View.GONE);
        } else {
            refreshData();
        }
    }

    private void refreshData() {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }

        moreMsgRootView.setVisibility(View.VISIBLE);
        // Only the first item's message is shown. For example, a list of three items displays item
        // 0 and ignores the other two.
        messageLimit.setText(itemList.get(0).getMessage());

    }
}

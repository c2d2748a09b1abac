/*
 * Controls a dismissable tip strip at the top of the page. The constructor looks up the message
 * text and close icon under the given root, hides the root, and makes the close icon hide it
 * again. setData shows the root with the first item's message only when the list has at least one
 * entry, and hides it otherwise.
 */
package com.module.user.more.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.repository.http.entity.user.MoreContentBean;
import com.framework.page.Page;
import com.main.app.R;

import java.util.List;

/**
 *  我的页面，顶部小清单。
 *
 */
public class LendTipHolder {
    private Page page;
    private TextView messageLimit;// 清单提示
    private View moreMsgRootView;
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
                moreMsgRootView.setVisibility(View.GONE);
            }
        });
    }

    private void init() {
        messageLimit = moreMsgRootView.findViewById(R.id.more_main_header_view_lower_limit_tv);
        closrIv = moreMsgRootView.findViewById(R.id.more_main_header_view_close_iv);
        // Starts hidden so nothing shows until setData supplies items.
        moreMsgRootView.setVisibility(View.GONE);
    }

    /**
     * 设置数据
     */
    public void setData(List<MoreContentBean.ItemBean> itemList) {
        this.itemList = itemList;

        if(itemList == null || itemList.isEmpty()){
            moreMsgRootView.setVisibility(View.GONE);
        }else {
            refreshData();
        }
    }

    /**
     * 更新数据
     */
    private void refreshData() {
        // Repeats setData's guard so get(0) is never reached on an empty list.
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        moreMsgRootView.setVisibility(View.VISIBLE);
        // Only the first item's message is displayed; any later items are kept in itemList but not
        // shown.
        messageLimit.setText(itemList.get(0).getMessage());
    }

}

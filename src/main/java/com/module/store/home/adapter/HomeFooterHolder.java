/*
 * Shows a fixed footer layout as a list item and binds no data of its own.
 */
package com.module.store.home.adapter;

import android.view.ViewGroup;

import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;

public class HomeFooterHolder extends BaseRvViewHolder<HomeListBean> {
    public HomeFooterHolder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_footer));
    }

}

/*
 * Shows a row's shop list as a two-column grid with 6 dp spacing, using a template grid adapter
 * created once in mode 5 and refreshed on each setData.
 */
package com.module.store.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.view.common.NSGridLayoutManager;

/**
 * 首页图标４个模版
 */
public class HomeImageFourHolder extends BaseRvViewHolder<HomeListBean> {

    @BindView(R.id.home_item_ui_imageFour_gird)
    RecyclerView gdview;
    private HomeRvTemplateGridAdapter gridAdapter;

    public HomeImageFourHolder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_image4));
        // The spacing decoration below is given the same span count of 2, so its gaps match the
        // columns.
        gdview.setLayoutManager(new NSGridLayoutManager(page.context(), 2));
        int spaces = ConvertUtil.dip2px(page.context(), 6);
        gdview.setHasFixedSize(true);
        gdview.addItemDecoration(new GridSpacingItemDecoration(2, spaces, spaces));
        gridAdapter = new HomeRvTemplateGridAdapter(page, 5);
        gdview.setAdapter(gridAdapter);
    }

    @Override
    public void setData(HomeListBean homeBean) {
        super.setData(homeBean);
        gridAdapter.refresh(homeBean.getShopList());
    }

}

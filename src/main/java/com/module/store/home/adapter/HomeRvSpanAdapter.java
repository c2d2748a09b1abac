/*
 * Drives a mixed home-page list where each item's UI mode type decides both which holder class
 * builds its row and how many grid spans the row takes. getItemViewType reads the type from the
 * item, onCreateViewHolder turns that type into a holder, and onAttachedToRecyclerView installs a
 * span lookup on a GridLayoutManager so narrow types can share a row. The lookup is only installed
 * if the grid layout manager is already set when the adapter is attached, so the layout manager
 * must be assigned before the adapter.
 */
package com.module.store.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.module.store.api.respbean.HomeListBean;

public class HomeRvSpanAdapter extends BaseRVAdapter<HomeListBean> {

    public HomeRvSpanAdapter(Page page) {
        super(page);
    }

    @Override

    public int getItemViewType(int position) {
        // The item's UI mode type serves directly as the view type, so one integer feeds both the
        // span lookup and the holder switch; position must be a valid index into datas.
        return datas.get(position).getUiModeType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The check runs once, at attach time; a layout manager set after the adapter is attached
        // gets no lookup.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Grid has 24 spans; row items share them evenly
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                     // Types not listed below, such as banner, footer or title rows, keep the full
                     // 24 and fill a row alone. With 24 spans, SPAN_2 gets 12 (two per row),
                     // SPAN_3 gets 8 (three per row), and SPAN_4 and TAB_ROW4 get 6 (four per
                     // row).
                     int spanCount=24;
                    int viewType = getItemViewType(position);
                    switch (viewType) {
                        case HomeUIModeType.ITEM_TYPE_SPAN_2:
                            spanCount = 12;
                            break;
                        case HomeUIModeType.ITEM_TYPE_SPAN_3:
                            spanCount = 8;
                            break;
                        case HomeUIModeType.ITEM_TYPE_SPAN_4:
                        case HomeUIModeType.ITEM_TYPE_TAB_ROW4:
                            spanCount = 6;
                            break;
                    }
                    return spanCount;
                }
            });
        }
    }


    @Override
    public BaseRvViewHolder<HomeListBean>    onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRvViewHolder<HomeListBean> holder;
        switch (viewType) {
            case HomeUIModeType.ITEM_TYPE_BANNER:
                holder = new HomeBannerHolder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_SHOP_CARD:
                holder = new HomeShopCardHolder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_QUERY_LIST:
                holder = new HomeQueryListHolder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_SPAN_2:
                holder = new HomeRow2Holder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_TAB_ROW4:
                holder = new HomeTabRow4Holder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_SPAN_3:
                holder = new HomeRow3Holder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_SPAN_4:
                holder = new HomeRow4Holder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_FOOT:
                holder = new HomeFooterHolder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_HORIZONTAL_LIST:
                holder = new HomeHorizListHolder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_IMAGE_FOUR:
                holder = new HomeImageFourHolder(page, viewGroup);
                break;
            case HomeUIModeType.ITEM_TYPE_STAGES_CARD:
                holder = new HomeStagesCardHolder(page, viewGroup);
                break;
            // Any view type not matched above, including unknown values from the data, falls back
            // to a title holder. Unlike the other holders, it also receives this adapter.
            default:
                holder = new HomeTitleHolder(page, this, viewGroup);
                break;
        }
        return holder;
    }
}

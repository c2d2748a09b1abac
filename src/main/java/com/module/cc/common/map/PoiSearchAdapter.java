/*
 * Adapter that shows place search results as rows of title and address. A tap on a row is reported
 * through the adapter's select event, which the search fragment uses to return the chosen place.
 */
package com.module.cc.common.map;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.main.app.R;

public class PoiSearchAdapter extends EasyAdapter<PoiItem> {

    public PoiSearchAdapter(Page page) {
        super(page);
    }

    @Override
    protected PoiSearchViewHolder createViewHolder(ViewGroup parent, int position) {
        return new PoiSearchViewHolder(parent);
    }

    /**
     * Its two TextViews are filled from the row layout by the matching view binding, using the
     * same ids.
     */
    class PoiSearchViewHolder extends EasyViewHolder.AdapterViewHolder<PoiItem> {

        @BindView(R.id.cc_gd_poi_item_title_tv)
        TextView titleText;

        @BindView(R.id.cc_gd_poi_item_address_tv)
        TextView addressText;

        private PoiSearchViewHolder(ViewGroup parent) {
            super(PoiSearchAdapter.this, parent, R.layout.cc_gd_poi_item);
        }

        @Override
        protected void initLisenter() {
            // A tap on the row picks its place.
            root.setOnClickListener(v -> {
                // When no select event has been set, taps on a row do nothing.
                if (getSelectEvent() != null) {
                    getSelectEvent().selected(data, position);
                }
            });
        }

        @Override
        public void setData(PoiItem poiItem) {
            super.setData(poiItem);

            titleText.setText(data.getTitle());
            // The item's snippet serves as the address line.
            addressText.setText(data.getSnippet());
        }
    }

}

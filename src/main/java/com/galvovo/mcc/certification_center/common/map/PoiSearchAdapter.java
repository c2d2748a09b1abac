/*
 * Binds map POI search results to list rows, showing each result's title and snippet text. The
 * adapter only creates holders, and each holder inflates the item layout and fills its two text
 * views when it is given a result.
 */
package com.galvovo.mcc.certification_center.common.map;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.welriza.framework.Page;

public class PoiSearchAdapter extends EasyAdapter<PoiItem> {

    public PoiSearchAdapter(Page page) {
        super(page);
    }

    @Override
    protected PoiSearchViewHolder createViewHolder(ViewGroup parent, int position) {
        return new PoiSearchViewHolder(parent);
    }


    class PoiSearchViewHolder extends EasyViewHolder.AdapterViewHolder<PoiItem> {

        @BindView(R.id.cc_gd_poi_item_title_tv)
        TextView titleText;
        @BindView(R.id.cc_gd_poi_item_address_tv)
        TextView addressText;

        private PoiSearchViewHolder(ViewGroup parent) {
            super(PoiSearchAdapter.this, parent, R.layout.cc_gd_poi_item);
        }

        /**
         * Calls super first because it stores the bean in data, which the next two lines read; the
         * snippet text is shown in the address view.
         */
        @Override
        public void setData(PoiItem bean) {
            super.setData(bean);
            titleText.setText(data.getTitle());
            addressText.setText(data.getSnippet());
        }
    }


}

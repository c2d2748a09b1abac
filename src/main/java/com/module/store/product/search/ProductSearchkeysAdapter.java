/*
 * Shows each search tip's name and forwards a tap on a tip to a callback set through
 * setOnItemClickListener. The callback is read when the tap happens, so it can be set or replaced
 * after holders exist. A tap reaches it only when both the callback and a bound tip are present.
 */
package com.module.store.product.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.ProductSearchKeyResponseBean;
import com.util.CommonCallBack;

/**
 * Keyword suggestions shown under the search box while typing; a tap hands the tip to the
 * listener.
 */
public class ProductSearchkeysAdapter extends BaseRVAdapter<ProductSearchKeyResponseBean.SearchTip> {

    /**
     * Null until set; taps before then are ignored.
     */
    private CommonCallBack<ProductSearchKeyResponseBean.SearchTip> onItemClickListener;

    public ProductSearchkeysAdapter(Page page) {
        super(page);
    }

    public void setOnItemClickListener(CommonCallBack<ProductSearchKeyResponseBean.SearchTip> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseRvViewHolder<ProductSearchKeyResponseBean.SearchTip> onCreateViewHolder(ViewGroup parent, int viewType) {
        // One cell style for every position, so viewType is ignored.
        return new KeyHolder(parent);
    }

    class KeyHolder extends EasySimpleViewHolder {
        private final TextView tvKey;

        KeyHolder(ViewGroup parent) {
            super(parent, R.layout.mod_product_search_key_item);
            tvKey = (TextView) itemView.findViewById(R.id.mod_product_search_key_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Also guards against taps before the holder's first bind.
                    if (onItemClickListener != null && data != null) {
                        onItemClickListener.call(data);
                    }
                }
            });
        }

        @Override
        public void setData(ProductSearchKeyResponseBean.SearchTip tip) {
            super.setData(tip);
            // The tip must not be null, because getTipName is called on it directly.
            tvKey.setText(tip.getTipName());
        }
    }
}

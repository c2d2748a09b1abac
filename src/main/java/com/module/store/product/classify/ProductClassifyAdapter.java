/*
 * Adapter for the category title list, where one row at selectPos is shown as selected. A row
 * click stores that row's position as the selection and passes the row's ClassifyBean to the
 * registered callback. The selected row gets the highlight text colour, a white background and a
 * visible marker. The other rows are grey, with dividers between them.
 */
package com.module.store.product.classify;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.ClassifyBean;
import com.util.CommonCallBack;

public class ProductClassifyAdapter extends BaseRVAdapter<ClassifyBean> {

    /**
     * Position of the highlighted row. It starts at 0, so the first row is shown as selected
     * before any click.
     */
    private int selectPos;

    private CommonCallBack<ClassifyBean> commonCallBack;

    public ProductClassifyAdapter(Page page) {
        super(page);
    }

    @Override
    public BaseRvViewHolder<ClassifyBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductClassifyTitleHolder(parent);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index and does not notify the adapter, so the highlight moves only when rows
     * are bound again.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setOnItemClickListener(CommonCallBack<ClassifyBean> commonCallBack) {
        this.commonCallBack = commonCallBack;
    }

    public class ProductClassifyTitleHolder extends EasySimpleViewHolder {
        @BindView(R.id.product_classify_block_v)
        View vblock;
        @BindView(R.id.product_classify_name_tv)
        TextView tvName;
        @BindView(R.id.product_classify_item_ll)
        LinearLayout itemBg;
        @BindView(R.id.product_classify_div_v)
        View divider;

        public ProductClassifyTitleHolder(ViewGroup parent) {
            super(parent, R.layout.store_product_classify_title);
        }

        @Override
        public void setData(ClassifyBean data) {
            super.setData(data);
            tvName.setText(data.getTitle());
            // position comes from the base holder, so the comparison is against the row's current
            // adapter position.
            if (selectPos == position) {
                tvName.setTextColor(ContextCompat.getColor(page.context(), R.color.shopping_cart_money_text_color));
                itemBg.setBackgroundColor(Color.parseColor("#ffffffff"));
                vblock.setVisibility(View.VISIBLE);
                divider.setVisibility(View.INVISIBLE);
            } else {
                tvName.setTextColor(Color.parseColor("#666666"));
                itemBg.setBackgroundColor(Color.parseColor("#fff0f0f0"));
                vblock.setVisibility(View.INVISIBLE);
                // The last unselected row hides its divider. For example, with 5 categories the
                // row at position 4 shows none.
                if (position == datas.size() - 1) {
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // A click updates the selection first and then calls the callback. Without a callback,
            // the click only changes selectPos.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectPos(position);
                    if (commonCallBack != null) {
                        commonCallBack.call(data);
                    }

                }
            });
        }
    }
}

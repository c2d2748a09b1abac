/*
 * Shows SKU groups as rows, each with a title and a flowing set of tag chips, and reports taps on
 * selectable tags. addData replaces the whole list and refreshes only when given a non-empty list.
 * Binding a row rebuilds its chips from scratch and stores each chip's SkuTagInfoBean as its view
 * tag. A chip has one of three looks: unusable (grey, struck through), checked (white text), or
 * unchecked and usable. Only unchecked usable chips forward their bean to the click listener. That
 * listener is read at click time, so it may be set after rows are bound.
 */
package com.module.store.product.detail.skuinfo;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.SkuGroupInfoBean;
import com.module.store.api.respbean.productdetail.SkuTagInfoBean;
import com.module.store.utils.html.HtmlFont;
import com.ui.FlowLayout;

import java.util.List;

public class SkuClassifyListAdapter extends EasyAdapter<SkuGroupInfoBean> {

    private OnSkuTagClickListener onSkuTagClickListener;

    public void setOnSkuTagClickListener(OnSkuTagClickListener onSkuTagClickListener) {
        this.onSkuTagClickListener = onSkuTagClickListener;
    }

    public SkuClassifyListAdapter(Page page) {
        super(page);
    }

    /**
     * A null or empty list leaves the current rows untouched and skips the refresh, so the list
     * cannot be cleared through this method.
     */
    public void addData(List<SkuGroupInfoBean> data) {
        if (data != null && data.size() > 0) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<SkuGroupInfoBean> createViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder whatever the view type.
        return new TagViewHolder(parent);
    }

    class TagViewHolder extends EasyViewHolder.AdapterViewHolder<SkuGroupInfoBean> {

        @BindView(R.id.product_detial_sku_tag_adapter_item_title)
        TextView titleText;
        @BindView(R.id.product_detial_sku_tag_adapter_item_flowlay)
        FlowLayout flowLayout;

        private TagViewHolder(ViewGroup parent) {
            super(SkuClassifyListAdapter.this, parent, R.layout.product_detial_sku_list_adapter_item_view);
        }

        @Override
        protected void initView() {
            super.initView();

        }

        @Override
        public void setData(SkuGroupInfoBean data) {
            super.setData(data);
            titleText.setText(HtmlFont.getHtml(page.context(), data.getTitle()));
            // Holders are recycled, so the chips of the previous group must be dropped or they
            // would pile up.
            flowLayout.removeAllViews();
            for (final SkuTagInfoBean infoBean : data.getSkuTagList()) {
                // Inflating with a null parent drops the XML root's layout attributes, which is
                // why explicit params are set on the next lines.
                TextView tv_tag = (TextView) LayoutInflater.from(page.context()).inflate(R.layout.product_detial_sku_list_adapter_item_tag_textview, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These margins give 15 dp above each chip and 10 dp to its right, converted to
                // pixels for the screen density.
                params.setMargins(0, ConvertUtil.dip2px(page.context(), 15), ConvertUtil.dip2px(page.context(), 10), 0);
                tv_tag.setLayoutParams(params);
                tv_tag.setText(infoBean.getSkuTagTitle());
                flowLayout.addView(tv_tag);
                // The bean travels with the chip as its tag so code holding only the view can find
                // the tag it shows.
                tv_tag.setTag(infoBean);
                if (!infoBean.isUsable()) {//不可选
                    tv_tag.setBackgroundResource(R.drawable.product_detial_sku_tag_adapter_item_tag_disabled_shape);
                    // Or-ing the strike-through flag keeps the paint's other flags. Chips are
                    // freshly inflated on every bind, so the flag never carries over to a reused
                    // chip.
                    tv_tag.getPaint().setFlags(tv_tag.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_tag.setTextColor(page.context().getResources().getColor(com.common.R.color.color_999999));
                    // Skipping the rest leaves unusable chips without a click listener, so they
                    // never report taps.
                    continue;
                }

                // A checked chip gets no listener, so tapping the current choice reports nothing.
                if (infoBean.isIschecked()) {
                    tv_tag.setBackgroundResource(R.drawable.product_detial_sku_tag_adapter_item_tag_optional_shape);
                    tv_tag.setTextColor(page.context().getResources().getColor(com.common.R.color.global_white_color));
                } else {
                    tv_tag.setBackgroundResource(R.drawable.product_detial_sku_tag_adapter_item_tag_disabled_shape);
                    tv_tag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onSkuTagClickListener != null) {
                                // Each chip's listener captures its own final loop bean, so a tap
                                // reports the bean of the chip that was tapped.
                                onSkuTagClickListener.onItemClick(infoBean);
                            }
                        }
                    });
                    tv_tag.setTextColor(page.context().getResources().getColor(com.common.R.color.color_333333));
                }
            }
        }
    }


    public interface OnSkuTagClickListener {

        void onItemClick(SkuTagInfoBean skuTagInfoBean);

    }
}

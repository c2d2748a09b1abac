/*
 * Adapter for the product category grid, where each cell is a ProductClassifyHolder. The holder
 * inflates the cell layout and shows the category's image, scaled to fit, and its name. On tap it
 * records a tracking event with the cell's 1-based position, then follows the category's jump
 * target. The page given to the constructor is passed up to EasyAdapter, and the holder uses it
 * for image loading.
 */
package com.galvovo.mcc.lend.classify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.repository.http.entity.app.ClassifyBean;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class ProductClassifyAdapter extends EasyAdapter<ClassifyBean.ProductClassifyBean> {


    public ProductClassifyAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<ClassifyBean.ProductClassifyBean> createViewHolder(ViewGroup parent, int viewType) {
        return new ProductClassifyHolder(parent);
    }

    class ProductClassifyHolder extends EasySimpleViewHolder {

        @BindView(R.id.item_lend_product_classify_logo)
        ImageView ivLogo;
        @BindView(R.id.item_lend_product_classify_name)
        TextView tvName;

        public ProductClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.item_lend_product_classify);
        }

        @Override
        public void setData(ClassifyBean.ProductClassifyBean classifyBean) {
            super.setData(classifyBean);
            GlideImageLoader.loadImageViewFitCenter(page, classifyBean.getImage_url(), ivLogo);
            tvName.setText(classifyBean.getName());
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and data are read from the holder when the click happens, not when
                    // the listener is set, so a rebound cell reports its current item.
                    templateMoreBuriedPoint(position);
                    toJumpStr(data.getJump());
                }
            });
        }
    }

    /**
     * 埋点
     * @param position
     */
    private void templateMoreBuriedPoint(int position) {
        // Both argument arrays carry the 1-based position, so the first cell (position 0) is
        // reported as 1.
        BuriedPointCount.sendEvent(R.array.bpc_shop_classify$, new Object[]{position + 1},
                new Object[]{position + 1}, "");
    }
}

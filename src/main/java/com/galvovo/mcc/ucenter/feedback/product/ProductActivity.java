/*
 * Shows the product feedback form as a screen of its own, delegating widgets and submission to a
 * ProductViewHolder.
 */
package com.galvovo.mcc.ucenter.feedback.product;

import android.os.Bundle;
import android.view.View;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;

public class ProductActivity extends BaseSwipeBackActivity {
    private ProductViewHolder viewHolder;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_feedback_product;
    }

    @Override
    public void loadData() {
        // Passing null fills the service-time texts from stored config; this needs the holder that
        // initView creates.
        viewHolder.setData(null);
    }

    @Override
    public int getPageId() {
        // The page identifier is given as a string-array resource id.
        return R.array.page_name_myservices_settings_opinion;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewHolder = new ProductViewHolder(findViewById(R.id.ucenter_feedback_product_root), this);
    }

    @Override
    public void initListener() {
        viewHolder.getToolBarTitleView().setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Opens the product feedback form as a screen of its own. The back button finishes the activity,
 * and loadData calls setData so the holder fills its service-time fields.
 */
package com.module.user.feedback.product;

import android.os.Bundle;
import android.view.View;

import com.base.page.BaseActivity;
import com.main.app.R;

public class ProductActivity extends BaseActivity {

    private ProductViewHolder viewHolder;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_feedback_product;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewHolder = new ProductViewHolder(findViewById(R.id.ucenter_feedback_product_root),this);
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

    @Override
    public void loadData() {
        // The holder's data type is Void, so null is the only value that can be passed.
        viewHolder.setData(null);
    }
}

/*
 * Embeds the product feedback form in FeedBackActivity's container. The form's own toolbar is
 * hidden, and setData is called right away because this fragment's loadData does nothing.
 */
package com.module.user.feedback.product;

import android.os.Bundle;
import android.view.View;

import com.base.page.BaseFragment;
import com.main.app.R;

public class ProductFragment extends BaseFragment {

    private ProductViewHolder viewHolder;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_feedback_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewHolder = new ProductViewHolder(rootView,this);
        viewHolder.getToolBarTitleView().setVisibility(View.GONE);
        viewHolder.setData(null);
    }

    @Override
    protected void loadData() {

    }
}

/*
 * Embeds the collection complaint form inside FeedBackActivity's container, hiding the form's own
 * toolbar because the host screen has one.
 */
package com.module.user.feedback.collection;

import android.os.Bundle;
import android.view.View;

import com.base.page.BaseFragment;
import com.main.app.R;

public class CollectionFragment extends BaseFragment {

    private CollectionViewHolder viewHolder;
    private String order_id;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_feedback_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewHolder = new CollectionViewHolder(rootView, this);
        // The order id is read once, here, so setOrder_id only has an effect if it is called
        // before the view is created.
        viewHolder.setOrder_id(order_id);
        viewHolder.getToolBarTitleView().setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}

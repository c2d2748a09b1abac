/*
 * Opens the collection feedback form as a screen of its own, wrapping the layout root in a
 * CollectionViewHolder that wires its own widgets and submission.
 */
package com.galvovo.mcc.ucenter.feedback.collection;

import android.os.Bundle;
import android.view.View;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;

public class CollectionActivity extends BaseSwipeBackActivity {
    private CollectionViewHolder viewHolder;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_feedback_collection;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The holder is built here because initListener reads its toolbar; setOrder_id is never
        // called on this screen, so the holder's order id stays null.
        viewHolder = new CollectionViewHolder(findViewById(R.id.ucenter_feedback_collection_root), this);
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

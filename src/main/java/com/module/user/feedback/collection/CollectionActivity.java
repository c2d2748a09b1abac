/*
 * Opens the collection complaint form as a screen of its own. The view holder binds the layout and
 * handles input and submission; the activity only makes the toolbar's back button finish it. No
 * order id is passed to the holder here.
 */
package com.module.user.feedback.collection;

import android.os.Bundle;
import android.view.View;

import com.base.page.BaseActivity;
import com.main.app.R;

public class CollectionActivity extends BaseActivity {

    private CollectionViewHolder viewHolder;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_feedback_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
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

    @Override
    public void loadData() {

    }
}

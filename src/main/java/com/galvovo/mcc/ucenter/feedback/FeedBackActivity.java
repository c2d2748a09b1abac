/*
 * Shows a two-tab feedback screen in which a radio group switches a single container between a
 * product feedback fragment and a collection feedback fragment. Each fragment is created and added
 * the first time its tab is checked. After that it is kept and toggled with hide and show, in one
 * transaction per change, so switching tabs reuses the same fragment instances. The starting tab
 * comes from an intent extra. An order id extra is handed to the collection fragment only when a
 * collection type extra is also present.
 */
package com.galvovo.mcc.ucenter.feedback;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.ucenter.feedback.collection.CollectionFragment;
import com.galvovo.mcc.ucenter.feedback.product.ProductFragment;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseSwipeBackActivity {

    /**
     * Intent extra that picks the first tab: 0, or a missing extra, opens the product tab, and any
     * other value opens the collection tab.
     */
    public static final String EXTRA_FRAGMENT = "fragment";
    /**
     * Only its presence matters: any value other than -1 lets the order id extra reach the
     * collection fragment.
     */
    public static final String EXTRA_COLLECTION_TYPE = "collectionType";
    public static final String EXTRA_ORDER_ID = "order_id";

    private ToolBarTitleView toolBarTitleView;
    private RadioGroup radioGroup;
    private RadioButton productRb, collectionRb;
    private ProductFragment productFragment;
    private CollectionFragment collectionFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.ucenter_feedback;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.title);
        radioGroup = (RadioGroup) findViewById(R.id.rg_feedback);
        productRb = (RadioButton) findViewById(R.id.rb_left);
        collectionRb = (RadioButton) findViewById(R.id.rb_right);
    }

    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });

        // The group listener is attached before a button is checked below, so that first check
        // fires it and builds the first fragment; checking first would leave the container empty.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Everything already added is hidden first, so exactly one fragment is visible
                // after the commit; an id matched by neither case leaves both hidden.
                hidtFragment(ft);
                displayFragment(checkedId, ft);
                ft.commit();
            }
        });

        // For example, an extra of 1 checks the right button, and its callback adds a new
        // CollectionFragment.
        int fragment = getIntent().getIntExtra(EXTRA_FRAGMENT, 0);
        if (fragment == 0) {
            productRb.setChecked(true);
        } else {
            collectionRb.setChecked(true);
        }

    }

    private void hidtFragment(FragmentTransaction fragmentTransaction) {
        if (productFragment != null) {
            fragmentTransaction.hide(productFragment);
        }
        if (collectionFragment != null) {
            fragmentTransaction.hide(collectionFragment);
        }
    }

    private void displayFragment(int checkedId, FragmentTransaction ft) {
        switch (checkedId) {
            case R.id.rb_left:
                if (productFragment == null) {
                    productFragment = new ProductFragment();
                    ft.add(R.id.fragment_container, productFragment);
                } else {
                    ft.show(productFragment);
                }
                break;

            case R.id.rb_right:
                if (collectionFragment == null) {
                    collectionFragment = new CollectionFragment();
                    // The order id is read only when this fragment is first created; later
                    // switches back to this tab just show the existing instance.
                    if (getIntent().getIntExtra(EXTRA_COLLECTION_TYPE, -1) != -1) {
                        collectionFragment.setOrder_id(getIntent().getStringExtra(EXTRA_ORDER_ID));
                    }
                    ft.add(R.id.fragment_container, collectionFragment);
                } else {
                    ft.show(collectionFragment);
                }
                break;
        }
    }
}

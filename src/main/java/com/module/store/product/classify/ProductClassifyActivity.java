package com.module.store.product.classify;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.base.page.BaseSwipeBackActivity;
import com.main.app.R;

public class ProductClassifyActivity extends BaseSwipeBackActivity {
    public static final String PRODUCT_CLASSIFY_KEY = "PRODUCT_CLASSIFY_KEY";

    @Override
    protected int getContentViewId() {
        return R.layout.store_product_classify_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ProductClassifyFragment productClassifyFragment = new ProductClassifyFragment();
        Bundle bundle = new Bundle();
        // The fragment gets PRODUCT_CLASSIFY_KEY set to true in its arguments.
        bundle.putBoolean(PRODUCT_CLASSIFY_KEY, true);
        productClassifyFragment.setArguments(bundle);
        // add() stacks fragments, so it only runs when fl_content holds no fragment yet.
        // commitAllowingStateLoss still commits after state is saved, but this add can be lost on
        // restore.
        transaction.add(R.id.fl_content, productClassifyFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }
}

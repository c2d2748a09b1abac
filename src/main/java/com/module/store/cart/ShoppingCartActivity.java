package com.module.store.cart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.base.page.BaseActivity;
import com.main.app.R;

/**
 * Stand-alone cart screen (router /shoppingcart/window): hosts ShoppingCartFragment with its back
 * button shown.
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.mod_shopping_cart_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        // Must be set before the fragment builds its view.
        fragment.setShowLeftBtn(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.mod_shopping_cart_content, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }
}

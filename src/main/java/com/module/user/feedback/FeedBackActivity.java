/*
 * Lets the user switch between a product feedback form and a collection complaint form. The two
 * forms are tabs of a radio group above a shared fragment container. Each check change runs one
 * fragment transaction that hides every fragment created so far, then adds or shows the one for
 * the checked tab. Each fragment is therefore built once and keeps its typed text while hidden.
 * Intent extras choose the starting tab and may forward an order id to the collection form.
 */
package com.module.user.feedback;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.page.BaseActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;
import com.module.user.feedback.collection.CollectionFragment;
import com.module.user.feedback.product.ProductFragment;
import com.ui.title.ToolBarTitleView;

public class FeedBackActivity extends BaseActivity {

    /**
     * Int extra that picks the starting tab: 0, or no extra at all, checks the product tab, and
     * any other value checks the collection tab.
     */
    public static final String EXTRA_FRAGMENT = "fragment";
    /**
     * Only compared against -1: if this extra is present with any other value, the order id extra
     * is passed to the collection fragment.
     */
    public static final String EXTRA_COLLECTION_TYPE = "collectionType";
    public static final String EXTRA_ORDER_ID = "order_id";
    private RadioGroup radioGroup;
    private ToolBarTitleView toolBarTitleView;
    private RadioButton productRb;
    private RadioButton collectionRb;
    /**
     * Both fragments stay null until their tab is first checked, and are then reused for the life
     * of the activity.
     */
    private ProductFragment productFragment;
    private CollectionFragment collectionFragment;

    @Override
    protected int getContentViewId() {

        return R.layout.ucenter_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolBarTitleView = (ToolBarTitleView) findViewById(com.data.R.id.title);
        radioGroup = (RadioGroup) findViewById(R.id.rg_feedback);
        productRb = (RadioButton) findViewById(R.id.rb_left);
        collectionRb = (RadioButton) findViewById(R.id.rb_right);
    }
    @Override
    public void initListener() {
        toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                FeedBackActivity.this.finish();
            }
        });

        // This listener must be registered before the initial setChecked call below, because that
        // call is what adds the first fragment.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fm = getSupportFragmentManager();
                // 开启Fragment事务
                FragmentTransaction ft = fm.beginTransaction();
                // 2.隐藏所有的fragment
                hidtFragment(ft);
                // 3.显示当前界面对应的Fragment
                displayFragment(checkedId,ft);

                // 4.提交事务
                ft.commit();
            }

        });

        if (getIntent().getIntExtra(EXTRA_FRAGMENT, 0) == 0)
            productRb.setChecked(true);
        else
            collectionRb.setChecked(true);
    }

    /**
     * Runs before displayFragment so that only the checked fragment stays visible once both exist;
     * fragments not yet created are skipped.
     */
    private void hidtFragment(FragmentTransaction fragmentTransaction) {
//        判断界面是否为null，不为null再隐藏
        if (productFragment != null) {
            fragmentTransaction.hide(productFragment);
        }
        if (collectionFragment != null) {
            fragmentTransaction.hide(collectionFragment);
        }
    }

    /**
     * Ids other than the two tabs match no case, so the transaction then only hides.
     */
    private void displayFragment(int checkedId, FragmentTransaction ft){
        // 3.显示当前界面对应的Fragment
        switch (checkedId) {
            case R.id.rb_left:
                if(productFragment == null){
                    productFragment = new ProductFragment();
                    ft.add(R.id.fragment_container,productFragment);
                }else{
                    ft.show(productFragment);
                }
                break;
            case R.id.rb_right:
                if(collectionFragment == null){
                    collectionFragment = new CollectionFragment();
                    // The order id is set before add because CollectionFragment copies it into its
                    // form only when its view is created; setting it later would not reach the
                    // form.
                    if(getIntent().getIntExtra(EXTRA_COLLECTION_TYPE, -1) != -1)
                        collectionFragment.setOrder_id(getIntent().getStringExtra(EXTRA_ORDER_ID));
                    ft.add(R.id.fragment_container,collectionFragment);
                }else{
                    ft.show(collectionFragment);
                }
                break;
        }
    }

    @Override
    public void loadData() {

    }
}

/*
 * Supplies a ViewPager with one TabDetailFragment page per ProductDetailItemResponseBean, titled
 * with that bean's title. The constructor builds every page fragment up front from the list, and
 * getItem hands them out by position. instantiateItem then binds the matching item and the header
 * listener to whatever fragment the base adapter returns.
 */
package com.module.store.product.detail.productdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.module.store.api.respbean.productdetail.ProductDetailItemResponseBean;
import com.module.store.product.detail.productdetail.productinfofragment.TabDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPagerAdapter extends FragmentStatePagerAdapter {
    private List<ProductDetailItemResponseBean> productDetialInfos;
    private List<TabDetailFragment> mFragments;
    private ProductDetailFragment.onHeaderLisenter showHeaderLisenter;

    public ProductDetailPagerAdapter(FragmentManager fm, List<ProductDetailItemResponseBean> productDetialInfos, ProductDetailFragment.onHeaderLisenter showHeaderLisenter) {
        super(fm);
        this.productDetialInfos = productDetialInfos;
        this.showHeaderLisenter = showHeaderLisenter;
        // Called only after both fields are set, because the loop reads the item list and the
        // listener.
        getDefultFragment();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment at the same index as its item, so position must be below
        // the list size.
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages restored from saved state skip getItem, so bind the item and listener here too.
        TabDetailFragment fragment = (TabDetailFragment) super.instantiateItem(container, position);
        fragment.setData(productDetialInfos.get(position));
        fragment.setShowHeaderLisenter(showHeaderLisenter);
        return fragment;
    }

    private void getDefultFragment() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < productDetialInfos.size(); i++) {
            TabDetailFragment productDetailFragment = new TabDetailFragment();
            productDetailFragment.setData(productDetialInfos.get(i));
            productDetailFragment.setShowHeaderLisenter(showHeaderLisenter);
            mFragments.add(productDetailFragment);
        }
    }

    @Override
    public int getCount() {
        // The count comes from the item list, which had the same size as mFragments when the
        // constructor built them.
        return productDetialInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 1 shows the title of the second item.
        return productDetialInfos.get(position).getTitle();
    }
}

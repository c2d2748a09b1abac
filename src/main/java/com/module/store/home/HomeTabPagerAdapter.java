/*
 * Pages tab fragments for the home screen, making one new fragment per tab bean each time setData
 * is called. Fragments are keyed by their hash codes in two maps: one from before an update and
 * one from after it. notifyItemChanged fills the after map, lets ViewPager compare the two through
 * getItemPosition, and then copies the new positions into the before map. Old fragments are
 * removed from the FragmentManager before their replacements are built.
 */
package com.module.store.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.module.store.api.respbean.HomeTabBean;

import java.util.ArrayList;
import java.util.List;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {
    private List<HomeTabFragment> mFragmentList;
    /**
     * Maps each fragment's hash code to its position, as a string, as of the last completed
     * refresh.
     */
    private SparseArray<String> mFragmentPositionMap;
    /**
     * The same mapping built from the new fragment list just before notifyDataSetChanged, so
     * getItemPosition can compare old and new positions.
     */
    private SparseArray<String> mFragmentPositionMapAfterUpdate;
    private FragmentManager mFragmentManager;

    private List<HomeTabBean> tabBeans;

    public HomeTabPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
        mFragmentPositionMap = new SparseArray<>();
        mFragmentPositionMapAfterUpdate = new SparseArray<>();
        tabBeans = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        HomeTabFragment tabFragment = new HomeTabFragment();
        mFragmentList.add(tabFragment);

        setFragmentPositionMap();
        setFragmentPositionMapForUpdate();
    }

    private void setFragmentPositionMap() {
        mFragmentPositionMap.clear();
        for (int i = 0; i < mFragmentList.size(); i++) {
            mFragmentPositionMap.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    private void setFragmentPositionMapForUpdate() {
        mFragmentPositionMapAfterUpdate.clear();
        for (int i = 0; i < mFragmentList.size(); i++) {
            mFragmentPositionMapAfterUpdate.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Uses the same key as getItemId, which is the fragment hash code cast down to int.
        int hashCode = object.hashCode();
        String positionUpdate = mFragmentPositionMapAfterUpdate.get(hashCode);
        //如果没找到新数据中对应的fragment，说明fragment数据源已经删除，刷新整个ViewPager，否则刷新单个
        if (positionUpdate == null) {
            return POSITION_NONE;
        }

        // For example, a fragment at "1" before and "1" after stays put, while "1" before and "0"
        // after returns POSITION_NONE and is rebuilt.
        for (int i = 0, size = mFragmentPositionMap.size(); i < size; i++) {
            int key = mFragmentPositionMap.keyAt(i);

            if (key == hashCode) {
                String position = mFragmentPositionMap.get(key);
                if (positionUpdate.equals(position)) {
                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }
            }
        }
        // Reached when the fragment is in the new map but was not in the old one.
        return POSITION_UNCHANGED;
    }

    public List<HomeTabBean> getTabBeans() {
        return tabBeans;
    }

    /**
     * The list is copied, not kept. An empty list keeps the old fragments, but getCount still
     * drops to zero.
     */
    public void setData(List<HomeTabBean> list) {
        this.tabBeans.clear();
        this.tabBeans.addAll(list);
        if (!list.isEmpty()) {
            initFragment();
        }
        notifyItemChanged();
    }


    /**
     * Order matters: the after map must be ready before ViewPager queries getItemPosition, and the
     * before map is overwritten only after that query.
     */
    private void notifyItemChanged() {
        setFragmentPositionMapForUpdate();
        notifyDataSetChanged();
        setFragmentPositionMap();
    }

    /**
     * Every fragment is new, so after setData no old hash code is in the after map and every page
     * is recreated with its own bean argument.
     */
    public void initFragment() {
        for (HomeTabFragment homeTabFragment : mFragmentList) {
            removeFragmentInternal(homeTabFragment);
        }
        mFragmentList.clear();
        for (int i = 0; i < tabBeans.size(); i++) {
            HomeTabBean homeTabBean = tabBeans.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable(HomeTabFragment.TAB_KEY, homeTabBean);
            HomeTabFragment tabFragment = new HomeTabFragment();
            tabFragment.setArguments(bundle);
            mFragmentList.add(tabFragment);
        }
    }

    /**
     * Allows the removal even after the host state has been saved; the transaction is committed
     * asynchronously.
     */
    private void removeFragmentInternal(HomeTabFragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds fragment tags from this id, so a new fragment instance never
        // picks up a stale fragment left under an older tag.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the tab beans, not mFragmentList, so the two must stay the same size
        // before getItem is called.
        return tabBeans == null ? 0 : tabBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabBeans.get(position).getName();
    }

}

/*
 * Gives the ViewPager one page per tab bean, each returning the fragment already stored on that
 * bean; a null list gives zero pages.
 */
package com.module.money.lend.record;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.common.repository.http.entity.loan.LoanBean;

import java.util.List;

public class LoanRecordTabAdapter extends FragmentPagerAdapter {

    private List<LoanBean.LoanTabBean> tabBeanList;


    public LoanRecordTabAdapter(FragmentManager fm, List<LoanBean.LoanTabBean> tabBeanList) {
        super(fm);
        this.tabBeanList = tabBeanList;
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the fragment attached with setFragment, so every tab needs one before the pager
        // asks for it.
        return tabBeanList.get(position).getFragment();
    }


    @Override
    public int getCount() {
        return tabBeanList == null ? 0 : tabBeanList.size();
    }
}

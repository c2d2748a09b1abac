/*
 * Supplies the message center pager with one MessageFragment per tab item, in list order, and
 * reads the page count and titles from the same list. Each page is given its item's type, its
 * position and the activity's red dot callback.
 */
package com.galvovo.mcc.ucenter.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvovo.mcc.repository.http.entity.app.MessageTabItemResponseBean;

import java.util.List;

public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference. The activity also reads this list by tab index, so both views of it stay
     * in the same order.
     */
    private List<MessageTabItemResponseBean> list;
    private MessageActivity.onHandleRedDotListener onHandleRedDotListener;

    public MessageFragmentPagerAdapter(FragmentManager fm, List<MessageTabItemResponseBean> list, MessageActivity.onHandleRedDotListener onHandleRedDotListener) {
        super(fm);
        this.list = list;
        this.onHandleRedDotListener = onHandleRedDotListener;
    }

    @Override
    public Fragment getItem(int position) {
        MessageFragment messageFragment = new MessageFragment();
        // The page position is passed on as the tab index that the page later uses for its red
        // dot.
        messageFragment.init(list.get(position).getType(),position,onHandleRedDotListener);
        return messageFragment;
    }

    @Override
    public int getCount() {
        // Page count equals the number of tab items, matching the tabs the activity adds.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }
}

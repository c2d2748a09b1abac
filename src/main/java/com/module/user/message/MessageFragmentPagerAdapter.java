/*
 * Supplies one MessageFragment per tab item to the message pager, using the tab response's item
 * list and the activity's red-dot listener. Page count and titles come from that list, so it must
 * match the tabs added to the TabLayout.
 */
package com.module.user.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.common.repository.http.entity.app.MessageTabItemResponseBean;

import java.util.List;

public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<MessageTabItemResponseBean> list;
    private MessageActivity.onHandleRedDotListener onHandleRedDotListener;
    public MessageFragmentPagerAdapter(FragmentManager fm, List<MessageTabItemResponseBean> list,MessageActivity.onHandleRedDotListener onHandleRedDotListener) {
        super(fm);
        this.list = list;
        this.onHandleRedDotListener = onHandleRedDotListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Each new fragment gets the item's type, its page index as the tab position for red-dot
        // updates, and the shared listener.
        MessageFragment fragment = new MessageFragment();
        fragment.init( list.get(position).getType(),position,onHandleRedDotListener);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }
}

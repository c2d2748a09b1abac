/*
 * Wraps a TabLayout so that each tab carries a TabCell as both its tag and its custom view. On
 * each selection it redraws every cell, marking only the chosen position as selected, and forwards
 * the position, whether the tab's view is pressed, and the cell's data to one registered listener.
 * Reselecting a tab only redraws that cell as selected and forwards nothing.
 */
package com.galvovo.mcc.main.tab;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;

import com.galvovo.mcc.main.bean.TabCell;

public class TabLayoutHelper<T> {

    private TabLayout tabLayout;

    public TabLayoutHelper(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tabs without a TabCell tag are neither redrawn nor forwarded, but previousPos is
                // still updated below.
                if (tab.getTag() != null && tab.getTag() instanceof TabCell) {
                    TabCell<T> tabCell = (TabCell<T>) tab.getTag();
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                        TabCell<T> cell = (TabCell<T>) tabAt.getTag();
                        cell.setData(position == i, tabAt.getCustomView());
                    }
                    if (onTabSelectedListener != null && tab.getCustomView() != null) {
                        // isPressed tells a touch apart from a select() call, which
                        // MainTabBarHelper uses to decide whether to switch fragments; the
                        // listener's return value is ignored.
                        onTabSelectedListener.onTabSelected(position, tab.getCustomView().isPressed(), tabCell.data);
                    }
                }
                previousPos = position;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getTag() != null && tab.getTag() instanceof TabCell) {
                    TabCell<T> tabCell = (TabCell<T>) tab.getTag();
                    tabCell.setData(true, tab.getCustomView());
                }
            }
        });
    }

    //last selected position
    private int previousPos = 0;

    public int getPreviousPos() {
        return this.previousPos;
    }

    public void setSelectTab(int pos) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(pos);
        if (tabAt != null) {
            tabAt.select();
        }
    }


    public void addTab(@NonNull TabCell<T> tabCell) {
        TabLayout.Tab tabCall = tabLayout.newTab();
        tabCall.setTag(tabCell);
        tabCall.setCustomView(tabCell.rootView);
        // The cell is drawn unselected before the tab joins the layout; a later selection redraws
        // it.
        tabCell.setData(false, tabCell.rootView);
        tabLayout.addTab(tabCall);
    }


    public void clear() {
        tabLayout.removeAllTabs();
    }


    private OnTabSelectedListener<T> onTabSelectedListener;


    /**
     * The raw listener type is stored in a field of type OnTabSelectedListener<T> without any
     * check.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * Tab selection listener
     */
    public interface OnTabSelectedListener<T> {
        boolean onTabSelected(int pos, boolean isPress, T t);
    }
}

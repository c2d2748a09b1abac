/*
 * Wraps a TabLayout whose tabs each hold a TabCell as their tag and its root view as their custom
 * view. Every select, unselect or reselect repaints the cell through setData using the view's
 * selected state. Selection is passed on by position to one OnTabSelectedListener. A touch
 * listener on each custom view asks one OnIntercept on touch-down and can swallow the click before
 * TabLayout sees it. Both listeners are read when events fire, so they can be set after tabs are
 * added.
 */
package com.module.store.home.tab;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;

import com.module.store.home.tab.lisenter.OnIntercept;
import com.module.store.home.tab.lisenter.OnTabSelectedListener;
import com.module.store.home.tab.model.TabCell;

/**
 * TabLayout 辅助类
 */

public class TabLayoutHelper {
    private TabLayout tabLayout;
    private OnIntercept onIntercept;
    private OnTabSelectedListener onTabSelectedListener;

    public TabLayoutHelper(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        // Registered once here; the selection callback is forwarded only for tabs that have a
        // custom view.
        this.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                noticeTabChange(tab);
                if (onTabSelectedListener != null && tab.getCustomView() != null) {
                    onTabSelectedListener.onTabSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                noticeTabChange(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                noticeTabChange(tab);
            }
        });
    }

    private void noticeTabChange(TabLayout.Tab tab) {
        // Tabs without a custom view or a tag are skipped, so only TabCell-backed tabs repaint.
        if (tab == null || tab.getCustomView() == null || tab.getTag() == null) {
            return;
        }
        if (tab.getTag() instanceof TabCell) {
            final TabCell tabCell = (TabCell) tab.getTag();
            tabCell.setData(tab.getCustomView().isSelected(), tab.getCustomView());
        }
    }

    public int getSelectTabPos() {
        return tabLayout.getSelectedTabPosition();
    }

    public View getSelectTabView() {
        final TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tab != null) {
            return tab.getCustomView();
        }
        return null;
    }

    public void setSelectTab(int position){
        final TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /*
     * TabCell 构建组装处理tab
     * */
    public void addTab(@NonNull TabCell tabCell) {
        // TabLayout selects the first tab added on its own, and that selection repaints it, so
        // only later tabs are drawn unselected here.
        TabLayout.Tab tabCall = tabLayout.newTab();
        tabCall.setTag(tabCell);
        tabCall.setCustomView(tabCell.rootView);
        if (tabLayout.getTabCount() != 0) {
            tabCell.setData(false, tabCell.rootView);
        }
        // The tab count before addTab equals the new tab's index, which is the position the
        // interceptor receives.
        clickIntercept(tabCell.rootView, tabLayout.getTabCount());
        tabLayout.addTab(tabCall);
    }

    public void addTab(@NonNull TabCell tabCell, boolean isSelect) {
        TabLayout.Tab tabCall = tabLayout.newTab();
        tabCall.setTag(tabCell);
        tabCall.setCustomView(tabCell.rootView);
        // A tab added as selected is painted by the selection callback, so only unselected tabs
        // are drawn here.
        if (!isSelect) {
            tabCell.setData(false, tabCell.rootView);
        }
        clickIntercept(tabCell.rootView, tabLayout.getTabCount());
        tabLayout.addTab(tabCall, isSelect);
    }


    /*       ======================== 拦截Tab的点击事件 ============================         */
    private void clickIntercept(final View customTabView, final int position) {
        // Returning true consumes the touch so TabLayout never gets the click. The check runs once
        // per press, on its down event; the rest of the press gets the same answer.
        customTabView.setOnTouchListener(new View.OnTouchListener() {
            private boolean intercept;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    intercept = onIntercept != null && onIntercept.needIntercept(customTabView, position);
                }
                return intercept;
            }
        });
    }


    public void clear() {
        // Removes every tab; the touch listeners stay on the removed custom views.
        tabLayout.removeAllTabs();
    }

    public void setClickIntercept(OnIntercept onIntercept) {
        this.onIntercept = onIntercept;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }


}

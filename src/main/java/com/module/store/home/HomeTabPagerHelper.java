/*
 * Connects a MagicIndicator tab strip to a ViewPager through a CommonNavigator. It builds one
 * colour-blending title per tab bean and draws an underline that fits the title width. A tap on a
 * title moves the pager, and ViewPagerHelper passes pager scrolling back to the strip. The
 * caller's list is read live, so after the list changes, notifyDataSetChanged must be called to
 * redraw the titles.
 */
package com.module.store.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.common.R;
import com.module.store.api.respbean.HomeTabBean;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeTabPagerHelper {
    private CommonNavigator mCommonNavigator;

    /**
     * Keeps a reference to tabBeans rather than a copy, so changes the caller makes to that same
     * list show up after notifyDataSetChanged.
     */
    public HomeTabPagerHelper(Context context, final List<HomeTabBean> tabBeans, MagicIndicator magicIndicator, final ViewPager mViewPager) {
        mCommonNavigator = new CommonNavigator(context);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Asked again on each navigator refresh, so an empty list gives an empty strip.
                return tabBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // During a swipe, the colour blends between the normal and selected colours as the
                // scroll moves.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.main.app.R.color.theme_color));
                simplePagerTitleView.setText(tabBeans.get(index).getName());
                int padding = UIUtil.dip2px(context, 13);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured title position, which matches the pager page only
                        // while the tab list and the pager's data stay in the same order.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line's width follows the title text rather than the full cell.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(context, com.main.app.R.color.theme_color));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Without this bind, swipes on the pager would not move or recolour the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Rebuilds titles and the indicator from the current list contents.
     */
    public void notifyDataSetChanged() {
        mCommonNavigator.notifyDataSetChanged();
    }
}

/*
 * Builds the tab bar above the loan record pager with MagicIndicator's CommonNavigator. It shows
 * one title per tab bean, with grey text normally and theme color when selected. A line marks the
 * current title, dividers separate the titles, and a red dot appears on tabs whose hasRepayment is
 * 1. Clicking a title switches the pager and removes that tab's dot. ViewPagerHelper.bind keeps
 * the indicator in step with pager swipes.
 */
package com.module.money.lend.record;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.R;
import com.common.repository.http.entity.loan.LoanBean;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * Description 顶部Tab 顶部tab可以随着ViewPage 左右滑动
 */
public class LoanTabPagerHelper {

    /**
     * Kept so that notifyDataSetChanged can rebuild the titles after the tab list changes.
     */
    private CommonNavigator mCommonNavigator;

    public LoanTabPagerHelper(Context context, List<LoanBean.LoanTabBean> tabBeans,
                              MagicIndicator magicIndicator, ViewPager mViewPager) {
        mCommonNavigator = new CommonNavigator(context);

        // Adjust mode spreads the titles to fill the indicator's width instead of letting them
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the list size each time it is called, so changes to the shared tab list
                // show up after notifyDataSetChanged.
                return tabBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title is wrapped in a badge view so a dot can be attached to it.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                // This title view blends between the normal and selected colors while a swipe is
                // in progress.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.main.app.R.color.theme_color));
                simplePagerTitleView.setText(tabBeans.get(index).getTitle());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        // The dot is removed only by a click; reaching the tab by swiping leaves
                        // it in place.
                        badgePagerTitleView.setBadgeView(null);

                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // 红点角标
                if (tabBeans.get(index).getHasRepayment() == 1) {
                    ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(com.main.app.R.layout.loan_red_dot_badge_layout, null);
                    badgePagerTitleView.setBadgeView(badgeImageView);
                    // The dot is placed 3dp to the right of the title text, with an offset of -2
                    // from its vertical center.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 3)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CENTER_Y, -2));
                    // Auto-cancel is off so that selecting the tab does not clear the dot; only
                    // the click listener above removes it.
                    badgePagerTitleView.setAutoCancelBadge(false);
                }

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the line as wide as the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, com.main.app.R.color.theme_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // Dividers appear only between titles, inset 10dp at the top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 10));
        titleContainer.setDividerDrawable(context.getResources().getDrawable(com.main.app.R.drawable.loan_line_splitter));
        // Binding happens after the navigator is set, so that page changes drive the titles built
        // above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    public void notifyDataSetChanged() {
        mCommonNavigator.notifyDataSetChanged();
    }

}

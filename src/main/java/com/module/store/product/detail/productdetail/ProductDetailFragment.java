/*
 * Shows the product's detail sections as tabs over a swipeable pager, with one page per item in
 * the list. setData may arrive before or after the view exists. It stores the list, and setView
 * builds the tabs and pager only once initView has set isInit. Tab selection and page swipes are
 * wired to follow each other. Each tab selection also records an analytics event with that tab's
 * title. After layout, the tab strip is adjusted by reflection to give every tab an equal width.
 */
package com.module.store.product.detail.productdetail;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bi.BiEvent;
import com.base.page.BaseFragment;
import com.main.app.R;
import com.module.store.api.respbean.productdetail.ProductDetailItemResponseBean;
import com.module.store.utils.Lists;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends BaseFragment {
    @BindView(R.id.product_detail_fragment_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.product_detail_fragment_vp)
    ViewPager viewPager;
    private List<ProductDetailItemResponseBean> productDetialInfos = new ArrayList<>();
    private ProductDetailPagerAdapter productDetailPagerAdapter;
    /**
     * Marks which tab gets its selected look when the tabs are rebuilt. It never changes from 0.
     */
    private int TAB_INDEX_DEFULT = 0;
    private onHeaderLisenter showHeaderLisenter;
    /**
     * Stays false until the view is bound. setView checks it so that data arriving early is only
     * stored.
     */
    private boolean isInit = false;

    public void setShowHeaderLisenter(onHeaderLisenter showHeaderLisenter) {
        this.showHeaderLisenter = showHeaderLisenter;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.product_detail_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The flag is set first so that setView can build from any data stored before the view
        // existed.
        isInit = true;
        setView();
    }


    public interface onHeaderLisenter {
        void showHeaderView();

        void gotoTop();
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, and the tab listener then asks the pager for
                // the same page.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tabs use custom views, so the selected look is applied by hand to the text
                // and indicator.
                tab.getCustomView().findViewById(R.id.product_detail_tab_item_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.product_detail_tab_item_indicator).setSelected(true);
                viewPager.setCurrentItem(tab.getPosition());

                // The title is read from the stored list at the tab's index, so the tabs and the
                // list must stay the same length.
                new BiEvent.Builder("spu").eventId("goods")
                        .setClickType("click")
                        .setBottonType("tab")
                        .setBottonTitle(productDetialInfos.get(tab.getPosition()).getTitle())
                        .send(ProductDetailFragment.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.product_detail_tab_item_text).setSelected(false);
                tab.getCustomView().findViewById(R.id.product_detail_tab_item_indicator).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setData(List<ProductDetailItemResponseBean> productDetialInfos) {

        // A null or empty list keeps the previous items, but the view is still refreshed from
        // them.
        if (Lists.notEmpty(productDetialInfos)) {
            this.productDetialInfos.clear();
            this.productDetialInfos.addAll(productDetialInfos);
        }
        setView();
    }

    public void setView() {
        if (isInit) {
            if (productDetialInfos != null && productDetialInfos.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                // With a single section the tab bar is hidden and only the page shows.
                if (productDetialInfos.size() == 1) {
                    tabLayout.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);

                }
                // Tabs and pager are rebuilt from scratch on every call, including repeated
                // setData calls.
                initTabLayout();
                initViewPagers();
            } else {
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
            }
        }

    }

    private void initTabLayout() {
        // Old tabs are removed first, so a rebuild does not leave duplicates.
        tabLayout.removeAllTabs();

        for (int i = 0; i < productDetialInfos.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.product_detail_tab_item);
            TextView titleTxt = (TextView) tab.getCustomView().findViewById(R.id.product_detail_tab_item_text);
            // The default tab's views are marked selected directly, because addTab itself does not
            // pass through the custom selection listener here.
            if (i == TAB_INDEX_DEFULT) {
                titleTxt.setSelected(true);
                tab.getCustomView().findViewById(R.id.product_detail_tab_item_indicator).setSelected(true);
            }
            // The last tab hides its right separator, so with three tabs only the first two show
            // one.
            if (i == productDetialInfos.size() - 1) {
                tab.getCustomView().findViewById(R.id.product_detail_tab_item_right_line).setVisibility(View.GONE);
            }
            titleTxt.setText(productDetialInfos.get(i).getTitle());
            tabLayout.addTab(tab);
        }

        // Posting delays the adjustment until the tabs are attached, so the strip's children
        // exist. Both margins are 0 here.
        tabLayout.post(new Runnable() {
            public void run() {
                int wearLineWidth = 0;        // 根据项目修改该值
                int arcLineWidth = 0;         // 根据项目修改该值
                setIndicator(tabLayout, wearLineWidth, arcLineWidth);
            }
        });
    }


    private void initViewPagers() {
        // A new adapter is built on each call. It shares this fragment's list and passes the
        // header listener down to every page.
        productDetailPagerAdapter = new ProductDetailPagerAdapter(getChildFragmentManager(), productDetialInfos, showHeaderLisenter);
        // Up to three pages on each side of the current one are kept alive instead of being
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(productDetailPagerAdapter);
    }

    /**
     * 修改tablayout下滑线的长度
     *
     * @param leftDip  left margin of each tab in dp
     * @param rightDip right margin of each tab in dp
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the tab layout's private "mTabStrip" field by reflection. If that field is absent,
        // the exception is printed and the tabs stay unchanged.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");

            tabStrip.setAccessible(true);
            LinearLayout llTab = null;
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);

                // Converts dp to pixels using the system display metrics, so margins of 0 give 0
                // pixels.
                int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
                int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

                for (int i = 0; i < llTab.getChildCount(); i++) {
                    View child = llTab.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    // Width 0 with weight 1 shares the strip equally. For example, four tabs each
                    // get a quarter of the width, minus the margins.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = left;
                    params.rightMargin = right;
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * This fragment loads nothing itself; its data comes only through setData.
     */
    @Override
    protected void loadData() {

    }
}

/*
 * Switches a main screen's tab content by keeping one Fragment per tab id inside a container and
 * hiding whichever was shown before. On a tab's first visit, it creates the fragment from the tab
 * id, using the TabBarBean URL for Weex and web tabs, and adds it. Later visits only show the
 * cached instance. lastFragment is static, so every instance shares it and getLastFragment exposes
 * it; clear() empties the cache and resets it.
 */
package com.module.store.home.tab;

import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.base.weex.page.fragment.WeexFragment;
import com.common.webview.page.OtherWebFragment;
import com.framework.page.Page;
import com.module.money.lend.HomeFragment;
import com.module.money.pending_repay.PendingRepayFragment;
import com.module.store.cart.ShoppingCartFragment;
import com.module.store.home.StoreHomeFragment;
import com.module.store.home.tab.model.TabBarBean;
import com.module.store.product.classify.ProductClassifyFragment;
import com.module.user.more.MoreFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class StoreMainFragmentHelper {

    public static final int TAB_ID_LEND = 0; // 借款
    public static final int TAB_ID_REPAY = 1; // 还款
    public static final int TAB_ID_DISVOCER = 2; // 发现
    public static final int TAB_ID_ACCOUNT = 3; // 账户
    public static final int TAB_ID_WEB = 4; // 其他 webPage
    public static final int TAB_ID_SHOPPING_CART = 11; // 购物车
    public static final int TAB_ID_WEEX = 12;

    /**
     * Ids from 3000 up are native store tabs; isWeexTab and isWebTab give 1000–1999 and 2000–2999
     * to Weex and web tabs.
     */
    public static final int TAB_ID_STORE_HOME = 3000; // 商城首页
    public static final int TAB_ID_STORE_CLASSIFY = 3001; // 所有商品分类

    /**
     * Static, so it outlives a helper instance and is hidden by whichever instance changes tabs
     * next.
     */
    private static Fragment lastFragment;

    /**
     * SOURCE retention makes this a lint-time check only; nothing enforces it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {TAB_ID_LEND, TAB_ID_REPAY, TAB_ID_DISVOCER, TAB_ID_ACCOUNT, TAB_ID_WEEX, TAB_ID_WEB, TAB_ID_SHOPPING_CART, TAB_ID_STORE_CLASSIFY, TAB_ID_STORE_HOME})
    public @interface MainTabId {}

    private final FragmentManager manager;
    /**
     * Filled lazily by changeFragment and emptied by clear.
     */
    private Map<Integer, Fragment> fragmentMap;
    /**
     * Stays LEND until the first changeFragment call.
     */
    private int tabId = TAB_ID_LEND;

    public StoreMainFragmentHelper(FragmentManager manager) {
        this.fragmentMap = new HashMap<>(9);
        this.manager = manager;
    }

    public int getTabId() {
        return tabId;
    }

    public void changeFragment(int tabId, @IdRes int frameLayoutId, TabBarBean data) {
        this.tabId = tabId;
        FragmentTransaction t = manager.beginTransaction();
        // The old fragment is hidden in the same transaction, so hide and show commit together.
        if (lastFragment != null) t.hide(lastFragment);
        Fragment current;
        // A cached fragment ignores the data argument, so a new URL takes effect only after
        // clear().
        if (fragmentMap.containsKey(tabId)) {
            current = fragmentMap.get(tabId);
            t.show(current);
        } else {
            current = createFragment(tabId, data);
            t.add(frameLayoutId, current);
            fragmentMap.put(tabId, current);
        }
        // Commit schedules the transaction, so the onShow call below runs before it is applied;
        // state loss is accepted if state was already saved.
        t.commitAllowingStateLoss();
        lastFragment = current;
        // onShow runs on every switch, whether the fragment is new or cached.
        if (lastFragment instanceof Page.FragmentPage) {
            ((Page.FragmentPage) lastFragment).onShow();
        }
    }

    private Fragment createFragment(int tabId, TabBarBean data) {
        Fragment fragment;
        // Weex is checked before web; for example, tab 12 or 1500 becomes Weex, 2500 becomes web,
        // and 3000 reaches the switch. These branches and the default branch read data, so data
        // must be non-null for them.
        if (isWeexTab(tabId)) { // weex页面
            fragment = WeexFragment.newInstance(data.getUrl());
        } else if (isWebTab(tabId)) { // webView 页面
            OtherWebFragment fragment1 = new OtherWebFragment();
            fragment1.setFragmentUrl(data.getUrl());
            fragment = fragment1;
        } else { // 本地页面
            switch (tabId) { // 本地页面
                case TAB_ID_ACCOUNT:
                    fragment = new MoreFragment();
                    break;
                case TAB_ID_LEND:
                    fragment = new HomeFragment();
                    break;
                case TAB_ID_REPAY:
                    fragment = new PendingRepayFragment();
                    break;
                case TAB_ID_SHOPPING_CART:
                    fragment = new ShoppingCartFragment();
                    break;
                case TAB_ID_STORE_HOME:
                    fragment = new StoreHomeFragment();
                    break;
                case TAB_ID_STORE_CLASSIFY:
                    fragment = new ProductClassifyFragment();
                    break;
                // Any unlisted id, such as 5 or 3002, also becomes a web page loaded from data's
                // URL.
                default:
                    OtherWebFragment fragment2 = new OtherWebFragment();
                    fragment2.setFragmentUrl(data.getUrl());
                    fragment =  fragment2;
                    break;
            }
        }
        return fragment;
    }

    public static boolean isWeexTab(int tabId) {
        return TAB_ID_WEEX == tabId || (1000 <= tabId && tabId < 2000);
    }

    public static boolean isWebTab(int tabId) {
        // The upper bound is exclusive, so 3000 (store home) is not a web tab.
        return TAB_ID_WEB == tabId || TAB_ID_DISVOCER == tabId || (2000 <= tabId && tabId < 3000);
    }

    public void clear() {
        fragmentMap.clear();
        // Only references are dropped, so the next changeFragment builds a fresh fragment for each
        // tab.
        lastFragment = null;
    }

    public static Fragment getLastFragment() {
        return lastFragment;
    }
}

/*
 * Switches the main screen's tab content by keeping one fragment per tab id in fragmentMap,
 * created lazily by createFragment on first use. changeFragment hides the fragment shown last,
 * then shows or adds the chosen one in a single transaction, and records it in lastFragment, which
 * getLastFragment exposes. Because lastFragment is static, every instance shares it. clear empties
 * both the cache and lastFragment, so the next change starts with a plain add.
 */
package com.galvovo.mcc.main;

import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvovo.mcc.common.base.BaseFragment;
import com.galvovo.mcc.common.webview.page.OtherWebFragment;
import com.galvovo.mcc.pending_repay.PendingRepayFragment;
import com.galvovo.mcc.repository.http.entity.app.TabBarListResponseBean;
import com.evneren.mall.home.HomeFragment;
import com.evneren.mall.mine.MyFragment;
import com.evneren.mall.shopping.ShoppingCartFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class MainFragmentHelper {

    public static final int TAB_ID_LEND = 0;
    public static final int TAB_ID_REPAY = 1;
    public static final int TAB_ID_DISVOCER =2;
    public static final int TAB_ID_ACCOUNT = 3;
    public static final int TAB_ID_WEB = 4;
    public static final int TAB_ID_SHOPPING_CART = 11;

    private static BaseFragment lastFragment;
    private final FragmentManager manager;
    /**
     * Maps a tab id to its fragment for the life of this instance, so a later call with the same
     * id reuses that fragment whatever data holds.
     */
    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>(9);

    @IntDef({TAB_ID_LEND, TAB_ID_REPAY, TAB_ID_DISVOCER, TAB_ID_ACCOUNT, TAB_ID_WEB, TAB_ID_SHOPPING_CART})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainTabId {

    }

    public MainFragmentHelper(FragmentManager fragmentManager) {
        this.manager = fragmentManager;
    }

    /**
     * Example: tab 0 first adds HomeFragment (map {0}); tab 1 hides it and adds
     * PendingRepayFragment (map {0,1}); tab 0 again hides PendingRepayFragment and shows the
     * cached HomeFragment.
     */
    public void changeFragment(@MainTabId final int mainTabId, @IdRes int container, TabBarListResponseBean.ItemBean data) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        BaseFragment fragment;
        if (fragmentMap.containsKey(mainTabId)) {
            fragment = fragmentMap.get(mainTabId);
            fragmentTransaction.hide(lastFragment).show(fragment);
        } else {
            fragment = createFragment(mainTabId, data);
            // An empty map means nothing is shown yet (first call or after clear), so there is
            // nothing to hide and lastFragment may be null.
            if (fragmentMap.isEmpty()) {
                fragmentTransaction.add(container, fragment);
            } else {
                fragmentTransaction.hide(lastFragment).add(container, fragment);
            }
            fragmentMap.put(mainTabId, fragment);
        }
        // Commits even if the activity state has already been saved, which avoids an
        // IllegalStateException; the switch may then be missing after a state restore.
        fragmentTransaction.commitAllowingStateLoss();
        lastFragment = fragment;
    }

    private BaseFragment createFragment(@MainTabId int mainTabId, TabBarListResponseBean.ItemBean data) {
        BaseFragment frag;
        switch (mainTabId){
            case TAB_ID_LEND:
                frag = new HomeFragment();
                break;
            case TAB_ID_REPAY:
                frag = new PendingRepayFragment();
                break;
            case TAB_ID_ACCOUNT:
                frag = new MyFragment();
                break;
            case TAB_ID_SHOPPING_CART:
                frag = new ShoppingCartFragment();
                break;
            // TAB_ID_DISVOCER, TAB_ID_WEB and any unlisted id end up here; data must be non-null
            // to supply the URL.
            default:
                frag = new OtherWebFragment();
                ((OtherWebFragment)frag).setFragmentUrl(data.getUrl());
                break;
        }
        return frag;
    }

    public void clear() {
        fragmentMap.clear();
        lastFragment = null;
    }

    public static BaseFragment getLastFragment(){
        return lastFragment;
    }
}

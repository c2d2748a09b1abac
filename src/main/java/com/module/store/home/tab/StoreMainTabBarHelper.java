/*
 * Runs the store home screen's bottom tab bar. It first shows two local default tabs and the home
 * fragment, then fetches the tab list from the server and rebuilds the bar from it. A selected tab
 * position maps to an entry in tabBarBeans, which swaps the fragment, sends a click event and
 * calls the optional clickTab callback. Presses on cart, account or repay tabs are blocked while
 * logged out: login starts, and the static loginBackTag lets the next tab list reselect that tab.
 * Icons come from drawables, Glide images or Lottie JSON files cached on disk.
 */
package com.module.store.home.tab;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.base.bi.BiEvent;
import com.common.events.FragmentRefreshEvent;
import com.common.events.RefreshUIEvent;
import com.common.events.UIBaseEvent;
import com.common.events.main.ChangeTabMainEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.share_preference.SPApi;
import com.common.router.entity.cc.CertificatCenterCommandEntity;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.StoreTabBarListReqBean;
import com.module.store.api.respbean.StoreTabBarListRespBean;
import com.module.store.home.tab.lisenter.OnIntercept;
import com.module.store.home.tab.lisenter.OnTabSelectedListener;
import com.module.store.home.tab.model.TabBarBean;
import com.module.store.home.tab.model.TabCell;
import com.module.user.UserCenter;
import com.module.user.register.CommonCallBack;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreMainTabBarHelper {
    /**
     * Tag of the tab whose press started a login, or -1 for none. It is static, so every instance
     * shares it. checkLogin sets it, the next successful tab list load selects it, and
     * resetLoginBackTag clears it only when no load is running.
     */
    private static int loginBackTag = -1;
    private final Page page;
    private TabLayoutHelper tabLayoutHelper;
    /**
     * Kept parallel to the tabs in the TabLayout: index i is the bean for tab position i, because
     * addTabs rebuilds both together. The interceptor, the selection listener and resetRedPoint
     * all index it by tab position.
     */
    private List<TabBarBean> tabBarBeans = new ArrayList<>();
    private int contentId;
    private View normalBg;
    private ImageView imageBg;
    private final StoreMainFragmentHelper mainFragmentHelper;
    private CommonCallBack<TabBarBean> clickTab;
    /**
     * True while only the local defaults are shown. It tells the first successful server load to
     * select the first server tab instead of the current fragment's tab.
     */
    private boolean isDefalutTab = true;
    /**
     * 防止请求结果来不及，登录先刷新也
     */
    private boolean isLoadingTabBar = false;
    /**
     * 用户退出登录
     */
    private boolean isLoginOut = false;

    /**
     * initView runs here, so the default tabs are built and the tab list request starts as soon as
     * the helper is constructed.
     */
    public StoreMainTabBarHelper(Page page, @IdRes int contentId, TabLayout tabLayout, View normalBg, ImageView imageBg, FragmentManager fm) {
        this.page = page;
        this.contentId = contentId;
        this.normalBg = normalBg;
        this.imageBg = imageBg;
        tabLayoutHelper = new TabLayoutHelper(tabLayout);
        mainFragmentHelper = new StoreMainFragmentHelper(fm);
        initView();
    }

    public void setClickTab(CommonCallBack<TabBarBean> clickTab) {
        this.clickTab = clickTab;
    }

    /**
     * The default tabs are added before either listener is set, so their selection reaches no
     * OnTabSelectedListener; that is why initDefaultTabs opens the home fragment directly.
     */
    private void initView() {
        /*1.先初始化首页*/
        initDefaultTabs();
        /*2.加载数据 先加载本地首页，再加载网络数据*/
        loadTabBarListData();

        tabLayoutHelper.setClickIntercept(new OnIntercept() {
            @Override
            public boolean needIntercept(View tabView, int position) {
                // needIntercept runs on touch-down. Passing true for both isSelect and isPress
                // clears the pressed tab's red point before the login check.
                final TabBarBean barBean = tabBarBeans.get(position);
                final View redPoint = tabView.findViewById(R.id.view_red_point);
                handleClickPoint(redPoint, true, true, barBean, position);
                //这里的Tag 是由服务器来控制返回的tag
                if (checkLogin(barBean, StoreMainFragmentHelper.TAB_ID_SHOPPING_CART)
                        || checkLogin(barBean, StoreMainFragmentHelper.TAB_ID_ACCOUNT)
                        || checkLogin(barBean, StoreMainFragmentHelper.TAB_ID_REPAY)
                ) {
                    // A logged-out press on one of these tabs is swallowed, so the tab is never
                    // selected; checkLogin has already started login and stored the tag.
                    return true;
                }
                return false;
            }
        });

        tabLayoutHelper.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position) {
                // For the account tab while logged in, clearing the click flag keeps
                // handleMineRedPoint from showing that tab's dot again.
                final TabBarBean barBean = tabBarBeans.get(position);
                if (barBean.getTag() == StoreMainFragmentHelper.TAB_ID_SHOPPING_CART) {
                    EventBus.getDefault().post(new RefreshUIEvent(9));
                }
                if (barBean.getTag() == StoreMainFragmentHelper.TAB_ID_ACCOUNT && UserCenter.instance().getLoginStatus()) {
                    SPApi.config().setClickMyhotDot(false);
                }
                mainFragmentHelper.changeFragment(barBean.getTag(), contentId, barBean);
                // The home tab is reported under the event name "homepage"; every other tab uses
                // an empty event name.
                if (barBean.getTag()==StoreMainFragmentHelper.TAB_ID_STORE_HOME){
                    new BiEvent.Builder("homepage")
                            .setClickType("click")
                            .setBottonType("tab")
                            .setBottonTitle(barBean.getTitle())
                            .send(page);
                }else {
                    new BiEvent.Builder("")
                            .setClickType("click")
                            .setBottonType("tab")
                            .setBottonTitle(barBean.getTitle())
                            .send(page);
                }

                if (clickTab != null) {
                    // tabPosition is written only when a callback is set, so with no callback the
                    // bean keeps whatever position it had.
                    barBean.tabPosition = position;
                    clickTab.callback(barBean);
                }
                return true;
            }
        });
    }

    /**
     * Both defaults use local drawables, so getSelectIcon is non-zero and getNormalCell takes the
     * drawable branch. Colors are turned into "#aarrggbb" strings so they go through the same
     * getColor parsing as server colors.
     */
    private void initDefaultTabs() {
        final List<TabBarBean> tabBarBeans = new ArrayList<TabBarBean>();
        final TabBarBean lendBean = new TabBarBean();
        lendBean.setTitle("首页");
        lendBean.setTag(StoreMainFragmentHelper.TAB_ID_STORE_HOME);
        lendBean.setUnSelectIcon(R.drawable.main_menu_1_normal_skin);
        lendBean.setSelectIcon(R.drawable.main_menu_1_pressed_skin);
        lendBean.setSpan_color(getResColor(com.common.R.color.color_999999));
        lendBean.setSel_span_color(getResColor(R.color.theme_color));
        tabBarBeans.add(lendBean);
        TabBarBean accountBean = new TabBarBean();
        accountBean.setTitle("我的");
        accountBean.setTag(StoreMainFragmentHelper.TAB_ID_ACCOUNT);
        accountBean.setUnSelectIcon(R.drawable.main_menu_4_normal_skin);
        accountBean.setSelectIcon(R.drawable.main_menu_4_pressed_skin);
        accountBean.setSpan_color(getResColor(com.common.R.color.color_999999));
        accountBean.setSel_span_color(getResColor(R.color.theme_color));
        tabBarBeans.add(accountBean);
        isDefalutTab = true;
        mainFragmentHelper.changeFragment(StoreMainFragmentHelper.TAB_ID_STORE_HOME, contentId, lendBean);//防止tab空白，加载默认tab数据
        addTabs(tabBarBeans, StoreMainFragmentHelper.TAB_ID_STORE_HOME);
    }

    /**
     * 加载数据
     */
    public void loadTabBarListData() {
        // Set before the request so a resetLoginBackTag call during the request keeps loginBackTag
        // for onSuccess.
        isLoadingTabBar = true;
        HttpApi.store().getStoreTabbarList(page, new StoreTabBarListReqBean(), new HttpCallback<StoreTabBarListRespBean>() {
            @Override
            public void onSuccess(int code, String message, StoreTabBarListRespBean data) {
                // A blank background URL brings back the plain background view.
                handleTabLaoutBg(data.getBackGroundImage());
                preloadingAnimJsonFiles(data.getItem());
                // The first load after the defaults, or after logout, selects the first server
                // tab. An empty item list keeps the current tabs.
                if (isDefalutTab || isLoginOut) {
                    if (!data.getItem().isEmpty()) {
                        addTabs(data.getItem(), data.getItem().get(0).getTag());//默认第一个
                    }
                    isDefalutTab = false;
                    isLoginOut = false;
                } else {
                    // Returning from a login started by a tab press reselects that tab; otherwise
                    // the tab of the fragment now on screen stays selected. If the new list lacks
                    // that tag, addTabs falls back to position 0.
                    if (loginBackTag != -1) {
                        addTabs(data.getItem(), loginBackTag);
                    } else {
                        addTabs(data.getItem(), mainFragmentHelper.getTabId());
                    }
                }
                // Cleared before resetLoginBackTag so the tag is actually reset once it has been
                // used.
                isLoadingTabBar = false;
                resetLoginBackTag();
            }

            @Override
            public void onFailed(HttpError error) {
                // On failure the current tabs stay as they are; the flag and the tag are still
                // reset so a later login is not held up.
                isLoadingTabBar = false;
                resetLoginBackTag();
                String message = error.getErrMessage();
                Log.v("getTabbarList failed", message);
            }
        });
    }


    private void handleTabLaoutBg(String bgUrl) {
        if (!TextUtils.isEmpty(bgUrl)) {
            GlideImageLoader.loadImageView(page, bgUrl, imageBg);
            normalBg.setVisibility(View.GONE);
            imageBg.setVisibility(View.VISIBLE);
        } else {
            normalBg.setVisibility(View.VISIBLE);
            imageBg.setVisibility(View.GONE);
        }
    }

    /**
     * main model tabs
     */
    public void addTabs(List<TabBarBean> itemBeans, int mainTabId) {
        this.tabBarBeans.clear();
        this.tabBarBeans.addAll(itemBeans);
        tabLayoutHelper.clear();
        boolean hasTag = false;
        for (int i = 0; i < tabBarBeans.size(); i++) {
            TabBarBean tabBarBean = tabBarBeans.get(i);
            boolean isSelect = tabBarBean.getTag() == mainTabId;
            if (isSelect) {
                hasTag = true;
            }
            tabLayoutHelper.addTab(getNormalCell(tabBarBean, i), isSelect);
        }
        // For an empty list, setSelectTab(0) finds no tab and does nothing.
        if (!hasTag){
            tabLayoutHelper.setSelectTab(0);//没有默认启动的tab 跳转到首位tab
        }
        resetRedPoint();
    }

    /**
     * Treats the selected tab as pressed so its red point is cleared after a rebuild or a
     * programmatic selection. Does nothing when no tab is selected.
     */
    private void resetRedPoint() {
        final View tabView = tabLayoutHelper.getSelectTabView();
        if (tabView != null) {
            final int position = tabLayoutHelper.getSelectTabPos();
            final View redPoint = tabView.findViewById(R.id.view_red_point);
            handleClickPoint(redPoint, true, true, tabBarBeans.get(position), position);
        }
    }

    private TabCell<TabBarBean> getNormalCell(final TabBarBean itemBean, final int position) {
        // setData is called by TabLayoutHelper on select, unselect and reselect, and when a tab is
        // added unselected, so the cell repaints on every state change.
        return new TabCell<TabBarBean>(page.context(), itemBean, R.layout.store_main_tab_layout) {
            @Override
            public boolean setData(boolean isSelect, View root) {
                // The root is pressed while the user's finger is on it, which is how a touch
                // clears the red point.
                final boolean isPress = root.isPressed();
                final ImageView normalImg = (ImageView) root.findViewById(R.id.iv_tab_icon);
                final TextView tvTitle = (TextView) root.findViewById(R.id.tv_tab_title);
                final View redPoint = root.findViewById(R.id.view_red_point);
                final LottieAnimationView lottieImg = (LottieAnimationView) root.findViewById(R.id.iv_tab_icon_lottie);
                final String colorStr = isSelect ? itemBean.getSel_span_color() : itemBean.getSpan_color();
                tvTitle.setTextColor(getColor(colorStr));
                tvTitle.setText(itemBean.getTitle());
                //没有本地图标时使用网络图片
                if (itemBean.getSelectIcon() == 0) {
                    final String url = isSelect ? itemBean.getSelectImage() : itemBean.getNormalImage();
                    setTabStyle(normalImg, lottieImg, url);
                } else {
                    final int resid = isSelect ? itemBean.getSelectIcon() : itemBean.getUnSelectIcon();
                    setTabLocalStyle(normalImg, lottieImg, resid);
                }
                handleClickPoint(redPoint, isSelect, isPress, itemBean, position);
                return false;
            }
        };

    }

    /**
     * The account tab's dot follows stored preferences and login state; every other tab's dot
     * follows its bean.
     */
    private void handleClickPoint(View redPoint, boolean isSelect, boolean isPress, TabBarBean itemBean, int position) {
        if (itemBean.getTag() == StoreMainFragmentHelper.TAB_ID_ACCOUNT) {
            handleMineRedPoint(itemBean, isPress, redPoint);
        } else {
            setRedPoint(redPoint, isSelect, isPress, itemBean, position);
        }

    }

    private void setTabLocalStyle(ImageView normalImg, LottieAnimationView lottieImg, @DrawableRes int idRes) {
        normalImg.setVisibility(View.VISIBLE);
        lottieImg.setVisibility(View.GONE);
        normalImg.setImageResource(idRes);
    }

    /**
     * A URL ending in ".json" is played as a Lottie animation; anything else, including an empty
     * URL, goes to Glide.
     */
    private void setTabStyle(ImageView normalImg, LottieAnimationView lottieImg, String imgUrl) {
        if (isLottieAnim(imgUrl)) {
            normalImg.setVisibility(View.GONE);
            lottieImg.setVisibility(View.VISIBLE);
            setLottieAnim(imgUrl, lottieImg);
        } else {
            normalImg.setVisibility(View.VISIBLE);
            lottieImg.setVisibility(View.GONE);
            GlideImageLoader.loadImageView(page, imgUrl, normalImg);
        }
    }

    /**
     * 我的的红点逻辑
     */
    private void handleMineRedPoint(TabBarBean itemBean, boolean isPress,
                                    View redPoint) {
        boolean isShowRedDot = SPApi.config().getShowMyhotDot();
        boolean isClickRedDot = SPApi.config().getClickMyhotDot();
        // The account dot shows only when the tab is not pressed, both stored flags are true, and
        // the user is logged in. Selecting the account tab while logged in sets the click flag to
        // false, so the dot stays hidden after that.
        if (!isPress && isClickRedDot && isShowRedDot && UserCenter.instance().getLoginStatus()) {
            redPoint.setVisibility(View.VISIBLE);
        }else {
            redPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 根据配置 设置小红点的状态
     */
    private void setRedPoint(View redPoint, boolean isSelect, boolean isPress, TabBarBean itemBean,
                             int position) {
        // A tab shows its dot when the server gave it a non-empty show time and the bean has not
        // been marked clicked.
        boolean clickRedPonit = (!TextUtils.isEmpty(itemBean.getRedPointShowTime())) && !itemBean.isClickRedPoint();
        redPoint.setVisibility(clickRedPonit ? View.VISIBLE : View.GONE);
        if (isPress) {
            //点击后记录已点击状态并隐藏小红点
            setRedPointClickState(itemBean, redPoint);
        }
    }

    /**
     * The clicked state lives only on this bean, so addTabs drops it when it replaces the beans.
     */
    private void setRedPointClickState(TabBarBean itemBean, View redPoint) {
        itemBean.setClickRedPoint(true);
        redPoint.setVisibility(View.GONE);
    }

    /**
     * 小红点单个点击保存使用，当前没有使用
     */
    @SuppressWarnings("unused")
    private String getRedPointKey(int tag, String redPointShowTime) {
        // Example: tag 4 with show time "t" gives "tabBar_4_t", so each new show time makes a new
        // key; tag 2 gives "tabBar_2".
        if (tag == 4) {
            return "tabBar_" + tag + "_" + redPointShowTime;
        }
        return "tabBar_" + tag;
    }

    /**
     * Returns true only when the bean's tag is tabId and the user is logged out. In that case it
     * also records the tag and opens login.
     */
    private boolean checkLogin(TabBarBean barBean, int tabId) {
        if (tabId == barBean.getTag()) {
            if (!UserCenter.instance().getLoginStatus()) {
                loginBackTag = barBean.getTag();
                UserCenter.instance().toLogin(page);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isLottieAnim(String url) {
        // The check is case-sensitive and does not look past the end of the string, so a URL like
        // "a.JSON" goes to Glide.
        return !TextUtils.isEmpty(url) && url.endsWith(".json");
    }

    private void setLottieAnim(final String animUrl, final LottieAnimationView animationView) {
        // The cache file is named after the URL's last path segment, so URLs that end in the same
        // segment share one file.
        final String imageName = filePath() + fileName(animUrl);
        final File jsonFile = new File(imageName);
        if (jsonFile.exists()) {
            loadLocalJsonFile(jsonFile, animationView);
        } else {
            downLoadJsonFile(jsonFile, animUrl, animationView);
        }
    }

    private void downLoadJsonFile(final File jsonFile, String animUrl, final LottieAnimationView animationView) {
        HttpApi.app().download(page, animUrl, jsonFile.getPath(), new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                loadLocalJsonFile(jsonFile, animationView);
            }

            @Override
            public void onFailed(HttpError error) {
                // A failed download is only logged, and the Lottie view stays visible with no
                // animation.
                Log.d("downLoadJsonFile", " " + error.getErrMessage());
            }
        });
    }

    private void loadLocalJsonFile(File jsonFile, final LottieAnimationView animationView) {
        BufferedReader bufferedReader = null;
        // Any running animation is stopped first, so a parse or read failure leaves the view idle
        // rather than playing the old animation.
        animationView.clearAnimation();
        animationView.cancelAnimation();
        try {
            StringBuilder stringBuilder = new StringBuilder();
            bufferedReader = new BufferedReader(new FileReader(jsonFile));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without newlines; JSON does not depend on them.
                stringBuilder.append(line);
            }
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            animationView.setAnimation(jsonObject);
            animationView.loop(false);
            animationView.setProgress(0f);
            animationView.setPerformanceTrackingEnabled(true);
            // Plays once from the start, with no loop.
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Any string that Color.parseColor rejects, such as an empty or malformed one, falls back to
     * the theme color.
     */
    private int getColor(String colorStr) {
        int color;
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            color = ContextCompat.getColor(page.context(), R.color.theme_color);
        }
        return color;
    }

    public String getResColor(int resid) {
        // Example: an opaque 0xFF999999 becomes "#ff999999", which getColor can parse back.
        return "#" + Integer.toHexString(ContextCompat.getColor(page.context(), resid));
    }

    public void onDestroy() {
        mainFragmentHelper.clear();
    }

    public void resetLoginBackTag() {
        /*防止登录执行太快，此时请求列表还没有回调*/
        if (!isLoadingTabBar) {
            loginBackTag = -1;
        }
    }

    //获取文件夹路径
    private String filePath() {
        final String imgPath = MyApplication.app.imgPath + "tab/";
        File f = new File(imgPath);
        if (!f.exists()) {
            // mkdir creates only the last directory, so MyApplication.app.imgPath must already
            // exist.
            f.mkdir();
        }
        return imgPath;
    }

    //获取文件名
    private String fileName(String url) {
        // Example: "a/b/x.json" gives "x.json". A URL with no '/' gives lastIndexOf -1, so the
        // whole URL is used.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Runs before the tabs are rebuilt, so a tab's Lottie file may already be on disk when
     * setLottieAnim first asks for it.
     */
    private void preloadingAnimJsonFiles(List<TabBarBean> itemBeans) {
        if (itemBeans != null && !itemBeans.isEmpty()) {
            for (TabBarBean itemBean : itemBeans) {
                if (isLottieAnim(itemBean.getNormalImage())) {
                    preloadingAnimJsonFile(itemBean.getNormalImage());
                }
                if (isLottieAnim(itemBean.getSelectImage())) {
                    preloadingAnimJsonFile(itemBean.getSelectImage());
                }
                if (isLottieAnim(itemBean.getRedImage())) {
                    preloadingAnimJsonFile(itemBean.getRedImage());
                }
            }
        }
    }

    private void preloadingAnimJsonFile(String animUrl) {
        final String imageName = filePath() + fileName(animUrl);
        final File jsonFile = new File(imageName);
        if (!jsonFile.exists()) {
            // The download passes a null callback, so its result is not checked here;
            // setLottieAnim downloads again if the file is still missing.
            HttpApi.app().download(page, animUrl, jsonFile.getPath(), null);
        }
    }

    /**
     * Handles events delivered on the main thread by EventBus's onEventMainThread naming rule,
     * once this object is registered. Each numbered RefreshUIEvent type takes its own branch.
     * ChangeTabMainEvent selects a tab by its tag.
     */
    public void onEventMainThread(UIBaseEvent event) {
        if (event instanceof RefreshUIEvent) {
            final int code = ((RefreshUIEvent) event).getType();
            final int isgotoLiftQuota = ((RefreshUIEvent) event).getGotoLiftquota();
            if (code == 0) {
                EventBus.getDefault().post(new FragmentRefreshEvent(code));
                if (isgotoLiftQuota == 6) {
                    CertificatCenterCommandEntity bean = new CertificatCenterCommandEntity();
                    bean.setType(3);
                    bean.setVerify_type(0);
                    bean.request().setPage(page).router();
                }
            } else if (code == 1) {//退出登录
                EventBus.getDefault().post(new FragmentRefreshEvent(code));
                // Makes the next successful tab list load select the first server tab.
                isLoginOut = true;
            } else if (code == 2) {
                EventBus.getDefault().post(new FragmentRefreshEvent(code));
            } else if (code == 12) {
                tabLayoutHelper.setSelectTab(0);
            }
        } else if (event instanceof ChangeTabMainEvent) {
            final int tab = ((ChangeTabMainEvent) event).getTab();
            setTabBar(tab);
        }
    }


    /**
     * Selects the first tab whose tag matches; with no match the selection stays as it is.
     * resetRedPoint still runs in both cases.
     */
    private void setTabBar(int tag) {
        for (int i = 0; i < tabBarBeans.size(); i++) {
            TabBarBean itemBean = tabBarBeans.get(i);
            boolean isTabSelect = itemBean.getTag() == tag;
            if (isTabSelect) {
                tabLayoutHelper.setSelectTab(i);
                break;
            }
        }
        resetRedPoint();
    }
}

/*
 * Runs the main screen's bottom tab bar. It shows two local default tabs, replaces them with a
 * server-supplied list when that request succeeds, and switches the main fragment when a tab is
 * chosen. Each tab cell takes its title color and icon from an ItemBean, using a local drawable, a
 * remote image, or a Lottie JSON animation that is read from a disk cache or downloaded when
 * absent. Tabs are selected by tag through setTabBar, which finds the tag's position in the tabs
 * list. Tag 11 needs a login; resetLoginTabId and EventBus events drive later refreshes and tab
 * changes.
 */
package com.galvovo.mcc.main.tab;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.entity.cc.CertificatCenterCommandEntity;
import com.galvovo.mcc.events.FragmentRefreshEvent;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.events.UIBaseEvent;
import com.galvovo.mcc.events.main.ChangeTabMainEvent;
import com.galvovo.mcc.main.MainFragmentHelper;
import com.galvovo.mcc.main.bean.TabCell;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.app.TabBarListResponseBean;
import com.galvovo.mcc.repository.http.param.app.BarListRequestBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ucenter.UserCenter;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.MyApplication;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainTabBarHelper {
    private final Page page;
    private TabLayoutHelper<TabBarListResponseBean.ItemBean> tabLayoutHelper;
    private final MainFragmentHelper mainFragmentHelper;
    /**
     * Static, so the value is shared by every instance and outlives this helper; initDefaultTabs
     * resets it to 0 on construction.
     */
    private static int previousTag = 0; //tag of the last selected main fragment
    private static int currentTag = 0; //tag to switch to after login
    private boolean needLogin = false; //whether the requested tab is waiting for login
    /**
     * Starts true. A selection that is not a user press switches the fragment only while this is
     * true, and the listener clears it after one switch. ChangeTabMainEvent and resetLoginTabId
     * set it again.
     */
    private boolean isChange = true;

    private View normalBg; //default background
    private ImageView imageBg; //image background


    private TabLayout tabLayout;

    /**
     * Kept in the same order as the cells added to tabLayoutHelper, so index i here is tab
     * position i; setTabBar depends on this.
     */
    private List<TabBarListResponseBean.ItemBean> tabs = new ArrayList<>();

    public MainTabBarHelper(Page page, TabLayout tabLayout, View normalBg, ImageView imageBg, FragmentManager supportFragmentManager) {
        this.page = page;
        this.tabLayout = tabLayout;
        this.normalBg = normalBg;
        this.imageBg = imageBg;
        this.tabLayoutHelper = new TabLayoutHelper<>(tabLayout);
        mainFragmentHelper = new MainFragmentHelper(supportFragmentManager);

        initView();
    }

    private void initView() {
        // The defaults are built and selected before the listener below is attached, so the first
        // fragment is switched directly in initDefaultTabs rather than through onTabSelected.
        initDefaultTabs();

        loadTabBarListData();

        tabLayoutHelper.setOnTabSelectedListener(new TabLayoutHelper.OnTabSelectedListener<TabBarListResponseBean.ItemBean>() {
            @Override
            public boolean onTabSelected(int pos, boolean isPress, TabBarListResponseBean.ItemBean data) {
                // A tag-11 tab without login opens the login page, remembers the tag in currentTag
                // and reselects previousTag, so the bar stays on the last allowed tab; needLogin
                // tells resetLoginTabId to come back here.
                if (data.getTag() == 11 && !UserCenter.instance().getLoginStatus()) {
                    needLogin = true;
                    UserCenter.instance().toLogin(page);
                    currentTag = data.getTag();
                    setTabBar(previousTag);
                } else {
                    if (data.getTag() == 3) {
                        // Clearing this flag hides the red dot, because getNormalCell draws it
                        // only while both dot flags are true.
                        SPApi.config().setClickMyhotDot(false);
                    }
                    if (data.getTag() == 11) {
                        EventBus.getDefault().post(new RefreshUIEvent(9));
                    }
                    // A press always switches the fragment. A programmatic selection switches only
                    // once per set isChange. previousTag changes only here, so a rejected tag-11
                    // selection leaves it alone.
                    if (isPress || isChange) {
                        previousTag = data.getTag();
                        mainFragmentHelper.changeFragment(data.getTag(), R.id.main_activity_container, data);
                        isChange = false;
                    }

                }
                return true;
            }
        });
    }

    /**
     * Default tabs: home and mine
     */
    private void initDefaultTabs() {
        List<TabBarListResponseBean.ItemBean> tabDatas = new ArrayList<>();
        TabBarListResponseBean.ItemBean bean = new TabBarListResponseBean.ItemBean();
        bean.setTitle("\u9996\u9875");
        bean.setTag(0);
        bean.setUnSelectIcon(R.drawable.main_menu_1_normal_skin);
        bean.setSelectIcon(R.drawable.main_menu_1_pressed_skin);
        // Colors are stored as strings, so resource colors go through getResColor and are parsed
        // back by getColor when the cell is drawn.
        bean.setSpan_color(getResColor(R.color.color_999999));
        bean.setSel_span_color(getResColor(R.color.theme_color));
        tabDatas.add(bean);

        bean = new TabBarListResponseBean.ItemBean();
        bean.setTitle("\u6211\u7684");
        bean.setTag(3);
        bean.setUnSelectIcon(R.drawable.main_menu_4_normal_skin);
        bean.setSelectIcon(R.drawable.main_menu_4_pressed_skin);
        bean.setSpan_color(getResColor(R.color.color_999999));
        bean.setSel_span_color(getResColor(R.color.theme_color));
        tabDatas.add(bean);

        //home tag = 0
        previousTag = tabDatas.get(0).getTag();
        // Done directly because no selection listener exists yet at this point in initView.
        mainFragmentHelper.changeFragment(tabDatas.get(0).getTag(), R.id.main_activity_container, tabDatas.get(0));

        addTabs(tabDatas);
    }

    /**
     * Requests the tab bar list from the server
     */
    public void loadTabBarListData() {
        BarListRequestBean request = new BarListRequestBean();
        HttpApi.app().getTabbarList(page, request, new HttpCallback<TabBarListResponseBean>() {
            @Override
            public void onSuccess(int code, String msg, TabBarListResponseBean barListResponseBean) {
                // Order matters: the background is set first, then animation files start
                // downloading, then the tabs are rebuilt. A null or empty item list still leaves
                // the bar with no tabs, because addTabs clears before its null check.
                handleTabLaoutBg(barListResponseBean.getBackGroundImage());
                preloadingAnimJsonFiles(barListResponseBean.getItem());
                addTabs(barListResponseBean.getItem());

            }

            @Override
            public void onFailed(HttpError httpError) {
                String msg = httpError.getErrMessage();
                Log.v("getTabbarList failed", msg);
            }
        });
    }

    /**
     * Background image
     */
    private void handleTabLaoutBg(String bgUrl) {
        // Exactly one of the two background views ends up visible; a null or empty URL shows the
        // plain one.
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
     * Adds the tab data
     */
    public void addTabs(List<TabBarListResponseBean.ItemBean> itemBeans) {
        // The cells and the tabs list are cleared together so their indexes stay aligned for
        // setTabBar.
        tabLayoutHelper.clear();
        tabs.clear();
        if (itemBeans != null && !itemBeans.isEmpty()) {

            for (TabBarListResponseBean.ItemBean itemBean : itemBeans) {
                tabLayoutHelper.addTab(getNormalCell(itemBean));
            }
            tabs.addAll(itemBeans);
            // Reselects the previously chosen tag so replacing the list keeps the user's tab. If
            // the new list lacks that tag, nothing is selected.
            this.setTabBar(previousTag);
        }

    }

    /**
     * Standard tab cell template
     */
    private TabCell<TabBarListResponseBean.ItemBean> getNormalCell(TabBarListResponseBean.ItemBean itemBean) {
        // The cell inflates tab_bar_layout. setData receives ckeck as the selected state and
        // redraws the title color and icon for that state.
        return new TabCell<TabBarListResponseBean.ItemBean>(page.context(), itemBean, R.layout.tab_bar_layout) {
            @Override
            public boolean setData(boolean ckeck, View rootView) {

                ImageView iv = rootView.findViewById(R.id.iv_tab_icon);
                TextView tvTitle = rootView.findViewById(R.id.tv_tab_title);
                LottieAnimationView ivLottie = rootView.findViewById(R.id.iv_tab_icon_lottie);
                //title color for selected and unselected state
                String colorStr;
                if (ckeck) {
                    colorStr = itemBean.getSel_span_color();
                } else {
                    colorStr = itemBean.getSpan_color();
                }
                // An invalid or null color string falls back to the theme color inside getColor.
                tvTitle.setTextColor(getColor(colorStr));
                tvTitle.setText(itemBean.getTitle());

                boolean isShowRedDot = SPApi.config().getShowMyhotDot();
                boolean isClickRedDot = SPApi.config().getClickMyhotDot();

                // The red-dot variant applies only to the tag-3 tab while both preference flags
                // are true.
                if (itemBean.getTag() == 3 && isClickRedDot && isShowRedDot) {
                    //with red dot
                    if (itemBean.getSelectIcon() == 0) { //image from server
                        String imgUrl;
                        //unselected
                        if (StringUtil.isBlank(itemBean.getRedImage()))
                            imgUrl = itemBean.getNormalImage();
                        else
                            imgUrl = itemBean.getRedImage();
                        //selected
                        if (ckeck)
                            imgUrl = itemBean.getSelectImage();
                        setTabStyle(iv, ivLottie, imgUrl);
                    } else { //local image
                        int checkIcon;
                        //selected
                        if (ckeck)
                            checkIcon = itemBean.getSelectIcon();
                        else
                            checkIcon = itemBean.getRedSelectIcon() != 0 ? itemBean.getRedSelectIcon() : itemBean.getUnSelectIcon();
                        setTabLocalStyle(iv, ivLottie, checkIcon);
                    }

                } else { //without red dot
                    if (itemBean.getSelectIcon() == 0) { //image from server
                        String imgUrl;
                        if (ckeck) {
                            imgUrl = itemBean.getSelectImage(); //selected
                        } else {
                            imgUrl = itemBean.getNormalImage(); //unselected
                        }
                        setTabStyle(iv, ivLottie, imgUrl);
                    } else {
                        int id;
                        if (ckeck)
                            id = itemBean.getSelectIcon();
                        else
                            id = itemBean.getUnSelectIcon();

                        setTabLocalStyle(iv, ivLottie, id);
                    }
                }


                return false;
            }
        };
    }

    /**
     * Shows the given local image
     */
    private void setTabLocalStyle(ImageView iv, LottieAnimationView ivLottie, @DrawableRes int checkIcon) {
        iv.setVisibility(View.VISIBLE);
        ivLottie.setVisibility(View.GONE);
        iv.setImageResource(checkIcon);

    }

    /**
     * Shows the image or animation at the given url
     */
    private void setTabStyle(ImageView iv, LottieAnimationView ivLottie, String imgUrl) {
        // The choice rests only on a ".json" suffix: such URLs play as Lottie animations, and
        // anything else, including null, goes to Glide.
        if (isLottieAnim(imgUrl)) {
            iv.setVisibility(View.GONE);
            ivLottie.setVisibility(View.VISIBLE);
            setLottieAnim(imgUrl, ivLottie);
        } else {
            iv.setVisibility(View.VISIBLE);
            ivLottie.setVisibility(View.GONE);
            GlideImageLoader.loadImageView(page, imgUrl, iv);
        }
    }

    /**
     * Whether the url points to an animation
     */
    private boolean isLottieAnim(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith(".json");
    }

    private void setLottieAnim(String animUrl, final LottieAnimationView animationView) {
        // The cache name is the tab directory plus the URL's last path segment, e.g.
        // ".../x/home.json" becomes "tab/home.json"; URLs sharing that segment share one file.
        final String imageName = filePath() + fileName(animUrl);
        final File jsonFile = new File(imageName);
        if (jsonFile.exists()) {
            loadLocalJsonFile(jsonFile, animationView);
        } else {
            downLoadJsonFile(jsonFile, animUrl, animationView);
        }
    }

    /**
     * Downloads the json file, then plays it
     */
    private void downLoadJsonFile(final File jsonFile, String animUrl, final LottieAnimationView animationView) {
        // The download writes straight to the cache file's path, and the animation is loaded from
        // that file once the download succeeds.
        HttpApi.app().download(page, animUrl, jsonFile.getPath(), new HttpCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String s) {
                loadLocalJsonFile(jsonFile, animationView);
            }

            @Override
            public void onFailed(HttpError httpError) {
                Log.d("downLoadJsonFile", " " + httpError.getErrMessage());
            }
        });
    }

    /**
     * Reads the local json file
     */
    private void loadLocalJsonFile(File jsonFile, LottieAnimationView animationView) {
        // Any running animation is stopped before a new composition is set, so a redrawn cell does
        // not keep playing the old one.
        animationView.clearAnimation();
        animationView.cancelAnimation();
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new FileReader(jsonFile));
            String text;
            // readLine drops line breaks. Joining the lines is still valid JSON, because raw
            // newlines can only appear between tokens.
            while ((text = reader.readLine()) != null) {
                sb.append(text);
            }
            JSONObject jsonObject = new JSONObject(sb.toString());
            animationView.setAnimation(jsonObject);
            // Plays once from the start each time the cell is drawn.
            animationView.loop(false);
            animationView.setProgress(0f);
            animationView.setPerformanceTrackingEnabled(true);
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses a color string, falling back to the theme color
     */
    private int getColor(String colorStr) {
        int color;
        try {
            // parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws on null or
            // malformed input; the catch turns every such case into the theme color.
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            color = ContextCompat.getColor(page.context(), R.color.theme_color);
        }
        return color;
    }

    public String getResColor(@ColorRes int id) {
        // toHexString of an ARGB int gives eight digits for opaque colors, e.g. 0xFF999999 becomes
        // "#ff999999", which parseColor reads as AARRGGBB. A color whose top hex digit is 0 yields
        // fewer digits and fails to parse.
        return "#" + Integer.toHexString(ContextCompat.getColor(page.context(), id));
    }

    public void onDestroy() {
        mainFragmentHelper.clear();
    }

    /**
     * After login, returns to the requested tab
     */
    public void resetLoginTabId() {
        // Returns to the requested tab only if a gated tab started the login and the login now
        // succeeded. isChange makes that programmatic selection switch the fragment.
        if (needLogin && UserCenter.instance().getLoginStatus()) {
            isChange = true;
            setTabBar(currentTag);
        }
        // Cleared in every case, so a cancelled login cannot trigger a tab switch later.
        needLogin = false;

    }

    /**
     * Local directory for tab files
     */
    private String filePath() {
        String path = MyApplication.app.imgPath + "tab/";
        File f = new File(path);
        // mkdir creates only the final "tab" directory, so the imgPath directory must already
        // exist; the result is not checked.
        if (!f.exists())
            f.mkdir();
        return path;
    }

    /**
     * File name part of the url
     */
    private String fileName(String url) {
        // A URL with no slash gives lastIndexOf -1, so the whole string becomes the file name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Preloads the animation files
     */
    private void preloadingAnimJsonFiles(List<TabBarListResponseBean.ItemBean> items) {
        // Normal, selected and red images are each checked, because any of them may be drawn later
        // through setLottieAnim.
        if (items != null && !items.isEmpty()) {
            for (TabBarListResponseBean.ItemBean item : items) {
                if (isLottieAnim(item.getNormalImage())) {
                    preloadingAnimJsonFile(item.getNormalImage());
                }
                if (isLottieAnim(item.getSelectImage())) {
                    preloadingAnimJsonFile(item.getSelectImage());
                }
                if (isLottieAnim(item.getRedImage())) {
                    preloadingAnimJsonFile(item.getRedImage());
                }
            }
        }
    }

    /**
     * Preloads one animation file if not yet cached
     */
    private void preloadingAnimJsonFile(String animUrl) {
        final String imageName = filePath() + fileName(animUrl);
        final File jsonFile = new File(imageName);
        if (!jsonFile.exists()) {
            // No callback is given, so nothing plays here; a later setLottieAnim finds the
            // finished file and loads it from disk.
            HttpApi.app().download(page, animUrl, jsonFile.getPath(), null);

        }
    }

    /**
     * EventBus calls this on the main thread for posted UIBaseEvent instances, which makes the
     * direct tab selection below valid.
     */
    public void onEventMainThread(UIBaseEvent event) {
        if (event instanceof RefreshUIEvent) {
            int type = ((RefreshUIEvent) event).getType();
            int isgotoLiftQuota = ((RefreshUIEvent) event).getGotoLiftquota();
            // Every type from 0 to 2 forwards a FragmentRefreshEvent of the same type. Type 0 may
            // also route to the certificate center, and type 1 also selects tag 0. Other types are
            // ignored.
            if (type == 0) {
                EventBus.getDefault().post(new FragmentRefreshEvent(type));

                if (isgotoLiftQuota == 6) {
                    CertificatCenterCommandEntity entity = new CertificatCenterCommandEntity();
                    entity.setType(3);
                    entity.setVerify_type(0);
                    entity.request().setPage(page).router();
                }

            } else if (type == 1) {
                EventBus.getDefault().post(new FragmentRefreshEvent(type));
                setTabBar(0);
            } else if (type == 2) {
                EventBus.getDefault().post(new FragmentRefreshEvent(type));
            }
        } else if (event instanceof ChangeTabMainEvent) {
            isChange = true;
            // isChange is set first, so this programmatic selection actually switches the
            // fragment.
            setTabBar(((ChangeTabMainEvent) event).getTab());
        }
    }

    private void setTabBar(int tab) {
        // A linear search by tag selects the first matching position. An unknown tag, or an empty
        // list, selects nothing.
        for (int i = 0; i < tabs.size(); i++) {
            TabBarListResponseBean.ItemBean itemBean = tabs.get(i);
            if (itemBean.getTag() == tab) {
                tabLayoutHelper.setSelectTab(i);
                break;
            }
        }
    }
}

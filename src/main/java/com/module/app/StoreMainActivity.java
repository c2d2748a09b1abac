/*
 * Hosts the main tabbed screen and runs tasks that other parts of the app leave pending in SPApi.
 * initView subscribes to EventBus, initializes the BrAgent SDK, routes any stored jump command,
 * binds the tab views to StoreMainTabBarHelper and loads page dialogs; tab clicks load more
 * dialogs. Each onResume may open the emergency-contact screen, post a UI refresh after the config
 * loads, show an update dialog or open a pending push URL. EventBus events reload the tabs, show
 * an update, or are passed to the tab helper until onDestroy unsubscribes. Pressing Back twice
 * within two seconds exits the process.
 */
package com.module.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bairong.mobile.BrAgent;
import com.bairong.mobile.utils.CallBack;
import com.base.page.BaseActivity;
import com.common.dialog.page.PageDialogHelper;
import com.common.events.FragmentRefreshEvent;
import com.common.events.RefreshUIEvent;
import com.common.events.UIBaseEvent;
import com.common.repository.http.entity.app.UpdateBean;
import com.common.repository.share_preference.SPApi;
import com.common.router.CommandRequest;
import com.common.webview.page.WebViewActivity;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.app.update.UploadApkDialog;
import com.module.cc.emergency_contact.AuthEmergencyContactActivity;
import com.module.store.home.tab.StoreMainFragmentHelper;
import com.module.store.home.tab.StoreMainTabBarHelper;
import com.module.store.home.tab.model.TabBarBean;
import com.module.store.noitce.NoticeNotificationAuthorityInfo;
import com.module.user.register.CommonCallBack;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class StoreMainActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.store_main_activity;
    }

    private TabLayout tableLayout;
    private FrameLayout container;
    private LinearLayout tabLayoutDefultBg;
    private ImageView tabBigBgImage;
    public StoreMainTabBarHelper mainTabBarListHold;

    public static final String EXTRA_SPECIAL = "special";//是否显示紧急联系人

    /**
     * Possible values of the service config setting that controls the notification-permission
     * dialog.
     */
    public static final String ISSHOWNOTICEINFO_ONE = "1";
    public static final String ISSHOWNOTICEINFO_ZERO = "0";

    private PageDialogHelper pageDialogHelper;

    @Override
    public void initView(Bundle savedInstanceState) {

        // Subscribes the onEventMainThread handlers below; onDestroy unsubscribes them.
        EventBus.getDefault().register(this);
        registerBR();
        openJump();

        tableLayout = (TabLayout) findViewById(R.id.main_activity_tabs);
        container = (FrameLayout) findViewById(R.id.main_activity_container);
        tabLayoutDefultBg = (LinearLayout) findViewById(R.id.main_activity_tab_layout_bg);
        tabBigBgImage = (ImageView) findViewById(R.id.main_activity_tab_bigbg_iv);
        // The helper owns the tab fragments in the container. It must exist before onResume, which
        // calls resetLoginBackTag on it.
        mainTabBarListHold = new StoreMainTabBarHelper(this, R.id.main_activity_container, tableLayout, tabLayoutDefultBg, tabBigBgImage, getSupportFragmentManager());
        noNotificationPermissionDialog();
        pageDialogHelper = new PageDialogHelper(this);
        // Slot 1 loads at start. On a tab click, position 0 loads slot 0, the account tab loads
        // slot 3 and the store home tab loads slot 2, so one click can load two slots.
        pageDialogHelper.load(1);
        mainTabBarListHold.setClickTab(new CommonCallBack<TabBarBean>() {
            @Override
            public boolean callback(TabBarBean tabBarBean) {
                if (tabBarBean.tabPosition == 0) {
                    pageDialogHelper.load(0);
                }
                if (tabBarBean.getTag() == StoreMainFragmentHelper.TAB_ID_ACCOUNT) {
                    pageDialogHelper.load(3);
                }
                if (tabBarBean.getTag() == StoreMainFragmentHelper.TAB_ID_STORE_HOME) {
                    pageDialogHelper.load(2);
                }
                return false;
            }
        });
    }

    /**
     * 跳转
     */
    private void openJump() {
        // A stored jump command, when not blank, is routed with this activity as the page.
        String url = SPApi.config().getKeyServiceJumpJson();
        if (!StringUtil.isBlank(url)) {
            new CommandRequest(url).setPage(this).router();
        }
    }

    /*消息通知权限缺失处理*/
    private void noNotificationPermissionDialog() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(MyApplication.app);
        //mAreNotificationsEnabled为true代表有权限，false代表无权限
        boolean mAreNotificationsEnabled = notification.areNotificationsEnabled();
        String isShowNoticInfo = SPApi.config().getKeyServiceIsShowNoticeInfo();
        // The condition reduces to: the setting equals "1" and notifications are off. The blank
        // and "0" checks add nothing once "1" has matched.
        if (!StringUtil.isBlank(isShowNoticInfo) && !isShowNoticInfo.equals("0") && isShowNoticInfo.equals("1") && !mAreNotificationsEnabled) {
            NoticeNotificationAuthorityInfo info = new NoticeNotificationAuthorityInfo(this);
            info.showNotificationAuthorityInfoDialog();
        }

    }

    private void registerBR() {
        // The client id comes from the service config. The SDK's message is shown as a toast only
        // when it returns no JSON.
        BrAgent.brInit(this, SPApi.config().getBairongCid(), new CallBack() {
            @Override
            public void message(JSONObject json, String message) {
                if (json == null) {
                    //提示用户
                    ToastUtil.show(StoreMainActivity.this, message);
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }


    /**
     * 处理onNewIntent的情况
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent so that handleEmergencyContact, run in onResume, reads the extras of
        // the newest launch.
        setIntent(intent);
    }

    /**
     * Starts at 0, so the first Back press is always more than 2000 ms later and shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: Back at time t shows the toast and sets exitTime to t. Back at t+1500
            // finishes and ends the process; Back at t+2500 shows the toast again and resets the
            // timer. Other keys go to the superclass.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleEmergencyContact();

        // The flag is set when MyApplication loads the bundled config. Clearing it makes
        // RefreshUIEvent(0) post only once.
        if (SPApi.app().isLoadConfig()) {
            EventBus.getDefault().post(new RefreshUIEvent(0));
            SPApi.app().setLoadConfig(false);
        }

        // The stored update JSON is not cleared here, so it is checked again on every resume.
        String updateMsg = SPApi.config().getUpdateBean();
        if (!StringUtil.isBlank(updateMsg)) {
            UpdateBean updateBean = ConvertUtil.toObject(updateMsg, UpdateBean.class);
            updateVersion(updateBean);
        }

        // The push URL opens once in a web page with an empty title. It is then cleared to an
        // empty string, so later resumes skip it.
        String xgUrl = SPApi.app().getXgPushUrl();
        if (!StringUtil.isBlank(xgUrl)) {
            Intent intent = new Intent(StoreMainActivity.this, WebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", SPApi.app().getXgPushUrl());
            startActivity(intent);
            SPApi.app().setXgPushUrl("");
        }
        mainTabBarListHold.resetLoginBackTag();

    }

    /**
     * Keeps the emergency-contact screen to at most one launch per activity instance, even though
     * onResume runs many times.
     */
    private boolean isShowAuthEmergencyContact = false;

    private void handleEmergencyContact() {
        if (getIntent() == null) return;
        if (isShowAuthEmergencyContact) return;
        // A missing extra defaults to 0, so only an intent with the special extra set to 1 opens
        // the screen.
        int specialFlag = getIntent().getIntExtra(EXTRA_SPECIAL, 0);
        if (specialFlag == 1) {
            //显示紧急联系人
            isShowAuthEmergencyContact = true;
            Intent intent = new Intent(StoreMainActivity.this, AuthEmergencyContactActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mainTabBarListHold.onDestroy();
        super.onDestroy();
    }

    /**
     * Only events that carry an UpdateBean lead to the version check.
     */
    public void onEventMainThread(FragmentRefreshEvent event) {
        if (event.getUpdateBean() != null) {
            updateVersion(event.getUpdateBean());
        }
    }

    public void onEventMainThread(RefreshUIEvent event) {
        // Types 7 and 8 reload the tab bar list; this handler ignores all other types.
        if (event.getType() == 7 || event.getType() == 8) {
            mainTabBarListHold.loadTabBarListData();
        }
    }

    private void updateVersion(UpdateBean updateBean) {
        // The dialog shows only when compareAppVersion returns true for the fixed string "3.4.0"
        // against new_version, has_upgrade is 1 and the download URL is not blank.
        if (StringUtil.compareAppVersion("3.4.0", updateBean.getNew_version())) {
            if (updateBean.getHas_upgrade() == 1 && !StringUtil.isBlank(updateBean.getArd_url())) {
                new UploadApkDialog(StoreMainActivity.this, updateBean).show();
            }

        }
    }

    /**
     * Every UIBaseEvent is passed on to the tab helper unchanged.
     */
    public void onEventMainThread(UIBaseEvent event) {
        mainTabBarListHold.onEventMainThread(event);
    }

}

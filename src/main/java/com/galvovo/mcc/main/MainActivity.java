/*
 * Hosts the app's main tabbed screen. initView subscribes to EventBus, starts BrAgent, and hands
 * the tab bar views and the fragment manager to MainTabBarHelper, which manages the tab content
 * from then on. Each onResume works through one-shot values kept in SPApi (a config reload flag, a
 * saved update record, a pending push URL). It also opens the emergency-contact screen once if the
 * launch intent asked for it. Event handlers pass update info and tab-bar refreshes on to the
 * helper, and onDestroy removes the EventBus registration.
 */
package com.galvovo.mcc.main;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bairong.mobile.BrAgent;
import com.bairong.mobile.utils.CallBack;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.certification_center.emergency_contact.AuthEmergencyContactActivity;
import com.galvovo.mcc.common.base.BaseActivity;
import com.galvovo.mcc.common.webview.page.LoanWebViewActivity;
import com.galvovo.mcc.events.FragmentRefreshEvent;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.events.UIBaseEvent;
import com.galvovo.mcc.main.advertisement.IndexActivityFun;
import com.galvovo.mcc.main.tab.MainTabBarHelper;
import com.galvovo.mcc.main.update.UploadApkDialog;
import com.galvovo.mcc.repository.http.entity.app.UpdateBean;
import com.galvovo.mcc.repository.share_preference.SPApi;
import com.galvovo.mcc.ui.NewUserGuideLayout;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private TabLayout tableLayout;
    private FrameLayout container;
    private LinearLayout tabLayoutDefultBg;
    private ImageView tabBigBgImage;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always prompt instead of exiting.
     */
    private long exitTime = 0;
    /**
     * Created in initView; onResume, the event handlers and onDestroy all call it, so it must
     * exist before any of them run.
     */
    public MainTabBarHelper mainTabBarListHold;
    /**
     * Set once the emergency-contact screen has been started, so later onResume calls do not open
     * it again.
     */
    private boolean isShowAuthEmergencyContact = false;

    /**
     * Read as an int extra in handleEmergencyContact; only the value 1 opens the screen, and a
     * missing extra counts as 0.
     */
    public static final String EXTRA_SPECIAL = "special";//跳转到认证紧急联系人TAG

    @Override
    protected int getContentViewId() {
        return R.layout.main_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // onDestroy undoes this registration; the onEventMainThread methods below receive posted
        // events on the main thread.
        EventBus.getDefault().register(this);

        registerBR();

        tableLayout = (TabLayout) findViewById(R.id.main_activity_tabs);
        container = (FrameLayout) findViewById(R.id.main_activity_container);
        tabLayoutDefultBg = (LinearLayout) findViewById(R.id.main_activity_tab_layout_bg);
        tabBigBgImage = (ImageView) findViewById(R.id.main_activity_tab_bigbg_iv);
        mainTabBarListHold = new MainTabBarHelper(this, tableLayout, tabLayoutDefultBg,
                tabBigBgImage, getSupportFragmentManager());

        IndexActivityFun indexActivityFun = new IndexActivityFun(this);
        indexActivityFun.LoadNewWindowData();
    }

    /**
     * Starts BrAgent with the id kept in SPApi config; the callback acts only when it gets no JSON
     * object, and then shows the accompanying message s as a toast.
     */
    private void registerBR(){
        BrAgent.brInit(this, SPApi.config().getBairongCid(), new CallBack() {
            @Override
            public void message(JSONObject jsonObject, String s) {
                if (jsonObject == null) {
                    ToastUtil.show(MainActivity.this, s);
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
     * Shows the upgrade dialog only when compareAppVersion accepts bean's new_version against the
     * fixed baseline "2.1.0", has_upgrade is exactly 1 and the download URL is not blank;
     * otherwise nothing happens. bean must be non-null, and both onResume and FragmentRefreshEvent
     * lead here.
     */
    private void updateVersion(UpdateBean bean) {
        String init_version = "2.1.0";//初始版本号，用于比较新版本号大小
        if (StringUtil.compareAppVersion(init_version, bean.getNew_version())) {
            if (bean.getHas_upgrade() == 1 && !StringUtil.isBlank(bean.getArd_url())) {
                UploadApkDialog dialog = new UploadApkDialog(this, bean);
                dialog.show();
                // i records whether a VdsAgent check has matched; the checks run in order and each
                // later one is skipped after a match, so at most one VdsAgent call reports this
                // show.
                int i = 0;
                if (VdsAgent.isRightClass("com/galvovo/mcc/main/update/UploadApkDialog", "show", "()V", "android/app/Dialog")) {
                    VdsAgent.showDialog((Dialog) (Object) dialog);
                    i = 1;
                }
                if (i == 0 && VdsAgent.isRightClass("com/galvovo/mcc/main/update/UploadApkDialog", "show", "()V",
                        "android/widget/Toast")) {
                    VdsAgent.showToast((Toast) (Object) dialog);
                    i = 1;
                }
                if (i == 0 && VdsAgent.isRightClass("com/galvovo/mcc/main/update/UploadApkDialog", "show", "()V",
                        "android/app/TimePickerDialog")) {
                    VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
                    i = 1;
                }
                if (i == 0 && VdsAgent.isRightClass("com/galvovo/mcc/main/update/UploadApkDialog", "show", "()V",
                        "android/widget/PopupMenu")) {
                    VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
                }
            }
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent in later onResume calls;
        // handleEmergencyContact reads it, but once its flag is set a new special extra no longer
        // opens the screen.
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit: a press at t=10000 gives 10000-0 > 2000, so the
            // toast shows and exitTime becomes 10000; a press at 11500 gives 1500, so the app
            // exits; a press at 12500 instead would give 2500 and prompt again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // MobclickAgent.onKillProcess runs before System.exit, which ends the process so
                // nothing after it runs.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Back presses are consumed in both branches; other keys return the superclass result.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI so its share callbacks receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        handleEmergencyContact();

        // isLoadConfig is a one-shot flag: post a RefreshUIEvent of type 0, then clear the flag so
        // the next resume does not post again.
        if (SPApi.app().isLoadConfig()) {
            EventBus.getDefault().post(new RefreshUIEvent(0));
            SPApi.app().setLoadConfig(false);
        }

        // The update record is kept as a JSON string, and a blank value means none is stored; it
        // is not cleared here, so the check runs on every resume.
        String updateMsg = SPApi.config().getUpdateBean();
        if (!StringUtil.isBlank(updateMsg)) {
            UpdateBean updateBean = ConvertUtil.toObject(updateMsg, UpdateBean.class);
            updateVersion(updateBean);
        }

        // A stored push URL opens once in LoanWebViewActivity with an empty title; it is then set
        // to "" so coming back here does not open it again.
        if (!StringUtil.isBlank(SPApi.app().getXgPushUrl())) {
            Intent intent = new Intent(MainActivity.this, LoanWebViewActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", SPApi.app().getXgPushUrl());
            startActivity(intent);
            SPApi.app().setXgPushUrl("");
        }

        mainTabBarListHold.resetLoginTabId();
    }


    private void handleEmergencyContact() {
        // Checks for a null intent first; once the screen has been started the flag blocks any
        // repeat for this activity instance.
        if (getIntent() != null && !isShowAuthEmergencyContact) {
            int special = getIntent().getIntExtra(EXTRA_SPECIAL, 0);
            if (special == 1) {
                isShowAuthEmergencyContact = true;
                Intent intent = new Intent(this, AuthEmergencyContactActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister first so no event reaches the helper after its onDestroy.
        EventBus.getDefault().unregister(this);
        mainTabBarListHold.onDestroy();
        super.onDestroy();
    }

    /**
     * Receives update info posted with FragmentRefreshEvent; events without an UpdateBean are
     * ignored.
     */
    public void onEventMainThread(FragmentRefreshEvent event) {
        if (event.getUpdateBean() != null) {
            updateVersion(event.getUpdateBean());
        }
    }

    public void onEventMainThread(RefreshUIEvent event) {

        // Only types 7 and 8 reload the tab bar list; any other type is ignored here.
        if (event.getType() == 7 ||
                event.getType() == 8){
            mainTabBarListHold.loadTabBarListData();
        }
    }


    /**
     * Each UIBaseEvent is passed unchanged to the tab helper.
     */
    public void onEventMainThread(UIBaseEvent event){
        mainTabBarListHold.onEventMainThread(event);
    }


    // 显示新手引导弹窗
    private void showNewUserGuidDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog_selectFatie).create();
        dialog.show();
        int i = 0;
        if (VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            i = 1;
        }
        if (i == 0 && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            i = 1;
        }
        if (i == 0 && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            i = 1;
        }
        if (i == 0 && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
        // The content is set after show() so it replaces the layout the AlertDialog installs when
        // shown; the window then fills the width, wraps its height and is centred.
        Window window = dialog.getWindow();
        // 设置窗口内容
        window.setContentView(R.layout.dialog_home_new_user_guide_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        //查找新手引导页面的view，并设置点击事件监听
        NewUserGuideLayout newUserGuideLayout = (NewUserGuideLayout) window.findViewById(R.id.dialog_home_new_user_guide_newUserGuideLayout);
        Button dialogHomeNewUserGuideKnowBtn = newUserGuideLayout.getDialogHomeNewUserGuideKnowBtn();
        dialogHomeNewUserGuideKnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog is final so this listener can close it.
                dialog.cancel();
            }
        });
    }
}

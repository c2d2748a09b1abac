package com.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.module.cc.person_info.PersonalDetailActivity;
import com.module.user.register.RegisterPhoneActivity;
import com.module.user.password.login.SetPwdActivity;
import android.view.MotionEvent;
import com.haibin.calendarview.CalendarView;
import com.module.cc.credit_card.LendLimitActivity;
import com.module.cc.person_info.ocr.BaseFaceCardViewHolder;
import com.module.cc.person_info.ocr.webank.WBFaceIdCardLisenter;
import com.module.cc.person_info.ocr.webank.WBFaceIdcardHelper;
import com.module.soft.calendar.db.CalendarDb;
import com.module.soft.calendar.bean.YjCalendar;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import antistatic.spinnerwheel.AbstractWheel;
import com.alibaba.fastjson.JSON;
import com.common.dialog.city.AFSelectorCityPicker;
import com.common.repository.http.entity.cc.afund.AccumulationFundResponseBean;
import com.common.repository.share_preference.api.SPUser;
import com.common.webview.custom.util.WebviewUtils;
import com.module.app.MyApplication;
import com.module.app.image.ImageDetailActivity;
import com.module.soft.huilv.CurrencyListActivity;
import com.module.soft.huilv.ExchangeRateActivity;
import com.module.store.product.detail.ProductDetailsActivity;
import com.module.user.UserCenter;
import com.module.user.register.InputPhoneActivity;
import com.ui.NewUserGuideLayout;
import com.util.ConfigUtil;
import com.common.util.Tool;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import server.UserArea;

import com.common.dialog.DialogManager;
import com.common.dialog.city.SelectorCityDialog;
import com.common.repository.http.entity.cc.personal.EnterTimeAndSalaryBean;
import com.common.repository.share_preference.SPApi;
import com.common.webview.page.WebViewActivity;
import com.main.app.R;
import com.module.app.JobTest;
import com.module.app.StoreMainActivity;
import com.module.cc.CcActivity;
import com.module.user.password.pay.forget.ForgetPayPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Shared parts (C50-C80): the pop-up queue, DialogManager dialogs, web view links, stores,
 * config, placeholders and widgets.
 */
public class CommonJobsTest extends JobTest {

    private static WebViewActivity page() {
        return start(WebViewActivity.class, new Intent());
    }

    private static Dialog latest() {
        idleMain();
        return ShadowDialog.getLatestDialog();
    }

    private static void idleMain() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void c50PopUpQueueShowsTheServersPopUpsOnce() throws Exception {
        StoreMainActivity main = start(StoreMainActivity.class, new Intent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(SPApi.app().getHomePopInfos().contains("pop-welcome-1"));
        // once its picture shows, a tap on the image routes its jump (the product detail) and closes it
        ImageView picture = (ImageView) image.findViewById(R.id.iv_activity);
        waitUntil(() -> picture.getDrawable() != null);
        tap(picture);
        Intent detail = nextStarted();
        assertEquals("com.module.store.product.detail.ProductDetailsActivity", startedClass(detail));
        assertFalse(image.isShowing());

        // the next start does not show the same pop-up again
        int calls = server.calls("popAllBox").size();
        start(StoreMainActivity.class, new Intent());
        waitUntil(() -> server.calls("popAllBox").size() > calls);
        idle(1000);
        assertTrue(ShadowDialog.getLatestDialog() == image || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void c51ToCertificationDialogOpensTheAuthCentre() {
        WebViewActivity page = page();
        DialogManager.showToCCDialog(page, "请先完成认证", 2);
        Dialog dialog = latest();
        assertEquals("请先完成认证", text(dialog, R.id.fw_alert_msg));
        click(dialog, R.id.fw_alert_positive);
        Intent cc = nextStarted();
        assertEquals(CcActivity.class.getName(), startedClass(cc));
        assertEquals(2, cc.getIntExtra("certification_auth_type", -1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c52NoRepaymentDialogGoesToRepay() {
        WebViewActivity page = page();
        DialogManager.showNoRepayment(page, "您有一笔借款未还");
        Dialog dialog = latest();
        assertEquals("去还款", text(dialog, R.id.fw_alert_positive));
        click(dialog, R.id.fw_alert_positive);
        assertEquals(StoreMainActivity.class.getName(), startedClass(nextStarted()));
    }

    @Test
    public void c53PersonalInfoDialogOpensPersonalInfo() {
        WebViewActivity page = page();
        DialogManager.showToAuthPersionInfo(page, "请先认证个人信息");
        Dialog dialog = latest();
        assertEquals("暂不认证", text(dialog, R.id.fw_alert_negative));
        click(dialog, R.id.fw_alert_positive);
        assertEquals(PersonalDetailActivity.class.getName(), startedClass(nextStarted()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c54PayPasswordErrorOffersForgetAndRetry() {
        WebViewActivity page = page();
        final int[] retries = new int[1];
        DialogManager.showPayPassError(page, "支付密码错误", v -> retries[0]++);
        Dialog dialog = latest();
        click(dialog, R.id.fw_alert_positive);
        assertEquals(1, retries[0]);
        DialogManager.showPayPassError(page, "支付密码错误", v -> retries[0]++);
        click(latest(), R.id.fw_alert_negative);
        assertEquals(ForgetPayPwdActivity.class.getName(), startedClass(nextStarted()));
        assertEquals(1, retries[0]);
    }

    @Test
    public void c55ShortLoanDialogRunsTheCallersAction() {
        WebViewActivity page = page();
        final int[] taps = new int[1];
        DialogManager.showToShortLoan(page, "去借一笔吧", v -> taps[0]++);
        Dialog dialog = latest();
        assertEquals("去借款", text(dialog, R.id.fw_alert_positive));
        click(dialog, R.id.fw_alert_positive);
        assertEquals(1, taps[0]);
    }

    @Test
    public void c56PermissionDialogsOpenTheAppSettings() {
        WebViewActivity page = page();
        DialogManager.showNoCamarePermissionDialog(page);
        Dialog dialog = latest();
        assertEquals("请设置相机权限", text(dialog, R.id.fw_alert_msg));
        click(dialog, R.id.fw_alert_positive);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + page.getPackageName(), settings.getDataString());

        DialogManager.showSetPermissionialog(page, "请打开通讯录权限");
        click(latest(), R.id.fw_alert_positive);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void c57CityPickerReturnsProvinceCityDistrict() throws Exception {
        WebViewActivity page = page();
        final SelectorCityDialog dialog = DialogManager.initCityDialog(page);
        final List<String> chosen = new ArrayList<>();
        // the city list is read off the main thread
        final java.lang.reflect.Field parsed = SelectorCityDialog.class.getDeclaredField("cityJson");
        parsed.setAccessible(true);
        waitUntil(() -> parsed.get(dialog) != null);
        DialogManager.showSelectCityDialog(dialog, chosen::add);
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.common_dialog_choose_city_picker_confirm_tv));
        assertEquals(Collections.singletonList("北京市  北京市  东城区"), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c59PickerPreselectsAndReturnsTheChoice() {
        WebViewActivity page = page();
        List<EnterTimeAndSalaryBean> degrees = new ArrayList<>();
        for (String name : new String[]{"本科", "硕士", "博士"}) {
            EnterTimeAndSalaryBean bean = new EnterTimeAndSalaryBean();
            bean.setName(name);
            degrees.add(bean);
        }
        final List<String> chosen = new ArrayList<>();
        DialogManager.showdDegreeListDialog(page, "学历", degrees, 1, (value, position) -> chosen.add(position + value));
        Dialog dialog = latest();
        assertEquals("学历", text(dialog, R.id.common_dialog_picker_dialog_tip_tv));
        tap(dialog.findViewById(R.id.common_dialog_picker_dialog_confirm_tv));
        assertEquals(Collections.singletonList("1硕士"), chosen);

        DialogManager.showdDegreeListDialog(page, "学历", new ArrayList<>(), 0, (value, position) -> chosen.add(value));
        assertTrue(latest() == dialog);
    }

    @Test
    public void c60AuthCentreItemDialogHasButtonsOnlyWithTexts() {
        WebViewActivity page = page();
        final int[] taps = new int[1];
        DialogManager.showAuthCenterItemDialog(page, "芝麻信用", "授权后可提升额度", "去授权", "取消", v -> taps[0]++);
        Dialog dialog = latest();
        assertEquals("芝麻信用", text(dialog, R.id.fw_alert_title));
        click(dialog, R.id.fw_alert_positive);
        assertEquals(1, taps[0]);

        DialogManager.showAuthCenterItemDialog(page, "说明", "仅作说明", "", "取消", v -> taps[0]++);
        Dialog plain = latest();
        assertNotSame(dialog, plain);
        assertEquals(View.GONE, plain.findViewById(R.id.fw_alert_positive).getVisibility());
    }

    @Test
    public void c61ConfirmDialogRunsTheCallersButtons() {
        WebViewActivity page = page();
        final List<String> taps = new ArrayList<>();
        DialogManager.showConfirmDilaog(page, "确定删除该地址吗？", "删除", v -> taps.add("ok"), "再想想", v -> taps.add("no"));
        Dialog dialog = latest();
        assertEquals("删除", text(dialog, R.id.fw_alert_positive));
        assertEquals("再想想", text(dialog, R.id.fw_alert_negative));
        click(dialog, R.id.fw_alert_negative);
        assertEquals(Collections.singletonList("no"), taps);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c58HousingFundCityPickerReturnsProvinceAndCity() {
        WebViewActivity page = page();
        AccumulationFundResponseBean fund = JSON.parseObject("{\"city_info\":["
                + "{\"province_name\":\"广东\",\"citys\":[{\"name\":\"广州\"},{\"name\":\"深圳\"}]},"
                + "{\"province_name\":\"浙江\",\"citys\":[{\"name\":\"杭州\"},{\"name\":\"宁波\"}]}]}", AccumulationFundResponseBean.class);
        AFSelectorCityPicker picker = new AFSelectorCityPicker(page, fund, "选择所在地区");
        picker.showAtLocation(page.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertEquals(0.25f, page.getWindow().getAttributes().alpha, 0.001f);
        final List<String> chosen = new ArrayList<>();
        picker.setSelectCityEvent((city, pro, c) -> chosen.add(city + "|" + pro + "|" + c));
        View menu = picker.getContentView();
        ((AbstractWheel) menu.findViewById(R.id.province_picker)).setCurrentItem(1);
        ((AbstractWheel) menu.findViewById(R.id.city_picker)).setCurrentItem(1);
        tap(menu.findViewById(R.id.tv_confirm));
        assertEquals(Collections.singletonList("浙江  宁波|1|1"), chosen);
        assertFalse(picker.isShowing());
        assertEquals(1f, page.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void c65WebViewHandlesSpecialLinks() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebViewActivity page = page();
        WebView web = page.getWebView();
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, WebviewUtils.TAG_JUMP_NORMAL_AUTH_CENTER + "?type=2"));
        Intent cc = nextStarted();
        assertEquals(CcActivity.class.getName(), startedClass(cc));
        assertEquals(2, cc.getIntExtra("certification_auth_type", -1));

        assertTrue(client.shouldOverrideUrlLoading(web, "koudaikj://app.launch/login/applogin"));
        assertEquals(InputPhoneActivity.class.getName(), startedClass(nextStarted()));

        assertTrue(client.shouldOverrideUrlLoading(web, "taobao://item.taobao.com/item.htm?id=1"));
        assertEquals("请安装 手机淘宝 ！", text(latest(), R.id.fw_alert_msg));

        final String alipay = "alipays://platformapi/startApp?appId=20000067";
        assertTrue(client.shouldOverrideUrlLoading(web, alipay));
        waitUntil(() -> server.notices().alipayUris().contains(alipay));

        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18188/h5/help"));
        assertTrue(WebviewUtils.isInfoDomain("http://127.0.0.1:18188/h5/help"));
        assertFalse(WebviewUtils.isInfoDomain("http://other.example.com/h5/help"));
    }

    @Test
    public void c66LoginSurvivesARestartAndLogoutClearsIt() {
        UserArea.User user = loginAs("13800006601");
        SPUser.init(RuntimeEnvironment.getApplication());
        assertEquals(user.sessionId, SPApi.user().getSessionId());
        assertEquals("13800006601", SPApi.user().getLoginUserName());
        assertEquals(String.valueOf(user.uid), SPApi.user().getUID());

        UserCenter.instance().loginExpired(RuntimeEnvironment.getApplication());
        SPUser.init(RuntimeEnvironment.getApplication());
        assertEquals("", SPApi.user().getSessionId());
        assertEquals("", SPApi.user().getLoginUserName());
    }

    @Test
    public void c67GuestAddressGoesWithTheProductDetail() throws Exception {
        UserCenter.instance().loginExpired(RuntimeEnvironment.getApplication()); // a guest
        String address = "{\"area\":\"浙江省 杭州市 西湖区\",\"province_id\":\"330000\"}";
        SPApi.store().setNotLoginUserChooseAddress(address);
        Intent intent = new Intent().putExtra(ProductDetailsActivity.KEY_PRODUCT_ID, "1001");
        int calls = server.calls("creditProductDetails").size();
        ActivityController<ProductDetailsActivity> detail = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup();
        waitUntil(() -> server.calls("creditProductDetails").size() > calls);
        assertEquals(address, server.lastCall("creditProductDetails").params().get("addressJson"));
        // its layout listeners must not outlive this test
        detail.pause().stop().destroy();
    }

    @Test
    public void c71ChosenCurrencyIsKept() {
        ExchangeRateActivity rates = start(ExchangeRateActivity.class, new Intent());
        ListView ratesList = rates.findViewById(R.id.exchange_rate_activity_listView);
        int before = ratesList.getAdapter().getCount();

        CurrencyListActivity currencies = start(CurrencyListActivity.class, new Intent());
        ListView list = currencies.findViewById(R.id.currency_list_activity_listView);
        Shadows.shadowOf(list).performItemClick(9); // 港币
        assertTrue(currencies.isFinishing());

        CurrencyListActivity again = start(CurrencyListActivity.class, new Intent());
        Shadows.shadowOf((ListView) again.findViewById(R.id.currency_list_activity_listView)).performItemClick(9);
        assertEquals("已添加该货币", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        ExchangeRateActivity after = start(ExchangeRateActivity.class, new Intent());
        assertEquals(before + 1, ((ListView) after.findViewById(R.id.exchange_rate_activity_listView)).getAdapter().getCount());
    }

    @Test
    public void c72ServiceUrlsComeFromConfigOrItsCache() {
        String cart = "http://127.0.0.1:18188/ShoppingCartEdit";
        assertEquals(cart, MyApplication.getConfig().getServiceUrl("ShoppingCartEdit"));
        // before the config is read again (next start), the cached copy answers
        ConfigUtil beforeConfig = new ConfigUtil(RuntimeEnvironment.getApplication());
        assertEquals(cart, beforeConfig.getServiceUrl("ShoppingCartEdit"));
        assertEquals("", beforeConfig.getServiceUrl("noSuchService"));
    }

    @Test
    public void c73EventsGoToUmeng() {
        ShadowLog.clear();
        BuriedPointCount.sendEvent(R.array.bpc_AReturn_return_);
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            sent |= item.msg.contains("AReturn_return_");
        }
        assertTrue(sent);
    }

    @Test
    public void c74NoDataPlaceholderRetries() throws Exception {
        CcActivity cc = start(CcActivity.class, new Intent());
        final TextView message = cc.findViewById(R.id.tv_message);
        waitUntil(() -> "无网络信号".equals(message.getText().toString()));
        View placeholder = cc.findViewById(R.id.ll_no_data);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        int calls = server.calls().size();
        tap(cc.findViewById(R.id.iv_emotion));
        assertEquals(View.GONE, placeholder.getVisibility());
        waitUntil(() -> server.calls().size() > calls);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void c75NewUserGuideShowsItsHandAndHandsOnSwipes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewUserGuideLayout guide = new NewUserGuideLayout(host);
        host.setContentView(guide);
        final List<String> events = new ArrayList<>();
        guide.setSlidToUpOrDownListener(() -> events.add("swipe"));
        guide.getDialogHomeNewUserGuideKnowBtn().setOnClickListener(v -> events.add("know"));
        ImageView hand = guide.findViewById(R.id.dialog_home_new_user_guide_hand_iv);
        tap(guide.getDialogHomeNewUserGuideKnowBtn());
        assertTrue(hand.isShown() && hand.getWidth() > 0 && hand.getHeight() > 0 && hand.getDrawable() != null);
        assertEquals("知道了", guide.getDialogHomeNewUserGuideKnowBtn().getText().toString());
        swipe(guide, 600, 500);
        assertEquals(Collections.singletonList("know"), events);
        swipe(guide, 600, 250);
        assertEquals(java.util.Arrays.asList("know", "swipe"), events);
    }

    private static void swipe(View view, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, toY, 0));
    }

    @Test
    public void c77ContentSitsBelowTheStatusBar() {
        Intent intent = new Intent().putStringArrayListExtra("urls", new ArrayList<>(Collections.singletonList("http://127.0.0.1:18188/img/p1001-1.png")));
        ImageDetailActivity detail = start(ImageDetailActivity.class, intent);
        int statusBar = Tool.getStatusBarHeight(detail);
        assertTrue(statusBar > 0);
        assertEquals(statusBar, detail.findViewById(R.id.paddingView).getLayoutParams().height);
    }

    @Test
    public void c63CalendarDialogHandsBackTheNoteOfTheTappedDay() throws Exception {
        WebViewActivity page = page();
        YjCalendar note = new YjCalendar();
        note.setTime(System.currentTimeMillis());
        note.setContent("今天的笔记");
        CalendarDb.getCalendarDb(page).saveOrUpdate(-1, note);
        int noteId = CalendarDb.getCalendarDb(page).find(System.currentTimeMillis()).getId();

        final List<Integer> chosen = new ArrayList<>();
        DialogManager.showElephantCalendarDialog(page, id -> chosen.add(id));
        Dialog dialog = latest();
        assertTrue(dialog.isShowing());
        CalendarView month = dialog.findViewById(R.id.calendarView);
        View grid = month.getChildAt(month.getChildCount() - 1);
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + today.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * grid.getHeight() / 6f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(Collections.singletonList(noteId), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c76TitleBarShowsTitleAndBackButton() {
        LendLimitActivity limits = start(LendLimitActivity.class, new Intent());
        assertEquals("额度", ((TextView) limits.findViewById(com.data.R.id.title_text)).getText().toString());
        TextView back = limits.findViewById(R.id.left_text_btn);
        assertEquals("返回", back.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
        tap(limits.findViewById(R.id.title_left));
        assertTrue(limits.isFinishing());
    }

    @Test
    public void c80IdCardCaptureAsksForASignThenRunsTheOcr() throws Exception {
        loginAs("13800008001");
        WebViewActivity page = page();
        WBFaceIdcardHelper helper = new WBFaceIdcardHelper(page);
        final List<String> results = new ArrayList<>();
        helper.setOnIdCardFrontLisenter(new WBFaceIdCardLisenter() {
            @Override
            public void onSuccess(String fileUrl) {
                results.add(fileUrl);
            }

            @Override
            public void onFail() {
                results.add("fail");
            }
        });
        BaseFaceCardViewHolder.showTakePhotoDialog(page, helper, 1);
        clickText(latest().getWindow().getDecorView(), "智能扫描（优先）");
        waitUntil(() -> !results.isEmpty());
        assertEquals("OCR_IDCARD_FRONT", server.lastCall("wbFaceOcrSign").params().get("mode"));
        // the OCR SDK stand-in is not available
        assertEquals("登录OCR sdk失败！OCR服务不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("fail"), results);
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            tap(view);
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void c79PictureCodeLetsTheRegisterCodeThrough() throws Exception {
        UserCenter.instance().loginExpired(RuntimeEnvironment.getApplication()); // a guest
        RegisterPhoneActivity register = start(RegisterPhoneActivity.class, new Intent());
        ((TextView) register.findViewById(R.id.user_init_register_phone_phoneNumber_edit)).setText("13800007901");
        final View next = register.findViewById(R.id.tv_next);
        for (int i = 0; i < 2; i++) {
            tap(next);
            waitUntil(() -> nextStarted() != null); // the code was sent: on to the password screen
        }
        // the third code asks for a picture code first
        tap(next);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_code) != null
                && ShadowDialog.getLatestDialog().isShowing());
        final Dialog captcha = ShadowDialog.getLatestDialog();
        waitUntil(() -> server.users().pictureCode() != null);

        final TextView code = captcha.findViewById(R.id.ed_code);
        code.setText("x" + server.users().pictureCode());
        tap(captcha.findViewById(R.id.tv_confirm));
        waitUntil(() -> "图形验证码错误".equals(String.valueOf(code.getHint())));
        assertTrue(captcha.isShowing());

        code.setText(server.users().pictureCode());
        tap(captcha.findViewById(R.id.tv_confirm));
        final Intent[] setPwd = new Intent[1];
        waitUntil(() -> (setPwd[0] = nextStarted()) != null);
        assertEquals(SetPwdActivity.class.getName(), startedClass(setPwd[0]));
        assertEquals("13800007901", setPwd[0].getStringExtra("phone"));
        assertFalse(captcha.isShowing());
    }

    @Test
    public void c57CityPickerWheelsShowTheLoadedCities() throws Exception {
        WebViewActivity page = page();
        final SelectorCityDialog dialog = DialogManager.initCityDialog(page);
        DialogManager.showSelectCityDialog(dialog, address -> { });
        final View provinces = dialog.findViewById(R.id.common_dialog_choose_city_picker_provincePicker);
        final View areas = dialog.findViewById(R.id.common_dialog_choose_city_picker_areaPicker);
        waitUntil(() -> findText(provinces, "北京市") != null && findText(areas, "东城区") != null);
    }
}

package com.common;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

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
        ShadowDialogIdle();
        return ShadowDialog.getLatestDialog();
    }

    private static void ShadowDialogIdle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowDialogIdle();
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
        // a tap on the image routes its jump (the product detail) and closes it
        image.findViewById(R.id.iv_activity).performClick();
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
    public void c53PersonalInfoDialogRoutesAnUnregisteredType() {
        WebViewActivity page = page();
        DialogManager.showToAuthPersionInfo(page, "请先认证个人信息");
        Dialog dialog = latest();
        assertEquals("暂不认证", text(dialog, R.id.fw_alert_negative));
        click(dialog, R.id.fw_alert_positive);
        assertNull(nextStarted());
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
        dialog.findViewById(R.id.common_dialog_choose_city_picker_confirm_tv).performClick();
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
        dialog.findViewById(R.id.common_dialog_picker_dialog_confirm_tv).performClick();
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
}

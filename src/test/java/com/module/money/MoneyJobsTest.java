package com.module.money;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.webview.page.WebViewActivity;
import com.main.app.R;
import com.module.app.JobTest;
import com.module.cc.common.CCAuthSuccessActivity;
import com.module.money.coupon.BenefitActivity;
import com.module.money.lend.CustomerServiceDialog;
import com.module.money.lend.record.LoanRecordActivity;

import android.Manifest;
import android.content.ContentValues;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;

import com.common.events.main.ChangeTabMainEvent;
import com.module.money.pending_repay.PendingRepayFragment;
import com.module.store.home.tab.StoreMainFragmentHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import org.robolectric.shadows.ShadowDialog;

import server.UserArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoneyJobsTest extends JobTest {

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void u17CustomerServiceCallAndHelp() {
        CCAuthSuccessActivity host = start(CCAuthSuccessActivity.class, new Intent());
        new CustomerServiceDialog(host).builder().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.ll_call));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        assertTrue(!dialog.isShowing());

        new CustomerServiceDialog(host).builder().show();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_help));
        Intent help = nextStarted();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18188/h5/help", help.getStringExtra("url"));
    }

    @Test
    public void u18LoanRecordsOpenOrderPage() throws Exception {
        UserArea.User user = loginAs("13800001518");
        server.money().lend(user, 1000, 14);
        LoanRecordActivity records = start(LoanRecordActivity.class, new Intent());
        waitUntil(() -> {
            ListView list = (ListView) records.findViewById(R.id.loan_record_listView);
            return list != null && list.getAdapter() != null && rows(list) == 1;
        });
        View order = row((ListView) records.findViewById(R.id.loan_record_listView), 0);
        assertEquals("借款1000元", ((TextView) order.findViewById(R.id.transaction_record_item_list_title_tv)).getText().toString());
        order.findViewById(R.id.transaction_record_item_list_root).performClick();
        Intent detail = nextStarted();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").contains("id="));
    }

    @Test
    public void u18NoLoansShowsNoRecord() throws Exception {
        loginAs("13800002518");
        LoanRecordActivity records = start(LoanRecordActivity.class, new Intent());
        waitUntil(() -> records.findViewById(R.id.viewPage).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, records.findViewById(R.id.vNoRecord).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.tabIndicator).getVisibility());
    }

    @Test
    public void u23RedPacketsWithUsedStamp() throws Exception {
        UserArea.User user = loginAs("13800001523");
        server.money().givePacket(user, "新人红包", 20);
        server.money().givePacket(user, "节日红包", 8).state = "2";
        BenefitActivity benefit = start(BenefitActivity.class, new Intent().putExtra("fragment", 1));
        final ListView list = (ListView) benefit.findViewById(R.id.refresh);
        idle(600);
        waitUntil(() -> rows(list) == 2);
        View first = row(list, 0);
        assertEquals("新人红包", ((TextView) first.findViewById(R.id.benefit_redPackage_item_title_tv)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.benefit_redPackage_item_expired_iv).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.benefit_redPackage_item_expired_iv).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the repay tab (tag 1) through the main screen's tab switcher, in a bare host (the
     * store home tab the main screen opens first is another area's).
     */
    private static ListView openRepayTab() throws Exception {
        android.support.v4.app.FragmentActivity main = start(android.support.v4.app.FragmentActivity.class, new Intent());
        new StoreMainFragmentHelper(main.getSupportFragmentManager())
                .changeFragment(StoreMainFragmentHelper.TAB_ID_REPAY, android.R.id.content, null);
        idle(600);
        Fragment repay = StoreMainFragmentHelper.getLastFragment();
        assertTrue(repay instanceof PendingRepayFragment);
        ListView list = (ListView) repay.getView().findViewById(R.id.pending_repay_refresh);
        waitUntil(() -> rows(list) > 1);
        return list;
    }

    /** The shown row (laid out in the list) holding a view with that id. */
    private static View rowWith(ListView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void u19PendingRepayBillWithInstalments() throws Exception {
        UserArea.User user = loginAs("13800001519");
        server.money().lend(user, 3000, 180);
        ListView list = openRepayTab();
        View card = rowWith(list, R.id.pendingRepay_stageLoan_headerTip_lendPrincipal_text);
        assertEquals("借款3000元", text(card, R.id.pendingRepay_stageLoan_headerTip_lendPrincipal_text));
        int collapsed = rows(list);
        View more = rowWith(list, R.id.tv_show_more);
        assertEquals("查看更多", text(more, R.id.tv_show_more));
        more.findViewById(R.id.pendingRepay_stage_click_root).performClick();
        assertTrue(rows(list) > collapsed);
        assertEquals("收起", text(rowWith(list, R.id.tv_show_more), R.id.tv_show_more));
        idle(100);
        card.findViewById(R.id.pendingRepay_stageLoan_headerTip_root).performClick();
        Intent repay = nextStarted();
        assertEquals(WebViewActivity.class.getName(), repay.getComponent().getClassName());
        assertTrue(repay.getStringExtra("url").contains("repay?id="));
    }

    /** The phone's calendar provider: calendars, events and reminders in an in-memory database. */
    public static class CalendarProvider extends android.content.ContentProvider {
        android.database.sqlite.SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = android.database.sqlite.SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name, account_name,"
                    + " account_type, calendar_displayName, visible, calendar_color, calendar_access_level,"
                    + " sync_events, calendar_timezone, ownerAccount, canOrganizerRespond)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, title, description,"
                    + " eventLocation, calendar_id, dtstart, dtend, hasAlarm, eventTimezone)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, minutes, event_id, method)");
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String order) {
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, order);
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, ContentValues values) {
            long id = db.insert(uri.getLastPathSegment(), null, values);
            return id < 0 ? null : android.content.ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return db.delete(uri.getLastPathSegment(), selection, args);
        }

        @Override
        public int update(android.net.Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(uri.getLastPathSegment(), values, selection, args);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }
    }

    @Test
    public void u20RepayDateAddedToCalendarOnce() throws Exception {
        UserArea.User user = loginAs("13800001520");
        server.money().lend(user, 1000, 14);
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CalendarProvider calendar = org.robolectric.Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        openRepayTab();
        waitUntil(() -> count(calendar, "reminders") == 1);
        android.database.Cursor event = calendar.db.query("events", null, null, null, null, null, null);
        event.moveToFirst();
        assertEquals("还款提醒", event.getString(event.getColumnIndex(CalendarContract.Events.TITLE)));
        assertEquals(1, event.getCount());
        assertEquals("loan" + server.money().account(user).loans.get(0).id + "-1",
                com.common.repository.share_preference.SPApi.app().getCalendarRemindUnique());
    }

    private static long count(CalendarProvider calendar, String table) {
        return android.database.DatabaseUtils.queryNumEntries(calendar.db, table);
    }

    public static class TabListener {
        final List<Integer> tabs = new ArrayList<>();

        public void onEvent(ChangeTabMainEvent event) {
            tabs.add(event.getTab());
        }
    }

    @Test
    public void u21RepayVoucherPopupSwitchesToLoanTab() throws Exception {
        UserArea.User user = loginAs("13800001521");
        server.money().lend(user, 1000, 14);
        server.money().giveVoucher(user, "还款立减券", 30);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putInt("coupon_show_type", 1).commit();
        openRepayTab();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("还款立减券", ((TextView) dialog.findViewById(R.id.tv_main_title)).getText().toString());
        TabListener listener = new TabListener();
        EventBus.getDefault().register(listener);
        try {
            dialog.findViewById(R.id.tv_confirm).performClick();
            idle(100);
            assertEquals(0, (int) listener.tabs.get(0));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void u22UseCashVoucherOnRepayment() throws Exception {
        UserArea.User user = loginAs("13800001522");
        server.money().lend(user, 1000, 14);
        server.money().giveVoucher(user, "还款立减券", 30);
        BenefitActivity benefit = start(BenefitActivity.class, new Intent().putExtra("fragment", 0));
        ListView list = (ListView) benefit.findViewById(R.id.refresh);
        idle(600);
        waitUntil(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.benefit_voucher_item_card_ll).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_voucher_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_voucher_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.fw_alert_msg) != null);
        assertEquals("恭喜您，抵扣成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.fw_alert_msg)).getText().toString());
        assertEquals("2", server.money().account(user).vouchers.get(0).state);
        assertEquals(970, server.money().account(user).loans.get(0).owed());
    }

    @Test
    public void u24CashRedEnvelopeBalanceAndWithdrawSteps() throws Exception {
        UserArea.User user = loginAs("13800001524");
        server.money().reward(user, "邀请好友奖励", 1500);
        com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity page =
                start(com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity.class, new Intent());
        waitUntil(() -> "15.00".equals(((TextView) page.findViewById(R.id.tv_can_popmoney)).getText().toString()));
        page.findViewById(R.id.tv_apply_tx).performClick();
        Dialog apply = ShadowDialog.getLatestDialog();
        assertTrue(apply.isShowing());
        ListView steps = (ListView) apply.findViewById(R.id.coupon_red_envelope_apply_list);
        assertEquals(3, steps.getAdapter().getCount());

        UserArea.User poor = loginAs("13800002524");
        server.money().reward(poor, "签到奖励", 200);
        com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity grey =
                start(com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity.class, new Intent());
        waitUntil(() -> "2.00".equals(((TextView) grey.findViewById(R.id.tv_can_popmoney)).getText().toString()));
        assertTrue(!grey.findViewById(R.id.tv_apply_tx).hasOnClickListeners());
    }

    /** Opens the loan tab (tag 0) through the main screen's tab switcher and returns its feed. */
    private static ListView openLoanTab() throws Exception {
        android.support.v4.app.FragmentActivity main = start(android.support.v4.app.FragmentActivity.class, new Intent());
        new StoreMainFragmentHelper(main.getSupportFragmentManager())
                .changeFragment(StoreMainFragmentHelper.TAB_ID_LEND, android.R.id.content, null);
        idle(600);
        ListView list = (ListView) StoreMainFragmentHelper.getLastFragment().getView().findViewById(R.id.mod_lend_home_list);
        waitUntil(() -> list.getAdapter() != null && rows(list) == 2);
        return list;
    }

    /** Taps the first loan card of the feed and returns the page it opened. */
    private static Intent askForFirstLoan() throws Exception {
        ListView feed = openLoanTab();
        View card = rowWith(feed, R.id.lend_main_item_short_lend_title_tv);
        assertEquals("极速贷", text(card, R.id.lend_main_item_short_lend_title_tv));
        Dialog before = ShadowDialog.getLatestDialog();
        card.performClick();
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null
                || (ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fw_alert_msg) != null));
        return nextStarted();
    }

    @Test
    public void u15LoanCardOpensConfirmOrAsksForPersonalInfo() throws Exception {
        UserArea.User user = loginAs("13800001515");
        assertEquals(null, askForFirstLoan());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请先完善个人信息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.fw_alert_msg)).getText().toString());

        server.cc().cert(user).personal.put("realname", "张三");
        Intent confirm = askForFirstLoan();
        assertEquals(com.module.money.lend.confirm.LendConfirmLoanActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(3, confirm.getIntExtra("tagLoanType", 0));
        assertEquals("1000", ((com.common.repository.http.entity.loan.ConfirmLoanBean) confirm.getSerializableExtra("BEAN")).getMoney());
    }

    private static void tapKeys(View keyboard, String digits) {
        for (char digit : digits.toCharArray()) {
            View key = findText(keyboard, String.valueOf(digit));
            assertTrue(key != null);
            key.performClick();
        }
    }

    @Test
    public void u16ConfirmLoanWithTradePassword() throws Exception {
        UserArea.User user = loginAs("13800001516");
        server.cc().cert(user).personal.put("realname", "张三");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        android.app.Activity noPassword = start(com.module.money.lend.confirm.LendConfirmLoanActivity.class, askForFirstLoan());
        ((android.widget.CheckBox) noPassword.findViewById(R.id.lend_confirm_loan_agreement_ck)).setChecked(true);
        noPassword.findViewById(R.id.lend_confirm_loan_next_btn).performClick();
        assertEquals(com.module.user.password.pay.SetPayPwdActivity.class.getName(), nextStarted().getComponent().getClassName());

        user.payPassword = "123456";
        com.module.money.lend.confirm.LendConfirmLoanActivity confirm =
                start(com.module.money.lend.confirm.LendConfirmLoanActivity.class, askForFirstLoan());
        View next = confirm.findViewById(R.id.lend_confirm_loan_next_btn);
        ((android.widget.CheckBox) confirm.findViewById(R.id.lend_confirm_loan_agreement_ck)).setChecked(true);
        ((android.widget.CheckBox) confirm.findViewById(R.id.lend_confirm_loan_agreement_ck)).setChecked(false);
        assertTrue(!next.isEnabled());
        ((android.widget.CheckBox) confirm.findViewById(R.id.lend_confirm_loan_agreement_ck)).setChecked(true);
        next.performClick();
        Intent pwd = nextStarted();
        assertEquals(com.module.user.bank.password.BankInputPwdActivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals("LEND", pwd.getStringExtra("OPERATE"));

        android.app.Activity input = start(com.module.user.bank.password.BankInputPwdActivity.class, pwd);
        tapKeys(input.findViewById(R.id.llCustomerKb), "123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fw_alert_msg) != null);
        assertEquals("申请成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.fw_alert_msg)).getText().toString());
        assertEquals(1, server.money().account(user).loans.size());
        assertEquals(1000, server.money().account(user).loans.get(0).money);
    }
}

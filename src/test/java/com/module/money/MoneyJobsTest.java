package com.module.money;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.webview.page.WebViewActivity;
import com.main.app.R;
import com.module.app.JobTest;
import com.module.app.StoreMainActivity;
import com.module.cc.common.CCAuthSuccessActivity;
import com.module.money.coupon.BenefitActivity;
import com.module.money.lend.CustomerServiceDialog;
import com.module.money.lend.HomeFragment;
import com.module.money.lend.confirm.LendConfirmLoanActivity;
import com.module.money.lend.record.LoanRecordActivity;
import com.module.store.home.tab.StoreMainFragmentHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import server.MoneyArea;
import server.UserArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoneyJobsTest extends JobTest {

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at that position, once the list is scrolled to it. */
    private static View rowAt(ListView list, int position) {
        list.setSelection(position);
        idle(50);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The shown row of the list that holds a view with that id, once the list is scrolled to it. */
    private static View shownRow(ListView list, int id) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = rowAt(list, i);
            if (row != null && row.findViewById(id) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + id);
    }

    /** The newest shown dialog that holds a view with that id, or null. */
    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Starts the program's main screen and taps the tab (the cell of its title) the server lists with that title. */
    private static void openTab(String title) throws Exception {
        View tabs = start(StoreMainActivity.class, new Intent()).findViewById(R.id.main_activity_tabs);
        waitUntil(() -> findText(tabs, title) != null);
        tap((View) findText(tabs, title).getParent());
        idle(600);
    }

    private static ListView repayList() throws Exception {
        openTab("还款");
        ListView list = (ListView) StoreMainFragmentHelper.getLastFragment().getView().findViewById(R.id.pending_repay_refresh);
        waitUntil(() -> rows(list) > 1);
        return list;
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
        View order = shownRow((ListView) records.findViewById(R.id.loan_record_listView), R.id.transaction_record_item_list_root);
        assertEquals("借款1000元", text(order, R.id.transaction_record_item_list_title_tv));
        tap(order.findViewById(R.id.transaction_record_item_list_root));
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
        View first = shownRow(list, R.id.benefit_redPackage_item_title_tv);
        assertEquals("新人红包", text(first, R.id.benefit_redPackage_item_title_tv));
        assertEquals(View.GONE, first.findViewById(R.id.benefit_redPackage_item_expired_iv).getVisibility());
        View second = list.getChildAt(list.indexOfChild(first) + 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.benefit_redPackage_item_expired_iv).getVisibility());
    }

    @Test
    public void u19PendingRepayBillWithInstalments() throws Exception {
        UserArea.User user = loginAs("13800001519");
        server.money().lend(user, 3000, 180);
        ListView list = repayList();
        int collapsed = rows(list);
        View more = shownRow(list, R.id.tv_show_more);
        assertEquals("查看更多", text(more, R.id.tv_show_more));
        tap(more.findViewById(R.id.pendingRepay_stage_click_root));
        assertTrue(rows(list) > collapsed);
        assertEquals("收起", text(shownRow(list, R.id.tv_show_more), R.id.tv_show_more));
        View card = shownRow(list, R.id.pendingRepay_stageLoan_headerTip_root);
        assertEquals("借款3000元", text(card, R.id.pendingRepay_stageLoan_headerTip_lendPrincipal_text));
        tap(card.findViewById(R.id.pendingRepay_stageLoan_headerTip_root));
        Intent repay = nextStarted();
        assertEquals(WebViewActivity.class.getName(), repay.getComponent().getClassName());
        assertTrue(repay.getStringExtra("url").contains("repay?id="));
        tap(findText(list.getRootView(), "帮助"));
        assertEquals("http://127.0.0.1:18188/h5/help", nextStarted().getStringExtra("url"));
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
        repayList();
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

    @Test
    public void u21RepayVoucherPopupSwitchesToLoanTab() throws Exception {
        UserArea.User user = loginAs("13800001521");
        server.money().lend(user, 1000, 14);
        server.money().giveVoucher(user, "还款立减券", 30);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putInt("coupon_show_type", 1).commit();
        repayList();
        waitUntil(() -> dialogWith(R.id.tv_main_title) != null);
        Dialog dialog = dialogWith(R.id.tv_main_title);
        assertEquals("还款立减券", text(dialog.getWindow().getDecorView(), R.id.tv_main_title));
        tap(dialog.findViewById(R.id.tv_confirm));
        idle(600);
        assertTrue(StoreMainFragmentHelper.getLastFragment() instanceof HomeFragment);
    }

    @Test
    public void u22VoucherGoesToTheChosenRepayment() throws Exception {
        UserArea.User user = loginAs("13800001522");
        MoneyArea.Loan first = server.money().lend(user, 1000, 14);
        MoneyArea.Loan second = server.money().lend(user, 2000, 14);
        MoneyArea.Coupon voucher = server.money().giveVoucher(user, "还款立减券", 30);
        BenefitActivity benefit = start(BenefitActivity.class, new Intent().putExtra("fragment", 0));
        ListView list = (ListView) benefit.findViewById(R.id.refresh);
        idle(600);
        waitUntil(() -> rows(list) == 1);
        tap(shownRow(list, R.id.benefit_voucher_item_card_ll).findViewById(R.id.benefit_voucher_item_card_ll));
        waitUntil(() -> dialogWith(R.id.tv_voucher_btn) != null);
        Dialog chooser = dialogWith(R.id.tv_voucher_btn);
        tap(findText(chooser.getWindow().getDecorView(), "借款2000元"));
        assertEquals("实还金额：¥1970.00", text(chooser.getWindow().getDecorView(), R.id.tv_real_repay_amount));
        tap(chooser.findViewById(R.id.tv_voucher_btn));
        waitUntil(() -> dialogWith(R.id.fw_alert_msg) != null);
        assertEquals("恭喜您，抵扣成功！", text(dialogWith(R.id.fw_alert_msg).getWindow().getDecorView(), R.id.fw_alert_msg));
        assertEquals("1", voucher.state);
        assertEquals(1000, first.owed());
        assertEquals(1970, second.owed());
    }

    @Test
    public void u24CashRedEnvelopeBalanceAndWithdrawSteps() throws Exception {
        UserArea.User user = loginAs("13800001524");
        server.money().reward(user, "邀请好友奖励", 1500);
        com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity page =
                start(com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity.class, new Intent());
        waitUntil(() -> "15.00".equals(text(page.getWindow().getDecorView(), R.id.tv_can_popmoney)));
        tap(page.findViewById(R.id.tv_apply_tx));
        Dialog apply = ShadowDialog.getLatestDialog();
        assertTrue(apply.isShowing());
        ListView steps = (ListView) apply.findViewById(R.id.coupon_red_envelope_apply_list);
        assertEquals(3, steps.getAdapter().getCount());
        View header = apply.findViewById(R.id.coupon_red_envelope_apply_title);
        assertTrue(header.getHeight() > 0 && ((android.widget.ImageView) header).getDrawable() != null);
        apply.dismiss();
        tap(findText(page.getWindow().getDecorView(), "提现规则"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.module.money.coupon.cash_red_envelope.withdrawals.info.WithdrawalsInfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        UserArea.User poor = loginAs("13800002524");
        server.money().reward(poor, "签到奖励", 200);
        com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity grey =
                start(com.module.money.coupon.cash_red_envelope.CashRedEnvelopeActivity.class, new Intent());
        waitUntil(() -> "2.00".equals(text(grey.getWindow().getDecorView(), R.id.tv_can_popmoney)));
        assertTrue(!grey.findViewById(R.id.tv_apply_tx).hasOnClickListeners());
    }

    /** Opens the loan tab of the main screen and returns its feed once the loan cards are in. */
    private static ListView loanFeed() throws Exception {
        openTab("借款");
        ListView list = (ListView) StoreMainFragmentHelper.getLastFragment().getView().findViewById(R.id.mod_lend_home_list);
        waitUntil(() -> list.getAdapter() != null && rows(list) == 2);
        return list;
    }

    /** Taps the feed's first loan card and returns the page it opened (null when it showed a dialog). */
    private static Intent askForLoan(ListView feed) throws Exception {
        View card = shownRow(feed, R.id.lend_main_item_short_lend_title_tv);
        assertEquals("极速贷", text(card, R.id.lend_main_item_short_lend_title_tv));
        Dialog before = dialogWith(R.id.fw_alert_msg);
        tap(card);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null || dialogWith(R.id.fw_alert_msg) != before);
        return nextStarted();
    }

    @Test
    public void u15LoanCardOpensConfirmOrAsksForPersonalInfo() throws Exception {
        UserArea.User user = loginAs("13800001515");
        ListView feed = loanFeed();
        assertEquals(null, askForLoan(feed));
        assertEquals("请先完善个人信息", text(dialogWith(R.id.fw_alert_msg).getWindow().getDecorView(), R.id.fw_alert_msg));

        server.cc().cert(user).personal.put("realname", "张三");
        Intent confirm = askForLoan(feed);
        assertEquals(LendConfirmLoanActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(3, confirm.getIntExtra("tagLoanType", 0));
        assertEquals("1000", ((com.common.repository.http.entity.loan.ConfirmLoanBean) confirm.getSerializableExtra("BEAN")).getMoney());
    }

    @Test
    public void u16ConfirmLoanWithAmountVoucherAndTradePassword() throws Exception {
        UserArea.User user = loginAs("13800001516");
        server.cc().cert(user).personal.put("realname", "张三");
        MoneyArea.Coupon voucher = server.money().giveVoucher(user, "借款立减券", 30);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        LendConfirmLoanActivity confirm = start(LendConfirmLoanActivity.class, askForLoan(loanFeed()));
        View next = confirm.findViewById(R.id.lend_confirm_loan_next_btn);
        assertTrue(!next.isEnabled());
        tap(confirm.findViewById(R.id.lend_confirm_loan_agreement_ck));
        tap(next);
        assertEquals(com.module.user.password.pay.SetPayPwdActivity.class.getName(), nextStarted().getComponent().getClassName());

        user.payPassword = "123456";
        tap(confirm.findViewById(R.id.lend_confirm_loan_section_rl));
        Dialog picker = dialogWith(R.id.common_dialog_picker_dialog_numberPicker);
        assertEquals(Arrays.asList("1000", "2000", "3000", "5000"), ((com.ui.number.NumberPicker)
                picker.findViewById(R.id.common_dialog_picker_dialog_numberPicker)).getDisplayedValues());
        tap(picker.findViewById(R.id.common_dialog_picker_dialog_cancel_tv));

        tap(confirm.findViewById(R.id.lend_confirm_loan_voucher_rl));
        tap(findText(dialogWith(R.id.mod_voucher_dialog_list_ll).getWindow().getDecorView(), "借款立减券\n还款时抵扣30元"));
        TextView discount = (TextView) confirm.findViewById(R.id.lend_confirm_loan_discounted_price_tv);
        waitUntil(() -> "还款时抵扣30元".equals(discount.getText().toString()));
        // Next ignores a tap that comes within a second of the last one it took
        Thread.sleep(com.framework.component.interfaces.NoDoubleClickListener.MIN_CLICK_DELAY_TIME);
        tap(next);
        Intent pwd = nextStarted();
        assertEquals(com.module.user.bank.password.BankInputPwdActivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals("LEND", pwd.getStringExtra("OPERATE"));

        android.app.Activity input = start(com.module.user.bank.password.BankInputPwdActivity.class, pwd);
        android.widget.ImageView logo = input.findViewById(R.id.global_input_keyboard_icon_iv);
        waitUntil(() -> logo.getDrawable() != null);
        idle(50);
        for (int id : new int[]{R.id.tv_money, R.id.input_controller}) {
            android.graphics.Rect onScreen = new android.graphics.Rect();
            View shown = input.findViewById(id);
            assertTrue(shown.getGlobalVisibleRect(onScreen) && onScreen.height() == shown.getHeight());
        }
        for (char digit : "123456".toCharArray()) {
            tap(findText(input.findViewById(R.id.llCustomerKb), String.valueOf(digit)));
        }
        waitUntil(() -> dialogWith(R.id.fw_alert_msg) != null);
        assertEquals("申请成功", text(dialogWith(R.id.fw_alert_msg).getWindow().getDecorView(), R.id.fw_alert_msg));
        MoneyArea.Loan loan = server.money().account(user).loans.get(0);
        assertEquals(1000, loan.money);
        assertEquals(voucher.id, loan.couponId);
        assertEquals("1", voucher.state);
    }

    /** Positions of the "查看更多"/"收起" footers of the bill list, from the top. */
    private static List<Integer> billFooters(ListView list) {
        List<Integer> footers = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = rowAt(list, i);
            if (row != null && row.findViewById(R.id.tv_show_more) != null) {
                footers.add(i);
            }
        }
        return footers;
    }

    @Test
    public void u19OpeningASecondBillFoldsTheFirst() throws Exception {
        UserArea.User user = loginAs("13800003519");
        server.money().lend(user, 3000, 180);
        server.money().lend(user, 2000, 180);
        ListView list = repayList();
        List<Integer> footers = billFooters(list);
        assertEquals(2, footers.size());
        tap(rowAt(list, footers.get(0)).findViewById(R.id.pendingRepay_stage_click_root));
        footers = billFooters(list);
        assertEquals("收起", text(rowAt(list, footers.get(0)), R.id.tv_show_more));
        tap(rowAt(list, footers.get(1)).findViewById(R.id.pendingRepay_stage_click_root));
        footers = billFooters(list);
        assertEquals("查看更多", text(rowAt(list, footers.get(0)), R.id.tv_show_more));
        assertEquals("收起", text(rowAt(list, footers.get(1)), R.id.tv_show_more));
    }
}

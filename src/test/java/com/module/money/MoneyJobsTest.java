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

import org.junit.Test;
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
        dialog.findViewById(R.id.ll_call).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        assertTrue(!dialog.isShowing());

        new CustomerServiceDialog(host).builder().show();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_help).performClick();
        Intent help = nextStarted();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18188/h5/help", help.getStringExtra("url"));
    }

    @Test
    public void u18LoanRecordsOpenOrderPage() throws Exception {
        UserArea.User user = loginAs("13800001518");
        server.money().lend(user, 1000, 14);
        LoanRecordActivity records = start(LoanRecordActivity.class, new Intent());
        final ListView list = (ListView) records.findViewById(R.id.loan_record_listView);
        waitUntil(() -> list != null && list.getAdapter() != null && rows(list) == 1);
        View order = row(list, 0);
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
        waitUntil(() -> records.findViewById(R.id.vNoRecord).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.viewPage).getVisibility());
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
}

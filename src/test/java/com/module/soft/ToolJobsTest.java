package com.module.soft;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.main.app.R;
import com.module.app.JobTest;
import com.module.soft.calendar.ElephantCalendarActivity;
import com.module.soft.calendar.ElephantEditActivity;
import com.module.soft.huilv.CurrencyListActivity;
import com.module.soft.huilv.ExchangeRateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ToolJobsTest extends JobTest {

    @Test
    public void u36DiaryNoteOncePerDay() {
        ActivityController<ElephantCalendarActivity> calendar =
                Robolectric.buildActivity(ElephantCalendarActivity.class, new Intent()).setup();
        tap(calendar.get().findViewById(R.id.ivCalendarAdd));
        Intent edit = nextStarted();
        assertEquals(ElephantEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(-1, edit.getIntExtra("id", 0));

        ElephantEditActivity editor = start(ElephantEditActivity.class, edit);
        ((EditText) editor.findViewById(R.id.etInput)).setText("  买菜  ");
        tap(editor.findViewById(R.id.ivPush));
        assertTrue(editor.isFinishing());

        calendar.pause().resume();
        RecyclerView list = (RecyclerView) calendar.get().findViewById(R.id.rvCalendarList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView content = (TextView) list.getChildAt(0).findViewById(R.id.mod_calendar_item_content_tv);
        assertEquals("买菜", content.getText().toString());

        idle(100);
        tap(calendar.get().findViewById(R.id.ivCalendarAdd));
        assertEquals("今天已经添加了笔记！！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void u37ConvertCnyAndAddCurrency() {
        ExchangeRateActivity rates = start(ExchangeRateActivity.class, new Intent());
        ListView list = (ListView) rates.findViewById(R.id.exchange_rate_activity_listView);
        assertEquals(1 + 4, list.getAdapter().getCount());
        tap(rates.findViewById(R.id.exchange_rate_list_item_header_numb_et));
        for (String key : new String[]{"1", "0", "0"}) {
            tap(findText(rates.findViewById(R.id.exchange_rate_activity_CustomerKb), key));
        }
        TextView usd = (TextView) list.getChildAt(1).findViewById(R.id.exchange_rate_list_item_numb_tv);
        assertEquals("14.61", usd.getText().toString());

        tap(((com.ui.title.ToolBarTitleView) rates.findViewById(R.id.exchange_rate_activity_title)).getRight_btn_tv());
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(rates).getNextStartedActivityForResult();
        CurrencyListActivity picker = start(CurrencyListActivity.class, pick.intent);
        ListView currencies = (ListView) picker.findViewById(R.id.currency_list_activity_listView);
        tap(currencies.getChildAt(1));
        idle(1000);
        assertEquals("已添加该货币", ShadowToast.getTextOfLatestToast());
        currencies.setSelection(9);
        idle(50);
        tap(currencies.getChildAt(9 - currencies.getFirstVisiblePosition()));
        idle(1000);
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(2, shadow.getResultCode());
        assertTrue(picker.isFinishing());

        Shadows.shadowOf(rates).receiveResult(pick.intent, 2, new Intent());
        assertEquals(1 + 5, list.getAdapter().getCount());
    }
}

/*
 * Chooses where to go after the launch page. lunchNextPage evaluates openSoft, which trusts the
 * server's open_calendar flag once the config is complete and otherwise falls back to a fixed date
 * cutoff. It then opens StoreMainActivity as a new task, clearing activities above it.
 */
package com.module.app;

import android.content.Intent;

import com.framework.page.Page;
import com.module.app.guide.GuideActivity;
import com.module.soft.calendar.ElephantCalendarActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OpenPageHelper {

    public static void lunchNextPage(Page page) {
        if (openSoft()) {
            goToMainPage(page);

        } else {
            goToMainPage(page);
        }
    }

    /**
     * Reads MyApplication.configUtil, so it needs the main-process init to have run. Before the
     * config is complete, the result is true until the cutoff passes.
     */
    private static boolean openSoft() {
        if (!MyApplication.configUtil.isComplteConfig()) {
            return !overDeadline();
        }
        return openSoftForOnline();
    }

    private static boolean openSoftForOnline() {
        // Only the value 1 counts as enabled. Any other value, including 0, yields false.
        return MyApplication.configUtil.getConfigItemBean().getOpen_calendar() == 1;
    }

    /**
     * ret starts as true, so a parse failure counts as past the deadline. The exact cutoff instant
     * still counts as not over.
     */
    private static boolean overDeadline() {
        boolean ret = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);
        try {
            Date currDate = new Date();
            Date deadlineDate = format.parse("2019-01-01 00:00:00");
            if (currDate.compareTo(deadlineDate) <= 0) {
                ret = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static void goToElephantCalendarPage(Page page) {
        Intent intent = new Intent(page.context(), ElephantCalendarActivity.class);
        page.context().startActivity(intent);
    }

    private static void goToMainPage(Page page) {
        Intent intent = new Intent(page.context(), StoreMainActivity.class);
        // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP finishes any activities
        // above an existing StoreMainActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        page.context().startActivity(intent);
    }


    public static void goToGuidePage(Page page) {
        Intent intent = new Intent(page.context(), GuideActivity.class);
        page.context().startActivity(intent);
    }


}

/*
 * Holds one static list of tool entries, filled once when the class loads and shared by every
 * popup. Each call builds a new list popup from that list and shows it anchored to the given view.
 */
package com.module.soft.calendar;

import android.view.View;

import com.framework.page.Page;
import com.module.soft.huilv.ExchangeRateActivity;
import com.module.soft.soft.SoftBean;
import com.module.soft.soft.SoftListPop;

import java.util.ArrayList;
import java.util.List;

public class ToolBoxHelper {

    private static List<SoftBean> softBeans = new ArrayList<>();

    static {
        // The list has only the exchange-rate entry, which points at ExchangeRateActivity.
        softBeans.add(new SoftBean("汇率换算", ExchangeRateActivity.class));
    }



    public static void showToolBoxPop(Page page, View anchorView) {
        SoftListPop softListPop = new SoftListPop(page, softBeans);
        softListPop.showPopupWindow(anchorView);
    }
}

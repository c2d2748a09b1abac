/*
 * Fetches a repayment reminder from the server and writes it to the device calendar once for each
 * unique id. loadData sends the locally stored id, caches the returned bean, and on Android M and
 * up checks both calendar permissions. If either is missing, it asks through the fragment and
 * returns; the fragment's permission callback later calls setData. setData writes through
 * CalendarRemindTool only when the server's id differs from the id in shared preferences, then
 * stores the new id. oldSize keeps repeated refreshes with the same item flag from calling the
 * server again.
 */
package com.module.money.pending_repay.calendar;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.app.CalendarRemindBean;
import com.common.repository.http.param.app.CalendarRequestBean;
import com.common.repository.share_preference.SPApi;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.module.money.pending_repay.PendingRepayFragment;

/**
 * 日历提醒
 */
public class CalendarRemindFun
{
    private Page page;
    //添加日历提醒
    public static final int CALENDAR_PERMISSIONS_CODE = 11001;
    //日历提醒类
    private CalendarRemindTool calendarRemindTool;
    //接口数据
    private CalendarRemindBean calendarRemindBean;
    private PendingRepayFragment fragment;
    /**
     * -1 means no successful load yet, so the first call always sends a request because the
     * fragment only passes 0 or 1.
     */
    private int oldSize = -1;
    public CalendarRemindFun(Page page, PendingRepayFragment fragment)
    {
        this.page = page;
        calendarRemindTool = new CalendarRemindTool(page.context());
        this.fragment = fragment;
    }

    public void loadData(final int itemSize)
    {
        // Example: after a successful call with 1, a later 1 is skipped, while a change to 0
        // triggers a new request.
        if(oldSize!=itemSize){
            CalendarRequestBean bean = new CalendarRequestBean();
            bean.setUnique_id(getUnique_id());
            HttpApi.app().getCalendarReminInfo(page,bean,new HttpCallback<CalendarRemindBean>(){
                @Override
                public void onSuccess(int code, String message, CalendarRemindBean data)
                {
                    // oldSize is updated only on success, so a failed request leaves it as it was
                    // and the next refresh with the same value tries again.
                    oldSize = itemSize;
                    calendarRemindBean = data;
                    //6.0以上需要动态申请导入日历提醒权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        int hasCalendarPermission = ContextCompat.checkSelfPermission(page.context(), Manifest.permission.READ_CALENDAR);
                        int hasWriteCalendarPermission = ContextCompat.checkSelfPermission(page.context(), Manifest.permission.WRITE_CALENDAR);
                        if (hasCalendarPermission != PackageManager.PERMISSION_GRANTED || hasWriteCalendarPermission != PackageManager.PERMISSION_GRANTED)
                        {
                            // The write is deferred: the permission result reaches
                            // PendingRepayFragment, which calls setData with the bean cached
                            // above.
                            fragment.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, CALENDAR_PERMISSIONS_CODE);
                            return;
                        }
                    }
                    setData();

                }
                @Override
                public void onFailed(HttpError error){ return; }
            });
        }
    }

    /**
     * Public so the fragment can call it after the permission dialog; it does nothing while
     * calendarRemindBean is still null.
     */
    public void setData(){
        String unique_id = SPApi.app().getCalendarRemindUnique();
        //接口unique_id不为空且与本地unique_id不一致，进行添加日历提醒
        if(calendarRemindBean != null && !StringUtil.isBlank(calendarRemindBean.getUnique_id()) && !calendarRemindBean.getUnique_id().equals(unique_id)){
            //添加日历提醒
            calendarRemindTool.calendarRemind(calendarRemindBean);
            //添加完将unique_id，存本地
            SPApi.app().setCalendarRemindUnique(calendarRemindBean.getUnique_id());
        }
    }

    public String getUnique_id(){
        return SPApi.app().getCalendarRemindUnique();
    }
}

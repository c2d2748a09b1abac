/*
 * Writes a reminder event into the device calendar through the CalendarContract content provider.
 * calendarRemind turns the bean's times from seconds into milliseconds and looks for an event with
 * the same title, description, start and end. If one is found, it deletes that event and its
 * reminders. It then finds or creates this app's local calendar, inserts the event, and adds an
 * alert reminder. The data field is shared state set by calendarRemind and read by the private
 * helpers, so they only work after it is set. Any exception during the sequence is caught and
 * logged.
 */
package com.module.money.pending_repay.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.common.repository.http.entity.app.CalendarRemindBean;
import com.common.repository.share_preference.SPApi;
import com.framework.utils.LogUtil;

import java.util.Date;
import java.util.TimeZone;

/**
 * 日历提醒
 */
public class CalendarRemindTool
{
    /**
     * Set at the start of calendarRemind; addEvent, addReminder and checkEvent read it, so they
     * depend on that call order.
     */
    private CalendarRemindBean data;
    private Context context;
    //获取所有的账户
    private static final String CALANDER_URL = "content://com.android.calendar/calendars";
    //事件
    private static final String CALANDER_EVENT_URL = "content://com.android.calendar/events";
    //提醒
    private static final String CALANDER_REMIDER_URL = "content://com.android.calendar/reminders";

    //日历名
    private static String CALENDARS_NAME = "demoapp";
    //账户名
    private static String CALENDARS_ACCOUNT_NAME = "com.example.demoapp";
    //账户显示名(app名称)
    private static String CALENDARS_DISPLAY_NAME = SPApi.config().getAppName();

    public CalendarRemindTool(Context context)
    {
        this.context = context;
    }

    //查询账户
    private long checkAccount()
    {
        // -1 means no matching calendar was found; getAccount relies on this value.
        long calID = -1;
        String[] EVENT_PROJECTION = new String[]{

                CalendarContract.Calendars._ID// 0
        };
        // 获取ContentResolver对象
        ContentResolver cr = getContentResolver();
        // 获取账户的URI地址
        Uri uri = Uri.parse(CALANDER_URL);
        // 通过Content的query()查询数据
        String selection = "((name=?) AND (account_name=?) AND "
                + "(calendar_displayName=?)" + ")";
        String[] selectionArgs = new String[]
                {
                        CALENDARS_NAME, CALENDARS_ACCOUNT_NAME, CALENDARS_DISPLAY_NAME
                };
        Cursor cur = cr.query(uri, EVENT_PROJECTION, selection, selectionArgs, null);

        // If several calendars match, the id from the last row is kept.
        while (cur.moveToNext())
        {
            calID = cur.getLong(cur.getColumnIndex(CalendarContract.Calendars._ID));
        }
        cur.close();
        return calID;
    }

    //添加账户
    private long addAccount()
    {
        long id;
        ContentValues value = new ContentValues();
        // 查询的账户名
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        // 登录账户名
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        // 账户类型
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL");
        // 显示名
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff0000ff);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, getTimeZone());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        //添加账户
        Uri calendarUri = Uri.parse(CALANDER_URL);
        // The provider only lets a sync adapter create calendars, so the URI is marked as a
        // sync-adapter call for the LOCAL account with the same name.
        calendarUri = calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
                .build();
        Uri result = getContentResolver().insert(calendarUri, value);
        // A null insert result becomes -1, which getAccount treats as failure.
        id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    //获取账户
    private long getAccount()
    {
        // Finds the calendar, creates it if missing, then looks it up again so the id returned
        // comes from the same name, account and display-name query.
        long oldId = checkAccount();
        if (oldId < 0)
        {//添加账户
            long addId = addAccount();
            // Even after a successful insert, the second lookup can still return -1, and addEvent
            // then stops.
            if (addId >= 0)
            {//查询账户
                oldId = checkAccount();
            } else
            {//账户添加失败
                oldId = -1;
            }
        }
        return oldId;
    }

    //添加日历提醒事件
    private long addEvent()
    {
        //获取账户
        long calId = getAccount();
        if (calId < 0)
        {
            // -1 tells calendarRemind that no event was added, so no reminder is inserted.
            return -1;
        } else
        {
            long eventID = 0;
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, data.getTitle());//标题
            event.put(CalendarContract.Events.DESCRIPTION, data.getDescription());//信息描述
            event.put(CalendarContract.Events.EVENT_LOCATION, data.getLocation());//事件地址
            event.put(CalendarContract.Events.CALENDAR_ID, calId); //插入账户的id
            // These are millisecond values, because calendarRemind has already multiplied the
            // bean's seconds by 1000.
            event.put(CalendarContract.Events.DTSTART, data.getStart_time());//开始时间
            event.put(CalendarContract.Events.DTEND, data.getEnd_time());//结束时间
            event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
            event.put(CalendarContract.Events.EVENT_TIMEZONE, getTimeZone());  //这个是时区，必须有
            //添加事件
            Uri newEvent = getContentResolver().insert(Uri.parse(CALANDER_EVENT_URL), event);
            //事件提醒的设定
            eventID = ContentUris.parseId(newEvent);
            // The new event's id is parsed from the URI the provider returned.
            return eventID;
        }
    }

    //添加日历提醒
    private void addReminder(long eventID)
    {
        ContentValues values = new ContentValues();
        //提前多长时间提醒
        values.put(CalendarContract.Reminders.MINUTES, data.getMinutes());
        values.put(CalendarContract.Reminders.EVENT_ID, eventID);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        //向表“content://com.android.calendar/reminders”执行insert操作
        getContentResolver().insert(Uri.parse(CALANDER_REMIDER_URL), values);
    }
    //获取时区
    private String getTimeZone()
    {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    //删除日历提醒
    private void delEventAndRemind(long id)
    {
        // Reminders go first, then the event, both matched by the same event id.
        getContentResolver().delete(Uri.parse(CALANDER_REMIDER_URL), CalendarContract.Reminders.EVENT_ID + "=" + id, null);
        getContentResolver().delete(Uri.parse(CALANDER_EVENT_URL), CalendarContract.Events._ID + "=" + id, null);
    }

    //查询事件
    private long checkEvent()
    {
        long event_id = -1;
        String[] EVENT_PROJECTION = new String[]{

                CalendarContract.Events._ID// 0
        };
        // All four fields must match. The times are compared as millisecond strings, so the
        // conversion in calendarRemind has to happen before this query.
        String selection = "((title=?) and (description=?) and (dtstart=?) and (dtend=?))";
        String[] selectionArgs = new String[]{data.getTitle(), data.getDescription(), String.valueOf(data.getStart_time()), String.valueOf(data.getEnd_time())};
        // 获取ContentResolver对象
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(Uri.parse(CALANDER_EVENT_URL), EVENT_PROJECTION, selection, selectionArgs, null);

        while (cur.moveToNext())
        {
            event_id = cur.getLong(cur.getColumnIndex(CalendarContract.Events._ID));
        }
        cur.close();
        return event_id;
    }

    private ContentResolver getContentResolver()
    {
        return context.getContentResolver();
    }

    public void calendarRemind(CalendarRemindBean calendarRemindBean)
    {
        try
        {
            data = calendarRemindBean;
            // Example: 1700000000 seconds becomes 1700000000000 ms. This changes the passed bean
            // itself, so a second call with the same bean would multiply again.
            data.setStart_time(data.getStart_time() * 1000);//开始时间(毫秒数)
            data.setEnd_time(data.getEnd_time() * 1000);//结束时间(毫秒数)
            long event_id = 0;
            //查询事件是否存在
            event_id = checkEvent();
            LogUtil.Log("calendar", "查询event_id > " + event_id);
            //事件存在删除提醒和事件
            if (event_id > 0)
            {
                //删除日历提醒,和事件
                delEventAndRemind(event_id);
            }
            //添加日历提醒,和事件
            event_id = addEvent();
            LogUtil.Log("calendar", "添加event_id > " + event_id);
            // A reminder is attached only when addEvent produced an id above 0.
            if (event_id > 0)
            {
                addReminder(event_id);
            }
            LogUtil.Log("calendar", "提醒添加成功 > " + event_id + " [" + data.getTitle() + "] [" + data.getDescription() + "]");
        }
        catch (Exception ex)
        {
            // Exceptions are logged and not rethrown, so callers such as CalendarRemindFun.setData
            // carry on as if the write finished.
            LogUtil.Log("calendar", "异常信息 > " + ex.getMessage());
            LogUtil.Log("calendar", "提醒添加失败 >  [" + data.getTitle() + "] [" + data.getDescription() + "]");
        }
    }

    /**
     * Builds a sample bean with start and end both set 5 minutes from now in seconds and a
     * 0-minute alert, then runs the full calendarRemind path.
     */
    public void testcalendarRemind()
    {
        CalendarRemindBean bean = new CalendarRemindBean();
        bean.setCid(101);
        bean.setDescription("描述测试");
        Date date = new Date();
        date.setHours(date.getHours());
        date.setMinutes(date.getMinutes() + 5);
        bean.setEnd_time(date.getTime() / 1000);
        bean.setLocation("地点测试");
        bean.setMinutes(0);
        bean.setStart_time(date.getTime() / 1000);
        bean.setTitle("测试标题");
        bean.setUnique_id("1005");
        calendarRemind(bean);
    }
}

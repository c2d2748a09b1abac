package com.module.soft.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.framework.db.FinalDb;
import com.framework.utils.LogUtil;
import com.module.app.guide.package_env.PackageEnv;
import com.module.soft.calendar.bean.YjCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Diary notes in the calendar_db database. Day and month lookups filter the notes in memory, so
 * no time value goes into SQL.
 */
public class CalendarDb {

    private final static String CALENDAR_DB_NAME = "calendar_db";
    private final FinalDb innerDb;

    /**
     * Debug output is on only when the package is not a release build.
     */
    public static CalendarDb getCalendarDb(Context context) {
        FinalDb.DaoConfig config = new FinalDb.DaoConfig();
        config.setDbName(CALENDAR_DB_NAME);
        config.setContext(context);
        config.setDbVersion(1);
        config.setDebug(!PackageEnv.isRelease());
        config.setDbUpdateListener(new FinalDb.DbUpdateListener() {
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                LogUtil.Log("Administrator", "oldversion:" + oldVersion + ", newVersion:" + newVersion);
            }
        });
        return new CalendarDb(config);
    }

    private CalendarDb(FinalDb.DaoConfig config) {
        this.innerDb = FinalDb.create(config);
    }

    /**
     * Every note, newest first; never null.
     */
    public List<YjCalendar> findAllOrderBy() {
        List<YjCalendar> list = innerDb.findAllByWhere(YjCalendar.class, "", "time DESC");
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    public YjCalendar find(int id) {
        return innerDb.findById(id, YjCalendar.class);
    }

    /**
     * The note of the day that time falls on, or null.
     */
    public YjCalendar find(long time) {
        for (YjCalendar yjCalendar : findAllOrderBy()) {
            if (sameField(yjCalendar.getTime(), time, Calendar.DAY_OF_YEAR)) {
                return yjCalendar;
            }
        }
        return null;
    }

    public boolean hasDataInTime(long time) {
        return find(time) != null;
    }

    /**
     * The notes of the month that time falls on, newest first.
     */
    public List<YjCalendar> getCalendarByTime(long time) {
        List<YjCalendar> list = new ArrayList<>();
        for (YjCalendar yjCalendar : findAllOrderBy()) {
            if (sameField(yjCalendar.getTime(), time, Calendar.MONTH)) {
                list.add(yjCalendar);
            }
        }
        return list;
    }

    /**
     * -1 saves a new note; any other id updates that note.
     */
    public void saveOrUpdate(int id, YjCalendar yjCalendar) {
        if (id == -1) {
            innerDb.save(yjCalendar);
        } else {
            yjCalendar.setId(id);
            innerDb.update(yjCalendar, null);
        }
    }

    /**
     * True when both times are in the same year and the same day (or month) of it.
     */
    private static boolean sameField(long time1, long time2, int field) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(field) == c2.get(field);
    }
}

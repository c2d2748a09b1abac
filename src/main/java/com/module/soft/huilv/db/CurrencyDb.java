/*
 * Wraps a FinalDb store named currency_db at schema version 2 behind the DBOperator interface and
 * adds queries for CurrencyBean. Instances come only from getCurrencyDb, which builds the config,
 * turns debug on unless the package is a release build, and registers an upgrade listener that
 * only logs the old and new versions. Save, update, delete and deleteAll pass straight through.
 * findAllCurrencies, findAllOrderBy and findAllByWhere replace a null result with an empty list,
 * so callers can iterate without null checks.
 */
package com.module.soft.huilv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.common.db.DBOperator;
import com.framework.db.FinalDb;
import com.framework.utils.LogUtil;
import com.module.app.guide.package_env.PackageEnv;
import com.module.soft.huilv.bean.CurrencyBean;

import java.util.Collections;
import java.util.List;

public class CurrencyDb implements DBOperator {
    public static CurrencyDb getCurrencyDb(Context context) {
        FinalDb.DaoConfig config = new FinalDb.DaoConfig();
        config.setDbName(CURRENCY_DB_NAME);
        config.setContext(context);
        // The listener registered below only logs the old and new version numbers; it alters no
        // tables.
        config.setDbVersion(2);
        config.setDebug(!PackageEnv.isRelease());
        config.setDbUpdateListener(new FinalDb.DbUpdateListener() {

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                LogUtil.Log("Administrator", "oldversion:" + oldVersion + ", newVersion:" + newVersion);
            }
        });
        return new CurrencyDb(config);
    }

    private final static String CURRENCY_DB_NAME = "currency_db";
    private final FinalDb innerDb;

    /**
     * Private, so every instance is built from the config that getCurrencyDb sets up.
     */
    private CurrencyDb(FinalDb.DaoConfig config) {
        this.innerDb = FinalDb.create(config);
    }

    @Override
    public void save(Object entity) {
        innerDb.save(entity);
    }

    @Override
    public void update(Object entity, String strWhere) {
        innerDb.update(entity, strWhere);
    }

    @Override
    public <T> List<T> findAll(Class<T> clazz) {
        return null;
    }

    public List<CurrencyBean> findAllCurrencies() {
        List<CurrencyBean> list = innerDb.findAll(CurrencyBean.class);
        if (list == null) {
            // Collections.emptyList is immutable, so callers must copy it before adding items.
            list = Collections.emptyList();
        }
        return list;
    }

    public CurrencyBean find(String id) {
        return innerDb.findById(id, CurrencyBean.class);
    }

    public List<CurrencyBean> findAllOrderBy() {
        // Passes an empty where string, so every row is returned, ordered by the time column in
        // descending order.
        List<CurrencyBean> list = innerDb.findAllByWhere(CurrencyBean.class, "", "time DESC ");
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        List<T> list = innerDb.findAllByWhere(clazz, strWhere);
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public void deleteAll(Class<?> clazz) {
        innerDb.deleteAll(clazz);
    }

    @Override
    public void delete(Object entity) {
        innerDb.delete(entity);
    }
}

/*
 * Gives the rest of the app a DBOperator backed by one FinalDb instance for the contact database.
 * The static factory builds the database config, the private constructor opens FinalDb from it,
 * and each operation forwards to that instance.
 */
package com.welriza.common.repository.db;

import com.common.db.DBOperator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.framework.db.FinalDb;
import com.framework.utils.LogUtil;

import java.util.Collections;
import java.util.List;

public class DBApi implements DBOperator {
	private static final String CONTACT_DB_NAME = "contact_db";

	private final FinalDb innerDb;

	/**
	 * 联系人数据库
	 *
	 * @param context
	 * @param debug   是否打印debug日志
	 */
	public static DBApi getContactDb(Context context, boolean debug) {
		FinalDb.DaoConfig config = new FinalDb.DaoConfig();
		config.setDbName(CONTACT_DB_NAME);
		config.setContext(context);
		// The upgrade listener below only logs the old and new versions, so raising this number
		// alters no tables here.
		config.setDbVersion(2);
		config.setDebug(debug);
		config.setDbUpdateListener(new FinalDb.DbUpdateListener() {
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				LogUtil.Log("devuser", "oldversion:" + oldVersion + ", newVersion:" + newVersion);
			}
		});
		return new DBApi(config);
	}

	/**
	 * Private, so instances come only from getContactDb.
	 */
	private DBApi(FinalDb.DaoConfig config) {
		innerDb = FinalDb.create(config);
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
		List<T> results = innerDb.findAll(clazz);
		// A null from FinalDb becomes an immutable empty list: callers can iterate without null
		// checks but cannot add to it.
		if (results == null) {
			results = Collections.emptyList();
		}
		return results;
	}

	@Override
	public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
		List<T> results = innerDb.findAllByWhere(clazz, strWhere);
		// Same null-to-empty rule as findAll.
		if (results == null) {
			results = Collections.emptyList();
		}
		return results;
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

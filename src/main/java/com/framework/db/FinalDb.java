/*
 * Maps plain Java objects to SQLite rows by reflection. create returns one FinalDb per database
 * name and opens the database through Helper, whose only work is version upgrades. Every public
 * operation first goes through tableOf, which fetches the class's cached TableInfo (table name,
 * key field, column fields) and issues CREATE TABLE IF NOT EXISTS once per table for this
 * instance. TableInfo converts objects to ContentValues on write and builds objects from cursor
 * rows on read, and query turns any failure into a null result.
 */
package com.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.framework.db.annotation.sqlite.Id;
import com.framework.db.annotation.sqlite.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store on SQLite. Each bean class is one table (see {@link Table}, {@link Id});
 * its fields of simple types (String, numbers, boolean, char, Date) are the columns. A table is
 * created the first time its class is used. Values always go in as parameters; the where and
 * order-by clauses given by the caller are used as written. The find methods return null when the
 * query fails (e.g. a where clause naming an unknown column).
 */
public class FinalDb {

    private static final String TAG = "FinalDb";

    /**
     * One instance per database name for the whole process. A second create with the same name
     * returns the existing instance with its original config and ignores the new one.
     */
    private static final Map<String, FinalDb> DBS = new HashMap<>();

    private final DaoConfig config;
    private final SQLiteDatabase db;
    /**
     * Names of tables already created by this instance; access is guarded by tableOf's lock.
     */
    private final Set<String> checkedTables = new HashSet<>();

    public static synchronized FinalDb create(DaoConfig config) {
        FinalDb finalDb = DBS.get(config.getDbName());
        if (finalDb == null) {
            finalDb = new FinalDb(config);
            DBS.put(config.getDbName(), finalDb);
        }
        return finalDb;
    }

    private FinalDb(DaoConfig config) {
        if (config.getContext() == null) {
            throw new IllegalArgumentException("FinalDb needs a context");
        }
        this.config = config;
        // Opening here runs Helper.onUpgrade when the stored version is lower than the configured
        // one, before any table has been checked.
        this.db = new Helper(config).getWritableDatabase();
    }

    public void save(Object entity) {
        TableInfo table = tableOf(entity.getClass());
        // With an integer key the id column is left out so SQLite assigns it, and the new row id
        // is then written back into the entity. Other key types insert the entity's own id. insert
        // returns -1 on failure, such as a duplicate key, and the entity is then left unchanged.
        ContentValues values = table.values(entity, !table.autoId);
        debug("insert into " + table.name + " " + values);
        long rowId = db.insert(table.name, null, values);
        if (table.autoId && rowId != -1) {
            table.setId(entity, rowId);
        }
    }

    /**
     * Writes every column of the entity to the rows matching strWhere, or to the entity's own row
     * (by id) when strWhere is empty.
     */
    public void update(Object entity, String strWhere) {
        TableInfo table = tableOf(entity.getClass());
        // The id is never among the written values, so an updated row keeps its key.
        ContentValues values = table.values(entity, false);
        debug("update " + table.name + " " + values + " where " + strWhere);
        if (TextUtils.isEmpty(strWhere)) {
            // The id is bound as String.valueOf(id), so a null id is passed as the text null.
            Object id = table.getId(entity);
            db.update(table.name, values, table.idColumn + "=?", new String[]{String.valueOf(id)});
        } else {
            // The caller's where clause is used as written, with no bound arguments.
            db.update(table.name, values, strWhere, null);
        }
    }

    public void delete(Object entity) {
        TableInfo table = tableOf(entity.getClass());
        Object id = table.getId(entity);
        debug("delete from " + table.name + " where " + table.idColumn + "=" + id);
        // Matches on the primary key, so at most one row is removed.
        db.delete(table.name, table.idColumn + "=?", new String[]{String.valueOf(id)});
    }

    public void deleteAll(Class<?> clazz) {
        TableInfo table = tableOf(clazz);
        debug("delete from " + table.name);
        db.delete(table.name, null, null);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        TableInfo table = tableOf(clazz);
        List<T> list = query(table, clazz, table.idColumn + "=?", new String[]{String.valueOf(id)}, null);
        // Returns null both when no row matches and when the query failed.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(tableOf(clazz), clazz, null, null, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        // An empty clause means no filter, so every row is returned.
        return query(tableOf(clazz), clazz, TextUtils.isEmpty(strWhere) ? null : strWhere, null, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere, String orderBy) {
        // orderBy is trimmed; an empty value leaves the row order to SQLite.
        return query(tableOf(clazz), clazz, TextUtils.isEmpty(strWhere) ? null : strWhere, null,
                TextUtils.isEmpty(orderBy) ? null : orderBy.trim());
    }

    private <T> List<T> query(TableInfo table, Class<T> clazz, String where, String[] args, String orderBy) {
        debug("select * from " + table.name + (where == null ? "" : " where " + where)
                + (orderBy == null ? "" : " order by " + orderBy));
        Cursor cursor = null;
        try {
            // Null columns selects every column, so read can find each field by its column name.
            cursor = db.query(table.name, null, where, args, null, null, orderBy);
            List<T> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(table.read(cursor, clazz));
            }
            return list;
        } catch (Exception e) {
            Log.w(TAG, "query on " + table.name + " failed: " + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Synchronized so two threads using the same class cannot both run its CREATE on this
     * instance. The TableInfo cache is shared by all instances, while checkedTables belongs to one
     * database.
     */
    private synchronized TableInfo tableOf(Class<?> clazz) {
        TableInfo table = TableInfo.get(clazz);
        if (!checkedTables.contains(table.name)) {
            String sql = table.createSql();
            debug(sql);
            db.execSQL(sql);
            checkedTables.add(table.name);
        }
        return table;
    }

    private void debug(String message) {
        if (config.isDebug()) {
            Log.d(TAG, message);
        }
    }

    /**
     * Receives the open database on a version change and completely replaces the default
     * drop-every-table handling.
     */
    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    /**
     * Database name, version and the upgrade handling. Without a listener an upgrade drops every
     * table (they are created again on use).
     */
    public static class DaoConfig {
        private Context context;
        /**
         * Defaults: database final.db, version 1, debug logging off.
         */
        private String dbName = "final.db";
        private int dbVersion = 1;
        private boolean debug;
        private DbUpdateListener dbUpdateListener;

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public boolean isDebug() {
            return debug;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public DbUpdateListener getDbUpdateListener() {
            return dbUpdateListener;
        }

        public void setDbUpdateListener(DbUpdateListener dbUpdateListener) {
            this.dbUpdateListener = dbUpdateListener;
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        private final DbUpdateListener listener;

        Helper(DaoConfig config) {
            // Passes the application context rather than the given one. Raising the configured
            // version triggers onUpgrade the next time the database is opened.
            super(config.getContext().getApplicationContext(), config.getDbName(), null, config.getDbVersion());
            this.listener = config.getDbUpdateListener();
        }

        /**
         * Nothing to do here, because tableOf creates each table lazily on the first use of its
         * class.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (listener != null) {
                listener.onUpgrade(db, oldVersion, newVersion);
                return;
            }
            // Lists user tables only, leaving SQLite's internal tables and Android's
            // android_metadata in place.
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name<>'android_metadata'", null);
            // All names are collected and the cursor closed before any DROP runs.
            List<String> tables = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            for (String table : tables) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
            }
        }
    }

    /**
     * Table name, key and columns of one bean class.
     */
    private static final class TableInfo {
        /**
         * Shared by every FinalDb, so a class maps to the same table layout in all databases.
         */
        private static final Map<Class<?>, TableInfo> CACHE = new HashMap<>();

        final String name;
        final Field idField;
        final String idColumn;
        final boolean autoId;
        final List<Field> columns = new ArrayList<>();

        static synchronized TableInfo get(Class<?> clazz) {
            TableInfo info = CACHE.get(clazz);
            if (info == null) {
                info = new TableInfo(clazz);
                CACHE.put(clazz, info);
            }
            return info;
        }

        private TableInfo(Class<?> clazz) {
            Table table = clazz.getAnnotation(Table.class);
            // Without a @Table name, the class's full name is used with dots replaced:
            // com.app.User becomes com_app_User.
            name = table != null && !TextUtils.isEmpty(table.name()) ? table.name() : clazz.getName().replace('.', '_');

            Field key = null;
            Field namedKey = null;
            // Walks from the class up through its superclasses, so subclass fields come first in
            // the column order. Static, transient, synthetic and non-simple fields are skipped.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic() || !isSimple(field.getType())) {
                        continue;
                    }
                    field.setAccessible(true);
                    // The first @Id field found becomes the key, and failing that the first field
                    // named id or _id. Any candidate that is not chosen stays an ordinary column.
                    if (field.getAnnotation(Id.class) != null && key == null) {
                        key = field;
                    } else if (namedKey == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                        namedKey = field;
                    }
                    columns.add(field);
                }
            }
            if (key == null) {
                key = namedKey;
            }
            if (key == null) {
                throw new IllegalArgumentException(clazz.getName() + " has no @Id field and no id field");
            }
            // The key is kept out of columns, so values and read handle it separately.
            columns.remove(key);
            idField = key;
            Id id = key.getAnnotation(Id.class);
            idColumn = id != null && !TextUtils.isEmpty(id.column()) ? id.column() : key.getName();
            Class<?> type = key.getType();
            // int, Integer, long and Long keys become INTEGER PRIMARY KEY AUTOINCREMENT and are
            // filled in by save. Any other key type becomes a TEXT key that the caller must set.
            autoId = type == int.class || type == Integer.class || type == long.class || type == Long.class;
        }

        String createSql() {
            // For a class with @Id long id, String name and boolean vip this yields CREATE TABLE
            // IF NOT EXISTS "com_app_User" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT,
            // "vip" INTEGER). Columns take their field names, and an existing table is left as it
            // is even if the class has changed.
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (\"")
                    .append(idColumn).append(autoId ? "\" INTEGER PRIMARY KEY AUTOINCREMENT" : "\" TEXT PRIMARY KEY");
            for (Field field : columns) {
                sb.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
            }
            return sb.append(")").toString();
        }

        ContentValues values(Object entity, boolean withId) {
            ContentValues values = new ContentValues();
            try {
                if (withId) {
                    // withId is false for auto keys on insert and for every update.
                    put(values, idColumn, idField.get(entity));
                }
                for (Field field : columns) {
                    put(values, field.getName(), field.get(entity));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        Object getId(Object entity) {
            try {
                return idField.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void setId(Object entity, long rowId) {
            try {
                Class<?> type = idField.getType();
                if (type == int.class || type == Integer.class) {
                    // Row ids are longs, so an int key is narrowed with a cast.
                    idField.set(entity, (int) rowId);
                } else {
                    idField.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        <T> T read(Cursor cursor, Class<T> clazz) throws Exception {
            // Needs a no-argument constructor that newInstance can call; a failure here propagates
            // to query, which then returns null.
            T entity = clazz.newInstance();
            readField(cursor, entity, idField, idColumn);
            for (Field field : columns) {
                readField(cursor, entity, field, field.getName());
            }
            return entity;
        }

        private static void readField(Cursor cursor, Object entity, Field field, String column) throws IllegalAccessException {
            int index = cursor.getColumnIndex(column);
            // A missing or NULL column leaves the field as the constructor set it.
            if (index < 0 || cursor.isNull(index)) {
                return;
            }
            Class<?> type = field.getType();
            if (type == String.class) {
                field.set(entity, cursor.getString(index));
            } else if (type == int.class || type == Integer.class) {
                field.set(entity, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else if (type == double.class || type == Double.class) {
                field.set(entity, cursor.getDouble(index));
            } else if (type == float.class || type == Float.class) {
                field.set(entity, cursor.getFloat(index));
            } else if (type == short.class || type == Short.class) {
                field.set(entity, cursor.getShort(index));
            } else if (type == boolean.class || type == Boolean.class) {
                // Booleans are stored as 0 or 1, and any non-zero value reads back as true.
                field.set(entity, cursor.getInt(index) != 0);
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                if (s != null && s.length() > 0) {
                    field.set(entity, s.charAt(0));
                }
            } else if (type == Date.class) {
                // Dates are stored as milliseconds since the epoch, as written by put.
                field.set(entity, new Date(cursor.getLong(index)));
            }
        }

        private static void put(ContentValues values, String column, Object value) {
            // A null value is written as SQL NULL rather than skipped, so an update clears that
            // column.
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Integer || value instanceof Short) {
                // Short values are stored as int and read back with getShort.
                values.put(column, ((Number) value).intValue());
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Double || value instanceof Float) {
                // Float widens to double on write, and read narrows it back with getFloat.
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Character) {
                // A char is stored as a one-character string, and read takes its first character.
                values.put(column, String.valueOf(value));
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            }
        }

        private static boolean isSimple(Class<?> type) {
            // Accepts every primitive type plus the listed boxed types, String and Date; fields of
            // any other type are not columns.
            return type.isPrimitive() || type == String.class || type == Integer.class || type == Long.class
                    || type == Double.class || type == Float.class || type == Short.class || type == Boolean.class
                    || type == Character.class || type == Date.class;
        }

        private static String sqlType(Class<?> type) {
            // TEXT for strings and chars, REAL for floating types, and INTEGER for everything
            // else, including booleans, longs and Dates.
            if (type == String.class || type == char.class || type == Character.class) {
                return "TEXT";
            }
            if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
                return "REAL";
            }
            return "INTEGER";
        }
    }
}

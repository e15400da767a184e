package com.galdeno.orm.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galdeno.orm.base.BaseDao;

import java.util.HashMap;
import java.util.Map;

/**
 * One SQLite database for the app; hands out one initialised DAO per DAO class, entity and
 * table suffix.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;
    private final Map<String, BaseDao> daos = new HashMap<>();

    private DatabaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: this helper itself makes and changes no
        // tables.
        super(context.getApplicationContext(), "galdeno.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public <D extends BaseDao> D getDao(Class<D> daoClass, Class<?> entityClass) {
        // The empty suffix names the plain table.
        return getDao(daoClass, entityClass, "");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <D extends BaseDao> D getDao(Class<D> daoClass, Class<?> entityClass, String suffix) {
        String key = daoClass.getName() + "/" + entityClass.getName() + "/" + suffix;
        BaseDao dao = daos.get(key);
        if (dao == null) {
            try {
                // The DAO class needs an accessible no-argument constructor; any failure is
                // rethrown unchecked.
                dao = daoClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // A null suffix reaches init as an empty one.
            dao.init(entityClass, getWritableDatabase(), suffix == null ? "" : suffix);
            daos.put(key, dao);
        }
        return (D) dao;
    }
}

/*
 * Maps annotated Java entities to rows of one SQLite table through reflection, as an abstract base
 * whose subclasses supply only the create statement. init must run first: it fixes the quoted
 * table name, creates the table, and fills columnFields by matching the table's actual columns to
 * entity fields. Writes go from entity to a column-name map of strings (toColumnMap), then to
 * ContentValues; non-null entity fields also become "col =?" conditions through WhereClause. Reads
 * go the other way: cursorToList builds a fresh instance per row and fills each mapped field
 * according to its Java type. Fields marked toBytes == 1 travel as Base64 text of Java
 * serialization in both directions.
 */
package com.galdeno.orm.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import com.galdeno.annotation.Column;
import com.galdeno.annotation.Table;
import com.galdeno.db.dao.Dao;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class BaseDao<T> implements Dao<T> {
    private SQLiteDatabase database;
    private String tableName;

    private boolean initialized = false;
    /**
     * Keyed by table column name and filled once by initColumnFields; the read and write paths
     * only touch fields listed here.
     */
    private TreeMap<String, Field> columnFields;
    private Class<T> entityClass;
    HashMap<String, Object> cache = new HashMap();

    /**
     * Builds a query-by-example map in which every value is a String. Null fields are left out, so
     * only the fields that are set act as values or conditions. Primitive fields are never null,
     * so an int field left at 0 always contributes "0".
     */
    private Map<String, Object> toColumnMap(T obj) {
        String val = null;
        HashMap map = new HashMap();

        for (Field field : this.columnFields.values()) {
            Column column = field.getAnnotation(Column.class);
            // With @Column the key is its columnName, otherwise the Java field name, matching how
            // initColumnFields paired them.
            String columnName = column != null ? column.columnName() : field.getName();

            try {
                Object value = field.get(obj);
                if (value == null) {
                    continue;
                }

                // Serialized fields become Base64 text here, and cursorToList decodes them with
                // the same toBytes check; booleans become "true" or "false" via toString.
                if (column != null && column.toBytes() == 1) {
                    val = serializeObject(value);
                } else {
                    val = value.toString();
                }
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }

            map.put(columnName, val);
        }

        return map;
    }

    /**
     * Writes the object with Java serialization and Base64-encodes the bytes, so the value can be
     * stored as text. On any exception it prints the trace and returns the empty string.
     */
    private String serializeObject(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String serStr = "";

        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.flush();
            byte[] bytes = baos.toByteArray();
            oos.close();
            baos.close();
            // Flag 0 is Base64.DEFAULT, which matches the decode flag used in cursorToList.
            serStr = Base64.encodeToString(Arrays.copyOf(bytes, bytes.length), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return serStr;
    }

    @Override
    public Long insert(T entity) {
        Map map = this.toColumnMap(entity);
        ContentValues contentValues = this.toContentValues(map);
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        long rowId = this.database.insert(this.tableName, null, contentValues);
        return Long.valueOf(rowId);
    }

    /**
     * Looks for rows matching every non-null field of the entity. It inserts only when none match,
     * and returns 0 when a match already exists.
     */
    @Override
    public Long insertIfAbsent(T entity) {
        Map map = this.toColumnMap(entity);
        ContentValues cv = this.toContentValues(map);
        List asList = this.findByEntity(entity);
        long rowId = 0L;
        if (asList == null || asList.size() <= 0) {
            rowId = this.database.insert(this.tableName, null, cv);
        }

        return Long.valueOf(rowId);
    }

    /**
     * Passes no column list, so the query has no WHERE filter; condition only supplies the class
     * to instantiate, and the result is the first row the table returns, or null if it is empty.
     */
    @Override
    public T findOne(T condition) {
        Object item = this.findFirstWhere(condition, null, null, null, null, null);
        return (T) item;
    }

    /**
     * Deletes rows matching all non-null fields of condition; an entity with every field null
     * yields the bare " 1=1 " selection and deletes every row.
     */
    @Override
    public Integer delete(T condition) {
        Map map = this.toColumnMap(condition);
        BaseDao.WhereClause where = new BaseDao.WhereClause(map);
        int count = this.database.delete(this.tableName, where.getSelection(), where.getArgs());
        return Integer.valueOf(count);
    }

    /**
     * Like findOne, condition only supplies the runtime class for the results; all rows are
     * returned.
     */
    @Override
    public List<T> findAll(T condition) {
        return this.queryWhere(condition, null, null, null, null, null);
    }

    public List<T> findByEntity(T condition) {
        return this.queryByExample(condition, null, null, null, null, null);
    }

    /**
     * Inserts one row at a time and returns only the last row id. A null or empty list returns 0.
     */
    @Override
    public Long insertAll(List<T> list) {
        long rowId = 0L;
        if (list != null && !list.isEmpty()) {
            Iterator<T> iterator = list.iterator();

            while (iterator.hasNext()) {
                T o = iterator.next();
                rowId = this.insert(o);
            }
        }

        return Long.valueOf(rowId);
    }

    /**
     * Values that are null are dropped. byte[] values are stored as blobs and everything else as
     * text. Maps from toColumnMap hold only Strings, so the blob branch is reached only through
     * updateWhere.
     */
    private ContentValues toContentValues(Map<String, Object> map) {
        ContentValues result = new ContentValues();
        Iterator iterator = map.keySet().iterator();

        while (iterator.hasNext()) {
            String col = (String) iterator.next();
            Object value = map.get(col);
            if (value != null) {
                if (value instanceof byte[]) {
                    result.put(col, (byte[]) value);
                } else {
                    result.put(col, value.toString());
                }
            }
        }

        return result;
    }

    /**
     * Non-null fields of obj become the SET values, and non-null fields of where become AND-ed
     * equality conditions.
     */
    public Integer update(T obj, T where) {
        Map map = this.toColumnMap(obj);
        Map whereClause = this.toColumnMap(where);
        BaseDao.WhereClause where1 = new BaseDao.WhereClause(whereClause);
        ContentValues cv = this.toContentValues(map);
        int count = this.database.update(this.tableName, cv, where1.getSelection(), where1.getArgs());
        return Integer.valueOf(count);
    }

    @Override
    public Integer updateWhere(Map<String, Object> contentValuesMaps, Map<String, Object> keyValues) {
        BaseDao.WhereClause where = new BaseDao.WhereClause(keyValues);
        ContentValues cv = this.toContentValues(contentValuesMaps);
        int count = this.database.update(this.tableName, cv, where.getSelection(), where.getArgs());
        return Integer.valueOf(count);
    }

    /**
     * Returns the SQL run by init, or an empty string to skip table creation; it receives a
     * freshly constructed entity and the suffix with hyphens already removed.
     */
    protected abstract String buildCreateStatement(T entity, String tableSuffix);

    /**
     * Maps each column of the table to the entity field (searched up the class hierarchy)
     * whose column name or field name matches it.
     */
    private void initColumnFields() {
        // In SQLite, "limit 1,0" means offset 1 and count 0, so no rows come back but the cursor
        // still reports the column names.
        String sql = "select * from " + this.tableName + " limit 1,0";
        Cursor cursor = this.database.rawQuery(sql, null);
        if (cursor != null) {
            String[] columnNames = cursor.getColumnNames();
            ArrayList<Field> allFields = new ArrayList<>();

            Class clazz;
            // The walk starts at the entity class and moves up, so subclass fields come first and
            // win when two fields map to the same column name.
            for (clazz = this.entityClass; clazz != null; clazz = clazz.getSuperclass()) {
                Field[] declaredFields = clazz.getDeclaredFields();
                allFields.addAll(Arrays.asList(declaredFields));
            }

            if (allFields.size() > 0) {

                for (Field column : allFields) {
                    if (column != null) {
                        column.setAccessible(true);
                    }
                }

                if (allFields.size() > 0) {
                    for (String columnName : columnNames) {
                        Field field = null;
                        Iterator name = allFields.iterator();

                        while (name.hasNext()) {
                            Field col = (Field) name.next();
                            Column[] anns = new Column[0];
                            if (col.getAnnotation(Column.class) != null) {
                                anns = new Column[1];
                                anns[0] = col.getAnnotation(Column.class);
                            }

                            String fieldColumnName = null;
                            // A field with @Column matches only through its columnName; its Java
                            // field name is then ignored.
                            if (anns != null && anns.length > 0) {
                                fieldColumnName = col.getAnnotation(Column.class).columnName();
                            } else {
                                fieldColumnName = col.getName();
                            }

                            if (fieldColumnName.equals(columnName)) {
                                field = col;
                                break;
                            }
                        }

                        // Columns with no matching field are left out of columnFields, so they are
                        // never read or written.
                        if (field != null) {
                            this.columnFields.put(columnName, field);
                        }
                    }

                    cursor.close();
                }
            }
        }

    }

    /**
     * Only the first call does any work; later calls return true whatever arguments they get. If
     * the database is closed it returns false without setting initialized, so a later call can try
     * again.
     */
    public synchronized boolean init(Class<T> entityClass, SQLiteDatabase database, String tableSuffix) {
        if (!this.initialized) {
            // Hyphens are removed, so a suffix "a-b-c" becomes "abc" in both the table name and
            // the create statement.
            tableSuffix = tableSuffix.replaceAll("-", "");
            this.database = database;
            this.entityClass = entityClass;
            if (this.database != null && !this.database.isOpen()) {
                return false;
            }

            String sql = "";
            if (this.entityClass.getAnnotation(Table.class) != null) {
                this.tableName = entityClass.getAnnotation(Table.class).value();
            } else {
                this.tableName = entityClass.getSimpleName().toLowerCase();
            }

            this.tableName = this.tableName + tableSuffix;
            // The quotes are part of tableName from here on, so every query uses the quoted form
            // and names like "user" work as identifiers.
            this.tableName = "\"" + this.tableName + "\"";

            try {
                T instance = entityClass.newInstance();
                sql = this.buildCreateStatement(instance, tableSuffix);
            } catch (InstantiationException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }

            if (!TextUtils.isEmpty(sql)) {
                this.database.execSQL(sql);
            }

            // Must exist before initColumnFields fills it, and before any query runs.
            this.columnFields = new TreeMap<>();
            this.initColumnFields();
            this.initialized = true;
        }
        return this.initialized;
    }

    @Override
    public T findFirstWhere(T condition, String[] columns, String[] selectionArgs, String[] projection, String orderBy, String limit) {
        StringBuffer sb = new StringBuffer();
        if (columns != null && columns.length > 0) {
            for (int i = 0; i < columns.length; i++) {
                sb.append(columns[i]);
                sb.append(" = ?");
                if (i != columns.length - 1) {
                    sb.append(" and ");
                }
            }
        }
        // With no columns the selection is the empty string, which leaves the query without a
        // WHERE filter.
        Cursor cursor = this.database.query(this.tableName, projection, sb.toString(), selectionArgs, null, null, orderBy, limit);
        List<T> r = this.cursorToList(cursor, condition);
        cursor.close();
        if (r.size() > 0) {
            return r.get(0);
        }
        return null;
    }

    @Override
    public Integer deleteByColumn(String column, String val) {
        // The column name goes into the SQL text as written, and only the value is bound as an
        // argument.
        String where = column + "=?";
        int count = this.database.delete(this.tableName, where, new String[]{val});
        return Integer.valueOf(count);
    }

    /**
     * Filters by the non-null fields of example. Pages are counted from 1: page 3 with rows 10
     * gives limit "20 , 10", which SQLite reads as offset 20 and count 10. If either value is null
     * or not positive, no limit is applied.
     */
    public List<T> queryByExample(T example, String groupBy, String having, String orderBy, Integer page, Integer rows) {
        String limit = null;
        if (page != null && rows != null && page.intValue() > 0 && rows.intValue() > 0) {
            limit = ((page.intValue() - 1) * rows.intValue()) + " , " + rows;
        }

        Map mapParams = this.toColumnMap(example);
        BaseDao.WhereClause where = new BaseDao.WhereClause(mapParams);
        Cursor cursor = this.database.query(this.tableName, null, where.getSelection(), where.getArgs(), null, null, orderBy, limit);
        List result = this.cursorToList(cursor, example);
        cursor.close();
        return result;
    }

    /**
     * Each row becomes a new instance of the runtime class of t, so t must be non-null and its
     * class needs an accessible no-argument constructor. A failed instantiation skips only that
     * row.
     */
    private List<T> cursorToList(Cursor cursor, T t) {
        ArrayList<T> arr = new ArrayList<>();
        if (cursor == null) {
            return arr;
        } else {
            while (cursor.moveToNext()) {
                try {
                    T newInstance = (T) t.getClass().newInstance();
                    Iterator<Map.Entry<String, Field>> iterator = this.columnFields.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry<String, Field> item = iterator.next();
                        Integer index = cursor.getColumnIndex(item.getKey());
                        Field val = item.getValue();
                        Class type = val.getType();
                        // Columns absent from the cursor, for example because of a projection,
                        // leave the field at its constructor default.
                        if (index.intValue() == -1) {
                            continue;
                        }

                        if (type == String.class) {
                            val.set(newInstance, cursor.getString(index.intValue()));
                        } else if (type != Double.class && type != Double.TYPE) {
                            if (type != Integer.class && type != Integer.TYPE) {
                                if (type != Long.class && type != Long.TYPE) {
                                    if (type == byte[].class) {
                                        val.set(newInstance, cursor.getBlob(index.intValue()));
                                    } else if (type != Float.class && type != Float.TYPE) {
                                        if (type == Boolean.TYPE) {
                                            // Only the exact text "true" reads as true; any other
                                            // stored text, or NULL, gives false.
                                            val.set(newInstance, Boolean.valueOf("true".equals(cursor.getString(index.intValue()))));
                                        } else if (type == Boolean.class) {
                                            val.set(newInstance, Boolean.valueOf("true".equals(cursor.getString(index.intValue()))));
                                        } else if (val.getAnnotation(Column.class) != null && val.getAnnotation(Column.class).toBytes() == 1) {
                                            String val1 = cursor.getString(index.intValue());
                                            if (!TextUtils.isEmpty(val1)) {
                                                byte[] obj = Base64.decode(val1, Base64.DEFAULT);
                                                ByteArrayInputStream baip = new ByteArrayInputStream(obj);
                                                try {
                                                    ObjectInputStream ois = new ObjectInputStream(baip);
                                                    val.set(newInstance, ois.readObject());
                                                    ois.close();
                                                    baip.close();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }
                                    } else {
                                        val.set(newInstance, Float.valueOf(cursor.getFloat(index.intValue())));
                                    }
                                } else {
                                    val.set(newInstance, Long.valueOf(cursor.getLong(index.intValue())));
                                }
                            } else {
                                val.set(newInstance, Integer.valueOf(cursor.getInt(index.intValue())));
                            }
                        } else {
                            val.set(newInstance, Double.valueOf(cursor.getDouble(index.intValue())));
                        }
                    }

                    arr.add(newInstance);
                } catch (InstantiationException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }

            return arr;
        }
    }

    @Override
    public Integer deleteAll() {
        return Integer.valueOf(this.database.delete(this.tableName, null, null));
    }

    @Override
    public List<T> queryWhere(T condition, String[] columns, String[] selectionArgs, String[] projection, String orderBy, String limit) {
        StringBuffer sb = new StringBuffer();
        if (columns != null && columns.length > 0) {

            for (int i = 0; i < columns.length; i++) {
                sb.append(columns[i]);
                sb.append(" = ?");
                if (i != columns.length - 1) {
                    sb.append(" and ");
                }
            }
        }

        Cursor cursor = this.database.query(this.tableName, projection, sb.toString(), selectionArgs, null, null, orderBy, limit);
        List<T> r = this.cursorToList(cursor, condition);
        cursor.close();
        return r;
    }

    @Override
    public List<T> queryNotIn(T columnsMap, String[] columns, String[] values, String[] projection, String order, String groupBy) {
        StringBuffer sb = new StringBuffer();
        if (columns != null && columns.length > 0) {
            for (int cursor = 0; cursor < columns.length; ++cursor) {
                // Two columns produce " a not in (1,2)  and  b not in (3) ".
                sb.append(String.format(" %s not in (%s) ", new Object[]{columns[cursor], values[cursor]}));
                if (cursor != columns.length - 1) {
                    sb.append(" and ");
                }
            }
        }

        String sql = String.format("SELECT * FROM %s WHERE %s", new Object[]{this.tableName, sb.toString()});
        if (!TextUtils.isEmpty(order)) {
            sql = String.format("SELECT * FROM %s WHERE %s order by %s", new Object[]{this.tableName, sb.toString(), order});
        }

        Cursor resultCursor = this.database.rawQuery(sql, null);
        List<T> list = this.cursorToList(resultCursor, columnsMap);
        resultCursor.close();
        return list;
    }

    @Override
    public List<T> queryIn(T columnsMap, String[] columns, String[] values, String[] projection, String order, String groupBy) {
        StringBuffer sb = new StringBuffer();
        if (columns != null && columns.length > 0) {
            for (int cursor = 0; cursor < columns.length; ++cursor) {
                sb.append(String.format(" %s in (%s) ", new Object[]{columns[cursor], values[cursor]}));
                if (cursor != columns.length - 1) {
                    sb.append(" and ");
                }
            }
        }

        String sql = String.format("SELECT * FROM %s WHERE %s", new Object[]{this.tableName, sb.toString()});
        if (!TextUtils.isEmpty(order)) {
            sql = String.format("SELECT * FROM %s WHERE %s order by %s", new Object[]{this.tableName, sb.toString(), order});
        }

        Cursor resultCursor = this.database.rawQuery(sql, null);
        List<T> list = this.cursorToList(resultCursor, columnsMap);
        resultCursor.close();
        return list;
    }

    public String createTableSql(String tableName, Map<String, Field> columnsMap) {
        if (!TextUtils.isEmpty(tableName) && columnsMap != null && !columnsMap.isEmpty()) {
            int index = 0;
            StringBuffer sb = new StringBuffer();
            sb.append("create table if not exists");
            sb.append(" ");
            sb.append(tableName);
            boolean hasAppend = false;

            for (Map.Entry<String, Field> item : columnsMap.entrySet()) {
                Field val = item.getValue();
                if (!hasAppend) {
                    sb.append("(");
                    hasAppend = true;
                }

                if (val.getAnnotation(Column.class) != null) {
                    String col = val.getAnnotation(Column.class).columnName();
                    String type = val.getAnnotation(Column.class).type();
                    int len = val.getAnnotation(Column.class).len();
                    sb.append(col);
                    sb.append(" ");
                    sb.append(type);
                    String ext = len > 0 ? "(" + len + ")" : "";
                    sb.append(ext);
                    sb.append(index == columnsMap.size() - 1 ? ")" : ",");
                    ++index;
                }
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    public Map<String, Field> filterAnnotatedFields(Map<String, Field> columnsMap) {
        HashMap<String, Field> filterMap = new HashMap<>();
        if (columnsMap != null && !columnsMap.isEmpty()) {
            Iterator<Map.Entry<String, Field>> iterator = columnsMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, Field> entry = iterator.next();
                Field val = entry.getValue();
                if (val.getAnnotation(Column.class) != null) {
                    filterMap.put(val.getName(), val);
                }
            }

            return filterMap;
        } else {
            return filterMap;
        }
    }

    /**
     * Turns a column-to-value map into a selection with "?" placeholders and a matching argument
     * array, so values are bound rather than placed into the SQL text.
     */
    class WhereClause {
        private String selection;
        private String[] args;

        public WhereClause(Map<String, Object> map) {
            ArrayList argList = new ArrayList();
            StringBuilder sb = new StringBuilder();
            // The always-true start lets every condition be prefixed with " and ". An empty map,
            // or one with only nulls, therefore matches all rows.
            sb.append(" 1=1 ");
            Iterator iterator = map.keySet().iterator();

            while (iterator.hasNext()) {
                String col = (String) iterator.next();
                Object value = map.get(col);
                if (value != null) {
                    // {name="bob", age="3"} gives " 1=1  and name =? and age =?" with args
                    // ["bob","3"]; a HashMap may order the pairs differently, but each placeholder
                    // always stays paired with its argument.
                    sb.append(" and " + col + " =?");
                    argList.add(value);
                }
            }

            this.selection = sb.toString();
            // Copies into a String array, so every non-null value must be a String; maps from
            // toColumnMap always are.
            this.args = (String[]) argList.toArray(new String[argList.size()]);
        }

        public String[] getArgs() {
            return this.args;
        }

        public String getSelection() {
            return this.selection;
        }
    }
}

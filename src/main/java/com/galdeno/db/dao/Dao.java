package com.galdeno.db.dao;

import java.util.List;
import java.util.Map;

/**
 * Table access for one entity type; BaseDao implements it over SQLite.
 */
public interface Dao<T> {
    Long insert(T entity);

    Long insertIfAbsent(T entity);

    T findOne(T condition);

    Integer delete(T condition);

    List<T> findAll(T condition);

    Long insertAll(List<T> list);

    Integer update(T obj, T where);

    Integer updateWhere(Map<String, Object> contentValuesMaps, Map<String, Object> keyValues);

    T findFirstWhere(T condition, String[] columns, String[] selectionArgs, String[] projection, String orderBy, String limit);

    Integer deleteByColumn(String column, String val);

    Integer deleteAll();

    List<T> queryWhere(T condition, String[] columns, String[] selectionArgs, String[] projection, String orderBy, String limit);

    List<T> queryNotIn(T columnsMap, String[] columns, String[] values, String[] projection, String order, String groupBy);

    List<T> queryIn(T columnsMap, String[] columns, String[] values, String[] projection, String order, String groupBy);
}

/*
 * Builds a CREATE TABLE statement from an entity's class and all its superclasses: their declared
 * fields are gathered by name, filtered by the base class, and the table is named by the Table
 * annotation value followed by the given suffix.
 */
package com.calrolix.ffb.libcomentity;

import com.galdeno.annotation.Table;
import com.galdeno.orm.base.BaseDao;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnotatedKeyBuilder<T> extends BaseDao<T> {
    @Override
    protected String buildCreateStatement(T dao, String tableName) {
        final String table = dao.getClass().getAnnotation(Table.class).value();
        Map<String, Field> columns = new HashMap<>();
        List<Field> fields = new ArrayList<>();
        Class clazz = dao.getClass();
        while (clazz!=null){
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }
        if (fields.size() > 0){
            for (Field f : fields){
                // Subclass fields are listed first, so a superclass field with the same name
                // overwrites the subclass one here.
                columns.put(f.getName(),f);
            }
        }
        Map<String,Field> annotatedFields = filterAnnotatedFields(columns);
        return createTableSql(table + tableName,annotatedFields);
    }
}

/*
 * Generates a CREATE TABLE statement for an object whose class carries the Table annotation.
 * Fields are gathered from the class and every superclass and filtered by the inherited
 * filterAnnotatedFields. createTableSql then turns them into SQL.
 */
package com.calrolix.ffb.kabei.format;

import com.galdeno.annotation.Table;
import com.galdeno.orm.base.BaseDao;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnotatedFormatter<T> extends BaseDao<T>{

    @Override
    protected String buildCreateStatement(T object, String tableName) {

        Table table = object.getClass().getAnnotation(Table.class);

        String tableName_fin = table.value();

        Map<String, Field> mapContainer = new HashMap<>();

        Class<?> class_t = object.getClass();
        List<Field> fields = new ArrayList<>();

        while (class_t != null) {
            fields.addAll(Arrays.asList(class_t.getDeclaredFields()));
            class_t = class_t.getSuperclass();
        }

        if (fields.size() > 0){
            for (Field field : fields){
                // Fields are keyed by name and subclass fields are added first, so a superclass
                // field with the same name overwrites the subclass entry.
                mapContainer.put(field.getName(), field);
            }
        }

        Map<String, Field> filterAnnotatedFields = filterAnnotatedFields(mapContainer);

        // The tableName argument is appended as a suffix: an annotation value "device" with
        // tableName "_2" gives the table "device_2".
        String sql = createTableSql(tableName_fin +tableName, filterAnnotatedFields);
        return sql;
    }
}

/*
 * Builds User's CREATE TABLE statement from only the fields User itself declares, so inherited
 * fields never become columns; the table name is the Table value plus the suffix.
 */
package com.calrolix.ffb.libcomentity;

import com.galdeno.annotation.Table;
import com.galdeno.orm.base.BaseDao;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class UserKeyBuilder extends BaseDao<User> {

    @Override
    protected String buildCreateStatement(User dao, String tableName) {
        // Reads User.class, not the runtime class of dao, so the dao argument is not used.
        final String table = User.class.getAnnotation(Table.class).value();
        Field[] fields = User.class.getDeclaredFields();
        Map<String, Field> columns = new HashMap<>();
        if (fields != null && fields.length > 0) {
            for (Field f : fields) {
                columns.put(f.getName(), f);
            }
        }
        Map<String, Field> annotatedFields = filterAnnotatedFields(columns);
        return createTableSql(table + tableName, annotatedFields);
    }


}

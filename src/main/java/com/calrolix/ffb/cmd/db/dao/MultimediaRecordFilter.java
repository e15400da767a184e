/*
 * Builds the CREATE TABLE statement for MultimediaRecord rows. It gathers the class's declared
 * fields by name and lets BaseDao keep the annotated ones as columns. The table is named by the
 * @Table value followed directly by tableName.
 */
package com.calrolix.ffb.cmd.db.dao;

import com.calrolix.ffb.libhttpserverapi.entity.AllMultimediaRecord;
import com.galdeno.annotation.Table;
import com.galdeno.orm.base.BaseDao;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MultimediaRecordFilter extends BaseDao<AllMultimediaRecord.MultimediaRecord> {

    @Override
    protected String buildCreateStatement(AllMultimediaRecord.MultimediaRecord record, String tableName) {
        // MultimediaRecord must carry @Table; otherwise getAnnotation returns null and value()
        // throws.
        String tablePrefix = AllMultimediaRecord.MultimediaRecord.class.getAnnotation(Table.class).value();
        // getDeclaredFields leaves out inherited fields.
        Field[] declaredFields = AllMultimediaRecord.MultimediaRecord.class.getDeclaredFields();
        Map<String, Field> fieldMap = new HashMap();
        if(declaredFields != null && declaredFields.length > 0) {
            Field[] fields = declaredFields;
            int length = declaredFields.length;

            for(int i = 0; i < length; ++i) {
                Field field = fields[i];
                fieldMap.put(field.getName(), field);
            }
        }

        Map columns = this.filterAnnotatedFields(fieldMap);
        String sql = this.createTableSql(tablePrefix + tableName, columns);
        return sql;
    }
}

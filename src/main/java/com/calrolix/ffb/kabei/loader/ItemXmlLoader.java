package com.calrolix.ffb.kabei.loader;

import android.content.Context;
import android.util.Xml;

import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.libcomentity.AnnotatedKeyBuilder;
import com.galdeno.annotation.Column;
import com.galdeno.db.dao.Dao;
import com.galdeno.orm.helper.DatabaseHelper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Reads an item list asset: every element with attributes is one row, each attribute filling
 * the field whose column has that name. The rows replace the entity's table, and the table's
 * Dao is returned.
 */
public class ItemXmlLoader<T> implements XmlParser {

    @Override
    public Object parse(Context context, Class clazz, InputStream inputStream)
            throws IOException, IllegalAccessException, InstantiationException, XmlPullParserException {
        Dao dao = DatabaseHelper.getInstance(context).getDao(AnnotatedKeyBuilder.class, clazz);
        // Old rows go first, so if parsing fails partway the table holds only the rows inserted so
        // far.
        dao.deleteAll();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Any element with attributes becomes a row, at any depth, including the root.
            if (event == XmlPullParser.START_TAG && parser.getAttributeCount() > 0) {
                Object row = clazz.newInstance();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    // Attributes that match no column are skipped without error.
                    setColumn(row, parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                dao.insert(row);
            }
        }
        return dao;
    }

    private static void setColumn(Object row, String column, String value) throws IllegalAccessException {
        // Walks up the superclasses so that columns declared in BaseItemData are filled too; the
        // first match wins.
        for (Class c = row.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column annotation = field.getAnnotation(Column.class);
                if (annotation != null && annotation.columnName().equals(column)) {
                    field.setAccessible(true);
                    // A non-numeric int value throws NumberFormatException and stops the load.
                    // Booleans read true only for "true", in any case.
                    if (field.getType() == int.class) {
                        field.setInt(row, Integer.parseInt(value));
                    } else if (field.getType() == boolean.class) {
                        field.setBoolean(row, Boolean.parseBoolean(value));
                    } else {
                        // Every other type gets the raw string, and a field that is not a String
                        // throws IllegalArgumentException.
                        field.set(row, value);
                    }
                    return;
                }
            }
        }
    }
}

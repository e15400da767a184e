package com.calrolix.ffb.kabei.loader;

import android.content.Context;

import com.calrolix.ffb.kabei.entity.MainMenu;
import com.galdeno.db.dao.Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Item lists as the screens use them: an XML list loaded into its table, then filtered, updated
 * and trimmed through the Dao.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemListTest {
    /**
     * productType mixes numbers with the text "album", and sequenceNum runs in a different order
     * from id.
     */
    private static final String MENU = "<items>"
            + "<item id=\"1\" explain=\"轨迹\" productType=\"0\" sequenceNum=\"2\"/>"
            + "<item id=\"2\" explain=\"相册\" productType=\"album\" sequenceNum=\"1\"/>"
            + "<item id=\"3\" explain=\"车况\" productType=\"1\" sequenceNum=\"3\"/>"
            + "</items>";

    @SuppressWarnings("unchecked")
    private Dao<MainMenu> load() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Every call parses the XML again into the MainMenu table; the last test relies on this to
        // get all three rows back.
        return (Dao<MainMenu>) new ItemXmlLoader<MainMenu>().parse(context, MainMenu.class, new ByteArrayInputStream(MENU.getBytes("UTF-8")));
    }

    @Test
    public void rowsAreFilteredByTheDevicesProductTypes() throws Exception {
        Dao<MainMenu> dao = load();
        // The values for IN are one comma-separated string; a text value is quoted, as 'album' is.
        List<MainMenu> basic = dao.queryIn(new MainMenu(), new String[]{"productType"}, new String[]{"0"}, null, null, null);
        assertEquals(1, basic.size());
        assertEquals("轨迹", basic.get(0).getExplain());
        assertEquals(2, basic.get(0).getSequenceNum());
        assertEquals(3, dao.queryIn(new MainMenu(), new String[]{"productType"}, new String[]{"0,1,'album'"}, null, null, null).size());
        // Excluding ids 1 and 2 leaves only the row with id 3.
        List<MainMenu> others = dao.queryNotIn(new MainMenu(), new String[]{"id"}, new String[]{"1,2"}, null, null, null);
        assertEquals(3, others.get(0).getId());
    }

    @Test
    public void rowsAreUpdatedAndRemovedByColumnAndReloadedWhole() throws Exception {
        Dao<MainMenu> dao = load();
        Map<String, Object> values = new HashMap<>();
        values.put("value", "2027-01-01");
        Map<String, Object> where = new HashMap<>();
        where.put("id", "2");
        // updateWhere returns the number of rows changed; only id 2 matches.
        assertEquals(1, (int) dao.updateWhere(values, where));
        MainMenu second = dao.findFirstWhere(new MainMenu(), new String[]{"id"}, new String[]{"2"}, null, null, null);
        assertEquals("2027-01-01", second.getValue());
        // The row with id 1 is left untouched by the update.
        assertEquals("", dao.findFirstWhere(new MainMenu(), new String[]{"id"}, new String[]{"1"}, null, null, null).getValue());

        dao.deleteByColumn("id", "3");
        assertEquals(2, dao.queryWhere(new MainMenu(), null, null, null, null, null).size());
        // A fresh load replaces the table contents, so the deleted row is back and the count is 3
        // again.
        assertEquals(3, load().queryWhere(new MainMenu(), null, null, null, null, null).size());
    }
}

/*
 * Feeds a grid of main-menu entries parsed from the mainmenu.xml asset. The asset is parsed once
 * into a cached Dao. Each reload clears the list, queries rows by productType with the current
 * filter string, sorts them by sequence number and posts a data-change notice to the main thread.
 * applyDevice rebuilds that filter from the display settings stored for a device's product type,
 * then reloads. getView maps each entry's resource keys to an icon and a label and greys out one
 * entry.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.entity.MainMenu;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.kabei.loader.ItemXmlLoader;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.UserTypeConfig;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MainMenuAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MainMenu> menus = new ArrayList<>();
    /**
     * Replaced by the lookup result in applyDevice, so it is null after a device whose product
     * type has no stored settings.
     */
    private UserTypeConfig.ShowParameterConfig showConfig = new UserTypeConfig.ShowParameterConfig();

    /**
     * Passed as the productType value in every query; it stays "0" until applyDevice appends the
     * OBD flag and feature tags.
     */
    private String productFilter = "0";
    boolean dirty = false;
    int selectedIndex = -1;
    private MenuMarker marker = null;
    /**
     * Built from the asset on the first loadMenus and reused afterwards, so the XML is parsed once
     * per adapter.
     */
    private Dao xmlDatabase;
    /**
     * Device last applied; applyDevice compares against it to skip a repeat of the same product
     * type.
     */
    private DeviceInfo deviceInfo;

    public MainMenuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        reload();
    }

    /**
     * loadMenus runs synchronously on the calling thread. notifyDataSetChanged is then posted
     * through RefreshRunnable to the main looper, so views refresh on the UI thread whichever
     * thread called reload.
     */
    public void reload() {
        menus.clear();
        loadMenus();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new RefreshRunnable(this));
    }

    public UserTypeConfig.ShowParameterConfig getShowConfig() {
        return showConfig;
    }

    /**
     * Appends to menus without clearing it, so only reload empties the list first. Any failure in
     * opening, parsing or querying is printed and ends the load early.
     */
    public void loadMenus() {
        XmlParser dbLoader = new ItemXmlLoader<>();

        InputStream mainmenuAssets = null;
        try {
            // Only the first call opens the asset; later calls leave mainmenuAssets null, so the
            // finally block has nothing to close.
            if (xmlDatabase == null) {
                mainmenuAssets = context.getResources().getAssets().open("mainmenu.xml");
                if (mainmenuAssets != null) {
                    xmlDatabase
                            = (Dao) dbLoader.parse(context, MainMenu.class, mainmenuAssets);
                } else {
                    return;
                }
            }
            // productFilter is the one value given for the productType column, for example
            // "0,1,'album'" after applyDevice with an OBD flag of 1 and photo support.
            List<MainMenu> items
                    = xmlDatabase.queryIn(new MainMenu(),
                    new String[]{"productType"}, new String[]{productFilter},
                    null, null, null);
            menus.addAll(items);
            // Grid position follows ascending sequenceNum.
            Collections.sort(menus, new SequenceComparator(this));

            LogUtils.debug("mainMenus", items.get(2).toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mainmenuAssets != null) {
                try {
                    mainmenuAssets.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public MainMenu getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row caches its child views through findView before its holder is stored as the tag. A
     * recycled row reuses that holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenuViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_main_menu, null);
            holder = new MenuViewHolder();
            holder.label = findView(convertView, R.id.btn_gridview_item);
            holder.icon = findView(convertView, R.id.iv_gridview_item);
            holder.alarmTip = findView(convertView, R.id.alerm_tip_main);
            holder.longClickLayout = findView(convertView, R.id.rl_longclick);
            // The holder replaces the SparseArray that findView left as the tag. findView must not
            // run on this row again, because it would cast the holder to SparseArray.
            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }

        if (holder != null) {
            MainMenu menu = menus.get(position);
            try {
                // getIdentifier returns 0 when no mipmap is named by the entry's image key.
                int preImgID = context.getResources().getIdentifier(menu.getImgResKey(), "mipmap", context.getPackageName());
                holder.icon.setImageResource(preImgID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The explain text is first tried as a string resource name. If no resource has
                // that name (id 0) or the lookup throws, the raw text is shown instead.
                int resourceId = context.getResources().getIdentifier(menu.getExplain(), "string", context.getPackageName());
                if (resourceId != 0) {
                    String label = context.getString(resourceId);
                    holder.label.setText(label);
                } else {
                    holder.label.setText(menu.getExplain());
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.label.setText(menu.getExplain());
            }

            ColorMatrix matrix = new ColorMatrix();

            // Entry id -6 is drawn as disabled, with a grey icon and a lighter label colour. The
            // else branch restores full colour, which recycled rows need because they may still
            // carry the grey filter.
            if (menu.getId() == -6) {
                matrix.setSaturation(0);//饱和度 0 为灰色，1 为原色
                holder.label.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
            } else {
                matrix.setSaturation(1);//饱和度 0 为灰色，1 为原色
                holder.label.setTextColor(context.getResources().getColor(R.color.gray));
            }

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.icon.setColorFilter(filter);
        }
        return convertView;
    }

    /**
     * productFilter is reset to "0" before anything else, including the early return below.
     */
    public void applyDevice(final DeviceInfo deviceInfo) {
        productFilter = "0";

        //保持当前设备
        if (this.deviceInfo != null && deviceInfo.getProduct_type().contains(this.deviceInfo.getProduct_type()))
            return;

        // Looks up settings whose name equals the product type. A null result skips the filter
        // building and the reload, and productFilter stays "0".
        showConfig = DaoProvider.getInstance(context).getParameterConfigs()
                .findFirstWhere(showConfig, new String[]{"name"}, new String[]{deviceInfo.getProduct_type()}, null, null, null);
        this.deviceInfo = deviceInfo;
        if (showConfig != null) {
            // The OBD flag is also written, as text, to the static AppConfig.channel.
            AppConfig.channel = showConfig.isOBDDevice + "";

            // Worked example: isOBDDevice 1, Photo 1, Video 2 and ExtData isFire "1" give
            // "0,1,'album','video','fire'".
            productFilter +=
                    "," + showConfig.isOBDDevice;

            if (showConfig.Photo == 1) {
                productFilter += ",'album'";
            }

            // Video values 1, 2 and 3 each add the video tag; any other value adds nothing.
            if (showConfig.Video == 1 || showConfig.Video == 2 || showConfig.Video == 3)
                productFilter += ",'video'";

            HashMap<String, String> config = showConfig.ExtData;

            // Missing or empty ExtData adds no extra tags.
            if (config == null || config.isEmpty()) {
            } else {
                // isVoice and twoWayRecord count when they hold any non-empty value. isFire and
                // isBreak need a "1" somewhere in their value.
                if (!TextUtils.isEmpty(config.get("isVoice")))
                    productFilter += ",'rec'";
                if (!TextUtils.isEmpty(config.get("twoWayRecord")))
                    productFilter += ",'voice'";
                String isFire = config.get("isFire");
                if (!TextUtils.isEmpty(isFire) && isFire.contains("1"))
                    productFilter += ",'fire'";

                String isBreak = config.get("isBreak");
                if (!TextUtils.isEmpty(isBreak) && isBreak.contains("1"))
                    productFilter += ",'break'";
            }
            reload();
        }
    }

    public interface MenuMarker {
    }

    /**
     * Finds a child by id and caches it in a SparseArray kept as the parent view's tag, so repeat
     * lookups skip findViewById. The tag must be null or a SparseArray. An id that is not found
     * caches null, so the next call searches again.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        SparseArray<View> array = (SparseArray) view.getTag();
        if (array == null) {
            array = new SparseArray<>();
            view.setTag(array);
        }
        View v = array.get(id);
        if (v == null) {
            v = view.findViewById(id);
            array.put(id, v);
        }
        return (T) v;
    }

    class MenuViewHolder {
        TextView label;
        ImageView icon;
        ImageView alarmTip;
        RelativeLayout longClickLayout;
    }
}

/*
 * Lists device detail rows from a database that is built from the deviceDetails.xml asset when the
 * adapter is constructed. loadItems refills the shown list from that database in sequence-number
 * order, and saveSettings writes values back by key and then reloads. getView resolves each row's
 * resource names into images and text, and falls back to the raw explanation text when no string
 * resource matches.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.DeviceDetail;
import com.calrolix.ffb.kabei.loader.ItemXmlLoader;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class DeviceDetailsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private Dao database;
    /**
     * Created in loadSettingsFromAssets, which the constructor calls; it stays empty if the asset
     * cannot be read or parsed.
     */
    private List<DeviceDetail> items;// Main items

    public DeviceDetailsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Runs in the constructor because it creates items and database, which the other methods
        // use.
        loadSettingsFromAssets();
    }

    public Dao getDatabase() {
        return database;
    }

    /**
     * 加载items
     */
    public void loadItems() {
        items.clear();
        // All filter arguments are null, so every stored row is read; the rows are then sorted by
        // ascending sequence number before the redraw.
        items.addAll(database.queryWhere(new DeviceDetail(), null, null, null, null, null));
        Collections.sort(items, new DeviceDetailComparator(this));
        notifyDataSetChanged();
    }

    /**
     * Load items from assets folder.
     */
    public void loadSettingsFromAssets() {
        items = new ArrayList<>();
        InputStream is = null;
        // ItemXmlLoader parses the XML into a Dao; if opening or parsing throws, the exception is
        // printed, database stays null and items stays empty.
        XmlParser xmlParser = new ItemXmlLoader<DeviceDetail>();
        try {
            is = context.getResources().getAssets().open("deviceDetails.xml");
            if (is != null) {
                database = (Dao) xmlParser.parse(context, DeviceDetail.class, is);
                loadItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether parsing succeeded or not.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingViewHolder holder;
        if (convertView == null) {
            holder = new SettingViewHolder();
            convertView = inflater.inflate(R.layout.item_setting, null);
            holder.rootView = convertView.findViewById(R.id.rl_settings);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content_setting);
            holder.valueContainer = (LinearLayout) convertView.findViewById(R.id.ll_value);
            holder.settingImage = (ImageView) convertView.findViewById(R.id.img_setting);
            holder.leftArrowImage = (ImageView) convertView.findViewById(R.id.img_left_arrow);
            convertView.setTag(holder);
        } else {
            holder = (SettingViewHolder) convertView.getTag();
        }
        BaseItemData item = items.get(position);
        holder.settingImage.setVisibility(View.GONE);
        try {
            String img = item.getImgResKey();
            // Image names are looked up by name among mipmap resources; an exception here only
            // prints, so the rest of the row still binds.
            int resId = context.getResources().getIdentifier(img, "mipmap", context.getPackageName());
            holder.settingImage.setImageResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String img = item.getArrowRight();
            int resId = context.getResources().getIdentifier(img, "mipmap", context.getPackageName());
            holder.leftArrowImage.setImageResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            String explain = item.getExplain();
            // If explain names a string resource, that resource's text is shown; otherwise, or if
            // the lookup throws, the explain text itself is shown.
            int resId = context.getResources().getIdentifier(explain, "string", context.getPackageName());
            if (resId != 0) {
                holder.contentText.setText(resId);
            } else {
                holder.contentText.setText(item.getExplain());
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.contentText.setText(item.getExplain());
        }

        try {
            // Only the "str" value type gets a TextView holding the value, and any other type
            // leaves the container empty; both branches clear it first because the row may be
            // recycled.
            if (item.getValueType().equals("str")) {
                holder.valueContainer.removeAllViews();
                TextView textView = new TextView(context);
                textView.setText(item.getValue());
                holder.valueContainer.addView(textView);
            } else {
                holder.valueContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The item with id 6 gets a 15-pixel top margin; every other item resets the margin to 0,
        // so a recycled row does not keep it.
        if (item.getId() == 6) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 15, 0, 0);
            holder.rootView.setLayoutParams(params);
        } else {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            holder.rootView.setLayoutParams(params);
        }
        return convertView;
    }

    /**
     * 保存Settings
     */
    public void saveSettings(Map<String, String> settingVals) {
        Iterator<Entry<String, String>> it = settingVals.entrySet().iterator();

        while (it.hasNext()) {
            // map.entrySet() 返回一个实体（Entry）的集合，每一个实体（Entry）都包含有键值
            Map.Entry entry = (Map.Entry) it.next();
            Map<String, Object> dataMap = new HashMap<>();
            Map<String, Object> whereMap = new HashMap<>();
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            // A null or empty value is stored as an empty string; each entry sets value on the
            // rows whose valuekey equals the map key, so k1 → "on" writes "on" to the rows keyed
            // k1.
            if (TextUtils.isEmpty(val)) {
                val = "";
            }
            dataMap.put("value", val);
            whereMap.put("valuekey", key);
            database.updateWhere(dataMap, whereMap);
            System.out.println("key= " + (String) entry.getKey() + " and value= "
                    + (String) entry.getValue());
        }
        // Reloads so the list shows the saved values in sequence order.
        loadItems();
    }

    class SettingViewHolder {
        TextView contentText;
        ImageView settingImage;
        ImageView leftArrowImage;
        LinearLayout valueContainer;
        View rootView;
    }
}

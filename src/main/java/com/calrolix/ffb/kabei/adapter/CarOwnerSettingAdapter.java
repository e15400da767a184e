/*
 * Shows the car owner settings as a list whose rows come from a local database table, not from a
 * list handed in by callers. The constructor parses the bundled carOwnerInfo.xml asset with
 * ItemXmlLoader, casts the result to the Dao used for every later query and update, and fills the
 * settings list from it. reload and saveValuesAndRefresh both rebuild that list from the Dao and
 * notify the view; saveValuesAndRefresh first writes new values by key. getView turns each row's
 * resource-name fields into icons, a title and an optional value text.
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
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.CarOwnerInfo;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.kabei.loader.ItemXmlLoader;
import com.calrolix.ffb.libcomentity.BaseItemData;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主情况设置
 */
public class CarOwnerSettingAdapter extends BaseAdapter {

    private Context context;

    private List<CarOwnerInfo> settings;

    private LayoutInflater inflater;

    /**
     * Set by the asset parse in loadSettingsFromAssets; it stays null if opening or parsing the
     * asset throws.
     */
    private Dao dataHelper;


    public CarOwnerSettingAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        loadSettingsFromAssets();
    }

    public Dao getDataHelper() {
        return dataHelper;
    }

    /**
     * Discards the cached rows and re-reads the CarOwnerInfo rows from the Dao, with every other
     * query argument null, then redraws.
     */
    public void reload() {
        settings.clear();
        List<CarOwnerInfo> carOwnerInfoList = dataHelper.queryWhere(new CarOwnerInfo(), null, null, null, null, null);
        settings.addAll(carOwnerInfoList);
        notifyDataSetChanged();

    }

    /**
     * Replaces settings with a new list before parsing, so a second call drops the old rows. Any
     * exception while opening, parsing or querying is printed and leaves the list empty.
     */
    public void loadSettingsFromAssets() {
        settings = new ArrayList<>();
        XmlParser itemXmlLoader = new ItemXmlLoader<>();
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("carOwnerInfo.xml");
            if (inputStream != null) {
                dataHelper = (Dao) itemXmlLoader.parse(context, CarOwnerInfo.class, inputStream);
                settings.addAll(dataHelper.queryWhere(new CarOwnerInfo(), null, null, null, null, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public int getCount() {
        return settings.size();
    }

    @Override
    public Object getItem(int position) {
        return settings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CarOwnerSettingHolder holder;
        View v;
        if (convertView == null) {
            holder = new CarOwnerSettingHolder();
            v = inflater.inflate(R.layout.item_setting, null);
            holder.rootView = v.findViewById(R.id.rl_settings);
            holder.titleText = (TextView) v.findViewById(R.id.tv_content_setting);
            holder.settingsContainer = (LinearLayout) v.findViewById(R.id.ll_value);
            holder.settingIcon = (ImageView) v.findViewById(R.id.img_setting);
            holder.arrowIcon = (ImageView) v.findViewById(R.id.img_left_arrow);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (CarOwnerSettingHolder) v.getTag();
        }
        final BaseItemData setting = settings.get(position);
        // A key of exactly "no" hides the icon. Any other key is looked up by name among the app's
        // mipmap resources, so "ic_car" would show the mipmap named ic_car. Visibility is set in
        // both branches because a recycled row may carry the other state.
        if (setting.getImgResKey().equals("no")) {
            holder.settingIcon.setVisibility(View.GONE);
        } else {
            try {
                int d2BImageId = context.getResources().getIdentifier(setting.getImgResKey(), "mipmap", context.getPackageName());
                holder.settingIcon.setImageResource(d2BImageId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.settingIcon.setVisibility(View.VISIBLE);
        }

        // The arrow image is also chosen by mipmap name, taken from the row data.
        try {
            int d2BImageId = context.getResources().getIdentifier(setting.getArrowRight(), "mipmap", context.getPackageName());
            holder.arrowIcon.setImageResource(d2BImageId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getExplain is first treated as the name of a string resource, so the title can come from
        // resources. When getIdentifier returns 0 or the lookup throws, the raw text itself is
        // shown.
        try {
            int textId = context.getResources().getIdentifier(setting.getExplain(), "string", context.getPackageName());

            if (textId != 0) {
                holder.titleText.setText(textId);
            } else {
                holder.titleText.setText(setting.getExplain());
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.titleText.setText(setting.getExplain());
        }

        // Only the "str" value type gets a text view holding the value. The container is emptied
        // in both branches because a recycled row may still hold the previous row's value view.
        try {
            if (setting.getValueType().equals("str")) {
                holder.settingsContainer.removeAllViews();
                TextView textView = new TextView(context);
                textView.setText(setting.getValue());
                holder.settingsContainer.addView(textView);
            } else {
                holder.settingsContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


    /**
     * For each entry, sets the value column to the entry's value on rows whose valuekey equals the
     * entry's key, storing null or empty values as an empty string. After all updates the list is
     * re-read and redrawn, so an empty map just refreshes.
     */
    public void saveValuesAndRefresh(Map<String, String> autoSavedValues) {
        for (Map.Entry<String, String> entry : autoSavedValues.entrySet()) {

            Map<String, Object> itemDataHashMap = new HashMap<>();
            Map<String, Object> whereHashMap = new HashMap<>();

            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            itemDataHashMap.put("value", value);
            whereHashMap.put("valuekey", key);
            dataHelper.updateWhere(itemDataHashMap, whereHashMap);
            System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
        }
        settings.clear();
        List<CarOwnerInfo> carOwnerInfoList = dataHelper.queryWhere(new CarOwnerInfo(), null, null, null, null, null);
        settings.addAll(carOwnerInfoList);
        notifyDataSetChanged();
    }


    class CarOwnerSettingHolder {

        View rootView;
        TextView titleText;
        LinearLayout settingsContainer;
        ImageView settingIcon;
        ImageView arrowIcon;
    }
}

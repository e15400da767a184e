/*
 * Builds the settings list from the bundled settings.xml asset. loadSettings parses it into
 * DAO-backed rows, writes the first user device's expiry date into the item with id 6, and drops
 * items 5 and 4 unless the matching AppConfig flags are on. It then reads the remaining rows and
 * sorts them by sequence number. getView resolves each item's icon, arrow and title by resource
 * name, shows a formatted date for "str" items, and gives item 9 a top margin.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.kabei.entity.Setting;
import com.calrolix.ffb.kabei.loader.ItemXmlLoader;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.timepicker.common.DateFormatter;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :设置列表项适配器
 */
public class SettingAdapter extends BaseAdapter {

    private List<Setting> settings;
    private Context context;
    private LayoutInflater inflater;

    public SettingAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // Loading runs in the constructor, so the list is ready before the adapter is attached; a
        // later call replaces the list but does not notify the view.
        loadSettings();
    }

    public void loadSettings() {
        // A fresh list is created up front, so getCount works even when parsing fails and the list
        // stays empty.
        this.settings = new ArrayList<>();
        XmlParser parser = new ItemXmlLoader<Setting>();
        InputStream in = null;
        List<Setting> customItems = null;
        try {
            in = context.getResources().getAssets().open("settings.xml");
            if (in != null) {
                //解析设置项
                Dao dao = (Dao) parser.parse(context, Setting.class, in);
                //更新到期日期
                DeviceInfo deviceInfo = DaoProvider.getInstance(context).getUserDevices().findFirstWhere(new DeviceInfo(), null, null, null, null, "1");
                // Only when a device row exists is its expiry copied into the setting with id 6;
                // otherwise that item keeps its value from the XML.
                if (deviceInfo != null) {
                    Map<String, Object> params = new HashMap<>();
                    Map<String, Object> where = new HashMap<>();
                    params.put("value", deviceInfo.getExpire_date());
                    where.put("id", "6");//到期日期，ID为6
                    dao.updateWhere(params, where);
                }
                // Removal happens before the query, so hidden items never reach the list.
                if (!AppConfig.debugMode) {
                    dao.deleteByColumn("id", "5");//移除ID为5的设置项
                }
                if (!AppConfig.logEnabled) {
                    dao.deleteByColumn("id", "4");//移除ID为4的设置项
                }
                customItems = dao.queryWhere(new Setting(), null, null, null, null, null);
                this.settings.addAll(customItems);
                // Sorts in place by ascending sequence number; equal numbers keep their query
                // order because Collections.sort is stable.
                Collections.sort(settings, new SettingSequenceComparator(this));
            }
        } catch (Exception e) {
            // Any failure in opening, parsing or querying is logged and swallowed, so construction
            // never throws from here.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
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
    public Object getItem(int i) {
        return settings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        SettingHolder holder = null;
        if (convertView == null) {
            holder = new SettingHolder();
            convertView = inflater.inflate(R.layout.item_setting, null);
            holder.container = convertView.findViewById(R.id.rl_settings);
            holder.title = (TextView) convertView.findViewById(R.id.tv_content_setting);
            holder.valueLayout = (LinearLayout) convertView.findViewById(R.id.ll_value);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.img_setting);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.img_left_arrow);
            convertView.setTag(holder);
        } else {
            holder = (SettingHolder) convertView.getTag();
        }

        Setting item = settings.get(i);
        //设置图标
        try {//R.mipmap.name
            // Resource ids are looked up by name at runtime; getIdentifier returns 0 for an
            // unknown name, and the surrounding try keeps a bad lookup from breaking the row.
            int iconId = context.getResources().getIdentifier(item.getImgResKey(), "mipmap", context.getPackageName());
            holder.iconImage.setImageResource(iconId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置箭头图标
        try {
            int arrowId = context.getResources().getIdentifier(item.getValuekey(), "mipmap", context.getPackageName());
            holder.arrowImage.setImageResource(arrowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置标题
        try {//R.string.name
            // A title that names a string resource is shown from resources; otherwise the raw text
            // itself is used, which is also the fallback on any error.
            int titleId = context.getResources().getIdentifier(item.getExplain(), "string", context.getPackageName());
            if (titleId != 0) {
                holder.title.setText(titleId);
            } else {
                holder.title.setText(item.getExplain());
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.title.setText(item.getExplain());
        }
        try {
            //如果标记说明是指定带日期类型
            if (item.getValueType().equals("str")) {
                holder.valueLayout.removeAllViews();
                TextView tv = new TextView(context);
                tv.setText(DateFormatter.getInstance().format(Long.parseLong(item.getValue()), "yyyy-MM-dd"));
                holder.valueLayout.addView(tv);
            } else {
                holder.valueLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Layout params are reset in the else branch too, because a recycled row that last showed
        // item 9 would otherwise keep the 15-pixel top margin.
        if (item.getId() == 9) {//ID为9时增加上边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置margin值
            layoutParams.setMargins(0, 15, 0, 0);
            holder.container.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //恢复为0
            layoutParams.setMargins(0, 0, 0, 0);
            holder.container.setLayoutParams(layoutParams);
        }
        return convertView;
    }

    class SettingHolder {
        View container;
        ImageView iconImage;
        TextView title;
        LinearLayout valueLayout;
        ImageView arrowImage;
    }
}

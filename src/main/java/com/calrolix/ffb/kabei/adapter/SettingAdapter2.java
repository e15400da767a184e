/*
 * Lists settings rows parsed from the indexme.xml asset. Each loadSettings call parses the asset
 * into a fresh Dao and writes "V" plus the device id into row 4. It then chooses row ids to hide
 * from the login state and the stored device, queries the remaining rows, sorts them with
 * SettingComparator and notifies the list. getView turns each row's resource keys into icons and a
 * title, adds a value text for "str" rows and gives row 9 a top margin.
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
import com.calrolix.ffb.kabei.entity.Setting;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.kabei.loader.ItemXmlLoader;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcomentity.User;
import com.calrolix.ffb.libhttpclient.api.LoginRequest;
import com.calrolix.ffb.lib_common_utils.DeviceIdUtils;
import com.calrolix.timepicker.common.DateFormatter;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingAdapter2 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * loadSettings assigns a new list on every call, so a failed load leaves the adapter empty
     * rather than showing stale rows.
     */
    private List<Setting> settings;

    public SettingAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        loadSettings();
    }

    /**
     * Nothing is cached between calls: the asset is reparsed each time, and the row 4 write is
     * made on the freshly parsed Dao.
     */
    public void loadSettings() {
        String filterValue = "";
        settings = new ArrayList<>();

        XmlParser dbLoader = new ItemXmlLoader<>();

        InputStream assets = null;
        try {
            assets = context.getResources().getAssets().open("indexme.xml");
            if (assets == null) {
                return;
            }
            Dao database = (Dao) dbLoader.parse(context, Setting.class, assets);

            //将 id 为 4 的设置项的值写为 "V" + 设备号
            Map<String, Object> keyValues = new HashMap<>();
            Map<String, Object> where = new HashMap<>();
            // String concatenation turns a null device id into the text "null", giving "Vnull".
            String deviceId = "" + DeviceIdUtils.getDeviceId(context);
            keyValues.put("value", "V" + deviceId);
            where.put("id", "4");
            database.updateWhere(keyValues, where);

            // Signed in with a user id but no stored device hides row 5. Signed in with a stored
            // device adds no id to filterValue. No user, or an empty user id, hides rows 5 and 6.
            User user = LoginRequest.getCurrentUser(context);
            if (user != null && !TextUtils.isEmpty(user.getUserId())) {
                DeviceInfo deviceInfo = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
                if (deviceInfo == null) {
                    filterValue += "5";
                }
            } else {
                filterValue = "5,6";
            }

            // filterValue is the one value given for the id column to queryNotIn, e.g. "5,6" when
            // no one is signed in.
            List<Setting> items
                    = database.queryNotIn(new Setting(), new String[]{"id"}, new String[]{filterValue}, null, null, null);
            settings.addAll(items);
            Collections.sort(settings, new SettingComparator(this));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the list refreshes after both success and failure. During the
            // constructor call no observer is attached yet.
            notifyDataSetChanged();
            if (assets != null) {
                try {
                    assets.close();
                } catch (Exception ee) {
                    ee.printStackTrace();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_setting, null);
            holder.rowView = convertView.findViewById(R.id.rl_settings);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_content_setting);
            holder.valueContainer = (LinearLayout) convertView.findViewById(R.id.ll_value);
            holder.settingIcon = (ImageView) convertView.findViewById(R.id.img_setting);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.img_left_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Setting setting = settings.get(position);
        try {
            // Both icons come from mipmap names: imgResKey gives the left icon and valuekey gives
            // the arrow.
            int preImgID = context.getResources().getIdentifier(setting.getImgResKey(), "mipmap", context.getPackageName());
            holder.settingIcon.setImageResource(preImgID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int preImgID = context.getResources().getIdentifier(setting.getValuekey(), "mipmap", context.getPackageName());
            holder.arrowIcon.setImageResource(preImgID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Uses setText with the resource id when a string has that name. Otherwise, or if the
            // lookup throws, the raw explain text is shown.
            int nameResourceId = context.getResources().getIdentifier(setting.getExplain(), "string", context.getPackageName());
            if (nameResourceId != 0)
                holder.titleView.setText(nameResourceId);
            else
                holder.titleView.setText(setting.getExplain());
        } catch (Exception e) {
            e.printStackTrace();
            holder.titleView.setText(setting.getExplain());
        }

        //设置控件值
        try {
            // For "str" rows, a value that parses as a long is formatted by DateFormatter as
            // yyyy-MM-dd. Anything else, such as row 4's "V" plus device id, is shown as it is.
            // removeAllViews in both branches stops a recycled row from showing the previous row's
            // value.
            if (setting.getValueType().equals("str")) {
                holder.valueContainer.removeAllViews();

                TextView valueView = new TextView(context);
                try {
                    valueView.setText(DateFormatter.getInstance().format(Long.parseLong(setting.getValue()), "yyyy-MM-dd"));
                } catch (Exception e) {
                    valueView.setText(setting.getValue());
                }
                holder.valueContainer.addView(valueView);
            } else {
                holder.valueContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Row 9 gets a 15-pixel top margin, since setMargins takes pixels. All other rows reset to
        // zero because a recycled view may still hold row 9's params.
        if (setting.getId() == 9) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 15, 0, 0);
            holder.rowView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            holder.rowView.setLayoutParams(params);
        }

        return convertView;
    }

    /**
     * Child views are found once per inflated row. rowView takes the margin and valueContainer
     * holds the value text.
     */
    class ViewHolder {
        View rowView;
        TextView titleView;
        LinearLayout valueContainer;
        ImageView settingIcon;
        ImageView arrowIcon;
    }
}

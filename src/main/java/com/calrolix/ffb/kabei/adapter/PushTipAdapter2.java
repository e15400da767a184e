/*
 * Lists the push-notification types defined in the PushTip.xml asset, each row with an icon, an
 * explanation and an on/off checkbox. The constructor parses the asset and loads its PushType
 * rows, and putSettings later overlays per-type values keyed by push type. getView shows a value
 * of "1" as on and collects unchecked types in disabledTypes. PushTypeCheckListener updates that
 * set on each tap and sends it to the SimSettingPresenter.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.entity.PushType;
import com.calrolix.ffb.kabei.loader.PushTypeXmlLoader;
import com.calrolix.ffb.kabei.parser.XmlParser;
import com.calrolix.ffb.kabei.presenter.SimSettingPresenter;
import com.galdeno.db.dao.Dao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class PushTipAdapter2 extends BaseAdapter {
    private final Context context;
    private List<PushType> pushTypes;
    private LayoutInflater inflater;
    /**
     * Holds push type codes as strings, sorted and without duplicates, so the saved list comes out
     * in a stable order.
     */
    TreeSet<String> disabledTypes = new TreeSet<>();

    SimSettingPresenter settingsSource;
    private HashMap<String, String> settings = new HashMap<>();
    private Dao dao;

    public PushTipAdapter2(Context context, SimSettingPresenter presenter) {
        super();
        this.context = context;
        pushTypes = new ArrayList<PushType>();
        inflater = LayoutInflater.from(context);
        this.settingsSource = presenter;
        loadPushTips(context);
    }

    @Override
    public int getCount() {
        return pushTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return pushTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PushTipViewHolder holder = null;

        if (convertView == null) {
            holder = new PushTipViewHolder();
            convertView = inflater.inflate(R.layout.item_push_tip, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_ic_sys_setting);
            holder.explainView = (TextView) convertView.findViewById(R.id.tv_sys_setting_explain);
            holder.switchBox = (CheckBox) convertView.findViewById(R.id.tb_alarm_switch);
            convertView.setTag(holder);
        } else {
            holder = (PushTipViewHolder) convertView.getTag();
        }

        PushType pushType = pushTypes.get(position);

        // Icon and explanation are resource names looked up at runtime; getIdentifier returns 0
        // when no resource has that name.
        int imageResId = context.getResources().getIdentifier(pushType.getImgResKey(), "drawable", context.getPackageName());
        int explainResId = context.getResources().getIdentifier(pushType.getExplain(), "string", context.getPackageName());

        String tip = settings.get(pushType.getPushType());
        holder.iconView.setImageResource(imageResId);
        // When explainResId does not resolve, getString throws, and the raw explanation key from
        // the XML is shown instead.
        try {
            holder.explainView.setText(context.getString(explainResId));
        } catch (Exception e) {
            holder.explainView.setText(pushType.getExplain());
            e.printStackTrace();
        }

        // A value from putSettings wins; with none for this type the XML default getValue is used.
        // For example, settings {"5":"0"} turns type 5 off even if its default is 1.
        if(TextUtils.isEmpty(tip))
            tip = pushType.getValue()+"";
        // Only the string "1" counts as on; any other value, such as "0" or "2", shows the row
        // unchecked and records its type in disabledTypes.
        if (tip.equals("1"))
            holder.switchBox.setChecked(true);
        else {
            holder.switchBox.setChecked(false);
            disabledTypes.add("" + pushType.getPushType());
        }
        // A new listener per bind ties the checkbox to the push type this recycled row currently
        // shows.
        holder.switchBox.setOnClickListener(new PushTypeCheckListener(this,holder,pushType));

        return convertView;
    }

    public void clearPushTypes() {
        pushTypes.clear();
    }

    public void setPushTypes(List<PushType> pushTypes) {
        clearPushTypes();
        this.pushTypes.addAll(pushTypes);
        // 通知视图，数据被更新
        notifyDataSetChanged();
    }

    /**
     * Entries are merged, not replaced, so types absent from map keep their earlier value.
     */
    public void putSettings(HashMap map) {
        settings.putAll(map);
        notifyDataSetChanged();
    }


    private void loadPushTips(Context appContext) {
        XmlParser dataLoad = new PushTypeXmlLoader<>();

        InputStream inputStream = null;

        try {
            // AssetManager.open throws IOException when the asset is missing; the catch below then
            // leaves the list empty.
            inputStream = appContext.getResources().getAssets().open("PushTip.xml");
            if (inputStream == null)
                return;
            // The parse result is used as a Dao and queried with every filter argument null to get
            // the row list.
            dao = (Dao) dataLoad.parse(appContext, PushType.class, inputStream);
            List<PushType> pushTips = dao.queryWhere(new PushType(), null, null, null, null, null);
            setPushTypes(pushTips);

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class PushTipViewHolder {
        ImageView iconView;
        TextView explainView;
        CheckBox switchBox;
    }

}

/*
 * Lists electronic fences, one row each with a name, a radius, an address filled in later, and a
 * radio group for the fence's mode (into, out, pass in and out, or closed). Binding a row starts
 * an address lookup whose DefenceMapCallback writes into that row's holder. Binding also attaches
 * a DefenceRadioListener, which reads the Defence from the group's tag, updates it and sends it to
 * the server. setDefences and removeDefence change the list and trigger a redraw.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 电子围栏
 */
public class DefenceListAdapter extends BaseAdapter {

    private List<AllDefence.Defence> defences;

    private LayoutInflater inflater;

    /**
     * Package-private so the radio listener and its save callback can reach it for requests and
     * toasts.
     */
    final Context context;

    public DefenceListAdapter(Context context) {
        this.context = context;
        this.defences = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return defences.size();
    }

    @Override
    public Object getItem(int position) {
        return defences.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DefenceHolder holder;
        View v;
        if (convertView == null) {
            holder = new DefenceHolder();
            v = inflater.inflate(R.layout.item_defence, null);
            holder.nameText = (TextView) v.findViewById(R.id.tv_defence_name);
            holder.radiusText = (TextView) v.findViewById(R.id.tv_radius);
            holder.addrText = (TextView) v.findViewById(R.id.tv_addr);
            holder.radioGroup = (RadioGroup) v.findViewById(R.id.rg_defence_setting);
            holder.radioInto = (RadioButton) v.findViewById(R.id.rb_into);
            holder.radioOut = (RadioButton) v.findViewById(R.id.rb_out);
            holder.radioPassInAndOut = (RadioButton) v.findViewById(R.id.rb_pass_in_and_out);
            holder.radioClose = (RadioButton) v.findViewById(R.id.rb_close);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (DefenceHolder) v.getTag();
        }
        AllDefence.Defence defence = defences.get(position);
        // The label is the com_name string, then a colon, then the fence name.
        holder.nameText.setText(String.format(context.getString(R.string.com_name) + ":%s", defence.getFenceName()));
        // A formatting failure is only printed, and the radius text is left unchanged.
        try {
            holder.radiusText.setText(String.format(context.getString(R.string.com_radius_s_m), defence.getRadius()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Looks up the fence's coordinates with the current map type; the reply arrives later and
        // fills this holder's address text.
        PoiRequest.queryPoi(context, false, defence.getLat(), defence.getLng(), MapConfig.mapType, new DefenceMapCallback(this, holder));

        // a recycled row still carries the previous item's listener; detach it so binding does not send a change
        holder.radioGroup.setOnCheckedChangeListener(null);
        // Status codes map to buttons as 0 closed, 1 into, 2 out and 3 pass in and out. Any other
        // value checks nothing, so the group keeps whatever the recycled row had checked.
        if (defence.getStatus().equals("0")) {
            holder.radioClose.setChecked(true);
        } else if (defence.getStatus().equals("1")) {
            holder.radioInto.setChecked(true);
        } else if (defence.getStatus().equals("2")) {
            holder.radioOut.setChecked(true);
        } else if (defence.getStatus().equals("3")) {
            holder.radioPassInAndOut.setChecked(true);
        }

        // The listener holds only the adapter, so this tag is how it finds which fence the group
        // belongs to.
        holder.radioGroup.setTag(defence);

        holder.radioGroup.setOnCheckedChangeListener(new DefenceRadioListener(this));
        return v;
    }

    public void clearDefences() {
        this.defences.clear();
    }

    /**
     * Every element must be an AllDefence.Defence. The unchecked cast does not check this, and a
     * wrong element only fails when getView reads it.
     */
    public void setDefences(List<?> defenceList) {
        clearDefences();
        this.defences.addAll((Collection<? extends AllDefence.Defence>) defenceList);
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into the current list.
     */
    public void removeDefence(int position) {
        defences.remove(position);
        notifyDataSetChanged();
    }

    class DefenceHolder {
        TextView nameText;
        TextView radiusText;
        TextView addrText;
        RadioGroup radioGroup;
        RadioButton radioInto;
        RadioButton radioOut;
        RadioButton radioPassInAndOut;
        RadioButton radioClose;
    }

}

/*
 * Backs a list of car condition rows, each showing one condition's key and value in two text
 * views. Callers pass a new list to setConditions, which replaces the adapter's own entries and
 * tells the list to redraw. getView then binds rows on demand, reusing recycled rows through a
 * holder kept in each row's tag.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libhttpserverapi.entity.AllCarCondition;

import java.util.ArrayList;
import java.util.List;

public class CarConditionAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<AllCarCondition.CarCondition> conditions;


    /**
     * Starts with an empty list, so getCount is zero until setConditions is called.
     */
    public CarConditionAdapter(Context context) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.conditions = new ArrayList<>();
    }


    /**
     * Empties the list without notifying observers; setConditions relies on that and sends one
     * notification after refilling.
     */
    public void clearConditions() {
        conditions.clear();
    }

    @Override
    public int getCount() {
        return conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return conditions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarConditionHolder holder;
        View v;
        // A new row is inflated and its child views are looked up once. A recycled row reuses the
        // holder stored in its tag, which must be a CarConditionHolder.
        if (convertView == null) {
            holder = new CarConditionHolder();
            v = inflater.inflate(R.layout.item_car_condition, null);
            holder.rootView = v.findViewById(R.id.rl_settings);
            holder.contentText = (TextView) v.findViewById(R.id.tv_content_setting);
            holder.valueText = (TextView) v.findViewById(R.id.tv_value);
            holder.settingIcon = (ImageView) v.findViewById(R.id.img_setting);
            holder.arrowIcon = (ImageView) v.findViewById(R.id.img_left_arrow);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (CarConditionHolder) v.getTag();
        }
        AllCarCondition.CarCondition condition = conditions.get(position);
        holder.contentText.setText(condition.getKey());
        holder.valueText.setText(condition.getValue());
        return v;
    }

    /**
     * Replaces the contents rather than appending: the old entries are cleared, then the given
     * list's elements are copied in. The argument must not be null.
     */
    public void setConditions(List<AllCarCondition.CarCondition> condition) {
        clearConditions();
        conditions.addAll(condition);
        notifyDataSetChanged();
    }

    class CarConditionHolder {

        View rootView;
        TextView contentText;
        TextView valueText;
        ImageView settingIcon;
        ImageView arrowIcon;

    }
}

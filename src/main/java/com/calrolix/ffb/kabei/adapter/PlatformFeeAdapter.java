/*
 * Lists platform-fee plans, one row each, showing the first display text, the price with its
 * currency unit, and a right arrow only on the selected plan. setWare replaces the plans and
 * preselects the first one. setSelectedItem changes the selection and redraws, and getView
 * compares entries by their Index field to decide where the arrow shows. getSelectedItem lets the
 * caller read the chosen plan back.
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
import com.calrolix.ffb.libhttpserverapi.entity.AllEquipmentAccessSaoeWare;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :平台费用数据适配器
 */
public class PlatformFeeAdapter extends BaseAdapter {

    //数据 集合
    private List<AllEquipmentAccessSaoeWare.SpecificItem> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held apart from the list and matched by Index, so it is null until setWare loads a non-empty
     * list or a caller selects an item.
     */
    private AllEquipmentAccessSaoeWare.SpecificItem selectedItem;

    private double textSize = 12;

    public PlatformFeeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * 清空数据
     */
    public void clear() {
        items.clear();
    }

    public AllEquipmentAccessSaoeWare.SpecificItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A newly inflated row keeps its child views in a holder tag; a recycled row reuses them
        // without another lookup.
        PlatformFeeHolder holder = null;
        if (convertView == null) {
            holder = new PlatformFeeHolder();
            convertView = inflater.inflate(R.layout.item_platform_utilization_fee, null);
            holder.arrow = (ImageView) convertView.findViewById(R.id.im_right_arrow);
            holder.timeLabel = (TextView) convertView.findViewById(R.id.tv_time);
            holder.payNumberLabel = (TextView) convertView.findViewById(R.id.tv_pay_number);
            convertView.setTag(holder);
        } else {
            holder = (PlatformFeeHolder) convertView.getTag();
        }
        AllEquipmentAccessSaoeWare.SpecificItem item = items.get(i);
        AllEquipmentAccessSaoeWare.SpecificItem selectedItem = getSelectedItem();
        // INVISIBLE rather than GONE keeps the arrow's space, so selected and unselected rows line
        // up.
        if (selectedItem != null && selectedItem.Index == item.Index) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.INVISIBLE);
        }
        List<String> displays = item.Displays;
        // Falls back to an empty label when Displays is null or empty, so a recycled row never
        // keeps an older plan's text.
        String time = "";
        if (displays != null && displays.size() != 0) {
            time = displays.get(0);
        }
        holder.timeLabel.setText(time);
        // Price and unit text are concatenated first, then placed into the placeholder string
        // resource as one argument.
        holder.payNumberLabel.setText(String.format(context.getString(R.string.str_placeholder), item.Price+context.getString(R.string.str_money_unit)));
        return convertView;
    }

    class PlatformFeeHolder {
        ImageView arrow;
        TextView timeLabel;
        TextView payNumberLabel;
    }

    /**
     * 设置列表信息
     *
     * @param ware
     */
    public void setWare(AllEquipmentAccessSaoeWare.EquipmentAccessSaoeWare ware) {
        // Clears before adding so rows are replaced, not appended. The first plan becomes
        // selected; a null or empty Lines leaves an empty list and the previous selection
        // untouched.
        clear();
        List<AllEquipmentAccessSaoeWare.SpecificItem> items = ware.Lines;
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            if (this.items.size()>0){
                setSelectedItem(this.items.get(0));
            }
        }
        notifyDataSetChanged();
    }
    public void setSelectedItem(AllEquipmentAccessSaoeWare.SpecificItem selectedItem) {
        this.selectedItem = selectedItem;
        // Notifies so the arrow moves at once; during setWare this causes one refresh besides the
        // one at its end.
        notifyDataSetChanged();
    }
}

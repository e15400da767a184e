/*
 * Feeds a ListView with searched devices. loadDevices refills the in-memory list from the device
 * DAO and notifies the view. getView inflates or recycles one row per device and fills in its
 * name, motion-state icon and coloured state text, a recharge tag for expired devices, and the
 * IMEI line. Positions map straight to list indexes, so getItem and getItemId only hold between
 * data changes.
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
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :搜索设备列表数据适配器
 */
public class DeviceSearchAdapter extends BaseAdapter {

    //设备列表数据
    private List<DeviceInfo> devices;
    private Context context;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater inflater;

    public DeviceSearchAdapter(Context context) {
        this.context = context;
        this.devices = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 清空数据
     */
    public void clear() {
        devices.clear();
    }

    /**
     * Unlike clear, this also tells the attached view to redraw, so an empty list shows at once.
     */
    public void reset() {
        clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int i) {
        return devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Rows are recycled: a new row stores its looked-up child views in a DeviceHolder tag and
        // a reused row reads them back, so findViewById runs once per row view.
        DeviceHolder holder = null;
        if (convertView == null) {
            holder = new DeviceHolder();
            convertView = inflater.inflate(R.layout.item_sear_device, null);
            holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_device_state);
            holder.nameLabel = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.stateLabel = (TextView) convertView.findViewById(R.id.tv_device_state);
            holder.imeiLabel = (TextView) convertView.findViewById(R.id.tv_imei);
            holder.rechargeTag = (TextView) convertView.findViewById(R.id.tv_recharge);
            holder.checkedTag = (TextView) convertView.findViewById(R.id.tv_checked);
            convertView.setTag(holder);
        } else {
            holder = (DeviceHolder) convertView.getTag();
        }
        DeviceInfo bean = devices.get(i);
        holder.nameLabel.setText(bean.getUser_name());

        // Motion state arrives as a numeric string and is truncated to an int, e.g. "2.0" becomes
        // 2; 0 means offline, and 1 or 2 mean online.
        int state = (int) Double.parseDouble(bean.getMotionState());
        if (state == 0) {//离线
            holder.stateIcon.setImageResource(R.mipmap.im_device_offline);
        } else if (state == 1 || state == 2) {//在线
            holder.stateIcon.setImageResource(R.mipmap.im_device_online);
        }
        holder.stateLabel.setText(bean.getMotionDescription());
        //离线
        if (state == 0) {
            holder.stateLabel.setTextColor(context.getResources().getColor(R.color.cl_device_list_group_abnormal_state));
        } else {
            holder.stateLabel.setTextColor(context.getResources().getColor(R.color.cl_device_list_group_normal_state));
        }
        // Visibility is set in both branches because a recycled row may still show the tag from an
        // earlier device.
        if (bean.isExpire()){
            holder.rechargeTag.setVisibility(View.VISIBLE);
        }else{
            holder.rechargeTag.setVisibility(View.GONE);
        }

        holder.imeiLabel.setText("IMEI:"+bean.getSim_id());

        return convertView;
    }

    class DeviceHolder {
        ImageView stateIcon;
        TextView nameLabel;
        TextView stateLabel;
        TextView imeiLabel;
        TextView rechargeTag;
        TextView checkedTag;
    }

    /**
     * 加载列表数据
     */
    public void loadDevices(List<DeviceInfo> devices) {
        // Clears first so repeated loads don't duplicate rows. The list is then filled from the
        // DAO query on a blank DeviceInfo condition, and the view is notified even when nothing
        // was found.
        this.clear();
        //查询设备
        DeviceInfo condition = new DeviceInfo();
        List list = DaoProvider.getInstance(context).getDevices().findAll(condition);
        if (list != null && list.size() > 0) {
            this.devices.addAll(list);
        }
        notifyDataSetChanged();
    }
}

/*
 * Shows devices under their groups in an expandable list, with a state icon, the IMEI, a check
 * mark for the selected device and, in debug mode, a recharge label for expired devices.
 * reloadDevices reads groups and devices through DaoProvider and builds fresh lists filtered by
 * status and sort mode. When the context is an Activity, it swaps those lists in on the UI thread
 * through NotifyTask. Each redraw goes through the overridden notifyDataSetChanged, which also
 * reports the group count to the registered listener. devicesByGroup is keyed by the group id
 * string.
 */
package com.calrolix.ffb.kabei.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.kabei.util.AppConfig;
import com.calrolix.ffb.lib_common_utils.LogUtils;
import com.calrolix.ffb.libcomentity.AllDevicesRaw;
import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.galdeno.db.dao.Dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 加载待选区域下的设备列表
 */
public class DeviceExpandableAdapter extends BaseExpandableListAdapter{

    private final LayoutInflater inflater;
    /**
     * IMEI of the device to mark as checked, where empty marks none; reloadDevices sets it from
     * the stored user device without a redraw, while setSelectedImei also redraws.
     */
    String selectedImei = "";
    List<AllDevicesRaw.Groups> groups;
    /**
     * reloadDevices replaces this with a whole new map rather than editing it, so a reader sees
     * either the old map or the new one.
     */
    HashMap<String, List<DeviceInfo>> devicesByGroup;
    private Context context;
    private OnCountChangeListener listener;// 更新设备数目
    public DeviceExpandableAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<>();
        devicesByGroup = new HashMap<>();
        inflater  = LayoutInflater.from(context);
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.listener = listener;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if the group has no entry; reloadDevices puts an entry for every group it loads.
        return devicesByGroup.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DeviceViewHolder viewHolder ;
        if (convertView == null){
            viewHolder = new DeviceViewHolder();
            convertView = inflater.inflate(R.layout.item_device_info,null);
            viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_device_state);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_device_name);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_device_state);
            viewHolder.imeiText = (TextView) convertView.findViewById(R.id.tv_imei);
            viewHolder.rechargeText = (TextView) convertView.findViewById(R.id.tv_recharge);
            viewHolder.checkedText = (TextView) convertView.findViewById(R.id.tv_checked);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeviceViewHolder) convertView.getTag();
        }
        try {
            String groupId = groups.get(groupPosition).getId()+"";
            DeviceInfo deviceInfo = devicesByGroup.get(groupId).get(childPosition);
            viewHolder.nameText.setText(deviceInfo.getUser_name());

            // The motion state text is parsed as a double and truncated, so "1.0" gives 1; 1 and 2
            // count as online, 0 as offline, and other values leave the recycled icon. A null or
            // non-numeric state throws into the catch, and the fields after it stay unbound.
            int state =  (int) Double.parseDouble(deviceInfo.getMotionState());
            if (state == 0) {// 不到线
                viewHolder.stateIcon.setImageResource(R.mipmap.im_device_offline);
            } else if (state == 1 || state == 2) { // 在线
                viewHolder.stateIcon.setImageResource(R.mipmap.im_device_online);
            }
            viewHolder.stateText.setText(deviceInfo.getMotionDescription());
            if (state == 0){// 不到线
                viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.cl_device_list_group_abnormal_state));
            }else {
                viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.cl_device_list_group_normal_state));
            }
            viewHolder.imeiText.setText("IMEI:" + deviceInfo.getSim_id());
            // Emptiness is checked first so that an empty selection marks no device.
            if (!TextUtils.isEmpty(selectedImei) && deviceInfo.getSim_id().equals(selectedImei)) {
                viewHolder.checkedText.setVisibility(View.VISIBLE);
            }else {
                viewHolder.checkedText.setVisibility(View.GONE);
            }
            // The recharge label appears only when debug mode is on and the device is expired.
            if (AppConfig.debugMode && deviceInfo.isExpire()) {
                viewHolder.rechargeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rechargeText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 before any data is loaded, when the map or the group list is empty, or when
        // the group is null.
        if (devicesByGroup == null || devicesByGroup.isEmpty())
            return 0;
        if (groups == null || groups.isEmpty())
            return 0;
        if (groups.get(groupPosition) == null)
            return 0;
        return devicesByGroup.get(groups.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DeviceGroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_devices_group, null);
            viewHolder = new DeviceGroupViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_group_name);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.img_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeviceGroupViewHolder) convertView.getTag();
        }
        try {
            AllDevicesRaw.Groups devicesGroup = groups.get(groupPosition);
            int deviceNum = 0;
            // A group missing from the map shows a count of 0, such as "Name(0)"; otherwise the
            // name is followed by the size of its list, such as "Home(3)".
            if (devicesByGroup.size()!=0&& devicesByGroup.get(devicesGroup.getId()+"")!=null){
                List<DeviceInfo> list = devicesByGroup.get(devicesGroup.getId()+"");
                deviceNum = list.size();
            }
            viewHolder.nameText.setText(devicesGroup.getName() + "(" + deviceNum + ")");
            if (isExpanded) { // 打开
                viewHolder.arrowImage.setImageResource(R.mipmap.im_device_list_arrow_down);
            } else {
                viewHolder.arrowImage.setImageResource(R.mipmap.im_device_list_arrow_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
    @Override
    public void notifyDataSetChanged() {
        // After the base refresh the listener receives the number of groups; this also runs for
        // setSelectedImei and for each NotifyTask.
        super.notifyDataSetChanged();
        if (listener != null)
            listener.onCountChanged(getGroupCount());
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    public void setSelectedImei(String imei){
        this.selectedImei = imei;
        notifyDataSetChanged();
    }
    /**
     * synchronized so that two reloads cannot interleave. It fills new lists, which replace the
     * shown ones on the UI thread, as it may run on another thread. status is one
     * of "all", "online", "offline" or "expired"; any other value selects devices that are not
     * expired.
     */
    public synchronized void reloadDevices(String status, String sortMode) {
        Dao groupsList=DaoProvider.getInstance(context).getGroups();
        List<AllDevicesRaw.Groups> groupses=(List<AllDevicesRaw.Groups>)groupsList.findAll(new AllDevicesRaw.Groups());
        // The list starts as a copy of the shown groups and is replaced only if findAll returns a
        // list, so a null result keeps the previous groups.
        List<AllDevicesRaw.Groups> groups = new ArrayList<>(this.groups);
        if (groupses!=null){
            groups.clear();
            groups.addAll(groupses);
        }
        Dao dao=DaoProvider.getInstance(context).getDevices();
        DeviceInfo deviceInfo=new DeviceInfo();
        List<DeviceInfo> deviceInfoList;
        //查找到0分组下面所有的设备
        int sizes = groups.size();
        String userIdArray = "";
        String deviceImies;
        // Builds a quoted, comma-separated list of every group id except "0"; ids "0", "5" and "7"
        // give "'5','7',", and the trailing comma is cut below to "'5','7'".
        for (int i = 0; i < sizes; i++){
            if (!groups.get(i).getId().equals("0")) {
                userIdArray += "'" + groups.get(i).getId() + "',";
            }
        }
        // With no groups besides "0" the list stays empty and is passed unchanged.
        if (!TextUtils.isEmpty(userIdArray)) {
            deviceImies = userIdArray.substring(0, userIdArray.length() - 1);
        } else {
            deviceImies = userIdArray;
        }
        // Every group gets an entry, which getChildrenCount depends on.
        HashMap<String, List<DeviceInfo>> devicesByGroup = new HashMap<>();
        for (AllDevicesRaw.Groups deGroup:groups) {
            deviceInfoList = new ArrayList<>();
            //全部
            if (status.equals("all")) {
                // Group "0" is queried with queryNotIn and the id list above under group_id, while
                // every other group is queried by its own id.
                if (deGroup.getId().equals("0")){ //没有分组的设备列表
                    deviceInfoList = dao.queryNotIn(deviceInfo, new String[]{"group_id"}, new String[]{deviceImies}, null, sortMode, null);
                }else {
                    deviceInfoList = dao.queryWhere(deviceInfo, new String[]{"group_id"}, new String[]{deGroup.getId()}, null, sortMode, null);
                }
                devicesByGroup.put(deGroup.getId(), deviceInfoList);
            } else if (status.equals("online")) { // 在线
                if (deGroup.getId().equals("0")){
                    // Value entries line up with the column names by index and are pre-quoted;
                    // "'1','2'" puts two values into the single motionState entry.
                    deviceInfoList = dao.queryNotIn(deviceInfo, new String[]{"motionState","isEnable", "isExpire", "group_id"}, new String[]{"'" + 0 + "'", "'false'", "'true'", deviceImies}, null, sortMode, null);
                }else {
                    deviceInfoList = dao.queryIn(deviceInfo, new String[]{"motionState", "isEnable", "isExpire", "group_id"}, new String[]{"'" + 1 + "'" + "," + "'" + 2 + "'", "'true'", "'false'", "'" + deGroup.getId() + "'"}, null, sortMode, null);
                }
                devicesByGroup.put(deGroup.getId(), deviceInfoList);
            } else if (status.equals("offline")){ // 离线
                if (deGroup.getId().equals("0")){
                    deviceInfoList =  dao.queryNotIn(deviceInfo, new String[]{"motionState","isEnable", "isExpire", "group_id"}, new String[]{"'" + 1 + "'" + "," + "'"+2+"'", "'false'", "'true'", deviceImies}, null, sortMode, null);
                }else {
                    deviceInfoList = dao.queryIn(deviceInfo, new String[]{"motionState","isEnable", "isExpire", "group_id"}, new String[]{"'" + 0 + "'", "'true'", "'false'", "'" + deGroup.getId() + "'"}, null, sortMode, null);
                }
                devicesByGroup.put(deGroup.getId(), deviceInfoList);
            }else if(status.equals("expired")){  // 超期
                if (deGroup.getId().equals("0")){
                    deviceInfoList =  dao.queryNotIn(deviceInfo, new String[]{"isExpire", "group_id"}, new String[]{"'" + "false" + "'", deviceImies},null, sortMode, null);
                }else {
                    deviceInfoList = dao.queryIn(deviceInfo, new String[]{ "isExpire", "group_id"}, new String[]{"'" + "true" + "'",  "'" + deGroup.getId() + "'"}, null, sortMode, null);
                }
                devicesByGroup.put(deGroup.getId(), deviceInfoList);
            }else {// 未超期
                if (deGroup.getId().equals("0")){
                    deviceInfoList =  dao.queryNotIn(deviceInfo, new String[]{"isEnable", "isExpire", "group_id"},  new String[]{"'" + "true" + "'", "'" + "true" + "'", deviceImies}, null, sortMode, null);
                }else {
                    deviceInfoList = dao.queryIn(deviceInfo, new String[]{"isEnable", "isExpire", "group_id"}, new String[]{"'" + "false" + "'", "'" + "false" + "'",   "'" + deGroup.getId() + "'"}, null, sortMode, null);
                }
                devicesByGroup.put(deGroup.getId(), deviceInfoList);
            }
        }
        LogUtils.log("this.groupses",Arrays.toString(groups.toArray()));
        // With an Activity context the new lists go to NotifyTask, so assignment and redraw happen
        // on the main thread; otherwise the fields are replaced directly and no redraw is issued.
        if (context instanceof Activity){
            ((Activity)context).runOnUiThread(new NotifyTask(this, groups, devicesByGroup));
        } else {
            this.groups = groups;
            this.devicesByGroup = devicesByGroup;
        }
        //查找选中的设备
        DeviceInfo selectedDevice = DaoProvider.getInstance(context).getUserDevices().findOne(new DeviceInfo());
        // If no user device is stored, the previous selection stays.
        if (selectedDevice != null)
            selectedImei = selectedDevice.getSim_id();
    }
    /**
     * 设备列表-组ViewHolder
     */
    class DeviceGroupViewHolder{
        TextView nameText;
        ImageView arrowImage;
    }

    /**
     * 设备列表-设备 ViewHolder
     */
    class DeviceViewHolder{
        TextView checkedText;
        ImageView stateIcon;
        TextView nameText;
        TextView stateText;
        TextView imeiText;
        TextView rechargeText;
    }

    /**
     * 当设备列表改变时通知接口
     */
    public interface OnCountChangeListener {

        /**
         * Receives getGroupCount() after each redraw.
         */
        void onCountChanged(int count);
    }
}

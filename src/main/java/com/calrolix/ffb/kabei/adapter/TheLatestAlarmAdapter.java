/*
 * Lists the latest alarm messages, each row with a call icon, device or owner name, time and an
 * address looked up from the alarm's coordinates. getView tags the address view with a "lat_lon"
 * key, then shows a cached address for that key or starts a PoiRequest. The request's
 * AddressLoadCallback fills the view only if the tag still matches and stores the result through
 * cacheAddress. setData replaces the messages and redraws.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpclient.api.PoiRequest;
import com.calrolix.ffb.libhttpserverapi.entity.AllTheLatestAlarmMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TheLatestAlarmAdapter extends BaseAdapter {
    final Context context;

    private List<AllTheLatestAlarmMsg.TheLatestAlarmMsg> alarmMsgs;
    private LayoutInflater inflater;
    private String emptyText = "";
    private LruCache<String, String> addressCache;
    public TheLatestAlarmAdapter(Context context) {
        this.context = context;
        alarmMsgs = new ArrayList<AllTheLatestAlarmMsg.TheLatestAlarmMsg>();
        inflater = LayoutInflater.from(context);
        initCache();
    }

    private void initCache() {
        // PoiTextCache gets a maximum size of 5 * 1024 * 1024 = 5242880, measured however that
        // class sizes its entries; as an LruCache it drops least recently used addresses first.
        addressCache = new PoiTextCache(this, 5 * 1024 * 1024);
    }
    @Override
    public int getCount() {
        return alarmMsgs.size();
    }

    @Override
    public Object getItem(int position) {
        return alarmMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlarmViewHolder holder = null;

        if (convertView == null) {
            holder = new AlarmViewHolder();
            convertView = inflater.inflate(R.layout.item_the_latest_alarm_msg, null);
            holder.iconCall = (ImageView) convertView.findViewById(R.id.iv_call_phone);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.addrText = (TextView) convertView.findViewById(R.id.tv_addr);
            convertView.setTag(holder);
        } else {
            holder = (AlarmViewHolder) convertView.getTag();
        }

        AllTheLatestAlarmMsg.TheLatestAlarmMsg msg = alarmMsgs.get(position);

        // A fresh dial listener on every bind keeps the call icon tied to this row's message after
        // recycling.
        holder.iconCall.setOnClickListener(new TheLatestAlarmDialListener(this,msg));
        // A phone number that is null, empty or a single space counts as missing and shows the
        // no-phone icon.
        if (!TextUtils.isEmpty(msg.getLinkTel()) &&
                !msg.getLinkTel().equals(" ")) {
            holder.iconCall.setImageResource(R.mipmap.im_has_phone);
        } else {
            holder.iconCall.setImageResource(R.mipmap.im_no_phone);
        }
        // Falls back to the device's macid when the message has no full name.
        if (TextUtils.isEmpty(msg.getFullName())) {
            holder.nameText.setText(msg.getMacid());
        } else {
            holder.nameText.setText(msg.getFullName());
        }
        holder.timeText.setText(msg.getPtime());
        // This tag is the key AddressLoadCallback compares against. For example, lat 22.54 and lon
        // 113.95 give "22.54_113.95", and a row rebound to other coordinates gets a new tag before
        // an old reply can land.
        holder.addrText.setTag(msg.getLat()+"_"+msg.getLon());
        String cache = getCachedAddress(msg.getLat()+"_"+msg.getLon());
        // With no cached address the text is cleared until the reply arrives, and each bind of an
        // uncached row sends another request.
        if(cache!=null)
            holder.addrText.setText(cache);
        else {
            holder.addrText.setText("");
            PoiRequest.queryPoi(context,false,msg.getLat(),msg.getLon(),MapConfig.mapType,new AddressLoadCallback(this,holder,msg));
        }
        return convertView;
    }


    class AlarmViewHolder {
        ImageView iconCall;
        TextView nameText;
        TextView timeText;
        TextView addrText;
    }

    /**
     * Returns null on a miss, which getView takes as the cue to query the address.
     */
    public String getCachedAddress(String k){
        return addressCache.get(k);
    }

    public void cacheAddress(String k, String v){
        addressCache.put(k,v);
    }

    public void clear() {
        alarmMsgs.clear();
    }

    /**
     * Elements must be TheLatestAlarmMsg; the cast is unchecked, so a wrong element type surfaces
     * only when a row reads it.
     */
    public void setData(List<?> alarmMsgs) {
        clear();
        this.alarmMsgs.addAll((Collection<? extends AllTheLatestAlarmMsg.TheLatestAlarmMsg>) alarmMsgs);
        notifyDataSetChanged();
    }

}

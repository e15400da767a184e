/*
 * Backs a list of offline records: each row shows a dial icon, the full name or else the macid, a
 * duration formatted from getLatoffline, and an address. Addresses come from an LRU cache keyed by
 * "lat_lng". On a miss, getView blanks the row and starts PoiRequest.queryPoi, whose
 * AddressLookupCallback later caches the text and fills the row if it still shows that coordinate.
 * The list starts empty and setItems replaces it wholesale.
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
import com.calrolix.ffb.libhttpserverapi.entity.AllOfflineStatisticsMsg;
import com.calrolix.timepicker.common.DateFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OfflineStatisticsAdapter extends BaseAdapter {

    private LruCache<String, String> addressCache;
    final Context context;
    private List<AllOfflineStatisticsMsg.OfflineStatisticsMsg> items;
    private LayoutInflater inflater;
    private String placeholder = "";


    public OfflineStatisticsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<AllOfflineStatisticsMsg.OfflineStatisticsMsg>();
        this.inflater = LayoutInflater.from(context);
        initCache();
    }

    private void initCache() {
        // 5 * 1024 * 1024 = 5,242,880, counted in characters of address text because TextCache
        // sizes entries by length.
        addressCache = new TextCache(this, 1024 * 1024 * 5);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        // The position is the id, so ids change whenever setItems puts different data at that
        // position.
        return i;
    }

    class ViewHolder {
        TextView addr;
        ImageView callPhone;
        TextView time;
        TextView userName;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        View vi = view;
        if (vi == null) {
            holder = new ViewHolder();
            vi = this.inflater.inflate(R.layout.item_the_latest_alarm_msg, null);
            holder.callPhone = (ImageView) vi.findViewById(R.id.iv_call_phone);
            holder.userName = (TextView) vi.findViewById(R.id.tv_user_name);
            holder.time = (TextView) vi.findViewById(R.id.tv_time);
            holder.addr = (TextView) vi.findViewById(R.id.tv_addr);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AllOfflineStatisticsMsg.OfflineStatisticsMsg message = this.items.get(i);
        // A new listener is bound each time, so a recycled row's icon dials this record, not the
        // one it showed before.
        holder.callPhone.setOnClickListener(new DialClickListener(this, message));
        if (TextUtils.isEmpty(message.getLinkTel()) || message.getLinkTel().equals(" ")) {
            holder.callPhone.setImageResource(R.mipmap.im_no_phone);
        } else {
            holder.callPhone.setImageResource(R.mipmap.im_has_phone);
        }
        if (TextUtils.isEmpty(message.getFullName())) {
            holder.userName.setText(message.getMacid());
        } else {
            holder.userName.setText(message.getFullName());
        }
        // The offline value is parsed as a double and scaled by 1000, e.g. "90.5" gives 90500;
        // non-numeric text throws NumberFormatException.
        holder.time.setText(DateFormatter.getInstance().formatDuration(this.context, (long) (Double.parseDouble(message.getLatoffline()) * 1000.0d)));
        // Set before the lookup so AddressLookupCallback can tell whether this view was rebound to
        // another coordinate in the meantime.
        holder.addr.setTag(message.getLat() + "_" + message.getLng());
        String addr = getAddress(message.getLat() + "_" + message.getLng());
        if (addr != null) {
            holder.addr.setText(addr);
        } else {
            // Blanked so a recycled row never shows the previous record's address while the lookup
            // runs.
            holder.addr.setText("");
            PoiRequest.queryPoi(this.context, false, message.getLat(), message.getLng(), MapConfig.defaultMapType, new AddressLookupCallback(this, holder, message));
        }
        return vi;
    }


    public String getAddress(String key) {
        return addressCache.get(key);
    }

    public void putAddress(String key, String address) {
        addressCache.put(key, address);
    }

    public void clear() {
        // Does not notify the view; setItems calls notifyDataSetChanged after refilling.
        this.items.clear();
    }

    public void setItems(List<?> items) {
        clear();
        this.items.addAll((Collection<? extends AllOfflineStatisticsMsg.OfflineStatisticsMsg>) items);
        notifyDataSetChanged();
    }
}

/*
 * Adapter for stay-duration messages. Each row shows a phone icon, the holder's name or device id,
 * the stop duration, and an address resolved from the row's coordinates. Addresses are cached
 * under a "lat_lng" key; on a miss, getView asks PoiRequest for the address and AddressCallback
 * fills the row later, using the view tag to reject replies for recycled rows. TelDialListener
 * opens the dialer for the row's phone number.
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
import com.calrolix.ffb.libhttpserverapi.entity.AllStayForATimeMsg;
import com.calrolix.timepicker.common.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class StayForATimeAdapter extends BaseAdapter {
	final Context context;
	private List<AllStayForATimeMsg.StayForATimeMsg> msgs;
	private LayoutInflater inflater;
	/**
	 * Shared with AddressCallback through getAddress and putAddress; it lives as long as the
	 * adapter, so it survives replaceMsgs.
	 */
	private LruCache<String, String> addressCache;    // 地址缓存
	private String placeholder = "";

	public StayForATimeAdapter(Context context) {
		this.context = context;
		msgs = new ArrayList<>();
		inflater = LayoutInflater.from(context);
		createCache();
	}

	private void createCache() {
		// The cap of 5 * 1024 * 1024 = 5,242,880 characters in total, because AddressCache
		// measures entries by length.
		addressCache = new AddressCache(this, 5 * 1024 * 1024);    // 缓存上限，按字符数计
	}

	@Override
	public int getCount() {
		return msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return msgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LatestAlarmHolder holder;
		if (view == null) {
			holder = new LatestAlarmHolder();
			view = inflater.inflate(R.layout.item_the_latest_alarm_msg, null);
			holder.icon = (ImageView) view.findViewById(R.id.iv_call_phone);
			holder.name = (TextView) view.findViewById(R.id.tv_user_name);
			holder.time = (TextView) view.findViewById(R.id.tv_time);
			holder.addr = (TextView) view.findViewById(R.id.tv_addr);
			view.setTag(holder);
		} else {
			holder = (LatestAlarmHolder) view.getTag();
		}
		AllStayForATimeMsg.StayForATimeMsg newestMsg = msgs.get(position);

		// 拨打电话
		holder.icon.setOnClickListener(new TelDialListener(this, newestMsg));
		if (!TextUtils.isEmpty(newestMsg.getLinkTel()) &&
				!newestMsg.getLinkTel().equals(" ")) {    // 空格视为没有号码
			holder.icon.setImageResource(R.mipmap.im_has_phone);
		}else {
			holder.icon.setImageResource(R.mipmap.im_no_phone);
		}

		if (TextUtils.isEmpty(newestMsg.getFullName())) {
			holder.name.setText(newestMsg.getMacid());
		} else {
			holder.name.setText(newestMsg.getFullName());
		}

		// latstoptime is read as seconds and turned into milliseconds, e.g. "90.5" becomes 90500;
		// non-numeric text throws NumberFormatException and null throws NullPointerException.
		holder.time.setText(DateFormatter.getInstance().formatDuration(context, (long) (Double.parseDouble(newestMsg.getLatstoptime()) * 1000)));
		// The tag must be set before the lookup so AddressCallback can compare it with the
		// coordinates of its reply.
		holder.addr.setTag(newestMsg.getLat() + "_" + newestMsg.getLng());

		String address = getAddress(newestMsg.getLat() + "_" + newestMsg.getLng());
		// On a cache miss the text is cleared until the callback writes the new address.
		if (address != null) {    // 缓存中有则使用缓存
			holder.addr.setText(address);    // 使用缓存
		} else {    // 没有则去服务器查并保存
			holder.addr.setText("");
			// Each miss starts a request, so a row bound again before the first reply arrives
			// sends another request for the same key.
			PoiRequest.queryPoi(context, false, newestMsg.getLat(), newestMsg.getLng(), MapConfig.mapType, new AddressCallback(this, holder, newestMsg));
		}
		return view;
	}

	public String getAddress(String key) {
		return addressCache.get(key);
	}

	/**
	 * A repeated key replaces the old address, and entries may be evicted once the character cap
	 * is passed.
	 */
	public void putAddress(String key, String address) {
		addressCache.put(key, address);    // 此处的put()会增加缓存大小并调用sizeOf()
	}

	/**
	 * Does not notify; replaceMsgs calls notifyDataSetChanged after refilling.
	 */
	public void clearMsgs() {
		msgs.clear();
	}

	/**
	 * The cast is unchecked, so the list must hold only StayForATimeMsg objects, or getView fails
	 * with ClassCastException when it reads an item.
	 */
	public void replaceMsgs(List<?> list) {
		clearMsgs();
		msgs.addAll((List<AllStayForATimeMsg.StayForATimeMsg>) list);
		notifyDataSetChanged();
	}

	class LatestAlarmHolder {
		ImageView icon;
		TextView name;
		TextView time;
		TextView addr;
	}
}

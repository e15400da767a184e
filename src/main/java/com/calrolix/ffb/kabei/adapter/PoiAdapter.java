/*
 * List adapter for map search results. It shows each PoiInfo's name, address and distance from a
 * fixed origin, formatted as metres up to 1000 and as kilometres above that. The navigation button
 * of each row is tagged with its PoiInfo. A shared click listener class reads that tag and
 * forwards the POI to the callback registered with setPoiClickListener.
 */
package com.calrolix.ffb.kabei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbasemap.config.MapConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class PoiAdapter extends BaseAdapter {
	/**
	 * Package-private so PoiClickListener can read it at click time; while it is null, clicks are
	 * ignored.
	 */
	OnPoiClickListener listener;
	private LayoutInflater inflater;
	private List<PoiInfo> pois;
	/**
	 * Origin coordinates are fixed at construction, so every distance is measured from the same
	 * point.
	 */
	private double originLat;
	private double originLng;

	public PoiAdapter(Context context, List<PoiInfo> pois, double originLat, double originLng) {
		this.inflater = LayoutInflater.from(context);
		this.pois = pois;
		this.originLat = originLat;
		this.originLng = originLng;
	}

	@Override
	public int getCount() {
		return pois.size();
	}

	@Override
	public Object getItem(int i) {
		return pois.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		PoiHolder holder;
		if (view == null) {
			holder = new PoiHolder();
			view = inflater.inflate(R.layout.item_station, null);
			holder.serialNo = (TextView) view.findViewById(R.id.tv_serial_number);
			holder.name = (TextView) view.findViewById(R.id.tv_name);
			holder.address = (TextView) view.findViewById(R.id.tv_address);
			holder.distance = (TextView) view.findViewById(R.id.tv_km);
			holder.navButton = view.findViewById(R.id.ll_navi);
			view.setTag(holder);
		} else {
			holder = (PoiHolder) view.getTag();
		}

		PoiInfo poi = pois.get(i);
		// The serial number column is always blanked, which also clears text left over from a
		// recycled row.
		holder.serialNo.setText("");
		holder.name.setText(poi.name);
		holder.address.setText(poi.address);
		LatLng latLng = poi.location;

		// The click handler gets its POI only from this tag, so this must run on every bind or a
		// recycled row would navigate to the old POI.
		holder.navButton.setTag(poi);

		MapConfig basemap = MapConfig.getInstance();
		double meter = basemap.getDistance(originLng, originLat, latLng.latitude, latLng.longitude);
		String distance;
		// Example: 1234.567 m becomes 1.234567, rounds half-up to 1.23 and shows "1.23km"; 850.6 m
		// shows "851m"; exactly 1000 stays in metres as "1000m".
		if (meter > 1000) {
			DecimalFormat df = new DecimalFormat("######0.00");
			BigDecimal bigDecimal = new BigDecimal(meter / 1000);
			bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
			double km = bigDecimal.doubleValue();
			distance = df.format(km) + "km";
		} else {
			DecimalFormat df = new DecimalFormat("##0");
			distance = df.format(meter) + "m";
		}
		holder.distance.setText("距离" + distance);

		// A new listener is attached on each bind; it holds no row data, so it is the tag set
		// above that selects the POI.
		holder.navButton.setOnClickListener(new PoiClickListener(this));
		return view;
	}

	/**
	 * Can be set or replaced after rows are shown, because the listener field is read at click
	 * time rather than at bind time.
	 */
	public void setPoiClickListener(OnPoiClickListener l) {
		listener = l;
	}

	class PoiHolder {
		TextView serialNo;
		TextView name;
		TextView address;
		TextView distance;
		View navButton;
	}

	public interface OnPoiClickListener {
		void onPoiClick(PoiInfo poi);
	}
}

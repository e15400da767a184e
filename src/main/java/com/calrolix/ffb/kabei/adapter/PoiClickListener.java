/*
 * Click handler for a POI row's navigation button. It reads the PoiInfo stored in the button's tag
 * and passes it to the adapter's listener, if one is set.
 */
package com.calrolix.ffb.kabei.adapter;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;

class PoiClickListener implements View.OnClickListener {
	final PoiAdapter adapter;

	PoiClickListener(PoiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		PoiInfo poiInfo = (PoiInfo) v.getTag();
		if (adapter.listener != null) {
			adapter.listener.onPoiClick(poiInfo);
		}
	}
}

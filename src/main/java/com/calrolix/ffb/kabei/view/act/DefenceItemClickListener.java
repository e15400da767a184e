/*
 * Opens the add-defence screen for the tapped row of the defence list, handing the looked-up
 * Defence entry to the app navigator.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.kabei.util.AppNavigator;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;

class DefenceItemClickListener implements AdapterView.OnItemClickListener {
	final DefenceAct defenceAct;
	DefenceItemClickListener(DefenceAct act){
		defenceAct=act;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Position 0 is never opened.
		if(i == 0) return;
		// The item is fetched by the row id l cast to int, not by the position i.
		AllDefence.Defence item = (AllDefence.Defence) defenceAct.defenceAdapter.getItem((int) l);
		AppNavigator.getInstance().openAddDefence(defenceAct.getActivity(),item);
	}
}

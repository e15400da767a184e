/*
 * Checkbox listener for the index map. The road condition box turns the traffic layer on or off to
 * match its checked state, and the satellite box sets map mode 2 when checked and mode 1 when
 * unchecked; any other id is ignored.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.widget.CompoundButton;

import com.calrolix.ffb.kabei.R;

class RoadSatelliteToggleListener implements CompoundButton.OnCheckedChangeListener {

    final IndexFrag frag;

    RoadSatelliteToggleListener(IndexFrag indexFrag) {
        this.frag = indexFrag;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.cb_road_condition) {
            if (b) {
                frag.mapHelper.getController().setTrafficEnabled(b);
            } else {
                frag.mapHelper.getController().setTrafficEnabled(b);
            }

        } else if (id == R.id.cb_satellite) {
            if (b) {
                frag.mapHelper.getController().setMode(2);
            } else {
                frag.mapHelper.getController().setMode(1);
            }
        }
    }
}

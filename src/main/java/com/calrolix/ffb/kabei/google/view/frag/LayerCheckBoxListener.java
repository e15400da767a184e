/*
 * Checkbox listener that forwards the road-condition and satellite toggles to the fragment's
 * sendToggleState, with the matching layer names and the new checked state.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import android.widget.CompoundButton;

import com.calrolix.ffb.kabei.R;

class LayerCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
    final GoogleJsIndexFrag fragment;

    LayerCheckBoxListener(GoogleJsIndexFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checkboxes with any other id are ignored.
        int i = buttonView.getId();
        if (i == R.id.cb_road_condition) {
            fragment.sendToggleState("Traffic", "traffic", isChecked);
        } else if (i == R.id.cb_satellite) {
            fragment.sendToggleState("Satellite", "satellite", isChecked);
        }
    }

}

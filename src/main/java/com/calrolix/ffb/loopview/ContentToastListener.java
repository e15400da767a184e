/*
 * Receives the cascade picker's selection and shows the chosen province's name in a long toast on
 * MainActivity. The city and district values are ignored.
 */
package com.calrolix.ffb.loopview;

import android.widget.Toast;

import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;
import com.calrolix.ffb.loopview.loopview.BaseContent;

class ContentToastListener implements CascadePickerHelper.OnCascadeSelectListener {
    final MainActivity activity;

    ContentToastListener(MainActivity subactivity) {
        activity = subactivity;
    }

    @Override
    public void onCascadeSelected(BaseContent province, BaseContent city, BaseContent district) {
        // Concatenating with "" turns the name into a String, so a null name shows as "null".
        Toast.makeText(activity, province.name + "", Toast.LENGTH_LONG).show();
    }
}

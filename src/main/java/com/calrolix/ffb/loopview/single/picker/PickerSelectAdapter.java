/*
 * Converts the three submitted indices into items from OptionsPickerHelper's static lists and
 * hands them to the caller's OnOptionsSelectListener.
 */
package com.calrolix.ffb.loopview.single.picker;

import com.calrolix.ffb.loopview.alone.view.pickerview.OnOptionChangedListener;
import com.calrolix.ffb.loopview.loopview.BaseContent;

final class PickerSelectAdapter implements OnOptionChangedListener {
    final OptionsPickerHelper.OnOptionsSelectListener callback;

    PickerSelectAdapter(OptionsPickerHelper.OnOptionsSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public void onOptionChanged(int i, int i2, int i3) {
        if (callback != null) {
            BaseContent one = null;
            BaseContent two = null;
            BaseContent three = null;
            // Each index reads its own list on its own, and a null or empty list gives null. For
            // example, indices (2, 0, 0) with five first items and no others yield
            // (firstItems.get(2), null, null).
            if (OptionsPickerHelper.firstItems != null && OptionsPickerHelper.firstItems.size() > 0) {
                one = (BaseContent) OptionsPickerHelper.firstItems.get(i);
            }
            if (OptionsPickerHelper.secondItems != null && OptionsPickerHelper.secondItems.size() > 0) {
                two = (BaseContent) OptionsPickerHelper.secondItems.get(i2);
            }
            if (OptionsPickerHelper.thirdItems != null && OptionsPickerHelper.thirdItems.size() > 0) {
                three = (BaseContent) OptionsPickerHelper.thirdItems.get(i3);
            }

            callback.onOptionsSelected(one, two, three);
        }
    }
}

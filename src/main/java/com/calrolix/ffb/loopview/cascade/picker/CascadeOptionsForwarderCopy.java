package com.calrolix.ffb.loopview.cascade.picker;

import com.calrolix.ffb.loopview.cascade.view.pickerview.OnCascadeOptionChangedListener;
import com.calrolix.ffb.loopview.loopview.BaseContent;

/**
 * Looks the items up the same way as CascadeOptionsForwarder: level two by [i][j] and level three
 * by [i][j][k].
 */
final class CascadeOptionsForwarderCopy implements OnCascadeOptionChangedListener {
    final CascadePickerHelper.OnCascadeSelectListener callback;

    CascadeOptionsForwarderCopy(CascadePickerHelper.OnCascadeSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public void onOptionChanged(int i, int j, int k) {
        if (callback != null) {
            BaseContent one = null;
            BaseContent two = null;
            BaseContent three = null;
            // An empty or absent level gives null. Each index has to be valid inside the sublist
            // picked by the indexes before it.
            if (CascadePickerHelper.firstLevelItems != null && CascadePickerHelper.firstLevelItems.size() > 0)
                one = (BaseContent) CascadePickerHelper.firstLevelItems.get(i);
            if (CascadePickerHelper.secondLevelItems != null && CascadePickerHelper.secondLevelItems.size() > 0)
                two = (BaseContent) CascadePickerHelper.secondLevelItems.get(i).get(j);
            if (CascadePickerHelper.thirdLevelItems != null && CascadePickerHelper.thirdLevelItems.size() > 0)
                three = (BaseContent) CascadePickerHelper.thirdLevelItems.get(i).get(j).get(k);

            callback.onCascadeSelected(one, two, three);
        }
    }
}

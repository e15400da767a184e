/*
 * Turns the cascade picker's three indices into item objects read from CascadePickerHelper's
 * static level lists, and passes them to the caller's OnCascadeSelectListener.
 */
package com.calrolix.ffb.loopview.cascade.picker;

import com.calrolix.ffb.loopview.cascade.view.pickerview.OnCascadeOptionChangedListener;
import com.calrolix.ffb.loopview.loopview.BaseContent;

/**
 * 转发器
 */
final class CascadeOptionsForwarder implements OnCascadeOptionChangedListener {
    final CascadePickerHelper.OnCascadeSelectListener callback;

    CascadeOptionsForwarder(CascadePickerHelper.OnCascadeSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public void onOptionChanged(int i, int j, int k) {
        if (callback != null) {
            BaseContent one = null;
            BaseContent two = null;
            BaseContent three = null;
            // A missing or empty level yields null for that slot. The levels nest: the second is
            // indexed by the first index, and the third by the first two. For example, i=1 and j=2
            // read secondLevelItems.get(1).get(2).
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

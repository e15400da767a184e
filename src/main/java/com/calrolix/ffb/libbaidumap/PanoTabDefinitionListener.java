/*
 * Applies the definition chosen in a cascade picker to the owning PanoDemoMainAct and records its
 * position in the activity's definitions list.
 */
package com.calrolix.ffb.libbaidumap;

import com.calrolix.ffb.libbasemap.entity.Definition;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;

class PanoTabDefinitionListener implements CascadePickerHelper.OnCascadeSelectListener {
    final PanoDemoMainAct activity;

    PanoTabDefinitionListener(PanoDemoMainAct act) {
        this.activity = act;
    }

    @Override
    public void onCascadeSelected(BaseContent first, BaseContent second, BaseContent third) {
        // Only the first level is used. indexOf yields -1 when the item is not in the list, and
        // the cast needs the item to be a Definition.
        this.activity.selectedIndex = this.activity.definitions.indexOf(first);
        this.activity.setDefinition((Definition) first);
    }
}

/*
 * Handles a choice in the cascade picker. Only the first column is used: it is cast to
 * FuelConsumptionTime, stored on the activity as the selected time, and its id is passed to
 * loadMileageFuel. The second and third columns are ignored.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.kabei.entity.FuelConsumptionTime;
import com.calrolix.ffb.loopview.cascade.picker.CascadePickerHelper;
import com.calrolix.ffb.loopview.loopview.BaseContent;

class FuelSavingPickerListener implements CascadePickerHelper.OnCascadeSelectListener {

    private final FuelSavingAct activity;

    FuelSavingPickerListener(FuelSavingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCascadeSelected(BaseContent content1, BaseContent content2, BaseContent content3) {

        activity.selectedTime = (FuelConsumptionTime) content1;
        activity.fuelPresenter.loadMileageFuel(activity.selectedTime.id);
    }
}

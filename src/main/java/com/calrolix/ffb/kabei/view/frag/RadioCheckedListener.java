/*
 * A change in either the sorting group or the state group reloads the adapter's devices with the
 * current filter state and sort order. Other groups are ignored.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.widget.RadioGroup;

/**
 * 过滤和排序的单选按钮切换监听.
 */
class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final DevicesListFrag frag;

  RadioCheckedListener(DevicesListFrag frag) {
    this.frag=frag;
  }

  @Override
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
    if (paramRadioGroup == frag.sortingGroup) {
      frag.deviceAdapter.reloadDevices(frag.getFilterState(), frag.getSortOrder());
    } else if(paramRadioGroup==frag.stateGroup){
      frag.deviceAdapter.reloadDevices(frag.getFilterState(), frag.getSortOrder());
    }
  }
}

/*
 * When the adapter reports a new group count, this expands groups 0 through count minus 1 so each
 * group shows its children.
 */
package com.calrolix.ffb.kabei.view.frag;

import com.calrolix.ffb.kabei.adapter.DeviceExpandableAdapter;

class GroupExpandCallback implements DeviceExpandableAdapter.OnCountChangeListener {
  final DevicesListFrag frag;

  GroupExpandCallback(DevicesListFrag frag) {
    this.frag=frag;
  }

  @Override
  public void onCountChanged(int paramInt) {
    for (int i = 0; i < paramInt; i++) {
      frag.deviceListView.expandGroup(i);
    }
  }
}

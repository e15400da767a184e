/*
 * Orders settings by ascending sequence number, returning 1, 0 or -1; for 2 against 4 it returns
 * -1, so 2 comes first.
 */
package com.calrolix.ffb.kabei.adapter;

import com.calrolix.ffb.kabei.entity.Setting;

import java.util.Comparator;

class SettingComparator implements Comparator<Setting> {

	final SettingAdapter2 adapter;

	SettingComparator(SettingAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Setting setting1, Setting setting2) {
		if (setting1.getSequenceNum() > setting2.getSequenceNum())
			return 1;
		else if (setting1.getSequenceNum() == setting2.getSequenceNum())
			return 0;
		else
			return -1;
	}
}

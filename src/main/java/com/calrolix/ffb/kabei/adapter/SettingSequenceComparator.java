/*
 * Orders Setting items by ascending sequence number, e.g. 2 against 5 returns -1. Equal numbers
 * return 0, so in a stable sort ties keep their existing order.
 */
package com.calrolix.ffb.kabei.adapter;

import com.calrolix.ffb.kabei.entity.Setting;

import java.util.Comparator;

/**
 * Description :设置列表项根据排序规则进行比较
 */
class SettingSequenceComparator implements Comparator<Setting> {
    final SettingAdapter owner;

    SettingSequenceComparator(SettingAdapter settingAdapter) {
        owner = settingAdapter;
    }

    @Override
    public int compare(Setting lhs, Setting rhs) {
        if (lhs.getSequenceNum() > rhs.getSequenceNum()) {
            return 1;
        } else if (lhs.getSequenceNum() == rhs.getSequenceNum()) {
            return 0;
        } else {
            return -1;
        }
    }
}

/*
 * Orders menu entries by ascending sequence number for Collections.sort. Equal numbers compare as
 * 0, so those entries keep their query order because that sort is stable.
 */
package com.calrolix.ffb.kabei.adapter;

import com.calrolix.ffb.kabei.entity.MainMenu;

import java.util.Comparator;

class SequenceComparator implements Comparator<MainMenu> {

    final MainMenuAdapter adapter;

    SequenceComparator(MainMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(MainMenu r1, MainMenu r2) {
        if (r1.getSequenceNum() > r2.getSequenceNum())
            return 1;
        else if (r1.getSequenceNum() == r2.getSequenceNum())
            return 0;
        else
            return -1;
    }
}

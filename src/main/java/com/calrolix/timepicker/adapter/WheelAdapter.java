/*
 * Supplies a wheel's items: their count, the highest index and the text at an index.
 */
package com.calrolix.timepicker.adapter;

public interface WheelAdapter {
   
    int getItemsCount();

    int getMaxIndex();

    String getItem(int index);
}

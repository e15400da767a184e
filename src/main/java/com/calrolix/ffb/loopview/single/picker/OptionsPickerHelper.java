/*
 * Builds non-cascading picker popups. Up to three independent lists are copied into static fields
 * and bound to the popup's CharacterPickerView, the first wheel is moved to selectOptions, and a
 * PickerSelectAdapter is installed to turn submitted indices into items from those same fields.
 * Since the fields are static, every popup built here reads the lists from the most recent
 * bindItems call.
 */
package com.calrolix.ffb.loopview.single.picker;

import android.app.Activity;

import com.calrolix.ffb.loopview.alone.view.pickerview.CharacterPickerView;
import com.calrolix.ffb.loopview.alone.view.pickerview.PickerPopupWindow;
import com.calrolix.ffb.loopview.loopview.BaseContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单切换
 * 介绍: 普通选项选择工具类
 */
public class OptionsPickerHelper {
    static List firstItems;
    static List secondItems;
    static List thirdItems;

    public static PickerPopupWindow createPicker(Activity context, int selectOptions, OnOptionsSelectListener selectListener, List... items) {
        final PickerPopupWindow wrapper = new PickerPopupWindow(context);
        CharacterPickerView pickerView = wrapper.getPickerView();
        bindItems(pickerView, context, items);

        // Moves the wheels to (selectOptions, 0, 0); this call sets positions and does not notify.
        wrapper.onOptionChanged(selectOptions, 0, 0);
        wrapper.setOnOptionChangedListener(new PickerSelectAdapter(selectListener));
        return wrapper;
    }

    /**
     * 绑定选项选择内容
     *
     * @param pickerView 选择器视图
     * @param context    Activity
     * @param items      列表数据
     */
    public static void bindItems(CharacterPickerView pickerView, final Activity context, List... items) {
        if (items == null)
            return;
        if (firstItems != null)
            firstItems.clear();
        if (secondItems != null)
            secondItems.clear();
        if (thirdItems != null)
            thirdItems.clear();

        // Example: with one list, firstItems becomes a fresh copy while secondItems and thirdItems
        // stay empty or null, and the controller then hides those two columns.
        if (items.length >= 1) {
            firstItems = new ArrayList();
            firstItems.addAll(items[0]);
        }
        if (items.length >= 2) {
            secondItems = new ArrayList();
            secondItems.addAll(items[1]);
        }
        if (items.length >= 3) {
            thirdItems = new ArrayList();
            thirdItems.addAll(items[2]);
        }
        // 绑定数据
        pickerView.setPicker(firstItems, secondItems, thirdItems);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelected(BaseContent options1, BaseContent options2, BaseContent options3);
    }
}

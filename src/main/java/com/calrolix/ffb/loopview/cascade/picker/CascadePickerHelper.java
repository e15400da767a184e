/*
 * Builds cascade picker popups. It copies the caller's level lists into static fields, binds them
 * to the popup's picker view, sets the start position and installs a CascadeOptionsForwarder that
 * later reads those same static fields. Because the fields are static, every popup built here
 * resolves its selections against the lists from the latest bindItems call.
 */
package com.calrolix.ffb.loopview.cascade.picker;

import android.app.Activity;

import com.calrolix.ffb.loopview.cascade.view.pickerview.CascadePickerPopupWindow;
import com.calrolix.ffb.loopview.cascade.view.pickerview.CharacterPickerView;
import com.calrolix.ffb.loopview.loopview.BaseContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 多切换
 * 介绍: 联动选项选择工具类
 */
public class CascadePickerHelper {
    /**
     * In these level lists the second is indexed by a first-level position, and the third by
     * first-level and second-level positions.
     */
    static List firstLevelItems;
    static List<List<? extends BaseContent>> secondLevelItems;
    static List<List<List<? extends BaseContent>>> thirdLevelItems;

    // 数据联动
    public static CascadePickerPopupWindow createCascadePicker(Activity context, OnCascadeSelectListener selectListener) {
        CascadePickerPopupWindow picker = new CascadePickerPopupWindow(context);

        // With no item lists the varargs array is empty rather than null, so bindItems clears any
        // lists from an earlier call and binds those cleared lists, or null where none was ever
        // set.
        bindItems(picker.getPickerView(), context);
        picker.setCurrentItems(0, 0, 0);
        picker.setOnOptionChangedListener(new CascadeOptionsForwarder(selectListener));
        return picker;
    }

    public static CascadePickerPopupWindow createCascadePicker(Activity context, int selectOptions, OnCascadeSelectListener selectListener, List... items) {
        CascadePickerPopupWindow picker = new CascadePickerPopupWindow(context);
        bindItems(picker.getPickerView(), context, items);

        // The first level starts at selectOptions and the others start at 0.
        picker.setCurrentItems(selectOptions, 0, 0);
        picker.setOnOptionChangedListener(new CascadeOptionsForwarder(selectListener));
        return picker;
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
        if (firstLevelItems != null)
            firstLevelItems.clear();
        if (secondLevelItems != null)
            secondLevelItems.clear();
        if (thirdLevelItems != null)
            thirdLevelItems.clear();

        // Each list that is given is copied into a fresh ArrayList; levels beyond items.length
        // keep the cleared list, or null.
        if (items.length >= 1) {
            firstLevelItems = new ArrayList();
            firstLevelItems.addAll(items[0]);
        }
        if (items.length >= 2) {
            secondLevelItems = new ArrayList();
            secondLevelItems.addAll(items[1]);
        }
        if (items.length >= 3) {
            thirdLevelItems = new ArrayList();
            thirdLevelItems.addAll(items[2]);
        }
        // 绑定数据
        pickerView.setPicker(firstLevelItems, secondLevelItems, thirdLevelItems);
    }


    /**
     * 不定三级类别接口，自己继承BaseContent进行定制
     */
    public interface OnCascadeSelectListener {
        void onCascadeSelected(BaseContent options1, BaseContent options2, BaseContent options3);
    }
}

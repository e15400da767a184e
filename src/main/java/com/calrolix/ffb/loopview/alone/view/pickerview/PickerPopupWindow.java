/*
 * Full-width popup that hosts a CharacterPickerView with submit and cancel buttons. Callers fill
 * it through getPickerView, set positions and register an OnOptionChangedListener. Pressing submit
 * reads the three wheel indices and hands them to that listener, and either button dismisses the
 * window.
 */
package com.calrolix.ffb.loopview.alone.view.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.calrolix.ffb.libloopview.R;

public class PickerPopupWindow extends PopupWindow implements OnClickListener {
    private final CharacterPickerView pickerView;
    private final View submitButton;
    private final View cancelButton;
    private final View contentView;
    private OnOptionChangedListener listener;
    private Context context;

    public PickerPopupWindow(Context context) {
        super(context);
        this.context = context;

        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // Translucent black backdrop behind the picker content.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置弹出窗体可点击
        this.setOutsideTouchable(true);
        // Focusable lets the popup take input focus while it is shown.
        this.setFocusable(true);
        //设置动画
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        // Inflated without a parent; it becomes the popup content at the end of the constructor.
        contentView = LayoutInflater.from(context).inflate(R.layout.picker_dialog_alone, null);

        submitButton = contentView.findViewById(R.id.btnSubmit);
        // The tags are how onClick tells the two buttons apart.
        submitButton.setTag("submit");
        cancelButton = contentView.findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        pickerView = (CharacterPickerView) contentView.findViewById(R.id.optionspicker);

        // 设置弹出窗体的菜单视图
        setContentView(contentView);
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    @Override
    public void onClick(View v) {
        // Any clicked view whose tag is not "cancel" counts as submit; both buttons carry String
        // tags, so the cast holds for them.
        String tag = (String) v.getTag();
        if (!tag.equals("cancel")) {
            if (listener != null) {
                int[] currentItems = pickerView.getCurrentItems();
                // getCurrentItems returns three entries, one per wheel, even when the second or
                // third column is hidden.
                listener.onOptionChanged(currentItems[0], currentItems[1], currentItems[2]);
            }
        }
        // The window closes on both buttons, whether or not a listener is set.
        dismiss();

    }

    /**
     * 设置选中的item位置
     *
     * @param option1 表示第一项选中的位置
     * @param option2 表示第二项选中的位置
     */
    public void setSelectedItems(int option1, int option2) {
        // The third wheel is reset to position 0.
        pickerView.setCurrentItems(option1, option2, 0);
    }

    /**
     * 设置三项选中的item位置
     */
    public void onOptionChanged(int i, int j, int k) {
        // Only moves the wheels; the listener is not called here.
        pickerView.setCurrentItems(i, j, k);
    }

    /**
     * 设置选项的监听器
     */
    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }
}

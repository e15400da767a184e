package com.calrolix.ffb.loopview.cascade.view.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.calrolix.ffb.libloopview.R;

/**
 * A full-width popup with the linked wheels and submit and cancel buttons. Submit reports the
 * current wheel indexes; cancel and other dismissals report nothing.
 */
public class CascadePickerPopupWindow extends PopupWindow implements OnClickListener {
    private final CharacterPickerView pickerView;
    private final View submitButton;
    private OnCascadeOptionChangedListener listener;

    public CascadePickerPopupWindow(Context context) {
        super(context);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // With a background set, a tap outside dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setOutsideTouchable(true);
        // Focusable lets the popup take key events, so back dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        // With a null parent, the layout's root size is ignored; setWidth and setHeight decide the
        // size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.picker_dialog, null);
        submitButton = contentView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
        pickerView = (CharacterPickerView) contentView.findViewById(R.id.optionspicker);
        setContentView(contentView);
    }

    public CharacterPickerView getPickerView() {
        return pickerView;
    }

    @Override
    public void onClick(View v) {
        // All three indexes are reported even when a level is hidden; a hidden wheel reports its
        // own selection.
        if (v == submitButton && listener != null) {
            int[] currentItems = pickerView.getCurrentItems();
            listener.onOptionChanged(currentItems[0], currentItems[1], currentItems[2]);
        }
        // Both buttons close the popup, submit after it has reported.
        dismiss();
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        pickerView.setCurrentItems(option1, option2, option3);
    }

    public void setOnOptionChangedListener(OnCascadeOptionChangedListener listener) {
        this.listener = listener;
    }
}

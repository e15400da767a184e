/*
 * Frame layout that inflates a three-wheel picker layout into itself and passes every call on to a
 * PickerWheelController, which finds the wheels inside that layout. Item lists go in through
 * setPicker, positions through setCurrentItems or setSelectOptions, and the selected indices come
 * back from getCurrentItems or through the registered listener. setPicker has to be called before
 * the position, cyclic or read methods, because the controller looks up its wheels only when items
 * are set.
 */
package com.calrolix.ffb.loopview.alone.view.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calrolix.ffb.libloopview.R;
import com.calrolix.ffb.loopview.loopview.BaseContent;

import java.util.List;

public class CharacterPickerView extends FrameLayout {
    private PickerWheelController delegate;

    /**
     * Inflation must come before the controller is created, because its setItems looks up the
     * wheel views inside this layout.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.picker_items, this);
        delegate = new PickerWheelController(this);
    }

    public void setPicker(List<? extends BaseContent> options1Items, List<? extends BaseContent> options2Items, List<? extends BaseContent> options3Items) {
        delegate.setItems(options1Items, options2Items, options3Items);
    }

    /**
     * Missing levels are passed as null; the controller turns them into empty lists and hides
     * those columns.
     */
    public void setPicker(List<? extends BaseContent> options1Items, List<? extends BaseContent> options2Items) {
        delegate.setItems(options1Items, options2Items, null);
    }

    public void setPicker(List<? extends BaseContent> optionsItems) {
        delegate.setItems(optionsItems, null, null);
    }

    public int[] getCurrentItems() {
        return delegate.getCurrentItems();
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        delegate.setCurrentItems(option1, option2, option3);
    }

    /**
     * Levels that are not given start at position 0.
     */
    public void setSelectOptions(int option1) {
        delegate.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        delegate.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        delegate.setCurrentItems(option1, option2, option3);
    }

    /**
     * Applies to all three wheels, including those in hidden columns.
     */
    public void setCyclic(boolean cyclic) {
        delegate.setLoop(cyclic);
    }

    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        delegate.setOnOptionChangedListener(listener);
    }

    /**
     * Every constructor runs init, so the layout and controller exist however the view is created.
     */
    public CharacterPickerView(Context context) {
        super(context);
        init(context);
    }

    public CharacterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CharacterPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

/*
 * Owns the three wheel views inside a CharacterPickerView and the item lists they show. setItems
 * looks up the wheels, binds the lists and hides the second or third column when its list is
 * empty. The position, loop and read methods all act on those wheels afterwards, so setItems must
 * run first or they meet null fields. Selection changes reach the option listener only through the
 * third wheel's WheelChangeNotifier, which calls notifySelectionChanged to read all three
 * positions.
 */
package com.calrolix.ffb.loopview.alone.view.pickerview;

import android.view.View;

import com.calrolix.ffb.libloopview.R;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

final class PickerWheelController {
    private final CharacterPickerView view;
    private LoopView firstWheel;
    private LoopView secondWheel;
    private LoopView thirdWheel;
    private OnOptionChangedListener listener;

    private List<? extends BaseContent> firstItems;
    private List<? extends BaseContent> secondItems;
    private List<? extends BaseContent> thirdItems;


    public PickerWheelController(CharacterPickerView view) {
        this.view = view;
    }

    /**
     * Reads the current index of each wheel and passes them in wheel order; does nothing while no
     * listener is set.
     */
    final void notifySelectionChanged() {
        if (listener != null) {
            int i = firstWheel.getSelectedItem();
            int j = secondWheel.getSelectedItem();
            int k = thirdWheel.getSelectedItem();
            listener.onOptionChanged(i, j, k);
        }
    }


    public void setOnOptionChangedListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 选项选择器初始化
     */
    public void setItems(List<? extends BaseContent> firstItems, List<? extends BaseContent> secondItems, List<? extends BaseContent> thirdItems) {
        // Null lists become empty lists, so the isEmpty checks below need no null test.
        this.firstItems = firstItems == null ? new ArrayList<BaseContent>() : firstItems;
        this.secondItems = secondItems == null ? new ArrayList<BaseContent>() : secondItems;
        this.thirdItems = thirdItems == null ? new ArrayList<BaseContent>() : thirdItems;

        firstWheel = (LoopView) view.findViewById(R.id.options1);
        // The raw List cast drops the wildcard type for the wheel's setItems; the first wheel is
        // bound even when its list is empty.
        firstWheel.setItems((List) this.firstItems);
        firstWheel.setCurrentItem(0);
        // Looping is switched off here; setLoop can turn it back on later.
        firstWheel.setNotLoop();
        firstWheel.setListener(new FirstWheelIgnoreListener(this));


        secondWheel = (LoopView) view.findViewById(R.id.options2);
        // The second wheel is bound and given a listener only when it has items.
        if (!this.secondItems.isEmpty()) {// 非联动数据
            secondWheel.setItems((List) this.secondItems);
            secondWheel.setCurrentItem(0);
            secondWheel.setNotLoop();
            secondWheel.setListener(new SecondWheelIgnoreListener(this));

        }

        thirdWheel = (LoopView) view.findViewById(R.id.options3);
        if (!this.thirdItems.isEmpty()) { // 非联动数据
            thirdWheel.setItems((List) this.thirdItems);
            thirdWheel.setCurrentItem(0);
            thirdWheel.setNotLoop();
            // Only this listener forwards changes, so with fewer than three non-empty lists,
            // scrolling fires no option callback.
            thirdWheel.setListener(new WheelChangeNotifier(this));

        }

        // Example: setPicker(list) leaves both extra lists empty, so layout2 and layout3 are both
        // gone and only the first wheel shows.
        if (this.secondItems.isEmpty()) {
            view.findViewById(R.id.layout2).setVisibility(View.GONE);
        }

        if (this.thirdItems.isEmpty()) {
            view.findViewById(R.id.layout3).setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setLoop(boolean cyclic) {
        // All three wheels change, including any left unbound in hidden columns.
        firstWheel.setLoop(cyclic);
        secondWheel.setLoop(cyclic);
        thirdWheel.setLoop(cyclic);

    }

    public int[] getCurrentItems() {
        return new int[]{firstWheel.getSelectedItem(), secondWheel.getSelectedItem(), thirdWheel.getSelectedItem()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Positions go straight to each wheel with no range check here.
        firstWheel.setCurrentItem(option1);
        secondWheel.setCurrentItem(option2);
        thirdWheel.setCurrentItem(option3);

    }
}

package com.calrolix.ffb.loopview.cascade.view.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calrolix.ffb.libloopview.R;
import com.calrolix.ffb.loopview.loopview.BaseContent;
import com.calrolix.ffb.loopview.loopview.LoopView;
import com.calrolix.ffb.loopview.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels inflated from picker_items: the second wheel shows the sublist of the
 * first wheel's item, the third the sublist of the first two. A level given as null or empty is
 * hidden.
 */
public class CharacterPickerView extends FrameLayout {
    private LoopView firstWheel;
    private LoopView secondWheel;
    private LoopView thirdWheel;
    private List<List<? extends BaseContent>> secondItems;
    private List<List<List<? extends BaseContent>>> thirdItems;

    public CharacterPickerView(Context context) {
        super(context);
        init(context);
    }

    public CharacterPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.picker_items, this);
        firstWheel = (LoopView) findViewById(R.id.options1);
        secondWheel = (LoopView) findViewById(R.id.options2);
        thirdWheel = (LoopView) findViewById(R.id.options3);
        firstWheel.setNotLoop();
        secondWheel.setNotLoop();
        thirdWheel.setNotLoop();
        firstWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Changing the first wheel resets the lower wheels to 0, since old positions may
                // not exist in the new sublists.
                setCurrentItems(index, 0, 0);
            }
        });
        secondWheel.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setCurrentItems(firstWheel.getSelectedItem(), index, 0);
            }
        });
    }

    public void setPicker(List<? extends BaseContent> options1Items, List<List<? extends BaseContent>> options2Items,
                          List<List<List<? extends BaseContent>>> options3Items) {
        // Null levels become empty lists, so setCurrentItems can test isEmpty without a null
        // check.
        secondItems = options2Items == null ? new ArrayList<List<? extends BaseContent>>() : options2Items;
        thirdItems = options3Items == null ? new ArrayList<List<List<? extends BaseContent>>>() : options3Items;
        firstWheel.setItems(options1Items == null ? new ArrayList<BaseContent>() : (List) options1Items);
        findViewById(R.id.layout2).setVisibility(secondItems.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.layout3).setVisibility(thirdItems.isEmpty() ? View.GONE : View.VISIBLE);
        // setPicker must run before any setCurrentItems call, because the sublist fields are null
        // until then.
        setCurrentItems(0, 0, 0);
    }

    public int[] getCurrentItems() {
        return new int[]{firstWheel.getSelectedItem(), secondWheel.getSelectedItem(), thirdWheel.getSelectedItem()};
    }

    /**
     * Refills the lower wheels with the sublists of the given positions before moving them.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        firstWheel.setCurrentItem(option1);
        if (!secondItems.isEmpty()) {
            // The wheel is refilled before it moves, so option2 is looked up in the new sublist.
            // secondItems needs an entry for every first-wheel index, or get throws
            // IndexOutOfBoundsException.
            secondWheel.setItems((List) secondItems.get(option1));
            secondWheel.setCurrentItem(option2);
        }
        if (!thirdItems.isEmpty()) {
            // A third level also depends on option2, so thirdItems needs an entry for every first
            // and second index pair.
            thirdWheel.setItems((List) thirdItems.get(option1).get(option2));
            thirdWheel.setCurrentItem(option3);
        }
    }
}

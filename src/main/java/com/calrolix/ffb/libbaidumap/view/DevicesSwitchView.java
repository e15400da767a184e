/*
 * Compound control with previous and next buttons that turns their clicks into calls on a
 * SwitchListener. Both constructors inflate the same layout into this view. Each also registers
 * the view itself as the click handler for both buttons.
 */
package com.calrolix.ffb.libbaidumap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calrolix.ffb.libbaidumap.R;

public class DevicesSwitchView extends LinearLayout implements View.OnClickListener{

    private View previousButton;
    private View nextButton;
    private SwitchListener listener;

    public DevicesSwitchView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children directly to this view. The
        // layout must contain views with the ids previous and next, otherwise setting their click
        // listeners fails.
        View root = inflater.inflate(R.layout.device_switch_control_layout,this);
        previousButton = root.findViewById(R.id.previous);
        nextButton = root.findViewById(R.id.next);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    public DevicesSwitchView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initViews(context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.previous) {
            // While no listener is set, clicks on either button do nothing.
            if (listener != null) {
                listener.previous();
            }
        } else if(id == R.id.next) {
            if(listener != null) {
                listener.next();
            }
        }
    }

    public void setOnSwitchOperation(SwitchListener l) {
        this.listener = l;
    }

    public interface SwitchListener {
        void previous();
        void next();
    }
}

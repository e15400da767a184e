/*
 * Keeps the defence's status string in step with the checked radio button: rb_close sets "0",
 * rb_into "1", rb_out "2" and rb_pass_in_and_out "3". Any other checked id leaves the status
 * unchanged.
 */
package com.calrolix.ffb.kabei.view.act;

import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.R;

class DefenceStatusCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AddDefenceAct activity;

    DefenceStatusCheckListener(AddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.rb_close) {
            activity.defence.setStatus("0");
        } else if (id == R.id.rb_into) {
            activity.defence.setStatus("1");

        } else if (id == R.id.rb_out) {
            activity.defence.setStatus("2");

        } else if (id == R.id.rb_pass_in_and_out) {
            activity.defence.setStatus("3");
        }
    }
}

/*
 * Copies the checked radio button of a RadioGroup into the activity's defence object as a status
 * string: rb_close "0", rb_into "1", rb_out "2", rb_pass_in_and_out "3".
 */
package com.calrolix.ffb.kabei.google.view.act;

import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.R;

 class DefenceStatusCheckListener implements RadioGroup.OnCheckedChangeListener {
    final GoogleJsAddDefenceAct activity;

     DefenceStatusCheckListener( GoogleJsAddDefenceAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching none of the four buttons leaves the current status unchanged.
        if (checkedId == R.id.rb_close) {
            activity.defence.setStatus("0");
        } else if (checkedId == R.id.rb_into) {
            activity.defence.setStatus("1");
        } else if (checkedId == R.id.rb_out) {
            activity.defence.setStatus("2");
        } else if (checkedId == R.id.rb_pass_in_and_out) {
            activity.defence.setStatus("3");
        }
    }
}

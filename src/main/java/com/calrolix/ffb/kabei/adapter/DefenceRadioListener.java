/*
 * Turns a radio choice into a fence status code (0 closed, 1 into, 2 out, 3 pass in and out). It
 * records the code on the Defence taken from the group's tag, stamps the current map type and
 * sends the fence to the server.
 */
package com.calrolix.ffb.kabei.adapter;

import android.widget.RadioGroup;

import com.calrolix.ffb.kabei.R;
import com.calrolix.ffb.libbasemap.config.MapConfig;
import com.calrolix.ffb.libhttpserverapi.entity.AllDefence;
import com.calrolix.ffb.libhttpserverapi.request.FenceModifyRequest;

class DefenceRadioListener implements RadioGroup.OnCheckedChangeListener {

    final DefenceListAdapter outer;

    DefenceRadioListener(final DefenceListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        AllDefence.Defence defence = (AllDefence.Defence)group.getTag();

        // An unrecognised button id leaves the status as it was, but the request is still sent.
        if(checkedId==R.id.rb_close){
            defence.setStatus("0");
        }else if(checkedId==R.id.rb_into){
            defence.setStatus("1");
        }else if(checkedId==R.id.rb_out){
            defence.setStatus("2");
        }else if(checkedId==R.id.rb_pass_in_and_out){
            defence.setStatus("3");
        }

        defence.setMapType(MapConfig.mapType);
        FenceModifyRequest.modifyCircularFence(outer.context, true, defence, new DefenceSaveCallback(this));
    }
}

/*
 * Delete button handler for the picture viewer. With no pictures left it closes the screen;
 * otherwise it asks the presenter to delete the record behind the page currently shown.
 */
package com.calrolix.ffb.kabei.view.act;

import android.view.View;

import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;

class PictureDeleteListener implements View.OnClickListener {
    final ShowAct showAct;

    PictureDeleteListener(ShowAct act) {
        this.showAct = act;
    }

    @Override
    public void onClick(View view) {
        if (this.showAct.pictures.size() == 0) {
            this.showAct.finish();
            return;
        }

        if (this.showAct.pictures.size() < this.showAct.pinchPager.getCurrentItem()) {
            return;
        }
        String id = this.showAct.pictures.get(this.showAct.pinchPager.getCurrentItem()).getId();
        this.showAct.showPresenter.deleteRecord(id);
    }
}

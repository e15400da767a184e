/*
 * Click handler that decodes the street_arrow drawable and sets it as the panorama view's arrow
 * texture. A new bitmap is decoded on every click.
 */
package com.calrolix.ffb.libbaidumap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class ArrowTextureListener implements View.OnClickListener {
    final PanoDemoMainAct activity;

    ArrowTextureListener(PanoDemoMainAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.street_arrow);
        activity.panoramaView.setArrowTextureByBitmap(bitmap);
    }
}

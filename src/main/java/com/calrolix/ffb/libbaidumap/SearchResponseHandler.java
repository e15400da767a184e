/*
 * Network callback that puts the string form of a POI query result into the panorama activity's
 * address text. Failures are ignored, which leaves the text empty so the next load-end event
 * queries again.
 */
package com.calrolix.ffb.libbaidumap;

import com.calrolix.ffb.libhttpclient.core.callback.NetworkCallback;
import com.calrolix.ffb.libhttpclient.enums.NetworkReasonEnums;

class SearchResponseHandler extends NetworkCallback {

    final PanoramaListener owner;

    SearchResponseHandler(PanoramaListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        String result = o.toString();
        owner.activity.addressText.setText(result);
    }

    @Override
    public void onFailure(NetworkReasonEnums networkReasonEnums, String s) {

    }
}

/*
 * A bridge callback that ignores whatever reply it receives and only holds the fragment reference.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.jsbridge.BridgeCallback;

class NoOpJsCallbackAlt implements BridgeCallback {
    final GoogleJsIndexFrag fragment;

    NoOpJsCallbackAlt(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void callback(String data) {
    }
}

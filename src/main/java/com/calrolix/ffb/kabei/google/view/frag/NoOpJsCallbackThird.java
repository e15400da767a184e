/*
 * A bridge callback that ignores whatever reply it receives and only holds the fragment reference.
 */
package com.calrolix.ffb.kabei.google.view.frag;

import com.calrolix.ffb.jsbridge.BridgeCallback;

class NoOpJsCallbackThird implements BridgeCallback {
    final GoogleJsIndexFrag fragment;

    NoOpJsCallbackThird(GoogleJsIndexFrag fragment1) {
        fragment = fragment1;
    }

    @Override
    public void callback(String data) {
    }
}

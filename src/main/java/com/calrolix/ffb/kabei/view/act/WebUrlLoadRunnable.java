/*
 * Loads the URL carried as a ChangeAnswerEvent's object into the WebView of the listener's
 * activity.
 */
package com.calrolix.ffb.kabei.view.act;

import com.calrolix.ffb.libhttpserverapi.event.ChangeAnswerEvent;

class WebUrlLoadRunnable implements Runnable {
    final WebpageLoadListener presenter;
    final ChangeAnswerEvent action;

    WebUrlLoadRunnable(WebpageLoadListener presenter, ChangeAnswerEvent action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void run() {
        // The object is cast to String, so any other type throws ClassCastException.
        presenter.activity.webView.loadUrl((String) action.getObject());
    }
}

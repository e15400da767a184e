/*
 * Object exposed to page JavaScript with two methods: appOpenShare takes data and returns nothing,
 * and wxpay returns an empty string.
 */
package com.calrolix.ffb.kabei.view.act;

import android.webkit.JavascriptInterface;

class WebpageJsInterface {
    final WebpageMoreAct webpageAct;

    WebpageJsInterface(WebpageMoreAct act) {
        this.webpageAct = act;
    }

    @JavascriptInterface
    public void appOpenShare(String data) {
    }

    @JavascriptInterface
    public String wxpay(String data) {
        return "";
    }
}

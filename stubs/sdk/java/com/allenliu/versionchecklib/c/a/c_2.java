// Stand-in for the version-check library's request builder (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.c.a;

import com.allenliu.versionchecklib.c.b.e;

public class c_2 {
    private String requestUrl;

    public c_2 a(String url) {
        this.requestUrl = url;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public a_2 a(e listener) {
        return new a_2(this, listener);
    }
}

// Stand-in for the version-check library's cancel listener (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.a;

public interface f {
    void onCancel();
}

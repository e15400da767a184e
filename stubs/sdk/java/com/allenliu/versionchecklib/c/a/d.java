// Stand-in for the version-check library's update info (outside SDK; not served by any registry).
package com.allenliu.versionchecklib.c.a;

public class d {
    private String title;
    private String content;
    private String downloadUrl;

    public static d a() {
        return new d();
    }

    public d a(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public d b(String title) {
        this.title = title;
        return this;
    }

    public d c(String content) {
        this.content = content;
        return this;
    }

    /** The content (release notes). */
    public String b() {
        return content;
    }

    /** The title. */
    public String d() {
        return title;
    }

    /** The download url. */
    public String e() {
        return downloadUrl;
    }
}

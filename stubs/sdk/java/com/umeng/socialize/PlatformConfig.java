// Stand-in for the Umeng share platform key registry (outside SDK; not served by any registry).
package com.umeng.socialize;

public class PlatformConfig {
    public static String qqZoneId;
    public static String qqZoneKey;
    public static String weixinId;
    public static String weixinSecret;

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}

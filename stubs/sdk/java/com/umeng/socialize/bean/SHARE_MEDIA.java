// Stand-in for the Umeng share SDK's share platform enum.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QZONE,
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE
}

package com.calrolix.ffb.wxpay;

public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }
        public static final int ic_hook = 0x7f0e001a;
        public static final int im_wechat_logo = 0x7f0e00eb;
        public static final int im_wepay_logo = 0x7f0e00ec;
    }

    public static final class string {
        private string() {
        }
        public static final int app_name = 0x7f1100a6;
    }

}

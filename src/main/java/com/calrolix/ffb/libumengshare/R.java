package com.calrolix.ffb.libumengshare;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int umeng_socialize_color_group = 0x7f06010c;
        public static final int umeng_socialize_comments_bg = 0x7f06010d;
        public static final int umeng_socialize_divider = 0x7f06010e;
        public static final int umeng_socialize_edit_bg = 0x7f06010f;
        public static final int umeng_socialize_grid_divider_line = 0x7f060110;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f060111;
        public static final int umeng_socialize_list_item_textcolor = 0x7f060112;
        public static final int umeng_socialize_shareactivity = 0x7f060113;
        public static final int umeng_socialize_shareactivitydefault = 0x7f060114;
        public static final int umeng_socialize_text_friends_list = 0x7f060115;
        public static final int umeng_socialize_text_share_content = 0x7f060116;
        public static final int umeng_socialize_text_time = 0x7f060117;
        public static final int umeng_socialize_text_title = 0x7f060118;
        public static final int umeng_socialize_text_ucenter = 0x7f060119;
        public static final int umeng_socialize_ucenter_bg = 0x7f06011a;
        public static final int umeng_socialize_web_bg = 0x7f06011b;

        private color() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 0x7f080170;
        public static final int umeng_socialize_btn_bg = 0x7f080171;
        public static final int umeng_socialize_copy = 0x7f080172;
        public static final int umeng_socialize_copyurl = 0x7f080173;
        public static final int umeng_socialize_delete = 0x7f080174;
        public static final int umeng_socialize_edit_bg = 0x7f080175;
        public static final int umeng_socialize_fav = 0x7f080176;
        public static final int umeng_socialize_menu_default = 0x7f080177;
        public static final int umeng_socialize_more = 0x7f080178;
        public static final int umeng_socialize_qq = 0x7f080179;
        public static final int umeng_socialize_qzone = 0x7f08017a;
        public static final int umeng_socialize_share_music = 0x7f08017b;
        public static final int umeng_socialize_share_video = 0x7f08017c;
        public static final int umeng_socialize_share_web = 0x7f08017d;
        public static final int umeng_socialize_wechat = 0x7f08017e;
        public static final int umeng_socialize_wxcircle = 0x7f08017f;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 0x7f0901ce;
        public static final int socialize_image_view = 0x7f090271;
        public static final int socialize_text_view = 0x7f090272;
        public static final int umeng_back = 0x7f09034a;
        public static final int umeng_share_btn = 0x7f09034b;
        public static final int umeng_socialize_follow = 0x7f09034c;
        public static final int umeng_socialize_follow_check = 0x7f09034d;
        public static final int umeng_socialize_titlebar = 0x7f09034e;
        public static final int umeng_title = 0x7f09034f;
        public static final int webView = 0x7f09036c;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 0x7f0c00e1;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c00e5;

        private layout() {
        }
    }

    public static final class style {
        public static final int ACPLDialog = 0x7f120000;
        public static final int Theme_UMDefault = 0x7f120179;
        public static final int Theme_UMDialog = 0x7f12017a;
        public static final int umeng_socialize_action_bar_item_im = 0x7f12021a;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f12021b;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f12021c;
        public static final int umeng_socialize_divider = 0x7f12021d;
        public static final int umeng_socialize_edit_padding = 0x7f12021e;
        public static final int umeng_socialize_list_item = 0x7f12021f;
        public static final int umeng_socialize_popup_dialog = 0x7f120220;

        private style() {
        }
    }

}

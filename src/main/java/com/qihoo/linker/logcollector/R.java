package com.qihoo.linker.logcollector;

public final class R {
  private R() {}

  public static final class style {
    private style() {}

    public static final int AppBaseTheme = 0x7f120007;

    public static final int AppTheme = 0x7f120008;
  }

  public static final class string {
    private string() {}

    public static final int Files = 0x7f110000;

    public static final int Image = 0x7f110001;

    public static final int PREF_ALERT_SPEED = 0x7f110002;

    public static final int PREF_COLOR = 0x7f110003;

    public static final int PREF_COLOR_DEFAULT = 0x7f110004;

    public static final int PREF_HUD_MODE = 0x7f110005;

    public static final int PREF_SHOW_GRID = 0x7f110006;

    public static final int PREF_SPEED_UNIT = 0x7f110007;

    public static final int Thumbnail = 0x7f110008;

    public static final int Video = 0x7f110009;

    public static final int about = 0x7f110031;

    public static final int acc_close = 0x7f110037;

    public static final int action_settings = 0x7f110038;

    public static final int ad_management = 0x7f11007a;

    public static final int add_franchisee_success = 0x7f11007b;

    public static final int add_the_sos_number = 0x7f11007c;

    public static final int address_search = 0x7f11007d;

    public static final int advertising_content = 0x7f11007e;

    public static final int alarm_clock_mode = 0x7f11007f;

    public static final int alarm_cooling_time = 0x7f110080;

    public static final int alarm_di = 0x7f110081;

    public static final int alarm_four = 0x7f110082;

    public static final int alarm_gao = 0x7f110083;

    public static final int alarm_interval_s = 0x7f110084;

    public static final int alarm_jibie = 0x7f110085;

    public static final int alarm_level = 0x7f110086;

    public static final int alarm_mode = 0x7f110087;

    public static final int alarm_moren = 0x7f110088;

    public static final int alarm_notification = 0x7f110089;

    public static final int alarm_one = 0x7f11008a;

    public static final int alarm_three = 0x7f11008b;

    public static final int alarm_two = 0x7f11008c;

    public static final int alarm_zuidi = 0x7f11008d;

    public static final int alarm_zuigao = 0x7f11008e;

    public static final int album_enter_select = 0x7f11008f;

    public static final int album_message = 0x7f110090;

    public static final int album_phoot_select_all = 0x7f110091;

    public static final int album_phoot_unselect_all = 0x7f110092;

    public static final int album_photo_select_tip = 0x7f110093;

    public static final int album_title = 0x7f110094;

    public static final int api_cancel = 0x7f11009e;

    public static final int app_back = 0x7f11009f;

    public static final int app_cancel = 0x7f1100a0;

    public static final int app_continue = 0x7f1100a1;

    public static final int app_delete = 0x7f1100a2;

    public static final int app_edit = 0x7f1100a3;

    public static final int app_find = 0x7f1100a4;

    public static final int app_finish = 0x7f1100a5;

    public static final int app_name = 0x7f1100a6;

    public static final int app_name_res = 0x7f1100a7;

    public static final int app_nextstep = 0x7f1100a8;

    public static final int app_ok = 0x7f1100a9;

    public static final int app_prevstep = 0x7f1100aa;

    public static final int app_save = 0x7f1100ab;

    public static final int app_send = 0x7f1100ac;

    public static final int app_set = 0x7f1100ad;

    public static final int app_share = 0x7f1100ae;

    public static final int app_tip = 0x7f1100af;

    public static final int applet_seccode_fail_tip = 0x7f1100b1;

    public static final int applet_seccode_tip = 0x7f1100b2;

    public static final int applet_secimg_change = 0x7f1100b3;

    public static final int applet_secimg_title = 0x7f1100b4;

    public static final int are_you_set_to_be_an_administrator = 0x7f1100b5;

    public static final int are_you_sure_you_want_to_exit_tracking_mode = 0x7f1100b6;

    public static final int authentication = 0x7f1100b7;

    public static final int avg_speed = 0x7f1100ba;

    public static final int baidu_maps = 0x7f1100bb;

    public static final int basemapdesn_lat_lon = 0x7f1100bc;

    public static final int baud_rate = 0x7f1100bd;

    public static final int bc_pay = 0x7f1100be;

    public static final int bc_pay_goto_wx = 0x7f1100bf;

    public static final int bc_pay_wx_title = 0x7f1100c0;

    public static final int before_the_specified_date = 0x7f1100c1;

    public static final int bind_user = 0x7f1100c2;

    public static final int binding = 0x7f1100c3;

    public static final int bofangover = 0x7f1100c5;

    public static final int boot = 0x7f1100c6;

    public static final int boundedByOther = 0x7f1100c8;

    public static final int broadCast_speed_kuai = 0x7f1100c9;

    public static final int broadCast_speed_man = 0x7f1100ca;

    public static final int call_dingwei = 0x7f1100cb;

    public static final int call_dingwei_colon = 0x7f1100cc;

    public static final int call_number = 0x7f1100cd;

    public static final int call_shijian = 0x7f1100ce;

    public static final int call_sudu = 0x7f1100cf;

    public static final int camera = 0x7f1100d0;

    public static final int camera_fours = 0x7f1100d1;

    public static final int camera_ones = 0x7f1100d2;

    public static final int camera_others = 0x7f1100d3;

    public static final int camera_threes = 0x7f1100d4;

    public static final int camera_twos = 0x7f1100d5;

    public static final int cancel_set_defend_tip = 0x7f1100d6;

    public static final int cancle = 0x7f1100d7;

    public static final int cannotAddDevice = 0x7f1100d8;

    public static final int cannot_enter_tracking_mode = 0x7f1100d9;

    public static final int car_agel = 0x7f1100da;

    public static final int car_cost_oil_num = 0x7f1100db;

    public static final int car_data_time = 0x7f1100dc;

    public static final int car_dianYa = 0x7f1100dd;

    public static final int car_fraction = 0x7f1100de;

    public static final int car_infor = 0x7f1100df;

    public static final int car_jiancewancheng = 0x7f1100e0;

    public static final int car_jie_qi_location = 0x7f1100e1;

    public static final int car_km = 0x7f1100e2;

    public static final int car_miaohoushuaxin = 0x7f1100e3;

    public static final int car_obs_time = 0x7f1100e4;

    public static final int car_tem = 0x7f1100e5;

    public static final int car_zhengzaijiance = 0x7f1100e6;

    public static final int cent_baoxianzixun = 0x7f1100e7;

    public static final int cent_baoxiuriqi = 0x7f1100e8;

    public static final int cent_baoxiuriqi_no_set = 0x7f1100e9;

    public static final int cent_baoxiuriqi_over = 0x7f1100ea;

    public static final int cent_baoyangriqi = 0x7f1100eb;

    public static final int cent_baoyangriqi_no_set = 0x7f1100ec;

    public static final int cent_baoyangriqi_over = 0x7f1100ed;

    public static final int cent_cheliangbaoyang = 0x7f1100ee;

    public static final int cent_is_overdue = 0x7f1100ef;

    public static final int cent_is_today = 0x7f1100f0;

    public static final int cent_nianshengriqi = 0x7f1100f1;

    public static final int cent_nianshengriqi_no_set = 0x7f1100f2;

    public static final int cent_nianshengriqi_over = 0x7f1100f3;

    public static final int cent_no_set = 0x7f1100f4;

    public static final int cent_time_remaining = 0x7f1100f5;

    public static final int cent_weiquandianhua = 0x7f1100f6;

    public static final int center_number = 0x7f1100f7;

    public static final int central_number_query = 0x7f1100f8;

    public static final int check_pay = 0x7f110101;

    public static final int check_timeline_supported = 0x7f110102;

    public static final int chinese = 0x7f110103;

    public static final int choose_address = 0x7f110104;

    public static final int choose_join_in_type = 0x7f110105;

    public static final int choose_photo = 0x7f110106;

    public static final int choose_time = 0x7f110107;

    public static final int circular_fence = 0x7f110108;

    public static final int ck_jiankan = 0x7f110109;

    public static final int ck_shuiwen = 0x7f11010a;

    public static final int ck_youhao = 0x7f11010b;

    public static final int click_choose_address = 0x7f11010c;

    public static final int click_choose_join_in_type = 0x7f11010d;

    public static final int click_select = 0x7f11010e;

    public static final int click_uninstall_old_app = 0x7f110110;

    public static final int close_the_alarm = 0x7f110111;

    public static final int close_the_door = 0x7f110112;

    public static final int cmd_responding = 0x7f110113;

    public static final int cmd_the_device_has_been_responding = 0x7f110114;

    public static final int com__low_battery_prompt = 0x7f110115;

    public static final int com_about = 0x7f110116;

    public static final int com_about_us = 0x7f110117;

    public static final int com_account = 0x7f110118;

    public static final int com_account_id = 0x7f110119;

    public static final int com_account_management = 0x7f11011a;

    public static final int com_account_pwd_login_tip = 0x7f11011b;

    public static final int com_account_type = 0x7f11011c;

    public static final int com_activation_date = 0x7f11011d;

    public static final int com_add_authorization = 0x7f11011e;

    public static final int com_add_contact = 0x7f11011f;

    public static final int com_add_member = 0x7f110120;

    public static final int com_admin = 0x7f110121;

    public static final int com_agreement = 0x7f110122;

    public static final int com_agreement_tip = 0x7f110123;

    public static final int com_alarm = 0x7f110124;

    public static final int com_alarm_info = 0x7f110125;

    public static final int com_alarm_notify = 0x7f110126;

    public static final int com_alarm_position = 0x7f110127;

    public static final int com_alarm_reminder = 0x7f110128;

    public static final int com_album = 0x7f110129;

    public static final int com_amap = 0x7f11012a;

    public static final int com_annual_inspection_reminder = 0x7f11012b;

    public static final int com_anti_hijacking = 0x7f11012c;

    public static final int com_authorization_management = 0x7f11012e;

    public static final int com_authorized_success = 0x7f11012f;

    public static final int com_authorized_vehicle = 0x7f110130;

    public static final int com_baidu_map = 0x7f110131;

    public static final int com_baidu_nav_init_fail = 0x7f110132;

    public static final int com_base_info = 0x7f110133;

    public static final int com_bind_device_number = 0x7f110135;

    public static final int com_binding_success = 0x7f110136;

    public static final int com_ble_ctrl = 0x7f110137;

    public static final int com_ble_list = 0x7f110138;

    public static final int com_ble_lock = 0x7f110139;

    public static final int com_bms = 0x7f11013a;

    public static final int com_break = 0x7f11013b;

    public static final int com_car_condition = 0x7f11013d;

    public static final int com_car_num = 0x7f11013e;

    public static final int com_cellphone_number = 0x7f11013f;

    public static final int com_charging = 0x7f110140;

    public static final int com_clean_up_the_cache = 0x7f110141;

    public static final int com_click_edit = 0x7f110142;

    public static final int com_click_select_account_type = 0x7f110143;

    public static final int com_click_the_select_server = 0x7f110144;

    public static final int com_cmd_record = 0x7f110145;

    public static final int com_confirm_payment = 0x7f110146;

    public static final int com_confirm_to_delete = 0x7f110147;

    public static final int com_contact = 0x7f110148;

    public static final int com_contact_phone = 0x7f110149;

    public static final int com_contact_the_superior_service_provider_for_details = 0x7f11014a;

    public static final int com_ctrl_car = 0x7f11014b;

    public static final int com_currently_no_device = 0x7f11014c;

    public static final int com_customer_service_qq = 0x7f11014d;

    public static final int com_customer_service_wechat = 0x7f11014e;

    public static final int com_date_of_recording = 0x7f11014f;

    public static final int com_deal_with_failure = 0x7f110150;

    public static final int com_deal_with_success = 0x7f110151;

    public static final int com_del_alarm_tip = 0x7f110152;

    public static final int com_del_fence_tip = 0x7f110153;

    public static final int com_detection = 0x7f110154;

    public static final int com_detection_ing = 0x7f110155;

    public static final int com_determine_time = 0x7f110156;

    public static final int com_devcie_details = 0x7f110157;

    public static final int com_device_id = 0x7f110158;

    public static final int com_device_id_colon = 0x7f110159;

    public static final int com_device_info = 0x7f11015a;

    public static final int com_device_is_offline_unable_to_locate = 0x7f11015b;

    public static final int com_device_management = 0x7f11015d;

    public static final int com_device_name = 0x7f11015f;

    public static final int com_device_not_responding = 0x7f110160;

    public static final int com_device_position = 0x7f110161;

    public static final int com_device_type = 0x7f110163;

    public static final int com_devices_list = 0x7f110164;

    public static final int com_dingwei = 0x7f110165;

    public static final int com_distance_between_two_places = 0x7f110166;

    public static final int com_downloading = 0x7f110167;

    public static final int com_driving_time = 0x7f110168;

    public static final int com_edit_fence_name = 0x7f11016b;

    public static final int com_edit_relationship_or_name = 0x7f11016c;

    public static final int com_edit_success_click_save = 0x7f11016d;

    public static final int com_end_time_colon = 0x7f110170;

    public static final int com_enter = 0x7f110171;

    public static final int com_entering_tracking_mode = 0x7f110172;

    public static final int com_equipment_no = 0x7f110173;

    public static final int com_equipment_type = 0x7f110174;

    public static final int com_expire_time = 0x7f110175;

    public static final int com_expiry_time = 0x7f110176;

    public static final int com_father = 0x7f110177;

    public static final int com_fence = 0x7f110178;

    public static final int com_fence_list = 0x7f110179;

    public static final int com_finish_modify = 0x7f11017b;

    public static final int com_fire = 0x7f11017c;

    public static final int com_for_other_recharge_device = 0x7f11017d;

    public static final int com_forgot_pwd = 0x7f11017e;

    public static final int com_forward = 0x7f11017f;

    public static final int com_full_name = 0x7f110183;

    public static final int com_get_into = 0x7f110184;

    public static final int com_get_out = 0x7f110185;

    public static final int com_get_verification_code = 0x7f110186;

    public static final int com_go_to_the_list = 0x7f110187;

    public static final int com_goto_recharge = 0x7f110188;

    public static final int com_grandfather = 0x7f110189;

    public static final int com_grandmother = 0x7f11018a;

    public static final int com_green_mode = 0x7f11018b;

    public static final int com_have_read_and_agreed = 0x7f11018d;

    public static final int com_history = 0x7f11018e;

    public static final int com_hold_to_talk = 0x7f110190;

    public static final int com_home_page = 0x7f110191;

    public static final int com_i_have_read_and_agreed = 0x7f110196;

    public static final int com_iccid = 0x7f110197;

    public static final int com_imei = 0x7f110198;

    public static final int com_imei_login = 0x7f110199;

    public static final int com_import_and_export = 0x7f11019a;

    public static final int com_import_and_export_alarm_setting = 0x7f11019b;

    public static final int com_in_the_road_of_calculation = 0x7f11019c;

    public static final int com_in_twice_pwd_no_same = 0x7f11019d;

    public static final int com_input_device_name = 0x7f11019e;

    public static final int com_input_e_mail = 0x7f11019f;

    public static final int com_input_new_device_name = 0x7f1101a0;

    public static final int com_input_phone = 0x7f1101a1;

    public static final int com_input_pwd = 0x7f1101a2;

    public static final int com_input_username = 0x7f1101a3;

    public static final int com_instruction_manual = 0x7f1101a4;

    public static final int com_insufficient_storage_space_for_mobile_phones = 0x7f1101a5;

    public static final int com_kcal = 0x7f1101a7;

    public static final int com_key_checkout_failure = 0x7f1101a8;

    public static final int com_light_up_and_light_up = 0x7f1101a9;

    public static final int com_line_planning = 0x7f1101aa;

    public static final int com_list = 0x7f1101ab;

    public static final int com_load_please_later = 0x7f1101ac;

    public static final int com_loc_type_beidou = 0x7f1101ad;

    public static final int com_logout = 0x7f1101ae;

    public static final int com_maintenance_reminder = 0x7f1101af;

    public static final int com_medium_speed = 0x7f1101b0;

    public static final int com_menu_cmd = 0x7f1101b1;

    public static final int com_menu_fence = 0x7f1101b2;

    public static final int com_menu_find_car = 0x7f1101b3;

    public static final int com_menu_nav = 0x7f1101b4;

    public static final int com_menu_play_back = 0x7f1101b5;

    public static final int com_menu_rec = 0x7f1101b6;

    public static final int com_meter = 0x7f1101b7;

    public static final int com_mileage = 0x7f1101b8;

    public static final int com_mine = 0x7f1101b9;

    public static final int com_modify = 0x7f1101ba;

    public static final int com_modify_device_name = 0x7f1101bb;

    public static final int com_modify_nickname = 0x7f1101bc;

    public static final int com_modify_pwd = 0x7f1101bd;

    public static final int com_monthly_data = 0x7f1101be;

    public static final int com_mother = 0x7f1101bf;

    public static final int com_msg_notify = 0x7f1101c0;

    public static final int com_msg_tip = 0x7f1101c1;

    public static final int com_multi_selection = 0x7f1101c2;

    public static final int com_my_wallet = 0x7f1101c5;

    public static final int com_name = 0x7f1101c6;

    public static final int com_name_sorting = 0x7f1101c7;

    public static final int com_nanm_colon = 0x7f1101c8;

    public static final int com_new_pwd_length_tip = 0x7f1101c9;

    public static final int com_next = 0x7f1101ca;

    public static final int com_no_account_go_to_register = 0x7f1101cb;

    public static final int com_not_driving = 0x7f1101cd;

    public static final int com_not_installed_baidu_map_app = 0x7f1101ce;

    public static final int com_not_installed_gaode_map_app = 0x7f1101cf;

    public static final int com_not_installed_tencent_map_app = 0x7f1101d0;

    public static final int com_oil_price = 0x7f1101d1;

    public static final int com_order_failed = 0x7f1101d2;

    public static final int com_owner_contact_tel = 0x7f1101d3;

    public static final int com_owner_s_name = 0x7f1101d4;

    public static final int com_password_retrieval = 0x7f1101d5;

    public static final int com_pause = 0x7f1101d6;

    public static final int com_payment_method = 0x7f1101d7;

    public static final int com_permission = 0x7f1101d8;

    public static final int com_permission_list = 0x7f1101d9;

    public static final int com_personal_center = 0x7f1101da;

    public static final int com_phone = 0x7f1101db;

    public static final int com_phone_position = 0x7f1101dc;

    public static final int com_plate_num = 0x7f1101dd;

    public static final int com_please_bind_the_device = 0x7f1101de;

    public static final int com_please_choose = 0x7f1101df;

    public static final int com_please_enter_a_relationship = 0x7f1101e0;

    public static final int com_please_enter_an_authorization_number = 0x7f1101e1;

    public static final int com_please_enter_the_pwd_again = 0x7f1101e2;

    public static final int com_please_input = 0x7f1101e3;

    public static final int com_please_input_device_name = 0x7f1101e4;

    public static final int com_please_input_fence_name = 0x7f1101e5;

    public static final int com_please_input_the_answer = 0x7f1101e6;

    public static final int com_please_use_new_pwd_login = 0x7f1101e7;

    public static final int com_positioning = 0x7f1101e8;

    public static final int com_positioning_failure = 0x7f1101e9;

    public static final int com_press_again_to_exit = 0x7f1101ea;

    public static final int com_privacy_policy = 0x7f1101eb;

    public static final int com_pwd = 0x7f1101ec;

    public static final int com_pwd_length_tip = 0x7f1101ed;

    public static final int com_question_one = 0x7f1101ee;

    public static final int com_question_two = 0x7f1101ef;

    public static final int com_quick_login = 0x7f1101f0;

    public static final int com_radius = 0x7f1101f1;

    public static final int com_radius_s_m = 0x7f1101f2;

    public static final int com_real_time_tracking = 0x7f1101f3;

    public static final int com_rec_voice_info = 0x7f1101f4;

    public static final int com_recently_logged_in = 0x7f1101f5;

    public static final int com_recharge = 0x7f1101f6;

    public static final int com_recording_time = 0x7f1101f7;

    public static final int com_release_the_end = 0x7f1101f8;

    public static final int com_remember_login_status = 0x7f1101f9;

    public static final int com_remember_me = 0x7f1101fa;

    public static final int com_renewal_of_equipment = 0x7f1101fb;

    public static final int com_replay = 0x7f1101fc;

    public static final int com_required_authorization = 0x7f1101fd;

    public static final int com_reset = 0x7f1101fe;

    public static final int com_reverse = 0x7f1101ff;

    public static final int com_save = 0x7f110201;

    public static final int com_scan = 0x7f110202;

    public static final int com_scan_device_qrcode = 0x7f110203;

    public static final int com_scanning = 0x7f110204;

    public static final int com_search = 0x7f110205;

    public static final int com_search1 = 0x7f110206;

    public static final int com_search_for_ble = 0x7f110207;

    public static final int com_second_speed_positioning = 0x7f110209;

    public static final int com_seek_failed = 0x7f11020b;

    public static final int com_select_an_image_from_the_album = 0x7f11020c;

    public static final int com_select_recharge_device = 0x7f11020d;

    public static final int com_select_recharge_time = 0x7f11020e;

    public static final int com_server = 0x7f11020f;

    public static final int com_server_colon = 0x7f110210;

    public static final int com_server_list = 0x7f110211;

    public static final int com_service = 0x7f110212;

    public static final int com_service_delay = 0x7f110213;

    public static final int com_service_expire_time = 0x7f110214;

    public static final int com_set_as_administrator = 0x7f110218;

    public static final int com_set_avatar = 0x7f110219;

    public static final int com_setting_center = 0x7f11021a;

    public static final int com_settings_fence = 0x7f11021b;

    public static final int com_shake = 0x7f11021c;

    public static final int com_share = 0x7f11021d;

    public static final int com_share_us = 0x7f11021f;

    public static final int com_sim = 0x7f110221;

    public static final int com_sim_card_not_registered = 0x7f110222;

    public static final int com_sim_card_recharge = 0x7f110223;

    public static final int com_sim_no_supplier = 0x7f110224;

    public static final int com_sim_vendor_lacks_configuration = 0x7f110225;

    public static final int com_sms_alarm = 0x7f110226;

    public static final int com_sort = 0x7f110227;

    public static final int com_sound_reminding = 0x7f110228;

    public static final int com_speed_sorting = 0x7f110229;

    public static final int com_start_end = 0x7f11022a;

    public static final int com_start_time_colon = 0x7f11022b;

    public static final int com_statistical_report = 0x7f11022c;

    public static final int com_step_count = 0x7f11022d;

    public static final int com_stop_a_point = 0x7f11022e;

    public static final int com_submit = 0x7f110230;

    public static final int com_successful_positioning = 0x7f110231;

    public static final int com_successful_replacement = 0x7f110232;

    public static final int com_sure_pwd = 0x7f110233;

    public static final int com_sure_pwd_colon = 0x7f110234;

    public static final int com_switch = 0x7f110235;

    public static final int com_targe_settings = 0x7f110236;

    public static final int com_target_completion_rate = 0x7f110237;

    public static final int com_target_step = 0x7f110238;

    public static final int com_tencent_map = 0x7f110239;

    public static final int com_the_account_or_password_can_not_be_empty = 0x7f11023a;

    public static final int com_the_device_is_in_normal_mode = 0x7f11023b;

    public static final int com_the_device_is_in_tracking_mode = 0x7f11023c;

    public static final int com_the_network_has_gone_down = 0x7f11023d;

    public static final int com_the_operating_object_does_not_exist = 0x7f11023e;

    public static final int com_the_sending_verification_code_is_too_frequent = 0x7f11023f;

    public static final int com_this_month = 0x7f110240;

    public static final int com_this_week = 0x7f110241;

    public static final int com_tips = 0x7f110242;

    public static final int com_to_replay = 0x7f110243;

    public static final int com_total_list = 0x7f110244;

    public static final int com_total_mileage = 0x7f110245;

    public static final int com_total_stay = 0x7f110246;

    public static final int com_total_time = 0x7f110247;

    public static final int com_track = 0x7f110248;

    public static final int com_track_playback = 0x7f110249;

    public static final int com_tracking = 0x7f11024a;

    public static final int com_trajectory = 0x7f11024b;

    public static final int com_trip = 0x7f11024c;

    public static final int com_trip_share_info_tip = 0x7f11024d;

    public static final int com_type_colon = 0x7f11024e;

    public static final int com_uncharged = 0x7f110250;

    public static final int com_under_time = 0x7f110251;

    public static final int com_untied_successfully = 0x7f110252;

    public static final int com_update_successful = 0x7f110253;

    public static final int com_use_help = 0x7f110254;

    public static final int com_user_agreement = 0x7f110255;

    public static final int com_user_name_login = 0x7f110256;

    public static final int com_user_name_plate_num_imei = 0x7f110257;

    public static final int com_username = 0x7f110258;

    public static final int com_username_or_imei_tip = 0x7f110259;

    public static final int com_vehicle_brand = 0x7f11025a;

    public static final int com_vehicle_status = 0x7f11025d;

    public static final int com_verification_code = 0x7f11025e;

    public static final int com_version = 0x7f11025f;

    public static final int com_video = 0x7f110260;

    public static final int com_violation_push_tip = 0x7f110261;

    public static final int com_violation_single_query = 0x7f110262;

    public static final int com_voice = 0x7f110263;

    public static final int com_voice_info = 0x7f110264;

    public static final int com_wait_for_the_last_order_to_complete = 0x7f110266;

    public static final int com_waiting_for_device_response = 0x7f110267;

    public static final int com_we_are_working_hard_for_you = 0x7f110269;

    public static final int com_weather_lib_getting_weather_data = 0x7f11026a;

    public static final int com_weekly_data = 0x7f11026b;

    public static final int com_white_list = 0x7f11026d;

    public static final int com_wildcard_fail = 0x7f11026e;

    public static final int com_wildcard_success = 0x7f11026f;

    public static final int com_with = 0x7f110270;

    public static final int com_you_did_not_install_the_qq_or_qq_version_is_too_low = 0x7f110271;

    public static final int com_your_device_has_expired = 0x7f110272;

    public static final int command_send_time = 0x7f110273;

    public static final int commit = 0x7f110274;

    public static final int common_cut = 0x7f110275;

    public static final int common_delete = 0x7f110276;

    public static final int common_edit = 0x7f110277;

    public static final int commonly = 0x7f110278;

    public static final int cont_chefangchenggong = 0x7f110279;

    public static final int cont_chefangshibai = 0x7f11027a;

    public static final int cont_cheliangyinshen = 0x7f11027b;

    public static final int cont_cheliangyinshenhou = 0x7f11027c;

    public static final int cont_huifuyoudian = 0x7f11027d;

    public static final int cont_shebeimima = 0x7f11027e;

    public static final int cont_shefangchenggong = 0x7f11027f;

    public static final int cont_shefanggongneng = 0x7f110280;

    public static final int cont_shefangkongzhi = 0x7f110281;

    public static final int cont_shefangshibai = 0x7f110282;

    public static final int cont_shurushebeimima = 0x7f110283;

    public static final int cont_yinshenhou = 0x7f110284;

    public static final int content = 0x7f110285;

    public static final int continuous_location_mode = 0x7f110286;

    public static final int data_upload_time_setting = 0x7f110287;

    public static final int date = 0x7f110288;

    public static final int day = 0x7f110289;

    public static final int default_reporting_interval = 0x7f11028c;

    public static final int delay_time_seconds = 0x7f11028d;

    public static final int delayed_transmission = 0x7f11028e;

    public static final int delete_all = 0x7f11028f;

    public static final int delete_method = 0x7f110290;

    public static final int delete_the_center_number = 0x7f110291;

    public static final int delete_the_sos_number = 0x7f110292;

    public static final int delete_the_track = 0x7f110293;

    public static final int descr_image = 0x7f110294;

    public static final int desn_copyright = 0x7f1102b2;

    public static final int detection_time_setting = 0x7f1102b3;

    public static final int deviceExist = 0x7f1102b4;

    public static final int deviceInfoErr = 0x7f1102b5;

    public static final int device_is_ignition = 0x7f1102b6;

    public static final int device_number = 0x7f1102b7;

    public static final int device_offline_exit_tracking_mode_failed = 0x7f1102b8;

    public static final int device_offline_failure_to_enter_tracking_mode = 0x7f1102b9;

    public static final int device_offline_tip = 0x7f1102ba;

    public static final int device_outLine = 0x7f1102bb;

    public static final int donotActiveSubUserDevice = 0x7f1102bc;

    public static final int duan_oil_duan_dian = 0x7f1102bd;

    public static final int duration_m = 0x7f1102be;

    public static final int duration_s = 0x7f1102bf;

    public static final int duration_time = 0x7f1102c0;

    public static final int east = 0x7f1102c1;

    public static final int east_and_west = 0x7f1102c2;

    public static final int eight_days = 0x7f1102c3;

    public static final int eight_hours = 0x7f1102c4;

    public static final int emp_speed_add = 0x7f1102c5;

    public static final int emp_speed_sub = 0x7f1102c6;

    public static final int endTime_empty = 0x7f1102c7;

    public static final int enter = 0x7f1102c8;

    public static final int equipment_telephone_sim_card_number_query = 0x7f1102c9;

    public static final int errcode_cancel = 0x7f1102ca;

    public static final int errcode_deny = 0x7f1102cb;

    public static final int errcode_success = 0x7f1102cc;

    public static final int errcode_unknown = 0x7f1102cd;

    public static final int exit_tracking_mode_successfully = 0x7f1102d6;

    public static final int exiting_tracking_mode = 0x7f1102d7;

    public static final int experience_account_can_not_operate_this_function = 0x7f1102d8;

    public static final int family_number = 0x7f1102db;

    public static final int fast_tracking = 0x7f1102dc;

    public static final int financial_service = 0x7f1102dd;

    public static final int find_a_car = 0x7f1102de;

    public static final int find_device = 0x7f1102df;

    public static final int five_minutes = 0x7f1102e0;

    public static final int fmt_afternoon = 0x7f1102e1;

    public static final int fmt_date = 0x7f1102e2;

    public static final int fmt_datetime = 0x7f1102e3;

    public static final int fmt_dawn = 0x7f1102e4;

    public static final int fmt_evening = 0x7f1102e5;

    public static final int fmt_iap_err = 0x7f1102e6;

    public static final int fmt_in60min = 0x7f1102e7;

    public static final int fmt_justnow = 0x7f1102e8;

    public static final int fmt_longdate = 0x7f1102e9;

    public static final int fmt_longtime = 0x7f1102ea;

    public static final int fmt_morning = 0x7f1102eb;

    public static final int fmt_noon = 0x7f1102ec;

    public static final int fmt_patime = 0x7f1102ed;

    public static final int fmt_pre_yesterday = 0x7f1102ee;

    public static final int four_days = 0x7f1102ef;

    public static final int four_hours = 0x7f1102f0;

    public static final int friday = 0x7f1102f1;

    public static final int full_time_zone = 0x7f1102f2;

    public static final int fx_dongbeixiang = 0x7f1102f3;

    public static final int fx_dongbeixiangpianbei = 0x7f1102f4;

    public static final int fx_dongbeixiangpiandong = 0x7f1102f5;

    public static final int fx_dongnanxiang = 0x7f1102f6;

    public static final int fx_dongnanxiangpiandong = 0x7f1102f7;

    public static final int fx_dongnanxiangpiannan = 0x7f1102f8;

    public static final int fx_dongxiang = 0x7f1102f9;

    public static final int fx_isxiazailab = 0x7f1102fa;

    public static final int fx_nanxiang = 0x7f1102fb;

    public static final int fx_saomiaoapp = 0x7f1102fc;

    public static final int fx_xibeixiang = 0x7f1102fd;

    public static final int fx_xibeixiangpianbei = 0x7f1102fe;

    public static final int fx_xibeixiangpianxi = 0x7f1102ff;

    public static final int fx_xinanxiang = 0x7f110300;

    public static final int fx_xinanxiangpiannan = 0x7f110301;

    public static final int fx_xinanxiangpianxi = 0x7f110302;

    public static final int fx_xixiang = 0x7f110303;

    public static final int fx_zhengbei = 0x7f110304;

    public static final int fx_zhengbeixiang = 0x7f110305;

    public static final int fx_zhengdongxiang = 0x7f110306;

    public static final int fx_zhengnanxiang = 0x7f110307;

    public static final int fx_zhengxixiang = 0x7f110308;

    public static final int get_access_token_fail = 0x7f110315;

    public static final int get_access_token_succ = 0x7f110316;

    public static final int get_from_wx_title = 0x7f110317;

    public static final int get_prepayid_fail = 0x7f110318;

    public static final int get_prepayid_succ = 0x7f110319;

    public static final int get_state = 0x7f11031a;

    public static final int get_token_from_weixin = 0x7f11031b;

    public static final int getting_access_token = 0x7f11031c;

    public static final int getting_device_state = 0x7f11031d;

    public static final int getting_prepayid = 0x7f11031e;

    public static final int gl_jiazai = 0x7f11031f;

    public static final int gonnengshezhi = 0x7f110320;

    public static final int google_maps = 0x7f110321;

    public static final int goto_fav = 0x7f110322;

    public static final int goto_pay = 0x7f110323;

    public static final int goto_send = 0x7f110324;

    public static final int gprs_upload_data_interval_sec = 0x7f110325;

    public static final int gprs_upload_interval_settings = 0x7f110326;

    public static final int gps_signal_is_weak_or_no_signal = 0x7f110329;

    public static final int guiji_end = 0x7f11032b;

    public static final int guiji_jintian = 0x7f11032c;

    public static final int guiji_qiantian = 0x7f11032d;

    public static final int guiji_qingxuanzeshijian = 0x7f11032e;

    public static final int guiji_start = 0x7f11032f;

    public static final int guiji_yixiaoshiqian = 0x7f110330;

    public static final int guiji_zidingyi = 0x7f110331;

    public static final int guiji_zuotian = 0x7f110332;

    public static final int half_time_zone = 0x7f110333;

    public static final int hello = 0x7f110334;

    public static final int hello_world = 0x7f110335;

    public static final int hexadecimal = 0x7f110353;

    public static final int high_definition = 0x7f110355;

    public static final int higher = 0x7f110356;

    public static final int highest = 0x7f110357;

    public static final int history_title = 0x7f110358;

    public static final int home_annual = 0x7f110359;

    public static final int home_baojingliebiao = 0x7f11035a;

    public static final int home_chekuangyanghu = 0x7f11035b;

    public static final int home_cheliangguanli = 0x7f11035c;

    public static final int home_cheliangweizhi = 0x7f11035d;

    public static final int home_dalacishu = 0x7f11035e;

    public static final int home_fanhui = 0x7f11035f;

    public static final int home_fen = 0x7f110360;

    public static final int home_insurance = 0x7f110361;

    public static final int home_jiamengshang = 0x7f110362;

    public static final int home_jiuyuan = 0x7f110363;

    public static final int home_lishiguiji = 0x7f110364;

    public static final int home_peizhichenggong = 0x7f110365;

    public static final int home_peizhishibai = 0x7f110366;

    public static final int home_pictures = 0x7f110367;

    public static final int home_pleaseyoujia = 0x7f110368;

    public static final int home_queding = 0x7f110369;

    public static final int home_quxiao = 0x7f11036a;

    public static final int home_shefangkongzhi = 0x7f11036b;

    public static final int home_shengyuan = 0x7f11036c;

    public static final int home_videos = 0x7f11036d;

    public static final int home_weizhangchaxun = 0x7f11036e;

    public static final int home_xichecishu = 0x7f11036f;

    public static final int home_xingchengguanli = 0x7f110370;

    public static final int home_xinxizhongxin = 0x7f110371;

    public static final int home_yijianjiance = 0x7f110372;

    public static final int home_youjiapeizhi = 0x7f110373;

    public static final int home_yuncheshequ = 0x7f110374;

    public static final int home_yuyueguanli = 0x7f110375;

    public static final int home_zhoubianfuwudaohang = 0x7f110376;

    public static final int home_zhoubianxinxi = 0x7f110377;

    public static final int hour = 0x7f110378;

    public static final int hui_fang = 0x7f110379;

    public static final int i_know = 0x7f11037a;

    public static final int image_quality = 0x7f110381;

    public static final int image_size = 0x7f110382;

    public static final int immediate_location = 0x7f110383;

    public static final int input_openid = 0x7f11038a;

    public static final int input_package_value = 0x7f11038b;

    public static final int input_reqkey = 0x7f11038c;

    public static final int input_scope = 0x7f11038d;

    public static final int input_selserver = 0x7f11038e;

    public static final int input_shop_name = 0x7f11038f;

    public static final int input_sign = 0x7f110390;

    public static final int inquiry_mode = 0x7f110391;

    public static final int instant_advertising = 0x7f110392;

    public static final int instant_delivery = 0x7f110393;

    public static final int insufficient_authority = 0x7f110394;

    public static final int intelligent_model = 0x7f110395;

    public static final int intelligent_model_m = 0x7f110396;

    public static final int interrupt_instant_ad = 0x7f110397;

    public static final int interrupts_a_regular_ad = 0x7f110398;

    public static final int interval_time_minutes = 0x7f110399;

    public static final int invoke_ip = 0x7f11039a;

    public static final int is_changqi = 0x7f11039b;

    public static final int is_fadongjiwendu = 0x7f11039c;

    public static final int is_fuhejishu = 0x7f11039d;

    public static final int is_huangjingshidu = 0x7f11039e;

    public static final int is_huangjingwendu = 0x7f11039f;

    public static final int is_jiasutaban = 0x7f1103a0;

    public static final int is_jieqimenjueduiweizhi = 0x7f1103a1;

    public static final int is_jinqi = 0x7f1103a2;

    public static final int is_kongqiliuliang = 0x7f1103a3;

    public static final int is_kongqiwendu = 0x7f1103a4;

    public static final int is_leijiayouhao = 0x7f1103a5;

    public static final int is_qigangdianhuo = 0x7f1103a6;

    public static final int is_shunjianyouhao = 0x7f1103a7;

    public static final int is_sudu = 0x7f1103a8;

    public static final int is_timeline = 0x7f1103a9;

    public static final int is_youbiao = 0x7f1103aa;

    public static final int is_zhuansu = 0x7f1103ab;

    public static final int j_pickerview_cancel = 0x7f1103ac;

    public static final int j_pickerview_submit = 0x7f1103ad;

    public static final int jammer_function_off_setting = 0x7f1103ae;

    public static final int jia_che_xi_guang = 0x7f1103af;

    public static final int km_h = 0x7f1103b0;

    public static final int language = 0x7f1103b1;

    public static final int latitude_and_longitude_information = 0x7f1103b2;

    public static final int launch_from_wx = 0x7f1103b3;

    public static final int launch_wx = 0x7f1103b4;

    public static final int lib_net_err_code_car_record_existed = 0x7f1103b5;

    public static final int lib_net_err_code_car_record_not_exist = 0x7f1103b6;

    public static final int lib_net_err_code_failed_validation_information = 0x7f1103b7;

    public static final int lib_net_err_code_receipt_number_expired = 0x7f1103b8;

    public static final int lib_net_err_code_the_answer_input_is_incorrect_one = 0x7f1103b9;

    public static final int lib_net_err_code_the_answer_input_is_incorrect_two = 0x7f1103ba;

    public static final int lib_net_err_code_the_device_has_been_registered_by_others = 0x7f1103bb;

    public static final int lib_net_err_code_the_engine_number_is_not_validated = 0x7f1103bc;

    public static final int lib_net_err_code_the_frame_number_is_not_validated = 0x7f1103bd;

    public static final int lib_net_err_code_the_landing_type_does_not_exist = 0x7f1103be;

    public static final int lib_net_err_code_the_license_plate_number_is_not_verified = 0x7f1103bf;

    public static final int lib_net_err_code_the_security_question_is_not_set = 0x7f1103c0;

    public static final int lib_the_activation_code_is_inconsistent_with_the_system = 0x7f1103c1;

    public static final int listen_number = 0x7f1103c2;

    public static final int loaction = 0x7f1103c3;

    public static final int load_empty = 0x7f1103c4;

    public static final int load_empty_picture = 0x7f1103c5;

    public static final int load_empty_video = 0x7f1103c6;

    public static final int load_error = 0x7f1103c7;

    public static final int load_full = 0x7f1103c8;

    public static final int load_ing = 0x7f1103c9;

    public static final int load_more = 0x7f1103ca;

    public static final int loading = 0x7f1103cb;

    public static final int loc_jiebang = 0x7f1103cc;

    public static final int loc_jinzhi = 0x7f1103cd;

    public static final int loc_lixian = 0x7f1103ce;

    public static final int loc_quxiao = 0x7f1103cf;

    public static final int loc_weiqiyong = 0x7f1103d0;

    public static final int loc_yidaoqi = 0x7f1103d1;

    public static final int location_link_query = 0x7f1103d2;

    public static final int location_mode = 0x7f1103d3;

    public static final int lock_machine_switch_machine = 0x7f1103d4;

    public static final int lock_the_car = 0x7f1103d5;

    public static final int log_get_service_shi_bai = 0x7f1103d6;

    public static final int log_logining = 0x7f1103d7;

    public static final int log_loigincose = 0x7f1103d8;

    public static final int log_password = 0x7f1103d9;

    public static final int log_pwd = 0x7f1103da;

    public static final int log_pwdnil = 0x7f1103db;

    public static final int log_selserver = 0x7f1103dc;

    public static final int log_user = 0x7f1103dd;

    public static final int log_username = 0x7f1103de;

    public static final int log_username_colon = 0x7f1103df;

    public static final int log_usernil = 0x7f1103e0;

    public static final int log_userreg = 0x7f1103e1;

    public static final int login_name = 0x7f1103e2;

    public static final int long_standby_mode = 0x7f1103e3;

    public static final int look_for_cars = 0x7f1103e4;

    public static final int lookhis = 0x7f1103e5;

    public static final int lower = 0x7f1103e6;

    public static final int macidPassWordErr = 0x7f1103e7;

    public static final int main_cheliangxiansu = 0x7f1103e8;

    public static final int main_cheliangxianxing = 0x7f1103e9;

    public static final int main_fou = 0x7f1103ea;

    public static final int main_gengxin = 0x7f1103eb;

    public static final int main_jibenxinxi = 0x7f1103ec;

    public static final int main_qiehuanyonghu = 0x7f1103ed;

    public static final int main_shi = 0x7f1103ee;

    public static final int main_tishiy = 0x7f1103ef;

    public static final int main_tongzhishezhi = 0x7f1103f0;

    public static final int main_tongzhishezhi_authority = 0x7f1103f1;

    public static final int main_tuichudenglu = 0x7f1103f2;

    public static final int main_xiugaimima = 0x7f1103f3;

    public static final int main_yijianfenx = 0x7f1103f4;

    public static final int map_huoquweizhi = 0x7f1103f5;

    public static final int map_source = 0x7f1103f6;

    public static final int max_speed = 0x7f11040c;

    public static final int message_phone = 0x7f110425;

    public static final int message_phone_platform = 0x7f110426;

    public static final int message_platform = 0x7f110427;

    public static final int mileage_value = 0x7f110429;

    public static final int minimum_c = 0x7f11042d;

    public static final int minute = 0x7f11042e;

    public static final int mobilePhoneFormatDoesNotSupport = 0x7f11042f;

    public static final int mode = 0x7f110430;

    public static final int mode_switching = 0x7f110431;

    public static final int modify_ip = 0x7f110432;

    public static final int modify_the_device_number = 0x7f110433;

    public static final int modify_the_targeting_mode = 0x7f110434;

    public static final int monday = 0x7f110435;

    public static final int monitor_camera = 0x7f110436;

    public static final int month = 0x7f110437;

    public static final int move_mode = 0x7f110438;

    public static final int my_wallet = 0x7f110443;

    public static final int name_one = 0x7f110444;

    public static final int name_the_vehicle = 0x7f110445;

    public static final int name_threes = 0x7f110446;

    public static final int name_twos = 0x7f110447;

    public static final int news = 0x7f110448;

    public static final int no_alarm = 0x7f110449;

    public static final int no_data = 0x7f11044a;

    public static final int no_longer_tip = 0x7f11044b;

    public static final int no_obd = 0x7f11044c;

    public static final int no_permission = 0x7f11044d;

    public static final int no_trace = 0x7f11044e;

    public static final int non_subordinate_users = 0x7f110450;

    public static final int notExistMacid = 0x7f110451;

    public static final int notExistSortId = 0x7f110452;

    public static final int notRegisterCannotUnbound = 0x7f110453;

    public static final int notification_access = 0x7f110454;

    public static final int notification_error_ssl_cert_invalid = 0x7f110455;

    public static final int number = 0x7f110456;

    public static final int number_eight = 0x7f110457;

    public static final int number_five = 0x7f110458;

    public static final int number_four = 0x7f110459;

    public static final int number_nine = 0x7f11045a;

    public static final int number_one = 0x7f11045b;

    public static final int number_ones = 0x7f11045c;

    public static final int number_seven = 0x7f11045d;

    public static final int number_six = 0x7f11045e;

    public static final int number_ten = 0x7f11045f;

    public static final int number_three = 0x7f110460;

    public static final int number_threes = 0x7f110461;

    public static final int number_two = 0x7f110462;

    public static final int number_twos = 0x7f110463;

    public static final int obd = 0x7f110464;

    public static final int obd_outLine = 0x7f110465;

    public static final int off_oil_and_electricity = 0x7f110466;

    public static final int off_oil_electric_compatible = 0x7f110467;

    public static final int oil_use = 0x7f110468;

    public static final int one_day = 0x7f110469;

    public static final int one_hours = 0x7f11046a;

    public static final int one_way_maximum_c = 0x7f11046b;

    public static final int online_update_str = 0x7f11046c;

    public static final int open = 0x7f11046d;

    public static final int open_the_car_door = 0x7f11046e;

    public static final int open_the_luggage_compartment = 0x7f11046f;

    public static final int ordinary = 0x7f110470;

    public static final int overtime = 0x7f110471;

    public static final int packing_number = 0x7f110472;

    public static final int parameter_setting = 0x7f110473;

    public static final int parameter_setting_query = 0x7f110474;

    public static final int parking_for_cars = 0x7f110475;

    public static final int parking_report_interval_seconds = 0x7f110476;

    public static final int part_compass = 0x7f110477;

    public static final int part_compasswheel = 0x7f110478;

    public static final int part_gpschart = 0x7f110479;

    public static final int part_simplecompass_tiny = 0x7f11047a;

    public static final int part_speed = 0x7f11047b;

    public static final int password = 0x7f11047c;

    public static final int pay__pre_by_wxap = 0x7f110482;

    public static final int pay_by_wx_title = 0x7f110483;

    public static final int pay_by_wxap = 0x7f110484;

    public static final int pay_result_callback_msg = 0x7f110485;

    public static final int pay_result_tip = 0x7f110486;

    public static final int paying = 0x7f110487;

    public static final int penetrate = 0x7f110488;

    public static final int pgcommon_share = 0x7f110490;

    public static final int phone = 0x7f110491;

    public static final int phone_number = 0x7f110492;

    public static final int phone_platform = 0x7f110493;

    public static final int picker_title = 0x7f110495;

    public static final int platform = 0x7f110496;

    public static final int platform_fee = 0x7f110497;

    public static final int please_choose_a_relationship = 0x7f110499;

    public static final int please_enter_the_amount = 0x7f11049a;

    public static final int please_enter_your_login_password = 0x7f11049b;

    public static final int please_input_phone = 0x7f11049c;

    public static final int please_note = 0x7f11049d;

    public static final int please_select_photo = 0x7f11049e;

    public static final int please_set_the_notification_read_permissions = 0x7f11049f;

    public static final int port = 0x7f1104a0;

    public static final int position_disarm = 0x7f1104a1;

    public static final int position_fortification = 0x7f1104a2;

    public static final int positioning_mode = 0x7f1104a3;

    public static final int power_saving_tracking = 0x7f1104a4;

    public static final int prepay_id_value = 0x7f1104a5;

    public static final int prepay_id_wx_text = 0x7f1104a6;

    public static final int pri_enter_the_number_on_the_device = 0x7f1104a8;

    public static final int pri_give_the_device_a_name = 0x7f1104a9;

    public static final int pri_input_device_code = 0x7f1104aa;

    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f1104ab;

    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f1104ac;

    public static final int pull_to_refresh_from_bottom_release_label = 0x7f1104ad;

    public static final int pull_to_refresh_pull_label = 0x7f1104ae;

    public static final int pull_to_refresh_refreshing_label = 0x7f1104af;

    public static final int pull_to_refresh_release_label = 0x7f1104b0;

    public static final int pull_to_refresh_tap_label = 0x7f1104b1;

    public static final int pull_to_refresh_update = 0x7f1104b2;

    public static final int qrcode_has_been_binding = 0x7f1104b3;

    public static final int qrcode_has_been_unbounded = 0x7f1104b4;

    public static final int qrcode_was_not_found = 0x7f1104b5;

    public static final int query_iccid = 0x7f1104b6;

    public static final int query_method = 0x7f1104b7;

    public static final int query_parameter_instruction = 0x7f1104b8;

    public static final int rationale_ask = 0x7f1104b9;

    public static final int rationale_ask_again = 0x7f1104ba;

    public static final int rationale_camera = 0x7f1104bb;

    public static final int rationale_location_contacts = 0x7f1104bc;

    public static final int rationale_sms = 0x7f1104bd;

    public static final int re_test = 0x7f1104be;

    public static final int receive = 0x7f1104bf;

    public static final int recovery_of_oil_compatibility = 0x7f1104c1;

    public static final int reg = 0x7f1104c2;

    public static final int reg_aginpwd = 0x7f1104c3;

    public static final int reg_carid = 0x7f1104c4;

    public static final int reg_caridnil = 0x7f1104c5;

    public static final int reg_chejia = 0x7f1104c6;

    public static final int reg_closeZC = 0x7f1104c7;

    public static final int reg_fadong = 0x7f1104c8;

    public static final int reg_fuwuqinil = 0x7f1104c9;

    public static final int reg_micid = 0x7f1104ca;

    public static final int reg_micidnil = 0x7f1104cb;

    public static final int reg_password = 0x7f1104cc;

    public static final int reg_phoneformat = 0x7f1104cd;

    public static final int reg_phonenil = 0x7f1104ce;

    public static final int reg_pwdisno = 0x7f1104cf;

    public static final int reg_pwdisno1 = 0x7f1104d0;

    public static final int reg_pwdnil = 0x7f1104d1;

    public static final int reg_queren = 0x7f1104d2;

    public static final int reg_querenpwd = 0x7f1104d3;

    public static final int reg_selserver = 0x7f1104d4;

    public static final int reg_tel = 0x7f1104d5;

    public static final int reg_tow_psw_same = 0x7f1104d6;

    public static final int register_as_weixin_app_sender = 0x7f1104d7;

    public static final int register_cancle = 0x7f1104d8;

    public static final int register_shi_bai = 0x7f1104d9;

    public static final int registeredMacid = 0x7f1104da;

    public static final int regular_ads = 0x7f1104db;

    public static final int remote_shutdown = 0x7f1104dc;

    public static final int remote_upgrade = 0x7f1104dd;

    public static final int remove = 0x7f1104de;

    public static final int repeatAuthorizedUserName = 0x7f1104df;

    public static final int repeatPassword = 0x7f1104e0;

    public static final int repeatUserName = 0x7f1104e1;

    public static final int reporting_interval = 0x7f1104e4;

    public static final int reporting_time_interval = 0x7f1104e5;

    public static final int res_sound_pick_up_is_sent_successfully = 0x7f1104e8;

    public static final int resolution = 0x7f1104e9;

    public static final int restart_command = 0x7f1104ea;

    public static final int restart_instruction = 0x7f1104eb;

    public static final int restore_factory_settings = 0x7f1104ec;

    public static final int restore_oil_and_electricity = 0x7f1104ed;

    public static final int return_the_query_interval = 0x7f1104ee;

    public static final int route = 0x7f1104ef;

    public static final int saturday = 0x7f1104f0;

    public static final int scan_tips = 0x7f1104f1;

    public static final int scheduling_content = 0x7f1104f2;

    public static final int scheduling_screen = 0x7f1104f3;

    public static final int screen_resolution = 0x7f1104f4;

    public static final int second = 0x7f110507;

    public static final int secondary = 0x7f110508;

    public static final int select_date = 0x7f110509;

    public static final int select_enddate = 0x7f11050a;

    public static final int select_photo = 0x7f11050b;

    public static final int select_startdate = 0x7f11050c;

    public static final int select_video_sensitivity = 0x7f11050d;

    public static final int send = 0x7f11050f;

    public static final int send_appdata = 0x7f110510;

    public static final int send_emoji = 0x7f110511;

    public static final int send_file = 0x7f110512;

    public static final int send_file_file_not_exist = 0x7f110513;

    public static final int send_img = 0x7f110527;

    public static final int send_img_file_not_exist = 0x7f110528;

    public static final int send_mgs = 0x7f110529;

    public static final int send_music = 0x7f11052a;

    public static final int send_notification_interval = 0x7f11052b;

    public static final int send_pic = 0x7f11052c;

    public static final int send_record = 0x7f11052d;

    public static final int send_text = 0x7f11052e;

    public static final int send_text_default = 0x7f11052f;

    public static final int send_to_wx_title = 0x7f110533;

    public static final int send_video = 0x7f110534;

    public static final int send_webpage = 0x7f110535;

    public static final int sending_method = 0x7f110536;

    public static final int serial_number = 0x7f110549;

    public static final int serial_transmission = 0x7f11054a;

    public static final int set_alarm = 0x7f11054b;

    public static final int set_alarm_interval = 0x7f11054c;

    public static final int set_defend_tip = 0x7f11054d;

    public static final int set_low_alarm = 0x7f11054e;

    public static final int set_shi_bai = 0x7f11054f;

    public static final int set_sucess = 0x7f110550;

    public static final int set_the_apn_parameters = 0x7f110551;

    public static final int set_the_center_number = 0x7f110552;

    public static final int set_the_gprs_time_to_send = 0x7f110553;

    public static final int set_the_guardian_number = 0x7f110554;

    public static final int set_the_heartbeat_packet_upload_interval = 0x7f110555;

    public static final int set_the_language = 0x7f110556;

    public static final int set_the_listening_delay_time = 0x7f110557;

    public static final int set_the_number_of_authorized_persons = 0x7f110558;

    public static final int set_the_remote_control_password = 0x7f110559;

    public static final int set_the_synchronization_mileage = 0x7f11055a;

    public static final int set_the_time = 0x7f11055b;

    public static final int set_the_time_zone = 0x7f11055c;

    public static final int set_the_timer_switch = 0x7f11055d;

    public static final int set_the_vibration_alarm = 0x7f11055e;

    public static final int set_up_the_operating_conditions_of_data_from_time_to_time = 0x7f11055f;

    public static final int set_upload_interval_s = 0x7f110560;

    public static final int set_value = 0x7f110561;

    public static final int set_value_min = 0x7f110562;

    public static final int set_vibration_alarm = 0x7f110563;

    public static final int set_wifi_name = 0x7f110564;

    public static final int set_wifi_password = 0x7f110565;

    public static final int sets_the_positioning_interval = 0x7f110566;

    public static final int setting_parameters = 0x7f110567;

    public static final int setting_parameters_kmh = 0x7f110568;

    public static final int setting_parameters_m = 0x7f110569;

    public static final int setting_parameters_s = 0x7f11056a;

    public static final int shake_choose = 0x7f1105d9;

    public static final int shake_high = 0x7f1105da;

    public static final int shake_low = 0x7f1105db;

    public static final int shake_middle = 0x7f1105dc;

    public static final int shake_no_open = 0x7f1105dd;

    public static final int share_appdata_to_weixin = 0x7f1105de;

    public static final int share_music_to_weixin = 0x7f1105df;

    public static final int share_pic_to_weixin = 0x7f1105e0;

    public static final int share_text_default = 0x7f1105e1;

    public static final int share_text_to_weixin = 0x7f1105e2;

    public static final int share_url_to_weixin = 0x7f1105e9;

    public static final int share_video_to_weixin = 0x7f1105ea;

    public static final int shop_location = 0x7f1105ec;

    public static final int shopping_in_the_delay_please_later = 0x7f1105ed;

    public static final int show_from_wx_tip = 0x7f1105ef;

    public static final int show_from_wx_title = 0x7f1105f0;

    public static final int shut_down = 0x7f1105f2;

    public static final int shutdown = 0x7f1105f3;

    public static final int simErr = 0x7f1105f4;

    public static final int sim_card_bindingsim = 0x7f1105f5;

    public static final int sim_card_calls_balance_inquiries = 0x7f1105f6;

    public static final int six_days = 0x7f1105f7;

    public static final int six_hours = 0x7f1105f8;

    public static final int sixteen_hours = 0x7f1105f9;

    public static final int sleep_interval_s = 0x7f1105fa;

    public static final int sleep_mode = 0x7f1105fb;

    public static final int slide_true_pager = 0x7f1105fc;

    public static final int slightly_higher = 0x7f1105fd;

    public static final int sms = 0x7f1105fe;

    public static final int sms_alarm_switch = 0x7f1105ff;

    public static final int sms_through = 0x7f110600;

    public static final int soft_update_later = 0x7f110601;

    public static final int soft_update_no = 0x7f110602;

    public static final int soft_update_title = 0x7f110603;

    public static final int soft_updating = 0x7f110604;

    public static final int software_version_query = 0x7f110605;

    public static final int sound_recording = 0x7f110606;

    public static final int specifies_the_date = 0x7f110607;

    public static final int speed = 0x7f110608;

    public static final int speed_limit_alarm = 0x7f110609;

    public static final int sport_reporting_interval_setting = 0x7f11060b;

    public static final int st_chaosucishu = 0x7f11060c;

    public static final int st_ci = 0x7f11060d;

    public static final int st_guijihuifang = 0x7f11060e;

    public static final int st_jiashixiguan = 0x7f11060f;

    public static final int st_jinjijiasu = 0x7f110610;

    public static final int st_jinjishache = 0x7f110611;

    public static final int st_pingjunsudu = 0x7f110612;

    public static final int st_pingjunyouhao = 0x7f110613;

    public static final int st_xingshijuli = 0x7f110614;

    public static final int st_zanwu = 0x7f110615;

    public static final int st_zongjiyouhao = 0x7f110616;

    public static final int st_zuigaoshuiwen = 0x7f110617;

    public static final int st_zuigaosudu = 0x7f110618;

    public static final int standard_definition = 0x7f110619;

    public static final int standard_tracking = 0x7f11061a;

    public static final int startTime_empty = 0x7f11061b;

    public static final int start_broadCast_trace = 0x7f11061c;

    public static final int start_state = 0x7f11061d;

    public static final int start_the_engine = 0x7f11061e;

    public static final int state1 = 0x7f11061f;

    public static final int state2 = 0x7f110620;

    public static final int state3 = 0x7f110621;

    public static final int state4 = 0x7f110622;

    public static final int state_query = 0x7f110623;

    public static final int status = 0x7f11063b;

    public static final int stop_test_tip = 0x7f11063d;

    public static final int stop_the_engine = 0x7f11063e;

    public static final int str_4s_rescue = 0x7f11063f;

    public static final int str_Instruction_not_supported = 0x7f110640;

    public static final int str_abnormal = 0x7f110641;

    public static final int str_abnormal_condition = 0x7f110642;

    public static final int str_abscission_alarm = 0x7f110643;

    public static final int str_acc = 0x7f110644;

    public static final int str_acc_open = 0x7f110645;

    public static final int str_account = 0x7f110646;

    public static final int str_account_login = 0x7f110647;

    public static final int str_activation_success = 0x7f110648;

    public static final int str_active_fail = 0x7f110649;

    public static final int str_ad = 0x7f11064a;

    public static final int str_add_car = 0x7f11064b;

    public static final int str_add_equipment = 0x7f11064c;

    public static final int str_add_equipment_success = 0x7f11064d;

    public static final int str_add_wechat_content = 0x7f11064e;

    public static final int str_addr = 0x7f11064f;

    public static final int str_addr_map = 0x7f110650;

    public static final int str_address_bm = 0x7f110651;

    public static final int str_alarm_info = 0x7f110652;

    public static final int str_alarm_list = 0x7f110653;

    public static final int str_alarm_setting = 0x7f110654;

    public static final int str_album = 0x7f110655;

    public static final int str_all = 0x7f110656;

    public static final int str_anti_theft = 0x7f110657;

    public static final int str_area_alarm = 0x7f110658;

    public static final int str_area_setting = 0x7f110659;

    public static final int str_authorization_expired = 0x7f11065a;

    public static final int str_authorized = 0x7f11065b;

    public static final int str_auto_beauty_shop = 0x7f11065c;

    public static final int str_auto_repair_shop = 0x7f11065d;

    public static final int str_average_velocity = 0x7f11065e;

    public static final int str_balances = 0x7f11065f;

    public static final int str_basicdata_carnumber_is_null = 0x7f110660;

    public static final int str_basicdata_enginenumber_is_null = 0x7f110661;

    public static final int str_basicdata_framenumber_is_null = 0x7f110662;

    public static final int str_basicdata_insurancetime_is_null = 0x7f110663;

    public static final int str_basicdata_maintenancetime_is_null = 0x7f110664;

    public static final int str_basicdata_nike_is_null = 0x7f110665;

    public static final int str_betteryVNumber = 0x7f110666;

    public static final int str_beyond_area = 0x7f110667;

    public static final int str_bill = 0x7f110668;

    public static final int str_billing = 0x7f110669;

    public static final int str_billing_quiry = 0x7f11066a;

    public static final int str_bluetooth = 0x7f11066b;

    public static final int str_bm_tip = 0x7f11066c;

    public static final int str_call = 0x7f11066d;

    public static final int str_call_customer_service_title = 0x7f11066e;

    public static final int str_camera_num = 0x7f11066f;

    public static final int str_can_not_empty = 0x7f110670;

    public static final int str_cancel = 0x7f110671;

    public static final int str_car_condition = 0x7f110672;

    public static final int str_car_list = 0x7f110673;

    public static final int str_car_num = 0x7f110674;

    public static final int str_car_number = 0x7f110675;

    public static final int str_carnum_exist = 0x7f110676;

    public static final int str_center_alarm = 0x7f110677;

    public static final int str_change_phone_num = 0x7f110678;

    public static final int str_charge_success = 0x7f110679;

    public static final int str_charger = 0x7f11067a;

    public static final int str_choose = 0x7f11067b;

    public static final int str_choose_photo_for_shop = 0x7f11067c;

    public static final int str_choose_picture_resolution = 0x7f11067d;

    public static final int str_clear = 0x7f11067e;

    public static final int str_click_renew = 0x7f11067f;

    public static final int str_clockwise = 0x7f110680;

    public static final int str_close_door = 0x7f110681;

    public static final int str_cmd_submit_success = 0x7f110682;

    public static final int str_coin_unit = 0x7f110683;

    public static final int str_collision = 0x7f110684;

    public static final int str_com_send_fail = 0x7f110685;

    public static final int str_command = 0x7f110686;

    public static final int str_complete = 0x7f110687;

    public static final int str_condition_maintenance = 0x7f110688;

    public static final int str_confirm_recharge = 0x7f110689;

    public static final int str_connect = 0x7f11068a;

    public static final int str_cont_content = 0x7f11068b;

    public static final int str_cont_shefang_content = 0x7f11068c;

    public static final int str_contact_information_bm = 0x7f11068d;

    public static final int str_context = 0x7f11068e;

    public static final int str_context_phone = 0x7f11068f;

    public static final int str_control_command = 0x7f110690;

    public static final int str_copy_success = 0x7f110691;

    public static final int str_copyright = 0x7f110692;

    public static final int str_credit_card = 0x7f110693;

    public static final int str_cur_weiqiyong = 0x7f110694;

    public static final int str_customer_phone = 0x7f110695;

    public static final int str_customer_service_content = 0x7f110696;

    public static final int str_danhao = 0x7f110697;

    public static final int str_danweikmh = 0x7f110698;

    public static final int str_data_analysis = 0x7f110699;

    public static final int str_data_format_error = 0x7f11069a;

    public static final int str_data_load_error = 0x7f11069b;

    public static final int str_data_repeat = 0x7f11069c;

    public static final int str_day = 0x7f11069d;

    public static final int str_default = 0x7f11069e;

    public static final int str_default_group = 0x7f11069f;

    public static final int str_defence = 0x7f1106a0;

    public static final int str_defence_alarm = 0x7f1106a1;

    public static final int str_defence_alarm_total = 0x7f1106a2;

    public static final int str_defence_fail = 0x7f1106a3;

    public static final int str_defence_setting = 0x7f1106a4;

    public static final int str_definition = 0x7f1106a5;

    public static final int str_del_success = 0x7f1106a6;

    public static final int str_delay_failure = 0x7f1106a7;

    public static final int str_delete = 0x7f1106a8;

    public static final int str_delete_video = 0x7f1106a9;

    public static final int str_device_activation = 0x7f1106aa;

    public static final int str_device_id = 0x7f1106ab;

    public static final int str_device_imei = 0x7f1106ac;

    public static final int str_device_name = 0x7f1106ad;

    public static final int str_device_num = 0x7f1106ae;

    public static final int str_devicenot = 0x7f1106af;

    public static final int str_dial_telephone_bm = 0x7f1106b0;

    public static final int str_disarm = 0x7f1106b1;

    public static final int str_disconnect = 0x7f1106b2;

    public static final int str_displacement = 0x7f1106b3;

    public static final int str_do_not_same_psw = 0x7f1106b4;

    public static final int str_door = 0x7f1106b5;

    public static final int str_driving = 0x7f1106b6;

    public static final int str_driving_type = 0x7f1106b7;

    public static final int str_ec_map = 0x7f1106b8;

    public static final int str_emergency_leakage = 0x7f1106b9;

    public static final int str_empty_old_psw = 0x7f1106ba;

    public static final int str_empty_psw = 0x7f1106bb;

    public static final int str_end_time = 0x7f1106bc;

    public static final int str_engine_number = 0x7f1106bd;

    public static final int str_equipment_num = 0x7f1106be;

    public static final int str_expired = 0x7f1106bf;

    public static final int str_fail = 0x7f1106c0;

    public static final int str_fall_off_alarm_total = 0x7f1106c1;

    public static final int str_fast = 0x7f1106c2;

    public static final int str_fatigue_driving = 0x7f1106c3;

    public static final int str_fortification = 0x7f1106c4;

    public static final int str_fours_shop = 0x7f1106c5;

    public static final int str_frame_number = 0x7f1106c6;

    public static final int str_franchisee_repeat = 0x7f1106c7;

    public static final int str_free_recharge = 0x7f1106c8;

    public static final int str_front_camera = 0x7f1106c9;

    public static final int str_gateway_x = 0x7f1106ca;

    public static final int str_geo_x = 0x7f1106cb;

    public static final int str_get_fail = 0x7f1106cc;

    public static final int str_get_rid_of_control = 0x7f1106cd;

    public static final int str_get_verify = 0x7f1106ce;

    public static final int str_getted_fail_click_retry = 0x7f1106cf;

    public static final int str_getting_data = 0x7f1106d0;

    public static final int str_goto_wechat_fail = 0x7f1106d1;

    public static final int str_gps_signal_interference = 0x7f1106d2;

    public static final int str_gps_tip = 0x7f1106d3;

    public static final int str_gpscountNumber = 0x7f1106d4;

    public static final int str_gsm_signal_interference = 0x7f1106d5;

    public static final int str_gsmlevelNumber = 0x7f1106d6;

    public static final int str_guard = 0x7f1106d7;

    public static final int str_health_num = 0x7f1106d8;

    public static final int str_heightNumber = 0x7f1106d9;

    public static final int str_help = 0x7f1106da;

    public static final int str_here_the_panorama = 0x7f1106db;

    public static final int str_high_pressure = 0x7f1106dc;

    public static final int str_high_temperature_alarm = 0x7f1106dd;

    public static final int str_high_temperature_alarm_value = 0x7f1106de;

    public static final int str_high_temperature_alarm_value_c = 0x7f1106df;

    public static final int str_high_tire_pressure_alarem = 0x7f1106e0;

    public static final int str_high_tire_pressure_alarem_bar = 0x7f1106e1;

    public static final int str_history_choose_time_tip = 0x7f1106e2;

    public static final int str_hour = 0x7f1106e3;

    public static final int str_i_call = 0x7f1106e4;

    public static final int str_i_need_recharge = 0x7f1106e5;

    public static final int str_idling = 0x7f1106e6;

    public static final int str_illegal_start = 0x7f1106e7;

    public static final int str_imei = 0x7f1106e8;

    public static final int str_imei_login = 0x7f1106e9;

    public static final int str_inbound = 0x7f1106ea;

    public static final int str_index_refresh_time = 0x7f1106eb;

    public static final int str_info = 0x7f1106ec;

    public static final int str_info_setting_receive_notification = 0x7f1106ed;

    public static final int str_info_setting_receive_notification_isOpenPhone = 0x7f1106ee;

    public static final int str_info_setting_receive_notification_isverifyphone = 0x7f1106ef;

    public static final int str_input_equiment_num = 0x7f1106f0;

    public static final int str_input_imei = 0x7f1106f1;

    public static final int str_input_nickname = 0x7f1106f2;

    public static final int str_input_phone_number = 0x7f1106f3;

    public static final int str_input_pwd = 0x7f1106f4;

    public static final int str_input_right_info = 0x7f1106f5;

    public static final int str_input_sms_verification = 0x7f1106f6;

    public static final int str_instruction_issued = 0x7f1106f7;

    public static final int str_insufficient_balance_title = 0x7f1106f8;

    public static final int str_insufficient_permissions = 0x7f1106f9;

    public static final int str_insurance_is_due = 0x7f1106fa;

    public static final int str_interfere = 0x7f1106fb;

    public static final int str_interruption_of_vehicle_detection = 0x7f1106fc;

    public static final int str_into_the_blind_area = 0x7f1106fd;

    public static final int str_isNotEnabled = 0x7f1106fe;

    public static final int str_jianyi = 0x7f1106ff;

    public static final int str_join_in = 0x7f110700;

    public static final int str_keyword = 0x7f110701;

    public static final int str_kfc = 0x7f110702;

    public static final int str_last_drive = 0x7f110703;

    public static final int str_last_online_time = 0x7f110704;

    public static final int str_leak_alarm = 0x7f110705;

    public static final int str_left_time = 0x7f110706;

    public static final int str_liter = 0x7f110707;

    public static final int str_load_empty_data = 0x7f110708;

    public static final int str_loading = 0x7f110709;

    public static final int str_loading_more = 0x7f11070a;

    public static final int str_loc = 0x7f11070b;

    public static final int str_loc_content = 0x7f11070c;

    public static final int str_loc_ing = 0x7f11070d;

    public static final int str_loc_map = 0x7f11070e;

    public static final int str_loc_refresh_time = 0x7f11070f;

    public static final int str_lockcnt = 0x7f110710;

    public static final int str_login = 0x7f110711;

    public static final int str_login_type = 0x7f110712;

    public static final int str_login_type_colon = 0x7f110713;

    public static final int str_low_power = 0x7f110714;

    public static final int str_low_pressure_alarm = 0x7f110715;

    public static final int str_low_pressure_alarm_bar = 0x7f110716;

    public static final int str_low_speed = 0x7f110717;

    public static final int str_low_temperature_alarm = 0x7f110718;

    public static final int str_lukuang_off = 0x7f110719;

    public static final int str_lukuang_on = 0x7f11071a;

    public static final int str_magnetic_alarm = 0x7f11071b;

    public static final int str_maintenance_of_maturity = 0x7f11071c;

    public static final int str_map_operation_gesture = 0x7f11071d;

    public static final int str_map_result = 0x7f11071e;

    public static final int str_map_signal_time = 0x7f11071f;

    public static final int str_map_time = 0x7f110720;

    public static final int str_milNumber = 0x7f110721;

    public static final int str_mile = 0x7f110722;

    public static final int str_mile_total = 0x7f110723;

    public static final int str_minute = 0x7f110724;

    public static final int str_money_unit = 0x7f110725;

    public static final int str_month = 0x7f110726;

    public static final int str_moshi = 0x7f110727;

    public static final int str_move_the_car_to_remind = 0x7f110728;

    public static final int str_my_coin = 0x7f110729;

    public static final int str_my_loc = 0x7f11072a;

    public static final int str_my_wallet = 0x7f11072b;

    public static final int str_network = 0x7f11072c;

    public static final int str_new_pwd = 0x7f11072d;

    public static final int str_next = 0x7f11072e;

    public static final int str_next_step = 0x7f11072f;

    public static final int str_nickname = 0x7f110730;

    public static final int str_no = 0x7f110731;

    public static final int str_no_alarm = 0x7f110732;

    public static final int str_no_data = 0x7f110733;

    public static final int str_no_data1 = 0x7f110734;

    public static final int str_no_device = 0x7f110735;

    public static final int str_no_device_or_expire = 0x7f110736;

    public static final int str_nonsupport = 0x7f110737;

    public static final int str_not_sufficient_funds = 0x7f110738;

    public static final int str_notify_phone = 0x7f110739;

    public static final int str_num = 0x7f11073a;

    public static final int str_obd_fault = 0x7f11073b;

    public static final int str_obd_power = 0x7f11073c;

    public static final int str_obd_serious_fault = 0x7f11073d;

    public static final int str_obd_total_route = 0x7f11073e;

    public static final int str_off = 0x7f11073f;

    public static final int str_off_line = 0x7f110740;

    public static final int str_off_line_alarm = 0x7f110741;

    public static final int str_offline = 0x7f110742;

    public static final int str_offline_total = 0x7f110743;

    public static final int str_oilElec = 0x7f110744;

    public static final int str_oilNumber = 0x7f110745;

    public static final int str_oil_level = 0x7f110746;

    public static final int str_oil_way = 0x7f110747;

    public static final int str_ok = 0x7f110748;

    public static final int str_old_pwd = 0x7f110749;

    public static final int str_old_pwd_err = 0x7f11074a;

    public static final int str_on = 0x7f11074b;

    public static final int str_one_day = 0x7f11074c;

    public static final int str_one_hour_before = 0x7f11074d;

    public static final int str_online = 0x7f11074e;

    public static final int str_open_alarm_receive_tip = 0x7f11074f;

    public static final int str_open_door = 0x7f110750;

    public static final int str_open_phone_recharge_tip = 0x7f110751;

    public static final int str_open_sms_recharge_tip = 0x7f110752;

    public static final int str_opera_fail = 0x7f110753;

    public static final int str_out_of_blind_area = 0x7f110754;

    public static final int str_out_of_bounds = 0x7f110755;

    public static final int str_over_speed = 0x7f110756;

    public static final int str_over_speed_statu = 0x7f110757;

    public static final int str_parameter = 0x7f110758;

    public static final int str_params_can_not_empty = 0x7f110759;

    public static final int str_parking = 0x7f11075a;

    public static final int str_pay_cancel = 0x7f11075b;

    public static final int str_pay_failure = 0x7f11075c;

    public static final int str_pay_money = 0x7f11075d;

    public static final int str_pay_orderid_repeat = 0x7f11075e;

    public static final int str_pay_success = 0x7f11075f;

    public static final int str_pay_tip = 0x7f110760;

    public static final int str_phone = 0x7f110761;

    public static final int str_phone_alarm_notify_setting = 0x7f110762;

    public static final int str_phone_alarm_notify_setting_not_tip = 0x7f110763;

    public static final int str_phone_recharge_tip = 0x7f110764;

    public static final int str_photoelectricity = 0x7f110765;

    public static final int str_picture = 0x7f110766;

    public static final int str_picture_resolution = 0x7f110767;

    public static final int str_placeholder = 0x7f110768;

    public static final int str_platform_utilization_fee_recharge = 0x7f110769;

    public static final int str_play = 0x7f11076a;

    public static final int str_play_finish = 0x7f11076b;

    public static final int str_playback = 0x7f11076c;

    public static final int str_please_input_shop_loc = 0x7f11076d;

    public static final int str_please_input_verify_code = 0x7f11076e;

    public static final int str_please_select_shop_loc = 0x7f11076f;

    public static final int str_please_speed = 0x7f110770;

    public static final int str_please_try_again = 0x7f110771;

    public static final int str_plug = 0x7f110772;

    public static final int str_post_camera = 0x7f110773;

    public static final int str_powerVNumber = 0x7f110774;

    public static final int str_power_failure = 0x7f110775;

    public static final int str_power_on_reminder_alarm = 0x7f110776;

    public static final int str_poweroff_alarm_total = 0x7f110777;

    public static final int str_product_type = 0x7f110778;

    public static final int str_psw_hint_content = 0x7f110779;

    public static final int str_pull_down_update = 0x7f11077a;

    public static final int str_pull_up_load_more = 0x7f11077b;

    public static final int str_push_tip_settings = 0x7f11077c;

    public static final int str_pwd_error = 0x7f11077d;

    public static final int str_query_command = 0x7f11077e;

    public static final int str_query_failed = 0x7f11077f;

    public static final int str_query_was_successful = 0x7f110780;

    public static final int str_receive_alarm_notify = 0x7f110781;

    public static final int str_receive_alarm_phone = 0x7f110782;

    public static final int str_receive_lower_alarm = 0x7f110783;

    public static final int str_receive_lower_alarm_tip = 0x7f110784;

    public static final int str_receive_phone_alarm_phone_num = 0x7f110785;

    public static final int str_receive_sub_alarm = 0x7f110786;

    public static final int str_recharge_amount = 0x7f110787;

    public static final int str_recharge_coin = 0x7f110788;

    public static final int str_recharge_server_money = 0x7f110789;

    public static final int str_recharge_service_tip = 0x7f11078a;

    public static final int str_recharge_sms_phone_tip = 0x7f11078b;

    public static final int str_recharge_tip = 0x7f11078c;

    public static final int str_recharge_tip_by_carlist = 0x7f11078d;

    public static final int str_recharge_title = 0x7f11078e;

    public static final int str_refresh_time_setting = 0x7f11078f;

    public static final int str_reg_fail = 0x7f110790;

    public static final int str_release_load_more = 0x7f110791;

    public static final int str_release_update = 0x7f110792;

    public static final int str_removing = 0x7f110793;

    public static final int str_repeat_send = 0x7f110794;

    public static final int str_request = 0x7f110795;

    public static final int str_reset = 0x7f110796;

    public static final int str_returns_results = 0x7f110797;

    public static final int str_roll = 0x7f110798;

    public static final int str_same_verify_phone = 0x7f110799;

    public static final int str_save = 0x7f11079a;

    public static final int str_save_success = 0x7f11079b;

    public static final int str_score = 0x7f11079c;

    public static final int str_score1 = 0x7f11079d;

    public static final int str_second = 0x7f11079e;

    public static final int str_seconds_to_get_verify = 0x7f11079f;

    public static final int str_select_alarm_type = 0x7f1107a0;

    public static final int str_select_era = 0x7f1107a1;

    public static final int str_select_from_album = 0x7f1107a2;

    public static final int str_select_up_to_nine_images = 0x7f1107a3;

    public static final int str_send = 0x7f1107a4;

    public static final int str_send_com_title = 0x7f1107a5;

    public static final int str_send_fail = 0x7f1107a6;

    public static final int str_send_ok = 0x7f1107a7;

    public static final int str_send_sms_tip = 0x7f1107a8;

    public static final int str_send_success = 0x7f1107a9;

    public static final int str_send_take_photo_command_to_device = 0x7f1107aa;

    public static final int str_send_video_command_to_device = 0x7f1107ab;

    public static final int str_serial_number = 0x7f1107ac;

    public static final int str_server_charge_content = 0x7f1107ad;

    public static final int str_server_charge_title = 0x7f1107ae;

    public static final int str_server_recharge_content = 0x7f1107af;

    public static final int str_server_recharge_title = 0x7f1107b0;

    public static final int str_server_year = 0x7f1107b1;

    public static final int str_service_expired_tips = 0x7f1107b2;

    public static final int str_service_is_expired = 0x7f1107b3;

    public static final int str_service_name = 0x7f1107b4;

    public static final int str_service_provider_infor = 0x7f1107b5;

    public static final int str_set_command = 0x7f1107b6;

    public static final int str_setting = 0x7f1107b7;

    public static final int str_setting_alarm_value = 0x7f1107b8;

    public static final int str_setting_success = 0x7f1107b9;

    public static final int str_shake_content = 0x7f1107ba;

    public static final int str_shake_sensitive = 0x7f1107bb;

    public static final int str_share_your_new_things = 0x7f1107bc;

    public static final int str_shop_addr = 0x7f1107bd;

    public static final int str_shop_name = 0x7f1107be;

    public static final int str_shop_tel = 0x7f1107bf;

    public static final int str_show_coin_uses = 0x7f1107c0;

    public static final int str_show_pwd = 0x7f1107c1;

    public static final int str_shuanghao = 0x7f1107c2;

    public static final int str_signalType = 0x7f1107c3;

    public static final int str_slow_leakage = 0x7f1107c4;

    public static final int str_sms_alarm_notify_setting = 0x7f1107c5;

    public static final int str_sms_alarm_notify_setting_not_tip = 0x7f1107c6;

    public static final int str_sms_phone_alarm_phone_num = 0x7f1107c7;

    public static final int str_sms_rechrge_tip = 0x7f1107c8;

    public static final int str_sms_verification = 0x7f1107c9;

    public static final int str_sorry_no_results_found = 0x7f1107ca;

    public static final int str_sos = 0x7f1107cb;

    public static final int str_speed = 0x7f1107cc;

    public static final int str_start = 0x7f1107cd;

    public static final int str_start_time = 0x7f1107ce;

    public static final int str_static = 0x7f1107cf;

    public static final int str_statue_map = 0x7f1107d0;

    public static final int str_stay_end = 0x7f1107d1;

    public static final int str_stay_point = 0x7f1107d2;

    public static final int str_stay_start = 0x7f1107d3;

    public static final int str_stick_total = 0x7f1107d4;

    public static final int str_stop_over = 0x7f1107d5;

    public static final int str_store_name_bm = 0x7f1107d6;

    public static final int str_success = 0x7f1107d7;

    public static final int str_successful_postponement = 0x7f1107d8;

    public static final int str_suggest_time = 0x7f1107d9;

    public static final int str_take_photo = 0x7f1107da;

    public static final int str_take_pictures = 0x7f1107db;

    public static final int str_tempcNumber = 0x7f1107dc;

    public static final int str_test_fail = 0x7f1107dd;

    public static final int str_the_main_power = 0x7f1107de;

    public static final int str_this_time_has_run = 0x7f1107df;

    public static final int str_three_days = 0x7f1107e0;

    public static final int str_time_unit = 0x7f1107e1;

    public static final int str_tip = 0x7f1107e2;

    public static final int str_tire_high_pressure_alarm = 0x7f1107e3;

    public static final int str_tire_low_pressure_alarm = 0x7f1107e4;

    public static final int str_tire_pressure = 0x7f1107e5;

    public static final int str_to_break_off = 0x7f1107e6;

    public static final int str_too_much_instruction_to_be_sent = 0x7f1107e7;

    public static final int str_top_speed = 0x7f1107e8;

    public static final int str_track = 0x7f1107e9;

    public static final int str_trailer_x = 0x7f1107ea;

    public static final int str_up_car_info = 0x7f1107eb;

    public static final int str_update_command = 0x7f1107ec;

    public static final int str_updating = 0x7f1107ed;

    public static final int str_upload = 0x7f1107ee;

    public static final int str_user_leave = 0x7f1107ef;

    public static final int str_vehicle_information = 0x7f1107f0;

    public static final int str_vehicle_status = 0x7f1107f1;

    public static final int str_verification_phone_number = 0x7f1107f2;

    public static final int str_verify_is_empty = 0x7f1107f3;

    public static final int str_vibration = 0x7f1107f4;

    public static final int str_video = 0x7f1107f5;

    public static final int str_video_choose_sensitivity = 0x7f1107f6;

    public static final int str_video_choose_time = 0x7f1107f7;

    public static final int str_video_four = 0x7f1107f8;

    public static final int str_video_four1 = 0x7f1107f9;

    public static final int str_video_list = 0x7f1107fa;

    public static final int str_video_one = 0x7f1107fb;

    public static final int str_video_one1 = 0x7f1107fc;

    public static final int str_video_play = 0x7f1107fd;

    public static final int str_video_resolution = 0x7f1107fe;

    public static final int str_video_three = 0x7f1107ff;

    public static final int str_video_three1 = 0x7f110800;

    public static final int str_video_two = 0x7f110801;

    public static final int str_video_two1 = 0x7f110802;

    public static final int str_visitor_login = 0x7f110803;

    public static final int str_wait_send = 0x7f110804;

    public static final int str_waitting = 0x7f110805;

    public static final int str_website = 0x7f110806;

    public static final int str_wechat_number = 0x7f110807;

    public static final int str_weightNumber = 0x7f110808;

    public static final int str_weihao = 0x7f110809;

    public static final int str_weixing_off = 0x7f11080a;

    public static final int str_weixing_on = 0x7f11080b;

    public static final int str_wepay = 0x7f11080c;

    public static final int str_work_mode = 0x7f11080d;

    public static final int str_work_mode_default = 0x7f11080e;

    public static final int str_work_mode_higher = 0x7f11080f;

    public static final int str_work_mode_low = 0x7f110810;

    public static final int str_work_mode_lowest = 0x7f110811;

    public static final int str_work_mode_title = 0x7f110812;

    public static final int str_working_time_statistics = 0x7f110813;

    public static final int str_working_time_statistics_segmentation = 0x7f110814;

    public static final int str_write_dynamic = 0x7f110815;

    public static final int str_yaoyiyao = 0x7f110816;

    public static final int str_year = 0x7f110817;

    public static final int str_yes = 0x7f110818;

    public static final int str_yuan = 0x7f110819;

    public static final int str_yuan_recharge = 0x7f11081a;

    public static final int str_yuan_unit = 0x7f11081b;

    public static final int stro_biaozhunxing = 0x7f11081c;

    public static final int stro_jibai1 = 0x7f11081d;

    public static final int stro_jixianfeng = 0x7f11081e;

    public static final int stro_manyangyang = 0x7f11081f;

    public static final int stro_wenzhongxing = 0x7f110820;

    public static final int sub_imei = 0x7f110821;

    public static final int sub_imei_number_setting = 0x7f110822;

    public static final int successfully_entered_tracking_mode = 0x7f110823;

    public static final int sunday = 0x7f110824;

    public static final int surveillance_camera = 0x7f110825;

    public static final int switching_mode = 0x7f110826;

    public static final int tab_me = 0x7f110827;

    public static final int tab_shopping_mall = 0x7f110828;

    public static final int take_photo = 0x7f110829;

    public static final int take_the_frame_number = 0x7f11082a;

    public static final int telephone_alarm_switch = 0x7f11082b;

    public static final int telephone_monitoring = 0x7f11082c;

    public static final int temperature_reminder = 0x7f11082d;

    public static final int ten_days = 0x7f11082e;

    public static final int ten_minutes = 0x7f11082f;

    public static final int terminal_information_query = 0x7f110830;

    public static final int test_count = 0x7f110831;

    public static final int test_equipment_more_than_200 = 0x7f110832;

    public static final int test_tip = 0x7f110833;

    public static final int testing_obs = 0x7f110834;

    public static final int testing_project = 0x7f110835;

    public static final int tethered_tracking_model_s = 0x7f110836;

    public static final int text = 0x7f110837;

    public static final int text_car_invisible = 0x7f110838;

    public static final int text_warning = 0x7f110839;

    public static final int text_warning_tip = 0x7f11083a;

    public static final int the_device_has_been_responding = 0x7f11083b;

    public static final int the_device_has_expired_is_it_recharge_now = 0x7f11083c;

    public static final int the_device_is_at_rest_and_cannot_enter_tracking_mode = 0x7f11083d;

    public static final int the_device_is_not_responding_failed_to_enter_tracking_mode = 0x7f11083e;

    public static final int the_device_name = 0x7f11083f;

    public static final int the_network_name = 0x7f110840;

    public static final int the_new_app_is_not_compatible_with_the_old_app = 0x7f110841;

    public static final int the_phone_number_you_want_to_modify_is_the_same_as_the_current_phone_number = 0x7f110842;

    public static final int thirty_minutes = 0x7f110843;

    public static final int this_account_is_not_law_enforcement_or_management = 0x7f110844;

    public static final int three_days = 0x7f110845;

    public static final int three_hours = 0x7f110846;

    public static final int three_seconds = 0x7f110847;

    public static final int through_content = 0x7f110848;

    public static final int thursday = 0x7f110849;

    public static final int time = 0x7f11084a;

    public static final int time_interval = 0x7f11084b;

    public static final int time_minutes = 0x7f11084c;

    public static final int time_mode = 0x7f11084d;

    public static final int time_seconds = 0x7f11084e;

    public static final int time_zone = 0x7f11084f;

    public static final int time_zone_orientation = 0x7f110850;

    public static final int timed_online_mode = 0x7f110851;

    public static final int tip_abnormal_operation = 0x7f110852;

    public static final int tip_accelerated_alert = 0x7f110853;

    public static final int tip_annual_maturity = 0x7f110854;

    public static final int tip_anti_blocking_alarm = 0x7f110855;

    public static final int tip_battery_over_temperature = 0x7f110856;

    public static final int tip_bms_fault_alarm = 0x7f110857;

    public static final int tip_charging_failure = 0x7f110858;

    public static final int tip_charging_mos_tube_failure = 0x7f110859;

    public static final int tip_charging_overcurrent = 0x7f11085a;

    public static final int tip_device_insertion = 0x7f11085b;

    public static final int tip_device_pull_out = 0x7f11085c;

    public static final int tip_device_separation_alarm = 0x7f11085d;

    public static final int tip_discharge_mos_tube_failure = 0x7f11085e;

    public static final int tip_discharge_overcurrent = 0x7f11085f;

    public static final int tip_emergency_brake_reminder = 0x7f110860;

    public static final int tip_emergency_slowdown_reminder = 0x7f110861;

    public static final int tip_expiration_of_insurance = 0x7f110862;

    public static final int tip_false_address_warning = 0x7f110863;

    public static final int tip_flameout_alarm = 0x7f110864;

    public static final int tip_idling_reminding = 0x7f110865;

    public static final int tip_led_failure = 0x7f110866;

    public static final int tip_line_limit_alarm = 0x7f110867;

    public static final int tip_line_speed_limit_alarm = 0x7f110868;

    public static final int tip_loss_connection_alarm = 0x7f110869;

    public static final int tip_low_battery = 0x7f11086a;

    public static final int tip_low_capacity_alarm = 0x7f11086b;

    public static final int tip_magnetic_sensor = 0x7f11086c;

    public static final int tip_maintenance_expiration_reminder = 0x7f11086d;

    public static final int tip_manhole_cover_alarm = 0x7f11086e;

    public static final int tip_mileage_maintenance_reminder = 0x7f11086f;

    public static final int tip_mos_over_temperature = 0x7f110870;

    public static final int tip_operating_normally = 0x7f110871;

    public static final int tip_pseudo_base_station = 0x7f110872;

    public static final int tip_quick_lane_reminder = 0x7f110873;

    public static final int tip_route_offset_alarm = 0x7f110874;

    public static final int tip_send_pick_up_instruction = 0x7f110875;

    public static final int tip_shearing_line_alarm = 0x7f110878;

    public static final int tip_shielding_oil_cut_alarm = 0x7f110879;

    public static final int tip_swerve_reminder = 0x7f11087a;

    public static final int tip_the_vehicle_has_been_ignited = 0x7f11087b;

    public static final int tip_timeout_alarm = 0x7f11087c;

    public static final int tip_two_enter_the_mortgage = 0x7f11087d;

    public static final int tip_two_out_the_mortgage = 0x7f11087e;

    public static final int tip_two_stay_at_the_stop = 0x7f11087f;

    public static final int tip_vehicle_fortification = 0x7f110880;

    public static final int tip_vehicle_temperature_is_too_high = 0x7f110881;

    public static final int tip_voice_ctrl_alarm = 0x7f110882;

    public static final int tip_well_cover_alarm = 0x7f110883;

    public static final int title_franchisee_join_in = 0x7f110887;

    public static final int title_join_in = 0x7f110888;

    public static final int title_settings_dialog = 0x7f110889;

    public static final int title_shefangkongzhi = 0x7f11088a;

    public static final int topspeed = 0x7f11088b;

    public static final int total_mileage_fuel_consumption_query = 0x7f11088c;

    public static final int total_money = 0x7f11088d;

    public static final int total_oil = 0x7f11088e;

    public static final int total_route = 0x7f11088f;

    public static final int total_time = 0x7f110890;

    public static final int track_upload = 0x7f1108a8;

    public static final int tracking_mode = 0x7f1108a9;

    public static final int traffic_consumption_tips = 0x7f1108aa;

    public static final int trajectory_model = 0x7f1108ab;

    public static final int transparent_type = 0x7f1108ac;

    public static final int tts_voice = 0x7f1108ad;

    public static final int tuesday = 0x7f1108ae;

    public static final int twelve_days = 0x7f1108af;

    public static final int twelve_hours = 0x7f1108b0;

    public static final int two_days = 0x7f1108b1;

    public static final int two_dimensional_code_added_cap = 0x7f1108b2;

    public static final int two_dimensional_code_not_used = 0x7f1108b3;

    public static final int two_hours = 0x7f1108b4;

    public static final int two_minutes = 0x7f1108b5;

    public static final int two_way_maximum_c = 0x7f1108b6;

    public static final int ty_didian1 = 0x7f1108b7;

    public static final int ty_duandian1 = 0x7f1108b8;

    public static final int ty_gaosu1 = 0x7f1108b9;

    public static final int ty_obdguzhang1 = 0x7f1108ba;

    public static final int ty_pijia1 = 0x7f1108bb;

    public static final int ty_sos1 = 0x7f1108bc;

    public static final int ty_yidong1 = 0x7f1108bd;

    public static final int ty_zhendong1 = 0x7f1108be;

    public static final int umeng_example_home_btn_plus = 0x7f1108bf;

    public static final int umeng_socialize_cancel_btn_str = 0x7f1108c0;

    public static final int umeng_socialize_content_hint = 0x7f1108c1;

    public static final int umeng_socialize_female = 0x7f1108c2;

    public static final int umeng_socialize_mail = 0x7f1108c3;

    public static final int umeng_socialize_male = 0x7f1108c4;

    public static final int umeng_socialize_send_btn_str = 0x7f1108c5;

    public static final int umeng_socialize_share = 0x7f1108c6;

    public static final int umeng_socialize_sina = 0x7f1108c7;

    public static final int umeng_socialize_sms = 0x7f1108c8;

    public static final int umeng_socialize_text_add_custom_platform = 0x7f1108c9;

    public static final int umeng_socialize_text_alipay_key = 0x7f1108ca;

    public static final int umeng_socialize_text_dingding_key = 0x7f1108cb;

    public static final int umeng_socialize_text_douban_key = 0x7f1108cc;

    public static final int umeng_socialize_text_dropbox_key = 0x7f1108cd;

    public static final int umeng_socialize_text_evernote_key = 0x7f1108ce;

    public static final int umeng_socialize_text_facebook_key = 0x7f1108cf;

    public static final int umeng_socialize_text_facebookmessager_key = 0x7f1108d0;

    public static final int umeng_socialize_text_flickr_key = 0x7f1108d1;

    public static final int umeng_socialize_text_foursquare_key = 0x7f1108d2;

    public static final int umeng_socialize_text_googleplus_key = 0x7f1108d3;

    public static final int umeng_socialize_text_instagram_key = 0x7f1108d4;

    public static final int umeng_socialize_text_kakao_key = 0x7f1108d5;

    public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f1108d6;

    public static final int umeng_socialize_text_line_key = 0x7f1108d7;

    public static final int umeng_socialize_text_linkedin_key = 0x7f1108d8;

    public static final int umeng_socialize_text_more_key = 0x7f1108d9;

    public static final int umeng_socialize_text_pinterest_key = 0x7f1108da;

    public static final int umeng_socialize_text_pocket_key = 0x7f1108db;

    public static final int umeng_socialize_text_qq_key = 0x7f1108dc;

    public static final int umeng_socialize_text_qq_zone_key = 0x7f1108dd;

    public static final int umeng_socialize_text_renren_key = 0x7f1108de;

    public static final int umeng_socialize_text_sina_key = 0x7f1108df;

    public static final int umeng_socialize_text_tencent_key = 0x7f1108e0;

    public static final int umeng_socialize_text_tumblr_key = 0x7f1108e1;

    public static final int umeng_socialize_text_twitter_key = 0x7f1108e2;

    public static final int umeng_socialize_text_vkontakte_key = 0x7f1108e3;

    public static final int umeng_socialize_text_waitting_share = 0x7f1108e4;

    public static final int umeng_socialize_text_weixin_circle_key = 0x7f1108e5;

    public static final int umeng_socialize_text_weixin_fav_key = 0x7f1108e6;

    public static final int umeng_socialize_text_weixin_key = 0x7f1108e7;

    public static final int umeng_socialize_text_wenxin_fav = 0x7f1108e8;

    public static final int umeng_socialize_text_whatsapp_key = 0x7f1108e9;

    public static final int umeng_socialize_text_ydnote_key = 0x7f1108ea;

    public static final int umeng_socialize_text_yixin_key = 0x7f1108eb;

    public static final int umeng_socialize_text_yixincircle_key = 0x7f1108ec;

    public static final int unicom_way = 0x7f1108ed;

    public static final int unifiedorder_v3_wx = 0x7f1108ee;

    public static final int unit_hour = 0x7f1108f0;

    public static final int unlock = 0x7f1108f7;

    public static final int unregister_from_weixin = 0x7f1108f8;

    public static final int up_agin = 0x7f1108f9;

    public static final int up_new = 0x7f1108fa;

    public static final int up_old = 0x7f1108fb;

    public static final int up_querenxiugai = 0x7f1108fc;

    public static final int up_success = 0x7f1108fd;

    public static final int upload_data_regularly = 0x7f1108fe;

    public static final int upload_interval = 0x7f1108ff;

    public static final int upload_interval_hours = 0x7f110900;

    public static final int upload_interval_seconds = 0x7f110901;

    public static final int upload_time = 0x7f110902;

    public static final int upload_times = 0x7f110903;

    public static final int uploads = 0x7f110904;

    public static final int uptime = 0x7f110905;

    public static final int userName_psw_erro = 0x7f110906;

    public static final int userNotExist = 0x7f110907;

    public static final int user_baoxiandaoqi = 0x7f110908;

    public static final int user_baoyangdaoqi = 0x7f110909;

    public static final int username_or_pwd_can_not_empty = 0x7f11090a;

    public static final int username_or_pwd_error = 0x7f11090b;

    public static final int vehicle_control = 0x7f11092b;

    public static final int vehicle_interval_sec = 0x7f11092c;

    public static final int verificationCodeError = 0x7f11092d;

    public static final int verificationCodeFailure = 0x7f11092e;

    public static final int verify_password_null_tip = 0x7f11092f;

    public static final int very_high = 0x7f11093c;

    public static final int vibration_level = 0x7f11093d;

    public static final int video = 0x7f11093e;

    public static final int vq_already_processed = 0x7f11096e;

    public static final int vq_choose_register_city = 0x7f11096f;

    public static final int vq_click_save_button_agree_use_protocol = 0x7f110970;

    public static final int vq_cur_no_car_info = 0x7f110971;

    public static final int vq_deduct_marks = 0x7f110972;

    public static final int vq_engine_no = 0x7f110973;

    public static final int vq_fine = 0x7f110974;

    public static final int vq_input_engine_no = 0x7f110975;

    public static final int vq_input_plate_no = 0x7f110976;

    public static final int vq_input_vin_no = 0x7f110977;

    public static final int vq_no_record_violation = 0x7f110978;

    public static final int vq_open_violation_quiry = 0x7f110979;

    public static final int vq_open_violation_tip = 0x7f11097a;

    public static final int vq_plate_no = 0x7f11097b;

    public static final int vq_register_city = 0x7f11097c;

    public static final int vq_register_info_explain = 0x7f11097d;

    public static final int vq_registration_information = 0x7f11097e;

    public static final int vq_save = 0x7f11097f;

    public static final int vq_service_ex_time = 0x7f110980;

    public static final int vq_sure_open_violation_quiry = 0x7f110981;

    public static final int vq_unknown = 0x7f110982;

    public static final int vq_untreated = 0x7f110983;

    public static final int vq_vin_no = 0x7f110984;

    public static final int vq_violation_detail = 0x7f110985;

    public static final int vq_violation_quiry = 0x7f110986;

    public static final int wake_up_time = 0x7f110987;

    public static final int wake_up_time_h = 0x7f110988;

    public static final int watting_test = 0x7f110989;

    public static final int wednesday = 0x7f1109bd;

    public static final int week_mode = 0x7f1109be;

    public static final int western = 0x7f1109c1;

    public static final int whether_open = 0x7f1109c2;

    public static final int whether_to_confirm_the_deletion_of_the_device = 0x7f1109c3;

    public static final int whether_to_open = 0x7f1109c4;

    public static final int whether_to_open_wifi = 0x7f1109c5;

    public static final int working_time_setting = 0x7f1109c6;

    public static final int ximenzi_mode_switch = 0x7f1109c7;

    public static final int xn_tishi = 0x7f1109c8;

    public static final int y_y_weix_iu = 0x7f1109c9;

    public static final int year = 0x7f1109ca;

    public static final int your_credit_is_running_low = 0x7f1109cb;

    public static final int zdb_device_isolation_alarm_record = 0x7f1109cc;

    public static final int zdb_false_alarm_record_of_address = 0x7f1109cd;

    public static final int zdb_two_detention_record = 0x7f1109ce;

    public static final int zdb_two_enter_the_entry_point = 0x7f1109cf;

    public static final int zdb_two_enter_the_out_point = 0x7f1109d0;
  }

  public static final class drawable {
    private drawable() {}

    public static final int boder = 0x7f08006e;

    public static final int im_base_back = 0x7f0800b3;

    public static final int line = 0x7f0800fd;

    public static final int line_gray = 0x7f0800ff;

    public static final int line_white = 0x7f080100;

    public static final int selector_rb_menu = 0x7f080146;

    public static final int selector_rb_menu_text = 0x7f080147;

    public static final int shape_rb_true_btn = 0x7f080159;
  }

  public static final class dimen {
    private dimen() {}

    public static final int alphabet_size = 0x7f07004d;

    public static final int umeng_socialize_pad_window_height = 0x7f07015d;

    public static final int umeng_socialize_pad_window_width = 0x7f07015e;
  }

  public static final class color {
    private color() {}

    public static final int actionsheet_blue = 0x7f06001a;

    public static final int actionsheet_gray = 0x7f06001b;

    public static final int basic_item = 0x7f060022;

    public static final int bg_gray_color = 0x7f060023;

    public static final int black = 0x7f060024;

    public static final int blue = 0x7f060025;

    public static final int btn_map = 0x7f06002c;

    public static final int char_color = 0x7f060038;

    public static final int cl_base_title_bar = 0x7f060039;

    public static final int colorAccent = 0x7f060046;

    public static final int colorPrimary = 0x7f060047;

    public static final int colorPrimaryDark = 0x7f060048;

    public static final int commo_text_color = 0x7f06004b;

    public static final int common_bg = 0x7f06004c;

    public static final int common_blue = 0x7f06004d;

    public static final int common_click_gray_backgroud = 0x7f06004e;

    public static final int common_darker_gray = 0x7f06004f;

    public static final int common_darker_gray_backgroud = 0x7f060050;

    public static final int common_darker_yellow = 0x7f060051;

    public static final int common_green = 0x7f060052;

    public static final int common_more_gray = 0x7f060053;

    public static final int common_red = 0x7f060054;

    public static final int cool_blue = 0x7f060056;

    public static final int gray = 0x7f06007b;

    public static final int gray2 = 0x7f06007c;

    public static final int gray_white = 0x7f06007d;

    public static final int griditems_bg = 0x7f06007e;

    public static final int hint_of_red = 0x7f060083;

    public static final int hs_black = 0x7f060084;

    public static final int hs_blue0 = 0x7f060085;

    public static final int hs_blue1 = 0x7f060086;

    public static final int hs_blue2 = 0x7f060087;

    public static final int hs_blue3 = 0x7f060088;

    public static final int hs_blue4 = 0x7f060089;

    public static final int hs_blue5 = 0x7f06008a;

    public static final int hs_gray1 = 0x7f06008b;

    public static final int hs_gray2 = 0x7f06008c;

    public static final int hs_gray3 = 0x7f06008d;

    public static final int hs_gray4 = 0x7f06008e;

    public static final int hs_gray5 = 0x7f06008f;

    public static final int hs_gray6 = 0x7f060090;

    public static final int hs_gray7 = 0x7f060091;

    public static final int hs_green0 = 0x7f060092;

    public static final int hs_green1 = 0x7f060093;

    public static final int hs_green2 = 0x7f060094;

    public static final int hs_orange = 0x7f060095;

    public static final int hs_red0 = 0x7f060096;

    public static final int hs_red1 = 0x7f060097;

    public static final int hs_red2 = 0x7f060098;

    public static final int hs_red3 = 0x7f060099;

    public static final int hs_white = 0x7f06009a;

    public static final int hs_yellow = 0x7f06009b;

    public static final int item_main_gv_p = 0x7f06009c;

    public static final int item_setting = 0x7f06009d;

    public static final int j_wheel_timebtn_nor = 0x7f06009e;

    public static final int j_wheel_timebtn_pre = 0x7f06009f;

    public static final int line = 0x7f0600a7;

    public static final int nav_gray = 0x7f0600ce;

    public static final int rb_check_set_defend_bg = 0x7f0600e0;

    public static final int red = 0x7f0600e1;

    public static final int refresh = 0x7f0600e2;

    public static final int set_fang_act_bg = 0x7f0600f7;

    public static final int share_bg_Press = 0x7f0600f8;

    public static final int transparent = 0x7f06010a;

    public static final int transparent_half = 0x7f06010b;

    public static final int user_alarm_bg = 0x7f06011c;

    public static final int web_load_fail_text_color = 0x7f060121;

    public static final int white = 0x7f060124;

    public static final int whiteap44 = 0x7f060125;

    public static final int xhj_main_color = 0x7f060126;

    public static final int yellow = 0x7f060127;
  }

  public static final class array {
    private array() {}

    public static final int send_appdata_item = 0x7f030008;

    public static final int send_emoji_item = 0x7f030009;

    public static final int send_emoji_item_format = 0x7f03000a;

    public static final int send_file_item = 0x7f03000b;

    public static final int send_img_item = 0x7f03000c;

    public static final int send_music_item = 0x7f03000d;

    public static final int send_video_item = 0x7f03000e;

    public static final int send_webpage_item = 0x7f03000f;
  }
}

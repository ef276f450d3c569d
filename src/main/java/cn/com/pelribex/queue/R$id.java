/*
 * Holds a flat table of int constants, one per name, for Android code that expects resource ids as
 * plain numbers. The class has no behaviour or state beyond these static values, and the private
 * constructor stops anyone from creating an instance. Every value has the form 0x7f09xxxx. The low
 * 16 bits count up by one from 0x0000 at the first field to 0x02b6 at the last, so the 695 fields
 * hold 695 distinct ids. Fields appear in ascending character-code order of their names. That puts
 * names starting with a capital ahead of all lowercase ones, and a name ahead of any longer name
 * it is a prefix of.
 */
package cn.com.pelribex.queue;

/**
 * The class is final and all of its members are static, so it cannot be subclassed or extended
 * with per-instance data. Callers read fields directly, for example R$id.btn_print, and never hold
 * a reference to an R$id object.
 */
public final class R$id{
        /**
         * Private so the class cannot be instantiated. Nothing here would use an instance, since
         * every field is static.
         */
        private R$id(){}
        /**
         * The values are split into three parts. The top byte 0x7f is shared by every constant and
         * is the package slot in the Android resource id layout. The next byte, 0x09, is also
         * shared and is the type slot. The low 16 bits are this entry's position. For ALT,
         * 0x7f090000 - 0x7f090000 = 0, so it is entry 0. Because each field is a static final int
         * set from a literal, javac copies the number into every class that uses it. Changing a
         * value here has no effect on those classes until they are recompiled.
         */
        public static final int ALT=0x7f090000;
        public static final int BLOCK=0x7f090001;
        public static final int BOTH=0x7f090002;
        /**
         * Names are case-sensitive, so BOTTOM and the lowercase bottom further down are separate
         * fields with separate values: 0x7f090003 (entry 3) and 0x7f090033 (entry 51). The same
         * holds for LEFT/left, NONE/none, NORMAL/normal, RIGHT/right and TOP/top. Code that picks
         * the wrong case still compiles but gets a different id.
         */
        public static final int BOTTOM=0x7f090003;
        /**
         * These four names sort after BOTTOM and before CTRL. Comparing BOTTOM with
         * BaseQuickAdapter, the second characters are 'O' (0x4F) and 'a' (0x61), and the lower
         * code wins. Comparing with CTRL, 'B' is below 'C'. They take the consecutive entries 4
         * through 7.
         */
        public static final int BaseQuickAdapter_databinding_support=0x7f090004;
        public static final int BaseQuickAdapter_dragging_support=0x7f090005;
        public static final int BaseQuickAdapter_swiping_support=0x7f090006;
        public static final int BaseQuickAdapter_viewholder_support=0x7f090007;
        public static final int CTRL=0x7f090008;
        public static final int FUNCTION=0x7f090009;
        /**
         * LEFT is entry 0x00a (10). Its lowercase twin left, further down, is entry 0x12b (299).
         * The two values are unrelated apart from sharing the 0x7f09 upper half.
         */
        public static final int LEFT=0x7f09000a;
        public static final int META=0x7f09000b;
        public static final int NONE=0x7f09000c;
        public static final int NORMAL=0x7f09000d;
        public static final int RIGHT=0x7f09000e;
        public static final int SELECT=0x7f09000f;
        public static final int SHIFT=0x7f090010;
        public static final int SYM=0x7f090011;
        public static final int TOP=0x7f090012;
        public static final int TRIANGLE=0x7f090013;
        /**
         * action0 is the first name starting with a lowercase letter. Its entry number, 0x14 = 20,
         * equals the count of capital-initial fields above it, ALT through TRIANGLE. That matches
         * the rule that each field's entry is its position in the list.
         */
        public static final int action0=0x7f090014;
        /**
         * action0 sorts ahead of action_bar because the characters after "action" are '0' (0x30)
         * and '_' (0x5F), and the lower code comes first.
         */
        public static final int action_bar=0x7f090015;
        public static final int action_bar_activity_content=0x7f090016;
        public static final int action_bar_container=0x7f090017;
        public static final int action_bar_root=0x7f090018;
        public static final int action_bar_spinner=0x7f090019;
        public static final int action_bar_subtitle=0x7f09001a;
        public static final int action_bar_title=0x7f09001b;
        public static final int action_container=0x7f09001c;
        public static final int action_context_bar=0x7f09001d;
        public static final int action_divider=0x7f09001e;
        public static final int action_image=0x7f09001f;
        public static final int action_menu_divider=0x7f090020;
        public static final int action_menu_presenter=0x7f090021;
        public static final int action_mode_bar=0x7f090022;
        public static final int action_mode_bar_stub=0x7f090023;
        public static final int action_mode_close_button=0x7f090024;
        public static final int action_settings=0x7f090025;
        public static final int action_text=0x7f090026;
        public static final int actions=0x7f090027;
        public static final int activity_chooser_view_content=0x7f090028;
        public static final int add=0x7f090029;
        public static final int alertTitle=0x7f09002a;
        public static final int all=0x7f09002b;
        public static final int always=0x7f09002c;
        public static final int async=0x7f09002d;
        public static final int auto=0x7f09002e;
        public static final int baseline=0x7f09002f;
        public static final int basic=0x7f090030;
        public static final int beginning=0x7f090031;
        public static final int blocking=0x7f090032;
        /**
         * bottom is entry 0x33 = 51. Its upper-case twin BOTTOM is entry 3, so the two ids differ
         * by 48.
         */
        public static final int bottom=0x7f090033;
        /**
         * bt comes before btm_fl because a name sorts ahead of any longer name that starts with
         * it.
         */
        public static final int bt=0x7f090034;
        public static final int btm_fl=0x7f090035;
        public static final int btm_fl_view=0x7f090036;
        public static final int btm_get_num_btn=0x7f090037;
        public static final int btm_ll_mobile_top=0x7f090038;
        public static final int btm_num_rv=0x7f090039;
        public static final int btm_num_view=0x7f09003a;
        public static final int btm_num_view_ll=0x7f09003b;
        public static final int btnCancelNumber=0x7f09003c;
        /**
         * The digits inside these five names have no arithmetic tie to the values. btn_150 through
         * btn_190 are simply the consecutive entries 0x3d through 0x41 (61 to 65), in the order
         * their names sort.
         */
        public static final int btn_150=0x7f09003d;
        public static final int btn_160=0x7f09003e;
        public static final int btn_170=0x7f09003f;
        public static final int btn_180=0x7f090040;
        public static final int btn_190=0x7f090041;
        public static final int btn_active=0x7f090042;
        public static final int btn_adapter_bt_has_bond=0x7f090043;
        public static final int btn_add_cacel=0x7f090044;
        public static final int btn_add_notes=0x7f090045;
        public static final int btn_add_remark=0x7f090046;
        public static final int btn_batch_number=0x7f090047;
        public static final int btn_clear=0x7f090048;
        public static final int btn_exit=0x7f090049;
        public static final int btn_get_num=0x7f09004a;
        public static final int btn_give_up=0x7f09004b;
        public static final int btn_login_out=0x7f09004c;
        public static final int btn_play=0x7f09004d;
        public static final int btn_preview=0x7f09004e;
        public static final int btn_print=0x7f09004f;
        public static final int btn_print_brand_name=0x7f090050;
        public static final int btn_reserved=0x7f090051;
        public static final int btn_reset=0x7f090052;
        public static final int btn_save=0x7f090053;
        public static final int btn_save_voice=0x7f090054;
        public static final int btn_start_push=0x7f090055;
        public static final int btn_stop_push=0x7f090056;
        public static final int btn_test=0x7f090057;
        public static final int btn_tv_setting=0x7f090058;
        public static final int btn_update=0x7f090059;
        public static final int buttonPanel=0x7f09005a;
        public static final int cancel=0x7f09005b;
        public static final int cancel_action=0x7f09005c;
        /**
         * center, center_horizontal and center_vertical take entries 0x5d, 0x5e and 0x5f. The
         * shortest comes first, then 'h' (0x68) sorts before 'v' (0x76).
         */
        public static final int center=0x7f09005d;
        public static final int center_horizontal=0x7f09005e;
        public static final int center_vertical=0x7f09005f;
        public static final int chains=0x7f090060;
        public static final int chart=0x7f090061;
        public static final int checkbox=0x7f090062;
        public static final int chronometer=0x7f090063;
        public static final int circular_bubble=0x7f090064;
        public static final int clip_horizontal=0x7f090065;
        public static final int clip_vertical=0x7f090066;
        public static final int collapseActionView=0x7f090067;
        public static final int column=0x7f090068;
        public static final int column_reverse=0x7f090069;
        public static final int confirm=0x7f09006a;
        public static final int container=0x7f09006b;
        public static final int contentPanel=0x7f09006c;
        public static final int continuous=0x7f09006d;
        public static final int continuous_texts_ends=0x7f09006e;
        public static final int coordinator=0x7f09006f;
        public static final int custom=0x7f090070;
        public static final int customPanel=0x7f090071;
        public static final int dataBinding=0x7f090072;
        public static final int decor_content_parent=0x7f090073;
        public static final int default_activity_button=0x7f090074;
        public static final int design_bottom_sheet=0x7f090075;
        public static final int design_menu_item_action_area=0x7f090076;
        public static final int design_menu_item_action_area_stub=0x7f090077;
        public static final int design_menu_item_text=0x7f090078;
        public static final int design_navigation_view=0x7f090079;
        public static final int dialog_table_type_ll=0x7f09007a;
        public static final int disableHome=0x7f09007b;
        public static final int discrete_ticks=0x7f09007c;
        public static final int discrete_ticks_texts=0x7f09007d;
        public static final int discrete_ticks_texts_ends=0x7f09007e;
        public static final int drawer_layout=0x7f09007f;
        public static final int edit_query=0x7f090080;
        public static final int edit_remark_msg=0x7f090081;
        public static final int edit_time=0x7f090082;
        public static final int edit_time_out_remark=0x7f090083;
        public static final int end=0x7f090084;
        public static final int end_padder=0x7f090085;
        public static final int enterAlways=0x7f090086;
        public static final int enterAlwaysCollapsed=0x7f090087;
        /**
         * Because the fields are sorted, names sharing a prefix sit together and get a contiguous
         * block of values. The et_ names run from 0x7f090088 to 0x7f0900b1. That is 0xb1 - 0x88 +
         * 1 = 42 ids, one per field from et_advertise to et_wait_time.
         */
        public static final int et_advertise=0x7f090088;
        public static final int et_call_content=0x7f090089;
        public static final int et_call_content_table=0x7f09008a;
        public static final int et_call_num=0x7f09008b;
        public static final int et_code=0x7f09008c;
        public static final int et_end=0x7f09008d;
        public static final int et_info=0x7f09008e;
        public static final int et_input=0x7f09008f;
        public static final int et_name=0x7f090090;
        public static final int et_not_contain=0x7f090091;
        public static final int et_notice_content=0x7f090092;
        public static final int et_notice_second=0x7f090093;
        public static final int et_notice_time=0x7f090094;
        public static final int et_num_max=0x7f090095;
        public static final int et_num_most=0x7f090096;
        public static final int et_operate_num=0x7f090097;
        public static final int et_over_table_num=0x7f090098;
        public static final int et_over_time=0x7f090099;
        public static final int et_password=0x7f09009a;
        public static final int et_people_count=0x7f09009b;
        public static final int et_people_least=0x7f09009c;
        public static final int et_people_most=0x7f09009d;
        public static final int et_person_max=0x7f09009e;
        public static final int et_person_min=0x7f09009f;
        public static final int et_phone=0x7f0900a0;
        public static final int et_play_text=0x7f0900a1;
        public static final int et_prefer=0x7f0900a2;
        public static final int et_print_tip=0x7f0900a3;
        public static final int et_roll_speed=0x7f0900a4;
        public static final int et_roll_text=0x7f0900a5;
        public static final int et_search=0x7f0900a6;
        public static final int et_shop_account=0x7f0900a7;
        public static final int et_shop_pwd=0x7f0900a8;
        public static final int et_speed=0x7f0900a9;
        public static final int et_start=0x7f0900aa;
        public static final int et_table_name=0x7f0900ab;
        public static final int et_time=0x7f0900ac;
        public static final int et_tip=0x7f0900ad;
        public static final int et_title=0x7f0900ae;
        public static final int et_url=0x7f0900af;
        public static final int et_userid=0x7f0900b0;
        public static final int et_wait_time=0x7f0900b1;
        public static final int exitUntilCollapsed=0x7f0900b2;
        public static final int expand_activities_button=0x7f0900b3;
        public static final int expanded_menu=0x7f0900b4;
        public static final int fill=0x7f0900b5;
        public static final int fill_horizontal=0x7f0900b6;
        public static final int fill_vertical=0x7f0900b7;
        public static final int fixed=0x7f0900b8;
        public static final int fl_content=0x7f0900b9;
        public static final int fl_eat_time_out=0x7f0900ba;
        public static final int fl_left=0x7f0900bb;
        public static final int fl_right=0x7f0900bc;
        public static final int flex_end=0x7f0900bd;
        public static final int flex_start=0x7f0900be;
        public static final int forever=0x7f0900bf;
        public static final int ghost_view=0x7f0900c0;
        /**
         * Each field is a compile-time constant expression and no two share a value, so any of
         * them can serve as a case label in a switch over an int id. The compiler rejects
         * duplicate labels, which cannot arise from two different fields of this table.
         */
        public static final int gone=0x7f0900c1;
        public static final int group_action_bar=0x7f0900c2;
        public static final int group_add=0x7f0900c3;
        public static final int group_bottom_bar=0x7f0900c4;
        public static final int group_common=0x7f0900c5;
        public static final int group_content=0x7f0900c6;
        public static final int group_count=0x7f0900c7;
        public static final int group_dialog=0x7f0900c8;
        public static final int group_feedback=0x7f0900c9;
        public static final int group_logo=0x7f0900ca;
        public static final int group_print=0x7f0900cb;
        public static final int group_printer_ip=0x7f0900cc;
        public static final int group_printer_params=0x7f0900cd;
        public static final int group_printer_type=0x7f0900ce;
        public static final int group_search=0x7f0900cf;
        public static final int group_table=0x7f0900d0;
        public static final int group_tip=0x7f0900d1;
        public static final int group_tv=0x7f0900d2;
        public static final int group_type_add=0x7f0900d3;
        public static final int group_voice_item=0x7f0900d4;
        public static final int group_wait=0x7f0900d5;
        public static final int groups=0x7f0900d6;
        public static final int home=0x7f0900d7;
        public static final int homeAsUp=0x7f0900d8;
        public static final int icon=0x7f0900d9;
        public static final int icon_group=0x7f0900da;
        public static final int ifRoom=0x7f0900db;
        public static final int image=0x7f0900dc;
        public static final int image_loading=0x7f0900dd;
        public static final int img_add_time_out=0x7f0900de;
        public static final int img_delete=0x7f0900df;
        public static final int img_edit=0x7f0900e0;
        public static final int indicator_arrow=0x7f0900e1;
        public static final int indicator_container=0x7f0900e2;
        public static final int info=0x7f0900e3;
        public static final int invisible=0x7f0900e4;
        public static final int isb_progress=0x7f0900e5;
        /**
         * italic sorts ahead of the iv_ block because after the shared 'i' the next characters are
         * 't' (0x74) and 'v' (0x76).
         */
        public static final int italic=0x7f0900e6;
        public static final int item_touch_helper_previous_elevation=0x7f0900e7;
        /**
         * The iv_ names fill entries 0xe8 through 0x128. That is 0x128 - 0xe8 + 1 = 65 consecutive
         * ids, from iv_add to iv_warn.
         */
        public static final int iv_add=0x7f0900e8;
        public static final int iv_arror_right_ip=0x7f0900e9;
        public static final int iv_arror_right_type=0x7f0900ea;
        public static final int iv_back=0x7f0900eb;
        public static final int iv_call_num=0x7f0900ec;
        public static final int iv_call_stop_video=0x7f0900ed;
        public static final int iv_call_table=0x7f0900ee;
        public static final int iv_cancel=0x7f0900ef;
        public static final int iv_check=0x7f0900f0;
        public static final int iv_close=0x7f0900f1;
        public static final int iv_creat_seat=0x7f0900f2;
        public static final int iv_custom=0x7f0900f3;
        public static final int iv_del=0x7f0900f4;
        public static final int iv_delete=0x7f0900f5;
        public static final int iv_eat=0x7f0900f6;
        public static final int iv_eat_cancel=0x7f0900f7;
        public static final int iv_eat_pass=0x7f0900f8;
        public static final int iv_edit=0x7f0900f9;
        /**
         * As a mid-table check of position equals entry, iv_exchange is the 251st field, so its
         * entry is 250 = 0xfa. That gives 0x7f090000 + 0xfa = 0x7f0900fa.
         */
        public static final int iv_exchange=0x7f0900fa;
        public static final int iv_head=0x7f0900fb;
        public static final int iv_hide_maxnum=0x7f0900fc;
        public static final int iv_hide_take=0x7f0900fd;
        public static final int iv_hide_wait=0x7f0900fe;
        public static final int iv_home=0x7f0900ff;
        public static final int iv_listen_queueno=0x7f090100;
        public static final int iv_listen_queueno_table=0x7f090101;
        public static final int iv_listen_tip=0x7f090102;
        public static final int iv_logo=0x7f090103;
        public static final int iv_logo_preview=0x7f090104;
        public static final int iv_logo_preview_two=0x7f090105;
        public static final int iv_mem=0x7f090106;
        public static final int iv_no_syn=0x7f090107;
        public static final int iv_no_syn_table=0x7f090108;
        public static final int iv_notice_time=0x7f090109;
        public static final int iv_order=0x7f09010a;
        public static final int iv_pass=0x7f09010b;
        public static final int iv_pass_cancel=0x7f09010c;
        public static final int iv_pass_eat=0x7f09010d;
        public static final int iv_play=0x7f09010e;
        public static final int iv_play_speac=0x7f09010f;
        public static final int iv_print_tip=0x7f090110;
        public static final int iv_prompt_language=0x7f090111;
        public static final int iv_qr_code=0x7f090112;
        public static final int iv_qr_code_two=0x7f090113;
        public static final int iv_queue_all=0x7f090114;
        public static final int iv_queue_order=0x7f090115;
        public static final int iv_reduce=0x7f090116;
        public static final int iv_remote=0x7f090117;
        public static final int iv_search=0x7f090118;
        public static final int iv_setting=0x7f090119;
        public static final int iv_show_roll=0x7f09011a;
        public static final int iv_show_video=0x7f09011b;
        public static final int iv_status=0x7f09011c;
        public static final int iv_switch=0x7f09011d;
        public static final int iv_switch_advertise=0x7f09011e;
        public static final int iv_switch_logo=0x7f09011f;
        public static final int iv_switch_prefer=0x7f090120;
        public static final int iv_tab_icon=0x7f090121;
        public static final int iv_table=0x7f090122;
        public static final int iv_tip_syn=0x7f090123;
        public static final int iv_toast=0x7f090124;
        public static final int iv_type_switch=0x7f090125;
        public static final int iv_upload=0x7f090126;
        public static final int iv_vip=0x7f090127;
        public static final int iv_warn=0x7f090128;
        public static final int keywordsFlowView=0x7f090129;
        public static final int largeLabel=0x7f09012a;
        /**
         * left is entry 0x12b (299). LEFT near the top is entry 10, so code comparing ids must use
         * the exact case it means.
         */
        public static final int left=0x7f09012b;
        public static final int line=0x7f09012c;
        /**
         * line1 and line3 are adjacent entries, 0x12d and 0x12e. A digit (0x31, 0x33) sorts below
         * '_' (0x5F), so both come before line_num_repeat.
         */
        public static final int line1=0x7f09012d;
        public static final int line3=0x7f09012e;
        public static final int line_num_repeat=0x7f09012f;
        public static final int listMode=0x7f090130;
        public static final int list_item=0x7f090131;
        public static final int ll_allelic_time=0x7f090132;
        public static final int ll_bottom=0x7f090133;
        public static final int ll_call_content=0x7f090134;
        public static final int ll_call_content_table=0x7f090135;
        public static final int ll_call_syn=0x7f090136;
        public static final int ll_call_syn_table=0x7f090137;
        public static final int ll_content=0x7f090138;
        public static final int ll_eat=0x7f090139;
        public static final int ll_get_table=0x7f09013a;
        public static final int ll_icon=0x7f09013b;
        public static final int ll_no_pass=0x7f09013c;
        public static final int ll_notice_content=0x7f09013d;
        public static final int ll_notice_syn=0x7f09013e;
        public static final int ll_num_repeat=0x7f09013f;
        public static final int ll_parent=0x7f090140;
        public static final int ll_pass=0x7f090141;
        public static final int ll_people=0x7f090142;
        public static final int ll_play=0x7f090143;
        public static final int ll_player_interval=0x7f090144;
        public static final int ll_queue_data=0x7f090145;
        public static final int ll_right=0x7f090146;
        public static final int ll_table_num=0x7f090147;
        public static final int ll_table_setting=0x7f090148;
        public static final int ll_take_number=0x7f090149;
        public static final int ll_tap=0x7f09014a;
        public static final int ll_time_out_add=0x7f09014b;
        public static final int ll_time_out_remark=0x7f09014c;
        public static final int ll_tip=0x7f09014d;
        public static final int ll_title=0x7f09014e;
        public static final int ll_update=0x7f09014f;
        public static final int ll_vip=0x7f090150;
        public static final int load_more_load_end_view=0x7f090151;
        public static final int load_more_load_fail_view=0x7f090152;
        public static final int load_more_loading_view=0x7f090153;
        public static final int loading_progress=0x7f090154;
        public static final int loading_text=0x7f090155;
        public static final int loop_playback=0x7f090156;
        public static final int ltr=0x7f090157;
        public static final int lv_devices=0x7f090158;
        public static final int masked=0x7f090159;
        public static final int media_actions=0x7f09015a;
        /**
         * The menu_ names form a 12-entry block, 0x15b through 0x166. Within it,
         * menu_printer_bluetooth through menu_printer_wangpos sort alphabetically by the part
         * after menu_printer_.
         */
        public static final int menu_get_number_allelic_time=0x7f09015b;
        public static final int menu_local_play=0x7f09015c;
        public static final int menu_local_tv_play=0x7f09015d;
        public static final int menu_print_allelic_time=0x7f09015e;
        public static final int menu_printer_bluetooth=0x7f09015f;
        public static final int menu_printer_hezi=0x7f090160;
        public static final int menu_printer_net=0x7f090161;
        public static final int menu_printer_sunmi=0x7f090162;
        public static final int menu_printer_ums=0x7f090163;
        public static final int menu_printer_wangpos=0x7f090164;
        public static final int menu_take_number=0x7f090165;
        public static final int menu_take_number_split_screen=0x7f090166;
        public static final int message=0x7f090167;
        public static final int middle=0x7f090168;
        public static final int mini=0x7f090169;
        public static final int multiply=0x7f09016a;
        public static final int nav_common=0x7f09016b;
        public static final int nav_count=0x7f09016c;
        public static final int nav_feedback=0x7f09016d;
        public static final int nav_print=0x7f09016e;
        public static final int nav_table=0x7f09016f;
        public static final int nav_tip=0x7f090170;
        public static final int nav_tv=0x7f090171;
        public static final int nav_view=0x7f090172;
        public static final int nav_wait=0x7f090173;
        public static final int navigation_header_container=0x7f090174;
        public static final int never=0x7f090175;
        /**
         * none (entry 0x176, 374) and normal (0x177, 375) are distinct from NONE (12) and NORMAL
         * (13) above. In each pair the two names differ only in case.
         */
        public static final int none=0x7f090176;
        public static final int normal=0x7f090177;
        public static final int notification_background=0x7f090178;
        public static final int notification_main_column=0x7f090179;
        public static final int notification_main_column_container=0x7f09017a;
        public static final int nowrap=0x7f09017b;
        public static final int onAttachStateChangeListener=0x7f09017c;
        public static final int onDateChanged=0x7f09017d;
        public static final int oval=0x7f09017e;
        public static final int packed=0x7f09017f;
        public static final int parallax=0x7f090180;
        public static final int parent=0x7f090181;
        public static final int parentPanel=0x7f090182;
        public static final int parent_matrix=0x7f090183;
        public static final int percent=0x7f090184;
        public static final int pin=0x7f090185;
        public static final int postponed=0x7f090186;
        public static final int progress_circular=0x7f090187;
        public static final int progress_horizontal=0x7f090188;
        public static final int progress_text=0x7f090189;
        public static final int radio=0x7f09018a;
        public static final int rb_child=0x7f09018b;
        public static final int rb_emotion_male=0x7f09018c;
        public static final int rb_normal_female=0x7f09018d;
        public static final int rb_normal_male=0x7f09018e;
        public static final int rb_offline_female=0x7f09018f;
        public static final int rb_offline_male=0x7f090190;
        public static final int rb_special_male=0x7f090191;
        public static final int rec=0x7f090192;
        public static final int rectangle=0x7f090193;
        public static final int rectangle_rounded_corner=0x7f090194;
        /**
         * right is entry 0x195 (405), while RIGHT is entry 14. right_icon and right_side follow at
         * 0x196 and 0x197 because right is a prefix of both.
         */
        public static final int right=0x7f090195;
        public static final int right_icon=0x7f090196;
        public static final int right_side=0x7f090197;
        /**
         * The rl_ block spans 0x198 to 0x1be. That is 0x1be - 0x198 + 1 = 39 ids, from rl_add to
         * rl_tv_setting.
         */
        public static final int rl_add=0x7f090198;
        public static final int rl_call=0x7f090199;
        public static final int rl_call_num=0x7f09019a;
        public static final int rl_call_setting=0x7f09019b;
        public static final int rl_call_table=0x7f09019c;
        public static final int rl_call_tip=0x7f09019d;
        public static final int rl_call_tip_pass=0x7f09019e;
        public static final int rl_call_with_no_table=0x7f09019f;
        public static final int rl_call_with_table=0x7f0901a0;
        public static final int rl_cancel=0x7f0901a1;
        public static final int rl_delete=0x7f0901a2;
        public static final int rl_eat=0x7f0901a3;
        public static final int rl_edit=0x7f0901a4;
        public static final int rl_flag=0x7f0901a5;
        public static final int rl_ft_container=0x7f0901a6;
        public static final int rl_history=0x7f0901a7;
        public static final int rl_item=0x7f0901a8;
        public static final int rl_login=0x7f0901a9;
        public static final int rl_normal=0x7f0901aa;
        public static final int rl_notice_setting=0x7f0901ab;
        public static final int rl_order=0x7f0901ac;
        public static final int rl_parent=0x7f0901ad;
        public static final int rl_parent_tip=0x7f0901ae;
        public static final int rl_pass_num=0x7f0901af;
        public static final int rl_people=0x7f0901b0;
        public static final int rl_play=0x7f0901b1;
        public static final int rl_player_interval=0x7f0901b2;
        public static final int rl_player_terminal=0x7f0901b3;
        public static final int rl_print_width=0x7f0901b4;
        public static final int rl_printer_qr=0x7f0901b5;
        public static final int rl_queue_all=0x7f0901b6;
        public static final int rl_queue_order=0x7f0901b7;
        public static final int rl_search=0x7f0901b8;
        public static final int rl_start_meal=0x7f0901b9;
        public static final int rl_time=0x7f0901ba;
        public static final int rl_title=0x7f0901bb;
        public static final int rl_toast=0x7f0901bc;
        public static final int rl_top=0x7f0901bd;
        public static final int rl_tv_setting=0x7f0901be;
        /**
         * row comes before row_reverse because it is a prefix of it. The same prefix rule places
         * wrap ahead of wrap_content and wrap_reverse near the end.
         */
        public static final int row=0x7f0901bf;
        public static final int row_reverse=0x7f0901c0;
        public static final int rtl=0x7f0901c1;
        public static final int rtv_msg_tip=0x7f0901c2;
        public static final int rv_audio=0x7f0901c3;
        public static final int rv_color=0x7f0901c4;
        public static final int rv_const_remark=0x7f0901c5;
        public static final int rv_count=0x7f0901c6;
        public static final int rv_dialog_table_type=0x7f0901c7;
        public static final int rv_history=0x7f0901c8;
        public static final int rv_input=0x7f0901c9;
        public static final int rv_item=0x7f0901ca;
        public static final int rv_queue=0x7f0901cb;
        public static final int rv_seats=0x7f0901cc;
        public static final int rv_setting=0x7f0901cd;
        public static final int rv_table=0x7f0901ce;
        public static final int rv_table_setting=0x7f0901cf;
        public static final int rv_table_type=0x7f0901d0;
        public static final int rv_tables=0x7f0901d1;
        public static final int rv_time_out_discounts=0x7f0901d2;
        public static final int rv_title=0x7f0901d3;
        public static final int rv_tv=0x7f0901d4;
        public static final int rv_wait=0x7f0901d5;
        public static final int save_image_matrix=0x7f0901d6;
        public static final int save_non_transition_alpha=0x7f0901d7;
        public static final int save_scale_type=0x7f0901d8;
        public static final int screen=0x7f0901d9;
        public static final int scroll=0x7f0901da;
        public static final int scrollIndicatorDown=0x7f0901db;
        public static final int scrollIndicatorUp=0x7f0901dc;
        public static final int scrollView=0x7f0901dd;
        public static final int scroll_style_one=0x7f0901de;
        public static final int scroll_style_two=0x7f0901df;
        public static final int scrollable=0x7f0901e0;
        public static final int search_badge=0x7f0901e1;
        public static final int search_bar=0x7f0901e2;
        public static final int search_button=0x7f0901e3;
        public static final int search_close_btn=0x7f0901e4;
        public static final int search_edit_frame=0x7f0901e5;
        public static final int search_go_btn=0x7f0901e6;
        public static final int search_mag_icon=0x7f0901e7;
        public static final int search_plate=0x7f0901e8;
        public static final int search_src_text=0x7f0901e9;
        public static final int search_voice_btn=0x7f0901ea;
        public static final int seek_advertise_size=0x7f0901eb;
        public static final int seek_prefer_size=0x7f0901ec;
        public static final int seek_size=0x7f0901ed;
        public static final int seek_tip_size=0x7f0901ee;
        public static final int select_dialog_listview=0x7f0901ef;
        public static final int shortcut=0x7f0901f0;
        public static final int showCustom=0x7f0901f1;
        public static final int showHome=0x7f0901f2;
        public static final int showTitle=0x7f0901f3;
        public static final int single_playback=0x7f0901f4;
        public static final int smallLabel=0x7f0901f5;
        public static final int snackbar_action=0x7f0901f6;
        public static final int snackbar_text=0x7f0901f7;
        public static final int snap=0x7f0901f8;
        public static final int space_around=0x7f0901f9;
        public static final int space_between=0x7f0901fa;
        public static final int space_evenly=0x7f0901fb;
        public static final int spacer=0x7f0901fc;
        public static final int split_action_bar=0x7f0901fd;
        public static final int spread=0x7f0901fe;
        public static final int spread_inside=0x7f0901ff;
        public static final int src_atop=0x7f090200;
        public static final int src_in=0x7f090201;
        public static final int src_over=0x7f090202;
        public static final int start=0x7f090203;
        public static final int state=0x7f090204;
        public static final int status_bar_latest_event_content=0x7f090205;
        public static final int stretch=0x7f090206;
        public static final int submenuarrow=0x7f090207;
        public static final int submit_area=0x7f090208;
        public static final int sv=0x7f090209;
        public static final int sv_parent=0x7f09020a;
        public static final int tabMode=0x7f09020b;
        public static final int tag_transition_group=0x7f09020c;
        public static final int take_number_repeat_full_stop_mode=0x7f09020d;
        public static final int take_number_repeat_mode=0x7f09020e;
        public static final int text=0x7f09020f;
        public static final int text2=0x7f090210;
        public static final int textSpacerNoButtons=0x7f090211;
        public static final int textSpacerNoTitle=0x7f090212;
        public static final int textView=0x7f090213;
        public static final int textView2=0x7f090214;
        public static final int textWatcher=0x7f090215;
        public static final int text_input_password_toggle=0x7f090216;
        public static final int textinput_counter=0x7f090217;
        public static final int textinput_error=0x7f090218;
        public static final int time=0x7f090219;
        public static final int title=0x7f09021a;
        public static final int titleDividerNoCustom=0x7f09021b;
        public static final int title_template=0x7f09021c;
        public static final int tl_title=0x7f09021d;
        /**
         * top is entry 0x21e (542), while TOP is entry 18. topPanel follows at 0x21f because 'P'
         * extends the name top.
         */
        public static final int top=0x7f09021e;
        public static final int topPanel=0x7f09021f;
        public static final int touch_outside=0x7f090220;
        public static final int transition_current_scene=0x7f090221;
        public static final int transition_layout_save=0x7f090222;
        public static final int transition_position=0x7f090223;
        public static final int transition_scene_layoutid_cache=0x7f090224;
        public static final int transition_transform=0x7f090225;
        /**
         * tv, tvPlay and tv_active_time take entries 0x226, 0x227 and 0x228. The bare prefix comes
         * first. Then 'P' (0x50) sorts below '_' (0x5F), so tvPlay lands before every tv_ name.
         */
        public static final int tv=0x7f090226;
        public static final int tvPlay=0x7f090227;
        /**
         * The tv_ block runs from 0x228 to 0x29b. That is 0x29b - 0x228 + 1 = 116 ids, ending at
         * tv_wechat_scan_preview2. tv_tv inside it is a separate field from the bare tv above.
         */
        public static final int tv_active_time=0x7f090228;
        public static final int tv_add=0x7f090229;
        public static final int tv_advertise_preview=0x7f09022a;
        public static final int tv_advertise_preview_two=0x7f09022b;
        public static final int tv_allelic_time_config=0x7f09022c;
        public static final int tv_call=0x7f09022d;
        public static final int tv_call_content=0x7f09022e;
        public static final int tv_call_content_table=0x7f09022f;
        public static final int tv_call_num=0x7f090230;
        public static final int tv_call_num_pass=0x7f090231;
        public static final int tv_call_setting=0x7f090232;
        public static final int tv_cancel=0x7f090233;
        public static final int tv_close=0x7f090234;
        public static final int tv_code=0x7f090235;
        public static final int tv_color=0x7f090236;
        public static final int tv_common=0x7f090237;
        public static final int tv_const_remark=0x7f090238;
        public static final int tv_count=0x7f090239;
        public static final int tv_custom=0x7f09023a;
        public static final int tv_details=0x7f09023b;
        public static final int tv_discount=0x7f09023c;
        public static final int tv_eat=0x7f09023d;
        public static final int tv_eat_percent=0x7f09023e;
        public static final int tv_feedback=0x7f09023f;
        public static final int tv_info=0x7f090240;
        public static final int tv_ip=0x7f090241;
        public static final int tv_ip_address=0x7f090242;
        public static final int tv_item_const_remark=0x7f090243;
        public static final int tv_label=0x7f090244;
        public static final int tv_lost=0x7f090245;
        public static final int tv_lost_percent=0x7f090246;
        public static final int tv_max_num=0x7f090247;
        public static final int tv_mc_name=0x7f090248;
        public static final int tv_minute=0x7f090249;
        public static final int tv_model=0x7f09024a;
        public static final int tv_msg=0x7f09024b;
        public static final int tv_name=0x7f09024c;
        public static final int tv_notice_content=0x7f09024d;
        public static final int tv_notice_setting=0x7f09024e;
        public static final int tv_num=0x7f09024f;
        public static final int tv_number=0x7f090250;
        public static final int tv_online=0x7f090251;
        /**
         * Spot check of the layout: tv_operate is 0x7f090252. Masking with 0xFFFF leaves 0x252 =
         * 594, its zero-based position. Shifting right by 16 leaves 0x7f09, the part every field
         * shares.
         */
        public static final int tv_operate=0x7f090252;
        public static final int tv_order=0x7f090253;
        public static final int tv_paly_speac=0x7f090254;
        public static final int tv_pass_tip=0x7f090255;
        public static final int tv_pass_tip_two=0x7f090256;
        public static final int tv_password=0x7f090257;
        public static final int tv_people_count=0x7f090258;
        public static final int tv_people_unit=0x7f090259;
        public static final int tv_phone=0x7f09025a;
        public static final int tv_phone_num=0x7f09025b;
        public static final int tv_player_terminal=0x7f09025c;
        public static final int tv_position=0x7f09025d;
        public static final int tv_prefer_preview=0x7f09025e;
        public static final int tv_prefer_preview_two=0x7f09025f;
        public static final int tv_preview=0x7f090260;
        public static final int tv_preview_two=0x7f090261;
        public static final int tv_print=0x7f090262;
        public static final int tv_printer_bitmap=0x7f090263;
        public static final int tv_printer_code=0x7f090264;
        public static final int tv_printer_ip=0x7f090265;
        public static final int tv_printer_ip_title=0x7f090266;
        public static final int tv_printer_type=0x7f090267;
        public static final int tv_printer_width58=0x7f090268;
        public static final int tv_printer_width80=0x7f090269;
        public static final int tv_prompt=0x7f09026a;
        public static final int tv_prompt_language=0x7f09026b;
        public static final int tv_queue_all=0x7f09026c;
        public static final int tv_queue_data_time=0x7f09026d;
        public static final int tv_queue_data_tips=0x7f09026e;
        public static final int tv_remark=0x7f09026f;
        public static final int tv_research=0x7f090270;
        public static final int tv_save=0x7f090271;
        public static final int tv_search=0x7f090272;
        public static final int tv_searching=0x7f090273;
        public static final int tv_set=0x7f090274;
        public static final int tv_shop_name=0x7f090275;
        public static final int tv_shop_name_two=0x7f090276;
        public static final int tv_show=0x7f090277;
        public static final int tv_start_num=0x7f090278;
        public static final int tv_stay=0x7f090279;
        public static final int tv_style_one=0x7f09027a;
        public static final int tv_style_two=0x7f09027b;
        public static final int tv_sub=0x7f09027c;
        public static final int tv_tab_title=0x7f09027d;
        public static final int tv_table=0x7f09027e;
        public static final int tv_table_num=0x7f09027f;
        public static final int tv_table_setting=0x7f090280;
        public static final int tv_table_type=0x7f090281;
        public static final int tv_table_type_tips=0x7f090282;
        public static final int tv_take=0x7f090283;
        public static final int tv_take_number_config=0x7f090284;
        public static final int tv_take_number_mode=0x7f090285;
        public static final int tv_time=0x7f090286;
        public static final int tv_time_preview=0x7f090287;
        public static final int tv_time_preview_two=0x7f090288;
        public static final int tv_tip=0x7f090289;
        public static final int tv_tip_icon=0x7f09028a;
        public static final int tv_title=0x7f09028b;
        public static final int tv_title_prefer=0x7f09028c;
        public static final int tv_title_size=0x7f09028d;
        public static final int tv_toast=0x7f09028e;
        public static final int tv_tv=0x7f09028f;
        public static final int tv_upload=0x7f090290;
        public static final int tv_userid=0x7f090291;
        public static final int tv_version=0x7f090292;
        public static final int tv_vip=0x7f090293;
        public static final int tv_voice_setting=0x7f090294;
        public static final int tv_wait=0x7f090295;
        public static final int tv_wait_info=0x7f090296;
        public static final int tv_wait_num=0x7f090297;
        public static final int tv_wait_time=0x7f090298;
        public static final int tv_warn=0x7f090299;
        public static final int tv_wechat_scan_preview=0x7f09029a;
        public static final int tv_wechat_scan_preview2=0x7f09029b;
        public static final int txt_adapter_bt_address=0x7f09029c;
        public static final int txt_adapter_bt_name=0x7f09029d;
        public static final int uniform=0x7f09029e;
        public static final int up=0x7f09029f;
        public static final int useLogo=0x7f0902a0;
        public static final int v_divider=0x7f0902a1;
        public static final int v_line=0x7f0902a2;
        public static final int view=0x7f0902a3;
        /**
         * view_color (0x2a4) comes before view_color1 (0x2a5) by the prefix rule. view_divider
         * follows at 0x2a6 because 'd' (0x64) is above 'c' (0x63).
         */
        public static final int view_color=0x7f0902a4;
        public static final int view_color1=0x7f0902a5;
        public static final int view_divider=0x7f0902a6;
        public static final int view_line=0x7f0902a7;
        public static final int view_offset_helper=0x7f0902a8;
        public static final int visible=0x7f0902a9;
        public static final int vp_queue=0x7f0902aa;
        public static final int warnRl=0x7f0902ab;
        /**
         * The six wheel_date_picker_ fields alternate day, day_tv, month, month_tv, year, year_tv,
         * entries 0x2ac to 0x2b1. Each base name is a prefix of its _tv partner, and day < month <
         * year alphabetically.
         */
        public static final int wheel_date_picker_day=0x7f0902ac;
        public static final int wheel_date_picker_day_tv=0x7f0902ad;
        public static final int wheel_date_picker_month=0x7f0902ae;
        public static final int wheel_date_picker_month_tv=0x7f0902af;
        public static final int wheel_date_picker_year=0x7f0902b0;
        public static final int wheel_date_picker_year_tv=0x7f0902b1;
        public static final int wheel_picker=0x7f0902b2;
        public static final int withText=0x7f0902b3;
        public static final int wrap=0x7f0902b4;
        public static final int wrap_content=0x7f0902b5;
        /**
         * wrap_reverse is the last field, entry 0x2b6 = 694, so the table holds 695 ids in all.
         * Every value lies between 0x7f090000 = 2131296256 and 0x7f0902b6 = 2131296950. Both
         * bounds are below Integer.MAX_VALUE, so every id is positive and none equals 0 or -1.
         * Values are tied to position in this sequence, so a stored raw number keeps its meaning
         * only while the table is unchanged.
         */
        public static final int wrap_reverse=0x7f0902b6;
       }

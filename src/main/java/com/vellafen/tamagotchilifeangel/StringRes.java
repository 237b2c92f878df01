package com.vellafen.tamagotchilifeangel;

/**
 * Forty-five int string identifiers filling 0x7f050000 through 0x7f05002c with no gaps, each equal
 * to the same-named field in the apk package's StringRes. Fields are listed by name, with the
 * capitalised GochCall_ names first, while values follow a different order: the eighteen
 * com_facebook_ entries take 0x00 to 0x11 and the remaining names take 0x12 to 0x2c. Because these
 * are compile-time constants, a referencing class keeps the number it was compiled with until it
 * is rebuilt.
 */
public final class StringRes {

    /**
     * The three GochCall_ values run title bar 0x20, title 0x21, text 0x22, the reverse of their
     * listing.
     */
    public static final int GochCall_ContentText = 0x7f050022;
    public static final int GochCall_ContentTitle = 0x7f050021;
    public static final int GochCall_TitleBarText = 0x7f050020;
    /**
     * app_id holds an identifier in the same 0x7f05 series as every other field here.
     */
    public static final int app_id = 0x7f05001b;
    public static final int app_name = 0x7f050013;
    public static final int com_facebook_choose_friends = 0x7f05000f;
    public static final int com_facebook_dialogloginactivity_ok_button = 0x7f050000;
    public static final int com_facebook_loading = 0x7f050011;
    public static final int com_facebook_loginfragment_log_in_button = 0x7f050008;
    public static final int com_facebook_loginfragment_logged_in = 0x7f050009;
    public static final int com_facebook_loginfragment_not_logged_in = 0x7f05000a;
    public static final int com_facebook_loginview_cancel_action = 0x7f050006;
    public static final int com_facebook_loginview_log_in_button = 0x7f050002;
    public static final int com_facebook_loginview_log_out_action = 0x7f050005;
    public static final int com_facebook_loginview_log_out_button = 0x7f050001;
    public static final int com_facebook_loginview_logged_in_as = 0x7f050003;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f050004;
    public static final int com_facebook_logo_content_description = 0x7f050007;
    public static final int com_facebook_nearby = 0x7f050010;
    public static final int com_facebook_picker_done_button_text = 0x7f05000e;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f05000c;
    public static final int com_facebook_placepicker_subtitle_format = 0x7f05000b;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f05000d;
    public static final int confirm_facebook = 0x7f050018;
    public static final int confirm_storage = 0x7f050019;
    public static final int dialog_Back_Title = 0x7f05001e;
    /**
     * dialog_CANCEL, at 0x7f05002c, is the highest value in the class.
     */
    public static final int dialog_CANCEL = 0x7f05002c;
    public static final int dialog_CLOSE = 0x7f050023;
    public static final int dialog_End_App = 0x7f05001f;
    /**
     * dialog_YES 0x1c and dialog_NO 0x1d are adjacent, as are dialog_Back_Title 0x1e and
     * dialog_End_App 0x1f.
     */
    public static final int dialog_NO = 0x7f05001d;
    public static final int dialog_YES = 0x7f05001c;
    public static final int facebook = 0x7f050015;
    public static final int facebook_apprequest = 0x7f050016;
    public static final int facebook_caption1 = 0x7f050026;
    public static final int facebook_caption2 = 0x7f050027;
    public static final int facebook_input_title = 0x7f05002b;
    public static final int hello = 0x7f050012;
    public static final int network_error = 0x7f05002a;
    public static final int report_facebook = 0x7f050029;
    public static final int report_storage = 0x7f050024;
    public static final int report_storage_NG = 0x7f050025;
    public static final int sns_selector = 0x7f05001a;
    public static final int storage = 0x7f050017;
    public static final int thankyou_for_upgrade = 0x7f050028;
    public static final int title_activity_main = 0x7f050014;
}

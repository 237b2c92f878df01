package com.vellafen.tamagotchilifeangel.apk;

/**
 * Twenty-eight view identifiers from 0x7f040000 to 0x7f04001b with no gaps, each the same as in
 * the root package's IdRes. The list is alphabetical, so values do not rise down the page: the
 * com_facebook_ entries sit between 0x03 and 0x14, while the short names take 0x00 to 0x02 and
 * 0x15 to 0x1b.
 */
public final class IdRes {

    public static final int com_facebook_loginfragment_login_button = 0x7f040007;
    public static final int com_facebook_loginfragment_logo_image = 0x7f040005;
    public static final int com_facebook_loginfragment_profile_name = 0x7f040006;
    public static final int com_facebook_picker_activity_circle = 0x7f040004;
    public static final int com_facebook_picker_checkbox = 0x7f040009;
    public static final int com_facebook_picker_checkbox_stub = 0x7f04000d;
    public static final int com_facebook_picker_divider = 0x7f040011;
    public static final int com_facebook_picker_done_button = 0x7f040010;
    public static final int com_facebook_picker_image = 0x7f04000a;
    public static final int com_facebook_picker_list_section_header = 0x7f04000e;
    public static final int com_facebook_picker_list_view = 0x7f040003;
    public static final int com_facebook_picker_profile_pic_stub = 0x7f04000b;
    public static final int com_facebook_picker_row_activity_circle = 0x7f040008;
    public static final int com_facebook_picker_title = 0x7f04000c;
    public static final int com_facebook_picker_title_bar = 0x7f040013;
    public static final int com_facebook_picker_title_bar_stub = 0x7f040012;
    public static final int com_facebook_picker_top_bar = 0x7f04000f;
    public static final int com_facebook_placepickerfragment_search_box_stub = 0x7f040014;
    public static final int facebook = 0x7f04001a;
    public static final int large = 0x7f040002;
    /**
     * linear01 0x17, relativeLayout1 0x18 and linear_sns 0x19 are consecutive despite their spread
     * in the list.
     */
    public static final int linear01 = 0x7f040017;
    public static final int linear_sns = 0x7f040019;
    public static final int normal = 0x7f040001;
    public static final int picker_subtitle = 0x7f040016;
    public static final int relativeLayout1 = 0x7f040018;
    public static final int search_box = 0x7f040015;
    public static final int small = 0x7f040000;
    /**
     * storage is 0x7f04001b, the highest id; StringRes.storage is a different number, 0x7f050017.
     */
    public static final int storage = 0x7f04001b;
}

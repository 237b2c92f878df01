/*
 * Thirty-two int drawable identifiers numbered 0x7f020000 through 0x7f02001f without gaps, each
 * equal to the same-named field in the apk package's DrawableRes. Unlike ColorRes and IdRes,
 * values here rise in the same order as the names are listed, so field order and numeric order
 * agree. The 0x7f02 high half sets these apart from the other identifier classes, which each use
 * their own, so no drawable value collides with a color, dimension, id, layout, string or style
 * value in this package.
 */
package com.vellafen.tamagotchilifeangel;

public final class DrawableRes {

    public static final int com_facebook_button_check = 0x7f020000;
    public static final int com_facebook_button_check_off = 0x7f020001;
    public static final int com_facebook_button_check_on = 0x7f020002;
    /**
     * Grey button states run focused 0x03, normal 0x04, pressed 0x05.
     */
    public static final int com_facebook_button_grey_focused = 0x7f020003;
    public static final int com_facebook_button_grey_normal = 0x7f020004;
    public static final int com_facebook_button_grey_pressed = 0x7f020005;
    public static final int com_facebook_close = 0x7f020006;
    public static final int com_facebook_icon = 0x7f020007;
    public static final int com_facebook_list_divider = 0x7f020008;
    public static final int com_facebook_list_section_header_background = 0x7f020009;
    public static final int com_facebook_loginbutton_blue = 0x7f02000a;
    public static final int com_facebook_loginbutton_blue_focused = 0x7f02000b;
    public static final int com_facebook_loginbutton_blue_normal = 0x7f02000c;
    public static final int com_facebook_loginbutton_blue_pressed = 0x7f02000d;
    public static final int com_facebook_loginbutton_silver = 0x7f02000e;
    public static final int com_facebook_loginfragment_background_gradient = 0x7f02000f;
    public static final int com_facebook_logo = 0x7f020010;
    public static final int com_facebook_picker_item_background = 0x7f020011;
    public static final int com_facebook_picker_list_focused = 0x7f020012;
    public static final int com_facebook_picker_list_longpressed = 0x7f020013;
    public static final int com_facebook_picker_list_pressed = 0x7f020014;
    public static final int com_facebook_picker_list_selector = 0x7f020015;
    public static final int com_facebook_picker_list_selector_background_transition = 0x7f020016;
    public static final int com_facebook_picker_list_selector_disabled = 0x7f020017;
    public static final int com_facebook_picker_top_button = 0x7f020018;
    public static final int com_facebook_place_default_icon = 0x7f020019;
    public static final int com_facebook_profile_default_icon = 0x7f02001a;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f02001b;
    public static final int com_facebook_profile_picture_blank_square = 0x7f02001c;
    public static final int com_facebook_top_background = 0x7f02001d;
    public static final int com_facebook_top_button = 0x7f02001e;
    /**
     * icon comes after every com_facebook_ entry and holds 0x7f02001f, the highest drawable value.
     */
    public static final int icon = 0x7f02001f;
}

package com.vellafen.tamagotchilifeangel.apk;

/**
 * Sixteen layout identifiers occupying 0x7f030000 through 0x7f03000f, one per value, the same as
 * the root package's LayoutRes, with values increasing down the list.
 */
public final class LayoutRes {

    /**
     * The lowest layout value, 0x7f030000, goes to the first name alphabetically.
     */
    public static final int com_facebook_friendpickerfragment = 0x7f030000;
    public static final int com_facebook_loginfragment = 0x7f030001;
    public static final int com_facebook_picker_activity_circle_row = 0x7f030002;
    public static final int com_facebook_picker_checkbox = 0x7f030003;
    public static final int com_facebook_picker_image = 0x7f030004;
    public static final int com_facebook_picker_list_row = 0x7f030005;
    public static final int com_facebook_picker_list_section_header = 0x7f030006;
    public static final int com_facebook_picker_search_box = 0x7f030007;
    public static final int com_facebook_picker_title_bar = 0x7f030008;
    /**
     * picker_title_bar 0x08 and its stub 0x09 are adjacent; the same holds for placepickerfragment
     * 0x0a and its list row 0x0b.
     */
    public static final int com_facebook_picker_title_bar_stub = 0x7f030009;
    public static final int com_facebook_placepickerfragment = 0x7f03000a;
    public static final int com_facebook_placepickerfragment_list_row = 0x7f03000b;
    public static final int sample_game = 0x7f03000c;
    public static final int sample_game_landscape = 0x7f03000d;
    public static final int sample_game_portrait = 0x7f03000e;
    public static final int sns_selector = 0x7f03000f;
}

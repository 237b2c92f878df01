/*
 * Same five color identifiers as the root package's ColorRes, all under the 0x7f06 high half.
 */
package com.vellafen.tamagotchilifeangel.apk;

public final class ColorRes {

    public static final int com_facebook_blue = 0x7f060000;
    /**
     * Listed before 0x7f060001: fields follow name order, not value.
     */
    public static final int com_facebook_loginfragment_connected_shadow_color = 0x7f060002;
    public static final int com_facebook_loginfragment_connected_text_color = 0x7f060001;
    public static final int com_facebook_loginfragment_not_connected_text_color = 0x7f060003;
    public static final int com_facebook_loginview_text_color = 0x7f060004;
}

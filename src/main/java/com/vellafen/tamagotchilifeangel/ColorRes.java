/*
 * Five int color identifiers in the 0x7f06 high half, equal to the same-named values in the apk
 * package's ColorRes.
 */
package com.vellafen.tamagotchilifeangel;

public final class ColorRes {

    public static final int com_facebook_blue = 0x7f060000;
    /**
     * Numbered out of listing order: 0x7f060002 here, after connected_text_color's 0x7f060001.
     */
    public static final int com_facebook_loginfragment_connected_shadow_color = 0x7f060002;
    public static final int com_facebook_loginfragment_connected_text_color = 0x7f060001;
    public static final int com_facebook_loginfragment_not_connected_text_color = 0x7f060003;
    public static final int com_facebook_loginview_text_color = 0x7f060004;
}

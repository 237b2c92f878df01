/*
 * Twelve dimension identifiers, 0x7f070000 to 0x7f07000b, each identical to the root package's
 * DimenRes field of the same name. As compile-time constants they are inlined into any class that
 * reads them, so changing one means recompiling its readers.
 */
package com.vellafen.tamagotchilifeangel.apk;

public final class DimenRes {

    public static final int com_facebook_loginfragment_profile_picture_height = 0x7f070001;
    /**
     * Width 0x00 comes before height 0x01 numerically, though height is listed first.
     */
    public static final int com_facebook_loginfragment_profile_picture_width = 0x7f070000;
    public static final int com_facebook_loginview_height = 0x7f070007;
    public static final int com_facebook_loginview_padding_bottom = 0x7f070005;
    public static final int com_facebook_loginview_padding_left = 0x7f070002;
    public static final int com_facebook_loginview_padding_right = 0x7f070003;
    public static final int com_facebook_loginview_padding_top = 0x7f070004;
    public static final int com_facebook_loginview_text_size = 0x7f070008;
    public static final int com_facebook_loginview_width = 0x7f070006;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f07000b;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f07000a;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f070009;
}

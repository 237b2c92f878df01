/*
 * Two style identifiers, default 0x7f080000 and silver 0x7f080001, the same as the root package's
 * StyleRes.
 */
package com.vellafen.tamagotchilifeangel.apk;

public final class StyleRes {

    public static final int com_facebook_loginview_default_style = 0x7f080000;
    public static final int com_facebook_loginview_silver_style = 0x7f080001;
}

/*
 * Two int style identifiers, 0x7f080000 and 0x7f080001, matching the apk package's StyleRes.
 */
package com.vellafen.tamagotchilifeangel;

public final class StyleRes {

    public static final int com_facebook_loginview_default_style = 0x7f080000;
    public static final int com_facebook_loginview_silver_style = 0x7f080001;
}

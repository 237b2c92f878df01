/*
 * One compile-time boolean, false here but true in the apk package's BuildFlags.
 */
package com.vellafen.tamagotchilifeangel;

/**
 * 各ビルドモードごとのフラグを記述する
 */
public final class BuildFlags {

	public static final boolean DEBUG = false;
}

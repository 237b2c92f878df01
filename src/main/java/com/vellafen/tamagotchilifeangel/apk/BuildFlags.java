/*
 * Same single compile-time boolean as the root package's BuildFlags, but true here.
 */
package com.vellafen.tamagotchilifeangel.apk;

/**
 * 各ビルドモードごとのフラグを記述する
 */
public final class BuildFlags {

	public static final boolean DEBUG = true;
}

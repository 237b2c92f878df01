package com.vellafen.tamagotchilifeangel.apk;

public final class R {}

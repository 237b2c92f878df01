package com.vellafen.tamagotchilifeangel;

public final class R {}

package com.vellafen.tamagotchilife;

/**
 * The bridge to the native game engine. The engine calls back into the shell through the
 * listener set here.
 */
public class SampleGameNatives {

	static {
		System.loadLibrary("tamagotchi");
	}

	private static GameCallbacks listener = null;

	public static void setListener(GameCallbacks callbacks) {
		listener = callbacks;
	}

	public static boolean OnSendFacebook() {
		return listener.OnSendFacebook();
	}

	/** Starts the engine for a surface of the given size. */
	public static native void GameInit(int width, int height);

	/** Runs one frame of the engine. */
	public static native void GameFrame();

	public static native void GameTerm();

	public static native int GameGetPart();

	public static native void GameSetAppRequest(int request);

	public static native void TMGCmakeAlarmInfoData();

	public static native void GameInputSetTouches(int count, float x1, float y1, float x2, float y2);
}

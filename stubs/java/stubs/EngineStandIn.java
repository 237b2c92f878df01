package stubs;

/**
 * Reads what the native engine stand-in (stubs/engine/engine.c) remembers, and sets its part;
 * for the start and the tests. It is not part of the game.
 */
public class EngineStandIn {

	static {
		System.loadLibrary("tamagotchi");
	}

	/** How often the engine was started. */
	public static native int started();

	public static native int frames();

	/** The last app request, -1 before any. */
	public static native int appRequest();

	public static native boolean terminated();

	/** The last touch: the pointer count (0 up, -3 cancel) and its four coordinates. */
	public static native int touchCount();

	public static native float touch(int index);

	public static native void setPart(int part);
}

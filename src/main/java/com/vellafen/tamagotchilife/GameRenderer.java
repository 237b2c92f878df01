package com.vellafen.tamagotchilife;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the engine on the GL thread: starts it once the surface has a size, runs its frames,
 * reloads the textures after a context loss and reads a frame back for a requested capture.
 */
public class GameRenderer implements GLSurfaceView.Renderer {
	/** The GL of the current context; the texture code draws through it. */
	public static GL10 gl = null;

	private final GameView view;
	private boolean contextCreated = false;
	private boolean engineStarted = false;

	GameRenderer(GameView view) {
		this.view = view;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GameRenderer.gl = gl;
		// A second creation means the old context and its textures were lost.
		if (contextCreated) {
			view.textureManager.reloadTextures();
			view.reloadCounter++;
		}
		contextCreated = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GameView.screenWidth = width;
		GameView.screenHeight = height;
		gl.glViewport(0, 0, width, height);
		if (!engineStarted) {
			engineStarted = true;
			SampleGameNatives.GameInit(width, height);
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// While locked nothing runs; after unlock tickRetry resumes the sound and waits ten frames.
		if (SampleGameActivity.isKeyguardLocked()) {
			SampleGameActivity.retryPending = true;
			SampleGameActivity.retryCount = 0;
			return;
		}
		if (SampleGameActivity.tickRetry()) {
			SampleGameNatives.GameFrame();
		}
		if (SampleGameActivity.facebookHelper != null) {
			SampleGameActivity.facebookHelper.tick();
		}
		if (view.captureRequested) {
			view.captureRequested = false;
			SampleGameActivity.saveCaptureImage(0, capture(gl, GameView.screenWidth, GameView.screenHeight));
		}
	}

	/** Reads the frame back (GL rows run bottom up) and encodes it as PNG. */
	private static byte[] capture(GL10 gl, int width, int height) {
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
		int[] colors = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = ((height - 1 - y) * width + x) * 4;
				colors[y * width + x] = (pixels.get(i + 3) & 0xFF) << 24 | (pixels.get(i) & 0xFF) << 16
						| (pixels.get(i + 1) & 0xFF) << 8 | (pixels.get(i + 2) & 0xFF);
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		return png.toByteArray();
	}
}

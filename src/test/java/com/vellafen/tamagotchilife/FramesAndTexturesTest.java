/*
 * Drives GameView's renderer by hand from the test thread, passing the GL10 from GLStandIn, and
 * checks what reaches the engine and the texture table. It covers engine start and frame gating,
 * texture handles across removal and a new GL context, one-shot screen capture, and touch and
 * lifecycle forwarding. The surface helper makes the created-then-changed calls before any frame
 * is drawn. EngineStandIn keeps its counters in static state, so most checks compare against a
 * value read earlier (such as started + 1) instead of an absolute count.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.EngineStandIn;
import stubs.GLStandIn;

@RunWith(RobolectricTestRunner.class)
public class FramesAndTexturesTest {

	/**
	 * Takes the first child of R.id.r1 as the GameView, then runs onSurfaceCreated (with a null
	 * EGLConfig) before onSurfaceChanged, in that order.
	 */
	private static GameView surface(SampleGameActivity activity, GLStandIn gl, int width, int height) {
		GameView view = (GameView) ((ViewGroup) activity.findViewById(R.id.r1)).getChildAt(0);
		view.renderer.onSurfaceCreated(gl.gl, null);
		view.renderer.onSurfaceChanged(gl.gl, width, height);
		return view;
	}

	private static void touch(GameView view, int action) {
		// Down and event times are 0, the position is (12, 34) and the meta state is 0; the touch
		// test reads these coordinates back from EngineStandIn.touch(0) and touch(1).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 12f, 34f, 0));
	}

	@Test
	public void framesStartTheEngineOnceAndWaitTenFramesAfterTheKeyguardUnlocks() {
		// retryPending is static, so it is set before the activity is built to give the test a
		// known starting value.
		SampleGameActivity.retryPending = false;
		// Gives every data source a media info with a 500 ms duration and no preparation delay, so
		// the sound calls below have something to play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ActivityController<SampleGameActivity> controller = Robolectric.buildActivity(SampleGameActivity.class).setup();
		SampleGameActivity activity = controller.get();
		GLStandIn gl = new GLStandIn();
		int started = EngineStandIn.started();
		GameView view = surface(activity, gl, 320, 480);
		// A second size change must not start the engine again (still started + 1), and the screen
		// size follows the latest call: 480x320, not 320x480.
		view.renderer.onSurfaceChanged(gl.gl, 480, 320);
		assertEquals(480, GameView.screenWidth);
		assertEquals(320, GameView.screenHeight);
		assertEquals(started + 1, EngineStandIn.started());

		int frames = EngineStandIn.frames();
		// One frame must both clear waitingForResult and run exactly one engine frame.
		SampleGameActivity.facebookHelper.waitingForResult = true;
		view.renderer.onDrawFrame(gl.gl);
		assertEquals(frames + 1, EngineStandIn.frames());
		assertFalse(SampleGameActivity.facebookHelper.waitingForResult);

		activity.OnPlaySound(0);
		controller.pause();
		SampleGameNatives.GameSetAppRequest(0);
		KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
		// The keyguard is locked for one frame and then unlocked. That locked frame and the ten
		// unlocked frames after it run no engine frame (still frames + 1), and the app request
		// stays 0.
		shadowOf(keyguard).setinRestrictedInputMode(true);
		view.renderer.onDrawFrame(gl.gl);
		shadowOf(keyguard).setinRestrictedInputMode(false);
		for (int i = 0; i < 10; i++) {
			view.renderer.onDrawFrame(gl.gl);
		}
		assertTrue(activity.OnTestSound(0));
		assertEquals(frames + 1, EngineStandIn.frames());
		assertEquals(0, EngineStandIn.appRequest());
		// Only the eleventh frame after unlocking runs the engine (frames + 2), and the app
		// request set to 0 earlier reads 2 afterwards.
		view.renderer.onDrawFrame(gl.gl);
		assertEquals(frames + 2, EngineStandIn.frames());
		assertEquals(2, EngineStandIn.appRequest());
	}

	@Test
	public void texturesLoadMeasureDrawRemoveAndReloadWithANewContext() {
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		GLStandIn gl = new GLStandIn();
		GameView view = surface(activity, gl, 320, 480);
		// A handle maps to a GL id through OnGetTextureID, and the 24x16 size the activity reports
		// must match the texture recorded under that id.
		int egg = activity.OnLoadTexture("egg.png");
		int eggId = activity.OnGetTextureID(egg);
		assertEquals(24, activity.OnGetTextureWidth(egg));
		assertEquals(16, activity.OnGetTextureHeight(egg));
		assertEquals(24, gl.textures.get(eggId).width);
		assertEquals(-1, activity.OnLoadTexture("no-such-image.png"));

		// A text texture is as wide as OnMeasureString gives for the same string, so "Tamago" is
		// wider than "Tama".
		int text = activity.OnLoadTextTexture("Tamago");
		assertEquals(activity.OnMeasureString("Tamago"), activity.OnGetTextureWidth(text));
		assertTrue(activity.OnGetTextureWidth(text) > activity.OnMeasureString("Tama"));
		assertEquals(activity.OnGetTextureHeight(text), gl.textures.get(activity.OnGetTextureID(text)).height);
		// Keeps the current record so the test can check that OnDrawTextTexture puts a new texture
		// object under the handle's id.
		GLStandIn.Texture rendered = gl.textures.get(activity.OnGetTextureID(text));
		assertTrue(activity.OnDrawTextTexture(text, "Go", 1, 0, 0xFF00FF00, 12));
		assertNotSame(rendered, gl.textures.get(activity.OnGetTextureID(text)));

		// Loading the same file a second time gives its own handle, and that handle's id must
		// survive removing the first one.
		int other = activity.OnLoadTexture("egg.png");
		int otherId = activity.OnGetTextureID(other);
		assertTrue(activity.OnRemoveTexture(egg));
		assertEquals(-1, activity.OnGetTextureID(egg));
		assertEquals(-1, activity.OnGetTextureWidth(egg));
		assertFalse(gl.textures.containsKey(eggId));
		assertEquals(otherId, activity.OnGetTextureID(other));
		// Loading again after the removal hands back the freed handle number, egg.
		assertEquals(egg, activity.OnLoadTexture("egg.png"));

		int reloads = activity.OnGetReloadCounter();
		// A fresh context must bump the reload counter once and upload all three live handles
		// (egg, text, other) with their widths unchanged.
		GLStandIn newGl = new GLStandIn();
		view.renderer.onSurfaceCreated(newGl.gl, null);
		assertEquals(reloads + 1, activity.OnGetReloadCounter());
		assertEquals(3, newGl.textures.size());
		for (int handle : new int[] { egg, text, other }) {
			assertEquals(activity.OnGetTextureWidth(handle), newGl.textures.get(activity.OnGetTextureID(handle)).width);
		}
	}

	@Test
	public void startCaptureSavesTheNextFrameAsAScreenSizedPngOnce() {
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		GLStandIn gl = new GLStandIn();
		GameView view = surface(activity, gl, 64, 40);
		File file = new File(activity.getFilesDir(), SampleGameActivity.CAPTURE_FILE_NAME);
		// Clears any file left by an earlier run, so its absence after the first frame shows that
		// no capture happens without OnStartCapture.
		file.delete();
		view.renderer.onDrawFrame(gl.gl);
		assertFalse(file.exists());

		// The frame after OnStartCapture writes a PNG of the surface size, 64x40.
		activity.OnStartCapture(0);
		view.renderer.onDrawFrame(gl.gl);
		Bitmap png = BitmapFactory.decodeFile(file.getPath());
		assertEquals(64, png.getWidth());
		assertEquals(40, png.getHeight());
		file.delete();
		// After the file is deleted, another frame must not write it again, so the capture happens
		// once.
		view.renderer.onDrawFrame(gl.gl);
		assertFalse(file.exists());
	}

	@Test
	public void touchesReachTheEngineAndPauseStopAndDestroyCancelAndEndIt() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ActivityController<SampleGameActivity> controller = Robolectric.buildActivity(SampleGameActivity.class).setup();
		SampleGameActivity activity = controller.get();
		GameView view = surface(activity, new GLStandIn(), 320, 480);
		// A down touch makes the engine's touch count 1 and passes (12, 34) through unchanged.
		touch(view, MotionEvent.ACTION_DOWN);
		assertEquals(1, EngineStandIn.touchCount());
		assertEquals(12f, EngineStandIn.touch(0), 0f);
		assertEquals(34f, EngineStandIn.touch(1), 0f);

		activity.OnPlaySound(0);
		// Pausing sets the touch count to -3 and stops the sound; resuming starts it again.
		controller.pause();
		assertEquals(-3, EngineStandIn.touchCount());
		assertFalse(activity.OnTestSound(0));
		controller.resume();
		assertTrue(activity.OnTestSound(0));
		touch(view, MotionEvent.ACTION_UP);
		assertEquals(0, EngineStandIn.touchCount());

		controller.pause();
		// Even with a down touch sent while paused, stopping leaves the count at -3, and the
		// engine ends only on destroy, which also sets GameRenderer.gl to null.
		touch(view, MotionEvent.ACTION_DOWN);
		controller.stop();
		assertEquals(-3, EngineStandIn.touchCount());
		assertFalse(EngineStandIn.terminated());
		controller.destroy();
		assertTrue(EngineStandIn.terminated());
		assertNull(GameRenderer.gl);
	}
}

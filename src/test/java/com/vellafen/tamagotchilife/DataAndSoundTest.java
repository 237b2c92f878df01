/*
 * Exercises the engine-facing file, asset, stream and sound calls of SampleGameActivity under
 * Robolectric. Game data files are written, read whole or in part, and replaced. Asset reads are
 * taken as slices, and integer stream handles are opened, read, written and closed, with -1 or
 * null for unknown names and handles. The sound tests first check that effect assets are copied
 * into the files directory once and that playback loads from those copies, then follow music
 * through play, volume, pause, resume and stop. Private fields are reached through reflection, and
 * the sound manager is static, so its state carries from one activity to the next.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.vellafen.tamagotchilife.sound.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DataAndSoundTest {

	/**
	 * Reads the whole asset as the reference bytes and closes the stream through
	 * try-with-resources.
	 */
	private static byte[] asset(SampleGameActivity a, String path) throws Exception {
		try (InputStream is = a.getAssets().open(path)) {
			return is.readAllBytes();
		}
	}

	/**
	 * Reads a possibly private declared field; pass null as owner for a static field.
	 */
	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@Test
	public void gameDataIsWrittenReadBackAndReplaced() {
		SampleGameActivity a = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		// A file not yet written reads back as null rather than empty.
		assertNull(a.OnReadGameData("save.dat", 0));
		assertTrue(a.OnWriteGameData("save.dat", new byte[] {1, 2, 3, 4, 5}));
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, a.OnReadGameData("save.dat", 0));
		// A length of 0 or -1 both return the whole file, while 3 returns the first three bytes.
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, a.OnReadGameData("save.dat", -1));
		assertArrayEquals(new byte[] {1, 2, 3}, a.OnReadGameData("save.dat", 3));
		// A second write replaces the content instead of appending: five bytes become two.
		assertTrue(a.OnWriteGameData("save.dat", new byte[] {9, 8}));
		assertArrayEquals(new byte[] {9, 8}, a.OnReadGameData("save.dat", 0));
	}

	@Test
	public void assetSlicesAndStreamHandles() throws Exception {
		SampleGameActivity a = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		byte[] egg = asset(a, "egg.png");
		// The asset manager counts the assets left open.
		Object open = ReflectionHelpers.getField(a.getAssets(), "mNumRefs");
		// Arguments are offset and length, with 0 length meaning to the end; bytes 1 to 3 of a PNG
		// signature spell PNG.
		assertArrayEquals(egg, a.OnReadFile("egg.png", 0, 0));
		assertArrayEquals("PNG".getBytes(), a.OnReadFile("egg.png", 1, 3));
		assertArrayEquals(Arrays.copyOfRange(egg, 8, egg.length), a.OnReadFile("egg.png", 8, 0));
		assertNull(a.OnReadFile("missing.png", 0, 0));
		// An unchanged count shows every OnReadFile call, including the failing one, closed its
		// stream.
		assertEquals(open, ReflectionHelpers.getField(a.getAssets(), "mNumRefs"));

		int out = a.OnOutputStreamOpenLocalFile("stream.dat");
		// Each write returns the byte count written, and close returns 0 on success.
		assertEquals(5, a.OnOutputStreamWrite(out, "hello".getBytes()));
		assertEquals(6, a.OnOutputStreamWrite(out, " world".getBytes()));
		assertEquals(0, a.OnOutputStreamClose(out));
		int in = a.OnInputStreamOpenLocalFile("stream.dat");
		// Skip returns how many bytes it skipped; the following read of 0 bytes returns everything
		// left.
		assertEquals(2, a.OnInputStreamSkip(in, 2));
		assertArrayEquals("llo".getBytes(), a.OnInputStreamRead(in, 3));
		assertArrayEquals(" world".getBytes(), a.OnInputStreamRead(in, 0));
		assertEquals(0, a.OnInputStreamClose(in));
		// Resource handles share the skip, read and close calls with local-file handles.
		int res = a.OnInputStreamOpenResourceFile("egg.png");
		assertEquals(1, a.OnInputStreamSkip(res, 1));
		assertArrayEquals("PNG".getBytes(), a.OnInputStreamRead(res, 3));
		assertEquals(0, a.OnInputStreamClose(res));

		assertEquals(-1, a.OnInputStreamOpenLocalFile("missing.dat"));
		assertEquals(-1, a.OnInputStreamOpenResourceFile("missing.png"));
		// 99 was never issued as a handle, so every call on it reports failure.
		assertNull(a.OnInputStreamRead(99, 0));
		assertEquals(-1, a.OnInputStreamSkip(99, 1));
		assertEquals(-1, a.OnInputStreamClose(99));
		assertEquals(-1, a.OnOutputStreamWrite(99, new byte[] {1}));
		assertEquals(-1, a.OnOutputStreamClose(99));
	}

	@Test
	public void effectsAreCopiedOnceAndLoadedFromTheCopies() throws Exception {
		// MediaInfo gives a 500 ms duration and no preparation delay, so shadow players can
		// prepare.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ActivityController<SampleGameActivity> first = Robolectric.buildActivity(SampleGameActivity.class).setup();
		SampleGameActivity a = first.get();
		File files = a.getFilesDir();
		String[] names = a.getAssets().list("sound_se");
		// Each of the 16 effect files must match its asset byte for byte.
		assertEquals(16, names.length);
		for (String name : names) {
			assertArrayEquals(asset(a, "sound_se/" + name), Files.readAllBytes(new File(files, name).toPath()));
		}
		// After the copy the marker file holds the single byte 100.
		assertArrayEquals(new byte[] {100}, Files.readAllBytes(new File(files, "copyend.dat").toPath()));
		// Overwriting one copy with 7 lets the second start show whether it copies again.
		Files.write(new File(files, "gameend").toPath(), new byte[] {7});
		// Destroy releases the shared sound manager's players, so the next start loads afresh.
		first.pause().stop().destroy();

		SampleGameActivity b = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		// The 7 survives, so the second start skipped the copy.
		assertArrayEquals(new byte[] {7}, Files.readAllBytes(new File(files, "gameend").toPath()));
		b.OnPlaySound(4);
		b.OnPlaySound(7);
		// Effects report no state (OnTestSound is false for them), so the shared pool is read.
		ShadowSoundPool pool = shadowOf((SoundPool) field(field(null, SampleGameActivity.class, "soundManager"),
				SoundManager.class, "soundPool"));
		// A loop of 0 plays once, while -1 repeats until stopped.
		assertEquals(0, pool.getPathPlaybacks(files + "/gameend").get(0).loop);
		assertEquals(-1, pool.getPathPlaybacks(files + "/henshin").get(0).loop);
		assertFalse(b.OnTestSound(4));
	}

	@Test
	public void musicPlaysStopsTakesVolumesAndFollowsPauseResume() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ActivityController<SampleGameActivity> c = Robolectric.buildActivity(SampleGameActivity.class).setup();
		SampleGameActivity a = c.get();
		List<MediaPlayer> made = new ArrayList<>();
		// Records every player created from here on, so the title player is the last one.
		ShadowMediaPlayer.setCreateListener((mp, s) -> made.add(mp));
		// Stop releases any title player left by an earlier test, so play makes a new one.
		a.OnStopSound(0);
		a.OnPlaySound(0);
		// OnTestSound reports state per sound id: the title plays, the other does not.
		assertTrue(a.OnTestSound(0));
		assertFalse(a.OnTestSound(1));
		MediaPlayer title = made.get(made.size() - 1);
		assertTrue(title.isLooping());

		a.OnSetBgmVolume(0.3f);
		assertEquals(0.3f, shadowOf(title).getLeftVolume(), 0f);
		a.OnSetSeVolume(0.7f);
		// The effect volume leaves the music player's volume as it was.
		assertEquals(0.3f, shadowOf(title).getLeftVolume(), 0f);
		a.OnSetVolume(0.5f);
		// OnSetVolume reaches the music player, shown on its right channel.
		assertEquals(0.5f, shadowOf(title).getRightVolume(), 0f);

		c.pause();
		assertFalse(a.OnTestSound(0));
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(title).getState());
		c.resume();
		assertTrue(a.OnTestSound(0));

		a.OnStopSound(0);
		assertFalse(a.OnTestSound(0));
		a.OnPlaySound(1);
		assertTrue(a.OnTestSound(1));
		a.OnStopSound(1);
	}
}

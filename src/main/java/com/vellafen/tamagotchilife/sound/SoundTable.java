/*
 * Static table of every sound, indexed by id: the static block fills all SOUND_COUNT (21) slots.
 * Indices 0 to 3 are looping TYPE_MUSIC_1 tracks and 4 to 20 are TYPE_EFFECT clips. SoundManager
 * uses both the type codes and the index ranges to split streamed music from pooled effects, so
 * music added at or above MUSIC_CHANNEL_COUNT is skipped by setMusicVolume.
 */
package com.vellafen.tamagotchilife.sound;

public class SoundTable
{
	public static final int TYPE_MUSIC_1 		= 1;
	public static final int TYPE_MUSIC_2 		= 2;
	public static final int TYPE_MUSIC_3 		= 3;
	/**
	 * isMusic does not count this type, so an entry using it would load and play through the
	 * SoundPool.
	 */
	public static final int TYPE_MUSIC_4 		= 4;
	public static final int TYPE_EFFECT 		= 5;
	public static final int TYPE_VOICE			= 6;

	// サウンドの最大数
	public static final int SOUND_COUNT		    = 21;
	/**
	 * Boundary between the indices setMusicVolume covers (below) and those setEffectVolume covers
	 * (from here up).
	 */
	public static final int MUSIC_CHANNEL_COUNT = 4;

	// サウンドテーブル
	public static final SoundEntry[] SOUNDS = new SoundEntry[SOUND_COUNT];

	static {
		// BGM
		SOUNDS[0] = new SoundEntry(SoundTable.TYPE_MUSIC_1, 1, 0, "title");
		// Arguments are type, loop flag, resource id and file name; here the resource id equals
		// the index.
		SOUNDS[1] = new SoundEntry(SoundTable.TYPE_MUSIC_1, 1, 1, "gameplay");
		SOUNDS[2] = new SoundEntry(SoundTable.TYPE_MUSIC_1, 1, 2, "imadokiminigame");
		SOUNDS[3] = new SoundEntry(SoundTable.TYPE_MUSIC_1, 1, 3, "retrominigame");

		// SE
		SOUNDS[4]  = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 4, "gameend");
		SOUNDS[5]  = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 5, "gameopen");
		SOUNDS[6]  = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 6, "gameplay_se");
		// The only effect with loop 1, so it repeats in the pool until stopped.
		SOUNDS[7]  = new SoundEntry(SoundTable.TYPE_EFFECT, 1, 7, "henshin");
		SOUNDS[8]  = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 8, "okori");
		SOUNDS[9]  = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 9, "reset");
		SOUNDS[10] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 10, "shibou");
		SOUNDS[11] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 11, "botanoperate");
		SOUNDS[12] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 12, "tanjou");
		SOUNDS[13] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 13, "wagamama_shitsuke");
		SOUNDS[14] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 14, "yobidashi");
		SOUNDS[15] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 15, "yorokobi");
		// Shares its file with index 11, but each index loads separately and gets its own player.
		SOUNDS[16] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 16, "botanoperate");
		SOUNDS[17] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 17, "gamemiss");
		SOUNDS[18] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 18, "odekake");
		SOUNDS[19] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 19, "oinoristart");
		SOUNDS[20] = new SoundEntry(SoundTable.TYPE_EFFECT, 0, 20, "oinorisuccess");
	}
}

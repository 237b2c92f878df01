/*
 * Keeps one SoundPlayer per sound-table index in a map and drives it by kind. Music entries stream
 * through the player's own MediaPlayer, which is created on the first playSound. Effect entries
 * are preloaded by loadSounds into one shared SoundPool and played from it, and their player only
 * holds the ids and flags. attachContext must run before loadSounds or the first music playSound,
 * because both read the stored context. Every public method except the constructor is synchronized
 * on the manager, and pauseAll sets a flag that turns playSound into a no-op until resumeAll.
 */
package com.vellafen.tamagotchilife.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SoundManager
{
	public static final String TAG = "SoundManager";
	
	/**
	 * Integer table index to SoundPlayer. An index has no entry until its effect loads or its
	 * music is first played, and release removes it again.
	 */
	private volatile HashMap sounds= new HashMap();
	
	// Context
	private Context context = null;
	
	// サウンドプール
	private SoundPool soundPool = null;
	
	// 一時停止フラグ
	private boolean paused = false;

	// ID
	private int soundId;
	
	/**
	 * Starts empty; the context arrives later through attachContext.
	 */
	public SoundManager()
	{
	}
	

	//--------------------------------------------------
	// 基本機能
	//--------------------------------------------------
	/**
	 * 音量設定は、MediaPlayerとSoundPoolで異なるようなので両方呼ぶ
	 */
	public synchronized void setVolume(float p_volume)
	{
		// Covers every index up to the first null table entry. Music changes its MediaPlayer
		// volume; effects change only the last stream id stored on their player, and SoundPool
		// ignores ids of streams that no longer exist.
		for(int i = 0; i < SoundTable.SOUND_COUNT && SoundTable.SOUNDS[i] != null; ++i)
		{
			Integer key = new Integer(i);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			
			if(isMusic(i))
			{
				if(player !=null)
				{
					player.setVolume(p_volume);					
				}
			}
			// ストリーム再生ではないのでSoundPoolのIDを操作する
			else
			{
				if(player !=null && soundPool!=null)
				{
					soundPool.setVolume(player.getStreamId(), p_volume, p_volume);
				}
			}
		}

	}
	
	// ファイル存在に確認
	public synchronized boolean fileExists(String filePath) {
		// Checks an absolute path; loadSounds uses it to prefer a copy in the app's files
		// directory over the packaged asset.
		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * 音量設定(BGM用)
	 */
	public synchronized void setMusicVolume(float p_volume)
	{
		// Covers indices below MUSIC_CHANNEL_COUNT, clamped to SOUND_COUNT; with 4 and 21 that is
		// indices 0 to 3, the four music tracks.
		int end = SoundTable.MUSIC_CHANNEL_COUNT;
		
		if(end>SoundTable.SOUND_COUNT)
		{
			end = SoundTable.SOUND_COUNT;
		}
		
		for(int i = 0; i < end && SoundTable.SOUNDS[i] != null; ++i)
		{
			Integer key = new Integer(i);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			
			if(isMusic(i))
			{
				if(player !=null)
				{
					player.setVolume(p_volume);					
				}
			}
			// ストリーム再生ではないのでSoundPoolのIDを操作する
			else
			{
				if(player !=null && soundPool!=null)
				{
					soundPool.setVolume(player.getStreamId(), p_volume, p_volume);
				}
			}
		}
	}

	/**
	 * 音量設定(SE用)
	 */
	public synchronized void setEffectVolume(float p_volume)
	{
		// Starts at MUSIC_CHANNEL_COUNT (4), so it relies on music occupying the low indices; in
		// the current table, indices 4 to 20 are all effects and take the SoundPool branch.
		for(int i = SoundTable.MUSIC_CHANNEL_COUNT; i < SoundTable.SOUND_COUNT && SoundTable.SOUNDS[i] != null; ++i)
		{
			Integer key = new Integer(i);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			
			if(isMusic(i))
			{
				if(player !=null)
				{
					player.setVolume(p_volume);					
				}
			}
			// ストリーム再生ではないのでSoundPoolのIDを操作する
			else
			{
				if(player !=null && soundPool!=null)
				{
					soundPool.setVolume(player.getStreamId(), p_volume, p_volume);
				}
			}
		}
	}
	
	/**
	 * Skips music, null entries, empty file names and indices that already have a player, so a
	 * repeat call only fills gaps.
	 */
	public synchronized void loadSounds()
	{
		// The loop stops at the shorter of the array length and SOUND_COUNT.
		int count = SoundTable.SOUNDS.length;
		SoundEntry entry;
		
		for(int i = 0; i < SoundTable.SOUND_COUNT; ++i)
		{
			if(i >= count)
			{
				break;
			}
			
			entry = SoundTable.SOUNDS[i];
			if(entry == null)
			{
				continue;
			}
			
			if(isMusic(i))
			{
				continue;
			}
			
			if(entry.fileName.length()==0)
			{
				continue;
			}
			
			
			// サウンドプールの作成
			if(soundPool==null)
			{
				// Created lazily on the first effect to load, with up to SOUND_COUNT (21)
				// simultaneous streams on the music stream type; after releaseAll a new pool is
				// made here.
				soundPool = new SoundPool(
				 SoundTable.SOUND_COUNT,
				 AudioManager.STREAM_MUSIC,
				 0 );
				
			}
			
			
			// 未ロードの音声
			Integer key = new Integer(i);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			if(player==null)
			{
				int resourceId = entry.resourceId;
				
				// Reset for each entry; the code treats 0 as "not loaded".
				soundId = 0;
				
	            try {
					// ローカル優先
	            	String filepath = context.getFilesDir().getPath() + "/" + entry.fileName;
	            	if (fileExists(filepath)){
	            		soundId = soundPool.load(filepath, 1);
	            	}

	            	// Reached when no local file exists or its load gave 0.
	            	if (soundId==0){
		            	AssetManager assetManager = context.getAssets();
						AssetFileDescriptor assetFD = assetManager.openFd("sound_se/" + entry.fileName);
						soundId = soundPool.load(assetFD, 1);
						assetFD.close();
					}

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
	            
	            // Only a successful load gets a map entry; the player is built non-streaming, so
	            // its constructor creates no MediaPlayer.
	            if (soundId!=0){
					player = new SoundPlayer(context,resourceId,false,entry.fileName);
					sounds.put(key,player);
					player.setSoundId(soundId);
	            }
			}
		}
	}
	
	/**
	 * Releases idle players of type TYPE_MUSIC_2 or TYPE_MUSIC_3 only: TYPE_MUSIC_1 entries are
	 * kept and effect players are skipped, so with the current table, where all music is
	 * TYPE_MUSIC_1, nothing is released.
	 */
	public synchronized void unloadUnused()
	{
		int count = SoundTable.SOUNDS.length;
		
		int sndCount = SoundTable.SOUND_COUNT;
		
		for(int i = 0; i < sndCount; ++i)
		{
			if(i >= count)
			{
				break;
			}
			
			SoundEntry entry = SoundTable.SOUNDS[i];
			if(entry == null)
			{
				continue;
			}
			
			if(entry.type != SoundTable.TYPE_MUSIC_1)
			{
				Integer key = new Integer(i);
				SoundPlayer player = (SoundPlayer)sounds.get(key);
				
				if(player != null)
				{
					if(!isMusic(i))
					{
						continue;
					}
					
					if(!player.isPlaying())
					{
						// release also drops the map entry, so the next playSound rebuilds the
						// player from its file.
						release(i);
					}					
				}
			}
		}
	}
	
	public synchronized void pauseAll()
	{
		// The flag is set first, so playSound calls from then on are ignored; pause itself skips
		// null entries and indices without a player.
		paused = true;
		int count = SoundTable.SOUNDS.length;
		for(int i = 0; i < count; ++i)
		{
			pause(i);
		}
	}
	
	public synchronized void resumeAll()
	{
		// Clears the flag before resuming, so playSound works again right away.
		paused = false;
		int count = SoundTable.SOUNDS.length;
		for(int i = 0; i < count; ++i)
		{
			resume(i);
		}
	}
	
	/**
	 * Leaves the paused flag alone; music players are stopped and removed, while effect players
	 * stay loaded.
	 */
	public synchronized void stopAll()
	{
		int count = SoundTable.SOUNDS.length;
		for(int i = 0; i < count; ++i)
		{
			stop(i);
		}
	}
	
	public synchronized void attachContext(Context p_context)
	{
		context = p_context;
		// Every existing player reloads against the new context. A streamed player rebuilds its
		// MediaPlayer, and reloading clears the playing and paused flags of every player.
		reloadPlayers(context);
	}
	
	public synchronized void reloadPlayers(Context context)
	{
	    // For an effect player, load only clears flags and the fade timer; its SoundPool ids stay
	    // as they were.
	    Set set = sounds.entrySet();
	    Iterator iter = set.iterator();
		
	    while (iter.hasNext())
	    {
	    	Map.Entry me = (Map.Entry)iter.next();
	    	SoundPlayer player = (SoundPlayer) me.getValue();
			
			if (player!=null)
			{
				player.load(context);
			}
	    }
	}
	
	/**
	 * Tears everything down: players release their MediaPlayers, the pool is released and the map
	 * cleared, so effects need loadSounds again and music is rebuilt on its next playSound.
	 */
	public synchronized void releaseAll(Context p_context)
	{
        Set set = sounds.entrySet();
        Iterator iter = set.iterator();
        
        while (iter.hasNext())
        {
            Map.Entry me = (Map.Entry)iter.next();
            SoundPlayer player = (SoundPlayer) me.getValue();
            
            if (player!=null)
            {
                player.release();
            }
        }
        
        // サウンドプールを解放する
        if(soundPool != null)
        {
            soundPool.release();
            // Nulling it lets loadSounds create a fresh pool instead of using a released one.
            soundPool = null;
        }
        
        sounds.clear();
	}
	
	public synchronized void pause(int p_id)
	{
		// Ids at or past the table length are ignored; a negative id throws
		// ArrayIndexOutOfBoundsException.
		if(p_id < SoundTable.SOUNDS.length)
		{
			SoundEntry entry = SoundTable.SOUNDS[p_id];
			
			if(entry == null)
			{
				return;
			}
			
			Integer key = new Integer(p_id);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			
			if(isMusic(p_id))
			{
				if(player != null)
				{
					player.pause();
				}
			}
			else
			{
				if(player != null)
				{
					player.pause();
					
					if(soundPool!=null)
					{
						// The effect's audio is paused through the stream id from its latest play.
						soundPool.pause(player.getStreamId());						
					}
				}
			}
		}
	}
	
	/**
	 * For an effect, the sound stays loaded in the pool; the next loadSounds loads it again and
	 * registers a new player.
	 */
	public synchronized void release(int p_id)
	{
		if(p_id < SoundTable.SOUNDS.length)
		{
			Integer key = new Integer(p_id);
			SoundPlayer player = (SoundPlayer)sounds.get(key);

			if(player != null)
			{
				player.release();
				sounds.remove(key);
			}
			
		}		
	}
	
	/**
	 * Mirrors pause: music seeks back to the position saved by the player's pause, and effects
	 * resume their last pool stream.
	 */
	public synchronized void resume(int p_id)
	{
		if(p_id < SoundTable.SOUNDS.length)
		{
			SoundEntry entry = SoundTable.SOUNDS[p_id];
			
			if(entry==null)
			{
				return;
			}
			
			Integer key = new Integer(p_id);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			
			if(isMusic(p_id))
			{
				if(player != null)
				{
					player.resume();
				}
			}
			else
			{
				if(player != null)
				{
					player.resume();
					
					if(soundPool!=null)
					{
						soundPool.resume(player.getStreamId());						
					}
				}
			}
		}	
	}
	
	public synchronized void stop(int p_id)
	{
		if(p_id < SoundTable.SOUNDS.length)
		{
			SoundEntry entry = SoundTable.SOUNDS[p_id];
			if(entry==null)
			{
				return;
			}
			
			Integer key = new Integer(p_id);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			// Music is stopped and then released, so the next playSound reopens the file from the
			// start; effects only stop their stream and keep the player.
			if(isMusic(p_id))
			{
				if(player != null)
				{
					player.stop();
					release(p_id);
				}
			}
			else
			{
				if(player != null)
				{
					player.stop();
					
					if(soundPool!=null)
					{
						soundPool.stop(player.getStreamId());						
					}
				}
			}
		}
	}
	
	/**
	 * True for TYPE_MUSIC_1 to TYPE_MUSIC_3 and false for a null entry, so TYPE_MUSIC_4 is handled
	 * as an effect. There is no bounds check: an id of 21 or more throws.
	 */
	public synchronized boolean isMusic(int p_id)
	{
		boolean ret = false;
		SoundEntry entry = SoundTable.SOUNDS[p_id];
		if(entry != null)
		{
			int type = entry.type;
			switch(type)
			{
			case SoundTable.TYPE_MUSIC_1:
			case SoundTable.TYPE_MUSIC_2:
			case SoundTable.TYPE_MUSIC_3:
				ret = true;
				break;
			default:
				ret = false;
				break;
			}
		}
		return ret;
	}
	
	public synchronized void playSound(int p_id)
	{
		// Requests made during pauseAll are dropped, not queued.
		if(paused)
		{
			return;
		}
		
		if(p_id < SoundTable.SOUNDS.length)
		{
			SoundEntry entry = SoundTable.SOUNDS[p_id];
			if(entry==null)
			{
				return;
			}
			
			Integer key = new Integer(p_id);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			
			int resId = entry.resourceId;
			if(isMusic(p_id))
			{
				// Created lazily; the constructor loads and prepares the file, so the first play
				// of a track does that work synchronously.
				if(player == null)
				{
					player = new SoundPlayer(context,resId,true,entry.fileName);
					sounds.put(key,player);
				}
				
				player.play(entry.loop != 0);
			}
			else
			{
				// An effect with no player, because it never loaded, is ignored.
				if(player != null)
				{
					player.play(entry.loop != 0);
					
					int priority = 1;
					// SoundPool uses -1 for endless looping and 0 for a single play; index 7 has
					// loop 1 and repeats until stopped.
					int loop = (entry.loop != 0) ? -1 : 0;
					float rate = 1.0f;
					
					int streamId = soundPool.play(player.getSoundId(), 1.0f, 1.0f,
							priority, loop, rate);
					
					// Only the newest stream id is kept, so later pause, stop or volume calls
					// reach only the most recent play of this effect.
					player.setStreamId(streamId);
				}
			}
		}
	}
	
	public synchronized boolean isSoundPlaying(int p_id)
	{		
		if(p_id < SoundTable.SOUNDS.length)
		{
			SoundEntry entry = SoundTable.SOUNDS[p_id];
			if(entry==null)
			{	
				return false;
			}
			
			Integer key = new Integer(p_id);
			SoundPlayer player = (SoundPlayer)sounds.get(key);
			
			// Only music can report true; effects always return false.
			if(isMusic(p_id) && player!=null)
			{
				return player.isPlaying();
			}
			else
			{
				return false;
			}
		}

		return false;
	}
}

/*
 * Wraps one table sound. For a streaming (music) entry, load creates a MediaPlayer from the copy
 * in the app's files directory, or else from the sound_bgm/ asset. play, pause, resume and stop
 * then drive that MediaPlayer while tracking the playing, paused and looping flags and the saved
 * position. A non-streaming (effect) player has no MediaPlayer: it only holds the SoundPool sound
 * and stream ids that SoundManager sets and reads, plus the same flags. The constructor ends by
 * calling load; load can be called again to rebuild the player, and it releases the old
 * MediaPlayer first.
 */
package com.vellafen.tamagotchilife.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

public class SoundPlayer
{
	// 名前
	private String name;

	// プレイヤー
	private MediaPlayer player = null;

	// 再生フラグ
	private boolean playing = false;

	// ループ設定フラグ
	private boolean looping = false;

	// 一時停止フラグ
	private boolean paused = false;

	// ストリーム再生
	private boolean streaming = false;

	// リソースID
	private int resourceId;

	// ファイル名
	private String fileName;

	// 現在の再生位置
	private int position;

	// SE用（SoundPool）ID
	private int soundId;

	// ストリームId
	private int streamId;
	
	// フェードタイマ
	public int fadeTimer;

	/**
	 * コンストラクタ
	 */
	public SoundPlayer(Context context, int resId, boolean streaming_, String file) {
		resourceId = resId;
		streaming = streaming_;

		// ファイル名
		fileName = file;

		// 再生位置
		position = 0;

		// サウンドID（効果音用）
		soundId = 0;

		// ストリームId（効果音用）
		streamId = 0;


		// Runs last because load reads streaming and fileName.
		load(context);
	}

	// ファイル存在に確認
	public boolean fileExists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

	// 音量設定
	public synchronized void setVolume(float p_volume) {
		// Only a streaming player with a MediaPlayer is affected; SoundManager sets effect volume
		// on the pool.
		try
		{
			// ストリーム再生
			if(isStreaming())
			{
				if (player!=null)
				{
					// 音量設定
					player.setVolume(p_volume, p_volume);
				}
			}
		}
		catch (Exception e)
		{
			System.err.println("sound setVolume: "+name+" "+e.toString());
		}
	}

	//--------------------------------------------------
	// 基本機能
	//--------------------------------------------------

	/**
	 * サウンドID
	 */
	public synchronized int getSoundId()
	{
		return soundId;
	}

	/**
	 * ストリームId
	 */
	public synchronized int getStreamId()
	{
		return streamId;
	}

	/**
	 * テスト。ストリーム再生か
	 */
	public synchronized boolean isStreaming()
	{
		return streaming;
	}

	/**
	 * BGMが再生中か
	 */
	public synchronized boolean isPlaying()
	{
		// True only when the playing flag is set and the MediaPlayer reports playback, so a
		// finished non-looping track reads false; effect players always read false.
		boolean ret = false;

		if(playing)
		{
			try
			{
				if(isStreaming())
				{
					ret = player.isPlaying();					
				}
			}
			catch (Exception e)
			{
				System.err.println("sound test: "+name+" "+e.toString());
			}
		}
		return ret;
	}

	public synchronized String getName()
	{
		return name;
	}

	/**
	 * ロード
	 */
	public void load(Context context) {
		// 解放
		release();

		// ストリーム再生(マルチメディア再生)
		if (isStreaming()) {
			// A new MediaPlayer for each load; the release call above has already freed the
			// previous one.
			player = new MediaPlayer();


			// Set to 1 only when the local file prepared; any other outcome falls through to the
			// asset.
			int load_result = 0;
			try {
				// ローカル優先
				String filepath = context.getFilesDir().getPath() + "/" + fileName;
				// Example: entry "title" is looked for as title inside getFilesDir().
				if (fileExists(filepath)) {
					player.setDataSource(filepath);

					player.prepare();

					load_result = 1;
				} 
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				// Every caught exception leaves load_result at 0, so the asset fallback is tried.
				load_result = 0;
			}

			// Reached when the local file is missing or its setup threw; the asset is tried on the
			// same MediaPlayer, reset first out of the error state a failed prepare leaves.
			if (load_result==0){
				try {
					AssetManager assetManager = context.getAssets();
					// Same name under sound_bgm/, for example sound_bgm/gameplay.
					AssetFileDescriptor assetFD = assetManager.openFd("sound_bgm/" + fileName);

					player.reset();
					player.setDataSource(assetFD.getFileDescriptor(),assetFD.getStartOffset(),assetFD.getLength());
					// The MediaPlayer API lets the caller close the descriptor once setDataSource
					// has returned.
					assetFD.close();

					player.prepare();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();

				}
			}
			// Set only here, so an effect player's name stays null in its error messages.
			name = fileName;
		}

		// フェードタイマー
		fadeTimer = 0;
	}

	/**
	 * 一時停止
	 */
	public synchronized void pause()
	{
		// Rechecks the MediaPlayer, so a track that already ended clears playing instead of being
		// marked paused; the saved position lets resume seek back.
		if(playing && paused==false)
		{
			try
			{
				playing = player.isPlaying();
				if(playing)
				{
					// ストリーム再生の場合は再生位置を保存しておく
					if(isStreaming())
					{
						position = player.getCurrentPosition();
						player.pause();					
					}

					paused = true;
				}
			}
			catch (Exception e)
			{
				System.err.println("sound pause: "+name+" "+e.toString());
			}
		}
	}
	/**
	 * 解放
	 * 
	 */
	public synchronized void release()
	{
		// For a streaming player, stop comes before release; the flags are then cleared for both
		// kinds of player.
		try
		{
			if(isStreaming())
			{	
				if(player != null)
				{
					// プレイヤー停止
					player.stop();
					// プレイヤー解放
					player.release();
					// 削除
					player = null;					
				}
			}
			// ステータス変更
			playing = false;
			paused = false;
		}
		catch(Exception e)
		{
			System.err.println("sound release: "+name+" "+e.toString());
		}
	}

	/**
	 * 再開
	 */
	public synchronized void resume()
	{
		// Acts only after a pause that found the track playing: it seeks to the saved position,
		// reapplies looping and starts.
		if(playing && paused)
		{
			try
			{
				// ストリーム再生(マルチメディア再生)
				if(isStreaming())
				{
					// 音声位置を設定
					player.seekTo(position);
					
					// ループの設定
					player.setLooping(looping);
					// 再生を開始
					player.start();				
				}
				
				paused = false;
			}
			catch (Exception e)
			{
				System.err.println("sound resume: "+name+" "+e.toString());
			}
		}
	}

	/**
	 * 停止
	 */
	public synchronized void stop()
	{
		// playing is cleared before touching the MediaPlayer. Pausing and rewinding to 0 instead
		// of calling MediaPlayer.stop keeps it prepared, so play can start it again without
		// preparing.
		if(playing)
		{
			try
			{
				// 再生フラグ
				playing = false;

				if(isStreaming())
				{
					if(player.isPlaying())
					{
						player.pause();
					}
					// 音声位置を先頭にする
					player.seekTo(0);
				}
			}
			catch (Exception e)
			{
				System.err.println("sound stop: "+name+" "+e.toString());
			}
		}
	}

	/**
	 * 再生
	 */
	public synchronized void play(boolean _looping)
	{
		// Ignored while paused, so a paused track restarts only through resume. Streaming players
		// start the MediaPlayer and set fadeTimer to 600; effects only update flags, because
		// SoundManager plays them in the pool.
		if(paused==false)
		{
			try
			{
				// ストリーム再生(マルチメディア再生)
				if(isStreaming())
				{
					// ループの設定
					player.setLooping(_looping);
					// 再生を開始
					player.start();				
					// 再生位置を更新
					position = player.getCurrentPosition();

					// 再生フラグ
					playing = true;

					// ループ設定
					looping = _looping;

					// 一時停止フラグ
					paused = false;

					// フェードタイマー
					fadeTimer = 600;
				}
				// 効果音再生(マルチ再生)
				else
				{
					// 再生フラグ
					playing = true;
					// ループ設定
					looping = _looping;
					// 一時停止フラグ
					paused = false;
				}
			}
			catch (Exception e)
			{
				System.err.println("sound play: "+name+" "+e.toString());
			}			
		}
	}

	/**
	 * SoundID（SoundPool用）を設定
	 * ストリーム再生しない場合に設定が必要
	 */
	public synchronized void setSoundId(int _id)
	{
		soundId = _id;
	}

	/**
	 * ストリームId（SoundPool用）を設定
	 * ストリーム再生しない場合に設定が必要
	 */
	public synchronized void setStreamId(int _id)
	{
		streamId = _id;
	}
}

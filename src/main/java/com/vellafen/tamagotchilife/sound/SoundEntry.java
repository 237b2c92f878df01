/*
 * One sound table row: type code, loop flag (nonzero loops), resource id and the file name used to
 * locate the audio.
 */
package com.vellafen.tamagotchilife.sound;

public class SoundEntry
	{
		public int type;
		public int loop;
		public int resourceId;
		public String fileName;

		public SoundEntry( 
				int p_type,
				int p_loop,
				int p_resId,
				String name )
		{
			type = p_type;
			loop = p_loop;
			resourceId = p_resId;
			fileName = name;
		}
	}

package com.vellafen.tamagotchilife;

/**
 * One GL texture: its GL name and its size in pixels.
 */
public class TextureInfo {
	public int id;
	public int width;
	public int height;

	public TextureInfo(int id, int width, int height) {
		this.id = id;
		this.width = width;
		this.height = height;
	}
}

/*
 * Texture loaded from an image file; reload loads the file again into a new GL texture, replaces
 * the inherited texture info, and then replays recorded text through redraw.
 */
package com.vellafen.tamagotchilife;

class FileTexture extends BaseTexture {
	/**
	 * Holds the same reference passed to the base constructor.
	 */
	final TextureManager manager;
	public String fileName;

	FileTexture(TextureManager manager,
			TextureInfo texture, String fileName) {
		super(manager, texture);
		this.manager = manager;
		this.fileName = fileName;
	}

	@Override
	public boolean reload() {
		Logger.debug(GameView.TAG, String.format(
				"reload texture fileName=%s", fileName));
		TextureInfo texture = manager.loadImage(fileName);
		super.texture = texture;
		Logger.debug(GameView.TAG, String.format(
				"reload texture ID=%d width=%d height=%d fileName=%s",
				texture.id, texture.width, texture.height, fileName));
		return redraw();
	}
}

/*
 * Texture rendered from a string; reload renders the same text again into a new GL texture, swaps
 * the inherited texture info, then replays recorded text draws through redraw.
 */
package com.vellafen.tamagotchilife;

class TextTexture extends BaseTexture {
	final TextureManager manager;
	public String text;

	TextTexture(TextureManager manager,
			TextureInfo texture, final String text) {
		super(manager, texture);
		this.manager = manager;
		this.text = text;
	}

	@Override
	public boolean reload() {
		Logger.debug(GameView.TAG, String.format(
				"reload texture text=%s", text));
		TextureInfo texture = manager.renderText(text);
		super.texture = texture;
		Logger.debug(GameView.TAG, String.format(
				"reload texture ID=%d width=%d height=%d text=%s",
				texture.id, texture.width, texture.height, text));
		return redraw();
	}
}

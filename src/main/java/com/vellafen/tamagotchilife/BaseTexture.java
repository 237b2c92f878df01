/*
 * Base for a game texture whose bitmap can have text drawn on it and be uploaded to GL under the
 * id held in TextureInfo. Each addText call is kept as a TextDrawCommand, so a subclass's reload
 * can recreate the GL texture and then call redraw to replay all text onto it.
 */
package com.vellafen.tamagotchilife;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

abstract class BaseTexture {
	final TextureManager manager;
	Bitmap bitmap;
	/**
	 * Kept in the order added; redraw replays them in that order.
	 */
	protected ArrayList<TextDrawCommand> drawCommands;
	public TextureInfo texture;

	BaseTexture(TextureManager manager, TextureInfo texture) {
		this.manager = manager;
		bitmap = null;
		drawCommands = new ArrayList<>();
		this.texture = texture;
	}

	public void addText(final String text, final int x, final int y,
			final int color, final int size) {
		Canvas canvas = new Canvas(getBitmap());
		Paint paint = new Paint();
		TextDrawCommand drawCommand = new TextDrawCommand(this, text, x, y, color, size);
		drawCommands.add(drawCommand);
		drawCommand.draw(paint, canvas);
		// The whole bitmap is re-uploaded after every single text draw.
		GameView.uploadBitmap(GameRenderer.gl, texture.id, bitmap);
	}

	public abstract boolean reload();

	protected boolean redraw() {
		boolean result = false;
		int size = drawCommands.size();
		// With no recorded text, nothing is drawn or uploaded and the result is false.
		if (size != 0) {
			Canvas canvas = new Canvas(getBitmap());
			Paint paint = new Paint();
			for (int i = 0; i < size; i++) {
				TextDrawCommand drawCommand = drawCommands.get(i);
				if (drawCommand != null) {
					drawCommand.draw(paint, canvas);
				}
			}
			GameView.uploadBitmap(GameRenderer.gl, texture.id, bitmap);

			result = true;
		}
		return result;
	}

	/**
	 * Created once on first use, sized from the texture info at that moment, as ALPHA_8 so it
	 * holds only an alpha channel.
	 */
	Bitmap getBitmap() {
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(texture.width, texture.height,
					Bitmap.Config.ALPHA_8);
		}
		return bitmap;
	}
}

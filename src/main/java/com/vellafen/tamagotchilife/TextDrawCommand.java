/*
 * One recorded text draw, holding text, position, colour and size, replayed onto a canvas through
 * GameView.drawText.
 */
package com.vellafen.tamagotchilife;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TextDrawCommand {
	final BaseTexture owner;
	private String text;
	private int x;
	private int y;
	private int color;
	private int size;

	TextDrawCommand(BaseTexture owner,
			String text, int x, int y, int color, int size) {
		this.owner = owner;
		this.text = text;
		this.x = x;
		this.y = y;
		this.color = color;
		this.size = size;
	}

	/**
	 * Colour and size are set on the shared paint before every draw, so commands replayed with one
	 * Paint don't inherit earlier settings.
	 */
	void draw(Paint paint, Canvas canvas) {
		paint.setColor(color);
		paint.setTextSize(size);
		GameView.drawText(text, x, y, paint, canvas);
	}
}

package com.vellafen.tamagotchilife;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view the engine draws into. It owns the textures handed to the engine and passes touches
 * on to it. Texture calls come from the engine on the GL thread.
 */
public class GameView extends GLSurfaceView {
	public static final String TAG = "GameView";

	/** Surface size in pixels, set when the surface changes. */
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	/** Size of the text that text textures are rendered and measured with. */
	static final float TEXT_SIZE = 24.0f;

	final TextureManager textureManager = new TextureManager();
	final GameRenderer renderer;
	SampleGameActivity activity = null;
	boolean captureRequested = false;
	int reloadCounter = 0;

	public GameView(Context context, boolean translucent, int depth, int stencil) {
		super(context);
		textureManager.setContext(context);
		if (translucent) {
			setEGLConfigChooser(8, 8, 8, 8, depth, stencil);
			getHolder().setFormat(PixelFormat.TRANSLUCENT);
		} else {
			setEGLConfigChooser(5, 6, 5, 0, depth, stencil);
		}
		renderer = new GameRenderer(this);
		setRenderer(renderer);
	}

	public void setActivity(SampleGameActivity activity) {
		this.activity = activity;
	}

	/** Returns the texture's handle, or -1 when the image can't be read. */
	public int loadTexture(String fileName) {
		try {
			return textureManager.addFileTexture(fileName);
		} catch (RuntimeException e) {
			Logger.error(TAG, "loadTexture: " + e.toString());
			return -1;
		}
	}

	public int loadTextTexture(String text) {
		return textureManager.addTextTexture(text);
	}

	public boolean drawTextTexture(int handle, String text, int x, int y, int color, int size) {
		return textureManager.addTextToTexture(handle, text, x, y, color, size);
	}

	public boolean removeTexture(int handle) {
		return textureManager.removeTexture(handle);
	}

	public int measureString(String text) {
		return (int) Math.ceil(textPaint().measureText(text));
	}

	public int getTextureWidth(int handle) {
		return textureManager.getTextureWidth(handle);
	}

	public int getTextureHeight(int handle) {
		return textureManager.getTextureHeight(handle);
	}

	public int getTextureId(int handle) {
		return textureManager.getTextureId(handle);
	}

	public int getReloadCounter() {
		return reloadCounter;
	}

	public void setCaptureRequested(boolean requested) {
		captureRequested = requested;
	}

	/** Called after the engine has ended: the view lets go of the activity and the GL context. */
	public void release() {
		activity = null;
		GameRenderer.gl = null;
	}

	/** The first two pointers go to the engine; up sends 0 pointers and cancel -3. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int count = event.getPointerCount();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_UP:
			count = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			SampleGameNatives.GameInputSetTouches(-3, -3.0f, -3.0f, -3.0f, -3.0f);
			return true;
		}
		float x2 = event.getPointerCount() > 1 ? event.getX(1) : -1.0f;
		float y2 = event.getPointerCount() > 1 ? event.getY(1) : -1.0f;
		SampleGameNatives.GameInputSetTouches(count, event.getX(0), event.getY(0), x2, y2);
		return true;
	}

	/** Draws text with its top-left corner at x, y. */
	public static void drawText(String text, int x, int y, Paint paint, Canvas canvas) {
		paint.setAntiAlias(true);
		canvas.drawText(text, x, y - paint.ascent(), paint);
	}

	static Paint textPaint() {
		Paint paint = new Paint();
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(0xFFFFFFFF);
		return paint;
	}

	/** Loads an image asset into a new GL texture; throws when the asset can't be decoded. */
	public static TextureInfo loadTexture(GL10 gl, Context context, String fileName) {
		Bitmap bitmap;
		try {
			InputStream is = context.getAssets().open(fileName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			throw new RuntimeException("cannot read texture " + fileName, e);
		}
		if (bitmap == null) {
			throw new RuntimeException("cannot decode texture " + fileName);
		}
		return newTexture(gl, bitmap);
	}

	/** Renders the text into a new alpha texture sized to it. */
	public static TextureInfo loadTextTexture(GL10 gl, Context context, String text) {
		Paint paint = textPaint();
		int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
		int height = Math.max(1, (int) Math.ceil(paint.descent() - paint.ascent()));
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
		drawText(text, 0, 0, paint, new Canvas(bitmap));
		return newTexture(gl, bitmap);
	}

	public static void deleteTexture(GL10 gl, Context context, int textureId) {
		gl.glDeleteTextures(1, new int[] { textureId }, 0);
	}

	private static TextureInfo newTexture(GL10 gl, Bitmap bitmap) {
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ids[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		uploadBitmap(gl, ids[0], bitmap);
		return new TextureInfo(ids[0], bitmap.getWidth(), bitmap.getHeight());
	}

	/** Makes a bitmap's pixels the GL texture's: alpha only for ALPHA_8 bitmaps, RGBA otherwise. */
	static void uploadBitmap(GL10 gl, int textureId, Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		boolean alpha = bitmap.getConfig() == Bitmap.Config.ALPHA_8;
		int[] colors = new int[width * height];
		bitmap.getPixels(colors, 0, width, 0, 0, width, height);
		ByteBuffer pixels = ByteBuffer.allocateDirect(colors.length * (alpha ? 1 : 4));
		for (int c : colors) {
			if (!alpha) {
				pixels.put((byte) (c >> 16)).put((byte) (c >> 8)).put((byte) c);
			}
			pixels.put((byte) (c >>> 24));
		}
		pixels.position(0);
		int format = alpha ? GL10.GL_ALPHA : GL10.GL_RGBA;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, format, width, height, 0, format, GL10.GL_UNSIGNED_BYTE, pixels);
	}
}

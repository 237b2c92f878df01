/*
 * Keeps a table of file and text textures addressed by 1-based IDs. A new texture takes the first
 * free slot; removal sets its slot to null for reuse, so an ID stays valid until removed. Getters
 * return -1, and boolean calls return false, for IDs out of range or freed. reloadTextures asks
 * each live texture to recreate its GL texture and replay its text.
 */
package com.vellafen.tamagotchilife;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

class TextureManager {
	Context appContext = null;
	private ArrayList<BaseTexture> textures = new ArrayList<>();

	public TextureManager() {
	}

	/**
	 * Reuses the lowest null slot, else appends. With slots [A, null, C] a new texture goes to
	 * index 1 and gets ID 2; with three full slots it goes to index 3 and gets ID 4.
	 */
	private int insertTexture(BaseTexture texture) {
		int num = textures.size();
		int i;

		for (i = 0; i < num; i++) {
			if (textures.get(i) == null) {
				textures.set(i, texture);
				return i;
			}
		}

		textures.add(texture);
		return i;
	}

	public boolean addTextToTexture(final int ID, final String text,
			final int x, final int y, final int color, final int size) {
		boolean result = false;
		// IDs are index plus one, so ID 0 or a negative ID falls outside the range and returns
		// false.
		int index = ID - 1;
		if (index >= 0 && index < textures.size()) {
			BaseTexture texture = textures.get(index);
			if (texture != null) {
				texture.addText(text, x, y, color, size);
				result = true;
			}
		}
		return result;
	}

	public int addFileTexture(final String fileName) {
		TextureInfo texture = loadImage(fileName);
		BaseTexture textureData = new FileTexture(this, texture, fileName);
		int index = insertTexture(textureData);
		return index + 1;
	}

	public int addTextTexture(final String text) {
		TextureInfo texture = renderText(text);
		BaseTexture textureData = new TextTexture(this, texture, text);
		int index = insertTexture(textureData);
		return index + 1;
	}

	public TextureInfo loadImage(final String fileName) {
		return GameView.loadTexture(GameRenderer.gl, appContext, fileName);
	}

	public TextureInfo renderText(final String text) {
		return GameView.loadTextTexture(GameRenderer.gl, appContext, text);
	}

	public void reloadTextures() {
		Logger.debug(GameView.TAG, "reload textures");
		BaseTexture texData;
		for (Iterator<BaseTexture> iter = textures.iterator(); iter.hasNext();) {
			texData = iter.next();
			if (texData != null) {
				texData.reload();
			}
		}
	}

	public synchronized void setContext(Context appContext) {
		this.appContext = appContext;
	}

	/**
	 * Returns the GL texture id stored in TextureInfo, not the table ID; -1 for unknown or freed
	 * IDs.
	 */
	public int getTextureId(int ID) {
		int ret = -1;
		int index = ID - 1;
		if (index >= 0 && index < textures.size()) {
			BaseTexture texture = textures.get(index);
			if (texture != null) {
				ret = texture.texture.id;
			}
		}
		return ret;
	}

	public int getTextureWidth(int ID) {
		int ret = -1;
		int index = ID - 1;
		if (index >= 0 && index < textures.size()) {
			BaseTexture texture = textures.get(index);
			if (texture != null) {
				ret = texture.texture.width;
			}
		}
		return ret;
	}

	public int getTextureHeight(int ID) {
		int ret = -1;
		int index = ID - 1;
		if (index >= 0 && index < textures.size()) {
			BaseTexture texture = textures.get(index);
			if (texture != null) {
				ret = texture.texture.height;
			}
		}
		return ret;
	}

	public boolean removeTexture(int ID) {
		boolean result = false;
		int index = ID - 1;
		if (index >= 0 && index < textures.size()) {
			BaseTexture texture = textures.get(index);
			if (texture != null) {
				// The GL texture is deleted before the slot is nulled; the list never shrinks, so
				// other IDs keep their slots.
				deleteTexture(texture.texture.id);
				textures.set(index, null);
				result = true;
			}
		}
		return result;
	}

	public void deleteTexture(int texID) {
		GameView.deleteTexture(GameRenderer.gl, appContext, texID);
	}
}

/*
 * Turns a pixel rectangle of a texture into 0 to 1 texture coordinates once, at construction, from
 * the texture's size.
 */
package com.badlogic.androidgames.framework.gl;

/**
 * A rectangle of a texture, given in pixels from its top-left corner and kept as texture
 * coordinates.
 */
public class TextureRegion {
	final float u1, v1;
	final float u2, v2;
	final Texture texture;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		// With x 32 and width 64 on a 256-pixel-wide texture, u1 is 0.125 and u2 0.375.
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = this.u1 + width / texture.width;
		this.v2 = this.v1 + height / texture.height;
		this.texture = texture;
	}
}

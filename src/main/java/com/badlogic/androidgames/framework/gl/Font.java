/*
 * Cuts ten digit glyphs from a texture, left to right and wrapping to the next row after
 * glyphsPerRow of them, and draws number strings through a SpriteBatcher. drawText only adds
 * sprites, so it must run between beginBatch and endBatch on the font's texture.
 */
package com.badlogic.androidgames.framework.gl;

/**
 * A digit font: one row of glyphs, 0 to 9 in order, cut from a texture.
 */
public class Font {
	final TextureRegion[] glyphs = new TextureRegion[10];
	final int glyphWidth;
	final int glyphHeight;

	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		this.glyphWidth = glyphWidth;
		this.glyphHeight = glyphHeight;
		int x = offsetX;
		int y = offsetY;
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(texture, x, y, glyphWidth, glyphHeight);
			x += glyphWidth;
			// With glyphsPerRow 4 and glyph width 16 at offset 0, glyph 4 starts the second row at
			// x 0, y 16.
			if (x == offsetX + glyphsPerRow * glyphWidth) {
				x = offsetX;
				y += glyphHeight;
			}
		}
	}

	/**
	 * Draws the digits of text from left to right, the first centred on x, y. Other characters
	 * are skipped.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		int len = text.length();
		for (int i = 0; i < len; i++) {
			// Characters below '0' come out negative and letters above 9, so one range check skips
			// both.
			int c = text.charAt(i) - '0';
			if (c < 0 || c > 9)
				continue;
			batcher.drawSprite(x, y, glyphWidth, glyphHeight, glyphs[c]);
			// The pen moves only after a drawn digit, so skipped characters leave no gap.
			x += glyphWidth;
		}
	}
}

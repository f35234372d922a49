/*
 * Collects textured quads in one float array and sends them to GL as a single indexed draw. Call
 * beginBatch with a texture, then drawSprite up to maxSprites times, then endBatch; every sprite
 * between them uses that texture, since a region's own texture is never read here. Each sprite
 * writes four vertices of x, y, u, v, and the index pattern built once in the constructor makes
 * each four into two triangles.
 */
package com.badlogic.androidgames.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.androidgames.framework.impl.GLGraphics;
import com.badlogic.androidgames.framework.math.Vector2;

/**
 * Gathers up to maxSprites quads of one texture and draws them in one call at endBatch.
 */
public class SpriteBatcher {
	/**
	 * Room for maxSprites quads of 4 vertices with 4 floats each; drawing more before endBatch
	 * throws ArrayIndexOutOfBoundsException.
	 */
	final float[] verticesBuffer;
	/**
	 * Next free float in verticesBuffer, and so also the float count endBatch uploads.
	 */
	int bufferIndex;
	final Vertices vertices;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		this.vertices = new Vertices(glGraphics, maxSprites * 4, maxSprites * 6);
		short[] indices = new short[maxSprites * 6];
		// Quad k uses vertices 4k to 4k+3; quad 1 gets indices 4,5,6 and 6,7,4, two triangles
		// sharing the diagonal from 4 to 6.
		for (int i = 0, j = 0; i < indices.length; i += 6, j += 4) {
			indices[i + 0] = (short) (j + 0);
			indices[i + 1] = (short) (j + 1);
			indices[i + 2] = (short) (j + 2);
			indices[i + 3] = (short) (j + 2);
			indices[i + 4] = (short) (j + 3);
			indices[i + 5] = (short) (j + 0);
		}
		vertices.setIndices(indices, 0, indices.length);
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		// Resetting both counts starts an empty batch; old floats in the array are just
		// overwritten.
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		vertices.setVertices(verticesBuffer, 0, bufferIndex);
		// Six indices per sprite; with no sprites nothing is drawn.
		vertices.draw(GL10.GL_TRIANGLES, 0, numSprites * 6);
	}

	/** Draws region centred on x, y; v runs down the image while y runs up the world. */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float x1 = x - halfWidth;
		float y1 = y - halfHeight;
		float x2 = x + halfWidth;
		float y2 = y + halfHeight;
		// Corners go counter-clockwise from the lower-left, in the order the indices expect; the
		// bottom takes v2, so the image's top is drawn upward.
		put(x1, y1, region.u1, region.v2);
		put(x2, y1, region.u2, region.v2);
		put(x2, y2, region.u2, region.v1);
		put(x1, y2, region.u1, region.v1);
		numSprites++;
	}

	/** As drawSprite, turned by angle degrees counter-clockwise about its centre. */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = angle * Vector2.TO_RADIANS;
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float[] cornersX = { -halfWidth, halfWidth, halfWidth, -halfWidth };
		float[] cornersY = { -halfHeight, -halfHeight, halfHeight, halfHeight };
		float[] u = { region.u1, region.u2, region.u2, region.u1 };
		float[] v = { region.v2, region.v2, region.v1, region.v1 };
		// Each corner is turned about the centre and moved to x, y; at angle 90 the corner
		// -halfWidth,-halfHeight ends at halfHeight,-halfWidth from the centre.
		for (int i = 0; i < 4; i++)
			put(x + cornersX[i] * cos - cornersY[i] * sin, y + cornersX[i] * sin + cornersY[i] * cos, u[i], v[i]);
		numSprites++;
	}

	/**
	 * Appends one vertex in the x, y, u, v layout Vertices reads.
	 */
	private void put(float x, float y, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}

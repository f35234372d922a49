/*
 * Holds vertex and index data in direct, native-order buffers, as the GL10 pointer calls need, and
 * draws them as indexed primitives. SpriteBatcher sets the indices once and the vertices before
 * every draw; draw points GL at the interleaved x, y, u, v data and reads the indices from the
 * given offset.
 */
package com.badlogic.androidgames.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.androidgames.framework.impl.GLGraphics;

/**
 * Vertex and index buffers of textured 2D vertices: x, y, u, v each.
 */
public class Vertices {
	/**
	 * Bytes per vertex, four floats of four bytes each; it is also the stride for both pointers.
	 */
	static final int VERTEX_SIZE = 4 * 4;
	final GLGraphics glGraphics;
	final FloatBuffer vertices;
	final ShortBuffer indices;

	public Vertices(GLGraphics glGraphics, int maxVertices, int maxIndices) {
		this.glGraphics = glGraphics;
		ByteBuffer buffer = ByteBuffer.allocateDirect(maxVertices * VERTEX_SIZE);
		buffer.order(ByteOrder.nativeOrder());
		vertices = buffer.asFloatBuffer();
		// Two bytes per short index.
		buffer = ByteBuffer.allocateDirect(maxIndices * 2);
		buffer.order(ByteOrder.nativeOrder());
		indices = buffer.asShortBuffer();
	}

	public void setVertices(float[] vertices, int offset, int length) {
		this.vertices.clear();
		this.vertices.put(vertices, offset, length);
		// flip sets the limit to the data just put, so only that data is read.
		this.vertices.flip();
	}

	public void setIndices(short[] indices, int offset, int length) {
		this.indices.clear();
		this.indices.put(indices, offset, length);
		this.indices.flip();
	}

	public void draw(int primitiveType, int offset, int numIndices) {
		GL10 gl = glGraphics.getGL();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		// Starting two floats in, the same stride picks u and v out of each vertex.
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		vertices.position(0);
		// offset counts indices, not bytes.
		indices.position(offset);
		gl.glDrawElements(primitiveType, numIndices, GL10.GL_UNSIGNED_SHORT, indices);
		indices.position(0);
		// Client states are switched off again so no array stays enabled for other GL code.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}

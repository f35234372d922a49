/*
 * Opens streams on bundled assets and on the app's own files; the caller closes each stream it
 * gets.
 */
package com.badlogic.androidgames.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readAsset(String fileName) throws IOException;

	/** Reads one of the app's private files. */
	public InputStream readFile(String fileName) throws IOException;

	/**
	 * Opens one of the app's private files for writing.
	 */
	public OutputStream writeFile(String fileName) throws IOException;
}

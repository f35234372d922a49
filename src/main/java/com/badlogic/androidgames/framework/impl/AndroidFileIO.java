/*
 * Reads files bundled in the app's assets, which are read-only, and reads and writes files in the
 * app's private storage; a write replaces the file rather than appending.
 */
package com.badlogic.androidgames.framework.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;

import com.badlogic.androidgames.framework.FileIO;

/** Assets from the AssetManager, files from the app's private storage. */
public class AndroidFileIO implements FileIO {
	final Context context;

	AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return context.getAssets().open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// When the file was never written, as on a first run, this throws FileNotFoundException,
		// an IOException.
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}

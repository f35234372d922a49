/*
 * Hands the running screen the keys and touches gathered since its last poll, as plain value
 * objects.
 */
package com.badlogic.androidgames.framework;

import java.util.List;

public interface Input {
	public static class KeyEvent {
		/** Screens overwrite it to swallow a key, so it is not final. */
		public int keyCode;
	}

	public static class TouchEvent {
		/**
		 * AndroidInput reports a cancelled gesture as TOUCH_UP too, so an up event always ends a
		 * touch.
		 */
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
	}

	/** The key events since the last call, press and release each. */
	public List<KeyEvent> getKeyEvents();

	/** The touch events since the last call, in screen pixels with y counted down. */
	public List<TouchEvent> getTouchEvents();
}

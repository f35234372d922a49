/*
 * Turns Android view events into the framework's touch and key events. The listeners append to two
 * buffers on the UI thread, and the render thread polls getTouchEvents and getKeyEvents, which
 * swap in an empty list and hand over the old one whole. Because every method is synchronized, no
 * event is added to a list while it is being handed over, and once handed over the list belongs to
 * the caller.
 */
package com.badlogic.androidgames.framework.impl;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;

import com.badlogic.androidgames.framework.Input;

/**
 * Takes touches and keys from the view's listeners on the UI thread and hands them to the render
 * thread, under this object's lock.
 */
public class AndroidInput implements Input, OnTouchListener, OnKeyListener {
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

	AndroidInput(View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		// Key events reach the view only while it has focus.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		// getActionMasked strips the pointer index, so a second finger's down or up is neither
		// ACTION_DOWN nor ACTION_UP and falls to the default case.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		default:
			// Still returns true, so the view keeps receiving the rest of the gesture.
			return true;
		}
		// The first pointer's position, cut to whole pixels.
		touchEvent.x = (int) event.getX();
		touchEvent.y = (int) event.getY();
		touchEventsBuffer.add(touchEvent);
		return true;
	}

	/** A press and a release each give an event. */
	@Override
	public synchronized boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		// ACTION_MULTIPLE is passed on unconsumed; downs and ups both get through.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEventsBuffer.add(keyEvent);
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = touchEventsBuffer;
		// A new list rather than clear(), because the caller keeps reading the old one after the
		// lock is released.
		touchEventsBuffer = new ArrayList<TouchEvent>();
		return touchEvents;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> keyEvents = keyEventsBuffer;
		keyEventsBuffer = new ArrayList<KeyEvent>();
		return keyEvents;
	}
}

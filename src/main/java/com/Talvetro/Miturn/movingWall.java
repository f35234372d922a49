/*
 * A 15×15 wall slides through a repeating list of orders. wallDirection holds state codes and
 * spaceDirection holds distances. NextOrder advances both indexes and sets state, direction,
 * spaces and a Destination cell, and update moves the wall each frame at the constructor's speed.
 * stopState halts the wall and keeps the previous state in lastState.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.DynamicGameObject;

public class movingWall extends DynamicGameObject {
	public final static int NO_STATE = 0;
	public final static int RIGHT_STATE = 1;
	public final static int LEFT_STATE = 2;
	public final static int UP_STATE = 6;
	public final static int DOWN_STATE = 7;
	public static float mwallwidth = 15;
	public static float mwallheight = 15;
	public static float mwallVelocity;
	public int direction, state, lastState, OriginalPosition, Destination, PastPosition;
	public int[] spaceDirection, wallDirection, timeDirection, newDirection, newSpaces, newTime;
	public int cOrder = 0;
	public int cSpaces = 0;
	public int cTime = 0;
	public int FloorPosition = 0;
	public int spaces = 0;
	public boolean startPoint, statusCheck, finished, altered, cancelOrder, updateDirection, start;
	public int time = 0;
	public float timeStay;
	
	public movingWall(float x, float y, float velocity, float direction, int spacedirection_length, int walldirection_length, int timedirection_length) {
		super (x, y, mwallwidth, mwallheight);
		this.direction = (int)direction;
		this.spaceDirection = new int[spacedirection_length];
		this.wallDirection = new int[walldirection_length];
		this.timeDirection = new int[timedirection_length];
		this.newDirection = new int[walldirection_length];
		this.newSpaces = new int[spacedirection_length];
		this.newTime = new int[timedirection_length];
		// The same speed is set on both axes, so horizontal and vertical moves cover ground
		// equally fast.
		this.velocity.set(velocity, velocity);
		this.startPoint = true;
		this.statusCheck = false;
		this.finished = false;
		this.cancelOrder = false;
		this.updateDirection = false;
		this.start = true;
	}
	
	public void update(float deltaTime) {
		if(this.state == LEFT_STATE)
		moveleft(deltaTime);
		if(this.state == RIGHT_STATE)
		moveright(deltaTime);
		if(this.state == UP_STATE)
		moveup(deltaTime);
		if(this.state == DOWN_STATE)
		movedown(deltaTime);
		// This runs for every state, NO_STATE included, so the bounds always stay centred on the
		// current position.
		this.bounds.lowerLeft.set(this.position).sub(mwallwidth / 2, mwallheight / 2);
	}
	
	public void moveright(float deltaTime) {
		position.x += velocity.x * deltaTime;
	}
	
	public void moveleft(float deltaTime) {
		position.x -= velocity.x * deltaTime;
	}
	
	public void moveup(float deltaTime) {
		position.y += velocity.y * deltaTime;
	}
	
	public void movedown(float deltaTime) {
		position.y -= velocity.y * deltaTime;
	}
	
	public void setDestination() {
		if(state == RIGHT_STATE)
			Destination = FloorPosition + spaces;
		if(state == LEFT_STATE)
			Destination = FloorPosition - spaces;
		if(state == UP_STATE)
			Destination = FloorPosition + (spaces * 6);
		if(state == DOWN_STATE)
			Destination = FloorPosition - (spaces * 6);
	}
	
	public void NextOrder() {
		// An entry of 9 freezes the cycle, since nothing advances while the current order is 9.
		if(wallDirection[cOrder] != 9) {
		    cOrder = cOrder + 1;
		    cSpaces = cSpaces + 1;
			if(cOrder != this.wallDirection.length) {
				this.state = this.wallDirection[this.cOrder];
				this.direction = this.wallDirection[this.cOrder];
			} else {
				cOrder = 0;
				state = this.wallDirection[this.cOrder];
				direction = this.wallDirection[this.cOrder];
			}
			
			// cSpaces wraps at its own array length, so a 2-entry space list with a 3-entry
			// direction list pairs them differently on each pass.
			if(cSpaces != this.spaceDirection.length) {
				spaces = this.spaceDirection[cSpaces];
			} else {
				cSpaces = 0;
				spaces = this.spaceDirection[cSpaces];
			}
			// Destination is built from the current FloorPosition, so that field must already hold
			// the wall's present cell.
			this.setDestination();
		}	
	}
	
	public void stopState() {
		lastState = state;
		state = NO_STATE;
	}
	

}

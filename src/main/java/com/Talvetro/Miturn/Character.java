/*
 * Holds one movable piece on a 48-cell board laid out in rows of six, with both a screen position
 * and cell indices (CurrentPosition, Destination, OldPosition). jump turns a direction code and
 * distance into a target cell, replaces targets off the board or across a row edge with 99, and
 * sets state, moveState and substate JUMP. update then moves the position each frame while a
 * direction state pairs with substate MOVING, JUMP or PUSHED, with diagonals only under MOVING.
 * setPos snaps the piece onto a cell and resets its velocity, and Tied, blown and Fallen switch
 * state for the rope, throw and fall cases.
 */
package com.Talvetro.Miturn;

import android.util.FloatMath;

import com.badlogic.androidgames.framework.DynamicGameObject;

public class Character extends DynamicGameObject {
	float thisTime = 0;
	float specTime = 0;
	/**
	 * turns and life both start at 2; Fallen subtracts its first argument from life with no lower
	 * limit.
	 */
	public int turns = 2, life = 2;
	public boolean tied,setPoss,untouch,outbounds;
	public int CurrentPosition, Destination, collID, moveState, OriginalPosition, OldPosition, moves;
	public int state = 0;
	public int substate = 0;
	public static final int MODEL_STATE_READY = 0;
	public static final int MODEL_STATE_JUMP = 2;
	public static final int MODEL_STATE_FALL = 3;
	public static final int MODEL_STATE_TIED = 4;
	public static final int MODEL_STATE_SELECTED = 5;
	public static final int MODEL_STATE_LEFT = 7;
	public static final int MODEL_STATE_RIGHT = 8;
	public static final int MODEL_STATE_UP = 9;
	public static final int MODEL_STATE_BACK = 10;
	public static final int MODEL_STATE_MOVING = 11;
	public static final int MODEL_STATE_THROWN = 12;
	public static final int MODEL_STATE_PUSHED = 13;
	public static final int MODEL_STATE_UPLEFT = 14;
	public static final int MODEL_STATE_UPRIGHT = 15;
	public static final int MODEL_STATE_DOWNLEFT = 16;
	public static final int MODEL_STATE_DOWNRIGHT = 17;
	public static final int MODEL_STATE_INHOME = 6;
	public static final int MODEL_STATE_ANIMATE_RIGHT = 18;
	public static final int MODEL_STATE_ANIMATE_LEFT = 19;
	public static final int MODEL_STATE_ANIMATE_BACK = 20;
	public static final int MODEL_STATE_ANIMATE_UP = 21;
	public static final int MODEL_STATE_ANIMATE_JUMPLEFT = 23;
	public static final int MODEL_STATE_ANIMATE_JUMPRIGHT = 22;
	public static final int MODEL_STATE_ANIMATE_JUMPBACK = 24;
	public static final int MODEL_STATE_ANIMATE_JUMPUP = 25;
	public static final int MODEL_STATE_ANIMATE_FALLING = 26;
	public static final int MODEL_STATE_ANIMATE_THROWN = 27;
	public static final int MODEL_STATE_ANIMATE_UPRIGHT = 28;
	public static final int MODEL_STATE_ANIMATE_UPLEFT = 29;
	public static final int MODEL_STATE_ANIMATE_DOWNRIGHT = 30;
	public static final int MODEL_STATE_ANIMATE_DOWNLEFT = 31;
	public static float characterwidth = 133.0f, characterheight = 123.0f;
	public float yPos;
	public float xPos;
	public boolean selected = false;
	public boolean falling = false, interchanged, stalemate;
	public boolean collectible;
	public int op;
	public float opx;
	public float opy;
	public int opp;

	public Character(float x, float y, int destination, int originalPosition) {
		super(x, y, characterwidth, characterheight);
		Destination = destination;
		CurrentPosition = destination;
		OriginalPosition = originalPosition;
		collID = 0;
		collectible = false;
		outbounds = false;
		interchanged = false;
		stalemate = false;
		velocity.set(180, 200);
	}

	public void setPos(float x, float y, int a) {
		this.position.x = x;
		this.position.y = y;
		CurrentPosition = a;
		Destination = a;
		// Bounds are kept by their lower-left corner, so they are re-derived from the new centre;
		// update never moves them, so this is where they catch up.
		bounds.lowerLeft.set(position)
				.sub(bounds.width / 2, bounds.height / 2);
		// Restores the default per-second speed, replacing any velocity that blown set.
		velocity.set(180, 200);
		moveState=MODEL_STATE_READY;
	}

	public void SetOldPos(int a) {
		OldPosition = a;
	}

	public void update(float deltaTime) {
		thisTime += deltaTime;
		// Each cardinal direction moves while substate is MOVING, JUMP or PUSHED; BACK calls
		// MoveUp, which lowers y, and UP calls MoveDown, which raises y.
		if ((state == MODEL_STATE_LEFT && substate == MODEL_STATE_MOVING)
				|| (state == MODEL_STATE_LEFT && substate == MODEL_STATE_JUMP)
				|| (state == MODEL_STATE_LEFT && substate == MODEL_STATE_PUSHED)) {
			MoveLeft(deltaTime);
		}
		if ((state == MODEL_STATE_RIGHT && substate == MODEL_STATE_MOVING)
				|| (state == MODEL_STATE_RIGHT && substate == MODEL_STATE_JUMP)
				|| (state == MODEL_STATE_RIGHT && substate == MODEL_STATE_PUSHED)) {
			MoveRight(deltaTime);
		}
		if ((state == MODEL_STATE_BACK && substate == MODEL_STATE_MOVING)
				|| (state == MODEL_STATE_BACK && substate == MODEL_STATE_JUMP)
				|| (state == MODEL_STATE_BACK && substate == MODEL_STATE_PUSHED)) {
			MoveUp(deltaTime);
		}
		if ((state == MODEL_STATE_UP && substate == MODEL_STATE_MOVING)
				|| (state == MODEL_STATE_UP && substate == MODEL_STATE_JUMP)
				|| (state == MODEL_STATE_UP && substate == MODEL_STATE_PUSHED)) {
			MoveDown(deltaTime);
		}
		// Diagonals move only with substate MOVING, changing x and y together. No branch handles
		// MODEL_STATE_THROWN or MODEL_STATE_TIED, so those states leave the position unchanged
		// here.
		if ((state == MODEL_STATE_UPRIGHT && substate == MODEL_STATE_MOVING)) {
			MoveUpRight(deltaTime);
		}
		if ((state == MODEL_STATE_UPLEFT && substate == MODEL_STATE_MOVING)) {
			MoveUpLeft(deltaTime);
		}
		if ((state == MODEL_STATE_DOWNRIGHT && substate == MODEL_STATE_MOVING)) {
			MoveDownRight(deltaTime);
		}
		if ((state == MODEL_STATE_DOWNLEFT && substate == MODEL_STATE_MOVING)) {
			MoveDownLeft(deltaTime);
		}
	}

	// Direction codes: 7 back, 1 right, 2 left, 6 up; 7 and 2 then become board offsets -6 and -1.
	public void jump(int dest, int jumpDist) {
		if (dest == 7) {
			state = MODEL_STATE_BACK;
			moveState = MODEL_STATE_ANIMATE_JUMPBACK;

		}
		if (dest == 1) {
			state = MODEL_STATE_RIGHT;
			moveState = MODEL_STATE_ANIMATE_JUMPRIGHT;
		}
		if (dest == 2) {
			state = MODEL_STATE_LEFT;
			moveState = MODEL_STATE_ANIMATE_JUMPLEFT;
		}
		if (dest == 6) {
			state = MODEL_STATE_UP;
			moveState = MODEL_STATE_ANIMATE_JUMPUP;
		}
		// OldPosition is recorded before Destination changes, so it holds the starting cell even
		// when the jump ends up rejected.
		SetOldPos(CurrentPosition);
		int distance = jumpDist;
		
		if (dest == 7) {
			dest = -6;
		}
		if (dest == 2) {
			dest = -1;
		}
		// An untied jump uses the full distance: back with distance 2 from cell 20 gives 20 - 12 =
		// 8, and code 6 adds +6 per cell of distance.
		if (!tied) {
			Destination = CurrentPosition + (dest * distance);
			// 99 marks a rejected jump: any result outside cells 0..47 is replaced by it, and the
			// switch below never turns it back into a real cell.
			if (Destination > 47 || Destination < 0) {
				Destination = 99;
			}
			// Cases are grouped by column, CurrentPosition mod 6, and stop sideways jumps that
			// would wrap into another row. From cell 14 (column 2), right with distance 3 reaches
			// 17 in the same row and stands; distance 4 would reach 18, the start of the next row,
			// so distance>3 sets 99.
			switch (CurrentPosition) {
			case 0:
			case 6:
			case 12:
			case 18:
			case 24:
			case 30:
			case 36:
			case 42:
				if (dest == -1) {
					Destination = 99;
				}
				break;
			case 1:
			case 7:
			case 13:
			case 19:
			case 25:
			case 31:
			case 37:
			case 43:
				if (dest == -1 && distance>1) {
					Destination = 99;
				}
				break;
			case 2:
			case 8:
			case 14:
			case 20:
			case 26:
			case 32:
			case 38:
			case 44:
				if (dest == -1 && distance>2) {
					Destination = 99;
				}
				if (dest == 1 && distance>3) {
					Destination = 99;
				}
				break;
			case 3:
			case 9:
			case 15:
			case 21:
			case 27:
			case 33:
			case 39:
			case 45:
				if (dest == 1 && distance>2) {
					Destination = 99;
				}
				if (dest == -1 && distance>3) {
					Destination = 99;
				}
				break;
			case 4:
			case 10:
			case 16:
			case 22:
			case 28:
			case 34:
			case 40:
			case 46:
				if (dest == 1 && distance>1) {
					Destination = 99;
				}
				break;
			case 5:
			case 11:
			case 17:
			case 23:
			case 29:
			case 35:
			case 41:
			case 47:
				if (dest == 1) {
					Destination = 99;
				}
				break;
			}
		} else {
			// While tied, the jump is one cell shorter, but at least one cell. Back with jumpDist 3
			// gives -6 * 2 = -12.
			distance = jumpDist - 1;
			if(distance==0){
				distance=1;
			}
			Destination = CurrentPosition + (dest * distance);
			if (Destination > 47 || Destination < 0) {
				Destination = 99;
			}
			
			// These column checks match the untied branch but test the shortened distance, so a
			// tied piece in column 4 may jump right with jumpDist 2, since the distance becomes 1.
			switch (CurrentPosition) {
			case 0:
			case 6:
			case 12:
			case 18:
			case 24:
			case 30:
			case 36:
			case 42:
				if (dest == -1) {
					Destination = 99;
				}
				break;
			case 1:
			case 7:
			case 13:
			case 19:
			case 25:
			case 31:
			case 37:
			case 43:
				if (dest == -1 && distance>1) {
					Destination = 99;
				}
				break;
			case 2:
			case 8:
			case 14:
			case 20:
			case 26:
			case 32:
			case 38:
			case 44:
				if (dest == -1 && distance>2) {
					Destination = 99;
				}
				if (dest == 1 && distance>3) {
					Destination = 99;
				}
				break;
			case 3:
			case 9:
			case 15:
			case 21:
			case 27:
			case 33:
			case 39:
			case 45:
				if (dest == 1 && distance>2) {
					Destination = 99;
				}
				if (dest == -1 && distance>3) {
					Destination = 99;
				}
				break;
			case 5:
			case 11:
			case 17:
			case 23:
			case 29:
			case 35:
			case 41:
			case 47:
				if (dest == 1) {
					Destination = 99;
				}
				break;
			case 4:
			case 10:
			case 16:
			case 22:
			case 28:
			case 34:
			case 40:
			case 46:
				if (dest == 1 && distance>1) {
					Destination = 99;
				}
				break;
			}
		}
		// substate becomes JUMP for a rejected jump as well as a valid one, so update moves the
		// piece in the chosen direction either way.
		substate = MODEL_STATE_JUMP;
	}

	/**
	 * Only Fallen clears tied; until then every jump takes the shortened tied path.
	 */
	public void Tied() {
		state = MODEL_STATE_TIED;
		tied = true;
	}

	public void Selected() {
		state = MODEL_STATE_SELECTED;
	}

	/**
	 * Angles are in radians: x takes the cosine of a and y the sine of b, each scaled by 195, so a
	 * = b = 0 gives velocity (195, 0).
	 */
	public void blown(float a, float b) {
		velocity.x = FloatMath.cos(a) * 195;
		velocity.y = FloatMath.sin(b) * 195;
		state = MODEL_STATE_THROWN;
		moveState = MODEL_STATE_ANIMATE_THROWN;
	}

	/**
	 * Stores c, d, e and g in opx, opy, op and opp, takes b from life, and marks the piece falling
	 * and untouchable while releasing any tie.
	 */
	public void Fallen(int b, float c, float d, int e,float f,int g) {
		opx = c;
		opy = d;
		op = e;
		opp=g;
		life -= b;
		moveState = MODEL_STATE_ANIMATE_FALLING;
		tied = false;
		falling = true;
		untouch = true;
		state = MODEL_STATE_FALL;
	}

	public void MoveRight(float deltaTime) {
		position.x += velocity.x * deltaTime;
	}

	public void MoveLeft(float deltaTime) {
		position.x -= velocity.x * deltaTime;
	}

	public void MoveUp(float deltaTime) {
		position.y -= velocity.y * deltaTime;
	}

	public void MoveDown(float deltaTime) {
		position.y += velocity.y * deltaTime;
	}

	public void MoveUpRight(float deltaTime) {
		position.x += velocity.x * deltaTime;
		position.y += velocity.y * deltaTime;
	}

	public void MoveDownRight(float deltaTime) {
		position.x += velocity.x * deltaTime;
		position.y -= velocity.y * deltaTime;
	}

	public void MoveUpLeft(float deltaTime) {
		position.x -= velocity.x * deltaTime;
		position.y += velocity.y * deltaTime;
	}

	public void MoveDownLeft(float deltaTime) {
		position.x -= velocity.x * deltaTime;
		position.y -= velocity.y * deltaTime;
	}
}

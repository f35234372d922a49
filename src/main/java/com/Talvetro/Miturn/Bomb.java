/*
 * Moves a bomb across the board in one of four directions and flags it for deletion once it is set
 * to blow and enough time has passed. update runs each frame: it moves the position by state,
 * re-centres the bounds on it and advances thisTime, which blow() then reads.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.DynamicGameObject;

public class Bomb extends DynamicGameObject {
    public int state;
    public int substate;
    /**
     * The direction codes 1, 2, 6 and 7 match the ones Character.jump takes; NO_STATE leaves the
     * bomb still.
     */
    public static final int NO_STATE = 0;
    public static final int RIGHT_STATE = 1;
    public static final int LEFT_STATE = 2;
    public static final int UP_STATE = 6;
    public static final int DOWN_STATE = 7;
    public static final int NMOVING = 10;
    public static final int MOVING = 11;
    public float timer;
    public boolean blow;
    public int Active;
    float thisTime = 0;

    boolean delete = false;
    boolean blown = false;
    boolean ticked = false;
    public static float bombwidth = 133.0f, bombheight = 160.0f;
    public boolean statusCheck;
    public boolean finished;
    public boolean timeBomb;
    public int floorPosition;
    public int type;
    public boolean userMade;
    public int destination;

    public Bomb(float x, float y, float time,int active) {
        super(x, y, bombwidth, bombheight);
        timer = time;
        statusCheck = false;
        finished = false;
        blow = false;
        Active=active;
        velocity.set(105, 105);
        state = NO_STATE;
        this.substate = NMOVING;
    }

    public void update(float deltaTime) {
        if (state == LEFT_STATE) {
            moveleft(deltaTime);
        }
        if (state == RIGHT_STATE) {
            moveright(deltaTime);
        }
        if (state == UP_STATE) {
            moveup(deltaTime);
        }
        if (state == DOWN_STATE) {
            movedown(deltaTime);
        }
        // Bounds are kept by their lower-left corner, so they are re-derived from the centre after
        // each move; at 105 units per second, a 0.5 s step moves the bomb 52.5 units.
        bounds.lowerLeft.set(position).sub(bombwidth / 2, bombheight / 2);
        thisTime += deltaTime;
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

    public void blow() {
        if (blow) {
            // thisTime counts from construction, not from when blow was set, so a bomb set to blow
            // 0.6 s after creation is marked for deletion on the first call.
            if (thisTime >= 0.5f) {
                delete = true;
            }
        }
    }

}

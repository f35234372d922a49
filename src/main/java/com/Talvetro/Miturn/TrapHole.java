package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.DynamicGameObject;

public class TrapHole extends DynamicGameObject{
public static float trapHolewidth = 133f;
public static float trapHoleheight = 160f;
public int floorPosition;
public boolean isRandom;
public boolean showReveal;
float thisTime = 0;
float secTime = 0;
boolean reveal = false;
int revealDelay = 0;
public int type;

	public TrapHole(float x, float y, int type){
		super(x, y, trapHolewidth, trapHoleheight);
		this.type = type;
		// Math.random() * -4 lies in (-4, 0], truncation gives -3 to 0, and so revealDelay is 5 to 8
		// seconds.
		revealDelay = (int) (Math.random() * -4) + 8; //sets random number for setReveal calls
	}
	public void update(float deltaTime) {
		thisTime += deltaTime;
		//set timer for setReveal calls which limits them to only being called at certain times
		if(showReveal == true && type == 0 && isRandom){
			secTime += deltaTime;
			//if revealDelay secs have passed, setReveal is called and the timer is reset
			if(secTime >= revealDelay){
				setReveal();
				secTime = 0;
				thisTime = 0;
			}
		}
			
		
	}
	
	/**
	 * Each call flips reveal, so two calls restore it.
	 */
	public void setReveal(){
		if(reveal == true)
			reveal = false;
		else
			reveal = true;
	}
}

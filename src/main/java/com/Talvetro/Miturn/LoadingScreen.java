/*
 * Splash screen that draws the intro image every frame and switches to MainMenuScreen with 0 once
 * 5.5 seconds have passed. present sets startTick after its first draw, and update adds time only
 * while startTick is set. The wait therefore counts from the first frame actually shown, not from
 * construction.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

public class LoadingScreen extends GLScreen{
	Camera2D guiCam;	
	SpriteBatcher batcher;
	
	float timePassed = 0;
	boolean firstLoad = false;
	boolean startTick = false;
	
	public LoadingScreen(Game game) {
		super(game);
		
		guiCam = new Camera2D(glGraphics, 800, 1280);
		batcher = new SpriteBatcher(glGraphics, 50);
	}
	
	
	@Override 
	public void update(float deltaTime){
		
		
		if (startTick)
		timePassed += deltaTime;
		
		// timePassed returns to 0 after the switch, so another update on this screen would have to
		// wait the full 5.5 seconds again before switching a second time.
		if (timePassed >= 5.5)
		{
			game.setScreen(new MainMenuScreen(game, 0));
			timePassed = 0;
		}
	}

	
	
	@Override 
	public void present(float deltaTime){
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.IntroScreen);
		
		batcher.drawSprite(400, 640, 800, 1280, Assets.SplashRegion);
		batcher.endBatch();
		
	
			// start the timer once the splash has been drawn
			if (!firstLoad)
			{
			timePassed = 0;
			firstLoad = true;
			startTick = true;
			}
  	
	}




	@Override public void pause() {
	
	}

	@Override public void resume() {
	
	}

	@Override public void dispose() {

		
	}



	
}

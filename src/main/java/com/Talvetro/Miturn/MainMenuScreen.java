/*
 * Main menu screen. updateReady first reads key events, where back closes the activity. It then
 * turns a touch-up inside a button rectangle into the map, tutorial, trophy or credit screen, or a
 * sound toggle. The SoundOn preference, read with a default of true, decides whether the
 * constructor starts the music and which sound button present draws. state is only ever set to
 * GAME_READY here, so update always dispatches to updateReady.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {
Camera2D guiCam;	
SpriteBatcher batcher;
static final int GAME_READY = 0;
static final int GAME_EXIT = 1;
Rectangle playBounds; 
Rectangle tutorialBounds;
Rectangle TrophyBounds;
Rectangle CreditBounds;
Rectangle SoundBounds;
Rectangle fbBounds;
Rectangle BackBounds;
Vector2 touchPoint = new Vector2();
boolean isBacked = false;
int state;

/**
 * A backed of 0 means a fresh entry. Any other value sets isBacked, so the first key event seen here
 * is dropped instead of reaching the back check that calls glGame.finish().
 */
public MainMenuScreen(Game game, int backed) {
	super(game);
	
	guiCam = new Camera2D(glGraphics, 800, 1280);
	batcher = new SpriteBatcher(glGraphics, 100);
	// Button areas are in the 800 by 1280 world of guiCam. updateReady tests them in order and
	// acts on the first match. For example, a touch at 200, 100 lies in both CreditBounds and
	// SoundBounds, so it opens the credits.
	playBounds = new Rectangle(150, 770, 550, 200);
	tutorialBounds = new Rectangle(180, 475, 430, 175);
	TrophyBounds = new Rectangle(180, 275, 430, 115);
	CreditBounds = new Rectangle(180, 50, 430, 115);
	SoundBounds = new Rectangle(63, 33, 150, 150);
	fbBounds = new Rectangle (690, 233, 150, 150);
	if (backed == 0)
		isBacked = false;
	else
		isBacked = true;
	
	// updateMusic starts the music only when the preference is on and it is not already playing,
	// so coming back to this screen does not restart it.
	updateMusic();
	state = GAME_READY;
}

@Override public void update(float deltaTime) {
	switch (state){
	case GAME_READY:
		updateReady();
		break;
	}
}

private void updateMusic(){
	if (glGame.prefs.getBoolean("SoundOn", true)){
		if (!Assets.music.isPlaying())
			Assets.music.play();
	}
}

private void updateReady() {
	List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
	
	int len = keyEvents.size();
	for (int i = 0; i < len; i++) {
		// swallow the back press that brought us to this screen
		if (isBacked){
			keyEvents.get(0).keyCode = 0;
			isBacked = false;
		}
		
	
		
	Input.KeyEvent event = keyEvents.get(i);
    	// A back key that is still set ends the activity through glGame.finish and returns before
    	// any touch is handled.
    	if(event.keyCode == android.view.KeyEvent.KEYCODE_BACK){
    		glGame.finish();
    		return;
    		}
		
	}

    	
	List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	len = touchEvents.size();
	// Each matching button returns at once, so touch events after it in the same frame are
	// ignored.
	for (int i = 0; i < len; i++) {
		Input.TouchEvent event = touchEvents.get(i);
		if (event.type == Input.TouchEvent.TOUCH_UP){
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			
			if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
				Assets.playSound(Assets.menuSelectSound);
				// The play button builds MapScreen with 0, the same value LevelScreen's on-screen
				// back button passes.
				game.setScreen(new MapScreen(game, 0));
				return;
				
			}
			if (OverlapTester.pointInRectangle(tutorialBounds, touchPoint)) {
				Assets.playSound(Assets.menuSelectSound);
				game.setScreen(new TutorialScreen(game));
			
				return;
				
			}
			if (OverlapTester.pointInRectangle(TrophyBounds, touchPoint)) {
				Assets.playSound(Assets.menuSelectSound);
				game.setScreen(new TrophyScreen(game));
			
				return;
				
			}
			if (OverlapTester.pointInRectangle(CreditBounds, touchPoint)) {
				Assets.playSound(Assets.menuSelectSound);
				game.setScreen(new CreditScreen(game));
			
				return;
				
			}
			if (OverlapTester.pointInRectangle(SoundBounds, touchPoint)) {
					// Flips the stored preference, Assets.soundEnabled and the music together. commit
					// writes the change so present draws the matching button on the next frame.
					if (glGame.prefs.getBoolean("SoundOn", true)) {
						glGame.Edit.putBoolean("SoundOn", false);
						Assets.soundEnabled = false;
						if (Assets.music.isPlaying())
							Assets.music.stop();
					}
					else {
						glGame.Edit.putBoolean("SoundOn", true);
						// Turning sound on calls play directly, without the isPlaying check that
						// updateMusic uses.
						Assets.music.play();
						Assets.soundEnabled = true;
					}
					glGame.Edit.commit();
			return;
			}
		}
    	
		
	}
}
/**
 * The background texture and the button texture need separate batches, each begun and ended in
 * turn. The sound button's image follows the stored preference, which is read again every frame.
 */
@Override public void present(float deltaTime) {
	GL10 gl = glGraphics.getGL();
	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	guiCam.setViewportAndMatrices();
	
	
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
	batcher.beginBatch(Assets.MiturnBackground);
	batcher.drawSprite(400, 640, 800, 1280, Assets.mainRegion);
	batcher.endBatch();
	
	batcher.beginBatch(Assets.menuTexture);
	//sound btn
	if (glGame.prefs.getBoolean("SoundOn", true))
		batcher.drawSprite(96, 96, 150f, 150f, Assets.soundOn1);
	else
		batcher.drawSprite(96, 96, 150f, 150f, Assets.soundOff1);
		
	batcher.endBatch();
	
	gl.glDisable(GL10.GL_BLEND);
	
	
	
	
}

@Override public void pause() {

}

@Override public void resume() {

}

@Override public void dispose() {

}




}

/*
 * Level-select screen for one map. The constructor counts the level tags in the map's XML file,
 * and LoadLevels lays out one hit circle and one LevelCircle per level. present reads each level's
 * locked flag and trophy from preferences and draws them. update then uses those flags to decide
 * which tap starts a GameScreen. The back key returns to MapScreen with 1, and the on-screen back
 * button returns with 0.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.XMLRead;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.gl.TextureRegion;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.Circle;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class LevelScreen extends GLScreen{
	Camera2D guiCam;	
	SpriteBatcher batcher;
	Rectangle BackButton;
	Circle[] circle;
	LevelCircle[] lCircle;
	Vector2 touchPoint = new Vector2();
	public String[] Locked = new String[30];
	float circleX;
	float circleY;
	float radi;
	int levelCount;
	int index;
	public int LevelNumb;
	public XMLRead xmlReader; 
	public String nameMap;
	int Loader;
	
public LevelScreen(Game game, String mapName) {
		super(game);
		
		// Drawing and touch conversion both use this 800 by 1280 world, so every coordinate in
		// this class is in that space.
		guiCam = new Camera2D(glGraphics, 800, 1280);
		batcher = new SpriteBatcher(glGraphics, 100);
		// The back button's hit area is the 175 square at the bottom-left corner, where present
		// draws the back sprite centred at 96, 96.
		BackButton = new Rectangle(0,0, 175, 175);
		nameMap = mapName;
		
		XMLRead xmlReader = new XMLRead(game);
		xmlReader.parseXML(nameMap + ".xml");
		xmlReader.setTag("level");
		// The level count is the number of level tags in nameMap.xml. Both arrays are sized to it,
		// so LoadLevels must run after this.
		levelCount = xmlReader.TagList.getLength();
		circle = new Circle[levelCount];
		lCircle = new LevelCircle[levelCount];
		LoadLevels();
}


/**
 * Circles sit 175 apart starting at x 125, rows sit 200 apart starting at y 1125, each hit circle
 * has radius 70, and level numbers start at 1. For example, level 6 is index 5 at x 300, y 925.
 */
public void LoadLevels(){
	int count;
	index = 0;
	circleX = 125;
	circleY = 1125;
	count = 0;
	LevelNumb = 1;
	// four circles per row, rows going downwards
	while (index < levelCount)
	{
		circle[index] = new Circle(circleX, circleY, 70);
		lCircle[index] = new LevelCircle(circleX, circleY, LevelNumb);
		LevelNumb += 1;
		index += 1;
		circleX += 175;
		count++;
		if (count == 4)
		{
			circleY -= 200;
			circleX = 125;
			count = 0;
		}
	}
}

@Override public void update(float deltaTime) {
	List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
	List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
	
	int len = keyEvents.size();
	for (int i = 0; i < len; i++) {
		Input.KeyEvent event = keyEvents.get(i);
		
		// The back key leaves for MapScreen with 1 and skips all touch handling for this frame.
		if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK){
			game.setScreen(new MapScreen(game, 1));
			
			return;
		}
	}
	
	len = touchEvents.size();
	for (int i = 0; i < len; i++) {
		Input.TouchEvent event = touchEvents.get(i);
		touchPoint.set(event.x, event.y);
		// Touches are converted to world space before any hit test, and only touch-up events act.
		guiCam.touchToWorld(touchPoint);
		if (event.type == Input.TouchEvent.TOUCH_UP){
			if (OverlapTester.pointInRectangle(BackButton, touchPoint)){
				Assets.playSound(Assets.backSound);
				game.setScreen(new MapScreen(game, 0));
				return;
			}
		

			// Circles are tested in index order and the loop stops at the first locked one, so
			// circles after it never take a touch; the negative sound plays for a tap on that locked
			// circle. Locked is set in present, so before the first frame every circle is still
			// locked.
			for (int j = 0; j < lCircle.length; j++)
			{
				if (lCircle[j].Locked)
				{
					if (OverlapTester.pointInCircle(circle[j], touchPoint))
						Assets.playSound(Assets.negativeSound);
					break;
				}
			
				// An unlocked circle under the touch starts GameScreen with that circle's
				// one-based level number and the map name.
				if (OverlapTester.pointInCircle(circle[j], touchPoint)){
					if (Assets.soundEnabled)
						Assets.levelAcceptMusic.play();
					
					 if (Assets.soundEnabled)
					 {
						 // wait for the accept sound to finish
						 while(Assets.levelAcceptMusic.isPlaying())
						 {
							 
						 }
					 }
					 
						game.setScreen(new GameScreen(game, lCircle[j].number, nameMap));
					 
					 
					if (Assets.soundEnabled)
						Assets.levelAcceptMusic.stop();
					
					return;
				}
			}
			
		}
	}
}
@Override public void present(float deltaTime) {
	
	GL10 gl = glGraphics.getGL();
	gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	guiCam.setViewportAndMatrices();
	
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
	batcher.beginBatch(Assets.mapBackground);
	batcher.drawSprite(400, 640, 800, 1280, Assets.mapRegion);
	batcher.endBatch();
	
	batcher.beginBatch(Assets.menuTexture);
	//set trophy levels

	for (int i = 0; i < lCircle.length; i++){
		// The lock flag comes from a preference keyed by the map name plus the zero-based index,
		// and a missing key counts as unlocked. The trophy key uses the one-based level number, so
		// for map m, level 1 reads m0 and mLVLTrophy1.
		boolean LockedStatus = 
				glGame.prefs.getBoolean(nameMap + Integer.toString(i), false);
		
			// Storing the flag here is what update's tap loop tests on the next touch.
			lCircle[i].Locked = LockedStatus;
		
	
		TextureRegion circleFrame;
		if (!LockedStatus){
			circleFrame = Assets.unLockedCircle;
		}
		else{
			circleFrame = Assets.LockedCircle;
		}
		batcher.drawSprite(lCircle[i].x, lCircle[i].y, 256, 256, circleFrame);	
		// Trophy 1, 2 or 3 draws the W, S or G mini trophy over the circle. The default 0, or any
		// other value, draws none. Locked levels never show one.
		int trophy = glGame.prefs.getInt(nameMap + "LVLTrophy" + lCircle[i].number, 0);
		
		if (!LockedStatus){
			
			
			if (trophy == 1){
				batcher.drawSprite(lCircle[i].x, lCircle[i].y, 75, 75, Assets.miniTrophyW);	
			}
			if (trophy == 2){
				batcher.drawSprite(lCircle[i].x, lCircle[i].y, 75, 75, Assets.miniTrophyS);	
			}
			if (trophy == 3){
				batcher.drawSprite(lCircle[i].x, lCircle[i].y, 75, 75, Assets.miniTrophyG);	
			}
		
	}
		
}

	// The back sprite shares the menuTexture batch, so it must be drawn before endBatch.
	batcher.drawSprite(96, 96, 200f, 200f, Assets.BackButton);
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

/*
 * Runs one puzzle level: the constructor parses the map's XML, builds the World with a sound
 * listener, sets the player's piece allowance and decides whether a tutorial page opens first.
 * Each frame the framework calls update, which dispatches on the state field to a handler that
 * reads touch and key events, and present, which draws the world through WorldRenderer and then
 * the overlay for the same state. During play the player can place or reclaim pieces before the
 * first move, select model 0 or model 1 and step it to a neighbouring cell, while World is
 * advanced every frame. At level end the result, trophies and unlocks are written to shared
 * preferences once, and the end, menu and game-over dialogs leave by replacing the screen.
 */
package com.Talvetro.Miturn;

import android.view.KeyEvent;

import com.Talvetro.Miturn.Floor.CurrentObject;
import com.Talvetro.Miturn.Floor.OverObject;
import com.badlogic.androidgames.framework.Game;
import com.badlogic.androidgames.framework.Input;
import com.badlogic.androidgames.framework.Input.TouchEvent;
import com.badlogic.androidgames.framework.XMLRead;
import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.gl.TextureRegion;
import com.badlogic.androidgames.framework.impl.GLScreen;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Rectangle;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {
	
	/**
	 * Values of the state field, switched on by update and present. GAME_ITEM through
	 * GAME_ITEM_TURNFLOOR all route to updateItems and presentItems, which branch again on the
	 * exact value.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	static final int GAME_MENU = 5;
	static final int GAME_ITEM = 6;
	static final int GAME_ITEM_BOMB = 7;
	static final int GAME_ITEM_JUMPPAD = 8;
	static final int GAME_ITEM_TURNFLOOR = 9;
    static final int GAME_TUTORIAL =11;
	/**
	 * Seconds added up inside waitPause's item-pause loop; set back to 0 when that loop ends.
	 */
	float timeStay = 0;
	/**
	 * Seconds since World reported WORLD_NEXT_LEVEL; once it passes 1 the screen moves to the
	 * level-end dialog.
	 */
	float timeSec = 0;
	
	/**
	 * Read from the TutorialMode preference in the constructor and possibly cleared there. While
	 * true, updateItems refuses some pieces at tutorial step 2 and resume leaves states other than
	 * GAME_PAUSED alone.
	 */
	public boolean TutorialMode = false;
	/**
	 * Current GAME_* value. When the constructor's tutorial branch matches no case it stays at the
	 * int default 0, which is GAME_READY.
	 */
	int state;
	/**
	 * Focus flags for model 0 and model 1. A cell tap moves a model only while its flag is
	 * PLAYER_FOCUSON, and pieces can be placed or reclaimed only while both are PLAYER_FOCUSOFF.
	 */
	int playerState1 = PLAYER_FOCUSOFF;
	int playerState2 = PLAYER_FOCUSOFF;
	static final int PLAYER_FOCUSOFF = 0;
	static final int PLAYER_FOCUSON = 1;
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	WorldRenderer renderer;
	World.WorldListener worldListener;
	World world;
	/**
	 * Guards updateLevelEnd so its preference writes run once, on the first level-end frame.
	 */
	public boolean Worldsaved = false;
	/**
	 * Set by the first tap on a home; a second tap while it is set opens the pause menu. Cleared
	 * when the menu opens by key or is left.
	 */
	public boolean homeSelected;
	public int LevelNumber;
	public int NextLevel;
	/**
	 * Tap areas for every dialog, in the 800 by 1280 space of guiCam into which each touch is
	 * converted before testing.
	 */
	Rectangle okBounds;
	Rectangle resetBounds;
	Rectangle LevelBounds;
	Rectangle soundBounds;
	
	Rectangle resumeBounds;
	Rectangle retryLevelBounds;
	Rectangle menuBounds;
	Rectangle nextBounds;
	
	
	Rectangle retryOverBounds;
	Rectangle LevelBounds2;
	Rectangle ExitBounds;
	Rectangle bombItem;
	Rectangle jumpItem;
	Rectangle healItem;
	Rectangle interItem;
	Rectangle turnItem;
	Rectangle stepItem;
	Rectangle redBItem;
	Rectangle upItem;
	Rectangle downItem;
	Rectangle checkItem;
	Rectangle check2Item;
	Rectangle cancelItem;
	Rectangle cancelItem2;
	Rectangle okayItem;
	Rectangle facebookBounds;
	/**
	 * Model picked for a move in updateRunning; only used there to read its current position.
	 */
	Character SelectedP = null;
	/**
	 * Index of the floor cell whose piece dialog is open; set when an empty or hole cell is
	 * tapped, or to 14 by tutorial step 2.
	 */
	int floorItem = 0;
	/**
	 * Bomb fuse chosen on the bomb page, held between 0 and 30 by the up and down buttons.
	 */
	int timer = 0;
	/**
	 * 1 when the bomb is to be placed lit, 0 otherwise; the check button toggles it.
	 */
	int lit = 0;
	/**
	 * Jump pad distance from 1 to lDist, default 2, and set back to 2 after a pad is placed.
	 */
	int distance = 2;
	/**
	 * Jump pad direction code cycling through 1, 2, 6 and 7; presentItems draws these as right,
	 * left, up and down arrows.
	 */
	int direction = 1;
	/**
	 * Turn units to spend on a turn floor, cycled from 1 up to the smaller of 3 and userTurn.
	 */
	int turn = 1;
	/**
	 * Upper limit for jump distance, set to 2 or 3 by the allowance rules in the constructor.
	 */
	int lDist;
	public String nameMap;
	public int TutorialVar;
	XMLRead xmlReader;
	/**
	 * Copied from the Model2UNLOCK preference and handed to World; the item and play code read
	 * world.model2UNLOCK instead.
	 */
	public boolean model2UNLOCKED;
	public boolean worldStatus;
	
	/**
	 * Builds the screen for level number of map nameMap. Music stops first when sound is on, then
	 * the XML is parsed and World is built before the allowance and tutorial rules, because both
	 * read and write World fields.
	 */
	public GameScreen(Game game, int number,String nameMap){
		super(game);
		this.nameMap = nameMap;
		LevelNumber=number;
		
		if(glGame.prefs.getBoolean("SoundOn",true)){
			Assets.stopMusic(Assets.music);
		}
		// World reports game events through these callbacks; each one plays a single Assets clip,
		// and modelSelectSound and menuSelectSound share the same clip.
		World.WorldListener worldListener = new World.WorldListener() {
			@Override
			public void explosionSound(){
				Assets.playSound(Assets.explosionSound);
			}
			@Override
			public void teleportSound(){
				Assets.playSound(Assets.teleSound);
			}
			@Override
			public void bomblitSound() {
				Assets.playSound(Assets.bombLitSound);
				
			}
			@Override
			public void fallingSound() {
				Assets.playSound(Assets.fallSound);
				
			}
			@Override
			public void HoleOpenSound() {
				Assets.playSound(Assets.fholeOpenSound);
				
			}
			@Override
			public void HoleCloseSound(){
				Assets.playSound(Assets.fholeCloseSound);
			}
			@Override
			public void interSound() {
				Assets.playSound(Assets.interSound);
				
			}
			@Override
			public void jumpSound() {
				Assets.playSound(Assets.jumpSound);
				
			}
			@Override
			public void lifeSound() {
				Assets.playSound(Assets.lifeSound);
				
			}
			@Override
			public void moveModelSound() {
				Assets.playSound(Assets.landSound);
				
			}
			@Override
			public void modelSelectSound() {
				Assets.playSound(Assets.menuSelectSound);
				
			}
			@Override
			public void movingWallSound() {
				Assets.playSound(Assets.mwallSound);
				
			}
			@Override
			public void turnFloorSound() {
				Assets.playSound(Assets.turnSound);
				
			}
			@Override
			public void SwitchSound() {
				Assets.playSound(Assets.floorSwitchSound);
				
			}
			@Override
			public void negativeSound() {
				Assets.playSound(Assets.negativeSound);
				
			}
			public void pageFlip() {
				Assets.playSound(Assets.flipSound);	
			}

			@Override
			public void menuSelectSound() {
				Assets.playSound(Assets.menuSelectSound);
			}
			
			@Override
			public void PieceSound() {
				Assets.playSound(Assets.PieceSound);
				
			}
			@Override
			public void MenuPieceSound() {
				Assets.playSound(Assets.MenuPieceSound);
				
			}
			@Override
			public void BackSound() {
				Assets.playSound(Assets.backSound);
				
			}
			@Override
			public void SpecialSound() {
				Assets.playSound(Assets.SpecialSound);
				
			}
		};
		homeSelected = false;
		// Each rectangle is the tap area of a sprite drawn by a present method, such as bombItem
		// for the bomb icon in presentItems, so moving a sprite means moving its rectangle as
		// well.
		okBounds = new Rectangle(300,500,150,150);
		resetBounds = new Rectangle(60,375,175,175);
		LevelBounds = new Rectangle(335,375,175,175);
		soundBounds = new Rectangle(550,375,175,175);
		resumeBounds = new Rectangle(325,215,200,100);
		retryLevelBounds = new Rectangle(100,250,175,175);
		menuBounds = new Rectangle(350,250,175,175);
		nextBounds = new Rectangle(620,250,175,175);
		retryOverBounds = new Rectangle(60,350,175,175);
		LevelBounds2 = new Rectangle(335,350,175,175);
		ExitBounds = new Rectangle(650,350,175,175);
		bombItem = new Rectangle(90,710,125,105);
		jumpItem = new Rectangle(70,565,155,100);
		healItem = new Rectangle(90,400,125,100);
		interItem = new Rectangle(540,400,155,100);
		turnItem = new Rectangle(550,710,145,105);
		stepItem = new Rectangle(535,560,125,100);
		redBItem = new Rectangle(90,300, 125,125);
		upItem = new Rectangle(245,400, 150,150);
		downItem = new Rectangle(35,400, 150,150);
		checkItem = new Rectangle(515,400, 150,150);
		check2Item = new Rectangle(315,415, 150,150);
		cancelItem = new Rectangle(350,215,200,100);
		cancelItem2 = new Rectangle(460,225,200,100);
		okayItem = new Rectangle(100,225,200,100);
		
		// Fixed 800 by 1280 camera; touchToWorld maps raw touches into this space for every hit
		// test, and present applies it before drawing overlays.
		guiCam = new Camera2D(glGraphics, 800, 1280);
		touchPoint = new Vector2();
		// The same batcher is passed to WorldRenderer, so the world and the overlays draw through
		// one SpriteBatcher.
		batcher = new SpriteBatcher(glGraphics, 500);
		// The level layout comes from the asset named after the map plus .xml, such as
		// WallStreet.xml, and World reads it from this reader.
		XMLRead xmlReader=new XMLRead(game);
		xmlReader.parseXML(nameMap+".xml");
		
		
		// This preference is written when WallStreet level 19 is finished in updateLevelEnd.
		if(glGame.prefs.getBoolean("Model2UNLOCK", false)){
			model2UNLOCKED = true;
		}else {
			model2UNLOCKED = false;
			
		}
		world = new World(xmlReader,number,nameMap,worldListener,model2UNLOCKED);
	
		
		// The level-20 flags of the four maps decide the starting piece counts; each later block
		// needs more maps unfinished and overwrites what the earlier ones set.
		boolean Done1 = glGame.prefs.getBoolean("WallStreet20", false);
		boolean Done2 = glGame.prefs.getBoolean("HoleAvenue20", false);
		boolean Done3 = glGame.prefs.getBoolean("JumpDrive20", false);
		boolean Done4 = glGame.prefs.getBoolean("BombAlley20", false);
		// With WallStreet20 done only the else branch applies: 2 bombs, 1 health, 3 turns, 1 pad,
		// 1 step and jump limit 2. With WallStreet20 and HoleAvenue20 unfinished but JumpDrive20
		// done, the first two blocks apply: 4 bombs, 1 health, 3 turns, 2 pads, 1 step and limit
		// 3.
		if(!Done1){
			world.userBomb = 4;
			world.userHealth = 1;
			world.userTurn = 3;
			world.userPad = 1;
			world.userStep = 1;
			lDist = 3;
		} else{
			world.userBomb = 2;
			world.userHealth = 1;
			world.userTurn = 3;
			world.userPad = 1;
			world.userStep = 1;
			lDist = 2;
		}
		if(!Done1&&!Done2){
			world.userBomb = 4;
			world.userHealth = 1;
			world.userTurn = 3;
			world.userPad = 2;
			world.userStep = 1;
		}
		if(!Done1&&!Done2&&!Done3){
			world.userBomb = 4;
			world.userHealth = 2;
			world.userTurn = 4;
			world.userPad = 2;
			world.userStep = 1;
		}
		// With none of the four maps finished every block runs and this one wins: 4 bombs, 2
		// health, 4 turns, 2 pads, 2 steps, limit 3 and the only red bomb grant.
		if(!Done1&&!Done2&&!Done3&&!Done4){
			world.userBomb = 4;
			world.userHealth = 2;
			world.userTurn = 4;
			world.userPad = 2;
			world.userStep = 2;
			lDist = 3;
			world.redbomb = 1;
		}
		// Interchange pieces are granted only with two models: 2 when ModelArray holds more than
		// one entry, else 0.
		if(world.ModelArray.size()>1){
			world.userInterchange = 2;
		}else{
			world.userInterchange =0;
		}
		
		renderer = new WorldRenderer(glGraphics,batcher,world);
		// TutorialMode defaults to true and TutorialVar to 1 when nothing is stored; TutorialVar
		// names the next tutorial page.
		TutorialMode = glGame.prefs.getBoolean("TutorialMode", true);
		TutorialVar = glGame.prefs.getInt("TutorialVar", 1);
		if(TutorialMode){
			// Step 6 is stored when the level-1 pages end, so replaying WallStreet level 1 after
			// that turns tutorial mode off for this screen.
			if(TutorialVar == 6&&world.CurrentLevel==1&&world.currMap == "WallStreet"){
				TutorialMode = false;	
			}
		}
		// Each page set opens only on its own WallStreet level: step 1 on level 1, 6 on level 2, 7
		// on level 3 and 8 on level 7. Step 1 on another level turns tutorial mode off and starts
		// play; other mismatches leave state at GAME_READY, which becomes GAME_RUNNING on the
		// first update.
		if(TutorialMode){
			if(TutorialVar == 1&&world.currMap == "WallStreet"){
				if(world.CurrentLevel==1){
				state = GAME_TUTORIAL;
				}
				else{
				TutorialMode = false;
				state = GAME_RUNNING;}		
			}
			if(TutorialVar == 6 && world.currMap == "WallStreet"&& world.CurrentLevel == 2){
				state = GAME_TUTORIAL;
			}
			if(TutorialVar == 7&&world.currMap == "WallStreet"&& world.CurrentLevel == 3){
				state = GAME_TUTORIAL;
			}

			if(TutorialVar == 8&&world.currMap == "WallStreet"&& world.CurrentLevel == 7){
				state = GAME_TUTORIAL;
			}
			
		}else{
			state = GAME_READY;	
		}
	}
	@Override
	public void update(float deltaTime) {
		switch(state){
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_LEVEL_END:
			updateLevelEnd(deltaTime);
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		case GAME_MENU:
			updateMenu();
			break;
		case GAME_ITEM:
			updateItems(floorItem);
			break;
		case GAME_ITEM_BOMB:
			updateItems(floorItem);
			break;
		case GAME_ITEM_JUMPPAD:
			updateItems(floorItem);
			break;
		case GAME_ITEM_TURNFLOOR:
			updateItems(floorItem);
			break;
		case GAME_TUTORIAL:
			updateTut();
			break;
		}

	}
	
	/**
	 * Advances the tutorial on taps. At step 1 OK leads to 2; at 2 tapping cell 14 opens the piece
	 * dialog, where placing a jump pad returns here at step 3; at 3 tapping cell 2 selects model 0
	 * and plays at step 4. updateRunning reopens this state at step 4 when model 0 has one turn
	 * left and at step 5 after four moves.
	 */
	private void updateTut(){
		List<TouchEvent> touchEvents =  game.getInput().getTouchEvents();
		int len = touchEvents.size();
		
		for(int i = 0;i<len;i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				if(TutorialVar ==1&&OverlapTester.pointInRectangle(okBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					TutorialVar = 2;
				}
				if(TutorialVar ==2&&OverlapTester.pointInRectangle(world.rects[14], touchPoint)){
					Assets.playSound(Assets.menuSelectSound);

					floorItem = 14;
					state = GAME_ITEM;
				}
				// The else-if chain hangs off the step-3 test, so steps 4 to 6 are examined only
				// when the step is not 3.
				if(TutorialVar ==3){
					if(OverlapTester.pointInRectangle(world.rects[2], touchPoint)){
					state = GAME_RUNNING;
					world.ModelArray.get(0).state = Character.MODEL_STATE_SELECTED;
					Assets.playSound(Assets.selectModelSound);
					world.ModelArray.get(0).selected = true;
					playerState1 = PLAYER_FOCUSON;
					TutorialVar = 4;}
				}
				else if(TutorialVar ==4&&OverlapTester.pointInRectangle(okBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					TutorialVar = 5;	
					state = GAME_RUNNING;
				}
				else if(TutorialVar ==5&&OverlapTester.pointInRectangle(okBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					// Step 6 is the first step stored in preferences; earlier steps live only in
					// the field, so leaving before here restarts the level-1 pages.
					TutorialVar = 6;
					glGame.Edit.putInt("TutorialVar", 6);
					glGame.Edit.commit();
					state = GAME_RUNNING;
				}
				else if(TutorialVar ==6&&OverlapTester.pointInRectangle(okBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					// Only the stored value moves to 7; the field stays 6, and the next screen
					// built reads the new value.
					glGame.Edit.putInt("TutorialVar", 7);
					glGame.Edit.commit();
					state = GAME_RUNNING;
				}
				// Step 7 also requires level 3 here, matching the constructor's rule for that
				// page.
				if(TutorialVar ==7&&world.CurrentLevel ==3&&OverlapTester.pointInRectangle(okBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					glGame.Edit.putInt("TutorialVar", 8);
					glGame.Edit.commit();
					state = GAME_RUNNING;
				}
				if(TutorialVar ==8&&OverlapTester.pointInRectangle(okBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					glGame.Edit.putInt("TutorialVar", 9);
					// The last page clears TutorialMode in preferences, so later screens skip the
					// tutorial branch and start at GAME_READY.
					glGame.Edit.putBoolean("TutorialMode", false);
					glGame.Edit.commit();
					state = GAME_RUNNING;
				}
			}
		}
	}
	
	/**
	 * Pause menu handler. The back key goes to the level list; taps resume play, go to the level
	 * list, restart the same level with a fresh GameScreen, or toggle sound.
	 */
	private void updateMenu(){
		List<TouchEvent> touchEvents =  game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents =  game.getInput().getKeyEvents();
		int keys = keyEvents.size();
		 for(int x= 0; x < keys;x++){
			 Input.KeyEvent event = keyEvents.get(x);
			 switch(event.keyCode){
			 case KeyEvent.KEYCODE_BACK:
				 game.setScreen(new LevelScreen(game,nameMap));
			 }
		 }
		int len = touchEvents.size();

		for(int i = 0;i<len;i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				
				if(OverlapTester.pointInRectangle(resumeBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					
					// Resuming clears World's bombsLit and wallsMoving flags, as the piece
					// dialog's cancel and the sound-on branch also do.
					world.bombsLit = false;
					world.wallsMoving=false;
					homeSelected = false;
					state = GAME_RUNNING;
				}
				if(OverlapTester.pointInRectangle(LevelBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					// Looping bomb and wall music is stopped only when sound is enabled, the same
					// guard used at each exit from this screen.
					if(Assets.soundEnabled){
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					homeSelected = false;
					game.setScreen(new LevelScreen(game,nameMap));
					return;
				}
				if(OverlapTester.pointInRectangle(resetBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					if(Assets.soundEnabled){
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					homeSelected = false;
					// Restart builds a new GameScreen for the same level and map, so piece counts
					// and tutorial state are read again from preferences.
					game.setScreen(new GameScreen(game,LevelNumber,nameMap));
					return;
				}
				if(OverlapTester.pointInRectangle(soundBounds,touchPoint)){
					// The SoundOn preference and Assets.soundEnabled are flipped together so they stay
					// in step. A single commit after the branch covers both cases.
					if(glGame.prefs.getBoolean("SoundOn",true)){
						glGame.Edit.putBoolean("SoundOn", false);
						Assets.soundEnabled = false;
						if(Assets.bombMusic.isPlaying()){
							Assets.bombMusic.stop();
						}
						if(Assets.wallMusic.isPlaying()){
							Assets.wallMusic.stop();
						}
					}else{
						glGame.Edit.putBoolean("SoundOn", true);
						Assets.soundEnabled = true;
						world.bombsLit = false;
						world.wallsMoving=false;
					}
					glGame.Edit.commit();	
				}
			}
		}	
	}
	
	
	/**
	 * Handles the piece dialog for cell floorItem. GAME_ITEM is the piece list; bomb, jump pad and
	 * turn floor open a settings page, while health, interchange, step and red bomb are placed at
	 * once. Placing sets userMade on the cell, adds the piece to its World list and lowers the
	 * matching count, which updateRunning refunds when the cell is tapped again.
	 */
	private void updateItems(int floorItem){
		
		List<TouchEvent> touchEvents =  game.getInput().getTouchEvents();
		// Key events are fetched and dropped, so a key press has no effect while this dialog is
		// open.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for(int i = 0;i<len;i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				if(state == GAME_ITEM){
					if(OverlapTester.pointInRectangle(bombItem,touchPoint)){
						// At tutorial step 2 only the jump pad may be used; bomb, health, turn and
						// step picks play the negative sound and end the frame.
						if(TutorialMode){
							if(TutorialVar ==2){
								Assets.playSound(Assets.negativeSound);
								return;
							}	
						}
						// Pieces are refused on FloorHole and TrapHole cells, and a zero count
						// also plays the negative sound.
						if(world.floor[floorItem].CurrObj != CurrentObject.FloorHole && world.floor[floorItem].CurrObj != CurrentObject.TrapHole){
						if(world.userBomb !=0){		
							Assets.playSound(Assets.menuSelectSound);
							state = GAME_ITEM_BOMB;	
						}else{
							Assets.playSound(Assets.negativeSound);
						}}else{
							Assets.playSound(Assets.negativeSound);
						}
						// Moving to the next touch keeps the tap that opened a settings page from
						// also being tested against that page's buttons.
						continue;
					}
					if(OverlapTester.pointInRectangle(jumpItem,touchPoint)){
						if(world.floor[floorItem].CurrObj != CurrentObject.FloorHole && world.floor[floorItem].CurrObj != CurrentObject.TrapHole){
						if(world.userPad !=0){
								Assets.playSound(Assets.menuSelectSound);
							state = GAME_ITEM_JUMPPAD;
						}else{
							Assets.playSound(Assets.negativeSound);
						}}else{
							Assets.playSound(Assets.negativeSound);
						}
						continue;
					}
					if(OverlapTester.pointInRectangle(interItem,touchPoint)){
						if(world.floor[floorItem].CurrObj != CurrentObject.FloorHole && world.floor[floorItem].CurrObj != CurrentObject.TrapHole){
						if(world.userInterchange !=0){
							// The piece is created on the cell first, and then the cell's own
							// object is added to World's list, so the two refer to the same piece.
							world.floor[floorItem].addInterchange(1);
							world.floor[floorItem].userMade = true;
							world.interchange.add(world.floor[floorItem].interchange);
							world.userInterchange--;
							state = GAME_RUNNING;
							Assets.playSound(Assets.MenuPieceSound);
						}else{
							Assets.playSound(Assets.negativeSound);
						}}else{
							Assets.playSound(Assets.negativeSound);
						}
						continue;
					}
					if(OverlapTester.pointInRectangle(healItem,touchPoint)){	
						if(TutorialMode){
							if(TutorialVar ==2){
								Assets.playSound(Assets.negativeSound);
								return;
							}	
						}	
						if(world.floor[floorItem].CurrObj != CurrentObject.FloorHole && world.floor[floorItem].CurrObj != CurrentObject.TrapHole){
						if(world.userHealth !=0){
						world.floor[floorItem].addHealth();
						world.floor[floorItem].userMade = true;
						world.heal.add(world.floor[floorItem].health);
						world.userHealth--;
						state = GAME_RUNNING;
						Assets.playSound(Assets.MenuPieceSound);
						}else{
							Assets.playSound(Assets.negativeSound);
						}}else{
							Assets.playSound(Assets.negativeSound);
						}
						continue;
					}
					if(OverlapTester.pointInRectangle(turnItem,touchPoint)){
						if(TutorialMode){
							if(TutorialVar ==2){
								Assets.playSound(Assets.negativeSound);
								return;
							}	
						}	
						if(world.floor[floorItem].CurrObj != CurrentObject.FloorHole && world.floor[floorItem].CurrObj != CurrentObject.TrapHole){
						if(world.userTurn !=0){
							Assets.playSound(Assets.menuSelectSound);
							

							state = GAME_ITEM_TURNFLOOR;
						}else{
							Assets.playSound(Assets.negativeSound);
						}}else{
							Assets.playSound(Assets.negativeSound);
						}
						continue;
					}
					if(OverlapTester.pointInRectangle(stepItem,touchPoint)){

						if(TutorialMode){
							if(TutorialVar ==2){
								Assets.playSound(Assets.negativeSound);
								return;
							}	
						}	
						// Step has no hole test, unlike the other pieces, and records its cell in
						// floorPosition like bombs and pads.
						if(world.userStep !=0){
							
							world.floor[floorItem].addStep();
							world.floor[floorItem].step.floorPosition = floorItem;
							world.floor[floorItem].userMade = true;
							world.steps.add(world.floor[floorItem].step);
							world.userStep--;
							state = GAME_RUNNING;
							Assets.playSound(Assets.MenuPieceSound);
						}else{
							Assets.playSound(Assets.negativeSound);
						}
					}
					if(OverlapTester.pointInRectangle(redBItem,touchPoint)){
						if(world.floor[floorItem].CurrObj != CurrentObject.FloorHole && world.floor[floorItem].CurrObj != CurrentObject.TrapHole){
						if(world.redbomb !=0){
							// The red bomb uses fixed settings, timer 3 and lit 1, and type 2;
							// reclaiming it in updateRunning uses the type to refund redbomb
							// rather than userBomb.
							world.floor[floorItem].addbomb(3, 1);
							world.floor[floorItem].userMade = true;
							world.bombs.add(world.floor[floorItem].bomb);
							world.floor[floorItem].bomb.floorPosition = floorItem;
							world.floor[floorItem].bomb.type = 2;
							world.redbomb--;
							state = GAME_RUNNING;
							Assets.playSound(Assets.MenuPieceSound);
						}else{
							Assets.playSound(Assets.negativeSound);
						}}else{
							Assets.playSound(Assets.negativeSound);
						}
						continue;
					}
					if(OverlapTester.pointInRectangle(cancelItem,touchPoint)){
						Assets.playSound(Assets.backSound);
						// Cancel clears bombsLit and wallsMoving; at tutorial step 2 it goes back
						// to the tutorial page instead of to play.
						world.wallsMoving = false;
						world.bombsLit=false;
						if(TutorialMode){
							if(TutorialVar ==2){
								state = GAME_TUTORIAL;
								return;
							}	
						}
						state = GAME_RUNNING;	
					}
					
				}
				if(state == GAME_ITEM_BOMB){
					if(OverlapTester.pointInRectangle(upItem,touchPoint)){
						// Up and down keep timer within 0 to 30: up from 30 and down from 0 do
						// nothing.
						if(timer != 30){
							timer++;
						}
					}
					if(OverlapTester.pointInRectangle(downItem,touchPoint)){
						if(timer != 0){
							timer--;
						}
					}
					if(OverlapTester.pointInRectangle(checkItem,touchPoint)){
						if(lit == 0){
							lit = 1;
						}else{
							lit = 0;
						}
					}
					if(OverlapTester.pointInRectangle(okayItem,touchPoint)){
						// The bomb is built from the chosen timer and lit values, linked to its
						// cell and marked as a timed bomb only when timer is above 0; timer and
						// lit then reset for the next bomb.
						world.floor[floorItem].addbomb(timer, lit);
						world.floor[floorItem].userMade = true;
						world.bombs.add(world.floor[floorItem].bomb);
						world.floor[floorItem].bomb.floorPosition = floorItem;
						if(timer>0){
							world.floor[floorItem].bomb.timeBomb = true;
						}
						world.floor[floorItem].bomb.type = 1;
						
						world.userBomb--;
						timer = 0;
						lit = 0;
						state = GAME_RUNNING;
						Assets.playSound(Assets.MenuPieceSound);
					}
					if(OverlapTester.pointInRectangle(cancelItem2,touchPoint)){
						Assets.playSound(Assets.backSound);
						// Back to the piece list; timer and lit keep their values until a bomb is
						// placed.
						state = GAME_ITEM;
					}
				}
				else if(state == GAME_ITEM_JUMPPAD){
					if(OverlapTester.pointInRectangle(upItem,touchPoint)){
						// Distance stays between 1 and lDist: with lDist 2, up from 2 does nothing
						// and down from 2 gives 1.
						if(distance != lDist){
							distance++;
						}
					}
					if(OverlapTester.pointInRectangle(downItem,touchPoint)){
						if(distance != 1){
							distance--;
						}
					}
					if(OverlapTester.pointInRectangle(checkItem,touchPoint)){
						// Each press moves direction one step along 1, 2, 6, 7 and back to 1.
						if(direction == 1){
						direction = 2;
						}
						else{
						if(direction == 2){
						direction = 6;}else{
						if(direction == 6){
						direction = 7;	}else{
						if(direction == 7){
						direction = 1;	}}}}
					}
					if(OverlapTester.pointInRectangle(okayItem,touchPoint)){
						// addJumpPad gets the chosen distance and direction with three further
						// arguments fixed at 1.
						world.floor[floorItem].addJumpPad(distance, direction, 1, 1, 1);
						world.floor[floorItem].userMade = true;
						world.floor[floorItem].pad.floorPosition = floorItem;
						
						world.Pads.add(world.floor[floorItem].pad);
						world.userPad--;
						distance = 2;
						direction = 1;
						// Placing the pad is the action tutorial step 2 waits for, so the tutorial
						// moves on to step 3 instead of starting play.
						if(TutorialMode && TutorialVar ==2){
							state = GAME_TUTORIAL;
							TutorialVar =3;
						}else{
							state = GAME_RUNNING;
						}
						Assets.playSound(Assets.MenuPieceSound);
					}
					if(OverlapTester.pointInRectangle(cancelItem2,touchPoint)){
						Assets.playSound(Assets.backSound);
						state = GAME_ITEM;
					}
				}else if(state == GAME_ITEM_TURNFLOOR){
					if(OverlapTester.pointInRectangle(check2Item,touchPoint)){
						// turn wraps to 1 after reaching 3 or userTurn: with userTurn 2 presses
						// give 2, 1, 2; with userTurn 5 they give 2, 3, 1.
						if(turn ==3 ||turn >= world.userTurn){
						turn =1;
						}else{
							turn++;
						}	
					}
					if(OverlapTester.pointInRectangle(okayItem,touchPoint)){
						world.floor[floorItem].addturnFloor(turn);
						world.floor[floorItem].userMade = true;
						world.tfloor.add(world.floor[floorItem].tfloor);
						// A turn floor costs turn units from userTurn rather than one; reclaiming
						// it adds tfloor.turnNumber back.
						world.userTurn = world.userTurn - turn;
						turn = 1;
						
						state = GAME_RUNNING;
						Assets.playSound(Assets.MenuPieceSound);
					}
					if(OverlapTester.pointInRectangle(cancelItem2,touchPoint)){
						Assets.playSound(Assets.backSound);
						state = GAME_ITEM;
					}}
			}
		}
	}

	/**
	 * GAME_READY takes no input of its own; the first update moves straight to play.
	 */
	private void updateReady() {
			state = GAME_RUNNING;
	}
	/**
	 * Main play handler. Keys come first: back ends the frame, menu opens the pause menu. Then
	 * tutorial triggers are checked, touches select a model, edit pieces or move, and finally
	 * World is advanced and checked for level end or game over.
	 */
	private void updateRunning(float deltaTime){
		List<TouchEvent> touchEvents =  game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents =  game.getInput().getKeyEvents();
		int len = touchEvents.size();
		
		
		 int keys = keyEvents.size();
		 for(int x= 0; x < keys;x++){
			 Input.KeyEvent event = keyEvents.get(x);
			 switch(event.keyCode){
			 case KeyEvent.KEYCODE_BACK:
				// Returning here skips the World updates below for this frame as well.
				return;
			 case KeyEvent.KEYCODE_MENU:
				 state = GAME_MENU;
				 if(Assets.soundEnabled){
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
				 	homeSelected = false;
				return;
			 }
		 }
		 // Tutorial steps 4 and 5 are triggered by play itself: step 4 when model 0 has one turn
		 // left, step 5 once four moves have been made.
		 if(world.currMap == "WallStreet"){
			 if(TutorialMode){
						if(TutorialVar ==4){
							if(world.ModelArray.get(0).turns ==1){
							state = GAME_TUTORIAL;
						}
				}
			 if(TutorialMode){
				if(TutorialVar ==5){
					if(world.moves ==4){
					state = GAME_TUTORIAL;}
				}
					}
			}
		}
		for(int i = 0;i<len;i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				// Tapping model 0 toggles its selection. The tap is ignored while model 1 is out
				// of its ready substate or falling or thrown, and focus drops while model 0 is
				// home, moving, jumping, thrown or untouchable.
				if(OverlapTester.pointInRectangle(world.ModelArray.get(0).bounds,touchPoint)){
		
					if(world.ModelArray.size()>1){
						if(world.ModelArray.get(1).substate != Character.MODEL_STATE_READY || world.ModelArray.get(1).state == Character.MODEL_STATE_FALL|| world.ModelArray.get(1).state == Character.MODEL_STATE_THROWN){
							break;
						}
					}
					if(world.ModelArray.get(0).state == Character.MODEL_STATE_INHOME||world.ModelArray.get(0).substate == Character.MODEL_STATE_MOVING || world.ModelArray.get(0).substate == Character.MODEL_STATE_JUMP||world.ModelArray.get(0).state == Character.MODEL_STATE_THROWN
							||world.ModelArray.get(0).untouch){
								playerState1 = PLAYER_FOCUSOFF;	
								return;
					}else{
					// Before selecting, model 0 is tested for being boxed in. The edge tests treat
					// the board as 48 cells in rows of six, so orthogonal neighbours are pos-1,
					// pos+1, pos-6 and pos+6; if each holds a wall, moving wall or player,
					// stalemate is set and turns drop to 0.
					int pos = world.ModelArray.get(0).CurrentPosition;
					// When the cell's isbounds flag is set, the four-neighbour test is skipped and
					// only the edge tests below can apply.
					if(world.floor[world.ModelArray.get(0).CurrentPosition].isbounds){
						
					}else{
					if((world.floor[pos+6].CurrObj == CurrentObject.Wall||world.floor[pos+6].OverObj == OverObject.movingWall||world.floor[pos+6].OverObj == OverObject.Player)&&
					 (world.floor[pos+1].CurrObj == CurrentObject.Wall||world.floor[pos+1].OverObj == OverObject.movingWall||world.floor[pos+1].OverObj == OverObject.Player)&&
					 (world.floor[pos-6].CurrObj == CurrentObject.Wall||world.floor[pos-6].OverObj == OverObject.movingWall||world.floor[pos-6].OverObj == OverObject.Player)&&
					 (world.floor[pos-1].CurrObj ==CurrentObject.Wall||world.floor[pos-1].OverObj == OverObject.movingWall||world.floor[pos-1].OverObj == OverObject.Player)
					 ){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					
					// Edge cells test only neighbours on the board: left-column cells 6 to 36 skip
					// pos-1, right-column cells 11 to 41 skip pos+1, corners 0, 5, 42 and 47 test
					// two, and cells 1 to 4 and 43 to 46 test three. For pos 12 the cells checked
					// are 18, 6 and 13.
					if(pos==6||pos==12||pos==18||pos==24||pos==30||pos==36){
						
					if((world.floor[pos+6].CurrObj == CurrentObject.Wall||world.floor[pos+6].OverObj == OverObject.movingWall||world.floor[pos+6].OverObj == OverObject.Player)&&
					 (world.floor[pos-6].CurrObj == CurrentObject.Wall||world.floor[pos-6].OverObj == OverObject.movingWall||world.floor[pos-6].OverObj == OverObject.Player)&&
					 (world.floor[pos+1].CurrObj == CurrentObject.Wall||world.floor[pos+1].OverObj == OverObject.movingWall||world.floor[pos+1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					if(pos==11||pos==17||pos==23||pos==29||pos==35||pos==41){
						
					if((world.floor[pos+6].CurrObj == CurrentObject.Wall||world.floor[pos+6].OverObj == OverObject.movingWall||world.floor[pos+6].OverObj == OverObject.Player)&&
					 (world.floor[pos-6].CurrObj == CurrentObject.Wall||world.floor[pos-6].OverObj == OverObject.movingWall||world.floor[pos-6].OverObj == OverObject.Player)&&
					 (world.floor[pos-1].CurrObj == CurrentObject.Wall||world.floor[pos-1].OverObj == OverObject.movingWall||world.floor[pos-1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					//top left corner
					if(pos==0){
					if((world.floor[pos+6].CurrObj == CurrentObject.Wall||world.floor[pos+6].OverObj == OverObject.movingWall||world.floor[pos+6].OverObj == OverObject.Player)&&
					 (world.floor[pos+1].CurrObj == CurrentObject.Wall||world.floor[pos+1].OverObj == OverObject.movingWall||world.floor[pos+1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					//top right corner
					if(pos==5){
					if((world.floor[pos+6].CurrObj == CurrentObject.Wall||world.floor[pos+6].OverObj == OverObject.movingWall||world.floor[pos+6].OverObj == OverObject.Player)&&
					 (world.floor[pos-1].CurrObj == CurrentObject.Wall||world.floor[pos-1].OverObj == OverObject.movingWall||world.floor[pos-1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					//top middle
					if((pos!=0&&pos!=5)&&(pos<5&&pos>0)){
					if((world.floor[pos+6].CurrObj == CurrentObject.Wall||world.floor[pos+6].OverObj == OverObject.movingWall||world.floor[pos+6].OverObj == OverObject.Player)&&
					 (world.floor[pos+1].CurrObj == CurrentObject.Wall||world.floor[pos+1].OverObj == OverObject.movingWall||world.floor[pos+1].OverObj == OverObject.Player)&&
					 (world.floor[pos-1].CurrObj == CurrentObject.Wall||world.floor[pos-1].OverObj == OverObject.movingWall||world.floor[pos-1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					//bottom right corner
					if(pos==47){
					if((world.floor[pos-6].CurrObj == CurrentObject.Wall||world.floor[pos-6].OverObj == OverObject.movingWall||world.floor[pos-6].OverObj == OverObject.Player)&&
					 (world.floor[pos-1].CurrObj == CurrentObject.Wall||world.floor[pos-1].OverObj == OverObject.movingWall||world.floor[pos-1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					//bottom left corner
					if(pos==42){
					if((world.floor[pos-6].CurrObj == CurrentObject.Wall||world.floor[pos-6].OverObj == OverObject.movingWall||world.floor[pos-6].OverObj == OverObject.Player)&&
					 (world.floor[pos+1].CurrObj == CurrentObject.Wall||world.floor[pos+1].OverObj == OverObject.movingWall||world.floor[pos+1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					//bottom middle
					if((pos!=47&&pos!=42)&&(pos<47&&pos>42)){
					if((world.floor[pos-6].CurrObj == CurrentObject.Wall||world.floor[pos-6].OverObj == OverObject.movingWall||world.floor[pos-6].OverObj == OverObject.Player)&&
					 (world.floor[pos+1].CurrObj == CurrentObject.Wall||world.floor[pos+1].OverObj == OverObject.movingWall||world.floor[pos+1].OverObj == OverObject.Player)&&
					 (world.floor[pos-1].CurrObj == CurrentObject.Wall||world.floor[pos-1].OverObj == OverObject.movingWall||world.floor[pos-1].OverObj == OverObject.Player)){
						world.ModelArray.get(0).stalemate = true;
						world.ModelArray.get(0).turns = 0;
					}}
					// A thrown model cannot change selection. Selecting model 0 puts model 1 back
					// to ready and gives model 0 focus, with the negative sound when no turns
					// remain; tapping it while selected deselects it.
					if(world.ModelArray.get(0).substate != Character.MODEL_STATE_THROWN){
					if(world.ModelArray.get(0).state == Character.MODEL_STATE_READY){
						if(world.ModelArray.size()>1){
							world.ModelArray.get(1).state = Character.MODEL_STATE_READY;
						}
						world.ModelArray.get(0).state = Character.MODEL_STATE_SELECTED;
						if(world.ModelArray.get(0).turns>0){
						Assets.playSound(Assets.selectModelSound);
						}else{
							Assets.playSound(Assets.negativeSound);
						}
						world.ModelArray.get(0).selected = true;
						playerState1 = PLAYER_FOCUSON;
						playerState2 = PLAYER_FOCUSOFF;
						
					}else{
						
						world.ModelArray.get(0).state = Character.MODEL_STATE_READY;
						world.ModelArray.get(0).selected = false;
						playerState1 = PLAYER_FOCUSOFF;
					}	}
					// Ends the touch loop, so later touches in this frame are not handled.
					break;
				}}
				else if(world.ModelArray.size()>1&&OverlapTester.pointInRectangle(world.ModelArray.get(1).bounds,touchPoint)){
					if(world.model2UNLOCK||world.currMap == "WallStreet"||world.CurrentLevel == 19){
									if(world.ModelArray.get(0).substate != Character.MODEL_STATE_READY || world.ModelArray.get(0).state == Character.MODEL_STATE_FALL|| world.ModelArray.get(0).state == Character.MODEL_STATE_THROWN){
										break;
									}
								}else{
									break;
								}
								if(world.ModelArray.get(1).state == Character.MODEL_STATE_INHOME||world.ModelArray.get(1).substate == Character.MODEL_STATE_MOVING || world.ModelArray.get(1).substate == Character.MODEL_STATE_JUMP||world.ModelArray.get(1).state == Character.MODEL_STATE_THROWN
										||world.ModelArray.get(1).untouch){
											playerState2 = PLAYER_FOCUSOFF;	
								return;
								}else{
									
									// Model 1 moves diagonally, so its stalemate test uses pos-7,
									// pos-5, pos+5 and pos+7. On edges only diagonals that stay on
									// the board are tested: left-column pos 12 checks 19 and 7,
									// corner 0 checks only 7.
									int pos = world.ModelArray.get(1).CurrentPosition;
									if(world.floor[world.ModelArray.get(1).CurrentPosition].isbounds){
									
									}else{
									if((world.floor[pos+7].CurrObj == CurrentObject.Wall||world.floor[pos+7].OverObj == OverObject.movingWall||world.floor[pos+7].OverObj == OverObject.Player)&&
									 (world.floor[pos+5].CurrObj == CurrentObject.Wall||world.floor[pos+5].OverObj == OverObject.movingWall||world.floor[pos+5].OverObj == OverObject.Player)&&
									 (world.floor[pos-7].CurrObj == CurrentObject.Wall||world.floor[pos-7].OverObj == OverObject.movingWall||world.floor[pos-7].OverObj == OverObject.Player)&&
									 (world.floor[pos-5].CurrObj ==CurrentObject.Wall||world.floor[pos-5].OverObj == OverObject.movingWall||world.floor[pos-5].OverObj == OverObject.Player)
									 ){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									
									if(pos==6||pos==12||pos==18||pos==24||pos==30||pos==36){
										
									if((world.floor[pos+7].CurrObj == CurrentObject.Wall||world.floor[pos+7].OverObj == OverObject.movingWall||world.floor[pos+7].OverObj == OverObject.Player)&&
									 (world.floor[pos-5].CurrObj == CurrentObject.Wall||world.floor[pos-5].OverObj == OverObject.movingWall||world.floor[pos-5].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									if(pos==11||pos==17||pos==23||pos==29||pos==35||pos==41){
										
									if((world.floor[pos+5].CurrObj == CurrentObject.Wall||world.floor[pos+5].OverObj == OverObject.movingWall||world.floor[pos+5].OverObj == OverObject.Player)&&
									 (world.floor[pos-7].CurrObj == CurrentObject.Wall||world.floor[pos-7].OverObj == OverObject.movingWall||world.floor[pos-7].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									//top left corner
									if(pos==0){
									if((world.floor[pos+7].CurrObj == CurrentObject.Wall||world.floor[pos+7].OverObj == OverObject.movingWall||world.floor[pos+7].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									//top right corner
									if(pos==5){
									if((world.floor[pos+5].CurrObj == CurrentObject.Wall||world.floor[pos+5].OverObj == OverObject.movingWall||world.floor[pos+5].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									//top middle
									if((pos!=0&&pos!=5)&&(pos<5&&pos>0)){
									if((world.floor[pos+5].CurrObj == CurrentObject.Wall||world.floor[pos+5].OverObj == OverObject.movingWall||world.floor[pos+5].OverObj == OverObject.Player)&&
									 (world.floor[pos+7].CurrObj == CurrentObject.Wall||world.floor[pos+7].OverObj == OverObject.movingWall||world.floor[pos+7].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									//bottom right corner
									if(pos==47){
									if((world.floor[pos-7].CurrObj == CurrentObject.Wall||world.floor[pos-7].OverObj == OverObject.movingWall||world.floor[pos-7].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									//bottom left corner
									if(pos==42){
									if((world.floor[pos-5].CurrObj == CurrentObject.Wall||world.floor[pos-5].OverObj == OverObject.movingWall||world.floor[pos-5].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									//bottom middle
									if((pos!=47&&pos!=42)&&(pos<47&&pos>42)){
									if((world.floor[pos-5].CurrObj == CurrentObject.Wall||world.floor[pos-5].OverObj == OverObject.movingWall||world.floor[pos-5].OverObj == OverObject.Player)&&
									 (world.floor[pos-7].CurrObj == CurrentObject.Wall||world.floor[pos-7].OverObj == OverObject.movingWall||world.floor[pos-7].OverObj == OverObject.Player)){
										world.ModelArray.get(1).stalemate = true;
										world.ModelArray.get(1).turns = 0;
									}}
									// Selecting model 1 readies model 0 and moves focus to model
									// 1, mirroring the model 0 branch.
									if(world.ModelArray.get(1).substate != Character.MODEL_STATE_THROWN){
									if(world.ModelArray.get(1).state == Character.MODEL_STATE_READY){
											world.ModelArray.get(0).state = Character.MODEL_STATE_READY;
											world.ModelArray.get(1).state = Character.MODEL_STATE_SELECTED;
												world.ModelArray.get(1).selected = true;
												if(world.ModelArray.get(1).turns>0){
													Assets.playSound(Assets.selectModelSound);
													}else{
														Assets.playSound(Assets.negativeSound);
													}
												playerState2 = PLAYER_FOCUSON;	
												playerState1 = PLAYER_FOCUSOFF;
									
									}else{
										world.ModelArray.get(1).state = Character.MODEL_STATE_READY;
										world.ModelArray.get(1).selected = false;
										playerState2 = PLAYER_FOCUSOFF;	
									}}
							break;
								}}
							else{ 
							// Any other tap is matched against the World.TABLE cell rectangles,
							// with x as the tapped cell index.
							for(int x =0; x<World.TABLE;x++){
								if(OverlapTester.pointInRectangle(world.rects[x],touchPoint)){
									
									// Piece editing needs no model focused and no move made yet.
									// An empty or hole cell with nothing over it opens the piece
									// list for that cell; a cell holding a user-placed piece has
									// that piece reclaimed instead.
									if(playerState1 ==PLAYER_FOCUSOFF && playerState2 ==PLAYER_FOCUSOFF && world.moves == 0 &&(world.floor[x].CurrObj == CurrentObject.Empty
											|| world.floor[x].CurrObj == CurrentObject.FloorHole ||world.floor[x].CurrObj == CurrentObject.TrapHole)&&world.floor[x].OverObj == OverObject.Empty){
										state = GAME_ITEM;
										floorItem = x;
										// waitPause acts only when World is in WORLD_NEXT_LEVEL or
										// WORLD_ITEM_PAUSE, and returns at once otherwise.
										waitPause(deltaTime,95000);
									}
									else if(playerState1 ==PLAYER_FOCUSOFF && playerState2 ==PLAYER_FOCUSOFF &&world.moves == 0 && world.floor[x].userMade==true){
										// Reclaiming refunds each kind: bombs by type (1 to
										// userBomb, otherwise redbomb), pads, interchanges, health
										// and steps by one, and turn floors by their turnNumber.
										// Each piece leaves its World list before the cell drops
										// it, and userMade is cleared last.
										String currentObj = world.floor[x].getCurrentObj();
										String overObj = world.floor[x].getOverObj();
										// Bombs and steps are found through the cell's over-object
										// name, the other pieces through its current-object name.
										if(overObj == "Bomb"){
											if(world.floor[x].bomb.type==1){
												world.userBomb++;
											}else{
												world.redbomb++;	
											}
											world.bombs.remove(world.floor[x].bomb);
											world.floor[x].removebomb();
											world.bombsLit = false;
										}
										if(currentObj == "JumpPad"){
											world.Pads.remove(world.floor[x].pad);
											world.floor[x].removeJumpPad();
											world.userPad++;
										}
										if(currentObj == "Interchange"){
											world.interchange.remove(world.floor[x].interchange);
											world.floor[x].removeInterchange();
											world.userInterchange++;
										}
										if(currentObj == "Health"){
											world.heal.remove(world.floor[x].health);
											world.floor[x].removeHealth();
											world.userHealth++;
										}
										if(currentObj == "TurnFloor"){
											world.userTurn = world.userTurn + world.floor[x].tfloor.turnNumber;
											world.tfloor.remove(world.floor[x].tfloor);
											world.floor[x].removeturnFloor();
										}
										if(overObj =="stepFloor"){
											world.steps.remove(world.floor[x].step);
											world.floor[x].removeStep();
											world.userStep++;
										}
										world.floor[x].userMade = false;
									}else{
									// Moving model 0 needs turns left, focus and a free state. The
									// target must be an orthogonal neighbour with no wall, moving
									// wall or player on it.
									if(world.ModelArray.get(0).turns !=0){
									if(playerState1 ==PLAYER_FOCUSON && world.ModelArray.get(0).state != Character.MODEL_STATE_INHOME&&world.ModelArray.get(0).substate != Character.MODEL_STATE_MOVING && world.ModelArray.get(0).substate != Character.MODEL_STATE_JUMP && !world.ModelArray.get(0).untouch ){
										
										SelectedP = world.ModelArray.get(0);
										int pos = SelectedP.CurrentPosition;
										if(x == pos-1||x == pos+1||x == pos+6||x == pos-6){ 
											if(world.floor[x].CurrObj == CurrentObject.Wall|| world.floor[x].OverObj ==  OverObject.movingWall
													|| world.floor[x].OverObj ==  OverObject.Player){
												break;}
											// A step is also refused when the current cell has
											// rightbound and the target leftbound, or the reverse.
											if(world.floor[pos].rightbound && world.floor[x].leftbound){
												break;
											}
											if(world.floor[pos].leftbound && world.floor[x].rightbound){
												break;
											}
											// Direction comes from the offset: -1 left, +1 right,
											// +6 up, -6 back, each restarting thisTime. For pos 14
											// a tap on 20 is an up move; the model then enters the
											// moving substate with old position and Destination
											// recorded, and moves counts it.
											if(x == pos -1){
												world.ModelArray.get(0).thisTime = 0f;
												world.ModelArray.get(0).state = Character.MODEL_STATE_LEFT;
												world.ModelArray.get(0).moveState = Character.MODEL_STATE_ANIMATE_LEFT;
											}
											if(x == pos +1){
												world.ModelArray.get(0).thisTime = 0f;
												world.ModelArray.get(0).state = Character.MODEL_STATE_RIGHT;
												world.ModelArray.get(0).moveState = Character.MODEL_STATE_ANIMATE_RIGHT;
											}
											if(x == pos +6){
												world.ModelArray.get(0).thisTime = 0f;
												world.ModelArray.get(0).state = Character.MODEL_STATE_UP;
												world.ModelArray.get(0).moveState = Character.MODEL_STATE_ANIMATE_UP;
											}
											if(x == pos -6){
												world.ModelArray.get(0).thisTime = 0f;
												world.ModelArray.get(0).state = Character.MODEL_STATE_BACK;
												world.ModelArray.get(0).moveState = Character.MODEL_STATE_ANIMATE_BACK;
											}
											world.ModelArray.get(0).substate = Character.MODEL_STATE_MOVING;
											world.ModelArray.get(0).SetOldPos(pos);
											world.ModelArray.get(0).Destination = x;
											world.moves++;
											break;
										}
										// A tap on any other cell also ends the cell scan while
										// model 0 has focus, so the model 1 branch is not tried.
										break;
									}}
									// Model 1 moves the same way along diagonals: -5 down-right,
									// +5 up-left, -7 down-left, +7 up-right.
									if(world.ModelArray.size()>1&&world.ModelArray.get(1).turns !=0){	
										if(playerState2 ==PLAYER_FOCUSON && world.ModelArray.get(1).state != Character.MODEL_STATE_INHOME&&world.ModelArray.get(1).substate != Character.MODEL_STATE_MOVING && 
												world.ModelArray.get(1).substate != Character.MODEL_STATE_JUMP && !world.ModelArray.get(1).untouch ){
											SelectedP = world.ModelArray.get(1);
											int pos = SelectedP.CurrentPosition;
											if((x == pos +5||x == pos -5||x == pos+7||x == pos-7)&&world.floor[x].CurrObj != CurrentObject.Wall&&world.floor[x].OverObj != OverObject.movingWall
													&&world.floor[x].OverObj != OverObject.Player){ 
												if(world.floor[pos].rightbound && world.floor[x].leftbound){
													break;
												}
												if(world.floor[pos].leftbound && world.floor[x].rightbound){
													break;
												}
												
												if(x == pos -5){
													world.ModelArray.get(1).thisTime = 0f;
													world.ModelArray.get(1).state = Character.MODEL_STATE_DOWNRIGHT;
													world.ModelArray.get(1).moveState = Character.MODEL_STATE_ANIMATE_DOWNRIGHT;
												}
												if(x == pos +5){
													world.ModelArray.get(1).thisTime = 0f;
													world.ModelArray.get(1).state = Character.MODEL_STATE_UPLEFT;
													world.ModelArray.get(1).moveState = Character.MODEL_STATE_ANIMATE_UPLEFT;
												}
												if(x == pos -7){
													world.ModelArray.get(1).thisTime = 0f;
													world.ModelArray.get(1).state = Character.MODEL_STATE_DOWNLEFT;
													world.ModelArray.get(1).moveState = Character.MODEL_STATE_ANIMATE_DOWNLEFT;
												}
												if(x == pos +7){
													world.ModelArray.get(1).thisTime = 0f;
													world.ModelArray.get(1).state = Character.MODEL_STATE_UPRIGHT;
													world.ModelArray.get(1).moveState = Character.MODEL_STATE_ANIMATE_UPRIGHT;
												}
												world.ModelArray.get(1).substate = Character.MODEL_STATE_MOVING;
												world.ModelArray.get(1).SetOldPos(pos);
												world.ModelArray.get(1).Destination = x;
												world.moves++;
											}
										}
									}
									// Homes act as the pause button: the first tap sets
									// homeSelected, the second stops looping music and opens the
									// menu. Taps are ignored while a model has focus.
									if(OverlapTester.pointInRectangle(world.Homes.get(0).bounds, touchPoint)){
										if(playerState1 == PLAYER_FOCUSON||playerState2 == PLAYER_FOCUSON){
											break;
										}else{
										if(homeSelected){
											if(Assets.soundEnabled){
												Assets.bombMusic.stop();
												Assets.wallMusic.stop();
											}
											state = GAME_MENU;
											break;
										}else{	
											homeSelected = true;	
											break;
										}
								}}
									else if(world.ModelArray.size()>1&&OverlapTester.pointInRectangle(world.Homes.get(1).bounds, touchPoint)){
										if(playerState1 == PLAYER_FOCUSON||playerState2 == PLAYER_FOCUSON){
											break;
										}else{
										if(homeSelected){
											if(Assets.soundEnabled){
												Assets.bombMusic.stop();
												Assets.wallMusic.stop();
											}
											state = GAME_MENU;
											break;
										}else{	
											homeSelected = true;
											break;
										}}
								}}
								
							}}}}}

		// Player movement and animation advance on every running frame, whatever the touches did.
		world.playerUpdate(deltaTime);
		world.Animate(deltaTime);
		// timeSec counts time since World reported the next level; the dialog opens once it passes
		// one second, for example after 61 frames of 1/60 second.
		if(world.state == World.WORLD_NEXT_LEVEL){
			timeSec +=deltaTime;
		if(timeSec >1){
		waitPause(deltaTime,5);
		state = GAME_LEVEL_END;
		}}
		// Game over switches state straight away after waitPause.
		if(world.state == World.WORLD_STATE_GAME_OVER){
			waitPause(deltaTime,95000);
			state = GAME_OVER;
		}
		
		// World.update runs only when every model has used all its turns and none is mid-jump;
		// with two models both must reach zero.
		if(world.ModelArray.size()>1){
			if(world.ModelArray.get(0).turns ==0&&world.ModelArray.get(1).turns ==0&&world.ModelArray.get(0).substate != Character.MODEL_STATE_JUMP&&world.ModelArray.get(1).substate != Character.MODEL_STATE_JUMP){
				world.update(deltaTime);
				}
		}else{
			if(world.ModelArray.get(0).turns ==0&&world.ModelArray.get(0).substate != Character.MODEL_STATE_JUMP){
					world.update(deltaTime);
			}
	}}
	
	/**
	 * Loops in place for two World states. At the next level with sound on it starts the win music
	 * and repeats while it plays. At item pause it adds deltaTime to timeStay until the total
	 * passes secs, then sets contin to 10 to end the loop; deltaTime is fixed inside, so secs 5 at
	 * 0.02 takes about 250 passes.
	 */
	public void waitPause(float deltaTime,double secs){
		if(world.state == World.WORLD_NEXT_LEVEL){
			if(Assets.soundEnabled){
				Assets.levelWinMusic.play();
			}
			if(Assets.soundEnabled){
				while(Assets.levelWinMusic.isPlaying()){
						state = GAME_LEVEL_END;
				}
			}
		}
		if(world.state == World.WORLD_ITEM_PAUSE){
			while(world.contin==0){
				timeStay +=deltaTime;
				if(timeStay >secs){
				world.contin = 10;
				}	
			}
			timeStay = 0;
				
		}
	}
	/**
	 * The first frame saves the result; every frame after that only handles the retry, level list
	 * and next buttons.
	 */
	private void updateLevelEnd(float deltaTime) {
		if(!Worldsaved){
		
		// Writes false under the key nameMap plus the level number, such as WallStreet3.
		glGame.Edit.putBoolean(nameMap + Integer.toString(LevelNumber), false);
		
		// Stored best moves and trophy read 0 when nothing is stored. The move count is written
		// when it beats the stored one or when none is stored.
		int currMoves= glGame.prefs.getInt(nameMap+"LVL"+Integer.toString(LevelNumber),0);
		int currTrophy = glGame.prefs.getInt(nameMap+"LVLTrophy"+Integer.toString(LevelNumber),0);
	if(world.moves < currMoves){
			glGame.Edit.putInt(nameMap+"LVL"+Integer.toString(LevelNumber),world.moves);
	}else{
			if(currMoves == 0){
				glGame.Edit.putInt(nameMap+"LVL"+Integer.toString(LevelNumber),world.moves);
			}}
		// Trophy from moves against BestMoves: at or below gives gold 3, always written; below
		// BestMoves+10 gives silver 2; BestMoves+10 and up gives wood 1. Silver and wood are
		// written only when no trophy is stored. With BestMoves 12, 12 moves give gold, 21 silver
		// and 22 wood.
		if(world.moves <= world.BestMoves){
			//add gold Trophy
			glGame.Edit.putInt(nameMap+"LVLTrophy"+Integer.toString(LevelNumber),3);
		}
			if(world.moves >world.BestMoves && world.moves < world.BestMoves+10){
				//add silver trophy
				if(currTrophy == 0 && currTrophy != 3){
				glGame.Edit.putInt(nameMap+"LVLTrophy"+Integer.toString(LevelNumber),2);}
			}
				else if(world.moves >=world.BestMoves+10){
					//add wood trophy
					if(currTrophy == 0){
						glGame.Edit.putInt(nameMap+"LVLTrophy"+ Integer.toString(LevelNumber),1);
					}
				}
		// Each model carrying a collectible sets the Collectible key for its collID.
		if(world.ModelArray.size()>1){
			if(world.ModelArray.get(0).collectible){
				glGame.Edit.putBoolean("Collectible" + Integer.toString(world.ModelArray.get(0).collID),true);	
			}
			if(world.ModelArray.get(1).collectible){
				glGame.Edit.putBoolean("Collectible" + Integer.toString(world.ModelArray.get(1).collID),true);	
			}
		}else{
			if(world.ModelArray.get(0).collectible){
				glGame.Edit.putBoolean("Collectible" + Integer.toString(world.ModelArray.get(0).collID),true);	
			}
		}
	
		// Committed before the map totals below, which read this level's new trophy back from
		// preferences.
		glGame.Edit.commit();
			// NextLevel 0 marks the map's last level, where map-wide trophies are totalled.
			if(world.NextLevel == 0){
				int gold = 0;
				int silver = 0;
				int bronze = 0;
				int maxTroph = 0;
					// maxTroph is the trophy count a map needs; a map not listed keeps 0, which
					// any count meets.
					if(world.currMap == "WallStreet"){
						maxTroph = 19;
					}
					if(world.currMap == "HoleAvenue"){
						maxTroph = 20;
					}
					if(world.currMap == "JumpDrive"){
						maxTroph = 17;
					}
					if(world.currMap == "BombAlley"){
						maxTroph = 18;
					}

				// Levels 0 to 21 are scanned. Counts are cumulative: a gold adds to gold, silver
				// and bronze, a silver to silver and bronze. Higher medals are tested last and
				// overwrite, so on WallStreet 19 levels at silver or better with 12 gold store 2.
				for(int i =0; i<=21;i++){
					if(glGame.prefs.getInt(nameMap+"LVLTrophy"+Integer.toString(i),0)== 1){
						bronze ++;
					}
					if(glGame.prefs.getInt(nameMap+"LVLTrophy"+Integer.toString(i),0)== 2){
						bronze++;
						silver++;
					}
					if(glGame.prefs.getInt(nameMap+"LVLTrophy"+Integer.toString(i),0)== 3){
						bronze++;
						silver++;
						gold++;
					}
				}
						
						if(bronze>=maxTroph){
							glGame.Edit.putInt(nameMap+"Map",1);
						}
						if(silver>=maxTroph){
							glGame.Edit.putInt(nameMap+"Map",2);
						}
						if(gold>=maxTroph){
							glGame.Edit.putInt(nameMap+"Map",3);
							// Full gold on HoleAvenue, JumpDrive or BombAlley also grants
							// collectible 4, 1 or 7.
							if(nameMap=="HoleAvenue"){
								glGame.Edit.putBoolean("Collectible" + Integer.toString(4),true);	
							}
							if(nameMap=="JumpDrive"){
								glGame.Edit.putBoolean("Collectible" + Integer.toString(1),true);	
							}
							if(nameMap=="BombAlley"){
								glGame.Edit.putBoolean("Collectible" + Integer.toString(7),true);	
							}
							
						}
					// Finishing WallStreet level 19 unlocks the second model and writes false
					// under level 0 of JumpDrive and BombAlley.
					if(world.CurrentLevel ==19 && world.currMap == "WallStreet"){
						glGame.Edit.putBoolean("Model2UNLOCK",true);
						glGame.Edit.putBoolean("JumpDrive"+ Integer.toString(0),false);
						glGame.Edit.putBoolean("BombAlley"+ Integer.toString(0),false);
						
					}
				
					glGame.Edit.commit();
									
	}
			
			// Set after both commits, so the save block runs once per level end even though this
			// method runs every frame.
			Worldsaved = true;}
		
		List<TouchEvent> touchEvents =  game.getInput().getTouchEvents();
		
		int len = touchEvents.size();
		for(int i = 0;i<len;i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				
				// Each exit stops the win, bomb and wall music when sound is on, then replaces the
				// screen.
				if(OverlapTester.pointInRectangle(retryLevelBounds,touchPoint)){
					if(Assets.soundEnabled){
						Assets.levelWinMusic.stop();
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					Assets.playSound(Assets.menuSelectSound);
					game.setScreen(new GameScreen(game,LevelNumber,nameMap));
					
					return;
				}
				if(OverlapTester.pointInRectangle(menuBounds,touchPoint)){
					if(Assets.soundEnabled){
						Assets.levelWinMusic.stop();
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					Assets.playSound(Assets.menuSelectSound);
					game.setScreen(new LevelScreen(game,nameMap));
					return;
				}
				if(OverlapTester.pointInRectangle(nextBounds,touchPoint)){
					if(Assets.soundEnabled){
						Assets.levelWinMusic.stop();
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					// Next goes to the following level, or to the map screen when this was the
					// map's last level.
					if(world.NextLevel != 0){
						Assets.playSound(Assets.menuSelectSound);
						game.setScreen(new GameScreen(game,world.NextLevel,nameMap));
						return;
					}
					else{
						Assets.playSound(Assets.menuSelectSound);
						game.setScreen(new MapScreen(game,0));
					}
				}	
			}
		}	
	}
	/**
	 * Game-over buttons retry the level, go to the level list or go to the main menu, stopping
	 * looping music first when sound is on.
	 */
	private void updateGameOver() {
		List<TouchEvent> touchEvents =  game.getInput().getTouchEvents();
		
		int len = touchEvents.size();
		for(int i = 0;i<len;i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);
				guiCam.touchToWorld(touchPoint);
				if(OverlapTester.pointInRectangle(retryOverBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					if(Assets.soundEnabled){
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					game.setScreen(new GameScreen(game,LevelNumber,nameMap));
					return;
				}
				if(OverlapTester.pointInRectangle(LevelBounds2,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					if(Assets.soundEnabled){
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					game.setScreen(new LevelScreen(game,nameMap));
					return;
				}
				if(OverlapTester.pointInRectangle(ExitBounds,touchPoint)){
					Assets.playSound(Assets.menuSelectSound);
					if(Assets.soundEnabled){
						Assets.bombMusic.stop();
						Assets.wallMusic.stop();
					}
					game.setScreen(new MainMenuScreen(game,0));
					return;
				}	
			}
		}
	}
	
	@Override
	public void present(float deltaTime) {
		GL10 gl= glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		renderer.render();
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		switch(state){
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_LEVEL_END:
			presentLevelEnd();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		case GAME_MENU:
			presentMenu();
			break;
		case GAME_ITEM:
			presentItems();
			break;
		case GAME_ITEM_BOMB:
			presentItems();
			break;
		case GAME_ITEM_JUMPPAD:
			presentItems();
			break;
		case GAME_ITEM_TURNFLOOR:
			presentItems();
			break;
		case GAME_TUTORIAL:
			presentTut();
			break;
		}
		gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Pause menu shows this run's moves, the stored best moves and trophy for the level, and the
	 * sound icon from the SoundOn preference.
	 */
	private void presentMenu(){
	int bestMoves = glGame.prefs.getInt(world.currMap +"LVL"+LevelNumber,0);
		 
		batcher.beginBatch(Assets.MenuItem);
		   
		   
		   batcher.drawSprite(400,600,800,669,Assets.MenuItemMap);
		   batcher.drawSprite(100,800, 150, 150,Assets.moveItem);
		   Assets.font2.drawText(batcher, Integer.toString(world.moves), 225,790);
		   batcher.drawSprite(115,700, 150, 150,Assets.bestItem);
		   Assets.font2.drawText(batcher, Integer.toString(bestMoves), 225,695);
		   batcher.drawSprite(400,900, 250, 175,Assets.pauseItem);
		   batcher.drawSprite(125,440, 175, 175,Assets.retryItem);
		   batcher.drawSprite(400,440, 175, 175,Assets.levelItem);
		   int trophy = glGame.prefs.getInt(nameMap+"LVLTrophy"+LevelNumber,0);
		   if(trophy ==3){
		   batcher.drawSprite(525,725, 300, 300,Assets.GoldTrophy);	
		   }
		   if(trophy ==2){
		   batcher.drawSprite(525,725, 300, 300,Assets.SilverTrophy);	
			   }
		   if(trophy ==1){
		   batcher.drawSprite(525,725, 300, 300,Assets.WoodTrophy);	
		   }
		   
		   if(glGame.prefs.getBoolean("SoundOn",true)){
				batcher.drawSprite(675,440, 150, 150,Assets.soundOn);
			}else{
				batcher.drawSprite(675,440, 150, 150,Assets.soundOff);
			}
		   batcher.drawSprite(395, 275, 175, 175, Assets.cancelItem);
		batcher.endBatch();

	
	}
	/**
	 * Draws the page for the current item state. Counts shown are World's remaining allowances;
	 * the interchange slot appears only when model2UNLOCK is set and the red bomb only when
	 * exactly one is left.
	 */
	private void presentItems(){
		
		batcher.beginBatch(Assets.MenuItem);
		if(state == GAME_ITEM){
			 batcher.drawSprite(400,600,800,669,Assets.MenuItemMap);
			 batcher.drawSprite(400,900, 250, 175, Assets.piecesItem);
			 
			 batcher.drawSprite(170,765, 175, 175, Assets.bombItem);
			 Assets.font2.drawText(batcher,Integer.toString(world.userBomb), 55,765);
			 batcher.drawSprite(170,615, 175, 175, Assets.jumpItem);
			 Assets.font2.drawText(batcher,Integer.toString(world.userPad), 55,615);
			 batcher.drawSprite(170,465, 175, 175, Assets.healItem);
			 Assets.font2.drawText(batcher,Integer.toString(world.userHealth), 55,480);
			 
			 batcher.drawSprite(625,755, 175, 175, Assets.turnItem);
			 Assets.font2.drawText(batcher,Integer.toString(world.userTurn), 490,765);
			 batcher.drawSprite(600,600, 175, 175, Assets.stepItem);
			 Assets.font2.drawText(batcher, Integer.toString(world.userStep), 490,615);
			
			 if(world.model2UNLOCK){
			 batcher.drawSprite(625,465, 175, 175, Assets.interItem);
			 Assets.font2.drawText(batcher,Integer.toString(world.userInterchange), 490,480); 
			 }
			 if(world.redbomb == 1){
				 batcher.drawSprite(170,350, 175,175,Assets.redBombItem);  
			 }
			 batcher.drawSprite(395, 275, 175, 175, Assets.cancelItem);
		}
		if(state == GAME_ITEM_BOMB){
			 batcher.drawSprite(400,600,800,669,Assets.MenuItemMap);
			 batcher.drawSprite(400,850, 175, 175, Assets.bombItem);
			 batcher.drawSprite(215,750, 150, 150, Assets.timerItem);
			 Assets.font2.drawText(batcher,Integer.toString(timer), 220,615);
			 batcher.drawSprite(125,475,150, 150,Assets.downItem);
			 batcher.drawSprite(325,475,150, 150,Assets.upItem);
			 
			 batcher.drawSprite(600,750, 150, 150, Assets.litItem);
			
			 TextureRegion litCheck;
			 // lit 1 shows a ticked box; any other value shows it unticked.
			 switch(lit){
			 case 0:
				 litCheck = Assets.uncheckItem;			
				 break;
			 case 1:
				 litCheck = Assets.checkItem;	
				 break;
			default: 
				litCheck = Assets.uncheckItem;	
				 break;
			 }
			 batcher.drawSprite(600,475,150, 150,litCheck);			 
			 batcher.drawSprite(600, 275, 155, 155, Assets.cancelItem);
			 batcher.drawSprite(200, 275, 155, 155, Assets.okayItem);
		}
		if(state == GAME_ITEM_JUMPPAD){
			String dist =Integer.toString(distance);
			 batcher.drawSprite(400,600,800,669,Assets.MenuItemMap);
			 batcher.drawSprite(400,840, 175, 175, Assets.jumpItem);
			 
			 batcher.drawSprite(210,735, 175, 175, Assets.distItem);
			 Assets.font2.drawText(batcher, dist, 225,600);
			 
			 
			 batcher.drawSprite(125,475,150, 150,Assets.downItem);
			 batcher.drawSprite(325,475,150, 150,Assets.upItem);
			 
			 batcher.drawSprite(600,725, 175, 175, Assets.dirItem);
			 TextureRegion dir;
			 // Direction codes map to arrows: 1 right, 2 left, 6 up, 7 down, and any other value
			 // shows up.
			 switch(direction){
			 case 1:
				 dir = Assets.rightItem;			
				 break;
			 case 2:
				 dir = Assets.leftItem;	
				 break;
			 case 6:
				 dir = Assets.upItem;	
				 break;
			 case 7:
				 dir = Assets.downItem;	
				 break;
			default: 
				 dir = Assets.upItem;	
				 break;
			 }
			 batcher.drawSprite(600,615,100,100,dir);
			 
			 batcher.drawSprite(600,470,125, 125, Assets.uncheckItem);
			 
			 
			 
			 batcher.drawSprite(600, 275, 155, 155, Assets.cancelItem);
			 batcher.drawSprite(200, 275, 155, 155, Assets.okayItem);
		}
		if(state == GAME_ITEM_TURNFLOOR){
			 batcher.drawSprite(400,600,800,669,Assets.MenuItemMap);
			 batcher.drawSprite(400,835, 175, 175, Assets.turnItem);
			 
			 Assets.font2.drawText(batcher, Integer.toString(turn), 400,700);
			 
			 batcher.drawSprite(400,500,125, 125, Assets.uncheckItem);
			
			 batcher.drawSprite(600, 275, 155, 155, Assets.cancelItem);
			 batcher.drawSprite(200, 275, 155, 155, Assets.okayItem);
		}
		
		batcher.endBatch();
	
	}
	
	/**
	 * Nothing is drawn over the world while ready.
	 */
	private void presentReady() {

	
	}
	/**
	 * Each tutorial step has its own page sprite. Steps 2 and 3 draw one sprite only, in line with
	 * updateTut, where those steps wait for a cell tap rather than okBounds.
	 */
	private void presentTut(){
		
		batcher.beginBatch(Assets.TutorialMap);
	switch(TutorialVar){
	case 1:
		batcher.drawSprite(400,850, 580, 525, Assets.Tut1);
		batcher.drawSprite(400,550, 140,140,Assets.Tut9);
		break;
		
	case 6:
		batcher.drawSprite(400,820, 551, 432, Assets.Tut6);
		batcher.drawSprite(400,550, 140,140,Assets.Tut9);
		break;
	case 7:
		batcher.drawSprite(400,730, 554, 253, Assets.Tut7);
		batcher.drawSprite(400,550, 140,140,Assets.Tut9);
		break;
	case 8:
		batcher.drawSprite(400,750, 565, 264, Assets.Tut8);
		batcher.drawSprite(400,550, 140,140,Assets.Tut9);
		break;
	case 3:
		batcher.drawSprite(315,275, 511, 218, Assets.Tut3);
		break;
	case 2:
		batcher.drawSprite(315,530, 533, 244, Assets.Tut2);
		break;
	case 4:
		batcher.drawSprite(400,850, 580, 495, Assets.Tut4);
		batcher.drawSprite(400,550, 140,140,Assets.Tut9);
		break;
	case 5:
		batcher.drawSprite(400,755, 463, 347, Assets.Tut5);
		batcher.drawSprite(400,550, 140,140,Assets.Tut9);
		break;
	}
		
	batcher.endBatch();
	
}
	/**
	 * No overlay while running; the world rendering is the whole view.
	 */
	private void presentRunning() {
	}
	/**
	 * The trophy shown uses the same thresholds as updateLevelEnd but from this run's moves, so it
	 * can differ from the stored one.
	 */
	private void presentLevelEnd() {

		batcher.beginBatch(Assets.MenuItem);
		
		batcher.drawSprite(400,715,800, 1069, Assets.MenuItemMap);
		batcher.drawSprite(420,1120, 540, 345, Assets.nextLevelMenu);
		batcher.drawSprite(400,990, 175,175,Assets.moveItem);
		
		
		
		if(world.moves <= world.BestMoves){
			 batcher.drawSprite(400,740, 300, 300,Assets.GoldTrophy);
		}
			if(world.moves >world.BestMoves && world.moves < world.BestMoves+10){
				 batcher.drawSprite(400,740, 300, 300,Assets.SilverTrophy);
			}
			if(world.moves >=world.BestMoves+10){
				 batcher.drawSprite(400,740, 300, 300,Assets.WoodTrophy);
			}
			// Counts of two or more digits are drawn 10 units further left.
			if(world.moves >9){
			Assets.font2.drawText(batcher, Integer.toString(world.moves), 390,910);
			}else{
				Assets.font2.drawText(batcher, Integer.toString(world.moves), 400,910);	
			}
		batcher.drawSprite(125,300, 175,175,Assets.retryItem);
		
		batcher.drawSprite(400,300, 175,175,Assets.levelItem);
		
		batcher.drawSprite(675,300, 175,125,Assets.nextItem);	
		
		   
		batcher.endBatch();
	}
	
	/**
	 * Shows the no-more-moves panel whenever model 0 is in stalemate, whatever model 1's state,
	 * and the general game-over panel otherwise.
	 */
	private void presentGameOver() {

		batcher.beginBatch(Assets.MenuItem);
		
		   batcher.drawSprite(400,600,800,469,Assets.MenuItemMap);
		   if(world.ModelArray.get(0).stalemate){
			   if(world.ModelArray.size()>1){
				   if(world.ModelArray.get(1).stalemate){
					   //ran out of turns on both
					   batcher.drawSprite(400,735,400,370,Assets.noMoreMoves);
				   }else{
					   //ran out of turns on 1
					   batcher.drawSprite(400,735,400,370,Assets.noMoreMoves);
				   } 
			   }else{
				   //ran out of turns on 1
				   batcher.drawSprite(400,735,400,370,Assets.noMoreMoves);
			   }
			   
		   }else{
			   batcher.drawSprite(370,735,540,345,Assets.gameOverMenu);   
		   }
		
		
		   
		   batcher.drawSprite(125,470,175,175,Assets.retryItem);
		
		   batcher.drawSprite(400,470,175,175,Assets.levelItem);
	
		   batcher.drawSprite(675,470,150,150,Assets.HomeItem);
	
		
		   
		batcher.endBatch();
	}
	@Override
	public void resume(){
		// Outside tutorial mode, resuming always returns to play, whatever state was active
		// before. In tutorial mode only a paused game returns to play.
		if(!TutorialMode || state == GAME_PAUSED){		
			state = GAME_RUNNING;
			}
	}
	
	@Override
	public void pause(){
		if(state ==GAME_RUNNING){
			state = GAME_PAUSED;
			}
		Assets.bombMusic.pause();
		Assets.wallMusic.pause();
	}
	
	@Override
	public void dispose() {
	
	}
}

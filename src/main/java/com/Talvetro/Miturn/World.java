/*
 * Holds and advances one puzzle level on a grid of 48 tiles, 6 columns by 8 rows. The grid is
 * built from the "floor" entries of an XML map whose LevelNumber matches the level. Each game
 * object sits both on its tile in floor[] and in a typed list, and the code here adds and removes
 * the two together. Each frame, update() advances bombs, jump pads, moving walls, teleports and
 * switches, then may start the next order and runs the collision and game-over checks.
 * playerUpdate() moves the characters, and Animate() ticks timers and bomb music. Switch tiles
 * change the level through FlipSwitch() and MultiFlipSwitch(), which name target tiles in the
 * slots pos and a to g, where 99 means unused.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.XMLRead;
import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Vector2;
import com.badlogic.androidgames.framework.math.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A level's live state: the tile grid, one list per object kind, the flags that gate each order,
 * and the world state that callers read to pause, advance or end the level.
 */
public class World {
    
    /**
     * Sound hooks the world can fire. In the code shown only jumpSound, explosionSound and
     * PieceSound are called through the listener; the other sounds go straight to Assets.
     */
    public interface WorldListener {
        public void jumpSound();
        public void teleportSound();
        public void fallingSound();
        public void movingWallSound();
        public void explosionSound();
        public void bomblitSound();
        public void HoleOpenSound();
        public void HoleCloseSound();
        public void SwitchSound();
        public void lifeSound();
        public void turnFloorSound();
        public void moveModelSound();
        public void PieceSound();
        public void MenuPieceSound();
        public void interSound();
        public void BackSound();
        public void SpecialSound();
        public void menuSelectSound();
        public void negativeSound();
        public void modelSelectSound();

    }

    /**
     * The grid fits these bounds: 6 columns of 133 pixels span 798, just inside the 800 width, and
     * 8 rows of 160 span exactly the 1280 height. updateModel also uses 800 and 0 as the side
     * edges for moves that leave the board.
     */
    public static final float WORLD_WIDTH = 800; //world width
    public static final float WORLD_HEIGHT = 1280; //world height
    /**
     * Values stored in state. WORLD_ITEM_PAUSE is set by checkSwitch while a switch waits on
     * contin, WORLD_NEXT_LEVEL by checkHome once every character is home, and
     * WORLD_STATE_GAME_OVER by checkGameOver.
     */
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_ITEM_PAUSE = 2;
    public static final int WORLD_NEXT_LEVEL = 3;
    public static final int WORLD_STATE_GAME_OVER = 4;
    /**
     * Tile count, 6 columns times 8 rows. A tile's index is row * 6 + column, with row 0 at y = 0
     * (the row flagged as the bottom) and column 0 at x = 0 (flagged as the left edge).
     */
    public static final int TABLE = 48;
    /**
     * Touch areas, one 133 by 160 rectangle per tile, filled by createGrid at the same index as
     * floor, so rects[n] and floor[n] describe the same tile.
     */
    public final Rectangle[] rects = new Rectangle[TABLE];
    /**
     * Tiles in grid order. The neighbours of tile n are n-1 and n+1 in its row, n-6 and n+6 in its
     * column, n+5 and n+7 diagonally up, and n-7 and n-5 diagonally down. The blast, push and
     * arming logic all count tiles this way.
     */
    public final Floor[] floor = new Floor[TABLE];
    public boolean collected[] = new boolean[8];
    /**
     * Values for contin. checkSwitch finishes a paused switch only when contin equals CONTINUE,
     * then sets it back to STOP; nothing in this class sets it to CONTINUE.
     */
    public static final int STOP = 0;
    public static final int CONTINUE = 10;

    Random rand = new Random();
    public boolean randLevel = false;
    /**
     * Compared with each entry's LevelNumber while createGrid reads the map. updateSwitch also
     * reads it, together with currMap, to pick the levels whose status switches run every frame.
     */
    public int CurrentLevel;
    public String currMap;
    /**
     * Lets PieceSound play once, when the first of two characters reaches its home; checkHome sets
     * it and nothing here clears it.
     */
    public boolean homePlayed = false;
    /**
     * The constructor overwrites this with its model2Unlocked argument, so the false here never
     * survives construction.
     */
    public boolean model2UNLOCK = false; //model 2 unlocked
    /**
     * resetMusic sets this whenever any bomb is active and clears it, after stopping the track,
     * once none are.
     */
    public boolean bombMusicPlaying = false; //bomb music playing or not

    /**
     * Each list entry is also held by its tile in floor[]. The loops that search these lists match
     * objects by their floorPosition (or by bounds), so adding or moving an object without
     * updating both sides leaves the list and the tile out of step.
     */
    public final List<Wall> walls;
    public final List<movingWall> mwalls;
    public final List<Bomb> bombs;
    public final List<JumpPad> Pads;
    public final List<Teleport> Teles;
    public final List<TrapHole> TrapHoles; //array list holding LOCATIONS of trap holes
    public final List<FloorHole> fHoles; //FLOOR hole positions
    public final List<TrapRope> TrapRopes;
    public final List<FloorSwitch> Switches;
    public final List<PlaceHolder> holder;
    public final List<health> heal;
    public final List<StepFloor> steps;
    public final List<Interchange> interchange;
    public final List<turnFloor> tfloor;

    /**
     * Playable characters in map order. Index 0 is the one that homes on a Square and index 1 the
     * one that homes on a Circle. Most methods read index 0 without a size check, so a level needs
     * at least one Player entry.
     */
    public final List<Character> ModelArray;
    public final List<Home> Homes;
    public final List<Collectible> collectibles;

    public XMLRead xmlReader; //XML map reader
    /**
     * Filled from the level's Break entry, which also ends the reading of the level's entries in
     * createGrid.
     */
    public int NextLevel; //the next level to load
    public final WorldListener listener;
    /**
     * createGrid's outer loop runs while this is below TABLE; one pass of its nested loops raises
     * it from 0 to 48.
     */
    public int cells; //num of cells in level
    public int userStep; //number of update steps

    /**
     * Holds STOP or CONTINUE. checkSwitch reads it right after a switch is toggled and sets it
     * back to STOP once the switch has been finished.
     */
    public int contin; //continue or not at game element
    /**
     * 0 means no paired repeat switches. createGrid sets 1 when a repeat switch targets dual, and
     * updateSwitch then steps it through 1, 2, 3 and back to 1, one pair of switches per order.
     */
    public int dualOrder; //number of interchangers to swap
    public int moves; //number of moves to get to goal


    /**
     * Order flags: each is set once its subsystem has finished the current round, and
     * checkNextOrder clears all of them together when it starts the next round.
     */
    public boolean teleOrder; //order for teleport
    public boolean jumpOrder; //order for jumppad when selected

    public int redbomb; //red bombs
    public int userBomb; //bombs in hand

    public boolean bombsExplode; //bombs explode after caught in blast

    /**
     * Set on the first frame an active bomb is seen so the bomb music is started once; updateBomb
     * clears it when a bomb is deleted.
     */
    public boolean bombsLit; //special value for bomb launch
    /**
     * True when every bomb has finished for this order, or when there are no bombs; recomputed at
     * the end of updateBomb.
     */
    public boolean bombOrder = false; //order to explode bombs
    public int userTurn; //store number of turns in level
    public int userInterchange; //number of interchanges traveled
    public int userPad; //number of pads jumped
    public boolean trapOpen; //open all trap holes at once
    /**
     * True when every moving wall has finished its step, or when there are none; recomputed at the
     * end of updatemovingWall.
     */
    public boolean mwallOrder; //order to travel through moving walls
    /**
     * Makes the wall music start once per burst of movement; cleared when the last wall in the
     * list is found finished.
     */
    public boolean wallsMoving; //check if walls are moving yet
    public boolean floorClosed;  //special value to close trap floor after elevator trap is sprung
    public int userHealth; //view user health
    /**
     * Set once the repeat switch work of the current order is done, and always set when the level
     * has no switches.
     */
    public boolean switchOrder; //order for floor switches
    public boolean floorsOpened; //turn red floors to regular floors
    /**
     * Set on every call of updateTraps, so trap holes never hold up the next order.
     */
    public boolean holeOrder; //order for floor hole switches
    public float timeStay; //time stayed at goal point
    public float wallTimes; //time spent as moving wall
    public float bombTimes; //time user has been within range of AOE of bomb
    public boolean turnOrder; //order for floor turning


    public int BestMoves; //move par to beat level

    /**
     * One of the WORLD_ constants; the constructor sets it to running once the level is built.
     */
    public int state;

    /**
     * model2Unlocked sets model2UNLOCK; number and map become CurrentLevel and currMap.
     */
    public World(XMLRead xmlReader, int number, String map, WorldListener listener, boolean model2Unlocked) {
        // The lists are created before createGrid runs, since it fills them. xmlReader,
        // CurrentLevel and model2UNLOCK are also assigned first, because createGrid reads all
        // three.
        walls = new ArrayList<Wall>();
        mwalls = new ArrayList<movingWall>();
        bombs = new ArrayList<Bomb>();
        Pads = new ArrayList<JumpPad>();
        Teles = new ArrayList<Teleport>(); //teleports array
        TrapHoles = new ArrayList<TrapHole>(); //trap hole array
        TrapRopes = new ArrayList<TrapRope>(); //array for trap ropes
        Switches = new ArrayList<FloorSwitch>(); //array for floor switches
        holder = new ArrayList<PlaceHolder>(); //array for holder
        heal = new ArrayList<health>(); //array for health
        steps = new ArrayList<StepFloor>(); //array for stepping floors
        interchange = new ArrayList<Interchange>(); //array for position of interchanges
        fHoles = new ArrayList<FloorHole>(); //FLOOR hole positions
        tfloor = new ArrayList<turnFloor>(); //array turning floors

        ModelArray = new ArrayList<Character>(); //model array
        Homes = new ArrayList<Home>(); //array for home position
        collectibles = new ArrayList<Collectible>(); //array for collectibles
        this.xmlReader = xmlReader;
        this.listener = listener;
        this.model2UNLOCK = model2Unlocked;

        this.CurrentLevel = number;
        this.currMap = map;

        // cells must start at 0 for createGrid's loops to fill the grid from tile 0.
        this.cells = 0;
        this.contin = 0;
        this.moves = 0;
        this.redbomb = 0;
        this.dualOrder = 0;
        // Builds the grid and places the level's objects; only afterwards is the state set to
        // running.
        createGrid();
        state = WORLD_STATE_RUNNING;
    }

	/**
	 * Builds the 48 tiles, then reads the map entries of the current level. The first pass of the
	 * nested loops fills every tile, so the while loop body runs once. Entries are matched on
	 * LevelNumber and read in order until that level's Break entry. Each entry places one object
	 * on its tile and adds it to the matching list. Example: tile 7 is row 1, column 1, with its
	 * rectangle corner at (133, 160) and its Floor built at (196, 249).
	 */
	private void createGrid(){
		while (cells<TABLE){
			// these coordinates create grid 1
			for (int b=0; b<160*8; b=b+160) {
				for (int a=0; a<133*6; a=a+133) {
				
					rects[cells] = new Rectangle(0+a,0+b,133,160);
					// Each Floor is given the point 63 to the right of and 89 above its
					// rectangle's corner; later code copies floor[n].x and floor[n].y when placing
					// characters and objects on tile n.
					floor[cells] = new Floor(64-1+a,64+25+b);
					
					// code below sets the boundary flags on the edge cells
					// bottom left corner
					if (cells==0) {
						floor[cells].btmbound = true;
						floor[cells].leftbound = true;
					}
					// bottom middle row
					if (cells==1 || cells==2 || cells==3 || cells==4) {
						floor[cells].btmbound = true;
					}
					// bottom right corner
					if (cells==5) {
						floor[cells].rightbound = true;
						floor[cells].btmbound = true;
					}
					// left middle column
					if (cells==6 || cells==12 || cells==18 || cells==24 ||
							cells==30 || cells==36) {
						floor[cells].leftbound = true;
					}
					// right middle column
					if (cells==11 || cells==17 || cells==23 || cells==29 ||
							cells==35 || cells==41) {
						floor[cells].rightbound = true;
					}
					// top left corner
					if (cells==42) {
						floor[cells].leftbound = true;
						floor[cells].topbound = true;
					}
					// top middle row
					if (cells==43 || cells==44 || cells==45 || cells==46) {
						floor[cells].topbound = true;
					}
					// top right corner
					if (cells==47) {
						floor[cells].rightbound = true;
						floor[cells].topbound = true;
					}

					// update() is called once the bound flags for this tile are final.
					floor[cells].update();
					cells++;					
				} // end of a
			} // end of b
		} // end to cell grid 1
		
		// Selects the "floor" elements; TagList and getTagItem below read from this selection.
		xmlReader.setTag("floor");
		// now set up level from xml
		Loop1:
		for (int i=0; i<xmlReader.TagList.getLength();i++) {
			// Only entries whose LevelNumber equals the level number written in decimal are read;
			// String.format("%d") turns level 12 into "12".
			if (xmlReader.getTagItem(i, "LevelNumber").equals(  String.format(   "%d",CurrentLevel  )   )  ) {
				if (xmlReader.getTagItem(i, "id").equals("Break") ) {
// not a floor just the terminator of the floor level. pass in next level
					NextLevel = Integer.parseInt(xmlReader.getTagItem(i, "NextLevel"));
					// BestMoves is the move par. The labeled break ends the whole scan, so entries
					// of this level placed after its Break entry are never read.
					BestMoves = Integer.parseInt(xmlReader.getTagItem(i, "BestMoves"));
					break Loop1;
				}
				// For most items id is the target tile, 0 to 47. For a "set" entry it is instead
				// the count of tiles listed in id1, id2 and so on.
				int id = Integer.parseInt(xmlReader.getTagItem(i, "id"));
				// A Special entry places a collectible. Its type text is mapped to a literal of
				// the same text, and any other text leaves type empty.
				if (xmlReader.getTagItem(i, "item").equals("Special") ) {
					String type = "";
					if (xmlReader.getTagItem(i, "type").equals("Bottle") ) {
						type = "Bottle";
					}
					if (xmlReader.getTagItem(i, "type").equals("HoverChair") ) {
						type = "HoverChair";
					}
					if (xmlReader.getTagItem(i, "type").equals("JewelTable") ) {
						type = "JewelTable";
					}
					if (xmlReader.getTagItem(i, "type").equals("Plant") ) {
						type = "Plant";
					}
					if (xmlReader.getTagItem(i, "type").equals("Jewel") ) {
						type = "Jewel";
					}				
					if (xmlReader.getTagItem(i, "type").equals("LargeTable") ) {
						type = "LargeTable";
					}						
					if (xmlReader.getTagItem(i, "type").equals("CommTech") ) {
						type = "CommTech";
					}				
					if (xmlReader.getTagItem(i, "type").equals("TreeLamp") ) {
						type = "TreeLamp";
					}
					
					// cID is passed to the tile together with the type; the tile's collectible is
					// then added to the list, so the list and the tile hold the same object.
					int cID = Integer.parseInt(xmlReader.getTagItem(i, "cID"));

					floor[id].addCollectible(type,cID);
					collectibles.add(floor[id].collectible);

				}
				// A set entry places the same kind of object on several tiles. itemNumber is
				// shared by all of them; floor holes also read itemOption, and trap holes read
				// itemOption and itemRandom.
				if (xmlReader.getTagItem(i, "item").equals("set") ) {
					// items is assigned from literals, so the == tests in the loop below compare
					// it against the same interned strings and match. A value kept straight from
					// the reader might be a different String object.
					String items="";
					int itemNum=0;
					int itemOption=0;
					int itemRandom=0;
					itemNum = Integer.parseInt(xmlReader.getTagItem(i, "itemNumber"));
					if (xmlReader.getTagItem(i, "itemSet").equals("floorhole")) {
						items = "floorhole";
						itemOption = Integer.parseInt(xmlReader.getTagItem(i, "itemOption"));
					}
					if (xmlReader.getTagItem(i, "itemSet").equals("stepfloor")) {
						items = "stepfloor";
					}
					if (xmlReader.getTagItem(i, "itemSet").equals("wall")) {
						items = "wall";
					}
					if (xmlReader.getTagItem(i, "itemSet").equals("hole")) {
						items = "hole";
						itemOption = Integer.parseInt(xmlReader.getTagItem(i, "itemOption"));
						itemRandom = Integer.parseInt(xmlReader.getTagItem(i, "itemRandom"));
					}
					if (xmlReader.getTagItem(i, "itemSet").equals("bomb")) {
						items = "bomb";
					}
					if (xmlReader.getTagItem(i, "itemSet").equals("redbomb")) {
						items = "redbomb";
					}
					
					// Runs id times and reads the tiles from id1 up to idN; a set with id 3 reads
					// id1, id2 and id3.
					for (int x=1; x<=id; x++){
						if (items=="floorhole") {		
							int cId = Integer.parseInt(xmlReader.getTagItem(i, "id"+x));
							// Every floor hole in the set drops to tile itemNum, and 99 fills its
							// three extra location fields.
							floor[cId].addFloorhole(itemNum,99,99,99);
							// itemOption 1 makes the hole visible from the start. checkFloorHole
							// calls reveal() only on holes whose showReveal is false.
							if (itemOption==1) {
								floor[cId].floorhole.showReveal=true;
								floor[cId].floorhole.reveal=true;
							}
							floor[cId].floorhole.floorPosition=cId;
							fHoles.add(floor[cId].floorhole);
						}
						if (items=="wall") {
							int cId = Integer.parseInt(xmlReader.getTagItem(i, "id"+x));
							floor[cId].addwall();
							// itemNum 1 makes every wall of the set unbreakable; any other value
							// keeps addwall's default.
							if (itemNum==1) {
								floor[cId].wall.breakable=false;
							}
							floor[cId].wall.FloorPosition=cId;
							walls.add(floor[cId].wall);						
						}
						if (items=="stepfloor") {
							int cId = Integer.parseInt(xmlReader.getTagItem(i, "id"+x));
							floor[cId].addStep();
							floor[cId].step.floorPosition=cId;
							steps.add(floor[cId].step);							
						}
						if (items=="hole") {
							int cId = Integer.parseInt(xmlReader.getTagItem(i, "id"+x));
							// itemNum is the trap hole type. checkTraps skips the fall for type 1,
							// and itemRandom and itemOption set isRandom and showReveal on every
							// hole of the set.
							floor[cId].addTrapHole(itemNum);
							if (itemRandom==1) {
								floor[cId].hole.isRandom=true;
							}
							if (itemOption==1) {
								floor[cId].hole.showReveal=true;
							}
							floor[cId].hole.floorPosition=cId;
							TrapHoles.add(floor[cId].hole);
						}
						if (items=="bomb") {
							int cId = Integer.parseInt(xmlReader.getTagItem(i, "id"+x));
							// A nonzero itemNum gives an active bomb with that timer; zero gives
							// an inactive bomb with no timer.
							if (itemNum!=0) {
								floor[cId].addbomb(itemNum,1);
							} else {
								floor[cId].addbomb(0,0);
							}
							floor[cId].bomb.floorPosition=cId;
							// Type 1 blasts the four side neighbours and type 2 the four diagonal
							// ones; updateBomb reads this value.
							floor[cId].bomb.type=1;
							bombs.add(floor[cId].bomb);							
						}
						if (items=="redbomb") {
							int cId = Integer.parseInt(xmlReader.getTagItem(i, "id"+x));
							if (itemNum!=0) {
								floor[cId].addbomb(itemNum,1);
							} else {
								floor[cId].addbomb(0,0);
							}
							floor[cId].bomb.floorPosition=cId;
							floor[cId].bomb.type=2;
							// Red bombs in a set differ from plain ones only in type 2.
							bombs.add(floor[cId].bomb);							
						}											
					} // end of loop x
				}
				else
				if (xmlReader.getTagItem(i, "item").equals("bomb") || xmlReader.getTagItem(i, "item").equals("redbomb")) {
					// A single bomb entry takes timer and active from the XML, and a positive
					// timer marks it as a time bomb.
					String item = xmlReader.getTagItem(i, "item");
					int timer = Integer.parseInt(xmlReader.getTagItem(i, "timer"));
					int active = Integer.parseInt(xmlReader.getTagItem(i, "active"));
					floor[id].addbomb(timer,active);
					floor[id].bomb.floorPosition=id;
					if (timer>0) {
						floor[id].bomb.timeBomb = true;
					} else {
						floor[id].bomb.timeBomb = false;					
					}
					// The type is chosen from the item name: "bomb" gives type 1 and "redbomb"
					// type 2.
					if (item.equals("redbomb")) {
						floor[id].bomb.type=2;
					}
					if (item.equals("bomb")) {
						floor[id].bomb.type=1;
					}						
					bombs.add(floor[id].bomb);					
				} else
				if (xmlReader.getTagItem(i, "item").equals("movingWall") ) {
					// Besides direction and velocity, three digit strings are read: order fills
					// wallDirection, spaces fills spaceDirection and time fills timeDirection, and
					// each string's length sizes its array. Example: order "12" becomes
					// wallDirection [1, 2].
					int direction = Integer.parseInt(xmlReader.getTagItem(i, "direction"));
					int velocity = Integer.parseInt(xmlReader.getTagItem(i, "velocity"));
					String wallDirections = xmlReader.getTagItem(i, "order");
					String spaceDirections = xmlReader.getTagItem(i, "spaces");
					String timeDirections = xmlReader.getTagItem(i, "time");
					floor[id].addmwall(velocity,direction,spaceDirections.length(),wallDirections.length(),timeDirections.length());
					// A time string of exactly "1" creates the wall stopped. updatemovingWall then
					// cancels its orders until a status switch sets start.
					if (timeDirections.equals("1")) {
						floor[id].mwall.start=false;
					}
					for (int a=0; a<wallDirections.length();a++){
						// Each character is parsed as one digit; a character that is not a digit
						// makes parseInt throw and stops the level load.
						floor[id].mwall.wallDirection[a] = Integer.parseInt(wallDirections.substring(a, a+1));
					}
					for (int a=0; a<spaceDirections.length();a++){
						floor[id].mwall.spaceDirection[a] = Integer.parseInt(spaceDirections.substring(a, a+1));
					}
					for (int a=0; a<timeDirections.length();a++){
						floor[id].mwall.timeDirection[a] = Integer.parseInt(timeDirections.substring(a, a+1));
					}
					// OriginalPosition stays fixed while FloorPosition follows the wall; change
					// switches find a wall by its OriginalPosition.
					floor[id].mwall.FloorPosition = id;
					floor[id].mwall.OriginalPosition = id;
					// The wall begins on the first step of its order, and setDestination is called
					// once state and spaces hold that step.
					floor[id].mwall.state = floor[id].mwall.wallDirection[0];
					floor[id].mwall.spaces = floor[id].mwall.spaceDirection[0];
					floor[id].mwall.setDestination();
					mwalls.add(floor[id].mwall);
				} else
				if (xmlReader.getTagItem(i, "item").equals("wall") ) {
					// A plain wall entry keeps the breakable value that addwall gives.
					floor[id].addwall();
					floor[id].wall.FloorPosition=id;
					walls.add(floor[id].wall);
				} else  if (xmlReader.getTagItem(i, "item").equals("stepfloor") ) {
					floor[id].addStep();
					floor[id].step.floorPosition=id;
					steps.add(floor[id].step);				
				} else
				if (xmlReader.getTagItem(i, "item").equals("jumppad") ) {
					// Reads a base distance and direction, plus digit strings for the timer, the
					// alternate distances and the alternate directions. Each string's length sizes
					// the matching array, and updateJumpPad cycles pads whose arrays hold more
					// than one entry.
					int distance = Integer.parseInt(xmlReader.getTagItem(i, "distance"));
					int direction = Integer.parseInt(xmlReader.getTagItem(i, "direction"));
					String timer = xmlReader.getTagItem(i, "timer");
					String jumpDistance = xmlReader.getTagItem(i, "alterJump");
					String jumpDirections = xmlReader.getTagItem(i, "alterDirection");
					floor[id].addJumpPad(distance,direction,timer.length(),jumpDistance.length(),jumpDirections.length());
					for (int a=0; a<timer.length();a++){
						floor[id].pad.timerDirection[a] = Integer.parseInt(timer.substring(a, a+1));
					}
					for (int a=0; a<jumpDistance.length();a++){
						floor[id].pad.distDirection[a] = Integer.parseInt(jumpDistance.substring(a, a+1));
					}
					for (int a=0; a<jumpDirections.length();a++){
						floor[id].pad.jumpDirection[a] = Integer.parseInt(jumpDirections.substring(a, a+1));
					}
					floor[id].pad.floorPosition = id;
					Pads.add(floor[id].pad);
				} else
				if (xmlReader.getTagItem(i, "item").equals("floorhole") ) {
					// Location is where a falling character lands; 98 and 99 are handled apart in
					// checkFloorHole. Location1 to Location3 are stored on the hole.
					int location = Integer.parseInt(xmlReader.getTagItem(i, "Location"));
					int L1 = Integer.parseInt(xmlReader.getTagItem(i, "Location1"));
					int L2 = Integer.parseInt(xmlReader.getTagItem(i, "Location2"));
					int L3 = Integer.parseInt(xmlReader.getTagItem(i, "Location3"));
					floor[id].addFloorhole(location,L1,L2,L3);
					int Revealed = Integer.parseInt(xmlReader.getTagItem(i, "itemOption"));
					if (Revealed==1) {
						floor[id].floorhole.showReveal=true;
						floor[id].floorhole.reveal=true;
					}
					floor[id].floorhole.floorPosition=id;
					fHoles.add(floor[id].floorhole);
				} else
				if (xmlReader.getTagItem(i, "item").equals("hole") ) {
					// type, isOption and isRandom come from the entry; isOption 1 shows the hole
					// from the start.
					int type= Integer.parseInt(xmlReader.getTagItem(i, "type"));
					int itemOption = Integer.parseInt(xmlReader.getTagItem(i, "isOption"));
					int isRand = Integer.parseInt(xmlReader.getTagItem(i, "isRandom"));
					floor[id].addTrapHole(type);
					if (itemOption==1) {
						floor[id].hole.showReveal=true;
					} 
					if (isRand==1) {
						floor[id].hole.isRandom=true;
					}
					floor[id].hole.floorPosition=id;
					TrapHoles.add(floor[id].hole);
				} else
				if (xmlReader.getTagItem(i, "item").equals("rope") ) {
					// Ropes get no floor position; checkRope and checkTraps find them by
					// overlapping bounds.
					floor[id].addTrapRope();
					TrapRopes.add(floor[id].rope);
				} else 
				if (xmlReader.getTagItem(i, "item").equals("switch") ) {
					// Each string is mapped to a literal of the same text, so the == checks in
					// FlipSwitch, MultiFlipSwitch and updateSwitch match it; text that maps to
					// nothing stays empty and matches no branch.
					String com1 = "";
					String conComm = "";
					String itemz = "";
					String conItem = "";
					// a to g hold tile numbers or values for the command, with 99 marking an
					// unused slot.
					int a=0; int b=0;int c=0;int d=0;int e=0;int f=0;int g=0;
					int type = 0;
					// Switch types: 0 walk, 1 jump, 2 bomb, 3 invisible. Blasts in updateBomb flip
					// type 2 switches, and the step-off handling in updateSwitch skips types 2 and
					// 3.
					if (xmlReader.getTagItem(i, "type").equals("walkswitch") ) {
						type = 0;
					}
					if (xmlReader.getTagItem(i, "type").equals("jumpswitch") ) {
						type = 1;
					}
					if (xmlReader.getTagItem(i, "type").equals("bombswitch") ) {
						type = 2;
					}
					if (xmlReader.getTagItem(i, "type").equals("invisswitch") ) {
						type = 3;
					}
					if (xmlReader.getTagItem(i, "command").equals("add") ) {
						com1 = "add";
					}
					if (xmlReader.getTagItem(i, "command").equals("rem") ) {
						com1 = "rem";
					}
					if (xmlReader.getTagItem(i, "command").equals("mov") ) {
						com1 = "mov";
					}
					if (xmlReader.getTagItem(i, "command").equals("change") ) {
						com1 = "change";
					}				
					if (xmlReader.getTagItem(i, "command").equals("condition") ) {
						com1 = "condition";
					}	
					if (xmlReader.getTagItem(i, "command").equals("status") ) {
						com1 = "status";
					}	
					if (xmlReader.getTagItem(i, "command").equals("repeat") ) {
						com1 = "repeat";
					}			
					if (xmlReader.getTagItem(i, "command").equals("multi") ) {
						com1 = "multi";
					}							
					if (xmlReader.getTagItem(i, "command").equals("cancel") ) {
						com1 = "cancel";
					}									
					if (xmlReader.getTagItem(i, "conComm").equals("add") ) {
						conComm = "add";
					}
					if (xmlReader.getTagItem(i, "conComm").equals("rem") ) {
						conComm = "rem";
					}
					if (xmlReader.getTagItem(i, "conComm").equals("mov") ) {
						conComm = "mov";
					}
					if (xmlReader.getTagItem(i, "conComm").equals("change") ) {
						conComm = "change";
					}	
					if (xmlReader.getTagItem(i, "conComm").equals("multi") ) {
						conComm = "multi";
					}						
					if (xmlReader.getTagItem(i, "conComm").equals("condition") ) {
						conComm = "condition";
					}			
					if (xmlReader.getTagItem(i, "conComm").equals("start") ) {
						conComm = "start";
					}								
					if (xmlReader.getTagItem(i, "conItem").equals("bomb") ) {
						conItem = "bomb";
					}
					if (xmlReader.getTagItem(i, "conItem").equals("wall") ) {
						conItem = "wall";
					}
					if (xmlReader.getTagItem(i, "conItem").equals("switch") ) {
						conItem = "switch";
					}		
					if (xmlReader.getTagItem(i, "conItem").equals("stepfloor") ) {
						conItem = "stepfloor";
					}
					if (xmlReader.getTagItem(i, "conItem").equals("jumppad") ) {
						conItem = "jumppad";
					}				
					if (xmlReader.getTagItem(i, "conItem").equals("teleport") ) {
						conItem = "teleport";
					}	
					if (xmlReader.getTagItem(i, "conItem").equals("dual") ) {
						conItem = "dual";
					}								
					if (xmlReader.getTagItem(i, "conItem").equals("repeat") ) {
						conItem = "repeat";
					}						
					if (xmlReader.getTagItem(i, "conItem").equals("Interchange") ) {
						conItem = "Interchange";
					}									
					if (xmlReader.getTagItem(i, "conItem").equals("visible") ) {
						conItem = "visible";
					}
					if (xmlReader.getTagItem(i, "conItem").equals("home") ) {
						conItem = "home";
					}
					if (xmlReader.getTagItem(i, "conItem").equals("floorhole") ) {
						conItem = "floorhole";
					}				
					if (xmlReader.getTagItem(i, "itemz").equals("bomb") ) {
						itemz = "bomb";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("redbomb") ) {
						itemz = "redbomb";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("stepfloor") ) {
						itemz = "stepfloor";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("wall") ) {
						itemz = "wall";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("hole") ) {
						itemz = "hole";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("jumppad") ) {
						itemz = "jumppad";
					}				
					if (xmlReader.getTagItem(i, "itemz").equals("rope") ) {
						itemz = "rope";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("teleport") ) {
						itemz = "teleport";
					}		
					if (xmlReader.getTagItem(i, "itemz").equals("switch") ) {
						itemz = "switch";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("turnfloor") ) {
						itemz = "turnfloor";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("floorhole") ) {
						itemz = "floorhole";
					}
					if (xmlReader.getTagItem(i, "itemz").equals("movingwall") ) {
						itemz = "movingwall";
					}				
					if (xmlReader.getTagItem(i, "itemz").equals("health") ) {
						itemz = "health";
					}								
					if (xmlReader.getTagItem(i, "itemz").equals("Interchange") ) {
						itemz = "Interchange";
					}						
					if (xmlReader.getTagItem(i, "itemz").equals("floor") ) {
						itemz = "floor";
					}		
					if (xmlReader.getTagItem(i, "itemz").equals("home") ) {
						itemz = "home";
					}											
					// FloorNumber is the switch's own tile, position is the main target tile pos,
					// and change is stored as the switch's change value.
					int num = Integer.parseInt(xmlReader.getTagItem(i, "FloorNumber"));
					int itemPosition = Integer.parseInt(xmlReader.getTagItem(i, "position"));
					int change = Integer.parseInt(xmlReader.getTagItem(i, "change"));
					 a = Integer.parseInt(xmlReader.getTagItem(i, "a"));
					 b = Integer.parseInt(xmlReader.getTagItem(i, "b"));
					 c = Integer.parseInt(xmlReader.getTagItem(i, "c"));
					 d = Integer.parseInt(xmlReader.getTagItem(i, "d"));
					 e = Integer.parseInt(xmlReader.getTagItem(i, "e"));
					 f = Integer.parseInt(xmlReader.getTagItem(i, "f"));
					 g = Integer.parseInt(xmlReader.getTagItem(i, "g"));
					int vis = Integer.parseInt(xmlReader.getTagItem(i, "visible"));
					floor[id].addFloorSwitch(type,com1,conComm,conItem,itemz,num,itemPosition,change,a,b,c,d,e,f,g,vis);
					// An invisible switch leaves its tile's CurrObj at Empty, so code that tests
					// CurrObj sees nothing on that tile.
					if (type==3) {
						floor[id].CurrObj = Floor.CurrentObject.Empty;
					}
					// A repeat switch that targets dual turns on the paired cycling in
					// updateSwitch.
					if (com1=="repeat" && conItem=="dual"){
						dualOrder=1;
					}
					// active and continuous are stored as 1 or 0, and any text other than "1"
					// counts as 0.
					if (xmlReader.getTagItem(i, "active").equals("1")) {
						floor[id].switchs.active=1;
					} else {
						floor[id].switchs.active=0;
					}
					if (xmlReader.getTagItem(i, "continuous").equals("1")) {
						floor[id].switchs.continuous=1;
					} else {
						floor[id].switchs.continuous=0;
					}					
					Switches.add(floor[id].switchs);
				} else
				if (xmlReader.getTagItem(i, "item").equals("teleport") ) {
					// Reads a location, a timer and three alternate locations. updateTeleport
					// advances teleports whose timer is nonzero once per order.
					int num = Integer.parseInt(xmlReader.getTagItem(i, "Location"));
					int timer = Integer.parseInt(xmlReader.getTagItem(i, "timer"));
					int L1 = Integer.parseInt(xmlReader.getTagItem(i, "Location1"));
					int L2 = Integer.parseInt(xmlReader.getTagItem(i, "Location2"));
					int L3 = Integer.parseInt(xmlReader.getTagItem(i, "Location3"));
					floor[id].addTeleport(num,timer,L1,L2,L3);
					Teles.add(floor[id].tele);
				} else
				if (xmlReader.getTagItem(i, "item").equals("Health") ) {
					floor[id].addHealth();
					heal.add(floor[id].health);				
				} else
				if (xmlReader.getTagItem(i, "item").equals("Interchange") ) {
					// number pairs interchange tiles: checkInterchange swaps the characters only
					// when both stand on tiles with the same number.
					int swapNumber = Integer.parseInt(xmlReader.getTagItem(i, "number"));
					floor[id].addInterchange(swapNumber);
					interchange.add(floor[id].interchange);
				} else
				if (xmlReader.getTagItem(i, "item").equals("turnfloor") ) {
					// number is the count of turns given to a resting character that reaches this
					// tile; checkTurnFloor sets it.
					int number = Integer.parseInt(xmlReader.getTagItem(i, "number"));
					floor[id].addturnFloor(number);
					floor[id].tfloor.floorPosition=id;
					tfloor.add(floor[id].tfloor);
				} else
				if (xmlReader.getTagItem(i, "item").equals("Home") ) {
					// Square homes take character 0 and Circle homes character 1; visible 0
					// creates a home that checkHome ignores until a switch shows it.
					int vis = Integer.parseInt(xmlReader.getTagItem(i, "visible"));	
					if (xmlReader.getTagItem(i, "type").equals("Square") ) {
						floor[id].addHome(Home.Square,vis); // 1 for square
					}
					if (xmlReader.getTagItem(i, "type").equals("Circle") ) {
						floor[id].addHome(Home.Circle,vis);
					}
					
					Homes.add(floor[id].home);
				} else
				if (xmlReader.getTagItem(i, "item").equals("Player") ) {
					// the second model starts on floor 47 until it is unlocked
					if (id==3 && !model2UNLOCK) {
						id=47;
					}
					// The character starts on its tile, with its position copied from that tile's
					// point.
					floor[id].addPlayer(id);
					ModelArray.add(floor[id].model);
					floor[id].model.xPos = floor[id].x;
					floor[id].model.yPos = floor[id].y;
				}
			}					
		} // end of xml loop
	} // end of createGrid

    /**
     * Keeps the bomb music in step with the bombs. Any bomb with Active 1 marks the music as
     * playing; when none are active the track is stopped and the flag cleared. Outside the running
     * state the track is stopped but the flag keeps its value.
     */
    public void resetMusic() {

        boolean anyActive = false;

        for (int i = 0; i < bombs.size(); i++) {
            if (bombs.get(i).Active == 1) {
                anyActive = true;
                bombMusicPlaying = true;
            }
        }

        if(!anyActive && bombMusicPlaying){
            Assets.bombMusic.stop();
            bombMusicPlaying = false;
        }

        if(state != WORLD_STATE_RUNNING){
            if(bombMusicPlaying){
                Assets.bombMusic.stop();
            }
        }
    }

    /**
     * Per-frame timers. The first time an active bomb is seen, the bomb music starts once and
     * bombsLit is set. Every bomb, trap hole, floor hole and teleport is then updated by
     * deltaTime, and resetMusic stops the music if no bomb is active any more.
     */
    public void Animate(float deltaTime){

        int len = bombs.size();

        for (int m = 0; m < len; m++) {
            Bomb bomb = bombs.get(m);

            if (bomb.Active == 1) {
                if (!bombsLit) {
                    // The music starts only while running and with sound enabled, but bombsLit is
                    // set either way, so a muted or paused frame does not try again.
                    if (!Assets.bombMusic.isPlaying() && state == WORLD_STATE_RUNNING) {
                        if(Assets.soundEnabled) {
                            Assets.bombMusic.play();
                        }
                    }
                    bombsLit = true;
                }

            }

        }

        for (int i = 0; i < len; i++) {
            Bomb bomb = bombs.get(i);
            bomb.update(deltaTime);
        }

        int trapHoleCount = TrapHoles.size();
        for (int i = 0; i < trapHoleCount; i++) {
            TrapHole thole = TrapHoles.get(i);
            thole.update(deltaTime);
        }

        int floorHoleCount = fHoles.size();
        for (int i = 0; i < floorHoleCount; i++) {
            FloorHole floorH = fHoles.get(i);
            floorH.update(deltaTime);
        }

        int teleCount = Teles.size();
        for (int i = 0; i < teleCount; i++) {
            Teleport tele = Teles.get(i);
            tele.update(deltaTime);
        }

        resetMusic();
    }

    /**
     * One world step in a fixed order: the update methods advance objects and set their order
     * flags, checkNextOrder may then start the next order, and the collision and game-over checks
     * run on the result.
     */
    public void update(float deltaTime) {
        updateBomb(deltaTime);
        updateJumpPad();
        updateWall();
        updateTraps();
        updateFloorHole();
        updateTeleport();
        updateSwitch(deltaTime);
        updatemovingWall(deltaTime);
        checkNextOrder();
        checkCollisions(deltaTime);
        checkGameOver();
     }

    /**
     * Acts only with two characters and when the floor at Mod's destination has a model;
     * Destination must then index floor, so 0 to 47. x is Mod's index in ModelArray, so the other
     * character is at index 1 - x. If the other stands on its own original floor, Mod is sent back
     * to its original floor; otherwise the other one is. Both branches clear Mod's current floor.
     */
    public void checkModel(Character Mod, int x){
        // With a single character there is nobody to collide with, so nothing happens.
        if(ModelArray.size() > 1){
            if(floor[Mod.Destination].model != null){
                // The x 0 and x 1 branches mirror each other; in both, Mod's current tile is
                // cleared before either character is reset.
                if(x == 0){
                    Character other = ModelArray.get(1);
                    if(other.CurrentPosition == other.OriginalPosition){
                        floor[Mod.CurrentPosition].removePlayer();
                        Mod.setPos(floor[Mod.OriginalPosition].x, floor[Mod.OriginalPosition].y, Mod.OriginalPosition);
                    }
                    else{
                        floor[Mod.CurrentPosition].removePlayer();
                        other.setPos(floor[other.OriginalPosition].x, floor[other.OriginalPosition].y, other.OriginalPosition);
                    }
                }
                if(x == 1){
                    Character other = ModelArray.get(0);
                    if(other.CurrentPosition == other.OriginalPosition){
                        floor[Mod.CurrentPosition].removePlayer();
                        Mod.setPos(floor[Mod.OriginalPosition].x, floor[Mod.OriginalPosition].y, Mod.OriginalPosition);
                    }
                    else{
                        floor[Mod.CurrentPosition].removePlayer();
                        other.setPos(floor[other.OriginalPosition].x, floor[other.OriginalPosition].y, other.OriginalPosition);
                    }
                }
            }
        }
    }

    /**
     * Moves the characters, then tidies tile state and runs the landing checks. Tiles without a
     * player get Status OFF, which updateSwitch reads as a switch being stepped off. A character
     * standing on a wall or moving wall tile goes back to its original tile. Characters with no
     * turns left get the turn-floor, collision and jump-pad checks.
     */
    public void playerUpdate(float deltaTime) {
        updateModel(deltaTime);
        checkFloorHole(deltaTime);

        for (int x = 0; x < TABLE; x++) {
            // The wall check sits inside this per-tile loop, so it runs once for each unoccupied
            // tile; the first pass that finds a character on a wall moves it.
            if(floor[x].OverObj != Floor.OverObject.Player){
                floor[x].Status = Floor.OFF;

                if(floor[ModelArray.get(0).CurrentPosition].CurrObj == Floor.CurrentObject.Wall || floor[ModelArray.get(0).CurrentPosition].OverObj == Floor.OverObject.movingWall){
                    floor[ModelArray.get(0).CurrentPosition].removePlayer();
                    ModelArray.get(0).setPos(floor[ModelArray.get(0).OriginalPosition].x,floor[ModelArray.get(0).OriginalPosition].y, ModelArray.get(0).OriginalPosition);
                }
                if(ModelArray.size() > 1){
                    if(floor[ModelArray.get(1).CurrentPosition].CurrObj == Floor.CurrentObject.Wall || floor[ModelArray.get(1).CurrentPosition].OverObj == Floor.OverObject.movingWall){
                        floor[ModelArray.get(1).CurrentPosition].removePlayer();
                        ModelArray.get(1).setPos(floor[ModelArray.get(1).OriginalPosition].x,floor[ModelArray.get(1).OriginalPosition].y, ModelArray.get(1).OriginalPosition);
                    }
                }
            }
            // Leaving an interchange tile clears the interchanged flags, so a swap needs both
            // characters to stand on their tiles at the same time.
            if(floor[x].CurrObj == Floor.CurrentObject.Interchange && floor[x].Status == Floor.OFF){
                if(ModelArray.size() > 1){
                    ModelArray.get(1).interchanged = false;
                    ModelArray.get(0).interchanged = false;
                }
                else{
                    ModelArray.get(0).interchanged = false;
                }

            }

        }

        // The checks run for character 1 first and then for character 0; each pass covers every
        // character, so with both at zero turns the checks run twice in one frame.
        if(ModelArray.size() > 1){
            if (ModelArray.get(1).turns == 0) {
                checkTurnFloor();
                checkCollisions(deltaTime);
                checkJumpPad();
            }
        }

        if (ModelArray.get(0).turns == 0) {
            checkTurnFloor();
            checkCollisions(deltaTime);
            checkJumpPad();
        }
    }

    /**
     * Advances each character along its current move and lands it. A finished throw or an arrival
     * ends the whole method through return or break, so characters later in the list skip this
     * frame. An arrival snaps the character to its destination tile, moves it between tiles and
     * plays the land sound. CurrMod.update runs only when no such branch ended the method.
     */
    private void updateModel(float deltaTime){

        for(int i = 0; i < ModelArray.size(); i++){
            Character CurrMod = ModelArray.get(i);


            // A fall ends once thisTime reaches 1.4 seconds. The character is put at the stored
            // point opx, opy on tile op, switches and the other character are checked, and the
            // holes on tile opp are revealed.
            if (CurrMod.state == Character.MODEL_STATE_FALL && CurrMod.thisTime >= 1.4f) {
                CurrMod.setPos(CurrMod.opx, CurrMod.opy, CurrMod.op);
                checkSwitch();
                checkModel(CurrMod, i);
                CurrMod.falling = false;
                CurrMod.state = Character.MODEL_STATE_SELECTED;
                CurrMod.untouch = false;
                // A hidden floor hole gets its timer reset before reveal(); a trap hole on that
                // tile is revealed whether or not it was already shown.
                if (floor[CurrMod.opp].floorhole != null) {
                    if (!floor[CurrMod.opp].floorhole.showReveal) {
                        floor[CurrMod.opp].floorhole.thisTime = 0;
                        floor[CurrMod.opp].floorhole.reveal();
                    }
                }

                if (floor[CurrMod.opp].hole != null) {
                    floor[CurrMod.opp].hole.thisTime = 0;
                    floor[CurrMod.opp].hole.setReveal();
                }

                checkGameOver();
            }

            // moves the character back to its original floor and lands it there once reached
            if (CurrMod.state == Character.MODEL_STATE_THROWN) {
                // Four quadrant tests, one for each way the throw can travel. Each compares the
                // tile the throw started from with the original tile, and lands the character once
                // its position has reached or passed the original tile's point. Example: starting
                // right of and below the original tile, the first test lands it once x has fallen
                // to the target x and y has risen to the target y.
                if (floor[CurrMod.CurrentPosition].x >= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y <= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x <= floor[CurrMod.OriginalPosition].x && CurrMod.position.y >= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,i);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    return;
                }
                if (floor[CurrMod.CurrentPosition].x >= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y >= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x <= floor[CurrMod.OriginalPosition].x && CurrMod.position.y <= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,i);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    return;
                }
                if (floor[CurrMod.CurrentPosition].x <= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y >= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x >= floor[CurrMod.OriginalPosition].x && CurrMod.position.y <= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,i);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    return;
                }
                if (floor[CurrMod.CurrentPosition].x <= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y <= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x >= floor[CurrMod.OriginalPosition].x && CurrMod.position.y >= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,i);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    return;
                }

                // No quadrant matched, so the throw goes on at its velocity scaled by the frame
                // time.
                CurrMod.position.add(CurrMod.velocity.x * deltaTime, CurrMod.velocity.y * deltaTime);
            }

            // Rightward moves: walking, jumping and being pushed share the same landing rule.
            if((CurrMod.state == Character.MODEL_STATE_RIGHT && CurrMod.substate == Character.MODEL_STATE_MOVING)
                    || (CurrMod.state == Character.MODEL_STATE_RIGHT && CurrMod.substate == Character.MODEL_STATE_JUMP)
                    || (CurrMod.state == Character.MODEL_STATE_RIGHT && CurrMod.substate == Character.MODEL_STATE_PUSHED)){
                //we deal with out of bound here
                if(CurrMod.Destination == 99){
                    // Destination 99 marks a move off the board; the character is flagged out of
                    // bounds once it passes x 800, and checkGameOver ends the game.
                    if(CurrMod.position.x > 800){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.x >= floor[CurrMod.Destination].x) {
                    //a moving wall on the destination sets it back to original position and takes away 2 life
                    checkModel(CurrMod,i);
                    if(floor[CurrMod.Destination].mwall != null){
                        CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                        floor[CurrMod.OldPosition].removePlayer();
                        floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                        CurrMod.life -= 2;
                        return;
                    }
                    // Landing: the character takes the destination tile's point, leaves
                    // OldPosition and is registered on the destination tile.
                    CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                    // A walking step uses up one turn. A jump or push does not, and when it ends
                    // with no turns left, the switch under the character is checked straight away.
                    if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    CurrMod.substate = Character.MODEL_STATE_READY;

                    // The land sound plays on a tile without a floor hole, or on a floor-hole tile
                    // covered by a step floor; landing on an open floor hole stays silent here
                    // while checkFloorHole plays the fall sound.
                    if(floor[CurrMod.Destination].floorhole == null){
                        Assets.playSound(Assets.landSound);
                    }
                    else{
                        if(floor[CurrMod.Destination].step != null){
                            Assets.playSound(Assets.landSound);
                        }
                    }
                    // return ends updateModel for this frame, so any character after this one in
                    // the list waits a frame.
                    return;
                }
            }

            // Leftward moves mirror the rightward case: a move off the board is flagged once x
            // drops below 0, and an arrival once x is at or left of the destination point.
            if((CurrMod.state == Character.MODEL_STATE_LEFT && CurrMod.substate == Character.MODEL_STATE_MOVING)
                    || (CurrMod.state == Character.MODEL_STATE_LEFT && CurrMod.substate == Character.MODEL_STATE_JUMP)
                    || (CurrMod.state == Character.MODEL_STATE_LEFT && CurrMod.substate == Character.MODEL_STATE_PUSHED)){
                if(CurrMod.Destination == 99){
                    if(CurrMod.position.x < 0){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.x <= floor[CurrMod.Destination].x) {
                    checkModel(CurrMod,i);
                    if(floor[CurrMod.Destination].mwall != null){
                        CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                        floor[CurrMod.OldPosition].removePlayer();
                        floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                        CurrMod.life -= 2;
                        return;
                    }
                    CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                    if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    CurrMod.substate = Character.MODEL_STATE_READY;

                    if(floor[CurrMod.Destination].floorhole == null){
                        Assets.playSound(Assets.landSound);
                    }
                    else{
                        if(floor[CurrMod.Destination].step != null){
                            Assets.playSound(Assets.landSound);
                        }
                    }
                    return;
                }
            }

            // Downward moves, with y decreasing: a move off the board is flagged once y is 20 or
            // less, and an arrival once y is at or below the destination's y.
            if((CurrMod.state == Character.MODEL_STATE_BACK && CurrMod.substate == Character.MODEL_STATE_MOVING)
                    || (CurrMod.state == Character.MODEL_STATE_BACK && CurrMod.substate == Character.MODEL_STATE_JUMP)
                    || (CurrMod.state == Character.MODEL_STATE_BACK && CurrMod.substate == Character.MODEL_STATE_PUSHED)){
                if(CurrMod.Destination == 99){
                    if(CurrMod.position.y <= 20){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.y <= floor[CurrMod.Destination].y) {
                    checkModel(CurrMod,i);
                    if(floor[CurrMod.Destination].mwall != null){
                        CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                        floor[CurrMod.OldPosition].removePlayer();
                        floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                        CurrMod.life -= 2;
                        return;
                    }
                    CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                    if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    CurrMod.substate = Character.MODEL_STATE_READY;

                    if(floor[CurrMod.Destination].floorhole == null){
                        Assets.playSound(Assets.landSound);
                    }
                    else{
                        if(floor[CurrMod.Destination].step != null){
                            Assets.playSound(Assets.landSound);
                        }
                    }
                    return;
                }
            }

            // Upward moves: a move off the board is flagged once y is 1250 or more, and an arrival
            // once y reaches the destination's y.
            if((CurrMod.state == Character.MODEL_STATE_UP && CurrMod.substate == Character.MODEL_STATE_MOVING)
                    || (CurrMod.state == Character.MODEL_STATE_UP && CurrMod.substate == Character.MODEL_STATE_JUMP)
                    || (CurrMod.state == Character.MODEL_STATE_UP && CurrMod.substate == Character.MODEL_STATE_PUSHED)){
                if(CurrMod.Destination == 99){
                    if(CurrMod.position.y >= 1250){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.y >= floor[CurrMod.Destination].y) {
                    checkModel(CurrMod,i);
                    if(floor[CurrMod.Destination].mwall != null){
                        CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                        floor[CurrMod.OldPosition].removePlayer();
                        floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                        CurrMod.life -= 2;
                        return;
                    }
                    CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                    if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = Character.MODEL_STATE_SELECTED;
                    CurrMod.substate = Character.MODEL_STATE_READY;

                    if(floor[CurrMod.Destination].floorhole == null){
                        Assets.playSound(Assets.landSound);
                    }
                    else{
                        if(floor[CurrMod.Destination].step != null){
                            Assets.playSound(Assets.landSound);
                        }
                    }
                    return;
                }
            }

            // Diagonal moves land only from a walk, so each uses up a turn. There is no off-board
            // or moving-wall test here, so Destination must be a real tile from 0 to 47, and both
            // coordinates must have reached the destination point.
            if(CurrMod.state == Character.MODEL_STATE_UPRIGHT && CurrMod.substate == Character.MODEL_STATE_MOVING
                    && CurrMod.position.x >= floor[CurrMod.Destination].x && CurrMod.position.y >= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = Character.MODEL_STATE_SELECTED;
                CurrMod.substate = Character.MODEL_STATE_READY;

                if(floor[CurrMod.Destination].floorhole == null){
                    Assets.playSound(Assets.landSound);
                }
                else{
                    if(floor[CurrMod.Destination].step != null){
                        Assets.playSound(Assets.landSound);
                    }
                }
                // break leaves the character loop, as return does in the straight cases.
                break;
            }

            if(CurrMod.state == Character.MODEL_STATE_UPLEFT && CurrMod.substate == Character.MODEL_STATE_MOVING
                    && CurrMod.position.x <= floor[CurrMod.Destination].x && CurrMod.position.y >= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = Character.MODEL_STATE_SELECTED;
                CurrMod.substate = Character.MODEL_STATE_READY;

                if(floor[CurrMod.Destination].floorhole == null){
                    Assets.playSound(Assets.landSound);
                }
                else{
                    if(floor[CurrMod.Destination].step != null){
                        Assets.playSound(Assets.landSound);
                    }
                }
                break;
            }

            if(CurrMod.state == Character.MODEL_STATE_DOWNRIGHT && CurrMod.substate == Character.MODEL_STATE_MOVING
                    && CurrMod.position.x >= floor[CurrMod.Destination].x && CurrMod.position.y <= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = Character.MODEL_STATE_SELECTED;
                CurrMod.substate = Character.MODEL_STATE_READY;

                if(floor[CurrMod.Destination].floorhole == null){
                    Assets.playSound(Assets.landSound);
                }
                else{
                    if(floor[CurrMod.Destination].step != null){
                        Assets.playSound(Assets.landSound);
                    }
                }
                break;
            }

            if(CurrMod.state == Character.MODEL_STATE_DOWNLEFT && CurrMod.substate == Character.MODEL_STATE_MOVING
                    && CurrMod.position.x <= floor[CurrMod.Destination].x && CurrMod.position.y <= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != Character.MODEL_STATE_MOVING)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = Character.MODEL_STATE_SELECTED;
                CurrMod.substate = Character.MODEL_STATE_READY;

                if(floor[CurrMod.Destination].floorhole == null){
                    Assets.playSound(Assets.landSound);
                }
                else{
                    if(floor[CurrMod.Destination].step != null){
                        Assets.playSound(Assets.landSound);
                    }
                }
                break;
            }

            // Reached only when no landing or throw branch above ended the method for this
            // character.
            CurrMod.update(deltaTime);

        }
    }

	/**
	 * Moves sliding bombs, counts down active ones once per order and applies blasts. A bomb
	 * counts as finished once it has nothing more to do this order, and bombOrder is set at the
	 * end when every bomb is finished. A type 1 blast hits the four side neighbours and a type 2
	 * blast the four diagonal ones. The tile's left and right bound flags keep a blast from
	 * wrapping onto the next row.
	 */
	private void updateBomb (float deltaTime) {
		int len = bombs.size();
		for (int x = 0; x < len; x++) {
			Bomb bombz = bombs.get(x);
			
			// Sliding down: when the bomb first leaves its tile's point, that tile's OverObj is
			// cleared once, guarded by statusCheck. On reaching the destination's y the bomb is
			// placed on the destination tile and the tile above it (+6) loses it.
			if (bombz.state == Bomb.DOWN_STATE) {
				bombz.update(deltaTime);
				if (bombz.position.y != floor[bombz.floorPosition].y) {
					if (bombz.statusCheck == false) {
						floor[bombz.floorPosition].OverObj = Floor.OverObject.Empty;
						bombz.statusCheck = true;
					}
				}
				if (bombz.position.y <= floor[bombz.destination].y) {
					bombz.floorPosition = bombz.destination;
					floor[bombz.floorPosition + 6].removebomb();
					// The destination tile gets a bomb with the same timer, cut to an int, and the
					// same Active value. An inactive bomb is finished at once; an active one goes
					// on to the countdown below.
					floor[bombz.floorPosition].addbomb((int)bombz.timer,bombz.Active);
					if (bombz.Active == 0) {
						bombz.finished = true;
					}
					bombz.state = Bomb.NO_STATE;
				}
				else {
					// Still sliding, so this bomb has not finished the order.
					bombz.finished = false;
				}
			}
			// Right, left and up slides follow the same steps; the tile left behind is destination
			// - 1, + 1 and - 6 respectively.
			if (bombz.state == Bomb.RIGHT_STATE) {
				bombz.update(deltaTime);
				if (bombz.position.x != floor[bombz.floorPosition].x) {
					if (bombz.statusCheck == false) {
						floor[bombz.floorPosition].OverObj = Floor.OverObject.Empty;
						bombz.statusCheck = true;
					}
				}
					if (bombz.position.x >= floor[bombz.destination].x) {
						bombz.floorPosition = bombz.destination;
						floor[bombz.floorPosition - 1].removebomb();
						floor[bombz.floorPosition].addbomb((int)bombz.timer,bombz.Active);
						if (bombz.Active == 0) {
							bombz.finished = true;
						}
						bombz.state = Bomb.NO_STATE;
					}
					else {
						bombz.finished = false;
					}
				}
			if (bombz.state == Bomb.LEFT_STATE) {
				bombz.update(deltaTime);
				if (bombz.position.x != floor[bombz.floorPosition].x) {
					if (bombz.statusCheck == false) {
						floor[bombz.floorPosition].OverObj = Floor.OverObject.Empty;
						bombz.statusCheck = true;
					}
				}
					if (bombz.position.x <= floor[bombz.destination].x) {
						bombz.floorPosition = bombz.destination;
						floor[bombz.floorPosition + 1].removebomb();
						floor[bombz.floorPosition].addbomb((int)bombz.timer,bombz.Active);
						if (bombz.Active == 0) {
							bombz.finished = true;
						}
						bombz.state = Bomb.NO_STATE;
					}
					else {
						bombz.finished = false;
					}
				
			}
			if (bombz.state == Bomb.UP_STATE) {
				bombz.update(deltaTime);
				if (bombz.position.y != floor[bombz.floorPosition].y) {
					if (bombz.statusCheck == false) {
						floor[bombz.floorPosition].OverObj = Floor.OverObject.Empty;
						bombz.statusCheck = true;
					}
				}
					if (bombz.position.y >= floor[bombz.destination].y) {
						bombz.floorPosition = bombz.destination;
						floor[bombz.floorPosition - 6].removebomb();
						floor[bombz.floorPosition].addbomb((int)bombz.timer,bombz.Active);
						if (bombz.Active == 0) {
							bombz.finished = true;
						}
						bombz.state = Bomb.NO_STATE;
					}
					else {
						bombz.finished = false;
					}
				
			}
			// A bomb that rests on a wall or moving wall tile and has finished is set off: Active
			// and blow are set and finished is cleared so the countdown block below runs.
			if (floor[bombz.floorPosition].wall != null || floor[bombz.floorPosition].mwall != null) {
				if (bombz.finished == true) {
					bombz.Active = 1;
					bombz.blow = true;
					bombz.finished = false;
				}
			}
			// Countdown for an active, resting bomb. ticked lets the timer drop by one only once
			// per order, since checkNextOrder clears ticked. Example: a timer of 2 drops to 1 in
			// one order and the bomb is finished; in the next order it reaches 0 and the bomb
			// blows.
			if (bombz.Active == 1 && bombz.finished == false && bombz.state == Bomb.NO_STATE) {
				if (bombz.ticked == false) {
					bombz.timer -= 1;
					bombz.ticked = true;
				}
				if (bombz.timer <= 0) {
					// thisTime is zeroed only on the frame blow is first set; later frames just
					// call blow() again.
					if (bombz.blow == false) {
						bombz.thisTime = 0f;
						bombz.blow = true;
					}
					bombz.blow();
				}
				else {
					bombz.finished = true;
				}
				// The blast is applied once, guarded by blown, even though blow() keeps running on
				// later frames.
				if (bombz.blow == true && !bombz.blown) {
					//start bomb step
					for (int st = steps.size() - 1; st >= 0; st--) {
						StepFloor stepz = steps.get(st);
					
						// Type 1 edge handling: on a right-edge tile -1, +6 and -6 are hit; on a
						// left-edge tile +1, +6 and -6; elsewhere all four. Example: a bomb on
						// tile 12 in the left column hits 13, 18 and 6 but not 11, the right end
						// of the row below. Neighbour numbers above 47 or below 0 are only
						// compared, never used as an index.
						if (bombz.type == 1) {
							if (floor[bombz.floorPosition].rightbound == true) {
								if (stepz.floorPosition == bombz.floorPosition-1 || stepz.floorPosition == bombz.floorPosition + 6 || stepz.floorPosition == bombz.floorPosition - 6) {
									steps.remove(floor[stepz.floorPosition].step);
									floor[stepz.floorPosition].removeStep();
								}
							}
							if (floor[bombz.floorPosition].leftbound == true) {
								if (stepz.floorPosition == bombz.floorPosition + 1 || stepz.floorPosition == bombz.floorPosition + 6 || stepz.floorPosition == bombz.floorPosition - 6) {
									steps.remove(floor[stepz.floorPosition].step);
									floor[stepz.floorPosition].removeStep();
								}
							}
							if (floor[bombz.floorPosition].leftbound == false && floor[bombz.floorPosition].rightbound == false) {
								if (stepz.floorPosition == bombz.floorPosition + 1 || stepz.floorPosition ==bombz.floorPosition -1 ||stepz.floorPosition ==bombz.floorPosition + 6 || stepz.floorPosition ==bombz.floorPosition - 6) {
									steps.remove(floor[stepz.floorPosition].step);
									floor[stepz.floorPosition].removeStep();
								}
							}
						}
						// Type 2 diagonals: +7 and -5 lie to the right, +5 and -7 to the left.
						// Example: a bomb on tile 14 hits 19, 21, 9 and 7; a bomb on tile 12 hits
						// only 19 and 7.
						if (bombz.type == 2) 
						{
							if (floor[bombz.floorPosition].leftbound == true) {
								if (stepz.floorPosition == bombz.floorPosition - 5 || stepz.floorPosition == bombz.floorPosition + 7 ) {
									steps.remove(floor[stepz.floorPosition].step);
									floor[stepz.floorPosition].removeStep();
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (stepz.floorPosition == bombz.floorPosition + 5 || stepz.floorPosition == bombz.floorPosition - 7 ) {
									steps.remove(floor[stepz.floorPosition].step);
									floor[stepz.floorPosition].removeStep();
								}
							}
							if (floor[bombz.floorPosition].rightbound == false && floor[bombz.floorPosition].leftbound == false) {
								if (stepz.floorPosition == bombz.floorPosition + 5 || stepz.floorPosition == bombz.floorPosition - 7 || stepz.floorPosition == bombz.floorPosition - 5 ||stepz.floorPosition == bombz.floorPosition + 7) {
									steps.remove(floor[stepz.floorPosition].step);
									floor[stepz.floorPosition].removeStep();
								}
							}
						}
					}
					//bomb steps end
					//start bomb bomb
					for (int ml = 0; ml < bombs.size(); ml++) {
						Bomb bombb = bombs.get(ml);
					
						if (bombz.type == 1) {
							if (floor[bombz.floorPosition].rightbound == true) {
								if (bombb.floorPosition == bombz.floorPosition-1 || bombb.floorPosition == bombz.floorPosition + 6 || bombb.floorPosition == bombz.floorPosition - 6) {
									bombb.Active = 1;
									bombb.timer = 0f;
									bombb.thisTime = bombb.timer;
								}
							}
							if (floor[bombz.floorPosition].leftbound == true) {
								if (bombb.floorPosition == bombz.floorPosition + 1 || bombb.floorPosition == bombz.floorPosition + 6 || bombb.floorPosition == bombz.floorPosition - 6) {
									bombb.Active = 1;
									bombb.timer = 0f;
									bombb.thisTime = bombb.timer;
								}
							}
							if (floor[bombz.floorPosition].leftbound == false && floor[bombz.floorPosition].rightbound == false) {
								if (bombb.floorPosition == bombz.floorPosition + 1 || bombb.floorPosition ==bombz.floorPosition -1 ||bombb.floorPosition ==bombz.floorPosition + 6 || bombb.floorPosition ==bombz.floorPosition - 6) {
									bombb.Active = 1;
									bombb.timer = 0f;
									bombb.thisTime = bombb.timer;
								}
							}
						}
						if (bombz.type == 2) 
						{
							if (floor[bombz.floorPosition].leftbound == true) {
								if (bombb.floorPosition == bombz.floorPosition - 5 || bombb.floorPosition == bombz.floorPosition + 7 ) {
									bombb.Active = 1;
									bombb.timer = 0f;
									bombb.thisTime = bombb.timer;
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (bombb.floorPosition == bombz.floorPosition + 5 || bombb.floorPosition == bombz.floorPosition - 7 ) {
									bombb.Active = 1;
									bombb.timer = 0f;
									bombb.thisTime = bombb.timer;
								}
							}
							if (floor[bombz.floorPosition].rightbound == false && floor[bombz.floorPosition].leftbound == false) {
								if (bombb.floorPosition == bombz.floorPosition + 5 || bombb.floorPosition == bombz.floorPosition - 7 || bombb.floorPosition == bombz.floorPosition - 5 ||bombb.floorPosition == bombz.floorPosition + 7) {
									bombb.Active = 1;
									bombb.timer = 0f;
									bombb.thisTime = bombb.timer;
								}
							}
						}
						
					}
					//bomb bombs end
					//start bomb wall
					for (int m = walls.size() - 1; m >= 0; m--) {
						Wall wallz = walls.get(m);
						
						if (bombz.type == 1) {
							if (floor[bombz.floorPosition].rightbound == true) {
								if (wallz.FloorPosition == bombz.floorPosition-1 || wallz.FloorPosition == bombz.floorPosition + 6 || wallz.FloorPosition == bombz.floorPosition - 6) {
									wallz.Break();
									if (wallz.WallLevel <= 0) {
										walls.remove(floor[wallz.FloorPosition].wall);
										floor[wallz.FloorPosition].removewall();
									}
								}
							}
							if (floor[bombz.floorPosition].leftbound == true) {
								if (wallz.FloorPosition == bombz.floorPosition + 1 || wallz.FloorPosition == bombz.floorPosition + 6 || wallz.FloorPosition == bombz.floorPosition - 6) {
									wallz.Break();
									if (wallz.WallLevel <= 0) {
										walls.remove(floor[wallz.FloorPosition].wall);
										floor[wallz.FloorPosition].removewall();
									}
								}
							}
							if (floor[bombz.floorPosition].leftbound == false && floor[bombz.floorPosition].rightbound == false) {
								if (wallz.FloorPosition == bombz.floorPosition + 1 || wallz.FloorPosition ==bombz.floorPosition -1 ||wallz.FloorPosition ==bombz.floorPosition + 6 || wallz.FloorPosition ==bombz.floorPosition - 6) {
									wallz.Break();
									if (wallz.WallLevel <= 0) {
										walls.remove(floor[wallz.FloorPosition].wall);
										floor[wallz.FloorPosition].removewall();
									}
								}
							}
						}
						if (bombz.type == 2) 
						{
							if (floor[bombz.floorPosition].leftbound == true) {
								if (wallz.FloorPosition == bombz.floorPosition - 5 || wallz.FloorPosition == bombz.floorPosition + 7 ) {
									wallz.Break();
									wallz.Break();
									if (wallz.WallLevel <= 0) {
										walls.remove(floor[wallz.FloorPosition].wall);
										floor[wallz.FloorPosition].removewall();
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (wallz.FloorPosition == bombz.floorPosition + 5 || wallz.FloorPosition == bombz.floorPosition - 7 ) {
									wallz.Break();
									wallz.Break();
									if (wallz.WallLevel <= 0) {
										walls.remove(floor[wallz.FloorPosition].wall);
										floor[wallz.FloorPosition].removewall();
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == false && floor[bombz.floorPosition].leftbound == false) {
								if (wallz.FloorPosition == bombz.floorPosition + 5 || wallz.FloorPosition == bombz.floorPosition - 5 || wallz.FloorPosition == bombz.floorPosition + 7 ||wallz.FloorPosition == bombz.floorPosition - 7) {
									wallz.Break();
									wallz.Break();
									if (wallz.WallLevel <= 0) {
										walls.remove(floor[wallz.FloorPosition].wall);
										floor[wallz.FloorPosition].removewall();
									}
								}
							}
						}
						//end bomb wall
					}
					//start bomb switch
					for (int z = 0; z < Switches.size(); z++) {
						FloorSwitch switchs = Switches.get(z);
						if (bombz.type == 1 && switchs.type == 2 && switchs.visible == 1) {
							if (floor[bombz.floorPosition].leftbound == true) {
								if (switchs.floornum == bombz.floorPosition + 1 || switchs.floornum == bombz.floorPosition + 6 || switchs.floornum == bombz.floorPosition - 6) {
									if (switchs.active != 1) {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 1;
									}
									else {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 0;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (switchs.floornum == bombz.floorPosition + 6 || switchs.floornum == bombz.floorPosition - 1 || switchs.floornum == bombz.floorPosition - 6) {
									if (switchs.active != 1) {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 1;
									}
									else {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 0;
									}
								}
							}
							if (floor[bombz.floorPosition].leftbound == false && floor[bombz.floorPosition].rightbound == false) {
								if (switchs.floornum == bombz.floorPosition + 6 || switchs.floornum == bombz.floorPosition - 1 || switchs.floornum == bombz.floorPosition + 1 || switchs.floornum == bombz.floorPosition - 6) {
									if (switchs.active != 1) {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 1;
									}
									else {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 0;
									}
								}
							}
						}
						// Red bombs flip visible bomb switches on the diagonal tiles, with the
						// same toggle as above.
						if (bombz.type == 2 && switchs.type == 2 && switchs.visible == 1) {
							if (floor[bombz.floorPosition].leftbound == true) {
								if (switchs.floornum == bombz.floorPosition + 7 || switchs.floornum == bombz.floorPosition - 5) {
									if (switchs.active != 1) {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 1;
									}
									else {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 0;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (switchs.floornum == bombz.floorPosition + 5 || switchs.floornum == bombz.floorPosition - 7) {
									if (switchs.active != 1) {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 1;
									}
									else {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 0;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == false && floor[bombz.floorPosition].leftbound == false) {
								if (switchs.floornum == bombz.floorPosition + 5 || switchs.floornum == bombz.floorPosition + 7 || switchs.floornum == bombz.floorPosition - 5 || switchs.floornum == bombz.floorPosition - 7) {
									if (switchs.active != 1) {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 1;
									}
									else {
										if ("multi".equals(switchs.command)) {
											MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g);
										}
										else {
											FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,switchs.a,switchs.b,switchs.c,switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
										}
										switchs.active = 0;
									}
								}
							}
						}
					}	
					//end bomb switch
					//begin bomb model
					for (int y = 0; y < ModelArray.size(); y++) {
						if (bombz.type == 1) {
							if (floor[bombz.floorPosition].leftbound == true) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition + 1 || ModelArray.get(y).CurrentPosition == bombz.floorPosition + 6 || ModelArray.get(y).CurrentPosition == bombz.floorPosition - 6) {
									if (ModelArray.get(y).state != Character.MODEL_STATE_INHOME) {
										ModelArray.get(y).life--;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition - 1 || ModelArray.get(y).CurrentPosition == bombz.floorPosition + 6 || ModelArray.get(y).CurrentPosition == bombz.floorPosition - 6) {
									if (ModelArray.get(y).state != Character.MODEL_STATE_INHOME) {
										ModelArray.get(y).life--;
									}
								}
							}
							if (floor[bombz.floorPosition].leftbound == false && floor[bombz.floorPosition].rightbound == false) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition + 1 || ModelArray.get(y).CurrentPosition ==bombz.floorPosition -1 ||ModelArray.get(y).CurrentPosition ==bombz.floorPosition + 6 || ModelArray.get(y).CurrentPosition ==bombz.floorPosition - 6) {
									if (ModelArray.get(y).state != Character.MODEL_STATE_INHOME) {
										ModelArray.get(y).life--;
									}
								}
							}
						}
						if (bombz.type == 2) 
						{
							if (floor[bombz.floorPosition].leftbound == true) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition - 5 || ModelArray.get(y).CurrentPosition == bombz.floorPosition + 7 ) {
									if (ModelArray.get(y).state != Character.MODEL_STATE_INHOME) {
										ModelArray.get(y).life -= 2;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition + 5 || ModelArray.get(y).CurrentPosition == bombz.floorPosition - 7 ) {
									if (ModelArray.get(y).state != Character.MODEL_STATE_INHOME) {
										ModelArray.get(y).life -= 2;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == false && floor[bombz.floorPosition].leftbound == false) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition + 5 || ModelArray.get(y).CurrentPosition == bombz.floorPosition - 5 ||ModelArray.get(y).CurrentPosition == bombz.floorPosition + 7 ||ModelArray.get(y).CurrentPosition == bombz.floorPosition - 7) {
									if (ModelArray.get(y).state != Character.MODEL_STATE_INHOME) {
										ModelArray.get(y).life -= 2;
									}
								}
							}
						}
					
						//end bomb model
						//check health regardless of death
						checkGameOver();
					}		
					// Setting blown keeps the blast from being applied again while the bomb
					// finishes blowing.
					bombz.blown = true;
					this.listener.explosionSound();
				}
				// Deleting a bomb also clears its cell, resets bombsLit and stops the bomb music.
				// len is refreshed so the outer loop bound follows the shorter list, and x steps
				// back so the next bomb is not skipped.
				if (bombz.delete == true) {
					bombs.remove(bombz);
					floor[bombz.floorPosition].removebomb();
					len = bombs.size();
					x--;
					bombsLit = false;
					Assets.bombMusic.stop();
				}
				// A bomb that has blown and is deleted counts as finished for bombOrder.
				if (bombz.blow == true && bombz.delete == true) {
					bombz.finished = true;
				}
			}
			// An inactive bomb with timer 0 counts as finished even while sliding; an inactive
			// bomb with time left counts only once it rests.
			if (bombz.Active == 0 && bombz.timer == 0) {
				bombz.finished = true;
			}
			else {
				if (bombz.Active == 0 && bombz.timer > 0 && bombz.state == Bomb.NO_STATE) {
				bombz.finished = true;
			}
			}
		}
		// bombOrder is true only if every bomb has finished: the first unfinished bomb clears it
		// and stops the scan, and an empty list leaves it true.
		if (bombs.size() != 0) {
			for (int i = 0; i < bombs.size(); i++) {
				if (bombs.get(i).finished == false) {
					bombOrder = false;
					break;
				}
				bombOrder = true;
			}
		}
		else {
			bombOrder = true;
		}
	}

    /**
     * Steps each moving wall toward its destination and reports whether all are done. Nothing
     * moves once every character is home. A wall waits while a step floor on its destination still
     * has levels, sets cancelOrder when a wall stands there, and otherwise slides until it arrives
     * and is registered on the new tile. Walls not in an unfinished downward move also have their
     * order counters wrapped, and a new order queued by a switch is copied in at the start of a
     * sequence.
     */
    private void updatemovingWall(float deltaTime){    ///moves the walls along their order
        /// and finds out if the order is complete
        int len = mwalls.size();

        for (int i = 0; i < len; i++) {
            movingWall mwall = mwalls.get(i);

            // break ends the scan of every wall and leaves mwallOrder to the check after the loop;
            // with two characters, both must be home.
            if (ModelArray.size() > 1) {
                if (ModelArray.get(0).state == Character.MODEL_STATE_INHOME && ModelArray.get(1).state == Character.MODEL_STATE_INHOME) {
                    break;
                }
            }

            else if (ModelArray.get(0).state == Character.MODEL_STATE_INHOME) {
                break;
            }



            // A wall created stopped, with time "1", cancels its orders and counts as finished
            // until a status switch sets start.
            if(!mwall.start){
                mwall.cancelOrder = true;
                mwall.finished = true;
            }

            if (mwall.direction == 9){  ///no need to carry on with the order (delay order)
                mwall.finished = true;
            }


            // The wall music starts once, on the first moving wall seen while running with sound
            // on; wallsMoving is set either way and stays set until every wall is finished.
            if(mwall.direction != movingWall.NO_STATE && mwall.direction != 9){ /// dont
            ////want music played for no movements
                if(!wallsMoving){
                    if(state == WORLD_STATE_RUNNING) {
                        if (Assets.soundEnabled) {
                            Assets.wallMusic.play();
                        }
                    }
                    wallsMoving = true;
                }
            }

            if(mwall.direction == movingWall.NO_STATE && !mwall.finished){

                mwall.finished = true;
                ///// no movement
            }

            else {
                if(mwall.direction == movingWall.RIGHT_STATE && !mwall.finished){

                    // A step floor on the destination absorbs the move: its level drops by one
                    // each frame while the wall stays put and unfinished, and the wall goes on
                    // once the level reaches 0.
                    if(floor[mwall.Destination].step != null && floor[mwall.Destination].step.level !=0){
                        floor[mwall.Destination].step.level -=1;    ///decrease the step count
                        //and continue
                        continue;
                    }
                    else if(floor[mwall.Destination].CurrObj == Floor.CurrentObject.Wall){
                        mwall.cancelOrder = true;
                        mwall.finished = true;
                        continue;
                    }
                    else  {
                        mwall.update(deltaTime);      ///update and check if it has reached this point

                        // On the first frame the wall is off its tile's x, the tile it came from
                        // (destination minus spaces) loses its moving wall; statusCheck makes this
                        // happen once per step.
                        if(mwall.position.x !=  floor[mwall.FloorPosition].x && !mwall.statusCheck){
                            //wall has left its tile, so clear it from the old one

                            floor[mwall.Destination - mwall.spaces].removemwall();
                            mwall.startPoint = false;              //position has occurred somewhere inbetween
                            mwall.statusCheck = true;
                        }


                        // Arrived: the wall's tile becomes the destination, and the destination
                        // tile gets a moving wall with the same velocity, direction, spaces and
                        // time; statusCheck is cleared for the next step.
                        if(mwall.position.x >= floor[mwall.Destination].x){
                            mwall.FloorPosition = mwall.Destination;
                            floor[mwall.Destination].addmwall(mwall.velocity.x,mwall.direction,mwall.spaces,mwall.direction,mwall.time);
                            floor[mwall.FloorPosition - (mwall.spaces)].removemwall();
                            mwall.statusCheck = false;

                            mwall.finished = true;
                            continue;
                        }
                    }
                }

                // Upward moves work the same way but count tiles in rows, so the start tile is
                // destination - spaces * 6. Example: a wall on tile 8 moving up 2 spaces targets
                // tile 20 and clears tile 8.
                if(mwall.direction == movingWall.UP_STATE && !mwall.finished){
                    if(floor[mwall.Destination].step != null && floor[mwall.Destination].step.level !=0){
                        floor[mwall.Destination].step.level -=1;    ///decrease the step count
                        //and continue
                        continue;
                    }
                    else if(floor[mwall.Destination].CurrObj == Floor.CurrentObject.Wall){
                        mwall.cancelOrder = true;
                        mwall.finished = true;
                        continue;
                    }


                    else {
                        mwall.update(deltaTime);

                        if (mwall.position.y != floor[mwall.FloorPosition].y && !mwall.statusCheck) {

                            floor[mwall.Destination - (mwall.spaces * 6)].removemwall();
                            mwall.startPoint = false;
                            mwall.statusCheck = true;
                        }


                        if (mwall.position.y >= floor[mwall.Destination].y) {
                            mwall.FloorPosition = mwall.Destination;
                            floor[mwall.FloorPosition].addmwall(mwall.velocity.y, mwall.direction, mwall.spaces, mwall.direction, mwall.time);
                            floor[mwall.FloorPosition - (mwall.spaces * 6)].removemwall();

                            mwall.statusCheck = false;

                            mwall.finished = true;
                            continue;
                        }
                    }
                }

                // Leftward moves: the start tile is destination + spaces.
                if (mwall.direction == movingWall.LEFT_STATE && !mwall.finished){

                    if(floor[mwall.Destination].step != null && floor[mwall.Destination].step.level !=0){
                        floor[mwall.Destination].step.level -=1;    ///decrease the step count
                        //and continue
                        continue;
                    }
                    else if(floor[mwall.Destination].CurrObj == Floor.CurrentObject.Wall){
                        mwall.cancelOrder = true;
                        mwall.finished = true;
                        continue;
                    }

                    else  {
                        mwall.update(deltaTime);      ///update and check if it has reached this point
                        if(mwall.position.x !=  floor[mwall.FloorPosition].x && !mwall.statusCheck){
                            ///if change in frame has occurred
                            floor[mwall.Destination + mwall.spaces].removemwall();
                            mwall.startPoint = false;
                            mwall.statusCheck = true;

                        }

                        if(mwall.position.x <= floor[mwall.Destination].x){
                            mwall.FloorPosition = mwall.Destination;
                            floor[mwall.FloorPosition].addmwall(mwall.velocity.x,mwall.direction,mwall.spaces,mwall.direction,mwall.time);

                            floor[mwall.FloorPosition + (mwall.spaces)].removemwall();

                            mwall.statusCheck = false;
                            mwall.finished = true;
                            continue;
                        }
                    }
                }
                // Downward moves: the start tile is destination + spaces * 6. This if carries the
                // else below, so the counter wrap runs for every wall not in an unfinished
                // downward move, including walls still sliding right, up or left.
                if(mwall.direction == movingWall.DOWN_STATE && !mwall.finished){

                    if(floor[mwall.Destination].step != null && floor[mwall.Destination].step.level != 0){
                        floor[mwall.Destination].step.level -=1;    ///decrease the step count
                    }
                    else if(floor[mwall.Destination].CurrObj == Floor.CurrentObject.Wall){
                        mwall.cancelOrder = true;
                        mwall.finished = true;
                    }

                    else {
                        mwall.update(deltaTime);
                        if (mwall.position.y != floor[mwall.FloorPosition].y && !mwall.statusCheck) {


                            floor[mwall.Destination + (mwall.spaces * 6)].removemwall();

                            mwall.startPoint = false;
                            mwall.statusCheck = true;
                        }

                        if (mwall.position.y <= floor[mwall.Destination].y) {
                            mwall.FloorPosition = mwall.Destination;
                            floor[mwall.FloorPosition].addmwall(mwall.velocity.y, mwall.direction, mwall.spaces, mwall.direction, mwall.time);
                            floor[mwall.FloorPosition + (mwall.spaces * 6)].removemwall();

                            mwall.statusCheck = false;

                            mwall.finished = true;
                        }
                    }
                }

                else {      ///wrap the order counters and take over new moves
                    // Each order counter wraps to 0 when it reaches its array's length; wrapping
                    // cOrder also marks the start of the sequence.
                    if(mwall.cOrder == mwall.wallDirection.length){
                        mwall.cOrder = 0;
                        mwall.startPoint = true;   //// start of wall sequence
                    }
                    if(mwall.cSpaces == mwall.spaceDirection.length){
                        mwall.cSpaces = 0;

                    }

                    if(mwall.cTime == mwall.timeDirection.length){
                        mwall.cTime = 0;

                    }


                    // A switch-queued order replaces the current one only at the start of a
                    // sequence; newDirection and newSpaces must be no longer than wallDirection
                    // and spaceDirection.
                    if(mwall.startPoint && mwall.updateDirection){ ///if array of moves is new,
                        //new moves created by switches, new order set up for direction to change
                        for(int idx = 0; idx < mwall.newDirection.length; idx++){
                            mwall.wallDirection[idx] = mwall.newDirection[idx];
                        }

                        for(int idx = 0; idx < mwall.newSpaces.length; idx++){
                            mwall.spaceDirection[idx] = mwall.newSpaces[idx];
                        }

                        mwall.updateDirection = false;

                    }


                }
            }
        }



        // mwallOrder is true only when every wall is finished; the music stops when the scan
        // reaches the last wall and finds it finished. With no walls the flag is simply true.
        if(mwalls.size() != 0){
            for(int i = 0; i < mwalls.size(); i++){     //loop through all the mwalls
                if(!mwalls.get(i).finished){
                    mwallOrder = false;
                    break;
                }
                else{
                    mwallOrder = true;
                    if(i == mwalls.size() - 1){ // every wall has stopped
                        Assets.wallMusic.stop();
                        wallsMoving = false;
                    }
                }

            }
        }
        else{
            mwallOrder = true;
        }

        return;
    }

    private void updateWall() {

    }


    /**
     * On the first update of each order, pads with more than one direction or distance move to
     * their next entry. jumpOrder then stays true until checkNextOrder clears it, so each order
     * advances them once.
     */
    private void updateJumpPad() {


        if (!jumpOrder) {  //if order not set, then set it up
            int lens = Pads.size();

            for (int i = 0; i < lens; i++) {
                JumpPad pad = Pads.get(i);

                if (pad.jumpDirection.length > 1 || pad.distDirection.length > 1) {
                    pad.NextOrder();   //if order not set then set it up in class
                }
            }

        }

        jumpOrder = true;
        return;
    }

    /**
     * Sets holeOrder on every call, so trap holes never hold up the next order.
     */
    private void updateTraps(){
        holeOrder = true;
    }

    private void updateFloorHole(){


    }

    /**
     * As in updateJumpPad, teleports with a nonzero timer advance once per order, and teleOrder
     * stays set until checkNextOrder clears it.
     */
    private void updateTeleport(){
        int lens  = Teles.size();
        if(!teleOrder) {    //////IF TELE ORDER NOT SET THEN SET IT UP

            for (int i = 0; i < lens; i++) {
                Teleport tele = Teles.get(i);

                 if(tele.timer !=0){
                     tele.NextOrder();
                 }
            }
        }

        teleOrder = true;
        return;

    }


    /**
     * Per-frame switch handling: status switches that watch the world, repeat switches that run
     * once per order (optionally in cycling pairs), and walk and jump switches that fire when
     * their tile is left. switchOrder marks the repeat work of this order as done; with no
     * switches it is always set.
     */
    private void updateSwitch(float deltaTime) {
        int lens = Switches.size();

        FloorSwitch switchs;
        for (int z = 0; z < lens; z++) {

            switchs = Switches.get(z);

            // Commands are compared by reference; this matches because createGrid stores literals
            // and FlipSwitch compares against the same literals.
            if(switchs.command ==  "status"){
                // On the "JumpDrive" map, levels 7 and 11 run their status switch on every frame.
                if(currMap == "JumpDrive"){
                    if(CurrentLevel == 7){
                        FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
                    }
                }
                // Tested on every frame, so the multi flip repeats on each frame while no bombs
                // remain.
                if(switchs.conComm == "multi" && bombs.size() < 1) { // only once no bombs remain
                    MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz,
                            switchs.floornum, switchs.itemPosition, switchs.chng, switchs.a, switchs.b, switchs.c,
                            switchs.d, switchs.e, switchs.f, switchs.g);
                }
                if(currMap == "JumpDrive"){
                    if(CurrentLevel == 11){
                        FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
                    }
                }
            }
            // Repeat switches run once per order: switchOrder blocks them until checkNextOrder
            // clears it. Without dual pairing, the first repeat switch met sets the flag, so only
            // that one runs in the order.
            if(switchs.command == "repeat" && !switchOrder){

                    if(dualOrder == 0){
                        FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
                        switchOrder = true;
                    }
                    else if(dualOrder == 1){
                        if(switchs.floornum == 0){
                            FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                    switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                    switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
                        }
                        if(switchs.floornum == 1) {
                            FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz,
                                    switchs.floornum, switchs.itemPosition, switchs.chng, switchs.a, switchs.b, switchs.c,
                                    switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
                            switchOrder = true;
                            dualOrder++;
                            break;
                        }
                    }
                    else if(dualOrder == 2){
                        if(switchs.floornum == 2){
                            FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                    switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                    switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);

                        }
                        if(switchs.floornum == 3){
                            FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                    switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                    switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
                            switchOrder = true;
                            dualOrder++;
                            break;
                        }
                    }
                    else if(dualOrder == 3){
                        if(switchs.floornum == 4){
                            FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                    switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                    switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);

                        }
                        if(switchs.floornum == 5){
                            FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                    switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                    switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
                            switchOrder = true;
                            dualOrder++;
                            break;
                        }

                    }
                    // A dualOrder of 4, left by the last pair, is set back to 1 on the next order,
                    // so the cycle restarts with tiles 0 and 1.
                    if(dualOrder > 0 && dualOrder == 4){
                        dualOrder = 1; ///will always start at 1 because 0 is original, set at original order
                    }
            }

            else{
                // Any switch other than a pending repeat switch marks the switch work of this
                // order as done.
                switchOrder = true;
            }
            //switch order doubles as visibility of switches
            ///choose the type of switches to hit
            if(switchs.visible == 1) {// must be revealed
                if(switchs.type != 2 && switchs.type != 3){ //types 2 and 3 are hit by collision instead
                    // Step-off firing for a one-shot switch: it is active, not continuous, and its
                    // tile's Status is OFF because no player stands there. Multi commands go
                    // through MultiFlipSwitch, every command except change also goes through
                    // FlipSwitch, and the switch is then made inactive.
                    if (floor[switchs.floornum].switchs.active == 1 &&
                            floor[switchs.floornum].switchs.continuous == 0 && floor[switchs.floornum].Status == Floor.OFF) {

                        if (switchs.command == "multi"){
                            MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz,
                                    switchs.floornum, switchs.itemPosition, switchs.chng, switchs.a, switchs.b, switchs.c,
                                    switchs.d, switchs.e, switchs.f, switchs.g);
                        }
                        if (switchs.command != "change") {   //this prevents the continuous change from activating
                            ///item change switch calls when it shouldnt
                            FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz,
                                    switchs.floornum, switchs.itemPosition, switchs.chng, switchs.a, switchs.b, switchs.c,
                                    switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
                        }
                        floor[switchs.floornum].switchs.firstTime = false;        ///can no longer interact with this anyway
                        switchs.active = 0;
                        Assets.playSound(Assets.floorSwitchSound);
                    }

                    // A continuous switch that is still active and being left for the first time
                    // only clears firstTime, and break ends the switch scan for this frame.
                    if (floor[switchs.floornum].switchs.active == 1 && floor[switchs.floornum].switchs.continuous == 1
                            && floor[switchs.floornum].Status == Floor.OFF && floor[switchs.floornum].switchs.firstTime) {

                        floor[switchs.floornum].switchs.firstTime = false;
                        break;
                    }

                    // An inactive continuous switch being left only clears firstTime, which lets
                    // checkSwitch toggle it again on the next visit.
                    if (floor[switchs.floornum].switchs.active == 0 && floor[switchs.floornum].switchs.continuous == 1
                            && floor[switchs.floornum].Status == Floor.OFF && floor[switchs.floornum].switchs.firstTime) {
                        floor[switchs.floornum].switchs.firstTime = false;
                    }
                }
            }
        }

        if(Switches.size() == 0){
            switchOrder = true;
        }

        return;
    }





/**
 * Runs every collision check in a fixed order; later checks see what earlier ones changed, such as
 * a bomb removed by checkBomb or a character moved by checkTeleport.
 */
private void checkCollisions(float deltaTime){
    checkBomb(deltaTime);
    checkJumpPad();
    checkmWall();
    checkTraps(deltaTime);
    checkFloorHole(deltaTime);
    checkRope();
    checkTeleport();
    checkHealth();
    checkInterchange();
    checkSwitch();
    checkCollectible();
    checkHome();
}

/**
 * Flags any character with no turns left whose bounds overlap a rope as tied; ropes are not
 * removed here, since checkTraps does that.
 */
private void checkRope() {
    int lens, modl;

    modl = ModelArray.size();

    for (int x = 0; x < modl; x++) {
        Character model = ModelArray.get(x);

        lens = TrapRopes.size();

        for (int z = 0; z < lens; z++) {

            TrapRope rope = TrapRopes.get(z);

            if (OverlapTester.overlapRectangles(model.bounds, rope.bounds) && (model.turns == 0)) {
                model.tied = true;
            }
        }
    }
}

    /**
     * Handles characters against bombs. Walking into a resting bomb throws the character back
     * toward its original tile, removes the bomb and costs one life. Standing next to certain
     * bombs arms them.
     */
    private void checkBomb(float deltaTime){
        int lens, modl;

        modl = ModelArray.size();

        for(int x = 0; x < modl; x++){
            Character model = ModelArray.get(x);

            lens = bombs.size();

            for(int z = 0; z < lens; z++){

                Bomb bomb = bombs.get(z);
                if (OverlapTester.overlapRectangles(model.bounds, bomb.bounds) && model.turns == 0 && bomb.state == Bomb.NO_STATE) {


                    floor[bomb.floorPosition].removePlayer();    ///must remove model from array as right now it is rewriting it over
                    Vector2 oPos = new Vector2();
                    Vector2 bPos = new Vector2();

                    oPos.x = floor[model.OriginalPosition].x;
                    oPos.y = floor[model.OriginalPosition].y;

                    bPos.x = bomb.position.x;
                    bPos.y = bomb.position.y;

                    // The throw angle points from the bomb to the original tile; angle() gives
                    // degrees and TO_RADIANS converts them for blown(). Example: an original tile
                    // straight left of the bomb gives a difference along negative x, so 180
                    // degrees, about 3.14 radians.
                    float throwAngle = oPos.sub(bPos).angle();
                    float radians = throwAngle * Vector2.TO_RADIANS;

                    model.blown(radians, radians);
                    // Destination is set to the original tile as well.
                    model.Destination = model.OriginalPosition;

                    floor[bomb.floorPosition].removebomb();
                    bombs.remove(bomb);
                    // lens is refreshed after the removal; the arming checks below still run on
                    // the removed bomb through the local reference.
                    lens = bombs.size();
                    model.life--;

                    Assets.playSound(Assets.explosionSound);





                }
                    // An inactive time bomb of type 1 is armed when a character stands on a side
                    // neighbour; the bound checks keep +1 and -1 from matching a tile on the next
                    // or previous row.
                    if (bomb.timer > 0 && bomb.Active == 0 && bomb.type == 1) {

                        if ((model.CurrentPosition == bomb.floorPosition + 1 && !floor[bomb.floorPosition].rightbound) || model.CurrentPosition == bomb.floorPosition + 6 ||
                                model.CurrentPosition == bomb.floorPosition - 6 || (model.CurrentPosition == bomb.floorPosition - 1 && !floor[bomb.floorPosition].leftbound)) {
                            bomb.Active = 1;
                        }
                    }
                    // A type 2 bomb, active or not, is armed by a character on a diagonal
                    // neighbour and blown at once: its timer is set to 0 and updateBomb runs right
                    // away. The bound checks drop the two diagonals that would wrap rows.
                    if (bomb.type == 2) {
                        if ((model.CurrentPosition == bomb.floorPosition + 5 && !floor[bomb.floorPosition].leftbound) || (model.CurrentPosition == bomb.floorPosition + 7 && !floor[bomb.floorPosition].rightbound) ||
                                (model.CurrentPosition == bomb.floorPosition - 5 && !floor[bomb.floorPosition].rightbound) || (model.CurrentPosition == bomb.floorPosition - 7 && !floor[bomb.floorPosition].leftbound)) {
                            bomb.Active = 1;
                            bomb.timer = 0;
                            updateBomb(deltaTime);


                        }
                    }


            }
        }
    }


    /**
     * Launches a character that has no turns left, is not thrown and is not already jumping when
     * it overlaps a pad. The character is always taken off the pad's tile; the jump starts only if
     * that tile has no step floor and no bomb.
     */
    private void checkJumpPad(){
        int lens, modl;

        modl = ModelArray.size();

        for(int x = 0; x < modl; x++){
            Character model = ModelArray.get(x);

            lens = Pads.size();

            for(int z = 0; z < lens; z++){

                JumpPad Pad = Pads.get(z);

                if (OverlapTester.overlapRectangles(model.bounds, Pad.bounds) && model.turns == 0 && model.state != Character.MODEL_STATE_THROWN && model.substate != Character.MODEL_STATE_JUMP) {

                    floor[Pad.floorPosition].removePlayer();    ///must remove model from array as right now it is rewriting it over
                    if(floor[Pad.floorPosition].step == null && floor[Pad.floorPosition].bomb == null) {
                        model.thisTime = 0;
                        model.jump(Pads.get(z).direction, Pads.get(z).jumpDistance);
                        listener.jumpSound();
                    }
                }

            }
        }
    }

    /**
     * Pushes characters and bombs that a moving wall runs into by one tile in the wall's
     * direction. A character on an edge tile in that direction, or standing on a wall tile, is
     * flagged out of bounds instead, and a bomb at the edge is removed. Overlapping a wall that is
     * not moving sends the character back to its original tile.
     */
    private void checkmWall() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		Character model = ModelArray.get(x);
    		int lens = mwalls.size();
    		for (int z = 0;z < lens;z++){
    			
    			movingWall mwall = mwalls.get(z);
    			
    			if(OverlapTester.overlapRectangles(model.bounds, mwall.bounds) && model.substate != Character.MODEL_STATE_PUSHED && model.substate != Character.MODEL_STATE_FALL && model.state != Character.MODEL_STATE_THROWN){
    				// Pushes follow tile numbering: right +1, left -1, up +6, down -6, with 203
    				// added to each velocity component; after an out-of-bounds flag, break leaves
    				// the wall loop for this character.
    				if(mwall.state==movingWall.RIGHT_STATE && model.substate != Character.MODEL_STATE_JUMP){
    					if(floor[model.CurrentPosition].rightbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=Character.MODEL_STATE_RIGHT;
    					model.substate = Character.MODEL_STATE_PUSHED;
    					model.Destination = model.CurrentPosition + 1;
    				}
    				if(mwall.state==movingWall.LEFT_STATE && model.substate != Character.MODEL_STATE_JUMP){
    					if(floor[model.CurrentPosition].leftbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=Character.MODEL_STATE_LEFT;
    					model.substate = Character.MODEL_STATE_PUSHED;
    					model.Destination = model.CurrentPosition - 1;
    				}
    				if(mwall.state==movingWall.UP_STATE && model.substate != Character.MODEL_STATE_JUMP){
    					if(floor[model.CurrentPosition].topbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=Character.MODEL_STATE_UP;
    					model.substate = Character.MODEL_STATE_PUSHED;
    					model.Destination = model.CurrentPosition + 6;
    				}
    				if(mwall.state==movingWall.DOWN_STATE && model.substate != Character.MODEL_STATE_JUMP){
    					if(floor[model.CurrentPosition].btmbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=Character.MODEL_STATE_BACK;
    					model.substate = Character.MODEL_STATE_PUSHED;
    					model.Destination = model.CurrentPosition - 6;
    				}
					
    			}
    			// This test has no substate guard, so it applies to pushed, falling and thrown
    			// characters too.
    			if(OverlapTester.overlapRectangles(model.bounds, mwall.bounds) && mwall.state==movingWall.NO_STATE){
    				floor[mwall.FloorPosition].removePlayer();
    				model.setPos(floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition);
    			}
    		}
    	}
    	
    	// Bombs are pushed only while resting and not blowing, with 100 added to x and 120 to y;
    	// the destination is the next tile in the wall's direction, and updateBomb slides the bomb
    	// there.
    	int bombCount = bombs.size();
    	for(int x = 0;x < bombCount;x++){
    		Bomb bomb = bombs.get(x);
    		int lens = mwalls.size();
    		for(int z = 0; z < lens; z++){
    			
    			movingWall mwall = mwalls.get(z);
    			
    			if(OverlapTester.overlapRectangles(bomb.bounds, mwall.bounds) && bomb.blow==false){
    				if(mwall.state==movingWall.RIGHT_STATE && bomb.state==Bomb.NO_STATE){
    					if(floor[bomb.floorPosition].rightbound){
    						// A bomb pushed off the edge is removed from tile and list; break ends
    						// the wall scan and bombCount is refreshed for the outer loop.
    						floor[bomb.floorPosition].removebomb();
    						bombs.remove(bomb);
    						bombCount = bombs.size();
    						break;
    					}
    					bomb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bomb.state=Bomb.RIGHT_STATE;
    					bomb.destination = bomb.floorPosition + 1;
    				}
    				if(mwall.state==movingWall.LEFT_STATE && bomb.state==Bomb.NO_STATE){
    					if(floor[bomb.floorPosition].leftbound){
    						floor[bomb.floorPosition].removebomb();
    						bombs.remove(bomb);
    						bombCount = bombs.size();
    						break;
    					}
    					bomb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bomb.state=Bomb.LEFT_STATE;
    					bomb.destination = bomb.floorPosition - 1;
    				}
    				if(mwall.state==movingWall.UP_STATE && bomb.state==Bomb.NO_STATE){
    					if(floor[bomb.floorPosition].topbound){
							floor[bomb.floorPosition].removebomb();
							bombs.remove(bomb);
							bombCount = bombs.size();
							break;
						}
    					bomb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bomb.state=Bomb.UP_STATE;
    					bomb.destination = bomb.floorPosition + 6;
    				}
    				if(mwall.state==movingWall.DOWN_STATE && bomb.state==Bomb.NO_STATE){
    					if(floor[bomb.floorPosition].btmbound){
							floor[bomb.floorPosition].removebomb();
							bombs.remove(bomb);
							bombCount = bombs.size();
							break;
						}
    					bomb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bomb.state=Bomb.DOWN_STATE;
    					bomb.destination = bomb.floorPosition - 6;
    				}
    			}
    		}
    	}
    }
    
    /**
     * Drops characters and bombs that overlap floor holes. A step floor on the hole's tile covers
     * it for characters. Location 98 and 99 send a character back to its original tile, with fall
     * kinds 2 and 0; any other Location lands it on that tile. Bombs are destroyed by 98 and 99
     * holes and otherwise reappear on tile Location as finished.
     */
    private void checkFloorHole(float deltaTime) {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = fHoles.size();
    		for(int z = 0;z < lens;z++){
    			
    			FloorHole fhole = fHoles.get(z);
    			
    			if(OverlapTester.overlapRectangles(model.bounds, fhole.bounds)) {
    				if(floor[fhole.floorPosition].step==null){
    					floor[fhole.floorPosition].removePlayer();
    					// The reveal and the fall sound come only while the character is not yet
    					// falling; later overlapping frames repeat the Fallen call without them.
    					if(!model.falling){
    						if(fhole.showReveal == false){
    							fhole.thisTime=0f;
    							fhole.reveal();
				    		}
    						Assets.playSound(Assets.fallSound);
    					}	
    				    	
    				    	if(fhole.Location==98){
    				    		model.Fallen(2, floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition, deltaTime, fhole.floorPosition);
    				    		// For a 98 hole, break ends the hole scan for this character once
    				    		// the fall has started.
    				    		break;
    				    	}
    				    	else if(fhole.Location==99){
    				    		model.Fallen(0, floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition, deltaTime, fhole.floorPosition);
    				    	}
    				    	else{
    				    		model.Fallen(0, floor[fhole.Location].x, floor[fhole.Location].y, fhole.Location, deltaTime, fhole.floorPosition);
    				    	}
    				    	// Falling frees a tied character.
    				    	model.tied=false;
    				    }
    				
    				// OverObj on the hole's tile is cleared on every overlap, even when a step
    				// floor covers the hole.
    				floor[fhole.floorPosition].OverObj = Floor.OverObject.Empty;
    			}	
    		}
    	}
    	
    	  	
    	int len = bombs.size();
    	for(int x = 0;x < len;x++){
    		
    		Bomb bomb = bombs.get(x);
    		int lens = fHoles.size();
    		for(int z = 0;z < lens;z++){
    			
    			FloorHole fhole = fHoles.get(z);
    			
    			if(OverlapTester.overlapRectangles(bomb.bounds, fhole.bounds)) {
    				if(fhole.Location==98){
    					floor[bomb.floorPosition].removebomb();
    					bombs.remove(bomb);
    					len = bombs.size();
    					break;
    				}
    				else if(fhole.Location==99){
    					floor[bomb.floorPosition].removebomb();
    					bombs.remove(bomb);
    					len = bombs.size();
    					break;
    				}
    				else{
    					// The bomb drops through the hole and reappears on the target floor
    					floor[bomb.floorPosition].removebomb();
    					// The new bomb keeps the old one's timer as an int, its Active value and
    					// its type, and is marked finished so it does not hold up bombOrder for
    					// the current order.
    					floor[fhole.Location].addbomb((int)bomb.timer, bomb.Active);
    					floor[fhole.Location].bomb.type=bomb.type;
    					floor[fhole.Location].bomb.floorPosition=fhole.Location;
    					bombs.add(floor[fhole.Location].bomb);
    					bombs.remove(bomb);
    					floor[fhole.Location].bomb.finished=true;
    				}		
    			}
    		}
    	}
    }
    
    /**
     * Moves a character with no turns left, and not thrown, to the teleport's destination tile as
     * soon as it overlaps the teleport, clearing its old tile first.
     */
    private void checkTeleport() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = Teles.size();
    		for(int z = 0;z < lens;z++){
    			
    			Teleport teleport = Teles.get(z);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, teleport.bounds)) {
	    			if(model.turns==0 && model.state != Character.MODEL_STATE_THROWN){
    					floor[model.CurrentPosition].removePlayer();
	    				Assets.playSound(Assets.teleSound);
	    				model.setPos(floor[teleport.destination].x, floor[teleport.destination].y, teleport.destination);
	    			}
	    		}
    		}
    	}
    }
    
    /**
     * Gives one life to a resting character below 2 lives and removes the health item from the
     * character's tile. Example: life 1 becomes 2; a character already at 2 leaves the item in
     * place.
     */
    private void checkHealth() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = heal.size();
    		for(int i = 0;i < lens;i++){
    			
    			health healthItem = heal.get(i);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, healthItem.bounds)) {
	    			if(model.turns==0 && model.life < 2){
	    				model.life = model.life + 1;
	    				heal.remove(floor[model.CurrentPosition].health);
	    				floor[model.CurrentPosition].removeHealth();
	    				lens = heal.size();
		    			Assets.playSound(Assets.lifeSound);
	    			}
	    		}
    		}
    	}
    }

    
    /**
     * Swaps the two characters once both stand on interchange tiles with the same modelSwap
     * number, then removes both interchange tiles. ModelArray.get(1) is read without a size check,
     * so a level with interchange tiles needs two characters.
     */
    private void checkInterchange() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int len = interchange.size();
    		for(int i = 0;i < len;i++){
    			
    			Interchange inter = interchange.get(i);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, inter.bounds)) {
	    			if(model.turns==0){
	    				model.interchanged = true;
	    				// Once both models stand on interchange tiles of the same pair, swap their positions
	    				if(ModelArray.get(0).interchanged == true && ModelArray.get(1).interchanged == true){
	    					if(floor[ModelArray.get(0).CurrentPosition].interchange.modelSwap == floor[ModelArray.get(1).CurrentPosition].interchange.modelSwap){
	    						// Character 0's tile is saved first, so character 1 can take it
	    						// after character 0 has moved.
	    						float tempx = floor[ModelArray.get(0).CurrentPosition].x;
	    						float tempy = floor[ModelArray.get(0).CurrentPosition].y;
	    						int cPos = ModelArray.get(0).CurrentPosition;
	    						ModelArray.get(0).setPos(floor[ModelArray.get(1).CurrentPosition].x, floor[ModelArray.get(1).CurrentPosition].y, ModelArray.get(1).CurrentPosition);
	    						ModelArray.get(1).setPos(tempx, tempy, cPos);
	    					interchange.remove(floor[ModelArray.get(0).CurrentPosition].interchange);
	    					floor[ModelArray.get(0).CurrentPosition].removeInterchange();
	    					interchange.remove(floor[ModelArray.get(1).CurrentPosition].interchange);
		    				floor[ModelArray.get(1).CurrentPosition].removeInterchange();
			                len = interchange.size();
			    			Assets.playSound(Assets.interSound);
	    					}
	    				}
	    			}    			
	    		}
    		}
    	}
    }
    
    /**
     * A resting character on a turn floor not covered by a step floor has its turns set to the
     * tile's turnNumber; updateModel then uses one turn per walking step.
     */
    private void checkTurnFloor() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = tfloor.size();
    		for(int l = 0;l < lens;l++){
    			
    			turnFloor tile = tfloor.get(l);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, tile.bounds)) {
	    			if(model.turns==0){
	    				if(floor[model.CurrentPosition].step==null){
			    			Assets.playSound(Assets.turnSound);
			    			model.turns = tile.turnNumber;
	    				}
	    			}
	    		}
    		}
    	}
    }
    
    /**
     * Makes characters fall through trap holes and get tied by ropes. A resting character that is
     * not thrown falls back to its original tile from a hole not covered by a step floor, unless
     * the hole is of type 1. The rope scan sits inside the character loop, so every character is
     * tested against the ropes, and a rope that ties someone is removed.
     */
    private void checkTraps(float deltaTime) {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = TrapHoles.size();
    		for(int z = 0;z < lens;z++){
    			
    			TrapHole traphole = TrapHoles.get(z);    	
	    		
    			if(OverlapTester.overlapRectangles(model.bounds, traphole.bounds)) {
    				if(model.turns == 0 && model.state != Character.MODEL_STATE_THROWN){
    					if(floor[traphole.floorPosition].step==null){
    						floor[traphole.floorPosition].removePlayer();
    						// A hole of type 1 disables the fall. Otherwise the fall uses type 1 and
    						// returns the model to its original tile.
    						if(traphole.type==1);
			    			else if(!model.falling){
			    				traphole.thisTime=0f;
			    				Assets.playSound(Assets.fallSound);
			    				model.Fallen(1, floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition, deltaTime, traphole.floorPosition);
			    				traphole.setReveal();
			    				
			    			}
    					}
    				}
    				// The hole tile's OverObj is cleared on every overlap, covered or not.
    				floor[traphole.floorPosition].OverObj = Floor.OverObject.Empty;
    			}
    		}
    	
    	int len = TrapRopes.size();
    	for(int z = 0;z < len;z++){
    		
    		TrapRope traprope = TrapRopes.get(z);
    		
    		if(OverlapTester.overlapRectangles(model.bounds, traprope.bounds)) {
    			TrapRopes.remove(traprope);
    			len = TrapRopes.size();
    			model.Tied();
    		}
    	}
    	}
    }   
    
   
    /**
     * Toggles the switch under a resting character that is not being pushed. Bomb switches are
     * ignored here. A jump switch reacts only to a character landing from a jump or fall, and
     * sends the character home if a wall stands on it. firstTime makes each visit toggle once: it
     * is set here and cleared by updateSwitch when the tile is left.
     */
    private void checkSwitch() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = Switches.size();
    		for(int z = 0;z < lens;z++){
    			
    			FloorSwitch switchs = Switches.get(z);
    			
    			if(switchs.visible == 1){
    				if(OverlapTester.overlapRectangles(model.bounds,switchs.bounds) && model.turns == 0 && model.substate != Character.MODEL_STATE_PUSHED && floor[switchs.floornum].step==null){
		
    					// break ends the switch scan for this character, so switches later in the
    					// list are not checked on this pass.
    					if(switchs.type==2){
        					break;
        				}
    					if(switchs.type==1){
    						if(floor[switchs.floornum].wall !=null){
    							model.setPos(floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition);
    							break;
    						}
    						if(model.state != Character.MODEL_STATE_FALL && model.substate != Character.MODEL_STATE_JUMP){
    							break;
    						}
    							
    					}
    					// Already toggled during this visit, so nothing happens until updateSwitch
    					// clears firstTime.
    					if(floor[switchs.floornum].switchs.firstTime==true);
			                else{
			                	// An active switch is run and then turned off. An inactive switch
			                	// is turned on first and then run, through MultiFlipSwitch for
			                	// multi commands or FlipSwitch otherwise; both play the switch
			                	// sound.
			                	if(floor[switchs.floornum].switchs.active==1){
			                		FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng, switchs.a, 
			                				switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
			                		floor[switchs.floornum].switchs.active=0;
			                		floor[switchs.floornum].switchs.firstTime=true;
			                		Assets.playSound(Assets.floorSwitchSound);
			                	}
			                	else{
			                		floor[switchs.floornum].switchs.active=1;
			                		floor[switchs.floornum].switchs.firstTime=true;
			                		if("multi".equals(switchs.command))
			                            MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, 
			                                    switchs.chng, switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g);
			                        else{
			                            FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, 
			                                    switchs.chng, switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
			                        }
			                		Assets.playSound(Assets.floorSwitchSound);
			                	}
			                	
			                	// After a toggle the world pauses in WORLD_ITEM_PAUSE. If contin
			                	// already equals CONTINUE, the command runs once more, active
			                	// takes the other value, the world goes back to running and contin
			                	// returns to STOP.
			                	if(switchs.active==0){
			                		state=WORLD_ITEM_PAUSE;
			    					if(contin==CONTINUE){
			    			
			    						FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,
			    								switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
			    						switchs.active=1;
			    						state=WORLD_STATE_RUNNING;
			    						contin=STOP;
			    					}	
			    				}
			                	else{
			                		state=WORLD_ITEM_PAUSE;
			    					if(contin==CONTINUE){
			    			
			    						FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,
			    								switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
			    						switchs.active=0;
			    						state=WORLD_STATE_RUNNING;
			    						contin=STOP;
			    					}	
			    				}
			                }
	    			}
    			}
    		}
    	}
    }
    
    /**
     * Marks a character as home when it rests on a visible home of its shape: character 0 on a
     * Square, character 1 on a Circle. The piece sound plays once, when the first of two
     * characters gets home.
     */
    private void checkHome() {
    	int lens = Homes.size();
    	for(int z = 0;z < lens;z++){
    		
    		Home home = Homes.get(z);
    		
    		if(home.visible!=0){
	    		if(OverlapTester.overlapRectangles(ModelArray.get(0).bounds, home.bounds)) {
	    			if(ModelArray.get(0).substate == Character.MODEL_STATE_READY && home.shape==Home.Square && ModelArray.get(0).turns==0){
	    				ModelArray.get(0).state = Character.MODEL_STATE_INHOME;	    					
	    				if(ModelArray.size()>1){
	    					if(ModelArray.get(1).state != Character.MODEL_STATE_INHOME && homePlayed == false){
    	    					listener.PieceSound();
    	    					homePlayed=true;
    	    				}
	    				}    				
	    			}	    		
	    		}
	    		if(ModelArray.size()>1){
	    			if(OverlapTester.overlapRectangles(ModelArray.get(1).bounds, home.bounds)) {
    					if(ModelArray.get(1).substate == Character.MODEL_STATE_READY && home.shape==Home.Circle && ModelArray.get(1).turns==0){
    						ModelArray.get(1).state = Character.MODEL_STATE_INHOME;	    						
    						if(ModelArray.get(0).state != Character.MODEL_STATE_INHOME && homePlayed == false){
	    						listener.PieceSound();
	    						homePlayed=true;
	    					}
    					}	    			
	    			}	
	    		}
    		}
    	}
    	// The level is finished once every model has reached home
    	// State 3 marks the level finished. In the single-model branch, ModelArray must not be
    	// empty.
    	if(ModelArray.size() > 1){
    		if(ModelArray.get(0).state == Character.MODEL_STATE_INHOME && ModelArray.get(1).state == Character.MODEL_STATE_INHOME){
    			state=WORLD_NEXT_LEVEL;
    		}
    	}
    	else{
    		if(ModelArray.get(0).state == Character.MODEL_STATE_INHOME){
    			state=WORLD_NEXT_LEVEL;
    		}
    	}
    	
    }
        
    /**
     * A resting character on a collectible takes it: collectible and collID are set, the special
     * sound plays, and the item is removed from the list and from the character's current tile.
     */
    private void checkCollectible() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = collectibles.size();
    		
    		for(int i = 0;i < lens;i++){
    			
    			Collectible coll = collectibles.get(i);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, coll.bounds)) {
	    			if(model.turns == 0){
	    				model.collectible = true;
	    				model.collID = coll.id;
	    				Assets.playSound(Assets.SpecialSound);
	    				collectibles.remove(floor[model.CurrentPosition].collectible);
	                	floor[model.CurrentPosition].removeCollectible();
	                	lens = collectibles.size();
	    			}
	    		}
    		}
    	}
    }

	// Flips the switch at pos together with the linked switches a..g (99 means unused).
	// With a "condition" command, the switches at a, b and c decide whether pos and d
	// are flipped, or e, f and g instead.
	private void MultiFlipSwitch(String command, String conComm, String conItem, String item, int floornum, int pos, int channel, int a, int b, int c, int d, int e, int f, int g)
	{
		if(conComm == "condition")
		{
			// Starts false, so when a, b and c are all 99 the condition goes to the e, f, g
			// branch. Every switch named in a, b and c must be on for the condition to pass.
			boolean runThis = false;
			if(a != 99)
			{
				if(floor[a].switchs.active == 1)
				{
					runThis = true;
				}
				else
				{
					runThis = false;
				}
			}
			if(b != 99)
			{
				if(floor[b].switchs.active == 1 && (a == 99 || runThis))
				{
					runThis = true;
				}
				else
				{
					runThis = false;
				}
			}
			if(c != 99)
			{
				// Example: a 5, b 99 and c 9 run only if tiles 5 and 9 are both active. With tile
				// 5 inactive, runThis is false, and the c test needs runThis because a is in use.
				if(floor[c].switchs.active == 1 && (a == 99 && b == 99 || runThis))
				{
					runThis = true;
				}
				else
				{
					runThis = false;
				}
			}
			if(runThis == true)
			{
				// The switches on pos and d run with their own stored settings, not with this
				// call's parameters. Afterwards pos and the condition switches a, b and c are made
				// inactive, so the condition must be met again.
				FlipSwitch(floor[pos].switchs.command,floor[pos].switchs.conComm,floor[pos].switchs.conItem,floor[pos].switchs.itemz,floor[pos].switchs.floornum,floor[pos].switchs.itemPosition,floor[pos].switchs.chng,floor[pos].switchs.a,floor[pos].switchs.b,floor[pos].switchs.c,floor[pos].switchs.d,floor[pos].switchs.e,floor[pos].switchs.f,floor[pos].switchs.g,floor[pos].switchs.continuous,floor[pos].switchs.active);
				if(d != 99)
				{
					FlipSwitch(floor[d].switchs.command,floor[d].switchs.conComm,floor[d].switchs.conItem, floor[d].switchs.itemz,floor[d].switchs.floornum,floor[d].switchs.itemPosition,floor[d].switchs.chng,floor[d].switchs.a,floor[d].switchs.b,floor[d].switchs.c,floor[d].switchs.d,floor[d].switchs.e,floor[d].switchs.f,floor[d].switchs.g,floor[d].switchs.continuous,floor[d].switchs.active);
				}
				floor[pos].switchs.active = 0;
				if(a != 99)
				{
					floor[a].switchs.active = 0;
				}
				if(b != 99)
				{
					floor[b].switchs.active = 0;
				}
				if(c != 99)
				{
					floor[c].switchs.active = 0;
				}
			}
			else
			{
				// The condition failed, so the switches on e, f and g run instead and their active
				// values are left alone.
				if(e != 99)
				{
					FlipSwitch(floor[e].switchs.command,floor[e].switchs.conComm,floor[e].switchs.conItem,floor[e].switchs.itemz,floor[e].switchs.floornum,floor[e].switchs.itemPosition,floor[e].switchs.chng,floor[e].switchs.a,floor[e].switchs.b,floor[e].switchs.c,floor[e].switchs.d,floor[e].switchs.e,floor[e].switchs.f,floor[e].switchs.g,floor[e].switchs.continuous,floor[e].switchs.active);
				}
				if(f != 99)
				{
					FlipSwitch(floor[f].switchs.command,floor[f].switchs.conComm,floor[f].switchs.conItem, floor[f].switchs.itemz,floor[f].switchs.floornum,floor[f].switchs.itemPosition,floor[f].switchs.chng,floor[f].switchs.a,floor[f].switchs.b,floor[f].switchs.c,floor[f].switchs.d,floor[f].switchs.e,floor[f].switchs.f,floor[f].switchs.g,floor[f].switchs.continuous,floor[f].switchs.active);
				}
				if(g != 99)
				{
					FlipSwitch(floor[g].switchs.command,floor[g].switchs.conComm,floor[g].switchs.conItem,floor[g].switchs.itemz,floor[g].switchs.floornum,floor[g].switchs.itemPosition,floor[g].switchs.chng,floor[g].switchs.a,floor[g].switchs.b,floor[g].switchs.c,floor[g].switchs.d,floor[g].switchs.e,floor[g].switchs.f,floor[g].switchs.g,floor[g].switchs.continuous,floor[g].switchs.active);
				}
			}
		}
		else
		{
			// Without a condition, pos and each used slot a to g are toggled. An inactive switch
			// is turned on and run with its own settings, and a change switch is turned straight
			// back off. An active switch that is not a change switch is run again before being
			// turned off. pos has no 99 test, so it must be a tile holding a switch.
			if(floor[pos].switchs.active == 0)
			{
				floor[pos].switchs.active = 1;
				FlipSwitch(floor[pos].switchs.command,floor[pos].switchs.conComm,floor[pos].switchs.conItem,floor[pos].switchs.itemz,floor[pos].switchs.floornum,floor[pos].switchs.itemPosition,floor[pos].switchs.chng,floor[pos].switchs.a,floor[pos].switchs.b,floor[pos].switchs.c,floor[pos].switchs.d,floor[pos].switchs.e,floor[pos].switchs.f,floor[pos].switchs.g,floor[pos].switchs.continuous,floor[pos].switchs.active);
				if(floor[pos].switchs.command == "change")
				{
					floor[pos].switchs.active = 0;
				}
			}
			else
			{
				if(floor[pos].switchs.command != "change")
				{
					FlipSwitch(floor[pos].switchs.command,floor[pos].switchs.conComm,floor[pos].switchs.conItem,floor[pos].switchs.itemz,floor[pos].switchs.floornum,floor[pos].switchs.itemPosition,floor[pos].switchs.chng,floor[pos].switchs.a,floor[pos].switchs.b,floor[pos].switchs.c,floor[pos].switchs.d,floor[pos].switchs.e,floor[pos].switchs.f,floor[pos].switchs.g,floor[pos].switchs.continuous,floor[pos].switchs.active);
				}
				floor[pos].switchs.active = 0;
			}
			// a to g get the same toggle as pos; 99 skips a slot.
			if(a != 99)
			{
				if(floor[a].switchs.active == 0)
				{
					floor[a].switchs.active = 1;
					FlipSwitch(floor[a].switchs.command,floor[a].switchs.conComm,floor[a].switchs.conItem,floor[a].switchs.itemz,floor[a].switchs.floornum,floor[a].switchs.itemPosition,floor[a].switchs.chng,floor[a].switchs.a,floor[a].switchs.b,floor[a].switchs.c,floor[a].switchs.d,floor[a].switchs.e,floor[a].switchs.f,floor[a].switchs.g,floor[a].switchs.continuous,floor[a].switchs.active);
					if(floor[a].switchs.command == "change")
					{
						floor[a].switchs.active = 0;
					}
				}
				else
				{
					if(floor[a].switchs.command != "change")
					{
						FlipSwitch(floor[a].switchs.command,floor[a].switchs.conComm,floor[a].switchs.conItem,floor[a].switchs.itemz,floor[a].switchs.floornum,floor[a].switchs.itemPosition,floor[a].switchs.chng,floor[a].switchs.a,floor[a].switchs.b,floor[a].switchs.c,floor[a].switchs.d,floor[a].switchs.e,floor[a].switchs.f,floor[a].switchs.g,floor[a].switchs.continuous,floor[a].switchs.active);
					}
					floor[a].switchs.active = 0;
				}
			}
			if(b != 99)
			{
				if(floor[b].switchs.active == 0)
				{
					floor[b].switchs.active = 1;
					FlipSwitch(floor[b].switchs.command,floor[b].switchs.conComm,floor[b].switchs.conItem,floor[b].switchs.itemz,floor[b].switchs.floornum,floor[b].switchs.itemPosition,floor[b].switchs.chng,floor[b].switchs.a,floor[b].switchs.b,floor[b].switchs.c,floor[b].switchs.d,floor[b].switchs.e,floor[b].switchs.f,floor[b].switchs.g,floor[b].switchs.continuous,floor[b].switchs.active);
					if(floor[b].switchs.command == "change")
					{
						floor[b].switchs.active = 0;
					}
				}
				else
				{
					if(floor[b].switchs.command != "change")
					{
						FlipSwitch(floor[b].switchs.command,floor[b].switchs.conComm,floor[b].switchs.conItem,floor[b].switchs.itemz,floor[b].switchs.floornum,floor[b].switchs.itemPosition,floor[b].switchs.chng,floor[b].switchs.a,floor[b].switchs.b,floor[b].switchs.c,floor[b].switchs.d,floor[b].switchs.e,floor[b].switchs.f,floor[b].switchs.g,floor[b].switchs.continuous,floor[b].switchs.active);
					}
					floor[b].switchs.active = 0;
				}
			}
			if(c != 99)
			{
				if(floor[c].switchs.active == 0)
				{
					floor[c].switchs.active = 1;
					FlipSwitch(floor[c].switchs.command,floor[c].switchs.conComm,floor[c].switchs.conItem,floor[c].switchs.itemz,floor[c].switchs.floornum,floor[c].switchs.itemPosition,floor[c].switchs.chng,floor[c].switchs.a,floor[c].switchs.b,floor[c].switchs.c,floor[c].switchs.d,floor[c].switchs.e,floor[c].switchs.f,floor[c].switchs.g,floor[c].switchs.continuous,floor[c].switchs.active);
					if(floor[c].switchs.command == "change")
					{
						floor[c].switchs.active = 0;
					}
				}
				else
				{
					if(floor[c].switchs.command != "change")
					{
						FlipSwitch(floor[c].switchs.command,floor[c].switchs.conComm,floor[c].switchs.conItem,floor[c].switchs.itemz,floor[c].switchs.floornum,floor[c].switchs.itemPosition,floor[c].switchs.chng,floor[c].switchs.a,floor[c].switchs.b,floor[c].switchs.c,floor[c].switchs.d,floor[c].switchs.e,floor[c].switchs.f,floor[c].switchs.g,floor[c].switchs.continuous,floor[c].switchs.active);
					}
					floor[c].switchs.active = 0;
				}
			}
			if(d != 99)
			{
				if(floor[d].switchs.active == 0)
				{
					floor[d].switchs.active = 1;
					FlipSwitch(floor[d].switchs.command,floor[d].switchs.conComm,floor[d].switchs.conItem,floor[d].switchs.itemz,floor[d].switchs.floornum,floor[d].switchs.itemPosition,floor[d].switchs.chng,floor[d].switchs.a,floor[d].switchs.b,floor[d].switchs.c,floor[d].switchs.d,floor[d].switchs.e,floor[d].switchs.f,floor[d].switchs.g,floor[d].switchs.continuous,floor[d].switchs.active);
					if(floor[d].switchs.command == "change")
					{
						floor[d].switchs.active = 0;
					}
				}
				else
				{
					if(floor[d].switchs.command != "change")
					{
						FlipSwitch(floor[d].switchs.command,floor[d].switchs.conComm,floor[d].switchs.conItem,floor[d].switchs.itemz,floor[d].switchs.floornum,floor[d].switchs.itemPosition,floor[d].switchs.chng,floor[d].switchs.a,floor[d].switchs.b,floor[d].switchs.c,floor[d].switchs.d,floor[d].switchs.e,floor[d].switchs.f,floor[d].switchs.g,floor[d].switchs.continuous,floor[d].switchs.active);
					}
					floor[d].switchs.active = 0;
				}
			}
			if(e != 99)
			{
				if(floor[e].switchs.active == 0)
				{
					floor[e].switchs.active = 1;
					FlipSwitch(floor[e].switchs.command,floor[e].switchs.conComm,floor[e].switchs.conItem,floor[e].switchs.itemz,floor[e].switchs.floornum,floor[e].switchs.itemPosition,floor[e].switchs.chng,floor[e].switchs.a,floor[e].switchs.b,floor[e].switchs.c,floor[e].switchs.d,floor[e].switchs.e,floor[e].switchs.f,floor[e].switchs.g,floor[e].switchs.continuous,floor[e].switchs.active);
					if(floor[e].switchs.command == "change")
					{
						floor[e].switchs.active = 0;
					}
				}
				else
				{
					if(floor[e].switchs.command != "change")
					{
						FlipSwitch(floor[e].switchs.command,floor[e].switchs.conComm,floor[e].switchs.conItem,floor[e].switchs.itemz,floor[e].switchs.floornum,floor[e].switchs.itemPosition,floor[e].switchs.chng,floor[e].switchs.a,floor[e].switchs.b,floor[e].switchs.c,floor[e].switchs.d,floor[e].switchs.e,floor[e].switchs.f,floor[e].switchs.g,floor[e].switchs.continuous,floor[e].switchs.active);
					}
					floor[e].switchs.active = 0;
				}
			}
			if(f != 99)
			{
				if(floor[f].switchs.active == 0)
				{
					floor[f].switchs.active = 1;
					FlipSwitch(floor[f].switchs.command,floor[f].switchs.conComm,floor[f].switchs.conItem,floor[f].switchs.itemz,floor[f].switchs.floornum,floor[f].switchs.itemPosition,floor[f].switchs.chng,floor[f].switchs.a,floor[f].switchs.b,floor[f].switchs.c,floor[f].switchs.d,floor[f].switchs.e,floor[f].switchs.f,floor[f].switchs.g,floor[f].switchs.continuous,floor[f].switchs.active);
					if(floor[f].switchs.command == "change")
					{
						floor[f].switchs.active = 0;
					}
				}
				else
				{
					if(floor[f].switchs.command != "change")
					{
						FlipSwitch(floor[f].switchs.command,floor[f].switchs.conComm,floor[f].switchs.conItem,floor[f].switchs.itemz,floor[f].switchs.floornum,floor[f].switchs.itemPosition,floor[f].switchs.chng,floor[f].switchs.a,floor[f].switchs.b,floor[f].switchs.c,floor[f].switchs.d,floor[f].switchs.e,floor[f].switchs.f,floor[f].switchs.g,floor[f].switchs.continuous,floor[f].switchs.active);
					}
					floor[f].switchs.active = 0;
				}
			}
			if(g != 99)
			{
				if(floor[g].switchs.active == 0)
				{
					floor[g].switchs.active = 1;
					FlipSwitch(floor[g].switchs.command,floor[g].switchs.conComm,floor[g].switchs.conItem,floor[g].switchs.itemz,floor[g].switchs.floornum,floor[g].switchs.itemPosition,floor[g].switchs.chng,floor[g].switchs.a,floor[g].switchs.b,floor[g].switchs.c,floor[g].switchs.d,floor[g].switchs.e,floor[g].switchs.f,floor[g].switchs.g,floor[g].switchs.continuous,floor[g].switchs.active);
					if(floor[g].switchs.command == "change")
					{
						floor[g].switchs.active = 0;
					}
				}
				else
				{
					if(floor[g].switchs.command != "change")
					{
						FlipSwitch(floor[g].switchs.command,floor[g].switchs.conComm,floor[g].switchs.conItem,floor[g].switchs.itemz,floor[g].switchs.floornum,floor[g].switchs.itemPosition,floor[g].switchs.chng,floor[g].switchs.a,floor[g].switchs.b,floor[g].switchs.c,floor[g].switchs.d,floor[g].switchs.e,floor[g].switchs.f,floor[g].switchs.g,floor[g].switchs.continuous,floor[g].switchs.active);
					}
					floor[g].switchs.active = 0;
				}
			}
			
		}
	}

	/**
	 * Runs one switch command on the tiles named by pos and a to g, with 99 marking an unused
	 * slot. command picks the action (status, repeat, add or rem, change, mov, condition) and item
	 * the kind of object; all are compared by reference with literals, as createGrid stores them.
	 * floornum is the switch's own tile, whose changes length and chng counter drive the cycling
	 * commands. cont and action carry the switch's continuous and active values.
	 */
	private void FlipSwitch(String command, String conComm, String conItem, String item, int floornum, int pos, int channel, int a, int b, int c, int d, int e, int f, int g, int cont, int action) {
	{
		if (command == "status")
		{
			// status home: once either character is home, or the only one is, the moving walls on
			// tiles a and b are started.
			if (item == "home"){

				if (ModelArray.size() > 1){

					if (ModelArray.get(1).state == Character.MODEL_STATE_INHOME ||ModelArray.get(0).state == Character.MODEL_STATE_INHOME)
					{
						if (a != 99)if (floor[a].mwall != null){ floor[a].mwall.start = true;}
						if (b != 99)if (floor[b].mwall != null){ floor[b].mwall.start = true;}

					}
				}else{

						if (ModelArray.get(0).state == Character.MODEL_STATE_INHOME)
						{
							if (a != 99)if (floor[a].mwall != null){ floor[a].mwall.start = true;}
							if (b != 99)if (floor[b].mwall != null){ floor[b].mwall.start = true;}

						}

				}

			}
			else if (item == "bomb")
			{

				// Runs on every status check. Once the bomb on b is gone, the floor hole on d
				// becomes turn floor 2, once. The c and e pair below does the same with turn floor 1.
				if (b != 99)
				if (floor[b].bomb == null && floor[d].floorhole != null)
				{ // once the bomb on b is gone, the floorhole on d becomes a turn floor

					fHoles.remove(floor[d].floorhole);
					floor[d].removeFloorhole();

					floor[d].addturnFloor(2);

					tfloor.add(floor[d].tfloor);

				}

				if (c != 99)
				if ((floor[c].bomb == null  ) && floor[e].floorhole != null){
					fHoles.remove(floor[e].floorhole);
					floor[e].removeFloorhole();

					floor[e].addturnFloor(1);

					tfloor.add(floor[e].tfloor);



				}

			}
		}else if (command == "repeat"){
			//This command is used to repeat game object creation
			if (item == "bomb")
			{
				// Bombs repeat only for non-multi switches on channel 0. Each pair (pos, a), (b,
				// c), (d, e), (f, g) is an inclusive range of tiles for one new type 1 bomb with
				// timer 2 and the switch's action as Active.
				if (conComm != "multi")
				if (channel == 0)
				{
					int rndd;

					if (a != 99)
					{
						// Math.random() times the range size plus one picks a tile in the range.
						// Example: pos 10 and a 13 give 10 plus a value from 0 to 3, so one of
						// tiles 10 to 13.
						rndd = pos + (int) (Math.random() * ((a - pos) + 1));

						// The search repeats while the drawn tile has no bomb and stops after
						// adding one. A draw that lands on a tile already holding a bomb ends it
						// with nothing added. The range must contain an empty tile without a bomb,
						// or the search goes on forever.
						while (floor[rndd].bomb == null)
						{// create first bomb

							if (floor[rndd].bomb == null && floor[rndd].CurrObj == Floor.CurrentObject.Empty && floor[rndd].OverObj == Floor.OverObject.Empty){
								floor[rndd].addbomb(2, action);
								floor[rndd].bomb.floorPosition = rndd;
								floor[rndd].bomb.type = 1;
								bombs.add(floor[rndd].bomb);
								break;
							}

							rndd = pos + (int) (Math.random() * ((a - pos) + 1));

						}
					}


					// The second range runs from b to c, the third from d to e and the fourth from
					// f to g, each only when its first slot is in use.
					if (b != 99)
					{
						rndd = b + (int) (Math.random() * ((c - b) + 1));

						while (floor[rndd].bomb == null)
						{// create first bomb

							if (floor[rndd].bomb == null && floor[rndd].CurrObj == Floor.CurrentObject.Empty && floor[rndd].OverObj == Floor.OverObject.Empty){
								floor[rndd].addbomb(2, action);
								floor[rndd].bomb.floorPosition = rndd;
								floor[rndd].bomb.type = 1;
								bombs.add(floor[rndd].bomb);
								break;
							}

							rndd = b + (int) (Math.random() * ((c - b) + 1));

						}
					}

					if (d != 99)
					{
						rndd = d + (int) (Math.random() * ((e - d) + 1));

						while (floor[rndd].bomb == null)
						{// create first bomb

							if (floor[rndd].bomb == null && floor[rndd].CurrObj == Floor.CurrentObject.Empty && floor[rndd].OverObj == Floor.OverObject.Empty){
								floor[rndd].addbomb(2, action);
								floor[rndd].bomb.floorPosition = rndd;
								floor[rndd].bomb.type = 1;
								bombs.add(floor[rndd].bomb);
								break;
							}

							rndd = d + (int) (Math.random() * ((e - d) + 1));

						}
					}


					if (f != 99)
					{
						rndd = f + (int) (Math.random() * ((g - f) + 1));

						while (floor[rndd].bomb == null)
						{// create first bomb

							if (floor[rndd].bomb == null && floor[rndd].CurrObj == Floor.CurrentObject.Empty && floor[rndd].OverObj == Floor.OverObject.Empty){
								floor[rndd].addbomb(2, action);
								floor[rndd].bomb.floorPosition = rndd;
								floor[rndd].bomb.type = 1;
								bombs.add(floor[rndd].bomb);
								break;
							}

							rndd = f + (int) (Math.random() * ((g - f) + 1));

						}
					}


				}

			}

			// Repeated jump pads on channel 0 are toggled, not drawn at random: tile a gets
			// distance pos and direction b, c gets d and e, f gets pos and g. The multi and
			// non-multi branches do the same.
			if (item == "jumppad")
			{
				if (conComm == "multi")
				{
					if (channel == 0)
					{
							if (a != 99)
							{
								if (floor[a].pad == null)
								{ // create only if it's null
									// Length 0 is passed for the timer and alternate lists, so the
									// new pad has a single distance and direction.
									floor[a].addJumpPad(pos, b, 0, 0, 0);
									floor[a].pad.floorPosition = a;

									Pads.add(floor[a].pad);

								}else{

									Pads.remove(floor[a].pad);
									floor[a].removeJumpPad();

								}
							}

							if (c != 99)
							{

								if (floor[c].pad == null)
								{ // create only if it's null

									floor[c].addJumpPad(d, e, 0, 0, 0);
									floor[c].pad.floorPosition = c;

									Pads.add(floor[c].pad);

								}else{

									Pads.remove(floor[c].pad);
									floor[c].removeJumpPad();

								}

							}

							if (f != 99)
							{
								if (floor[f].pad == null)
								{ // create only if it's null

									floor[f].addJumpPad(pos, g, 0, 0, 0);
									floor[f].pad.floorPosition = f;

									Pads.add(floor[f].pad);

								}else{

									Pads.remove(floor[f].pad);
									floor[f].removeJumpPad();

								}

							}

					}

				}else{

					if (channel == 0)
					{
							if (a != 99)
							{
								if (floor[a].pad == null)
								{ // create only if it's null
									floor[a].addJumpPad(pos, b, 0, 0, 0);
									floor[a].pad.floorPosition = a;

									Pads.add(floor[a].pad);

								}else{

									Pads.remove(floor[a].pad);
									floor[a].removeJumpPad();

								}
							}

							if (c != 99)
							{

								if (floor[c].pad == null)
								{ // create only if it's null

									floor[c].addJumpPad(d, e, 0, 0, 0);
									floor[c].pad.floorPosition = c;

									Pads.add(floor[c].pad);

								}else{

									Pads.remove(floor[c].pad);
									floor[c].removeJumpPad();

								}

							}

							if (f != 99)
							{
								if (floor[f].pad == null)
								{ // create only if it's null

									floor[f].addJumpPad(pos, g, 0, 0, 0);
									floor[f].pad.floorPosition = f;

									Pads.add(floor[f].pad);

								}else{

									Pads.remove(floor[f].pad);
									floor[f].removeJumpPad();

								}

							}

					}


				}

			}


			if (item == "hole")
			{
				// multi: tiles a to g each toggle a trap hole of type pos. Otherwise, on channel
				// 0, one type 98 hole goes on a random tile in pos to a and one in b to c, drawing
				// again until a tile with no hole, CurrObj or OverObj is found.
				if (conComm == "multi")
				{

					if (channel == 0)
					{

						if (a != 99)
						{
							if (floor[a].hole == null)
							{ // create first TrapHole

								floor[a].addTrapHole(pos);

								TrapHoles.add(floor[a].hole);

							}else{

								TrapHoles.remove(floor[a].hole);
								floor[a].removeTrapHole();

							}

						}

						if (b != 99)
						{
							if (floor[b].hole == null)
							{ // create first TrapHole

								floor[b].addTrapHole(pos);

								TrapHoles.add(floor[b].hole);

							}else{

								TrapHoles.remove(floor[b].hole);
								floor[b].removeTrapHole();


							}

						}

						if (c != 99)
						{
							if (floor[c].hole == null)
							{ // create first TrapHole

								floor[c].addTrapHole(pos);

								TrapHoles.add(floor[c].hole);

							}else{

								TrapHoles.remove(floor[c].hole);
								floor[c].removeTrapHole();


							}

						}

						if (d != 99)
						{
							if (floor[d].hole == null)
							{ // create first TrapHole

								floor[d].addTrapHole(pos);

								TrapHoles.add(floor[d].hole);

							}else{

								TrapHoles.remove(floor[d].hole);
								floor[d].removeTrapHole();


							}

						}

						if (e != 99)
						{
							if (floor[e].hole == null)
							{ // create first TrapHole

								floor[e].addTrapHole(pos);

								TrapHoles.add(floor[e].hole);

							}else{

								TrapHoles.remove(floor[e].hole);
								floor[e].removeTrapHole();


							}

						}

						if (f != 99)
						{
							if (floor[f].hole == null)
							{ // create first TrapHole

								floor[f].addTrapHole(pos);

								TrapHoles.add(floor[f].hole);

							}else{

								TrapHoles.remove(floor[f].hole);
								floor[f].removeTrapHole();


							}

						}

						if (g != 99)
						{
							if (floor[g].hole == null)
							{ // create first TrapHole

								floor[g].addTrapHole(pos);

								TrapHoles.add(floor[g].hole);

							}else{

								TrapHoles.remove(floor[g].hole);
								floor[g].removeTrapHole();


							}

						}


					}

				}else{

						if (channel == 0)
						{
							int rndd;
							boolean set;

							if (a != 99){

								// Unlike the bomb search, this loop keeps drawing until a hole is
								// placed, so the range must hold a free tile.
								rndd = pos + (int) (Math.random() * ((a - pos) + 1));
								set = false;

								while (!set)
								{

									if (floor[rndd].hole == null && floor[rndd].OverObj == Floor.OverObject.Empty && floor[rndd].CurrObj == Floor.CurrentObject.Empty)
									{ // create first TrapHole

										floor[rndd].addTrapHole(98);

										TrapHoles.add(floor[rndd].hole);

										set = true;
									}

									rndd = pos + (int) (Math.random() * ((a - pos) + 1));
								}
							}// closing of the A if statement

							if (b != 99){

								rndd = b + (int) (Math.random() * ((c - b) + 1));
								set = false;

								while (!set)
								{

									if (floor[rndd].hole == null && floor[rndd].OverObj == Floor.OverObject.Empty && floor[rndd].CurrObj == Floor.CurrentObject.Empty)
									{ // create first TrapHole

										floor[rndd].addTrapHole(98);

										TrapHoles.add(floor[rndd].hole);

										set = true;
									}

									rndd = b + (int) (Math.random() * ((c - b) + 1));
								}
							}// closing of the B if statement

						}// closing of the Channel if statement
				}
			}

			// Floor holes are toggled only while the switch's changes list is empty. Each new hole
			// gets Location pos, is revealed and records its tile; multi toggles every used slot
			// at once.
			if (item == "floorhole")
			{

				int length = floor[floornum].switchs.changes.length;

				if (conComm == "multi")
				{
					if (length == 0){	// if there are no changes made then do this

						if (a != 99)
						{
							if (floor[a].floorhole != null)
							{ // remove first Holes

								floor[a].floorhole.reveal = false;

								fHoles.remove(floor[a].floorhole);
								floor[a].removeFloorhole();

							}else{ // create it

								floor[a].addFloorhole(pos, 99, 99, 99);

								floor[a].floorhole.floorPosition = a;
								floor[a].floorhole.reveal = true;
								fHoles.add(floor[a].floorhole);

							}

						}

						if (b != 99)
						{
							if (floor[b].floorhole != null)
							{ // remove first Holes

								floor[b].floorhole.reveal = false;

								fHoles.remove(floor[b].floorhole);
								floor[b].removeFloorhole();

							}else{ // create it

								floor[b].addFloorhole(pos, 99, 99, 99);

								floor[b].floorhole.floorPosition = b;
								floor[b].floorhole.reveal = true;
								fHoles.add(floor[b].floorhole);

							}

						}

						if (c != 99)
						{
							if (floor[c].floorhole != null)
							{ // remove TrapTile Holes

								floor[c].floorhole.reveal = false;

								fHoles.remove(floor[c].floorhole);
								floor[c].removeFloorhole();

							}else{ // create it

								floor[c].addFloorhole(pos, 99, 99, 99);

								floor[c].floorhole.floorPosition = c;
								floor[c].floorhole.reveal = true;
								fHoles.add(floor[c].floorhole);

							}

						}

						if (d != 99)
						{
							if (floor[d].floorhole != null)
							{ // remove this TrapTile Holes

								floor[d].floorhole.reveal = false;

								fHoles.remove(floor[d].floorhole);
								floor[d].removeFloorhole();

							}else{ // create it

								floor[d].addFloorhole(pos, 99, 99, 99);

								floor[d].floorhole.floorPosition = d;
								floor[d].floorhole.reveal = true;
								fHoles.add(floor[d].floorhole);

							}

						}

						if (e != 99)
						{
							if (floor[e].floorhole != null)
							{ // remove this TrapTile Holes

								floor[e].floorhole.reveal = false;

								fHoles.remove(floor[e].floorhole);
								floor[e].removeFloorhole();

							}else{ // create it

								floor[e].addFloorhole(pos, 99, 99, 99);

								floor[e].floorhole.floorPosition = e;
								floor[e].floorhole.reveal = true;
								fHoles.add(floor[e].floorhole);

							}

						}

						if (f != 99)
						{
							if (floor[f].floorhole != null)
							{ // remove this TrapTile Holes

								floor[f].floorhole.reveal = false;

								fHoles.remove(floor[f].floorhole);
								floor[f].removeFloorhole();

							}else{ // create it

								floor[f].addFloorhole(pos, 99, 99, 99);

								floor[f].floorhole.floorPosition = f;
								floor[f].floorhole.reveal = true;
								fHoles.add(floor[f].floorhole);

							}

						}

						if (g != 99)
						{
							if (floor[g].floorhole != null)
							{ // remove this TrapTile Holes

								floor[g].floorhole.reveal = false;

								fHoles.remove(floor[g].floorhole);
								floor[g].removeFloorhole();

							}else{ // create it

								floor[g].addFloorhole(pos, 99, 99, 99);

								floor[g].floorhole.floorPosition = g;
								floor[g].floorhole.reveal = true;
								fHoles.add(floor[g].floorhole);

							}

						}

					}
				}else{

					// Non-multi goes through the slots in order. With cont 0, each used slot is
					// set to 99 on the switch so later presses skip it; a nonzero action stops
					// after the first used slot. Example: a 10, b 11, action 1 and cont 0: the
					// first press toggles tile 10 and clears a, the next toggles tile 11.
					if (length == 0){	// if there are no changes made then do this

						if (a != 99)
						{
							if (floor[a].floorhole != null)
							{ // remove first Holes

								floor[a].floorhole.reveal = false;

								fHoles.remove(floor[a].floorhole);
								floor[a].removeFloorhole();

							}else{ // create it

								floor[a].addFloorhole(pos, 99, 99, 99);

								floor[a].floorhole.floorPosition = a;
								floor[a].floorhole.reveal = true;
								fHoles.add(floor[a].floorhole);

							}

							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.a = 99;

							if (action != 0) // if action is set then only call one command
								return;
						}

						if (b != 99)
						{
							if (floor[b].floorhole != null)
							{ // remove first Holes

								floor[b].floorhole.reveal = false;

								fHoles.remove(floor[b].floorhole);
								floor[b].removeFloorhole();

							}else{ // create it

								floor[b].addFloorhole(pos, 99, 99, 99);

								floor[b].floorhole.floorPosition = b;
								floor[b].floorhole.reveal = true;
								fHoles.add(floor[b].floorhole);

							}

							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.b = 99;

							if (action != 0)return;
						}

						if (c != 99)
						{
							if (floor[c].floorhole != null)
							{ // remove TrapTile Holes

								floor[c].floorhole.reveal = false;

								fHoles.remove(floor[c].floorhole);
								floor[c].removeFloorhole();

							}else{ // create it

								floor[c].addFloorhole(pos, 99, 99, 99);

								floor[c].floorhole.floorPosition = c;
								floor[c].floorhole.reveal = true;
								fHoles.add(floor[c].floorhole);

							}

							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.c = 99;

							if (action != 0)return;
						}

						if (d != 99)
						{
							if (floor[d].floorhole != null)
							{ // remove this TrapTile Holes

								floor[d].floorhole.reveal = false;

								fHoles.remove(floor[d].floorhole);
								floor[d].removeFloorhole();

							}else{ // create it

								floor[d].addFloorhole(pos, 99, 99, 99);

								floor[d].floorhole.floorPosition = d;
								floor[d].floorhole.reveal = true;
								fHoles.add(floor[d].floorhole);

							}

							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.d = 99;

							if (action != 0) return;
						}

						if (e != 99)
						{
							if (floor[e].floorhole != null)
							{ // remove this TrapTile Holes

								floor[e].floorhole.reveal = false;

								fHoles.remove(floor[e].floorhole);
								floor[e].removeFloorhole();

							}else{ // create it

								floor[e].addFloorhole(pos, 99, 99, 99);

								floor[e].floorhole.floorPosition = e;
								floor[e].floorhole.reveal = true;
								fHoles.add(floor[e].floorhole);

							}

							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.e = 99;

							if (action != 0) return;
						}

						if (f != 99)
						{
							if (floor[f].floorhole != null)
							{ // remove this TrapTile Holes

								floor[f].floorhole.reveal = false;

								fHoles.remove(floor[f].floorhole);
								floor[f].removeFloorhole();

							}else{ // create it

								floor[f].addFloorhole(pos, 99, 99, 99);

								floor[f].floorhole.floorPosition = f;
								floor[f].floorhole.reveal = true;
								fHoles.add(floor[f].floorhole);

							}

							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.f = 99;

							if (action != 0) return;

						}

						if (g != 99){

							if (floor[g].floorhole != null)
							{ // remove this TrapTile Holes

								floor[g].floorhole.reveal = false;

								fHoles.remove(floor[g].floorhole);
								floor[g].removeFloorhole();

							}else{ // create it

								floor[g].addFloorhole(pos, 99, 99, 99);

								floor[g].floorhole.floorPosition = g;
								floor[g].floorhole.reveal = true;
								fHoles.add(floor[g].floorhole);

							}

							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.g = 99;
						}

					}
				}
			}

		}else if (command == "add" || command == "rem"){
			// this command is used to add or remove floor dependent objects; such as bombs and walls

			if (item == "bomb" || item == "redbomb"){ // this deals with adding or removing bombs from the board

				// add or rem bombs: each named tile gets a bomb if it has none and loses it
				// otherwise. The switch's changes length becomes the timer, and a nonzero length
				// makes a time bomb. Active comes from a for pos, c for b, e for d and g for f;
				// item picks type 1 or 2.
				int length = floor[floornum].switchs.changes.length;

				if (floor[pos].bomb == null){

					floor[pos].addbomb(length, a);

					floor[pos].bomb.floorPosition = pos;

					if (length > 0){

						floor[pos].bomb.timeBomb = true;

					}

					if (item == "bomb")
						floor[pos].bomb.type = 1;
					else
						floor[pos].bomb.type = 2;


					bombs.add(floor[pos].bomb);


				}else{

					bombs.remove(floor[pos].bomb);
					floor[pos].removebomb();

				}// end bomb null if statement


				// b, d and f are the further bomb tiles, each with its Active value in the slot
				// after it.
				if (b != 99)
				{
					if (floor[b].bomb == null)
					{

						floor[b].addbomb(length, c);

						floor[b].bomb.floorPosition = b;

						if (length > 0){

							floor[b].bomb.timeBomb = true;

						}
						if (item == "bomb")
							floor[b].bomb.type = 1;
						else
							floor[b].bomb.type = 2;

						bombs.add(floor[b].bomb);


					}else{

						bombs.remove(floor[b].bomb);
						floor[b].removebomb();

					}// end bomb 'b' null if statement

				}

				if (d != 99)
				{
					if (floor[d].bomb == null)
					{

						floor[d].addbomb(length, e);

						floor[d].bomb.floorPosition = d;

						if (length > 0){

							floor[d].bomb.timeBomb = true;

						}
						if (item == "bomb")
							floor[d].bomb.type = 1;
						else
							floor[d].bomb.type = 2;

						bombs.add(floor[d].bomb);


					}else{

						bombs.remove(floor[d].bomb);
						floor[d].removebomb();

					}// end bomb 'd' null if statement

				}

				if (f != 99)
				{
					if (floor[f].bomb == null)
					{

						floor[f].addbomb(length, g);

						floor[f].bomb.floorPosition = f;

						if (length > 0){

							floor[f].bomb.timeBomb = true;

						}

						if (item == "bomb")
							floor[f].bomb.type = 1;
						else
							floor[f].bomb.type = 2;


						bombs.add(floor[f].bomb);


					}else{

						bombs.remove(floor[f].bomb);
						floor[f].removebomb();

					}// end bomb 'f' null if statement


				}

			}

			if (item == "wall")
			{

				// Walls are removed wherever present but added only when the switch's changes
				// length is not 1; pos and each used slot a to g are handled alike.
				int	length = floor[floornum].switchs.changes.length;

				if (floor[pos].wall == null)
				{

					if(length != 1){

						floor[pos].addwall();
						floor[pos].wall.FloorPosition = pos;
						walls.add(floor[pos].wall);

					}

				}else{

					walls.remove(floor[pos].wall);

					floor[pos].removewall();


				}// end wall null if statement


				if (a != 99)
				{
					if (floor[a].wall == null)
					{

						if(length != 1){

							floor[a].addwall();
							floor[a].wall.FloorPosition = a;
							walls.add(floor[a].wall);

						}

					}else{

						walls.remove(floor[a].wall);

						floor[a].removewall();

					}// end wall 'a' null if statement

				}

				if (b != 99)
				{
					if (floor[b].wall == null)
					{

						if(length != 1){

							floor[b].addwall();
							floor[b].wall.FloorPosition = b;
							walls.add(floor[b].wall);

						}

					}else{

						walls.remove(floor[b].wall);

						floor[b].removewall();

					}// end wall 'b' null if statement

				}

				if (c != 99)
				{
					if (floor[c].wall == null)
					{

						if(length != 1){

							floor[c].addwall();
							floor[c].wall.FloorPosition = c;
							walls.add(floor[c].wall);

						}

					}else{

						walls.remove(floor[c].wall);

						floor[c].removewall();

					}// end wall 'c' null if statement

				}

				if (d != 99)
				{
					if (floor[d].wall == null)
					{

						if(length != 1){

							floor[d].addwall();
							floor[d].wall.FloorPosition = d;
							walls.add(floor[d].wall);

						}

					}else{

						walls.remove(floor[d].wall);

						floor[d].removewall();

					}// end wall 'd' null if statement

				}

				if (e != 99)
				{
					if (floor[e].wall == null)
					{

						if(length != 1){

							floor[e].addwall();
							floor[e].wall.FloorPosition = e;
							walls.add(floor[e].wall);

						}

					}else{

						walls.remove(floor[e].wall);

						floor[e].removewall();

					}// end wall 'e' null if statement

				}

				if (f != 99)
				{
					if (floor[f].wall == null)
					{

						if(length != 1){

							floor[f].addwall();
							floor[f].wall.FloorPosition = f;
							walls.add(floor[f].wall);

						}

					}else{

						walls.remove(floor[f].wall);

						floor[f].removewall();

					}// end wall 'f' null if statement

				}

				if (g != 99)
				{
					if (floor[g].wall == null)
					{

						if(length != 1){

							floor[g].addwall();
							floor[g].wall.FloorPosition = g;
							walls.add(floor[g].wall);

						}

					}else{

						walls.remove(floor[g].wall);

						floor[g].removewall();

					}// end wall 'g' null if statement

				}

			}

			// Toggles a step floor on pos and on each used slot a to g.
			if (item == "stepfloor")
			{

				if (floor[pos].step == null){

					floor[pos].addStep();
					floor[pos].step.floorPosition = pos;

					steps.add(floor[pos].step);


				}else{

					steps.remove(floor[pos].step);

					floor[pos].removeStep();


				}

				if (a != 99)
				{
					if (floor[a].step == null){

						floor[a].addStep();
						floor[a].step.floorPosition = a;

						steps.add(floor[a].step);


					}else{

						steps.remove(floor[a].step);

						floor[a].removeStep();


					}


				}
				if (b != 99)
				{
					if (floor[b].step == null){

						floor[b].addStep();
						floor[b].step.floorPosition = b;

						steps.add(floor[b].step);


					}else{

						steps.remove(floor[b].step);

						floor[b].removeStep();


					}


				}
				if (c != 99)
				{
					if (floor[c].step == null){

						floor[c].addStep();
						floor[c].step.floorPosition = c;

						steps.add(floor[c].step);


					}else{

						steps.remove(floor[c].step);

						floor[c].removeStep();


					}


				}
				if (d != 99)
				{
					if (floor[d].step == null){

						floor[d].addStep();
						floor[d].step.floorPosition = d;

						steps.add(floor[d].step);


					}else{

						steps.remove(floor[d].step);

						floor[d].removeStep();


					}


				}
				if (e != 99)
				{
					if (floor[e].step == null){

						floor[e].addStep();
						floor[e].step.floorPosition = e;

						steps.add(floor[e].step);


					}else{

						steps.remove(floor[e].step);

						floor[e].removeStep();


					}


				}
				if (f != 99)
				{
					if (floor[f].step == null){

						floor[f].addStep();
						floor[f].step.floorPosition = f;

						steps.add(floor[f].step);


					}else{

						steps.remove(floor[f].step);

						floor[f].removeStep();


					}


				}
				if (g != 99)
				{
					if (floor[g].step == null){

						floor[g].addStep();
						floor[g].step.floorPosition = g;

						steps.add(floor[g].step);


					}else{

						steps.remove(floor[g].step);

						floor[g].removeStep();


					}


				}

			}

			// Toggles a rope on pos and on each used slot a to g; ropes keep no floor position.
			if (item == "rope")
			{

				if (floor[pos].rope == null){

					floor[pos].addTrapRope();

					TrapRopes.add(floor[pos].rope);



				}else{


					TrapRopes.remove(floor[pos].rope);

					floor[pos].removeTrapRope();



				}

				if (a != 99)
				{
					if (floor[a].rope == null){

						floor[a].addTrapRope();

						TrapRopes.add(floor[a].rope);



					}else{


						TrapRopes.remove(floor[a].rope);

						floor[a].removeTrapRope();



					}


				}
				if (b != 99)
				{
					if (floor[b].rope == null){

						floor[b].addTrapRope();

						TrapRopes.add(floor[b].rope);



					}else{


						TrapRopes.remove(floor[b].rope);

						floor[b].removeTrapRope();



					}


				}
				if (c != 99)
				{
					if (floor[c].rope == null){

						floor[c].addTrapRope();

						TrapRopes.add(floor[c].rope);



					}else{


						TrapRopes.remove(floor[c].rope);

						floor[c].removeTrapRope();



					}


				}
				if (d != 99)
				{
					if (floor[d].rope == null){

						floor[d].addTrapRope();

						TrapRopes.add(floor[d].rope);



					}else{


						TrapRopes.remove(floor[d].rope);

						floor[d].removeTrapRope();



					}


				}
				if (e != 99)
				{
					if (floor[e].rope == null){

						floor[e].addTrapRope();

						TrapRopes.add(floor[e].rope);



					}else{


						TrapRopes.remove(floor[e].rope);

						floor[e].removeTrapRope();



					}


				}
				if (f != 99)
				{
					if (floor[f].rope == null){

						floor[f].addTrapRope();

						TrapRopes.add(floor[f].rope);



					}else{


						TrapRopes.remove(floor[f].rope);

						floor[f].removeTrapRope();



					}


				}
				if (g != 99)
				{
					if (floor[g].rope == null){

						floor[g].addTrapRope();

						TrapRopes.add(floor[g].rope);



					}else{


						TrapRopes.remove(floor[g].rope);

						floor[g].removeTrapRope();



					}


				}

			}

			// Toggles trap holes on pos, b, d and f, with types a, c, e and g.
			if (item == "hole")
			{

				if (floor[pos].hole == null){


					floor[pos].addTrapHole(a);
					floor[pos].hole.floorPosition = pos;

					TrapHoles.add(floor[pos].hole);



				}else{

					TrapHoles.remove(floor[pos].hole);

					floor[pos].removeTrapHole();



				}

				if (b != 99)
				{
					if (floor[b].hole == null){


						floor[b].addTrapHole(c);
						floor[b].hole.floorPosition = b;

						TrapHoles.add(floor[b].hole);



					}else{

						TrapHoles.remove(floor[b].hole);

						floor[b].removeTrapHole();



					}


				}
				if (d != 99)
				{
					if (floor[d].hole == null){


						floor[d].addTrapHole(e);
						floor[d].hole.floorPosition = d;

						TrapHoles.add(floor[d].hole);



					}else{

						TrapHoles.remove(floor[d].hole);

						floor[d].removeTrapHole();



					}


				}
				if (f != 99)
				{
					if (floor[f].hole == null){


						floor[f].addTrapHole(g);
						floor[f].hole.floorPosition = f;

						TrapHoles.add(floor[f].hole);



					}else{

						TrapHoles.remove(floor[f].hole);

						floor[f].removeTrapHole();



					}


				}

			}

			// Toggles pads on pos (distance a, direction b) and on c (distance d, direction e). f
			// and g are passed to both as the lengths of the timer and alternate-distance lists.
			if (item == "jumppad")
			{

				if (floor[pos].pad == null){

					floor[pos].addJumpPad(a, b, f, g, 1);
					floor[pos].pad.floorPosition = pos;

					Pads.add(floor[pos].pad);



				}else{

					Pads.remove(floor[pos].pad);

					floor[pos].removeJumpPad();



				}

				if (c != 99)
				{
					if (floor[c].pad == null){

						floor[c].addJumpPad(d, e, f, g, 1);
						floor[c].pad.floorPosition = c;

						Pads.add(floor[c].pad);



					}else{

						Pads.remove(floor[c].pad);

						floor[c].removeJumpPad();



					}


				}


			}

			// Toggles teleports on pos and d; a, b, c and e, f, g fill the first three teleport
			// arguments, which createGrid uses for location, timer and first alternate location.
			if (item == "tele")
			{

				if (floor[pos].tele == null){

					floor[pos].addTeleport(a, b, c, 0, 0);

					Teles.add(floor[pos].tele);

				}else{

					Teles.remove(floor[pos].tele);

					floor[pos].removeTeleport();

				}

				if (d != 99)
				{
					if (floor[d].tele == null){

						floor[d].addTeleport(e, f, g, 0, 0);

						Teles.add(floor[d].tele);

					}else{

						Teles.remove(floor[d].tele);

						floor[d].removeTeleport();

					}
				}

			}

			// Toggles revealed floor holes on pos and a to f, each landing on tile g; g is a value
			// here, not a tile to toggle.
			if (item == "floorhole")
			{ // new floorhole type

				if (floor[pos].floorhole == null)
				{ // create first Holes

					floor[pos].addFloorhole(g, 99, 99, 99);

					floor[pos].floorhole.floorPosition = pos;
					floor[pos].floorhole.reveal = true;
					fHoles.add(floor[pos].floorhole);

				}else{

					fHoles.remove(floor[pos].floorhole);
					floor[pos].removeFloorhole();


				}

				if (a != 99){

					if (floor[a].floorhole == null)
					{ // create first Holes

						floor[a].addFloorhole(g, 99, 99, 99);

						floor[a].floorhole.floorPosition = a;
						floor[a].floorhole.reveal = true;
						fHoles.add(floor[a].floorhole);

					}else{

						fHoles.remove(floor[a].floorhole);
						floor[a].removeFloorhole();


					}


				}

				if (b != 99)
				{
					if (floor[b].floorhole == null)
					{ // create first Holes

						floor[b].addFloorhole(g, 99, 99, 99);

						floor[b].floorhole.floorPosition = b;
						floor[b].floorhole.reveal = true;
						fHoles.add(floor[b].floorhole);

					}else{

						fHoles.remove(floor[b].floorhole);
						floor[b].removeFloorhole();


					}


				}

				if (c != 99)
				{
					if (floor[c].floorhole == null)
					{ // create first Holes

						floor[c].addFloorhole(g, 99, 99, 99);

						floor[c].floorhole.floorPosition = c;
						floor[c].floorhole.reveal = true;
						fHoles.add(floor[c].floorhole);

					}else{

						fHoles.remove(floor[c].floorhole);
						floor[c].removeFloorhole();


					}


				}

				if (d != 99)
				{
					if (floor[d].floorhole == null)
					{ // create first Holes

						floor[d].addFloorhole(g, 99, 99, 99);

						floor[d].floorhole.floorPosition = d;
						floor[d].floorhole.reveal = true;
						fHoles.add(floor[d].floorhole);

					}else{

						fHoles.remove(floor[d].floorhole);
						floor[d].removeFloorhole();


					}

				}

				if (e != 99)
				{
					if (floor[e].floorhole == null)
					{ // create first Holes

						floor[e].addFloorhole(g, 99, 99, 99);

						floor[e].floorhole.floorPosition = e;
						floor[e].floorhole.reveal = true;
						fHoles.add(floor[e].floorhole);

					}else{

						fHoles.remove(floor[e].floorhole);
						floor[e].removeFloorhole();


					}


				}

				if (f != 99)
				{
					if (floor[f].floorhole == null)
					{ // create first Holes

						floor[f].addFloorhole(g, 99, 99, 99);

						floor[f].floorhole.floorPosition = f;
						floor[f].floorhole.reveal = true;
						fHoles.add(floor[f].floorhole);

					}else{

						fHoles.remove(floor[f].floorhole);
						floor[f].removeFloorhole();


					}


				}

			}

			// Flips the visibility of the switches on pos and a to g between 0 and 1. A hidden
			// switch is ignored by checkSwitch, by the step-off handling in updateSwitch and by
			// blasts.
			if (item == "switch"){

				if (pos != 99)
				{
					if (floor[pos].switchs.visible  == 1){
						floor[pos].switchs.visible = 0;
						}
					else
						floor[pos].switchs.visible = 1;

				}

				if (a != 99 )
				{
					if (floor[a].switchs.visible  == 1){
						floor[a].switchs.visible = 0;
					}
					else
						floor[a].switchs.visible = 1;

				}

				if (b != 99 )
				{
				if (floor[b].switchs.visible  == 1){
					floor[b].switchs.visible = 0;
				}
				else
					floor[b].switchs.visible = 1;

				}

				if (c != 99)
				{
					if (floor[c].switchs.visible  == 1){
					floor[c].switchs.visible = 0;
				}
				else
					floor[c].switchs.visible = 1;

				}

				if (d != 99)
				{
					if (floor[d].switchs.visible  == 1){
					floor[d].switchs.visible = 0;
				}else
					floor[d].switchs.visible = 1;

				}

				if (e != 99)
				{
					if (floor[e].switchs.visible  == 1){
					floor[e].switchs.visible = 0;
				}else
					floor[e].switchs.visible = 1;

				}

				if (f != 99)
				{
					if (floor[f].switchs.visible  == 1){
					floor[f].switchs.visible = 0;
				}else
					floor[f].switchs.visible = 1;

				}

				if (g != 99)
				{
					if (floor[g].switchs.visible  == 1){
					floor[g].switchs.visible = 0;
				}else
					floor[g].switchs.visible = 1;


				}

			}

		}else if (command == "change"){
			// "change" is used to affect the state of one type of object on all a pressure plate's targets

			if (item == "bomb"){

				// Adds the switch's changes length to the timer of each bomb on pos and a to g;
				// tiles without a bomb are skipped.
				int length = floor[floornum].switchs.changes.length;

				if (floor[pos].bomb != null){

					floor[pos].bomb.timer += length;

				}

				if (a != 99)
					if (floor[a].bomb != null)
						floor[a].bomb.timer += length; // add bomb time
				if (b != 99)
					if (floor[b].bomb != null)
						floor[b].bomb.timer += length; // add bomb time
				if (c != 99)
					if (floor[c].bomb != null)
						floor[c].bomb.timer += length; // add bomb time
				if (d != 99)
					if (floor[d].bomb != null)
						floor[d].bomb.timer += length; // add bomb time
				if (e != 99)
					if (floor[e].bomb != null)
						floor[e].bomb.timer += length; // add bomb time
				if (f != 99)
					if (floor[f].bomb != null)
						floor[f].bomb.timer += length; // add bomb time
				if (g != 99)
					if (floor[g].bomb != null)
						floor[g].bomb.timer += length; // add bomb time

			}

			if (item == "hole"){

				if (conComm == "multi")
				{
					// Toggles the hole type between 1 and 0. Any value other than 1 becomes 1.
					floor[pos].hole.type = floor[pos].hole.type == 1 ? 0: 1;

					// A hole that becomes type 1 while revealed has its timer reset and reveal
					// cleared. Every used slot must hold a trap hole, since hole is read without a
					// null test.
					if (floor[pos].hole.type == 1)
					if (floor[pos].hole.reveal){

						floor[pos].hole.thisTime = 0;
						floor[pos].hole.reveal = false; // remove it in a moment

					}


						if (a != 99){

							floor[a].hole.type = floor[a].hole.type == 1 ? 0: 1;

							if (floor[a].hole.type == 1)
							if (floor[a].hole.reveal){

								floor[a].hole.thisTime = 0;
								floor[a].hole.reveal = false; // remove it in a moment

							}


						}

						if (b != 99){

							floor[b].hole.type = floor[b].hole.type == 1 ? 0: 1;

							if (floor[b].hole.type == 1)
							if (floor[b].hole.reveal){

								floor[b].hole.thisTime = 0;
								floor[b].hole.reveal = false; // remove it in a moment

							}


						}

						if (c != 99){

							floor[c].hole.type = floor[c].hole.type == 1 ? 0: 1;

							if (floor[c].hole.type == 1)
							if (floor[c].hole.reveal){

								floor[c].hole.thisTime = 0;
								floor[c].hole.reveal = false; // remove it in a moment

							}


						}

						if (d != 99){

								floor[d].hole.type = floor[d].hole.type == 1 ? 0: 1;

								if (floor[d].hole.type == 1)
								if (floor[d].hole.reveal){

									floor[d].hole.thisTime = 0;
									floor[d].hole.reveal = false; // remove it in a moment

								}


						}

						if (e != 99){

							floor[e].hole.type = floor[e].hole.type == 1 ? 0: 1;

							if (floor[e].hole.type == 1)
							if (floor[e].hole.reveal){

								floor[e].hole.thisTime = 0;
								floor[e].hole.reveal = false; // remove it in a moment

							}


						}

						if (f != 99){

							floor[f].hole.type = floor[f].hole.type == 1 ? 0: 1;

							if (floor[f].hole.type == 1)
							if (floor[f].hole.reveal){

								floor[f].hole.thisTime = 0;
								floor[f].hole.reveal = false; // remove it in a moment

							}


						}

						if (g != 99){

						floor[g].hole.type = floor[g].hole.type == 1 ? 0: 1;

						if (floor[g].hole.type == 1)
						if (floor[g].hole.reveal){

							floor[g].hole.thisTime = 0;
							floor[g].hole.reveal = false; // remove it in a moment

						}


						}

				}else{

					// Without multi, only one pair is set per press, picked by chng: (pos, a), (b,
					// c), (d, e) or (f, g). The first of the pair is the tile and the second is
					// the new hole type.
					int chng = floor[floornum].switchs.chng;

					if (chng == 0)
					{

						floor[pos].hole.type = a ;

						if (floor[pos].hole.type == 1){

							floor[pos].hole.thisTime = 0;
							floor[pos].hole.reveal = false; // remove it in a moment

						}

					}
					if (chng == 1)
					{

						floor[b].hole.type = c ;

						if (floor[b].hole.type == 1){

							floor[b].hole.thisTime = 0;
							floor[b].hole.reveal = false; // remove it in a moment

						}


					}
					if (chng == 2)
					{
						floor[d].hole.type = e ;

						if (floor[d].hole.type == 1){

							floor[d].hole.thisTime = 0;
							floor[d].hole.reveal = false; // remove it in a moment

						}


					}
					if (chng == 3)
					{
						floor[f].hole.type = g ;

						if (floor[f].hole.type == 1){

							floor[f].hole.thisTime = 0;
							floor[f].hole.reveal = false; // remove it in a moment

						}


					}

					// chng counts from 0 up to the changes length, then wraps, so a switch with 3
					// changes cycles 0, 1, 2, 3, 0; values above 3 select nothing in the branches
					// above.
					if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
						floor[floornum].switchs.chng = 0;
					else
						floor[floornum].switchs.chng ++;

				}


			}
			// Retunes the pad on pos: chng 0 uses distance a and direction b, 1 uses c and d, 2
			// uses e and f; chng then advances as for holes.
			if (item == "jumppad"){

				int chng = floor[floornum].switchs.chng;

				if (chng == 0)
				{

					floor[pos].pad.jumpDistance = a;
					floor[pos].pad.direction = b;

				}
				if (chng == 1)
				{
					floor[pos].pad.jumpDistance = c;
					floor[pos].pad.direction = d;

				}
				if (chng == 2)
				{
					floor[pos].pad.jumpDistance = e;
					floor[pos].pad.direction = f;

				}

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

			// multi: chng 0 to 6 picks one of a to g as all three locations of the teleport on
			// pos, then NextOrder is called on it. Otherwise chng 0 to 7 picks which teleport, pos
			// or a to g, advances its order.
			if (item == "teleport"){

				int chng = floor[floornum].switchs.chng;

				if (conComm == "multi")
				{
					if (chng == 0)
					{
						floor[pos].tele.location1 = a ;
						floor[pos].tele.location2 = a ;
						floor[pos].tele.location3 = a ;

						floor[pos].tele.NextOrder();

					}
					if (chng == 1)
					{
						floor[pos].tele.location1 = b ;
						floor[pos].tele.location2 = b ;
						floor[pos].tele.location3 = b ;

						floor[pos].tele.NextOrder();


					}
					if (chng == 2)
					{
						floor[pos].tele.location1 = c ;
						floor[pos].tele.location2 = c ;
						floor[pos].tele.location3 = c ;

						floor[pos].tele.NextOrder();


					}
					if (chng == 3)
					{
						floor[pos].tele.location1 = d ;
						floor[pos].tele.location2 = d ;
						floor[pos].tele.location3 = d ;

						floor[pos].tele.NextOrder();


					}
					if (chng == 4)
					{
						floor[pos].tele.location1 = e ;
						floor[pos].tele.location2 = e ;
						floor[pos].tele.location3 = e ;

						floor[pos].tele.NextOrder();


					}
					if (chng == 5)
					{
						floor[pos].tele.location1 = f ;
						floor[pos].tele.location2 = f ;
						floor[pos].tele.location3 = f ;

						floor[pos].tele.NextOrder();


					}
					if (chng == 6)
					{
						floor[pos].tele.location1 = g ;
						floor[pos].tele.location2 = g ;
						floor[pos].tele.location3 = g ;

						floor[pos].tele.NextOrder();


					}

				}else{

				if (chng == 0)
					floor[pos].tele.NextOrder();
				if (chng == 1)
					floor[a].tele.NextOrder();
				if (chng == 2)
					floor[b].tele.NextOrder();
				if (chng == 3)
					floor[c].tele.NextOrder();
				if (chng == 4)
					floor[d].tele.NextOrder();
				if (chng == 5)
					floor[e].tele.NextOrder();
				if (chng == 6)
					floor[f].tele.NextOrder();
				if (chng == 7)
					floor[g].tele.NextOrder();

				}

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

			// multi visible: the switches on pos, b, d and f take visibility a, c, e and g. multi
			// repeat: the switch on pos gets itemPosition set to the changes length and copies
			// each used value a to g into its own slots. Otherwise chng picks one tile-visibility
			// pair.
			if (item == "switch"){

				int chng = floor[floornum].switchs.chng;

				if (conComm == "multi")
				{

					if (conItem == "visible")
					{
						floor[pos].switchs.visible = a;

						if (b != 99)
							floor[b].switchs.visible = c;

						if (d != 99)
							floor[d].switchs.visible = e;

						if (f != 99)
							floor[f].switchs.visible = g;

					}

					if (conItem == "repeat")
					{

						floor[pos].switchs.itemPosition = floor[floornum].switchs.changes.length;

						if (a != 99)
							floor[pos].switchs.a = a;

						if (b != 99)
							floor[pos].switchs.b = b;

						if (c != 99)
							floor[pos].switchs.c = c;

						if (d != 99)
							floor[pos].switchs.d = d;

						if (e != 99)
							floor[pos].switchs.e = e;

						if (f != 99)
							floor[pos].switchs.f = f;

						if (g != 99)
							floor[pos].switchs.g = g;

					}

				}else{

				if (chng == 0)
					floor[pos].switchs.visible = a;
				if (chng == 1)
					floor[b].switchs.visible = c;
				if (chng == 2)
					floor[d].switchs.visible = e;
				if (chng == 3)
					floor[f].switchs.visible = g;

				}

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

			// chng 0 to 7 picks which floor hole, pos or a to g, advances its order.
			if (item == "floorhole"){

				int chng = floor[floornum].switchs.chng;

				if (chng == 0)
					floor[pos].floorhole.NextOrder();
				if (chng == 1)
					floor[a].floorhole.NextOrder();
				if (chng == 2)
					floor[b].floorhole.NextOrder();
				if (chng == 3)
					floor[c].floorhole.NextOrder();
				if (chng == 4)
					floor[d].floorhole.NextOrder();
				if (chng == 5)
					floor[e].floorhole.NextOrder();
				if (chng == 6)
					floor[f].floorhole.NextOrder();
				if (chng == 7)
					floor[g].floorhole.NextOrder();

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

			// Finds the moving wall that started on tile pos and queues a new order read from the
			// digits of a value pair: chng 0 uses a and b, 1 uses c and d, 2 uses e and f.
			// Example: a 1203 gives directions 1, 2, 0, 3; being an int, a value cannot begin with
			// a 0 digit. updatemovingWall copies the queue in at the wall's next sequence start.
			if (item == "movingwall"){

				int chng = floor[floornum].switchs.chng;

				if (chng == 0)
				{

					for (int m = 0; m < mwalls.size(); m++)
					{

						if (mwalls.get(m).OriginalPosition == pos)
						{

							movingWall mwall = mwalls.get(m);

							String newDir = Integer.toString(a);
							String newSpa = Integer.toString(b);

							for (int h = 0; h < newDir.length(); h++)
							{ // turn the number into a string an parse through it updating

								mwall.newDirection[h] = Integer.parseInt(newDir.substring(h, h+1));

							}

							for (int i = 0; i < newSpa.length(); i++)
							{

								mwall.newSpaces[i] = Integer.parseInt(newSpa.substring(i, i+1));

							}
							//fills in what the switch send it to do

							mwall.updateDirection = true; // tells it to update the direction
							break;
						}

					}

				}
				if (chng == 1)
				{for (int m = 0; m < mwalls.size(); m++)
					{

						if (mwalls.get(m).OriginalPosition == pos)
						{

							movingWall mwall = mwalls.get(m);

							String newDir = Integer.toString(c);
							String newSpa = Integer.toString(d);

							for (int h = 0; h < newDir.length(); h++)
							{ // turn the number into a string an parse through it updating

								mwall.newDirection[h] = Integer.parseInt(newDir.substring(h, h+1));

							}

							for (int i = 0; i < newSpa.length(); i++)
							{

								mwall.newSpaces[i] = Integer.parseInt(newSpa.substring(i, i+1));

							}
							//fills in what the switch send it to do

							mwall.updateDirection = true; // tells it to update the direction
							break;
						}

					}
				}
				if (chng == 2)
					{for (int m = 0; m < mwalls.size(); m++)
					{

						if (mwalls.get(m).OriginalPosition == pos)
						{

							movingWall mwall = mwalls.get(m);

							String newDir = Integer.toString(e);
							String newSpa = Integer.toString(f);

							for (int h = 0; h < newDir.length(); h++)
							{ // turn the number into a string an parse through it updating

								mwall.newDirection[h] = Integer.parseInt(newDir.substring(h, h+1));

							}

							for (int i = 0; i < newSpa.length(); i++)
							{

								mwall.newSpaces[i] = Integer.parseInt(newSpa.substring(i, i+1));

							}
							//fills in what the switch send it to do

							mwall.updateDirection = true; // tells it to update the direction
							break;
						}

					}
				}

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

			// Moves each turn floor on pos and the used slots a to g on to its next turn number;
			// every named tile must hold a turn floor.
			if (item == "turnfloor"){

				floor[pos].tfloor.nextNumber();

				if (a != 99)
					floor[a].tfloor.nextNumber();

				if (b != 99)
					floor[b].tfloor.nextNumber();

				if (c != 99)
					floor[c].tfloor.nextNumber();

				if (d != 99)
					floor[d].tfloor.nextNumber();

				if (e != 99)
					floor[e].tfloor.nextNumber();

				if (f != 99)
					floor[f].tfloor.nextNumber();

				if (g != 99)
					floor[g].tfloor.nextNumber();

			}

			// mov: l goes from 0 up to chng, and the first home found among the pairs pos to a, b
			// to c and d to e is moved there and shown; one move per press. Otherwise chng 0 sets
			// the homes on pos and b to visibility a and c, and chng 1 to d and e.
			if (item == "home"){

				int chng = floor[floornum].switchs.chng;

				if (conComm == "mov")
				{

					for (int l = 0; l <= chng; l++)
					{

						if (l == 0 && floor[pos].home != null){

							// a is the FloorNum
							floor[a].addHome(floor[pos].home.shape, 1);
							Homes.add(floor[a].home);
							Homes.remove(floor[pos].home);
							floor[pos].removeHome();
							break;
						}

						if (l == 1 && floor[b].home != null){

							floor[c].addHome(floor[b].home.shape, 1);
							Homes.add(floor[c].home);
							Homes.remove(floor[b].home);
							floor[b].removeHome();
							break;
						}

						if (l == 2 && floor[d].home != null){

							floor[e].addHome(floor[d].home.shape, 1);
							Homes.add(floor[e].home);
							Homes.remove(floor[d].home);
							floor[d].removeHome();
							break;
						}

					}

				}else{

				if (chng == 0)
				{

					floor[pos].home.visible = a;
					if (b != 99)
						floor[b].home.visible = c;
				}
				if (chng == 1)
				{
					floor[pos].home.visible = d;
					if(b != 99)
						floor[b].home.visible = e;
				}

				}

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

		}else if (command == "mov"){

			// mov bomb: for each pair (pos, a), (b, c), (d, e), (f, g) a bomb moves from the first
			// tile to the second, or back if only the second has one, so repeated presses move it
			// to and fro. Its timer, as an int, and Active are carried over.
			if (item == "bomb"){
				// means any bombs only on the 'a' and 'pos' will be moved it will switch places

				if (floor[pos].bomb != null){

					floor[a].addbomb( (int)floor[pos].bomb.timer, floor[pos].bomb.Active);
					floor[a].bomb.floorPosition = a;
					bombs.add(floor[a].bomb);

					bombs.remove(floor[pos].bomb);

					floor[pos].removebomb();

				}else if(floor[a].bomb != null){

					floor[pos].addbomb((int)floor[a].bomb.timer, floor[a].bomb.Active);
					floor[pos].bomb.floorPosition = pos;
					bombs.add(floor[pos].bomb);

					bombs.remove(floor[a].bomb);

					floor[a].removebomb();

				}

				if (b != 99)
				{

					if (floor[b].bomb != null){

						floor[c].addbomb( (int)floor[b].bomb.timer, floor[b].bomb.Active);
						floor[c].bomb.floorPosition = c;
						bombs.add(floor[c].bomb);

						bombs.remove(floor[b].bomb);

						floor[b].removebomb();


					}else if(floor[c].bomb != null){

						floor[b].addbomb((int)floor[c].bomb.timer, floor[c].bomb.Active);
						floor[b].bomb.floorPosition = b;
						bombs.add(floor[b].bomb);

						bombs.remove(floor[c].bomb);

						floor[c].removebomb();

					}

				}

				if (d != 99)
				{

					if (floor[d].bomb != null){

						floor[e].addbomb( (int)floor[d].bomb.timer, floor[d].bomb.Active);
						floor[e].bomb.floorPosition = e;
						bombs.add(floor[e].bomb);

						bombs.remove(floor[d].bomb);

						floor[d].removebomb();


					}else if(floor[e].bomb != null){

						floor[d].addbomb((int)floor[e].bomb.timer, floor[e].bomb.Active);
						floor[d].bomb.floorPosition = d;
						bombs.add(floor[d].bomb);

						bombs.remove(floor[e].bomb);

						floor[e].removebomb();

					}

				}

				if (f != 99)
				{

					if (floor[f].bomb != null){

						floor[g].addbomb( (int)floor[f].bomb.timer, floor[f].bomb.Active);
						floor[g].bomb.floorPosition = g;
						bombs.add(floor[g].bomb);

						bombs.remove(floor[f].bomb);

						floor[f].removebomb();


					}else if(floor[g].bomb != null){

						floor[f].addbomb((int)floor[g].bomb.timer, floor[g].bomb.Active);
						floor[f].bomb.floorPosition = f;
						bombs.add(floor[f].bomb);

						bombs.remove(floor[g].bomb);

						floor[g].removebomb();

					}

				}

			}

			// Step floors move between the same pairs, from the first tile if it has one,
			// otherwise back from the second.
			if (item == "stepfloor"){


				if (floor[pos].step != null){

					floor[a].addStep();
					floor[a].step.floorPosition = a;
					steps.add(floor[a].step);

					steps.remove(floor[pos].step);

					floor[pos].removeStep();

				}else if(floor[a].step != null){

					floor[pos].addStep();
					floor[pos].step.floorPosition = pos;
					steps.add(floor[pos].step);

					steps.remove(floor[a].step);

					floor[a].removeStep();

				}

				if (b != 99)
				{

					if (floor[b].step != null){

						floor[c].addStep();
						floor[c].step.floorPosition = c;
						steps.add(floor[c].step);

						steps.remove(floor[b].step);

						floor[b].removeStep();


					}else if(floor[c].step != null){

						floor[b].addStep();
						floor[b].step.floorPosition = b;
						steps.add(floor[b].step);

						steps.remove(floor[c].step);

						floor[c].removeStep();

					}

				}

				if (d != 99)
				{

					if (floor[d].step != null){

						floor[e].addStep();
						floor[e].step.floorPosition = e;
						steps.add(floor[e].step);

						steps.remove(floor[d].step);

						floor[d].removeStep();


					}else if(floor[e].step != null){

						floor[d].addStep();
						floor[d].step.floorPosition = d;
						steps.add(floor[d].step);

						steps.remove(floor[e].step);

						floor[e].removeStep();

					}

				}

				if (f != 99)
				{

					if (floor[f].step != null){

						floor[g].addStep();
						floor[g].step.floorPosition = g;
						steps.add(floor[g].step);

						steps.remove(floor[f].step);

						floor[f].removeStep();


					}else if(floor[g].step != null){

						floor[f].addStep();
						floor[f].step.floorPosition = f;
						steps.add(floor[f].step);

						steps.remove(floor[g].step);

						floor[g].removeStep();

					}

				}

			}

			// Walls move between the same pairs and keep their breakable value.
			if (item == "wall")
			{

				if (floor[pos].wall != null){

					floor[a].addwall();
					floor[a].wall.FloorPosition = a;
					floor[a].wall.breakable = floor[pos].wall.breakable;

					walls.add(floor[a].wall);

					walls.remove(floor[pos].wall);

					floor[pos].removewall();

				}else if(floor[a].wall != null){

					floor[pos].addwall();
					floor[pos].wall.FloorPosition = pos;
					floor[pos].wall.breakable = floor[a].wall.breakable;

					walls.add(floor[pos].wall);

					walls.remove(floor[a].wall);

					floor[a].removewall();

				}

				if (b != 99){

					if (floor[b].wall != null){

						floor[c].addwall();
						floor[c].wall.FloorPosition = c;
						floor[c].wall.breakable = floor[b].wall.breakable;

						walls.add(floor[c].wall);

						walls.remove(floor[b].wall);

						floor[b].removewall();



					}else if(floor[c].wall != null){

						floor[b].addwall();
						floor[b].wall.FloorPosition = b;
						floor[b].wall.breakable = floor[c].wall.breakable;

						walls.add(floor[b].wall);

						walls.remove(floor[c].wall);

						floor[c].removewall();

					}

				}

				if (d != 99)
				{

					if (floor[d].wall != null){

						floor[e].addwall();
						floor[e].wall.FloorPosition = e;
						floor[e].wall.breakable = floor[d].wall.breakable;

						walls.add(floor[e].wall);

						walls.remove(floor[d].wall);

						floor[d].removewall();


					}else if(floor[e].wall != null){

						floor[d].addwall();
						floor[d].wall.FloorPosition = d;
						floor[d].wall.breakable = floor[e].wall.breakable;

						walls.add(floor[d].wall);

						walls.remove(floor[e].wall);

						floor[e].removewall();

					}

				}

				if (f != 99)
				{

					if (floor[f].wall != null){

						floor[g].addwall();
						floor[g].wall.FloorPosition = g;
						floor[g].wall.breakable = floor[f].wall.breakable;

						walls.add(floor[g].wall);

						walls.remove(floor[f].wall);

						floor[f].removewall();


					}else if(floor[g].wall != null){

						floor[f].addwall();
						floor[f].wall.FloorPosition = f;
						floor[f].wall.breakable = floor[g].wall.breakable;

						walls.add(floor[f].wall);

						walls.remove(floor[g].wall);

						floor[g].removewall();

					}

				}

			}

			// Pads move between the same pairs, keeping distance, direction and jumpTime; the
			// distance and direction arrays are shared with the old pad by reference, not copied.
			if (item == "jumppad"){

				if (floor[pos].pad != null){

					floor[a].addJumpPad(floor[pos].pad.jumpDistance, floor[pos].pad.direction, floor[pos].pad.jumpTime, floor[pos].pad.distDirection.length, floor[pos].pad.jumpDirection.length);
					floor[a].pad.distDirection = floor[pos].pad.distDirection;
					floor[a].pad.jumpDirection = floor[pos].pad.jumpDirection;

					floor[a].pad.floorPosition = a;
					Pads.add(floor[a].pad);

					Pads.remove(floor[pos].pad);

					floor[pos].removeJumpPad();

				}else if(floor[a].pad != null){

					floor[pos].addJumpPad(floor[a].pad.jumpDistance, floor[a].pad.direction, floor[a].pad.jumpTime, floor[a].pad.distDirection.length, floor[a].pad.jumpDirection.length);
					floor[pos].pad.distDirection = floor[a].pad.distDirection;
					floor[pos].pad.jumpDirection = floor[a].pad.jumpDirection;

					floor[pos].pad.floorPosition = pos;
					Pads.add(floor[pos].pad);

					Pads.remove(floor[a].pad);

					floor[a].removeJumpPad();

				}

				if (b != 99)
				{
					if (floor[b].pad != null){

						floor[c].addJumpPad(floor[b].pad.jumpDistance, floor[b].pad.direction, floor[b].pad.jumpTime, floor[b].pad.distDirection.length, floor[b].pad.jumpDirection.length);
						floor[c].pad.distDirection = floor[b].pad.distDirection;
						floor[c].pad.jumpDirection = floor[b].pad.jumpDirection;

						floor[c].pad.floorPosition = c;
						Pads.add(floor[c].pad);

						Pads.remove(floor[b].pad);

						floor[b].removeJumpPad();

					}else if(floor[c].pad != null){

						floor[b].addJumpPad(floor[c].pad.jumpDistance, floor[c].pad.direction, floor[c].pad.jumpTime, floor[c].pad.distDirection.length, floor[c].pad.jumpDirection.length);
						floor[b].pad.distDirection = floor[c].pad.distDirection;
						floor[b].pad.jumpDirection = floor[c].pad.jumpDirection;

						floor[b].pad.floorPosition = b;
						Pads.add(floor[b].pad);

						Pads.remove(floor[c].pad);

						floor[c].removeJumpPad();

					}

				}

				if (d != 99)
				{
					if (floor[d].pad != null){

						floor[e].addJumpPad(floor[d].pad.jumpDistance, floor[d].pad.direction, floor[d].pad.jumpTime, floor[d].pad.distDirection.length, floor[d].pad.jumpDirection.length);
						floor[e].pad.distDirection = floor[d].pad.distDirection;
						floor[e].pad.jumpDirection = floor[d].pad.jumpDirection;

						floor[e].pad.floorPosition = e;
						Pads.add(floor[e].pad);

						Pads.remove(floor[d].pad);

						floor[d].removeJumpPad();

					}else if(floor[e].pad != null){

						floor[d].addJumpPad(floor[e].pad.jumpDistance, floor[e].pad.direction, floor[e].pad.jumpTime, floor[e].pad.distDirection.length, floor[e].pad.jumpDirection.length);
						floor[d].pad.distDirection = floor[e].pad.distDirection;
						floor[d].pad.jumpDirection = floor[e].pad.jumpDirection;

						floor[d].pad.floorPosition = d;
						Pads.add(floor[d].pad);

						Pads.remove(floor[e].pad);

						floor[e].removeJumpPad();

					}

				}

				if (f != 99)
				{

					if (floor[f].pad != null){

						floor[g].addJumpPad(floor[f].pad.jumpDistance, floor[f].pad.direction, floor[f].pad.jumpTime, floor[f].pad.distDirection.length, floor[f].pad.jumpDirection.length);
						floor[g].pad.distDirection = floor[f].pad.distDirection;
						floor[g].pad.jumpDirection = floor[f].pad.jumpDirection;

						floor[g].pad.floorPosition = g;
						Pads.add(floor[g].pad);

						Pads.remove(floor[f].pad);

						floor[f].removeJumpPad();


					}else if(floor[g].pad != null){

						floor[f].addJumpPad(floor[g].pad.jumpDistance, floor[g].pad.direction, floor[g].pad.jumpTime, floor[g].pad.distDirection.length, floor[g].pad.jumpDirection.length);
						floor[f].pad.distDirection = floor[g].pad.distDirection;
						floor[f].pad.jumpDirection = floor[g].pad.jumpDirection;

						floor[f].pad.floorPosition = f;
						Pads.add(floor[f].pad);

						Pads.remove(floor[g].pad);

						floor[g].removeJumpPad();


					}

				}

			}

			// Trap holes move between the same pairs.
			if (item == "hole")
			{

				if (floor[pos].hole != null){


					// The new trap hole takes the type, reveal and showReveal from the old one.
					floor[a].addTrapHole(floor[pos].hole.type);
					floor[a].hole.floorPosition = a;
					floor[a].hole.reveal = floor[pos].hole.reveal;
					floor[a].hole.showReveal = floor[pos].hole.showReveal;

					TrapHoles.add(floor[a].hole);

					TrapHoles.remove(floor[pos].hole);

					floor[pos].removeTrapHole();



				}else if(floor[a].hole != null){

					floor[pos].addTrapHole(floor[a].hole.type);
					floor[pos].hole.floorPosition = pos;
					floor[pos].hole.reveal = floor[a].hole.reveal;
					floor[pos].hole.showReveal = floor[a].hole.showReveal;

					TrapHoles.add(floor[pos].hole);

					TrapHoles.remove(floor[a].hole);

					floor[a].removeTrapHole();



				}

				if (b != 99)
				{
					if (floor[b].hole != null){


						floor[c].addTrapHole(floor[b].hole.type);
						floor[c].hole.floorPosition = c;
						floor[c].hole.reveal = floor[b].hole.reveal;
						floor[c].hole.showReveal = floor[b].hole.showReveal;

						TrapHoles.add(floor[c].hole);

						TrapHoles.remove(floor[b].hole);

						floor[b].removeTrapHole();



					}else if(floor[c].hole != null){

						floor[b].addTrapHole(floor[c].hole.type);
						floor[b].hole.floorPosition = b;
						floor[b].hole.reveal = floor[c].hole.reveal;
						floor[b].hole.showReveal = floor[c].hole.showReveal;

						TrapHoles.add(floor[b].hole);

						TrapHoles.remove(floor[c].hole);

						floor[c].removeTrapHole();



					}

				}


				if (d != 99)
				{

					if (floor[d].hole != null){


						floor[e].addTrapHole(floor[d].hole.type);
						floor[e].hole.floorPosition = e;
						floor[e].hole.reveal = floor[d].hole.reveal;
						floor[e].hole.showReveal = floor[d].hole.showReveal;

						TrapHoles.add(floor[e].hole);

						TrapHoles.remove(floor[d].hole);

						floor[d].removeTrapHole();


					}else if(floor[e].hole != null){

						floor[d].addTrapHole(floor[e].hole.type);
						floor[d].hole.floorPosition = d;
						floor[d].hole.reveal = floor[e].hole.reveal;
						floor[d].hole.showReveal = floor[e].hole.showReveal;

						TrapHoles.add(floor[d].hole);

						TrapHoles.remove(floor[e].hole);

						floor[e].removeTrapHole();

					}

				}

				if (f != 99)
				{

					if (floor[f].hole != null){


						floor[g].addTrapHole(floor[f].hole.type);
						floor[g].hole.floorPosition = g;
						floor[g].hole.reveal = floor[f].hole.reveal;
						floor[g].hole.showReveal = floor[f].hole.showReveal;

						TrapHoles.add(floor[g].hole);

						TrapHoles.remove(floor[f].hole);

						floor[f].removeTrapHole();


					}else if(floor[g].hole != null){

						floor[f].addTrapHole(floor[g].hole.type);
						floor[f].hole.floorPosition = f;
						floor[f].hole.reveal = floor[g].hole.reveal;
						floor[f].hole.showReveal = floor[g].hole.showReveal;

						TrapHoles.add(floor[f].hole);

						TrapHoles.remove(floor[g].hole);

						floor[g].removeTrapHole();

					}

				}

			}

			// Ropes move between the same pairs; a new rope is made on the target tile.
			if (item == "rope")
			{

				if (floor[pos].rope != null){

					floor[a].addTrapRope();
					TrapRopes.add(floor[a].rope);

					TrapRopes.remove(floor[pos].rope);

					floor[pos].removeTrapRope();

				}else if(floor[a].rope != null){

					floor[pos].addTrapRope();
					TrapRopes.add(floor[pos].rope);

					TrapRopes.remove(floor[a].rope);

					floor[a].removeTrapRope();

				}

				if (b != 99)
				{
					if (floor[b].rope != null){

						floor[c].addTrapRope();
						TrapRopes.add(floor[c].rope);

						TrapRopes.remove(floor[b].rope);

						floor[b].removeTrapRope();

					}else if(floor[c].rope != null){

						floor[b].addTrapRope();
						TrapRopes.add(floor[b].rope);

						TrapRopes.remove(floor[c].rope);

						floor[c].removeTrapRope();

					}

				}

				if (d != 99)
				{
					if (floor[d].rope != null){

						floor[e].addTrapRope();
						TrapRopes.add(floor[e].rope);

						TrapRopes.remove(floor[d].rope);

						floor[d].removeTrapRope();

					}else if(floor[e].rope != null){

						floor[d].addTrapRope();
						TrapRopes.add(floor[d].rope);

						TrapRopes.remove(floor[e].rope);

						floor[e].removeTrapRope();

					}

				}

				if (f != 99)
				{
					if (floor[f].rope != null){

						floor[g].addTrapRope();
						TrapRopes.add(floor[g].rope);

						TrapRopes.remove(floor[f].rope);

						floor[f].removeTrapRope();

					}else if(floor[g].rope != null){

						floor[f].addTrapRope();
						TrapRopes.add(floor[f].rope);

						TrapRopes.remove(floor[g].rope);

						floor[g].removeTrapRope();

					}

				}

			}

			if (item == "switch")
			{
				// the switch object itself is carried over to the other tile

				if (floor[pos].switchs != null){

					// The placeholder switch is replaced at once by the moved object; only
					// floornum changes, so the switch keeps its settings and state.
					floor[a].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
					floor[a].switchs = floor[pos].switchs;
					floor[a].switchs.floornum = a;
					Switches.add(floor[a].switchs);

					Switches.remove(floor[pos].switchs);

					floor[pos].removeSwitch();

				}else if(floor[a].switchs != null){

					floor[pos].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
					floor[pos].switchs = floor[a].switchs;
					floor[pos].switchs.floornum = pos;
					Switches.add(floor[pos].switchs);

					Switches.remove(floor[a].switchs);

					floor[a].removeSwitch();

				}

				if (b != 99)
				{
					if (floor[b].switchs != null){

						floor[c].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
						floor[c].switchs = floor[b].switchs;
						floor[c].switchs.floornum = c;
						Switches.add(floor[c].switchs);

						Switches.remove(floor[b].switchs);

						floor[b].removeSwitch();

					}else if(floor[c].switchs != null){

						floor[b].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
						floor[b].switchs = floor[c].switchs;
						floor[b].switchs.floornum = b;
						Switches.add(floor[b].switchs);

						Switches.remove(floor[c].switchs);

						floor[c].removeSwitch();

					}

				}

				if (d != 99)
				{
					if (floor[d].switchs != null){

						floor[e].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
						floor[e].switchs = floor[d].switchs;
						floor[e].switchs.floornum = e;
						Switches.add(floor[e].switchs);

						Switches.remove(floor[d].switchs);

						floor[d].removeSwitch();

					}else if(floor[e].switchs != null){

						floor[d].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
						floor[d].switchs = floor[e].switchs;
						floor[d].switchs.floornum = d;
						Switches.add(floor[d].switchs);

						Switches.remove(floor[e].switchs);

						floor[e].removeSwitch();

					}

				}

				if (f != 99)
				{
					if (floor[f].switchs != null){

						floor[g].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
						floor[g].switchs = floor[f].switchs;
						floor[g].switchs.floornum = g;
						Switches.add(floor[g].switchs);

						Switches.remove(floor[f].switchs);

						floor[f].removeSwitch();

					}else if(floor[g].switchs != null){

						floor[f].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
						floor[f].switchs = floor[g].switchs;
						floor[f].switchs.floornum = f;
						Switches.add(floor[f].switchs);

						Switches.remove(floor[g].switchs);

						floor[g].removeSwitch();

					}

				}

			}

			if (item == "floorhole")
			{ // new floorhole type

				if (floor[pos].floorhole != null)
				{ // move the hole from pos to a, clearing user made objects on a first

					// User-made jump pads, interchanges, health items and turn floors on the
					// target tile are removed from tile and list before the hole arrives.
					if (floor[a].userMade){

						if (floor[a].getCurrentObj() == "JumpPad")
						{
							Pads.remove(floor[a].pad);
							floor[a].removeJumpPad();
							floor[a].userMade = false;
						}

						if (floor[a].getCurrentObj() == "Interchange")
						{
							interchange.remove(floor[a].interchange);
							floor[a].removeInterchange();
							floor[a].userMade = false;
						}

						if (floor[a].getCurrentObj() == "Health")
						{
							heal.remove(floor[a].health);
							floor[a].removeHealth();
							floor[a].userMade = false;
						}

						if (floor[a].getCurrentObj() == "TurnFloor")
						{
							tfloor.remove(floor[a].tfloor);
							floor[a].removeturnFloor();
							floor[a].userMade = false;
						}

					}

					// The moved hole keeps its four locations and its reveal and showReveal
					// values.
					floor[a].addFloorhole(floor[pos].floorhole.Location, floor[pos].floorhole.Location1, floor[pos].floorhole.Location2, floor[pos].floorhole.Location3);
					floor[a].floorhole.floorPosition = a;
					floor[a].floorhole.reveal = floor[pos].floorhole.reveal;
					floor[a].floorhole.showReveal = floor[pos].floorhole.showReveal;
					fHoles.add(floor[a].floorhole);

					fHoles.remove(floor[pos].floorhole);
					floor[pos].removeFloorhole();


				}else if(floor[a].floorhole != null){

					floor[pos].addFloorhole(floor[a].floorhole.Location, floor[a].floorhole.Location1, floor[a].floorhole.Location2, floor[a].floorhole.Location3);

					floor[pos].floorhole.floorPosition = pos;
					floor[pos].floorhole.reveal = floor[a].floorhole.reveal;
					floor[pos].floorhole.showReveal = floor[a].floorhole.showReveal;
					fHoles.add(floor[pos].floorhole);

					fHoles.remove(floor[a].floorhole);
					floor[a].removeFloorhole();


				}

				if (b != 99)
				{

					if (floor[b].floorhole != null)
					{

						if (floor[c].userMade){

							if (floor[c].getCurrentObj() == "JumpPad")
							{
								Pads.remove(floor[c].pad);
								floor[c].removeJumpPad();
								floor[c].userMade = false;
							}

							if (floor[c].getCurrentObj() == "Interchange")
							{
								interchange.remove(floor[c].interchange);
								floor[c].removeInterchange();
								floor[c].userMade = false;
							}

							if (floor[c].getCurrentObj() == "Health")
							{
								heal.remove(floor[c].health);
								floor[c].removeHealth();
								floor[c].userMade = false;
							}

							if (floor[c].getCurrentObj() == "TurnFloor")
							{
								tfloor.remove(floor[c].tfloor);
								floor[c].removeturnFloor();
								floor[c].userMade = false;
							}

						}

						floor[c].addFloorhole(floor[b].floorhole.Location, floor[b].floorhole.Location1, floor[b].floorhole.Location2, floor[b].floorhole.Location3);

						floor[c].floorhole.floorPosition = c;
						floor[c].floorhole.reveal = floor[b].floorhole.reveal;
						floor[c].floorhole.showReveal = floor[b].floorhole.showReveal;
						fHoles.add(floor[c].floorhole);

						fHoles.remove(floor[b].floorhole);
						floor[b].removeFloorhole();


					}else if(floor[c].floorhole != null){

						floor[b].addFloorhole(floor[c].floorhole.Location, floor[c].floorhole.Location1, floor[c].floorhole.Location2, floor[c].floorhole.Location3);

						floor[b].floorhole.floorPosition = b;
						floor[b].floorhole.reveal = floor[c].floorhole.reveal;
						floor[b].floorhole.showReveal = floor[c].floorhole.showReveal;
						fHoles.add(floor[b].floorhole);

						fHoles.remove(floor[c].floorhole);
						floor[c].removeFloorhole();


					}

				}

				if (d != 99)
				{

					if (floor[d].floorhole != null)
					{

						if (floor[e].userMade){

							if (floor[e].getCurrentObj() == "JumpPad")
							{
								Pads.remove(floor[e].pad);
								floor[e].removeJumpPad();
								floor[e].userMade = false;
							}

							if (floor[e].getCurrentObj() == "Interchange")
							{
								interchange.remove(floor[e].interchange);
								floor[e].removeInterchange();
								floor[e].userMade = false;
							}

							if (floor[e].getCurrentObj() == "Health")
							{
								heal.remove(floor[e].health);
								floor[e].removeHealth();
								floor[e].userMade = false;
							}

							if (floor[e].getCurrentObj() == "TurnFloor")
							{
								tfloor.remove(floor[e].tfloor);
								floor[e].removeturnFloor();
								floor[e].userMade = false;
							}

						}

						floor[e].addFloorhole(floor[d].floorhole.Location, floor[d].floorhole.Location1, floor[d].floorhole.Location2, floor[d].floorhole.Location3);

						floor[e].floorhole.floorPosition = e;
						floor[e].floorhole.reveal = floor[d].floorhole.reveal;
						floor[e].floorhole.showReveal = floor[d].floorhole.showReveal;
						fHoles.add(floor[e].floorhole);

						fHoles.remove(floor[d].floorhole);
						floor[d].removeFloorhole();


					}else if(floor[e].floorhole != null){

						floor[d].addFloorhole(floor[e].floorhole.Location, floor[e].floorhole.Location1, floor[e].floorhole.Location2, floor[e].floorhole.Location3);

						floor[d].floorhole.floorPosition = d;
						floor[d].floorhole.reveal = floor[e].floorhole.reveal;
						floor[d].floorhole.showReveal = floor[e].floorhole.showReveal;
						fHoles.add(floor[d].floorhole);

						fHoles.remove(floor[e].floorhole);
						floor[e].removeFloorhole();


					}

				}

				if (f != 99)
				{

					if (floor[f].floorhole != null)
					{

						if (floor[g].userMade){

							if (floor[g].getCurrentObj() == "JumpPad")
							{
								Pads.remove(floor[g].pad);
								floor[g].removeJumpPad();
								floor[g].userMade = false;
							}

							if (floor[g].getCurrentObj() == "Interchange")
							{
								interchange.remove(floor[g].interchange);
								floor[g].removeInterchange();
								floor[g].userMade = false;
							}

							if (floor[g].getCurrentObj() == "Health")
							{
								heal.remove(floor[g].health);
								floor[g].removeHealth();
								floor[g].userMade = false;
							}

							if (floor[g].getCurrentObj() == "TurnFloor")
							{
								tfloor.remove(floor[g].tfloor);
								floor[g].removeturnFloor();
								floor[g].userMade = false;
							}

						}

						floor[g].addFloorhole(floor[f].floorhole.Location, floor[f].floorhole.Location1, floor[f].floorhole.Location2, floor[f].floorhole.Location3);

						floor[g].floorhole.floorPosition = g;
						floor[g].floorhole.reveal = floor[f].floorhole.reveal;
						floor[g].floorhole.showReveal = floor[f].floorhole.showReveal;
						fHoles.add(floor[g].floorhole);

						fHoles.remove(floor[f].floorhole);
						floor[f].removeFloorhole();


					}else if(floor[g].floorhole != null){

						floor[f].addFloorhole(floor[g].floorhole.Location, floor[g].floorhole.Location1, floor[g].floorhole.Location2, floor[g].floorhole.Location3);

						floor[f].floorhole.floorPosition = f;
						floor[f].floorhole.reveal = floor[g].floorhole.reveal;
						floor[f].floorhole.showReveal = floor[g].floorhole.showReveal;
						fHoles.add(floor[f].floorhole);

						fHoles.remove(floor[g].floorhole);
						floor[g].removeFloorhole();

					}

				}

			}

			if (item == "home")
			{

				// Homes move between the same pairs, keep their shape and are shown.
				if (floor[pos].home != null){

					floor[a].addHome(floor[pos].home.shape, 1);
					Homes.add(floor[a].home);

					Homes.remove(floor[pos].home);
					floor[pos].removeHome();

				}else if(floor[a].home != null){

					floor[pos].addHome(floor[a].home.shape, 1);
					Homes.add(floor[pos].home);

					Homes.remove(floor[a].home);
					floor[a].removeHome();

				}

				if (b != 99){

					if (floor[b].home != null){

						floor[c].addHome(floor[b].home.shape, 1);
						Homes.add(floor[c].home);

						Homes.remove(floor[b].home);
						floor[b].removeHome();


					}else if(floor[c].home != null){

						floor[b].addHome(floor[c].home.shape, 1);
						Homes.add(floor[b].home);

						Homes.remove(floor[c].home);
						floor[c].removeHome();

					}

				}


				if (d != 99){

					if (floor[d].home != null){

						floor[e].addHome(floor[d].home.shape, 1);
						Homes.add(floor[e].home);

						Homes.remove(floor[d].home);
						floor[d].removeHome();


					}else if(floor[e].home != null){

						floor[d].addHome(floor[e].home.shape, 1);
						Homes.add(floor[d].home);

						Homes.remove(floor[e].home);
						floor[e].removeHome();

					}

				}

				if (f != 99){

					if (floor[f].home != null){

						floor[g].addHome(floor[f].home.shape, 1);
						Homes.add(floor[g].home);

						Homes.remove(floor[f].home);
						floor[f].removeHome();


					}else if(floor[g].home != null){

						floor[f].addHome(floor[g].home.shape, 1);
						Homes.add(floor[f].home);

						Homes.remove(floor[g].home);
						floor[g].removeHome();

					}

				}

			}

		}else if (command == "condition"){
			// this command is used to do commands based on what is happening on another tile

			boolean runThis = false; // check what condition needs to be met

			// Only a switch condition is handled: runThis follows whether the switch on tile a is
			// active, whatever b and c hold.
			if (item == "switch"){ // if the switch in a is active or not

				if (floor[a].switchs.active == 1){

					if (b != 99 && floor[b].switchs.active == 1 && (c != 99 && floor[c].switchs.active != 1)) {}

					runThis = true;

				}else
					runThis = false;

			}

			if (runThis){ // if which ordered checks are done have been completed then continue to do commands

				if (runThis){

					// change: chng 0 sets the switch on pos to visibility d. For homes, chng 0
					// sets pos to d and e to f, and chng 1 sets both pos and e to g. chng then
					// advances as elsewhere.
					if (conComm == "change"){

						int chng = floor[floornum].switchs.chng;

						if (conItem == "switch")
						{
							if (chng == 0)
								floor[pos].switchs.visible = d;
						}

						if (conItem == "home")
						{
							if (chng == 0)
							{

								floor[pos].home.visible = d;
								if (e != 99)
									floor[e].home.visible = f;
							}
							if (chng == 1)
							{
								floor[pos].home.visible = g;
								if(e != 99)
									floor[e].home.visible = g;
							}

						}

						if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
							floor[floornum].switchs.chng = 0;
						else
							floor[floornum].switchs.chng ++;


					}

					if (conComm == "mov")
					{


						// mov walls moves between (pos, d) and (f, e) either way, like the plain
						// mov command, but without copying breakable.
						if (conItem == "wall")
						{

							if (floor[pos].wall != null){

								floor[d].addwall();
								floor[d].wall.FloorPosition = d;

								walls.add(floor[d].wall);

								walls.remove(floor[pos].wall);

								floor[pos].removewall();

							}else if(floor[d].wall != null){

								floor[pos].addwall();
								floor[pos].wall.FloorPosition = pos;

								walls.add(floor[pos].wall);

								walls.remove(floor[d].wall);

								floor[d].removewall();

							}

							if (f != 99){

								if (floor[f].wall != null){

									floor[e].addwall();
									floor[e].wall.FloorPosition = e;

									walls.add(floor[e].wall);

									walls.remove(floor[f].wall);

									floor[f].removewall();


								}else if(floor[e].wall != null){

									floor[f].addwall();
									floor[f].wall.FloorPosition = f;

									walls.add(floor[f].wall);

									walls.remove(floor[e].wall);

									floor[e].removewall();

								}

							}

						}

					}

					// add or rem toggles one kind of object: step floors on pos; a bomb on pos
					// with timer f and Active 0; walls on pos, f and g; jump pads on pos, f and g
					// with distance d and direction e; a teleport on pos with location g; home
					// visibility on pos and f; floor holes on pos and a to g.
					if (conComm == "add" || conComm == "rem")
					{
						if (conItem == "stepfloor"){


							if (floor[pos].step == null){
								floor[pos].addStep();
								steps.add(floor[pos].step);
							}
							else
							{
								steps.remove(floor[pos].step);
								floor[pos].removeStep();

							}

						}else if (conItem == "bomb"){


							if (floor[pos].bomb == null){
								floor[pos].addbomb(f, 0);
								bombs.add(floor[pos].bomb);
							}
							else
							{
								bombs.remove(floor[pos].bomb);
								floor[pos].removebomb();

							}

						}else if (conItem == "wall"){

							if (floor[pos].wall == null)
							{
								floor[pos].addwall();
								floor[pos].wall.FloorPosition = pos;
								walls.add(floor[pos].wall);

							}

							else
							{
							walls.remove(floor[pos].wall);

							floor[pos].removewall();
							}

							if (f != 99){

								if (floor[f].wall == null)
								{
									floor[f].addwall();
									floor[f].wall.FloorPosition = f;
									walls.add(floor[f].wall);

								}

								else
								{
								walls.remove(floor[f].wall);

								floor[f].removewall();
								}

							}

							if (g != 99){

								if (floor[g].wall == null)
								{
									floor[g].addwall();
									floor[g].wall.FloorPosition = g;
									walls.add(floor[g].wall);

								}

								else
								{
								walls.remove(floor[g].wall);

								floor[g].removewall();
								}

							}

						}else if (conItem == "jumppad"){

							if (floor[pos].pad == null){

								floor[pos].addJumpPad(d, e, 1, 1, 1);

								floor[pos].pad.floorPosition = pos;
								Pads.add(floor[pos].pad);

							}else{

								Pads.remove(floor[pos].pad);

								floor[pos].removeJumpPad();

							}

							if (f != 99){

								if (floor[f].pad == null){

									floor[f].addJumpPad(d, e, 1, 1, 1);

									floor[f].pad.floorPosition = f;
									Pads.add(floor[f].pad);

								}else{

									Pads.remove(floor[f].pad);

									floor[f].removeJumpPad();

								}

							}

							if (g != 99){

								if (floor[g].pad == null){

									floor[g].addJumpPad(d, e, 1, 1, 1);

									floor[g].pad.floorPosition = g;
									Pads.add(floor[g].pad);

								}else{

									Pads.remove(floor[g].pad);

									floor[g].removeJumpPad();

								}

							}

						}else if (conItem == "teleport"){

							if (floor[pos].tele == null){

								floor[pos].addTeleport(g, 0, 0, 0, 0);
								Teles.add(floor[pos].tele);

							}else{

								Teles.remove(floor[pos].tele);

								floor[pos].removeTeleport();

							}

						}else if (conItem == "home"){

							// Shows a hidden home and hides a shown one; a tile without a home
							// is left alone.
							if (floor[pos].home != null && floor[pos].home.visible == 0){

								floor[pos].home.visible = 1;

							}else if (floor[pos].home != null){

								floor[pos].home.visible = 0;

							}

							if (f != 99)
							{

								if (floor[f].home != null && floor[f].home.visible == 0){

									floor[f].home.visible = 1;

								}else if (floor[f].home != null){

									floor[f].home.visible = 0;

								}

							}

						}else if (conItem == "floorhole")
						{ // new floorhole type

							// These floor holes use Location 99, so a character that falls in goes
							// back to its original tile.
							if (floor[pos].floorhole == null)
							{ // create first Holes

								floor[pos].addFloorhole(99, 99, 99, 99);

								floor[pos].floorhole.floorPosition = pos;
								fHoles.add(floor[pos].floorhole);

							}else{

								fHoles.remove(floor[pos].floorhole);
								floor[pos].removeFloorhole();


							}

							if (a != 99){

								if (floor[a].floorhole == null)
								{ // create first Holes

									floor[a].addFloorhole(99, 99, 99, 99);

									floor[a].floorhole.floorPosition = a;
									fHoles.add(floor[a].floorhole);

								}else{

									fHoles.remove(floor[a].floorhole);
									floor[a].removeFloorhole();


								}


							}

							if (b != 99)
							{
								if (floor[b].floorhole == null)
								{ // create first Holes

									floor[b].addFloorhole(99, 99, 99, 99);

									floor[b].floorhole.floorPosition = b;
									fHoles.add(floor[b].floorhole);

								}else{

									fHoles.remove(floor[b].floorhole);
									floor[b].removeFloorhole();


								}


							}

							if (c != 99)
							{
								if (floor[c].floorhole == null)
								{ // create first Holes

									floor[c].addFloorhole(99, 99, 99, 99);

									floor[c].floorhole.floorPosition = c;
									fHoles.add(floor[c].floorhole);

								}else{

									fHoles.remove(floor[c].floorhole);
									floor[c].removeFloorhole();


								}


							}

							if (d != 99)
							{
								if (floor[d].floorhole == null)
								{ // create first Holes

									floor[d].addFloorhole(99, 99, 99, 99);

									floor[d].floorhole.floorPosition = d;
									fHoles.add(floor[d].floorhole);

								}else{

									fHoles.remove(floor[d].floorhole);
									floor[d].removeFloorhole();


								}


							}

							if (e != 99)
							{
								if (floor[e].floorhole == null)
								{ // create first Holes

									floor[e].addFloorhole(99, 99, 99, 99);

									floor[e].floorhole.floorPosition = e;
									fHoles.add(floor[e].floorhole);

								}else{

									fHoles.remove(floor[e].floorhole);
									floor[e].removeFloorhole();


								}


							}

							if (f != 99){

								if (floor[f].floorhole == null)
								{ // create first Holes

									floor[f].addFloorhole(99, 99, 99, 99);

									floor[f].floorhole.floorPosition = f;
									fHoles.add(floor[f].floorhole);

								}else{

									fHoles.remove(floor[f].floorhole);
									floor[f].removeFloorhole();

								}


							}

							if (g != 99){

								if (floor[g].floorhole == null)
								{ // create first Holes

									floor[g].addFloorhole(99, 99, 99, 99);

									floor[g].floorhole.floorPosition = g;
									fHoles.add(floor[g].floorhole);

								}else{

									fHoles.remove(floor[g].floorhole);
									floor[g].removeFloorhole();

								}


							}

						}

					}

				}

			}

		}

	}
	}

	/**
	 * Ends the game when both characters are stalemated, or when either has no life left or is out
	 * of bounds; with one character its own stalemate is enough. Both music tracks are stopped. It
	 * only sets state and never sets it back.
	 */
	private void checkGameOver()
	{
		if(ModelArray.size()>1)
		{
			if(ModelArray.get(0).stalemate && ModelArray.get(1).stalemate)
			{
				//stalemate stuff
				state = WORLD_STATE_GAME_OVER;
				Assets.bombMusic.stop();
				Assets.wallMusic.stop();
			}
			if(ModelArray.get(0).life<=0 || ModelArray.get(1).life<=0 || ModelArray.get(0).outbounds || ModelArray.get(1).outbounds)
			{
				state = WORLD_STATE_GAME_OVER;
				Assets.bombMusic.stop();
				Assets.wallMusic.stop();
			}
		}
		else
		{
			if(ModelArray.get(0).life<=0 || ModelArray.get(0).outbounds || ModelArray.get(0).stalemate)
			{
				//what to do when the game is over
				state = WORLD_STATE_GAME_OVER;
				Assets.bombMusic.stop();
				Assets.wallMusic.stop();
			}
		}
	}
	
	/**
	 * Names the eight tile slots of a switch, pos and then a to g, in the order FlipSwitch and
	 * MultiFlipSwitch take them.
	 */
	public static enum SwitchLetters
	{
		pos,
		a,
		b,
		c,
		d,
		e,
		f,
		g
	}
	
	
	
	/**
	 * Starts the next order once bombs, moving walls, teleports, trap holes, jump pads and
	 * switches have all finished and every character is ready. It clears the order flags, advances
	 * each moving wall whose order was not cancelled, and resets the finished and ticked flags.
	 * Each character not at home gets 2 turns. Returns true when a new order began.
	 */
	public boolean checkNextOrder()
	{
		int temp=0;
		boolean ModelTurns=false;
		if(ModelArray.size()>1)
		{
			if(ModelArray.get(0).substate==Character.MODEL_STATE_READY && ModelArray.get(1).substate==Character.MODEL_STATE_READY)
				ModelTurns=true;
		}
		else
		{
			if(ModelArray.get(0).substate==Character.MODEL_STATE_READY)
				ModelTurns=true;
		}
		//check the condition
		if(bombOrder && mwallOrder && teleOrder && holeOrder && jumpOrder && ModelTurns && switchOrder)
		{
			//execute the next order
			bombOrder = false;
			mwallOrder = false;
			teleOrder = false;
			holeOrder = false;
			jumpOrder = false;
			switchOrder = false;
			for(temp=0; temp<mwalls.size(); temp++)
			{
				// A cancelled wall is skipped; nothing in this class turns cancelOrder back to
				// false once it is true.
				if(mwalls.get(temp).cancelOrder == false)
				{
					mwalls.get(temp).NextOrder();
					mwalls.get(temp).cancelOrder=false;
				}
				// finished is reset for every wall, cancelled or not, and ticked for every bomb,
				// so each timer may drop once in the new order.
				mwalls.get(temp).finished=false;
			}
			for(temp = 0; temp<bombs.size(); temp++)
			{
				bombs.get(temp).finished=false;
				bombs.get(temp).ticked=false;
			}
			if(ModelArray.size()>1)
			{
				if(ModelArray.get(0).substate==Character.MODEL_STATE_READY && ModelArray.get(1).substate==Character.MODEL_STATE_READY)
				{
					// Two turns per order; a character already home keeps its turns. With one
					// character, the else branch below gives it 2 turns without a home check.
					if(ModelArray.get(0).state != Character.MODEL_STATE_INHOME)
						ModelArray.get(0).turns=2;
					if(ModelArray.get(1).state !=Character.MODEL_STATE_INHOME)
						ModelArray.get(1).turns=2;
				}
			}
			else
			{
				if(ModelArray.get(0).substate==Character.MODEL_STATE_READY)
				{
					ModelArray.get(0).turns=2;
				}
			}
			
			return true;
		}
		return false;
	}
}

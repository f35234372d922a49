package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.XMLRead;
import com.badlogic.androidgames.framework.math.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the 48-cell play grid and per-type lists of the objects placed on it. Each list entry is
 * the same object stored on its Floor cell.
 */
public class World {
	public int CurrentLevel;
	public final Rectangle rects[] = new Rectangle[48];
	public XMLRead xmlReader;
	public final Floor[] floor = new Floor[48];
	public int cells;
	public int NextLevel;
	public int BestMoves;
	public boolean model2UNLOCK = false;
	
	public final List<Wall> walls = new ArrayList<Wall>();
	public final List<movingWall> mwalls = new ArrayList<movingWall>();
	public final List<Bomb> bombs = new ArrayList<Bomb>();
	public final List<JumpPad> Pads = new ArrayList<JumpPad>();
	public final List<Teleport> Teles = new ArrayList<Teleport>();
	public final List<TrapHole> TrapHoles = new ArrayList<TrapHole>();
	public final List<FloorHole> fHoles = new ArrayList<FloorHole>();
	public final List<TrapRope> TrapRopes = new ArrayList<TrapRope>();
	public final List<FloorSwitch> Switches = new ArrayList<FloorSwitch>();
	public final List<health> heal = new ArrayList<health>();
	public final List<StepFloor> steps = new ArrayList<StepFloor>();	
	public final List<Interchange> interchange = new ArrayList<Interchange>();		
	public final List<turnFloor> tfloor = new ArrayList<turnFloor>();
	public final List<Character> ModelArray = new ArrayList<Character>();
	public final List<Home> Homes = new ArrayList<Home>();
	public final List<Collectible> collectibles = new ArrayList<Collectible>();
	public int dualOrder;

	/**
	 * Builds the 6x8 cell grid and then fills it from the "floor" entries of the current level.
	 * The grid fill starts at the current value of cells, so cells must be 0 on entry. One pass of
	 * the nested loops fills exactly 48 cells, leaving cells at 48.
	 */
	private void createGrid(){
		while (cells<48){
			// these coordinates create grid 1
			for (int b=0; b<160*8; b=b+160) {
				for (int a=0; a<133*6; a=a+133) {
				
					// Cell index is row*6+col, with a=133*col and b=160*row. For example, cell 7
					// (col 1, row 1) gets the rectangle (133,160,133,160).
					rects[cells] = new Rectangle(0+a,0+b,133,160);
					// The floor point is offset (63,89) from the cell corner. For example, cell 0
					// is at (63,89) and cell 7 at (196,249).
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

					// Runs after the boundary flags, so the flags are already set when update is
					// called.
					floor[cells].update();
					cells++;					
				} // end of a
			} // end of b
		} // end to cell grid 1
		
		// Selects the "floor" tag. The loop below walks every entry of that tag, not only those of
		// the current level.
		xmlReader.setTag("floor");
		// now set up level from xml
		Loop1:
		for (int i=0; i<xmlReader.TagName.getLength();i++) {
			// The level is matched as text, and "%d" yields plain decimal. LevelNumber "07"
			// therefore never matches level 7, and entries of other levels are skipped.
			if (xmlReader.getTagItem(i, "LevelNumber").equals(  String.format(   "%d",CurrentLevel  )   )  ) {
				// Entries of this level that come after "Break" are never read. If a level has no
				// Break entry, NextLevel and BestMoves keep the values they already held.
				if (xmlReader.getTagItem(i, "id").equals("Break") ) {
// not a floor just the terminator of the floor level. pass in next level
					NextLevel = Integer.parseInt(xmlReader.getTagItem(i, "NextLevel"));
					BestMoves = Integer.parseInt(xmlReader.getTagItem(i, "BestMoves"));
					break Loop1;
				}
				// For single items id is the cell index and must be 0 to 47. For "set" entries it
				// is the count of id1..idN attributes to read.
				int id = Integer.parseInt(xmlReader.getTagItem(i, "id"));
				// "Special" is not part of the else-if chain below. It is still tested against the
				// other item names, though it matches none of them.
				if (xmlReader.getTagItem(i, "item").equals("Special") ) {
					// An unlisted type leaves an empty string.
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
					
					int cID = Integer.parseInt(xmlReader.getTagItem(i, "cID"));

					floor[id].addCollectible(type,cID);
					collectibles.add(floor[id].collectibles);

				}
				// A matching "set" entry skips the whole else-if chain that follows.
				if (xmlReader.getTagItem(i, "item").equals("set") ) {
					String items="";
					int itemNum=0;
					int itemOption=0;
					int itemRandom=0;
					// itemNumber is read for every set type. For walls, 1 makes every listed wall
					// unbreakable.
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
					
					// x runs from 1 to id, reading attributes id1..idN. For example, id=3 reads
					// id1, id2 and id3, and each one names a cell.
					for (int x=1; x<=id; x++){
						if (items=="floorhole") {		
							int cId = Integer.parseInt(xmlReader.getTagItem(i, "id"+x));
							// The three locations are all passed as 99 for holes placed by a set.
							floor[cId].addFloorhole(itemNum,99,99,99);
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
							// itemNum 0 gives addbomb(0,0). Any other value is passed as the first
							// argument with 1 as the second, the same order as (timer, active) in
							// the single bomb case below.
							if (itemNum!=0) {
								floor[cId].addbomb(itemNum,1);
							} else {
								floor[cId].addbomb(0,0);
							}
							floor[cId].bomb.floorPosition=cId;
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
							bombs.add(floor[cId].bomb);							
						}											
					} // end of loop x
				}
				else
				if (xmlReader.getTagItem(i, "item").equals("bomb") || xmlReader.getTagItem(i, "item").equals("redbomb")) {
					String typez = xmlReader.getTagItem(i, "item");
					int timer = Integer.parseInt(xmlReader.getTagItem(i, "timer"));
					int active = Integer.parseInt(xmlReader.getTagItem(i, "active"));
					floor[id].addbomb(timer,active);
					floor[id].bomb.floorPosition=id;
					// timeBomb is only set for single bomb entries. Bombs placed by a set never
					// set it here.
					if (timer>0) {
						floor[id].bomb.timeBomb = true;
					} else {
						floor[id].bomb.timeBomb = false;					
					}
					if (typez.equals("redbomb")) {
						floor[id].bomb.type=2;
					}
					if (typez.equals("bomb")) {
						floor[id].bomb.type=1;
					}						
					bombs.add(floor[id].bomb);					
				} else
				if (xmlReader.getTagItem(i, "item").equals("movingWall") ) {
					int direction = Integer.parseInt(xmlReader.getTagItem(i, "direction"));
					int velocity = Integer.parseInt(xmlReader.getTagItem(i, "velocity"));
					String wallDirections = xmlReader.getTagItem(i, "order");
					String spaceDirections = xmlReader.getTagItem(i, "spaces");
					String timeDirections = xmlReader.getTagItem(i, "time");
					// Each of order, spaces and time is a string of single digits, one array slot
					// per character. For example, order "1203" gives wallDirection {1,2,0,3}. Any
					// non-digit character makes parseInt throw.
					floor[id].addmwall(velocity,direction,spaceDirections.length(),wallDirections.length(),timeDirections.length());
					// Only a time string of exactly "1" clears start.
					if (timeDirections.equals("1")) {
						floor[id].mwall.start=false;
					}
					for (int a=0; a<wallDirections.length();a++){
						floor[id].mwall.wallDirection[a] = Integer.parseInt(wallDirections.substring(a, a+1));
					}
					for (int a=0; a<spaceDirections.length();a++){
						floor[id].mwall.spaceDirection[a] = Integer.parseInt(spaceDirections.substring(a, a+1));
					}
					for (int a=0; a<timeDirections.length();a++){
						floor[id].mwall.timeDirection[a] = Integer.parseInt(timeDirections.substring(a, a+1));
					}
					floor[id].mwall.FloorPosition = id;
					floor[id].mwall.OriginalPosition = id;
					// The starting state and spaces come from slot 0, so order and spaces each
					// need at least one digit.
					floor[id].mwall.state = floor[id].mwall.wallDirection[0];
					floor[id].mwall.spaces = floor[id].mwall.spaceDirection[0];
					floor[id].mwall.setDestination();
					mwalls.add(floor[id].mwall);
				} else
				if (xmlReader.getTagItem(i, "item").equals("wall") ) {
					floor[id].addwall();
					floor[id].wall.FloorPosition=id;
					walls.add(floor[id].wall);
				} else  if (xmlReader.getTagItem(i, "item").equals("stepfloor") ) {
					floor[id].addStep();
					floor[id].step.floorPosition=id;
					steps.add(floor[id].step);				
				} else
				if (xmlReader.getTagItem(i, "item").equals("jumppad") ) {
					int distance = Integer.parseInt(xmlReader.getTagItem(i, "distance"));
					int direction = Integer.parseInt(xmlReader.getTagItem(i, "direction"));
					String timer = xmlReader.getTagItem(i, "timer");
					String jumpDistance = xmlReader.getTagItem(i, "alterJump");
					String jumpDirections = xmlReader.getTagItem(i, "alterDirection");
					// Same single-digit string scheme as the moving wall, sizing and filling
					// timerDirection, distDirection and jumpDirection.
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
					int location = Integer.parseInt(xmlReader.getTagItem(i, "Location"));
					int L1 = Integer.parseInt(xmlReader.getTagItem(i, "Location1"));
					int L2 = Integer.parseInt(xmlReader.getTagItem(i, "Location2"));
					int L3 = Integer.parseInt(xmlReader.getTagItem(i, "Location3"));
					floor[id].addFloorhole(location,L1,L2,L3);
					// A single floor hole reads its reveal flag from "itemOption", while a single
					// trap hole reads "isOption".
					int Revealed = Integer.parseInt(xmlReader.getTagItem(i, "itemOption"));
					if (Revealed==1) {
						floor[id].floorhole.showReveal=true;
						floor[id].floorhole.reveal=true;
					}
					floor[id].floorhole.floorPosition=id;
					fHoles.add(floor[id].floorhole);
				} else
				if (xmlReader.getTagItem(i, "item").equals("hole") ) {
					// Here "type" is parsed as an integer, unlike the text types of Special and
					// switch entries.
					int trapz= Integer.parseInt(xmlReader.getTagItem(i, "type"));
					int itemOption = Integer.parseInt(xmlReader.getTagItem(i, "isOption"));
					int isRand = Integer.parseInt(xmlReader.getTagItem(i, "isRandom"));
					if (itemOption==1) {
						floor[id].hole.showReveal=true;
					} 
					if (isRand==1) {
						floor[id].hole.isRandom=true;
					}
					floor[id].addTrapHole(trapz);
					floor[id].hole.floorPosition=id;
					TrapHoles.add(floor[id].hole);
				} else
				if (xmlReader.getTagItem(i, "item").equals("rope") ) {
					floor[id].addTrapRope();
					TrapRopes.add(floor[id].rope);
				} else 
				if (xmlReader.getTagItem(i, "item").equals("switch") ) {
					String com1 = "";
					String conComm = "";
					String itemz = "";
					String conItem = "";
					int a=0; int b=0;int c=0;int d=0;int e=0;int f=0;int g=0;
					int type = 0;
					// Unlisted switch types leave type 0, the same as walkswitch. Unlisted
					// command, conComm, conItem or itemz values leave an empty string.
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
					// All of these attributes must be present and numeric for every switch, even
					// if its command does not use them.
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
					// An invisswitch (type 3) leaves the cell's current object as Empty.
					if (type==3) {
						floor[id].CurrObj = Floor.CurrentObject.Empty;
					}
					// dualOrder is only ever set to 1 here and is never reset by this method.
					if (com1=="repeat" && conItem=="dual"){
						dualOrder=1;
					}
					// Only the exact text "1" makes the switch active. Any other value gives 0,
					// and continuous works the same way.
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
					int swapNumber = Integer.parseInt(xmlReader.getTagItem(i, "number"));
					floor[id].addInterchange(swapNumber);
					interchange.add(floor[id].interchange);
				} else
				if (xmlReader.getTagItem(i, "item").equals("turnfloor") ) {
					int number = Integer.parseInt(xmlReader.getTagItem(i, "number"));
					floor[id].addturnFloor(number);
					floor[id].tfloor.floorPosition=id;
					tfloor.add(floor[id].tfloor);
				} else
				if (xmlReader.getTagItem(i, "item").equals("Home") ) {
					int vis = Integer.parseInt(xmlReader.getTagItem(i, "visible"));	
					if (xmlReader.getTagItem(i, "type").equals("Square") ) {
						floor[id].addHome(1,vis); // 1 for square
					}
					// 0 for circle.
					if (xmlReader.getTagItem(i, "type").equals("Circle") ) {
						floor[id].addHome(0,vis);
					}
					
					Homes.add(floor[id].homes);
				} else
				if (xmlReader.getTagItem(i, "item").equals("Player") ) {
					// the second model starts on floor 47 until it is unlocked
					if (id==3 && !model2UNLOCK) {
						id=47;
					}
					// Receives the possibly redirected id, so the player is added to cell 47 in
					// that case.
					floor[id].addPlayer(id);
					ModelArray.add(floor[id].Models);
					// Copied after addPlayer, so the model starts at the floor point of its cell.
					floor[id].Models.xPos = floor[id].x;
					floor[id].Models.yPos = floor[id].y;
				}
			}					
		} // end of xml loop
	} // end of createGrid
}

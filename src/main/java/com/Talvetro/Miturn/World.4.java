package com.Talvetro.Miturn;

import java.util.ArrayList;
import java.util.List;

//The controller specific to the game world.
public class World {
	/**
	 * Cells are laid out six per row, so ±1 is a horizontal neighbour, ±6 a vertical one and ±5
	 * and ±7 the diagonals. For cell 14 the orthogonal neighbours are 13, 15, 8 and 20, and the
	 * diagonals are 7, 9, 19 and 21.
	 */
	public final Floor[] floor = new Floor[48];
	/**
	 * True when every bomb is finished or there are no bombs; recomputed at the end of updateBomb.
	 */
	public boolean bombOrder;
	public boolean bombsLit = false;
	public final List<Wall> walls = new ArrayList<Wall>();
	public final List<Bomb> bombs = new ArrayList<Bomb>();
	public final List<FloorSwitch> Switches = new ArrayList<FloorSwitch>();
	public final List<StepFloor> steps = new ArrayList<StepFloor>();
	public final List<Character> ModelArray = new ArrayList<Character>();
	
	public final WorldListener listener;
	
	/**
	 * Advances every bomb by one frame. It moves bombs according to state, counts down and
	 * detonates armed bombs at rest, applies blast effects to neighbouring cells, removes deleted
	 * bombs and recomputes bombOrder.
	 */
	private void updateBomb (float deltaTime) {
		int len = bombs.size();
		for (int x = 0; x < len; x++) {
			Bomb bombz = bombs.get(x);
			
			// In state 7 the bomb moves with y falling toward lower indexes, so the cell it left
			// is destination + 6. States 1, 2 and 6 below use -1, +1 and -6. Each of these assumes
			// destination is exactly one cell from the start.
			if (bombz.state == 7) {
				bombz.update(deltaTime);
				// The first time the bomb's coordinate differs from its cell's, the starting cell
				// is marked Empty. statusCheck limits this to once.
				if (bombz.position.y != floor[bombz.floorPosition].y) {
					if (bombz.statusCheck == false) {
						floor[bombz.floorPosition].OverObj = Floor.OverObject.Empty;
						bombz.statusCheck = true;
					}
				}
				// On arrival the bomb is moved from the old cell to the destination, and the timer
				// is passed truncated to int, so 2.7 becomes 2. An unarmed bomb (Active 0)
				// finishes on arrival, while an armed one drops to state 0 and can reach the
				// countdown branch in the same pass. Until arrival, finished stays false, which
				// holds bombOrder false.
				if (bombz.position.y <= floor[bombz.destination].y) {
					bombz.floorPosition = bombz.destination;
					floor[bombz.floorPosition + 6].removebomb();
					floor[bombz.floorPosition].addbomb((int)bombz.timer,bombz.Active);
					if (bombz.Active == 0) {
						bombz.finished = true;
					}
					bombz.state = 0;
				}
				else {
					bombz.finished = false;
				}
			}
			if (bombz.state == 1) {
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
						bombz.state = 0;
					}
					else {
						bombz.finished = false;
					}
				}
			if (bombz.state == 2) {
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
						bombz.state = 0;
					}
					else {
						bombz.finished = false;
					}
				
			}
			if (bombz.state == 6) {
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
						bombz.state = 0;
					}
					else {
						bombz.finished = false;
					}
				
			}
			// A finished bomb resting on a cell that holds a wall or mwall is armed with blow
			// already set. The blast block below then runs in this same pass, whatever is left on
			// its timer.
			if (floor[bombz.floorPosition].wall != null || floor[bombz.floorPosition].mwall != null) {
				if (bombz.finished == true) {
					bombz.Active = 1;
					bombz.blow = true;
					bombz.finished = false;
				}
			}
			// Only an armed, unfinished bomb at rest (state 0) counts down or explodes; a moving
			// bomb keeps its timer.
			if (bombz.Active == 1 && bombz.finished == false && bombz.state == 0) {
				// The timer loses one only while ticked is false. This method never clears ticked,
				// so each resting stretch costs at most one unit here.
				if (bombz.ticked == false) {
					bombz.timer -= 1;
					bombz.ticked = true;
				}
				if (bombz.timer <= 0) {
					// thisTime is zeroed only when blow first turns true, not on every frame that
					// blow() runs.
					if (bombz.blow == false) {
						bombz.thisTime = 0f;
						bombz.blow = true;
					}
					bombz.blow();
				}
				else {
					bombz.finished = true;
				}
				// The blown flag lets the effects on steps, bombs, walls, switches and characters
				// apply once per explosion. This branch is entered again on later frames while
				// blow() keeps running.
				if (bombz.blow == true && !bombz.blown) {
					//start bomb step
					for (int st = 0; st < steps.size(); st++) {
						StepFloor stepz = steps.get(st);
					
						if (bombz.type == 1) {
							// The leftbound and rightbound flags keep a blast from wrapping across
							// a row edge. On a rightbound cell, +1 would be the first cell of the
							// next row, so only -1 and ±6 are hit. The top and bottom rows need no
							// check because positions are only compared here, never used as
							// indexes. Every target loop below repeats this same three-way split.
							if (floor[bombz.floorPosition].rightbound == true) {
								if (stepz.floorPosition == bombz.floorPosition-1 || stepz.floorPosition == bombz.floorPosition + 6 || stepz.floorPosition == bombz.floorPosition - 6) {
									// The step is taken out of the list through the cell's step
									// reference before the cell is cleared, so both must refer to
									// the same object.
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
						if (bombz.type == 2) 
						{
							// Type 2 hits only the diagonals. A leftbound cell keeps the two on
							// its right (-5 up, +7 down) and a rightbound cell the two on its left
							// (+5 down, -7 up).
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
									// A neighbouring bomb is armed with its timer and thisTime at
									// zero instead of being exploded here. It goes off later
									// through the countdown branch, once it is at rest and
									// unfinished.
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
					for (int m = 0; m < walls.size(); m++) {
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
									// Type 2 calls Break twice on each wall it reaches, against
									// once for type 1. A wall leaves the list and its cell only
									// when WallLevel reaches zero or below. The list removal goes
									// through the cell's wall reference, so the list entry and the
									// cell must hold the same object.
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
						// Only visible switches of type 2 react to a blast. Each hit toggles
						// active between 0 and 1, and FlipSwitch receives the value active held
						// before the toggle. Switches whose command is "multi" go to
						// MultiFlipSwitch, which is given neither continuous nor active.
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
									// Characters in state 6 take no blast damage. A type 1 blast
									// costs one life and a type 2 blast two.
									if (ModelArray.get(y).state != 6) {
										ModelArray.get(y).life--;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition - 1 || ModelArray.get(y).CurrentPosition == bombz.floorPosition + 6 || ModelArray.get(y).CurrentPosition == bombz.floorPosition - 6) {
									if (ModelArray.get(y).state != 6) {
										ModelArray.get(y).life--;
									}
								}
							}
							if (floor[bombz.floorPosition].leftbound == false && floor[bombz.floorPosition].rightbound == false) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition + 1 || ModelArray.get(y).CurrentPosition ==bombz.floorPosition -1 ||ModelArray.get(y).CurrentPosition ==bombz.floorPosition + 6 || ModelArray.get(y).CurrentPosition ==bombz.floorPosition - 6) {
									if (ModelArray.get(y).state != 6) {
										ModelArray.get(y).life--;
									}
								}
							}
						}
						if (bombz.type == 2) 
						{
							if (floor[bombz.floorPosition].leftbound == true) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition - 5 || ModelArray.get(y).CurrentPosition == bombz.floorPosition + 7 ) {
									if (ModelArray.get(y).state != 6) {
										ModelArray.get(y).life -= 2;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == true) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition + 5 || ModelArray.get(y).CurrentPosition == bombz.floorPosition - 7 ) {
									if (ModelArray.get(y).state != 6) {
										ModelArray.get(y).life -= 2;
									}
								}
							}
							if (floor[bombz.floorPosition].rightbound == false && floor[bombz.floorPosition].leftbound == false) {
								if (ModelArray.get(y).CurrentPosition == bombz.floorPosition + 5 || ModelArray.get(y).CurrentPosition == bombz.floorPosition - 5 ||ModelArray.get(y).CurrentPosition == bombz.floorPosition + 7 ||ModelArray.get(y).CurrentPosition == bombz.floorPosition - 7) {
									if (ModelArray.get(y).state != 6) {
										ModelArray.get(y).life -= 2;
									}
								}
							}
						}
					
						//end bomb model
						//check health regardless of death
						checkGameOver();
					}		
					bombz.blown = true;
					this.listener.explosionSound();
				}
				// Deleting a bomb also clears its cell, resets bombsLit and stops the bomb music.
				// len is refreshed so the outer loop bound follows the shorter list.
				if (bombz.delete == true) {
					bombs.remove(bombz);
					floor[bombz.floorPosition].removebomb();
					len = bombs.size();
					bombsLit = false;
					Assets.bombMusic.stop();
				}
				if (bombz.blow == true && bombz.delete == true) {
					bombz.finished = true;
				}
			}
			// An unarmed bomb is finished when its timer is zero, or when it rests in state 0 with
			// time left.
			if (bombz.Active == 0 && bombz.timer == 0) {
				bombz.finished = true;
			}
			else {
				if (bombz.Active == 0 && bombz.timer > 0 && bombz.state == 0) {
				bombz.finished = true;
			}
			}
		}
		// bombOrder ends true only when every bomb is finished. Each finished bomb sets it true,
		// and the first unfinished one sets it false and stops the scan. An empty list counts as
		// all finished.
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

}

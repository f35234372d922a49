/*
 * Represents one board cell at a fixed x, y that holds game objects on two layers. The add methods
 * build an object at the cell's own coordinates and set a layer tag: CurrObj for walls, pads,
 * holes, switches, homes and similar, and OverObj for players, bombs, steps and moving walls. The
 * remove methods null the field and reset the tag to Empty. Each object type has its own field, so
 * the tag, read by name through getCurrentObj and getOverObj, tells which field is current. update
 * must run after the edge flags change to refresh isbounds.
 */
package com.Talvetro.Miturn;

public class Floor {
	public float x, y;
	public int Status, width, height;
	static final int OFF = 0;
	static final int ON = 1;
	public boolean topbound, leftbound, btmbound, rightbound, isbounds,
			Safe, userMade;
	JumpPad pad;
	Wall wall;
	movingWall mwall;
	Bomb bomb;
	TrapRope rope;
	FloorHole floorhole;
	Character model;
	StepFloor step;
	PlaceHolder holder;
	TrapHole hole;
	Teleport tele;
	FloorSwitch switchs;
	Interchange interchange;
	health health;
	turnFloor tfloor;
	Home home;
	Collectible collectible;
	/**
	 * CurrentObject and OverObject list the same names in a different order, so compare them by
	 * name, as the string getters allow, and not by ordinal.
	 */
	enum CurrentObject {
		Empty, Wall, movingWall, Bomb, JumpPad, TrapRope, FloorHole, TrapHole, PlaceHolder, stepFloor, Teleport, Switch, Interchange, Health, TurnFloor, Player, Player2, NPC, Home, Collectible
	}

	enum OverObject {
		Empty, Wall, movingWall, Bomb, JumpPad, TrapRope, FloorHole, stepFloor, PlaceHolder, TrapHole, Teleport, Switch, Interchange, Health, TurnFloor, Player, Player2, NPC, Home, Collectible
	}

	/**
	 * Adding a second object to a layer only retags it; the earlier object's field stays set until
	 * its own remove method clears it.
	 */
	CurrentObject CurrObj = CurrentObject.Empty;
	OverObject OverObj = OverObject.Empty;

	public Floor(float x, float y) {
		this.x = x;
		this.y = y;
		CurrObj = CurrentObject.Empty;
		OverObj = OverObject.Empty;
		btmbound = false;
		leftbound = false;
		topbound = false;
		rightbound = false;
		Safe = false;
		Status = OFF;
	}

	public void setStatus(int status) {
		this.Status = status;
	}

	public void addPlayer(int a) {
		// The new Character takes cell index a as both its destination and its original position;
		// movPlayer lets them differ.
		model = new Character(x, y, a, a);
		Status = ON;
		OverObj = OverObject.Player;
	}
	public void movPlayer(int a,int b){
		model = new Character(x, y, a, b);
		Status = ON;
		OverObj = OverObject.Player;
	}
	public void removePlayer() {
		// Besides setStatus, only the player methods change Status; removing a bomb or any other
		// object leaves it as it was.
		model = null;
		OverObj = OverObject.Empty;
		Status = OFF;
	}

	public int getStatus() {
		return Status;
	}

	public void addbomb(int timer,int active) {
		bomb = new Bomb(x, y, timer,active);
		OverObj = OverObject.Bomb;
	}

	public void removebomb() {
		bomb = null;
		OverObj = OverObject.Empty;
	}

	public void addStep() {
		step = new StepFloor(x, y);
		OverObj = OverObject.stepFloor;
	}

	public void removeStep() {
		step = null;
		OverObj = OverObject.Empty;
	}

	public void addHolder(int holdernumb) {
		holder = new PlaceHolder(x, y, holdernumb);
		CurrObj = CurrentObject.PlaceHolder;
	}

	public void removeHolder() {
		holder = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addwall() {
		wall = new Wall(x, y);
		CurrObj = CurrentObject.Wall;
	}

	public void removewall() {
		wall = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addmwall(float a, float b, int c, int d, int e) {
		mwall = new movingWall(x, y, a, b, c, d, e);
		OverObj = OverObject.movingWall;
	}

	public void removemwall() {
		mwall = null;
		OverObj = OverObject.Empty;
	}

	public void addJumpPad(int a, int b, int c, int d, int e) {
		pad = new JumpPad(x, y, a, b, c, d, e);
		CurrObj = CurrentObject.JumpPad;
	}

	public void removeJumpPad() {
		pad = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addTrapRope() {
		rope = new TrapRope(x, y);
		CurrObj = CurrentObject.TrapRope;
	}

	public void removeTrapRope() {
		rope = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addFloorhole(int loc, int a, int b, int c) {
		floorhole = new FloorHole(x, y, loc, a, b, c);
		CurrObj = CurrentObject.FloorHole;
	}

	public void removeFloorhole() {
		floorhole = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addTrapHole(int type) {
		hole = new TrapHole(x, y, type);
		CurrObj = CurrentObject.TrapHole;
	}

	public void removeTrapHole() {
		hole = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addFloorSwitch(int type, String string, String string2,
			String string3, String string4, int num, int loc, int change,
			int a, int b, int c, int d, int e, int f, int g, int vis) {
		switchs = new FloorSwitch(x, y, type, string, string2, string3,
				string4, num, loc, change, a, b, c, d, e, f, g, vis);
		CurrObj = CurrentObject.Switch;
	}

	public void removeSwitch() {
		switchs = null;
		CurrObj = CurrentObject.Empty;

	}

	public void addTeleport(int type, int num, int a, int b, int c) {
		tele = new Teleport(x, y, type, num, a, b, c);
		CurrObj = CurrentObject.Teleport;
	}

	public void removeTeleport() {
		tele = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addHealth() {
		health = new health(x, y);
		CurrObj = CurrentObject.Health;
	}

	public void removeHealth() {
		health = null;
		CurrObj = CurrentObject.Empty;

	}

	public void addInterchange(int a) {
		interchange = new Interchange(x, y, a);
		CurrObj = CurrentObject.Interchange;
	}

	public void removeInterchange() {
		interchange = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addturnFloor(int num) {
		tfloor = new turnFloor(x, y,0, num);
		CurrObj = CurrentObject.TurnFloor;
	}

	public void removeturnFloor() {
		tfloor = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addHome(int which,int vis) {
		home = new Home(x, y, which,vis);
		CurrObj = CurrentObject.Home;
	}

	public void removeHome() {
		home = null;
		CurrObj = CurrentObject.Empty;
	}

	public void addCollectible(String which,int ID) {
		collectible = new Collectible(x, y, which,ID);
		CurrObj = CurrentObject.Collectible;
	}

	public void removeCollectible() {
		collectible = null;
		CurrObj = CurrentObject.Empty;
	}

	public String getCurrentObj() {
		// Returns the enum constant's name, for example "Wall" after addwall or "Empty" after a
		// remove.
		return CurrObj.toString();
	}

	public String getOverObj() {
		return OverObj.toString();
	}

	/**
	 * Clears both layers but nulls only pad, bomb, step, interchange, health and tfloor. Fields
	 * such as wall or home keep their objects.
	 */
	public void removeUserMade() {
		pad = null;
		bomb = null;
		step = null;
		interchange = null;
		health = null;
		tfloor = null;
		CurrObj = CurrentObject.Empty;
		OverObj = OverObject.Empty;
		userMade = false;
	}

	/**
	 * Resets only the lower tag; the object field and OverObj are left as they were, so a wall
	 * object survives while the cell reads as empty.
	 */
	public void Empty() {
		CurrObj = CurrentObject.Empty;
	}

	/**
	 * Sets the flag only; nothing in this class clears Safe again.
	 */
	public void Safe() {
		Safe = true;
	}

	public void update() {
		// A cell counts as bounds if any one of its four edge flags is set; isbounds stays stale
		// until this runs.
		if (btmbound || leftbound || topbound || rightbound) {
			isbounds = true;
		} else {
			isbounds = false;
		}
	}
}

package com.Talvetro.Miturn;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the 48 floor tiles and one list per object type. An object on a tile is also kept in the
 * matching list, and every branch below that adds or removes one updates both the tile field and
 * the list.
 */
public class World {

	/**
	 * Tile indexes used below must stay within 0 to 47. The value 99 is never used as an index,
	 * since every slot is tested against 99 before floor is read.
	 */
	public final Floor[] floor = new Floor[48];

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

	/**
	 * Runs one switch action, chosen first by command and then by item. floornum is the tile of
	 * the switch whose settings are read, pos is usually the first target tile, and a to g are
	 * tile indexes or values depending on the branch. An argument of 99 skips that slot. Any other
	 * index must be 0 to 47, because floor has 48 entries.
	 */
	private void FlipSwitch(String command, String conComm, String conItem, String item, int floornum, int pos, int channel, int a, int b, int c, int d, int e, int f, int g, int cont, int action) {
	{
		if (command == "status")
		{
			if (item == "home"){

				// With two or more characters, the walls start when either of the first two has
				// state 6. With fewer, ModelArray must still hold at least one character.
				if (ModelArray.size() > 1){

					if (ModelArray.get(1).state == 6 ||ModelArray.get(0).state == 6)
					{
						// a and b are tiles whose moving wall gets start set. A tile without a
						// moving wall is skipped.
						if (a != 99)if (floor[a].mwall != null){ floor[a].mwall.start = true;}
						if (b != 99)if (floor[b].mwall != null){ floor[b].mwall.start = true;}

					}
				}else{

						if (ModelArray.get(0).state == 6)
						{
							if (a != 99)if (floor[a].mwall != null){ floor[a].mwall.start = true;}
							if (b != 99)if (floor[b].mwall != null){ floor[b].mwall.start = true;}

						}

				}

			}
			else if (item == "bomb")
			{

				// Runs on every status check. Once the bomb on b is gone, the floor hole on d
				// becomes turn floor 2. The c and e pair below does the same with turn floor 1.
				if (b != 99)
				if (floor[b].bomb == null)
				{ // once the bomb on b is gone, the floorhole on d becomes a turn floor

					fHoles.remove(floor[d].floorhole);
					floor[d].removeFloorhole();

					floor[d].addturnFloor(2);

					tfloor.add(floor[d].tfloor);

				}

				if (c != 99)
				if ((floor[c].bomb == null  )){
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
				// Random bomb placement only runs outside multi mode and on channel 0. Each range
				// that is not 99 adds at most one bomb.
				if (conComm != "multi")
				if (channel == 0)
				{
					int rndd;

					if (a != 99)
					{
						// Picks a tile from pos to a inclusive. For example, pos = 3 and a = 7
						// give Math.random() * 5, which is in [0, 5). The cast yields 0 to 4, so
						// rndd is 3 to 7. a must not be below pos.
						rndd = pos + (int) (Math.random() * ((a - pos) + 1));

						// The loop stops once it places a bomb, or as soon as it draws a tile that
						// already holds one. Each range therefore adds at most one bomb per call.
						while (floor[rndd].bomb == null)
						{// create first bomb

							// A bomb is only placed on a tile with no current object and no over
							// object. A drawn tile that fails this test is redrawn.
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


					if (b != 99)
					{
						// Same draw over b to c inclusive. The tile pairs here are (pos, a), (b,
						// c), (d, e) and (f, g).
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

			if (item == "jumppad")
			{
				// Pads toggle: made if the tile is empty, removed if present. a and f take pos and
				// b or g; c takes d and e.
				if (conComm == "multi")
				{
					if (channel == 0)
					{
							if (a != 99)
							{
								if (floor[a].pad == null)
								{ // create only if it's null
									floor[a].addJumpPad(pos, b, 0, 0, 0);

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
				if (conComm == "multi")
				{

					if (channel == 0)
					{

						if (a != 99)
						{
							// Each listed tile toggles a trap hole, with pos as the argument for
							// every new one.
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

							// Precondition: at least one tile from pos to a must have no hole and
							// no current or over object. The loop only ends once it places a hole.
							if (a != 99){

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

								// Same random placement over b to c inclusive. It carries the same
								// precondition of at least one free tile in the range.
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

			if (item == "floorhole")
			{

				// The firing switch on floornum must exist. Its changes length decides whether
				// floor holes toggle.
				int length = floor[floornum].switchs.changes.length;

				if (conComm == "multi")
				{
					// Floor holes are only toggled by a switch with an empty changes array. Any
					// other length makes this item do nothing.
					if (length == 0){	// if there are no changes made then do this

						if (a != 99)
						{
							// Toggle: an existing floor hole is removed from the list and the
							// tile, otherwise a new revealed one is made with pos as its first
							// argument.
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

							// With cont 0, this target slot on the firing switch is set to 99, so
							// the next press skips the tile.
							if (cont == 0) // keep it on or not when a stepped off
								floor[floornum].switchs.a = 99;

							// With action set, only the first slot that is not 99 is toggled and
							// the call returns. For example, a = 99, b = 5, c = 7 toggles only
							// tile 5.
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

				int length = floor[floornum].switchs.changes.length;

				if (floor[pos].bomb == null){

					// length comes from the firing switch's changes array and becomes the bomb's
					// first argument. The pairs are (pos, a), (b, c), (d, e) and (f, g): tile
					// first, then the bomb's second argument.
					floor[pos].addbomb(length, a);

					floor[pos].bomb.floorPosition = pos;

					// Any non-empty changes array marks the new bomb as a time bomb.
					if (length > 0){

						floor[pos].bomb.timeBomb = true;

					}

					// "bomb" gives type 1 and "redbomb" gives type 2.
					if (item == "bomb")
						floor[pos].bomb.type = 1;
					else
						floor[pos].bomb.type = 2;


					bombs.add(floor[pos].bomb);


				}else{

					bombs.remove(floor[pos].bomb);
					floor[pos].removebomb();

				}// end bomb null if statement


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

				// The f slot sets type but not timeBomb, unlike the other three slots.
				if (f != 99)
				{
					if (floor[f].bomb == null)
					{

						floor[f].addbomb(length, g);

						floor[f].bomb.floorPosition = f;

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

				int	length = floor[floornum].switchs.changes.length;

				if (floor[pos].wall == null)
				{

					// A switch with exactly one change can remove walls but never add them. A tile
					// without a wall then stays empty.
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

			if (item == "jumppad")
			{

				if (floor[pos].pad == null){

					// Pairs here are pos with a and b, and c with d and e. f, g and 1 are passed
					// the same to both pads.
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

			if (item == "tele")
			{

				if (floor[pos].tele == null){

					// pos gets a, b and c as teleport arguments. The tile d gets e, f and g.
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

			if (item == "floorhole")
			{ // new floorhole type

				if (floor[pos].floorhole == null)
				{ // create first Holes

					// In this branch g is not a tile. It is the first argument of every floor hole
					// made here, and only pos and a to f are toggled.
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

			if (item == "switch"){

				if (pos != 99)
				{
					// Toggles visibility: 1 becomes 0, and any other value becomes 1.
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

				int length = floor[floornum].switchs.changes.length;

				if (floor[pos].bomb != null){

					// Each listed tile that holds a bomb gets changes.length added to its timer.
					// Tiles without a bomb are skipped.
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
					// Toggles trapz between 1 and 0. Any value other than 1 becomes 1.
					floor[pos].hole.trapz = floor[pos].hole.trapz == 1 ? 0: 1;

					// Only a hole that has just been set to 1 and is still revealed gets its timer
					// reset and its reveal dropped.
					if (floor[pos].hole.trapz == 1)
					if (floor[pos].hole.reveal){

						floor[pos].hole.thisTime = 0;
						floor[pos].hole.reveal = false; // remove it in a moment

					}


						if (a != 99){

							floor[a].hole.trapz = floor[a].hole.trapz == 1 ? 0: 1;

							if (floor[a].hole.trapz == 1)
							if (floor[a].hole.reveal){

								floor[a].hole.thisTime = 0;
								floor[a].hole.reveal = false; // remove it in a moment

							}


						}

						if (b != 99){

							floor[b].hole.trapz = floor[b].hole.trapz == 1 ? 0: 1;

							if (floor[b].hole.trapz == 1)
							if (floor[b].hole.reveal){

								floor[b].hole.thisTime = 0;
								floor[b].hole.reveal = false; // remove it in a moment

							}


						}

						if (c != 99){

							floor[c].hole.trapz = floor[c].hole.trapz == 1 ? 0: 1;

							if (floor[c].hole.trapz == 1)
							if (floor[c].hole.reveal){

								floor[c].hole.thisTime = 0;
								floor[c].hole.reveal = false; // remove it in a moment

							}


						}

						if (d != 99){

								floor[d].hole.trapz = floor[d].hole.trapz == 1 ? 0: 1;

								if (floor[d].hole.trapz == 1)
								if (floor[d].hole.reveal){

									floor[d].hole.thisTime = 0;
									floor[d].hole.reveal = false; // remove it in a moment

								}


						}

						if (e != 99){

							floor[e].hole.trapz = floor[e].hole.trapz == 1 ? 0: 1;

							if (floor[e].hole.trapz == 1)
							if (floor[e].hole.reveal){

								floor[e].hole.thisTime = 0;
								floor[e].hole.reveal = false; // remove it in a moment

							}


						}

						if (f != 99){

							floor[f].hole.trapz = floor[f].hole.trapz == 1 ? 0: 1;

							if (floor[f].hole.trapz == 1)
							if (floor[f].hole.reveal){

								floor[f].hole.thisTime = 0;
								floor[f].hole.reveal = false; // remove it in a moment

							}


						}

						if (g != 99){

						floor[g].hole.trapz = floor[g].hole.trapz == 1 ? 0: 1;

						if (floor[g].hole.trapz == 1)
						if (floor[g].hole.reveal){

							floor[g].hole.thisTime = 0;
							floor[g].hole.reveal = false; // remove it in a moment

						}


						}

				}else{

					// Without multi, only one pair is set per press, picked by chng: (pos, a), (b,
					// c), (d, e) or (f, g). The first of the pair is the tile and the second is
					// the new trapz.
					int chng = floor[floornum].switchs.chng;

					if (chng == 0)
					{

						floor[pos].hole.trapz = a ;

						if (floor[pos].hole.trapz == 1){

							floor[pos].hole.thisTime = 0;
							floor[pos].hole.reveal = false; // remove it in a moment

						}

					}
					if (chng == 1)
					{

						floor[b].hole.trapz = c ;

						if (floor[b].hole.trapz == 1){

							floor[b].hole.thisTime = 0;
							floor[b].hole.reveal = false; // remove it in a moment

						}


					}
					if (chng == 2)
					{
						floor[d].hole.trapz = e ;

						if (floor[d].hole.trapz == 1){

							floor[d].hole.thisTime = 0;
							floor[d].hole.reveal = false; // remove it in a moment

						}


					}
					if (chng == 3)
					{
						floor[f].hole.trapz = g ;

						if (floor[f].hole.trapz == 1){

							floor[f].hole.thisTime = 0;
							floor[f].hole.reveal = false; // remove it in a moment

						}


					}

					// chng takes the values 0 to changes.length inclusive, so a cycle has length +
					// 1 steps. For example, length 2 gives 0, 1, 2, 0. The value was read into the
					// local chng above, so this advance only takes effect on the next press.
					if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
						floor[floornum].switchs.chng = 0;
					else
						floor[floornum].switchs.chng ++;

				}


			}
			if (item == "jumppad"){

				int chng = floor[floornum].switchs.chng;

				if (chng == 0)
				{

					// The pad on pos gets one distance and direction pair per chng value: (a, b),
					// (c, d) or (e, f). chng 3 and above leave it unchanged.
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

			if (item == "teleport"){

				int chng = floor[floornum].switchs.chng;

				if (conComm == "multi")
				{
					if (chng == 0)
					{
						// All three teleport locations are set to the same tile, picked by chng: 0
						// uses a, up to 6, which uses g. NextOrder is then called on the teleport.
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

				// Without multi, chng picks which tile's teleport advances: 0 is pos, 1 is a, and
				// so on up to 7, which is g.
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

			if (item == "switch"){

				int chng = floor[floornum].switchs.chng;

				if (conComm == "multi")
				{

					if (conItem == "visible")
					{
						// Visibility is set in pairs: pos gets a, b gets c, d gets e, f gets g.
						// pos is always written; the others only when not 99.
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

						// The target switch takes the firing switch's number of changes as
						// itemPosition.
						floor[pos].switchs.itemPosition = floor[floornum].switchs.changes.length;

						// Slots given as 99 leave the target switch's existing value in place.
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

				// Without multi, one visibility pair is set per press, picked by chng.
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

			if (item == "floorhole"){

				int chng = floor[floornum].switchs.chng;

				// chng picks which tile's floor hole advances, in the order pos, a, b, c, d, e, f,
				// g.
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

			if (item == "movingwall"){

				int chng = floor[floornum].switchs.chng;

				if (chng == 0)
				{

					for (int m = 0; m < mwalls.size(); m++)
					{

						// Walls are matched by OriginalPosition, not by their current tile. The
						// break means only the first wall that started on pos gets the new route.
						if (mwalls.get(m).OriginalPosition == pos)
						{

							movingWall mwallz = mwalls.get(m);

							String newDir = Integer.toString(a);
							String newSpa = Integer.toString(b);

							// Each decimal digit of a becomes one entry. For example, a = 312
							// gives newDirection[0] = 3, [1] = 1, [2] = 2. A leading 0 cannot be
							// expressed, because the int drops it.
							for (int h = 0; h < newDir.length(); h++)
							{ // turn the number into a string an parse through it updating

								mwallz.newDirection[h] = Integer.parseInt(newDir.substring(h, h+1));

							}

							// Spaces are split the same way, one digit per entry, from b. For
							// example, b = 21 gives newSpaces[0] = 2 and [1] = 1.
							for (int i = 0; i < newSpa.length(); i++)
							{

								mwallz.newSpaces[i] = Integer.parseInt(newSpa.substring(i, i+1));

							}
							//fills in what the switch send it to do

							mwallz.updateDirection = true; // tells it to update the direction
							break;
						}

					}

				}
				if (chng == 1)
				{for (int m = 0; m < mwalls.size(); m++)
					{

						if (mwalls.get(m).OriginalPosition == pos)
						{

							movingWall mwallz = mwalls.get(m);

							String newDir = Integer.toString(c);
							String newSpa = Integer.toString(d);

							for (int h = 0; h < newDir.length(); h++)
							{ // turn the number into a string an parse through it updating

								mwallz.newDirection[h] = Integer.parseInt(newDir.substring(h, h+1));

							}

							for (int i = 0; i < newSpa.length(); i++)
							{

								mwallz.newSpaces[i] = Integer.parseInt(newSpa.substring(i, i+1));

							}
							//fills in what the switch send it to do

							mwallz.updateDirection = true; // tells it to update the direction
							break;
						}

					}
				}
				if (chng == 2)
					{for (int m = 0; m < mwalls.size(); m++)
					{

						if (mwalls.get(m).OriginalPosition == pos)
						{

							movingWall mwallz = mwalls.get(m);

							String newDir = Integer.toString(e);
							String newSpa = Integer.toString(f);

							for (int h = 0; h < newDir.length(); h++)
							{ // turn the number into a string an parse through it updating

								mwallz.newDirection[h] = Integer.parseInt(newDir.substring(h, h+1));

							}

							for (int i = 0; i < newSpa.length(); i++)
							{

								mwallz.newSpaces[i] = Integer.parseInt(newSpa.substring(i, i+1));

							}
							//fills in what the switch send it to do

							mwallz.updateDirection = true; // tells it to update the direction
							break;
						}

					}
				}

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

			if (item == "turnfloor"){

				// Every listed tile must already hold a turn floor. Each one is stepped with
				// nextNumber.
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

			if (item == "home"){

				int chng = floor[floornum].switchs.chng;

				if (conComm == "mov")
				{

					// Walks the pairs up to chng, but each branch breaks after its first move.
					// Example: chng = 2, no home on pos, a home on b. The home moves from b to c
					// and the pair (d, e) is not reached.
					for (int l = 0; l <= chng; l++)
					{

						// a is the destination tile for the home taken from pos. A new home with
						// the same shape is built there, and the old one is dropped from the list
						// and the tile.
						if (l == 0 && floor[pos].homes != null){

							// a is the FloorNum
							floor[a].addHome(floor[pos].homes.shape, 1);
							Homes.add(floor[a].homes);
							Homes.remove(floor[pos].homes);
							floor[pos].removeHome();
							break;
						}

						if (l == 1 && floor[b].homes != null){

							floor[c].addHome(floor[b].homes.shape, 1);
							Homes.add(floor[c].homes);
							Homes.remove(floor[b].homes);
							floor[b].removeHome();
							break;
						}

						if (l == 2 && floor[d].homes != null){

							floor[e].addHome(floor[d].homes.shape, 1);
							Homes.add(floor[e].homes);
							Homes.remove(floor[d].homes);
							floor[d].removeHome();
							break;
						}

					}

				}else{

				if (chng == 0)
				{

					// chng 0 sets pos to a and b to c. chng 1 sets pos to d and b to e. b may be
					// 99 to skip the second home.
					floor[pos].homes.visible = a;
					if (b != 99)
						floor[b].homes.visible = c;
				}
				if (chng == 1)
				{
					floor[pos].homes.visible = d;
					if(b != 99)
						floor[b].homes.visible = e;
				}

				}

				if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
					floor[floornum].switchs.chng = 0;
				else
					floor[floornum].switchs.chng ++;

			}

		}else if (command == "mov"){

			// Each pair (pos, a), (b, c), (d, e), (f, g) moves a bomb from the first tile to the
			// second, or back if only the second holds one.
			if (item == "bomb"){
				// means any bombs only on the 'a' and 'pos' will be moved it will switch places

				if (floor[pos].bomb != null){

					// Moves a bomb from pos to a, keeping its timer (cut to int) and Active. If
					// pos is empty, a bomb on a moves to pos instead. Only one direction runs per
					// pair.
					floor[a].addbomb( (int)floor[pos].bomb.timer, floor[pos].bomb.Active);
					floor[a].bomb.floorPosition = a;
					bombs.add(floor[a].bomb);

					// The list entry is found through the tile field, so it is removed from the
					// list before removebomb is called on the tile.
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

			if (item == "wall")
			{

				if (floor[pos].wall != null){

					floor[a].addwall();
					floor[a].wall.FloorPosition = a;
					// breakable is carried over so a moved wall keeps its behaviour.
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

			if (item == "jumppad"){

				if (floor[pos].pad != null){

					// The new pad gets distance, direction and time from the old pad, and the two
					// array lengths as sizes.
					floor[a].addJumpPad(floor[pos].pad.jumpDistance, floor[pos].pad.direction, floor[pos].pad.jumpTime, floor[pos].pad.distDirection.length, floor[pos].pad.jumpDirection.length);
					// These assign the same array objects, not copies, so the new pad keeps the
					// old pad's direction data.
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

			if (item == "hole")
			{

				if (floor[pos].hole != null){


					// The new trap hole takes trapz, reveal and showReveal from the old one.
					floor[a].addTrapHole(floor[pos].hole.trapz);
					floor[a].hole.floorPosition = a;
					floor[a].hole.reveal = floor[pos].hole.reveal;
					floor[a].hole.showReveal = floor[pos].hole.showReveal;

					TrapHoles.add(floor[a].hole);

					TrapHoles.remove(floor[pos].hole);

					floor[pos].removeTrapHole();



				}else if(floor[a].hole != null){

					floor[pos].addTrapHole(floor[a].hole.trapz);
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


						floor[c].addTrapHole(floor[b].hole.trapz);
						floor[c].hole.floorPosition = c;
						floor[c].hole.reveal = floor[b].hole.reveal;
						floor[c].hole.showReveal = floor[b].hole.showReveal;

						TrapHoles.add(floor[c].hole);

						TrapHoles.remove(floor[b].hole);

						floor[b].removeTrapHole();



					}else if(floor[c].hole != null){

						floor[b].addTrapHole(floor[c].hole.trapz);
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


						floor[e].addTrapHole(floor[d].hole.trapz);
						floor[e].hole.floorPosition = e;
						floor[e].hole.reveal = floor[d].hole.reveal;
						floor[e].hole.showReveal = floor[d].hole.showReveal;

						TrapHoles.add(floor[e].hole);

						TrapHoles.remove(floor[d].hole);

						floor[d].removeTrapHole();


					}else if(floor[e].hole != null){

						floor[d].addTrapHole(floor[e].hole.trapz);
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


						floor[g].addTrapHole(floor[f].hole.trapz);
						floor[g].hole.floorPosition = g;
						floor[g].hole.reveal = floor[f].hole.reveal;
						floor[g].hole.showReveal = floor[f].hole.showReveal;

						TrapHoles.add(floor[g].hole);

						TrapHoles.remove(floor[f].hole);

						floor[f].removeTrapHole();


					}else if(floor[g].hole != null){

						floor[f].addTrapHole(floor[g].hole.trapz);
						floor[f].hole.floorPosition = f;
						floor[f].hole.reveal = floor[g].hole.reveal;
						floor[f].hole.showReveal = floor[g].hole.showReveal;

						TrapHoles.add(floor[f].hole);

						TrapHoles.remove(floor[g].hole);

						floor[g].removeTrapHole();

					}

				}

			}

			// Rope moves follow the same pairs. The rope is made fresh on the destination with no
			// settings carried over.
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

					// The placeholder switch made by addFloorSwitch is replaced on the next line
					// by the existing switch object, so its settings and state move with it.
					floor[a].addFloorSwitch(0, "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
					floor[a].switchs = floor[pos].switchs;
					// floornum is rewritten so the moved switch reads its own tile from now on.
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

					// Before a floor hole lands on a, a user-made jump pad, interchange, health or
					// turn floor there is taken out of its list and off the tile, and userMade is
					// cleared. This only happens when moving from pos to a, not the reverse.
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

					// The new hole gets all four locations and the reveal flags of the old one, so
					// only its tile changes.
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

			// Homes move along the same pairs. The new home keeps the shape and is made with 1 as
			// its second argument.
			if (item == "home")
			{

				if (floor[pos].homes != null){

					floor[a].addHome(floor[pos].homes.shape, 1);
					Homes.add(floor[a].homes);

					Homes.remove(floor[pos].homes);
					floor[pos].removeHome();

				}else if(floor[a].homes != null){

					floor[pos].addHome(floor[a].homes.shape, 1);
					Homes.add(floor[pos].homes);

					Homes.remove(floor[a].homes);
					floor[a].removeHome();

				}

				if (b != 99){

					if (floor[b].homes != null){

						floor[c].addHome(floor[b].homes.shape, 1);
						Homes.add(floor[c].homes);

						Homes.remove(floor[b].homes);
						floor[b].removeHome();


					}else if(floor[c].homes != null){

						floor[b].addHome(floor[c].homes.shape, 1);
						Homes.add(floor[b].homes);

						Homes.remove(floor[c].homes);
						floor[c].removeHome();

					}

				}


				if (d != 99){

					if (floor[d].homes != null){

						floor[e].addHome(floor[d].homes.shape, 1);
						Homes.add(floor[e].homes);

						Homes.remove(floor[d].homes);
						floor[d].removeHome();


					}else if(floor[e].homes != null){

						floor[d].addHome(floor[e].homes.shape, 1);
						Homes.add(floor[d].homes);

						Homes.remove(floor[e].homes);
						floor[e].removeHome();

					}

				}

				if (f != 99){

					if (floor[f].homes != null){

						floor[g].addHome(floor[f].homes.shape, 1);
						Homes.add(floor[g].homes);

						Homes.remove(floor[f].homes);
						floor[f].removeHome();


					}else if(floor[g].homes != null){

						floor[f].addHome(floor[g].homes.shape, 1);
						Homes.add(floor[f].homes);

						Homes.remove(floor[g].homes);
						floor[g].removeHome();

					}

				}

			}

		}else if (command == "condition"){
			// this command is used to do commands based on what is happening on another tile

			boolean runThis = false; // check what condition needs to be met

			if (item == "switch"){ // if the switch in a is active or not

				// The commands below only run while the switch on tile a is active. Any other
				// value of active leaves runThis false.
				if (floor[a].switchs.active == 1){

					if (b != 99 && floor[b].switchs.active == 1 && (c != 99 && floor[c].switchs.active != 1)) {}

					runThis = true;

				}else
					runThis = false;

			}

			if (runThis){ // if which ordered checks are done have been completed then continue to do commands

				if (runThis){

					if (conComm == "change"){

						// chng is read from the firing switch. It advances at the end of this
						// block the same way as in the change command.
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

								floor[pos].homes.visible = d;
								if (e != 99)
									floor[e].homes.visible = f;
							}
							if (chng == 1)
							{
								floor[pos].homes.visible = g;
								if(e != 99)
									floor[e].homes.visible = g;
							}

						}

						if (floor[floornum].switchs.chng == floor[floornum].switchs.changes.length)
							floor[floornum].switchs.chng = 0;
						else
							floor[floornum].switchs.chng ++;


					}

					if (conComm == "mov")
					{


						if (conItem == "wall")
						{

							// The condition mov wall branch pairs pos with d and f with e. A wall
							// on the first tile of a pair moves to the second, otherwise it moves
							// back.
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
								// The bomb takes f as its first argument and 0 as its second. Only
								// pos is affected.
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

								// Every jump pad made here gets d and e, with 1, 1, 1 for the last
								// three arguments. pos is always toggled; f and g only when not
								// 99.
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

								// The teleport takes g as its first target and 0 for the rest.
								floor[pos].addTeleport(g, 0, 0, 0, 0);
								Teles.add(floor[pos].tele);

							}else{

								Teles.remove(floor[pos].tele);

								floor[pos].removeTeleport();

							}

						}else if (conItem == "home"){

							if (floor[pos].homes != null){

								floor[pos].homes.visible = 1;

							}else{

								floor[pos].homes.visible = 0;

							}

							if (f != 99)
							{

								if (floor[f].homes != null){

									floor[f].homes.visible = 1;

								}else{

									floor[f].homes.visible = 0;

								}

							}

						}else if (conItem == "floorhole")
						{ // new floorhole type

							if (floor[pos].floorhole == null)
							{ // create first Holes

								// Floor holes made here have all four locations at 99 and do not
								// set reveal.
								floor[pos].addFloorhole(99, 99, 99, 99);

								floor[pos].floorhole.floorPosition = pos;
								fHoles.add(floor[pos].floorhole);

							}else{

								floor[pos].removeFloorhole();
								fHoles.remove(floor[pos].floorhole);


							}

							if (a != 99){

								if (floor[a].floorhole == null)
								{ // create first Holes

									floor[a].addFloorhole(99, 99, 99, 99);

									floor[a].floorhole.floorPosition = a;
									fHoles.add(floor[a].floorhole);

								}else{

									floor[a].removeFloorhole();
									fHoles.remove(floor[a].floorhole);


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

									floor[b].removeFloorhole();
									fHoles.remove(floor[b].floorhole);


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

									floor[c].removeFloorhole();
									fHoles.remove(floor[c].floorhole);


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

									floor[d].removeFloorhole();
									fHoles.remove(floor[d].floorhole);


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

									floor[e].removeFloorhole();
									fHoles.remove(floor[e].floorhole);


								}


							}

							if (f != 99){

								if (floor[f].floorhole == null)
								{ // create first Holes

									floor[f].addFloorhole(99, 99, 99, 99);

									floor[f].floorhole.floorPosition = f;
									fHoles.add(floor[f].floorhole);

								}else{

									floor[f].removeFloorhole();
									fHoles.remove(floor[f].floorhole);

								}


							}

							if (g != 99){

								if (floor[g].floorhole == null)
								{ // create first Holes

									floor[g].addFloorhole(99, 99, 99, 99);

									floor[g].floorhole.floorPosition = g;
									fHoles.add(floor[g].floorhole);

								}else{

									floor[g].removeFloorhole();
									fHoles.remove(floor[g].floorhole);

								}


							}

						}

					}

				}

			}

		}

	}
	}

}

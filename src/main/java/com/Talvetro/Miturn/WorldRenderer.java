/*
 * Draws one frame of the game world through a shared SpriteBatcher, a camera fixed to an 800 by
 * 1280 frustum, and the static textures and regions in Assets. render sets the camera, paints the
 * background for the current map, then draws the objects in a fixed series of batches. Each batch
 * begins on one texture atlas and ends before the next, so later batches cover earlier ones.
 * renderBackground turns the map name into worldVar, which the floor-hole and trap-hole drawers
 * read later in the same frame. Besides zeroing a locked second model's turns, the class only
 * reads World.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.gl.Camera2D;
import com.badlogic.androidgames.framework.gl.SpriteBatcher;
import com.badlogic.androidgames.framework.gl.TextureRegion;
import com.badlogic.androidgames.framework.gl.Vertices;
import com.badlogic.androidgames.framework.impl.GLGraphics;
import com.badlogic.androidgames.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds no per-frame data of its own except worldVar, which renderBackground sets and the hole
 * drawers read. Every other value it draws from is re-read from World on each call.
 */
public class WorldRenderer {
	/**
	 * Size of the camera's view in world units. The background sprite is drawn at exactly this
	 * size, so it fills the view.
	 */
	static final float FRUSTUM_WIDTH = 800;
	static final float FRUSTUM_HEIGHT = 1280;
	GLGraphics glGraphics;
	/**
	 * Map code chosen from world.currMap: 1 WallStreet, 2 HoleAvenue, 3 JumpDrive, 4 BombAlley, 5
	 * Collectibles. It keeps its old value when the map name matches none of these, so 0 is seen
	 * only before a known map has been drawn.
	 */
	int worldVar;
	World world;
	Vertices vertices;
	Camera2D cam;
	SpriteBatcher batcher;
	GLScreen screen;

	/**
	 * Takes a batcher shared with the caller and builds its own camera at the frustum size. The
	 * world reference is kept, not copied, so changes World makes between frames show up on the
	 * next render.
	 */
	public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher,
			World world) {
		this.glGraphics = glGraphics;
		this.world = world;
		this.cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.batcher = batcher;
		// 0 selects the default background until renderBackground maps a known map name.
		worldVar = 0;
	}

	/**
	 * Order matters: the camera matrices must be set before any sprite is drawn. The background
	 * must come before the objects, both to sit underneath them and to refresh worldVar, which
	 * renderObjects reads.
	 */
	public void render() {
		cam.setViewportAndMatrices();
		renderBackground();
		renderObjects();
	}

	/**
	 * Sets worldVar from the map name, then draws that map's full-screen background in its own
	 * batch. Example: on "JumpDrive" worldVar becomes 3 and JumpDrvBG with JumpRegion is drawn. An
	 * unknown name leaves worldVar as it was, and a value of 0 falls to the default branch, which
	 * uses the WallStreet art.
	 */
	public void renderBackground() {
		if (world.currMap == "WallStreet") {
			worldVar = 1;
		}
		if (world.currMap == "HoleAvenue") {
			worldVar = 2;
		}
		if (world.currMap == "JumpDrive") {
			worldVar = 3;
		}
		if (world.currMap == "BombAlley") {
			worldVar = 4;
		}
		if (world.currMap == "Collectibles") {
			worldVar = 5;
		}

		// The background texture passed to beginBatch and the region drawn must belong together,
		// since the batch only samples the bound texture.
		TextureRegion BGFrame;
		switch (worldVar) {
		case 1:
			batcher.beginBatch(Assets.GameBackground);
			BGFrame = Assets.gameRegion;
			break;
		case 2:
			batcher.beginBatch(Assets.HoleAveBG);
			BGFrame = Assets.HoleRegion;
			break;
		case 3:
			batcher.beginBatch(Assets.JumpDrvBG);
			BGFrame = Assets.JumpRegion;
			break;
		case 4:
			batcher.beginBatch(Assets.BombAlleyBG);
			BGFrame = Assets.BombRegion;
			break;
		case 5:
			batcher.beginBatch(Assets.CollectibleBG);
			BGFrame = Assets.CollectRegion;
			break;
		default:
			batcher.beginBatch(Assets.GameBackground);
			BGFrame = Assets.gameRegion;
			break;
		}
		// Centred on the camera position and sized to the frustum, so the background covers the
		// whole view wherever the camera sits.
		batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
				FRUSTUM_HEIGHT, BGFrame);
		batcher.endBatch();
	}

	/**
	 * Draws the world's objects layer by layer. The order is: floor items on GameTexture,
	 * collectibles, animated hazards, bomb timer digits, step floors and walls, then the player
	 * models on top. Each group begins and ends its own batch, because a batch draws from only one
	 * texture.
	 */
	public void renderObjects() {
		GL10 gl = glGraphics.getGL();
		// Blending by source alpha lets transparent parts of sprites show what was drawn beneath
		// them. It is switched off again at the end of this method.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


		// The Collectibles map is a display screen, so the floor items and the models (below) are
		// skipped there.
		if (world.currMap != "Collectibles") {
			batcher.beginBatch(Assets.GameTexture);
			renderHome();
			renderInterchange();
			renderHealth();
			renderTurnFloor();
			renderTrapRope();
			renderJumpPad();
			renderFloorSwitch();
			batcher.endBatch();
		}
	
		if (world.collectibles.size() > 0) {
			batcher.beginBatch(Assets.Collectibles);
			renderCollectibles();
			batcher.endBatch();
		}
		// One group covers all four animated hazard kinds, so they share the AnimatedItem atlas.
		// The group runs if any of the four lists is non-empty, and each drawer then loops over
		// its own list, which may be empty.
		if (world.bombs.size() > 0 || world.TrapHoles.size() > 0
				|| world.fHoles.size() > 0 || world.Teles.size() > 0) {
			batcher.beginBatch(Assets.AnimatedItem);
			renderTrapHole();
			renderFloorHole();
			renderTeleport();
			renderBomb();
			batcher.endBatch();
			// A second batch on GameTexture, opened after the hazards, so the countdown digits are
			// drawn over the bombs.
			batcher.beginBatch(Assets.GameTexture);
			int len = world.bombs.size();
			if (len > 0) {
				for (int i = 0; i < len; i++) {
					Bomb bomb = world.bombs.get(i);
					// Only a positive timer shows a number, truncated to an int. Example: timer
					// 12.4 prints "12" shifted left by 12 so the two digits sit roughly centred on
					// the bomb. A timer of 0 or less draws the 1x1 Blank sprite at the origin
					// instead.
					if (bomb.timer > 0) {
						int xShift = 0;
						if (bomb.timer > 9)
							xShift = 12;
						Assets.font.drawText(batcher, Integer.toString((int) bomb.timer), bomb.position.x
								- xShift, bomb.position.y - 15);
					} else {
						batcher.drawSprite(0, 0, 1, 1, Assets.Blank);
					}
				}
			} else {
				// With no bombs, the Blank sprite still gives this batch one sprite to draw.
				batcher.drawSprite(0, 0, 1, 1, Assets.Blank);
			}
			batcher.endBatch();
		}
		// Steps and walls are drawn after the hazards, so they cover any hazard at the same spot.
		if (world.steps.size() > 0 || world.walls.size() > 0
				|| world.mwalls.size() > 0) {
			batcher.beginBatch(Assets.GameTexture);
			renderStepFloor();
			renderWall();
			rendermWall();
			batcher.endBatch();
		}
		// Models are drawn last so they sit above every tile and item.
		if (world.currMap != "Collectibles") {
			batcher.beginBatch(Assets.modelItem);
			renderModel();
			batcher.endBatch();
		}
		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Chooses one 150x150 frame per collectible from its type string and its flag in
	 * world.collected. A type that matches none of the eight names gets no frame from these
	 * checks.
	 */
	private void renderCollectibles() {
		TextureRegion keyFrame = null;
		int collects = world.collectibles.size();
		// Off the Collectibles map, only items not yet collected get a frame; a collected one puts
		// the 1x1 Blank sprite at the origin instead, so the batch is never empty. On the Collectibles
		// map, every item is shown, with a question mark until collected. world.collected holds one
		// flag per item in this order: Bottle, HoverChair, JewelTable, Plant, Jewel, LargeTable,
		// CommTech, TreeLamp.
		if (world.currMap != "Collectibles") {
			for (int x = 0; x < collects; x++) {
				Collectible coll = world.collectibles.get(x);
				keyFrame = null;
				if (coll.type == "Bottle" && world.collected[0] == false) {
					keyFrame = Assets.bottleCollect;
				}
				if (coll.type == "HoverChair" && world.collected[1] == false) {
					keyFrame = Assets.hoverChairCollect;
				}
				if (coll.type == "JewelTable" && world.collected[2] == false) {
					keyFrame = Assets.jewelTableCollect;
				}
				if (coll.type == "Plant" && world.collected[3] == false) {
					keyFrame = Assets.plantCollect;
				}
				if (coll.type == "Jewel" && world.collected[4] == false) {
					keyFrame = Assets.jewelCollect;
				}
				if (coll.type == "LargeTable" && world.collected[5] == false) {
					keyFrame = Assets.largeTableCollect;
				}
				if (coll.type == "CommTech" && world.collected[6] == false) {
					keyFrame = Assets.commCollect;
				}
				if (coll.type == "TreeLamp" && world.collected[7] == false) {
					keyFrame = Assets.treeLampCollect;
				}
				if (keyFrame != null)
					batcher.drawSprite(coll.position.x, coll.position.y, 150, 150,
							keyFrame);
				else
					batcher.drawSprite(0, 0, 1, 1, Assets.Blank);
			}
		} else {
			for (int i = 0; i < collects; i++) {
				Collectible colls = world.collectibles.get(i);
				if (colls.type == "Bottle") {
					if (world.collected[0] == true) {
						keyFrame = Assets.bottleCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				if (colls.type == "HoverChair") {
					if (world.collected[1] == true) {
						keyFrame = Assets.hoverChairCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				if (colls.type == "JewelTable") {
					if (world.collected[2] == true) {
						keyFrame = Assets.jewelTableCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				if (colls.type == "Plant") {
					if (world.collected[3] == true) {
						keyFrame = Assets.plantCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				if (colls.type == "Jewel") {
					if (world.collected[4] == true) {
						keyFrame = Assets.jewelCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				if (colls.type == "LargeTable") {
					if (world.collected[5] == true) {
						keyFrame = Assets.largeTableCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				if (colls.type == "CommTech") {
					// Collected CommTech on this screen uses commTechCollect, while playable maps
					// use commCollect for the uncollected item.
					if (world.collected[6] == true) {
						keyFrame = Assets.commTechCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				if (colls.type == "TreeLamp") {
					if (world.collected[7] == true) {
						keyFrame = Assets.treeLampCollect;
					} else {
						keyFrame = Assets.questionMark;
					}
				}
				batcher.drawSprite(colls.position.x, colls.position.y, 150,
						150, keyFrame);
			}
		}
	}

	/**
	 * Index 0 in ModelArray is drawn with player-one art and every other index with player-two
	 * art. The frame is chosen in two passes: first from state and turns, then overridden by any
	 * animation that moveState names. Rope and lock rules are applied when drawing.
	 */
	private void renderModel() {
		int players = world.ModelArray.size();
		for (int l = 0; l < players; l++) {
			int state = world.ModelArray.get(l).state;
			TextureRegion keyFrame;
			// state 5: selected, state 6: in home
			switch (state) {
			case Character.MODEL_STATE_SELECTED:
				// For a selected model: turns above 1 gives the plain selected frame, and exactly
				// 1 gives the Move frame. Exactly 0 gives the NoMove frame, because the later
				// check replaces the earlier choice. Example: turns 1 is not > 1 and not 0, so it
				// ends on PlayerSelected1Move for index 0.
				if (l == 0) {
					if (world.ModelArray.get(l).turns > 1)
						keyFrame = Assets.PlayerSelected1;
					else {
						keyFrame = Assets.PlayerSelected1Move;
					}
					if (world.ModelArray.get(l).turns == 0)
						keyFrame = Assets.PlayerSelected1NoMove;
				} else {
					if (world.ModelArray.get(l).turns > 1)
						keyFrame = Assets.PlayerSelected2;
					else {
						keyFrame = Assets.PlayerSelected2Move;
					}
					if (world.ModelArray.get(l).turns == 0)
						keyFrame = Assets.PlayerSelected2NoMove;
				}
				break;
			case Character.MODEL_STATE_INHOME:
				if (l == 0) {
					keyFrame = Assets.PlayerInHome1;
				} else
					keyFrame = Assets.PlayerInHome2;

				break;
			default:
				if (l == 0) {
					keyFrame = Assets.Player1;
				} else {
					keyFrame = Assets.Player2;
				}
				break;
			}
			// Each matching moveState replaces the frame picked above with the animation frame at
			// the model's thisTime. A moveState that matches none of these keeps the state frame.
			int moveState = world.ModelArray.get(l).moveState;

			// move states 18-31 select an animation frame
			if (moveState == Character.MODEL_STATE_ANIMATE_RIGHT) {
				// The right, left, back and up walks use model1 animations for every index, and
				// the four diagonal walks below use model2 animations for every index. Only the
				// jump, falling and thrown animations switch art by index.
				keyFrame = (Assets.model1Right.getKeyFrame(world.ModelArray
						.get(l).thisTime, 1));
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_LEFT) {
				keyFrame = (Assets.model1Left.getKeyFrame(world.ModelArray
						.get(l).thisTime, 1));
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_BACK) {
				keyFrame = (Assets.model1Back.getKeyFrame(world.ModelArray
						.get(l).thisTime, 1));
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_UP) {
				keyFrame = (Assets.model1Up.getKeyFrame(world.ModelArray
						.get(l).thisTime, 1));
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_JUMPRIGHT) {
				if (l == 0) {
					keyFrame = (Assets.model1JumpRight.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				} else {
					keyFrame = (Assets.model2JumpRight.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				}
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_JUMPLEFT) {
				if (l == 0) {
					keyFrame = (Assets.model1JumpLeft.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				} else {
					keyFrame = (Assets.model2JumpLeft.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				}
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_JUMPBACK) {
				if (l == 0) {
					keyFrame = (Assets.model1JumpBack.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				} else {
					keyFrame = (Assets.model2JumpBack.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				}
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_JUMPUP) {
				if (l == 0) {
					keyFrame = (Assets.model1JumpUp.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				} else {
					keyFrame = (Assets.model2JumpUp.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				}
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_FALLING) {
				if (l == 0) {
					keyFrame = (Assets.model1Falling.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				} else {
					keyFrame = (Assets.model2Falling.getKeyFrame(
							world.ModelArray.get(l).thisTime, 1));
				}
			}
			// Thrown passes 0 as the second getKeyFrame argument, where the other model animations
			// pass 1.
			if (moveState == Character.MODEL_STATE_ANIMATE_THROWN) {
				if (l == 0) {
					keyFrame = (Assets.model1Thrown.getKeyFrame(
							world.ModelArray.get(l).thisTime, 0));
				} else {
					keyFrame = (Assets.model2Thrown.getKeyFrame(
							world.ModelArray.get(l).thisTime, 0));
				}
			}
			if (moveState == Character.MODEL_STATE_ANIMATE_UPRIGHT) {
				keyFrame = (Assets.model2RightUp.getKeyFrame(
						world.ModelArray.get(l).thisTime, 1));

			}
			if (moveState == Character.MODEL_STATE_ANIMATE_UPLEFT) {
				keyFrame = (Assets.model2LeftUp.getKeyFrame(
						world.ModelArray.get(l).thisTime, 1));

			}
			if (moveState == Character.MODEL_STATE_ANIMATE_DOWNRIGHT) {
				keyFrame = (Assets.model2BackRight.getKeyFrame(
						world.ModelArray.get(l).thisTime, 1));

			}
			if (moveState == Character.MODEL_STATE_ANIMATE_DOWNLEFT) {
				keyFrame = (Assets.model2BackLeft.getKeyFrame(
						world.ModelArray.get(l).thisTime, 1));

			}

			// The rope is drawn before the model in the same batch, so the model appears over it.
			// It shows only while the model is both tied and selected.
			if (world.ModelArray.get(l).tied == true
					&& world.ModelArray.get(l).state == Character.MODEL_STATE_SELECTED) {
				batcher.drawSprite(world.ModelArray.get(l).position.x,
						world.ModelArray.get(l).position.y, 165, 165,
						Assets.RopeTied);
			}

			// While model2UNLOCK is false, the second model is drawn only on WallStreet level 19.
			// On any other map or level it is not drawn, and its turns are set to 0 on every
			// frame. This is the one place the renderer writes into World.
			if (l == 1 && world.model2UNLOCK == false) {
				if (world.currMap == "WallStreet" && world.CurrentLevel == 19)
					batcher.drawSprite(world.ModelArray.get(l).position.x,
							world.ModelArray.get(l).position.y, 165, 165,
							keyFrame);
				else {
					world.ModelArray.get(l).turns = 0;
				}
			} else
				batcher.drawSprite(world.ModelArray.get(l).position.x - 5,
						world.ModelArray.get(l).position.y, 165, 165, keyFrame);
		}
	}

	/**
	 * Every interchange uses the same 150x150 sprite, with no state-dependent frame.
	 */
	private void renderInterchange() {
		int len = world.interchange.size();
		for (int i = 0; i < len; i++) {
			Interchange IC = world.interchange.get(i);
			batcher.drawSprite(IC.position.x, IC.position.y, 150, 150,
					Assets.Interchange);
		}
	}

	/**
	 * Health pickups are drawn at 125x125. BombAlley uses its own BombHeal art; every other map
	 * uses Heal.
	 */
	private void renderHealth() {

		int len = world.heal.size();
		for (int i = 0; i < len; i++) {
			health healthItem = world.heal.get(i);
			if (world.currMap == "BombAlley")
				batcher.drawSprite(healthItem.position.x, healthItem.position.y, 125,
						125, Assets.BombHeal);
			else
				batcher.drawSprite(healthItem.position.x, healthItem.position.y, 125,
						125, Assets.Heal);
		}

	}

	/**
	 * Bomb type 1 uses the plain bomb art and type 2 the red art. An active bomb (Active == 1)
	 * plays its animation, and blow overrides both with the explosion animation. Bombs of any
	 * other type reach drawSprite with a null frame, since nothing sets it.
	 */
	private void renderBomb() {

		int len = world.bombs.size();
		for (int i = 0; i < len; i++) {
			Bomb bomb = world.bombs.get(i);
			TextureRegion bombFrame = null;
			if (bomb.type == 1) {
				if (bomb.Active == 1) {
					bombFrame = Assets.bombAnim.getKeyFrame(bomb.thisTime, 0);
				} else
					bombFrame = Assets.bomb;
				// Checked after the active test, so an exploding bomb shows the explosion whether
				// or not it is active.
				if (bomb.blow) {
					bombFrame = Assets.exploAnim.getKeyFrame(bomb.thisTime, 1);
				}
			}
			if (bomb.type == 2) {

				if (bomb.Active == 1) {
					bombFrame = Assets.redAnim.getKeyFrame(bomb.thisTime, 0);
				} else
					bombFrame = Assets.redbomb;

				if (bomb.blow) {
					bombFrame = Assets.exploAnim.getKeyFrame(bomb.thisTime, 1);
				}
			}
			batcher.drawSprite(bomb.position.x, bomb.position.y, 150, 150,
					bombFrame);

		}
	}

	/**
	 * Picks the left or right wall art for each moving wall from its FloorPosition and the map.
	 * The case lists split positions 0 to 47 into runs of three: a position whose remainder mod 6
	 * is 0 to 2 gets the L art, and 3 to 5 gets the R art. Example: 16 mod 6 = 4, so it is right.
	 * Positions outside 0 to 47 default to cleanWallL.
	 */
	private void rendermWall() {
		TextureRegion mwallframe = null;
		int len = world.mwalls.size();
		for (int i = 0; i < len; i++) {
			movingWall mwall = world.mwalls.get(i);
			// mwallframe is declared outside the loop, so a listed position on a map these checks
			// do not name keeps the previous wall's frame.
			switch (mwall.FloorPosition) {
			case 0:
			case 1:
			case 2:
			case 6:
			case 7:
			case 8:
			case 12:
			case 13:
			case 14:
			case 18:
			case 19:
			case 20:
			case 24:
			case 25:
			case 26:
			case 30:
			case 31:
			case 32:
			case 36:
			case 37:
			case 38:
			case 42:
			case 43:
			case 44:
				if (world.currMap == "HoleAvenue")
					mwallframe = Assets.greyCleanWallL;
				if (world.currMap == "WallStreet")
					mwallframe = Assets.cleanWallL;
				if (world.currMap == "JumpDrive")
					mwallframe = Assets.canyonWallL;
				if (world.currMap == "BombAlley")
					mwallframe = Assets.bombWallL;
				break;
			// right
			case 3:
			case 4:
			case 5:
			case 9:
			case 10:
			case 11:
			case 15:
			case 16:
			case 17:
			case 21:
			case 22:
			case 23:
			case 27:
			case 28:
			case 29:
			case 33:
			case 34:
			case 35:
			case 39:
			case 40:
			case 41:
			case 45:
			case 46:
			case 47:
				if (world.currMap == "HoleAvenue")
					mwallframe = Assets.greyCleanWallR;
				if (world.currMap == "WallStreet")
					mwallframe = Assets.cleanWallR;
				if (world.currMap == "JumpDrive")
					mwallframe = Assets.canyonWallR;
				if (world.currMap == "BombAlley")
					mwallframe = Assets.bombWallR;
				break;
			default:
				mwallframe = Assets.cleanWallL;
				break;
			}
			batcher.drawSprite(mwall.position.x, mwall.position.y, 150, 150,
					mwallframe);
		}
	}

	/**
	 * Step floors are 200x200, larger than the 150 tiles. Level 0 shows the broken art; 1 and
	 * every other level show the intact art.
	 */
	private void renderStepFloor() {
		int len = world.steps.size();
		for (int i = 0; i < len; i++) {
			StepFloor stepfloor = world.steps.get(i);
			TextureRegion stepFrame;
			switch (stepfloor.level) {
			case 0:
				stepFrame = Assets.brokeStepFloor;
				break;
			case 1:
				stepFrame = Assets.stepFloor;
				break;
			default:
				stepFrame = Assets.stepFloor;
				break;
			}
			batcher.drawSprite(stepfloor.position.x, stepfloor.position.y, 200, 200,
					stepFrame);
		}

	}

	/**
	 * Same position-to-side split as rendermWall (position mod 6 below 3 is left, otherwise
	 * right), but an unlisted position defaults to cleanWallR. A second switch then swaps in the
	 * damaged art when WallLevel is 1.
	 */
	private void renderWall() {
		TextureRegion wallframe = null;
		int len = world.walls.size();
		for (int i = 0; i < len; i++) {
			Wall wall = world.walls.get(i);
			switch (wall.FloorPosition) {
			case 0:
			case 1:
			case 2:
			case 6:
			case 7:
			case 8:
			case 12:
			case 13:
			case 14:
			case 18:
			case 19:
			case 20:
			case 24:
			case 25:
			case 26:
			case 30:
			case 31:
			case 32:
			case 36:
			case 37:
			case 38:
			case 42:
			case 43:
			case 44:
				if (world.currMap == "HoleAvenue")
					wallframe = Assets.greyCleanWallL;
				if (world.currMap == "WallStreet") {
					wallframe = Assets.cleanWallL;
				}
				if (world.currMap == "JumpDrive")
					wallframe = Assets.canyonWallL;
				if (world.currMap == "BombAlley")
					wallframe = Assets.bombWallL;
				break;
			case 3:
			case 4:
			case 5:
			case 9:
			case 10:
			case 11:
			case 15:
			case 16:
			case 17:
			case 21:
			case 22:
			case 23:
			case 27:
			case 28:
			case 29:
			case 33:
			case 34:
			case 35:
			case 39:
			case 40:
			case 41:
			case 45:
			case 46:
			case 47:
				if (world.currMap == "HoleAvenue")
					wallframe = Assets.greyCleanWallR;
				if (world.currMap == "WallStreet") {
					wallframe = Assets.cleanWallR;
				}
				if (world.currMap == "JumpDrive")
					wallframe = Assets.canyonWallR;
				if (world.currMap == "BombAlley")
					wallframe = Assets.bombWallR;
				break;
			default:
				wallframe = Assets.cleanWallR;
				break;
			}
			// Swaps by identity: the chosen frame is compared with each clean Assets region and
			// replaced by its damaged twin. Example: a JumpDrive left wall at level 1 goes from
			// canyonWallL to damagedcanyonWallL. Any WallLevel other than 1 keeps the clean frame.
			switch (wall.WallLevel) {
			case 1:
				if (wallframe == Assets.cleanWallL) {
					wallframe = Assets.damagedWallL;
				}
				if (wallframe == Assets.cleanWallR) {
					wallframe = Assets.damagedWallR;
				}
				if (wallframe == Assets.canyonWallL) {
					wallframe = Assets.damagedcanyonWallL;
				}
				if (wallframe == Assets.canyonWallR) {
					wallframe = Assets.damagedcanyonWallR;
				}
				if (wallframe == Assets.bombWallL) {
					wallframe = Assets.damagedbombWallL;
				}
				if (wallframe == Assets.bombWallR) {
					wallframe = Assets.damagedbombWallR;
				}
				if (wallframe == Assets.greyCleanWallL) {
					wallframe = Assets.damagedGreyWallL;
				}
				if (wallframe == Assets.greyCleanWallR) {
					wallframe = Assets.damagedGreyWallR;
				}
				break;
			}
			batcher.drawSprite(wall.position.x, wall.position.y, 150, 150,
					wallframe);
		}
	}

	/**
	 * All trap ropes share one static 150x150 sprite.
	 */
	private void renderTrapRope() {
		int len = world.TrapRopes.size();
		for (int i = 0; i < len; i++) {
			TrapRope traprope = world.TrapRopes.get(i);
			batcher.drawSprite(traprope.position.x, traprope.position.y, 150,
					150, Assets.TrapRope);
		}
	}

	/**
	 * Picks a floor-hole animation from the tile's parity, whether the hole is revealed, and
	 * worldVar (1 to 4 each have their own art). worldVar comes from renderBackground earlier in
	 * the frame. Only the chosen animation's frame at thisTime is drawn.
	 */
	private void renderFloorHole() {
		TextureRegion floorFrame = null;
		int len = world.fHoles.size();
		for (int i = 0; i < len; i++) {
			FloorHole floorhole = world.fHoles.get(i);
			int x = floorhole.floorPosition;
			// These positions repeat every 12: offsets 0, 2, 4 and 7, 9, 11. This is the even
			// tiles of one run of six followed by the odd tiles of the next, so the two art sets
			// alternate in a checker pattern. Example: 13 mod 12 = 1 is not listed, so it takes
			// the second set.
			if (x == 0 || x == 2 || x == 4 || x == 7 || x == 9 || x == 11
					|| x == 12 || x == 14 || x == 16 || x == 19 || x == 21
					|| x == 23 || x == 24 || x == 26 || x == 28 || x == 31
					|| x == 33 || x == 35 || x == 36 || x == 38 || x == 40
					|| x == 43 || x == 45 || x == 47) {
				// A hidden hole plays the Close animation; once reveal is true, the open animation
				// plays instead.
				if (!floorhole.reveal) {
					if (worldVar == 1) {
						floorFrame = Assets.floorAnimClose.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 2) {
						floorFrame = Assets.HolefloorAnimClose.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 3) {
						floorFrame = Assets.JumpfloorAnimClose.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 4) {
						floorFrame = Assets.BombfloorAnimClose.getKeyFrame(
								floorhole.thisTime, 1);
					}
					batcher.drawSprite(floorhole.position.x, floorhole.position.y,
							150, 150, floorFrame);
				} else {
					if (worldVar == 1) {
						floorFrame = Assets.floorAnim.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 2) {
						floorFrame = Assets.HolefloorAnim.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 3) {
						floorFrame = Assets.JumpfloorAnim.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 4) {
						floorFrame = Assets.BombfloorAnim.getKeyFrame(
								floorhole.thisTime, 1);
					}
					batcher.drawSprite(floorhole.position.x, floorhole.position.y,
							150, 150, floorFrame);
				}
			} else {
				if (!floorhole.reveal) {
					if (worldVar == 1) {
						floorFrame = Assets.floorAnim2Close.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 2) {
						floorFrame = Assets.HolefloorAnim2Close.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 3) {
						floorFrame = Assets.JumpfloorAnim2Close.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 4) {
						floorFrame = Assets.BombfloorAnim2Close.getKeyFrame(
								floorhole.thisTime, 1);
					}
					batcher.drawSprite(floorhole.position.x, floorhole.position.y,
							150, 150, floorFrame);
				} else {
					if (worldVar == 1) {
						floorFrame = Assets.floorAnim2.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 2) {
						floorFrame = Assets.HolefloorAnim2.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 3) {
						floorFrame = Assets.JumpfloorAnim2.getKeyFrame(
								floorhole.thisTime, 1);
					}
					if (worldVar == 4) {
						floorFrame = Assets.BombfloorAnim2.getKeyFrame(
								floorhole.thisTime, 1);
					}
					batcher.drawSprite(floorhole.position.x, floorhole.position.y,
							150, 150, floorFrame);
				}
			}
		}
	}

	/**
	 * Like renderFloorHole, the art depends on worldVar and reveal, but there is no tile-parity
	 * split. HoleAvenue (2) and JumpDrive (3) share the Hole trap animations.
	 */
	private void renderTrapHole() {
		TextureRegion trapFrame = null;
		int len = world.TrapHoles.size();
		for (int i = 0; i < len; i++) {
			TrapHole traphole = world.TrapHoles.get(i);

			if (!traphole.reveal) {
				if (worldVar == 1) {
					trapFrame = Assets.trapAnimClose.getKeyFrame(
							traphole.thisTime, 1);
				}
				if (worldVar == 2 || worldVar == 3) {
					trapFrame = Assets.HoletrapAnimClose.getKeyFrame(
							traphole.thisTime, 1);
				}
				if (worldVar == 4) {
					trapFrame = Assets.BombtrapAnimClose.getKeyFrame(
							traphole.thisTime, 1);
				}
				batcher.drawSprite(traphole.position.x, traphole.position.y,
						150, 150, trapFrame);

			} else {
				if (worldVar == 1) {
					trapFrame = Assets.trapAnim.getKeyFrame(traphole.thisTime,
							1);
				}
				if (worldVar == 2 || worldVar == 3) {
					trapFrame = Assets.HoletrapAnim.getKeyFrame(
							traphole.thisTime, 1);
				}
				if (worldVar == 4) {
					trapFrame = Assets.BombtrapAnim.getKeyFrame(
							traphole.thisTime, 1);
				}
				batcher.drawSprite(traphole.position.x, traphole.position.y,
						150, 150, trapFrame);
			}
		}
	}

	/**
	 * cLoc 0, 1 and 2 choose among three teleport animations, and any other value falls back to
	 * the first.
	 */
	private void renderTeleport() {
		int len = world.Teles.size();
		for (int i = 0; i < len; i++) {
			Teleport teleport = world.Teles.get(i);
			TextureRegion teleFrame;
			switch (teleport.cLoc) {
			case 0:
				teleFrame = Assets.Teleport
						.getKeyFrame(teleport.thisTime, 0);
				break;
			case 1:
				teleFrame = Assets.Teleport2
						.getKeyFrame(teleport.thisTime, 0);
				break;
			case 2:
				teleFrame = Assets.Teleport3
						.getKeyFrame(teleport.thisTime, 0);
				break;
			default:
				teleFrame = Assets.Teleport
						.getKeyFrame(teleport.thisTime, 0);
				break;
			}
			batcher.drawSprite(teleport.position.x, teleport.position.y, 150,
					150, teleFrame);
		}
	}

	/**
	 * Chooses a pad frame from jumpDistance 1 to 4 (other values use JumpPad) and a rotation from
	 * direction. Direction 1 gives 270 degrees, 2 gives 90, 6 gives 0 and 7 gives 180.
	 */
	private void renderJumpPad() {
		float angle = 0;
		int len = world.Pads.size();
		for (int i = 0; i < len; i++) {
			JumpPad jumppad = world.Pads.get(i);
			TextureRegion keyFrame;
			switch (jumppad.jumpDistance) {
			case 1:
				keyFrame = Assets.JumpPad1;
				break;
			case 2:
				keyFrame = Assets.JumpPad;
				break;
			case 3:
				keyFrame = Assets.JumpPad2;
				break;
			case 4:
				keyFrame = Assets.JumpPad3;
				break;
			default:
				keyFrame = Assets.JumpPad;
				break;
			}
			switch (world.Pads.get(i).direction) {
			case 1:
				angle = 270;
				break;
			case 2:
				angle = 90;
				break;
			case 6:
				angle = 0;
				break;
			case 7:
				angle = 180;
				break;
			}

			// On BombAlley every pad uses BombPad art, and the jump distance is written as text
			// beside it. The offset depends on direction: 40 units left for 1, right for 2, 50
			// down for 6, up for 7. The text goes into the same GameTexture batch before the pad
			// sprite.
			if (world.currMap == "BombAlley") {
				keyFrame = Assets.BombPad;
				String dist = Integer.toString(jumppad.jumpDistance);
				if (world.Pads.get(i).direction == 1)
					Assets.font.drawText(batcher, dist,
							jumppad.position.x - 40, jumppad.position.y);
				if (world.Pads.get(i).direction == 6)
					Assets.font.drawText(batcher, dist, jumppad.position.x,
							jumppad.position.y - 50);
				if (world.Pads.get(i).direction == 2)
					Assets.font.drawText(batcher, dist,
							jumppad.position.x + 40, jumppad.position.y);
				if (world.Pads.get(i).direction == 7)
					Assets.font.drawText(batcher, dist, jumppad.position.x,
							jumppad.position.y + 50);
			}
			batcher.drawSprite(jumppad.position.x, jumppad.position.y, 150,
					150, angle, keyFrame);
		}
	}

	/**
	 * Only switches with visible == 1 are drawn. Type 0, 1 or 2 picks the floor, jump or bomb
	 * switch art, with an On variant when active == 1.
	 */
	private void renderFloorSwitch() {
		TextureRegion switchFrame = null;
		int len = world.Switches.size();
		for (int i = 0; i < len; i++) {
			FloorSwitch floorswitch = world.Switches.get(i);
			if (floorswitch.visible == 1) {
				switch (floorswitch.type) {
				case 0:
					if (floorswitch.active == 1) {
						switchFrame = Assets.FloorSwitchOn;
					} else
						switchFrame = Assets.FloorSwitch;
					break;
				case 1:
					if (floorswitch.active == 1) {
						switchFrame = Assets.JumpSwitchOn;
					} else
						switchFrame = Assets.JumpSwitch;
					break;
				case 2:
					if (floorswitch.active == 1) {
						switchFrame = Assets.BombSwitchOn;
					} else
						switchFrame = Assets.BombSwitch;
					break;
				}
				batcher.drawSprite(floorswitch.position.x,
						floorswitch.position.y, 150, 150, switchFrame);

				// A "condition" switch gets a second sprite drawn over its base frame at the same
				// spot and size. It is the on or off marker, matching the switch's active flag.
				if (floorswitch.command == "condition") {
					if (floorswitch.active == 1)
						batcher.drawSprite(floorswitch.position.x,
								floorswitch.position.y, 150, 150,
								Assets.conSwitchOn);
					else
						batcher.drawSprite(floorswitch.position.x,
								floorswitch.position.y, 150, 150,
								Assets.conSwitch);
				}
			}
		}
	}

	/**
	 * turnNumber 1 to 3 chooses the matching TurnFloor art; any other value shows TurnFloor1.
	 */
	private void renderTurnFloor() {
		TextureRegion turnFrame;
		int len = world.tfloor.size();
		for (int i = 0; i < len; i++) {
			turnFloor turnfloor = world.tfloor.get(i);
			switch (turnfloor.turnNumber) {
			case 1:
				turnFrame = Assets.TurnFloor1;
				break;
			case 2:
				turnFrame = Assets.TurnFloor2;
				break;
			case 3:
				turnFrame = Assets.TurnFloor3;
				break;
			default:
				turnFrame = Assets.TurnFloor1;
				break;
			}
			batcher.drawSprite(turnfloor.position.x, turnfloor.position.y, 150, 150,
					turnFrame);
		}
	}

	/**
	 * Shape 0 homes use Home2 and all other shapes use Home. Nothing is drawn unless visible is 1.
	 */
	private void renderHome() {
		int players = world.Homes.size();
		for (int l = 0; l < players; l++) {
			int shape = world.Homes.get(l).shape;
			TextureRegion keyFrame;
			switch (shape) {
			case 0:
				keyFrame = Assets.Home2;
				break;
			case 1:
				keyFrame = Assets.Home;
				break;
			default:
				keyFrame = Assets.Home;
				break;
			}
			if (world.Homes.get(l).visible == 1) {
				// A shape 0 home follows the same lock rule as the second model: while
				// model2UNLOCK is false, it appears only on WallStreet level 19.
				if (world.Homes.get(l).shape == 0 && world.model2UNLOCK == false) {
					if (world.currMap == "WallStreet"
							&& world.CurrentLevel == 19)
						batcher.drawSprite(world.Homes.get(l).position.x,
								world.Homes.get(l).position.y, 125, 125,
								keyFrame);
				} else {
					batcher.drawSprite(world.Homes.get(l).position.x,
							world.Homes.get(l).position.y, 125, 125, keyFrame);
				}
			}
		}
	}

}

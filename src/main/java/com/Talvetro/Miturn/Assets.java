/*
 * Loads and holds the images, animations, sounds, music tracks and fonts used by the game, as
 * public static fields shared by the rest of the program. load must run once, with the running
 * GLGame, before any field is read; until then every field except soundEnabled is null. It opens
 * each texture sheet from an asset file, cuts named TextureRegions out of it by pixel rectangle,
 * and strings regions into timed Animations. playSound and stopMusic are thin wrappers used during
 * play, and reload restores the texture sheets in place, so the regions built on them keep
 * referring to the same Texture objects.
 */
package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;
import com.badlogic.androidgames.framework.gl.Animation;
import com.badlogic.androidgames.framework.gl.Font;
import com.badlogic.androidgames.framework.gl.Texture;
import com.badlogic.androidgames.framework.gl.TextureRegion;
import com.badlogic.androidgames.framework.impl.GLGame;

/**
 * All state is static, so there is one shared set of assets; nothing is instantiated, and every
 * read depends on load having already filled the fields.
 */
public class Assets {
    public static Texture MiturnBackground;
    public static Texture mapBackground;
	public static Texture GameBackground;
    public static Texture CollectibleBG;
    public static Texture Collectibles;
	public static Texture BombAlleyBG;
	public static Texture HoleAveBG;
    public static Texture JumpDrvBG;
	/**
	 * Each Texture field is one image file opened in load; the TextureRegion and Animation fields
	 * are rectangles into these sheets rather than separate images.
	 */
	public static Texture GameTexture, menuTexture;
    public static Texture MenuItem, IntroScreen,TutorialMap;
    public static Texture modelItem, AnimatedItem;
    /**
     * Full-screen backgrounds, each a 595 by 1024 rectangle taken from the top-left corner of its
     * own texture.
     */
    public static TextureRegion mainRegion, gameRegion, BombRegion, HoleRegion, JumpRegion, SplashRegion, CollectRegion, mapRegion;
    public static TextureRegion Blank;
	public static TextureRegion cleanWallR, damagedWallR, cleanWallL, damagedWallL, JumpPad, JumpPad1, JumpPad2, JumpPad3;
    public static TextureRegion BombPad, JumpSwitch, JumpSwitchOn, BombSwitch, BombSwitchOn, RopeTied;
	public static TextureRegion greyCleanWallR, damagedGreyWallR, greyCleanWallL, damagedGreyWallL, stepFloor, brokeStepFloor;
    public static TextureRegion TurnFloor1, TurnFloor2, TurnFloor3, Heal, BombHeal, Interchange, TrapHole, HoleAveTrapHole;
    public static TextureRegion BombAlleyFloorHole, FloorHole, HoleAveFloorHole, conSwitch, conSwitchOn, FloorSwitch, FloorSwitchOn;
	public static TextureRegion bombWallL, bombWallR, damagedbombWallL, damagedbombWallR, canyonWallL, canyonWallR;
    public static TextureRegion damagedcanyonWallL, damagedcanyonWallR, TrapRope, Home, Home2;
    public static TextureRegion Tut1, Tut2, Tut3, Tut4, Tut5, Tut6, Tut7, Tut8, Tut9;
    public static TextureRegion BackButton, ForwardButton, LockedCircle, unLockedCircle;
    public static TextureRegion MapWallStreet, MapHoleAvenue, MapJumpDrive, MapBombAlley;
    public static TextureRegion miniTrophyW, miniTrophyS, miniTrophyG, soundOn1, soundOff1, fbLogin;
    /**
     * Each Close animation runs the frames of its open twin in reverse order, so playing the open
     * one and then the Close one returns the tile to the frame it started on.
     */
    public static Animation BombtrapAnim, BombtrapAnimClose, BombfloorAnim2, BombfloorAnim, BombfloorAnimClose, BombfloorAnim2Close;
    public static Animation JumpfloorAnim2, JumpfloorAnim, JumpfloorAnimClose, JumpfloorAnim2Close;
    public static Animation trapAnim, HoletrapAnim, HoletrapAnimClose, HolefloorAnim2, HolefloorAnim, HolefloorAnimClose, HolefloorAnim2Close;
    public static Music music, bombMusic, wallMusic, levelAcceptMusic, levelWinMusic;
    public static TextureRegion gameOverMenu, noMoreMoves, nextLevelMenu, pauseMenu;
	/**** All Animations ****/
	public static Animation model1Right, model1Left, model1Up, model1Back, model1Falling, model1JumpRight,model1JumpLeft, model1Thrown, model1JumpUp, model1JumpBack;
	/**
	 * Every model2 walk and jump animation ends on the same frame, the cell at (288, 864) that
	 * PlayerSelected2 also uses.
	 */
	public static Animation model2RightUp, model2BackRight, model2Falling, model2LeftUp, model2BackLeft, model2Thrown, model2JumpUp, model2JumpRight, model2JumpLeft, model2JumpBack;
    public static Animation Teleport, Teleport2, Teleport3;
    /**
     * Player1 and PlayerInHome1 cover the same rectangle, as do Player2 and PlayerInHome2; because
     * they are separate fields, either one of a pair can be given new art without touching the
     * other.
     */
    public static TextureRegion Player1, PlayerSelected1, PlayerInHome1, PlayerSelected1NoMove, PlayerSelected1Move, Player2, PlayerSelected2, PlayerInHome2;
    public static TextureRegion PlayerSelected2NoMove, PlayerSelected2Move;
	
	/**** Different Sound names *****/
	public static Sound explosionSound, menuSelectSound, lifeSound, levelSound;
	public static Sound fholeOpenSound, fholeCloseSound, fallSound, bombLitSound, landSound, trapSound;
	public static Sound interSound, turnSound, userItemSound;
	public static Sound floorSwitchSound, mwallSound;
	public static Sound jumpSound, teleSound, negativeSound, selectModelSound, flipSound;
    public static Sound backSound, MenuPieceSound, PieceSound, SpecialSound;
	/**
	 * Starts false, so playSound stays silent until other code sets this to true; Music objects
	 * are not affected by it.
	 */
	public static boolean soundEnabled=false;
	
	/**** MAIN BACKGROUND ANIMATIONS ****/
	public static Animation redAnim, bombAnim, floorAnim, floorAnim2, floorAnimClose, floorAnim2Close, exploAnim, trapAnimClose;

	/*** ITEMS ***/
	public static TextureRegion bomb, bombActive, redbomb, redbombActive;
    public static TextureRegion fbShare, soundOn, soundOff;

    /*** FONT ***/
    public static Font font, font2;

    /*** COLLECTIBLES ***/
    public static TextureRegion bottleCollect, hoverChairCollect, jewelTableCollect, plantCollect, jewelCollect, questionMark;
    public static TextureRegion largeTableCollect, commTechCollect, commCollect, treeLampCollect;

    /*** TROPHIES ***/
    public static TextureRegion GoldTrophy, SilverTrophy, WoodTrophy;
	
	/*** MENU ITEMS ***/
    public static TextureRegion MenuItemMap, redBombItem, bombItem, healItem,  interItem, stepItem, turnItem, timerItem, litItem, dirItem, distItem;
    public static TextureRegion piecesItem, pauseItem, retryItem, levelItem, upItem, downItem, rightItem, leftItem, checkItem, uncheckItem, cancelItem,okayItem;
    public static TextureRegion moveItem, bestItem, HomeItem, nextItem, jumpItem;
	

	
	/**
	 * Order matters here: each Texture is created before the regions, fonts and animations cut
	 * from it, since they take the texture object as their first argument. Region arguments are x,
	 * y, width and height in pixels of the sheet, and Animation takes the seconds each frame is
	 * shown followed by its frames. Calling load a second time replaces every field with new
	 * objects, and references held elsewhere keep pointing at the old ones.
	 */
	public static void load(GLGame game){

		/**** BACKGROUNDS ****/
		MiturnBackground = new Texture(game, "MiturnBackground.png");
        mapBackground = new Texture(game, "Background.png");
		GameBackground = new Texture(game, "GameBoardBG.png");
		HoleAveBG = new Texture(game, "HoleAveBG.png");
        JumpDrvBG = new Texture(game, "JumpDriveBG.png");
        CollectibleBG = new Texture(game, "CollectibleBG.png");
		BombAlleyBG = new Texture(game, "BombAlleyBG.png");
        Collectibles = new Texture(game, "CollectibleGrid.png");
		IntroScreen = new Texture(game, "Splash.png");
        TutorialMap = new Texture(game, "TutorialMap.png");
		// Every background region starts at (0, 0) and is 595 wide by 1024 tall, so all screens
		// share one background size.
		mainRegion = new TextureRegion(MiturnBackground, 0,0, 595,1024);
        mapRegion = new TextureRegion(mapBackground,0,0,595,1024);
		gameRegion = new TextureRegion(GameBackground, 0,0, 595,1024);
		HoleRegion = new TextureRegion(HoleAveBG, 0,0, 595,1024);
        JumpRegion = new TextureRegion(JumpDrvBG,0,0,595,1024);
        CollectRegion = new TextureRegion(CollectibleBG, 0,0, 595,1024);
		BombRegion = new TextureRegion(BombAlleyBG, 0,0, 595,1024);
		SplashRegion = new TextureRegion(IntroScreen, 0,0, 595,1024);
        // Tutorial panels are packed on one sheet at varying sizes; for example, Tut2 spans x 0 to
        // 470 and y 0 to 190, and Tut3 starts directly beneath it at y 190.
        Tut1 = new TextureRegion(TutorialMap, 520,0,415,380);
        Tut2 = new TextureRegion(TutorialMap, 0,0,470,190);
        Tut3 = new TextureRegion(TutorialMap, 0,190,470,206);
        Tut4 = new TextureRegion(TutorialMap,0,396,470,384);
        Tut5 = new TextureRegion(TutorialMap, 288,792,288,216);
        Tut6 = new TextureRegion(TutorialMap, 540,396,394,324);
        Tut7 = new TextureRegion(TutorialMap, 0,792,288,144);
        Tut8 = new TextureRegion(TutorialMap, 576,792,432,216);
        Tut9 = new TextureRegion(TutorialMap, 144,936,72,72);
		
		/**** GAME PIECES ****/
		menuTexture = new Texture(game, "MenuTextureMap.png");	
        // This sheet uses a 150-pixel grid to the right of x 375: the locked and unlocked circles
        // sit side by side in the top row at x 375 and 525, and the three mini trophies fill the
        // next row at y 150.
        LockedCircle = new TextureRegion(menuTexture, 375f, 0f, 150f, 150f);
        unLockedCircle = new TextureRegion(menuTexture, 525f, 0f, 150f, 150f);
        BackButton = new TextureRegion(menuTexture, 825f,450f,150f,150f);
        ForwardButton = new TextureRegion(menuTexture,675f,450f,150f,150f);
        // The four map tiles form a column at x 0, each 375 by 225, so tile n starts at y = 225 ×
        // n: 0, 225, 450 and 675.
        MapWallStreet = new TextureRegion(menuTexture, 0f, 0f, 375f, 225f);
        MapHoleAvenue = new TextureRegion(menuTexture, 0f, 225f, 375f, 225f);
        MapJumpDrive = new TextureRegion(menuTexture, 0f, 450f, 375f, 225f);
        MapBombAlley = new TextureRegion(menuTexture, 0f, 675f, 375f, 225f);
        miniTrophyW = new TextureRegion(menuTexture, 375f, 150f, 150f, 150f);
        miniTrophyS = new TextureRegion(menuTexture, 525f, 150f, 150f, 150f);
        miniTrophyG = new TextureRegion(menuTexture, 675f, 150f, 150f, 150f);
        soundOn1 = new TextureRegion(menuTexture, 675f, 600f, 150f, 150f);
        soundOff1 = new TextureRegion(menuTexture, 825f, 600f, 150f, 150f);
        fbLogin = new TextureRegion(menuTexture, 675f, 750f, 150f, 150f);
	
			/*** SONG NAMES***/
		wallMusic = game.getAudio().newMusic("movingWall.ogg");
        bombMusic = game.getAudio().newMusic("BombBurn.mp3");
        levelWinMusic = game.getAudio().newMusic("LevelComplete.mp3");
        levelAcceptMusic = game.getAudio().newMusic("LevelAccept.mp3");
        music = game.getAudio().newMusic("Miturn.mp3");
        // music loops at full volume, and bombMusic and wallMusic loop at half volume. The two
        // level tracks play once at 0.8, so they end on their own, while the looping tracks run
        // until they are stopped.
        music.setLooping(true);
        music.setVolume(1);
        bombMusic.setLooping(true);
        bombMusic.setVolume(0.5f);
        wallMusic.setLooping(true);
        wallMusic.setVolume(0.5f);
        levelAcceptMusic.setLooping(false);
        levelAcceptMusic.setVolume(0.8f);
        levelWinMusic.setLooping(false);
        levelWinMusic.setVolume(0.8f);
			
			/*** SOUND NAMES***/
		explosionSound = game.getAudio().newSound("Explosion.ogg");
        teleSound = game.getAudio().newSound("Teleport.ogg");
        // BombBurn.mp3 is opened twice, here as a Sound and above as the looping bombMusic, so the
        // same audio exists as two independent objects.
        bombLitSound = game.getAudio().newSound("BombBurn.mp3");
		fallSound = game.getAudio().newSound("falling.ogg");
		fholeOpenSound = game.getAudio().newSound("FloorOpening.ogg");
        fholeCloseSound = game.getAudio().newSound("FloorClosing.ogg");
        interSound = game.getAudio().newSound("Interchange.ogg");
        jumpSound = game.getAudio().newSound("Jump.ogg");
        lifeSound = game.getAudio().newSound("Life.ogg");
		landSound = game.getAudio().newSound("ModelMove.ogg");
		selectModelSound = game.getAudio().newSound("ModelTap.ogg");
		// movingWall.ogg is likewise opened both as this Sound and as the looping wallMusic.
		mwallSound = game.getAudio().newSound("movingWall.ogg");
        turnSound = game.getAudio().newSound("TurnFloor.ogg");
		floorSwitchSound = game.getAudio().newSound("Switch.ogg");
		negativeSound = game.getAudio().newSound("Unselectable.ogg");
        menuSelectSound = game.getAudio().newSound("Select.ogg");
        flipSound = game.getAudio().newSound("pageFlip.ogg");
        backSound = game.getAudio().newSound("BackSound.ogg");
        MenuPieceSound = game.getAudio().newSound("MenuPiece.ogg");
        PieceSound = game.getAudio().newSound("PieceMakesIt.ogg");
        SpecialSound = game.getAudio().newSound("SpecialItem.ogg");
		
		/**** MENU ITEMS ****/
        MenuItem = new Texture(game, "MenuItem.png");
        // MenuItemMap takes the top-left 600 by 480 block of the MenuItem sheet. The smaller items
        // are cut from the columns to its right, from x 675 onward, and from the rows beneath it.
        MenuItemMap = new TextureRegion(MenuItem,0,0,600,480);

        // Small items follow a 75-pixel grid, with buttons 75 by 75 and labels 150 by 75; for
        // example, bombItem and jumpItem share the row at y 0, at x 675 and 825.
        redBombItem = new TextureRegion(MenuItem,0f,825f,150f,150f);
        bombItem = new TextureRegion(MenuItem,675f,0f,150f,75f);
        jumpItem = new TextureRegion(MenuItem,825f,0f,150f,75f);
        interItem = new TextureRegion(MenuItem,675f,75f,150f,75f);
        healItem = new TextureRegion(MenuItem,825f,75f,150f,75f);
        turnItem = new TextureRegion(MenuItem,675f,150f,150f,75f);
        stepItem = new TextureRegion(MenuItem,825f,150f,150f,75f);
        timerItem = new TextureRegion(MenuItem,675f,225f,75f,75f);
        litItem = new TextureRegion(MenuItem,750f,225f,75f,75f);
        dirItem = new TextureRegion(MenuItem,825f,225f,150f,75f);
        distItem = new TextureRegion(MenuItem,750f,525f,150f,75f);
        downItem = new TextureRegion(MenuItem,675f,300f,75f,75f);
        upItem = new TextureRegion(MenuItem,750f,300f,75f,75f);
        uncheckItem = new TextureRegion(MenuItem,825f,300f,75f,75f);
        checkItem = new TextureRegion(MenuItem,900f,300f,75f,75f);
        cancelItem = new TextureRegion(MenuItem,675f,375f,75f,75f);
        okayItem = new TextureRegion(MenuItem,750f,375f,75f,75f);
        piecesItem = new TextureRegion(MenuItem,750f,600f,150f,75f);
        pauseItem = new TextureRegion(MenuItem,750f,675f,150f,75f);
        retryItem = new TextureRegion(MenuItem,750f,750f,75f,75f);
        levelItem = new TextureRegion(MenuItem,825f,750f,150f,150f);
        leftItem = new TextureRegion(MenuItem,900f,375f,75f,75f);
        rightItem = new TextureRegion(MenuItem,825f,375f,75f,75f);
        moveItem = new TextureRegion(MenuItem,900f,525f,75f,75f);
        bestItem = new TextureRegion(MenuItem,900f,600f,75f,75f);
        soundOn = new TextureRegion(MenuItem, 450f, 675f, 75f, 75f);
        soundOff = new TextureRegion(MenuItem, 450f, 750f, 75f, 75f);
        // The menu panels do not follow the 75-pixel grid and each has its own size and position;
        // for example, noMoreMoves is 193 by 187 at (545, 490).
        gameOverMenu = new TextureRegion(MenuItem, 0f, 500f, 265f, 171f);
        noMoreMoves = new TextureRegion(MenuItem, 545f, 490f, 193f, 187f);
        HomeItem = new TextureRegion(MenuItem, 900f, 675f, 75f, 75f);
        nextLevelMenu = new TextureRegion(MenuItem, 260f, 500f, 281f, 172f);
        nextItem = new TextureRegion(MenuItem, 825f, 900f, 150f, 75f);
        // The three trophies sit in one row at y 675, each 150 pixels square, at x 0, 150 and 300
        // in wood, silver, gold order.
        WoodTrophy = new TextureRegion(MenuItem,0f,675f,150f,150f);
        SilverTrophy = new TextureRegion(MenuItem,150f,675f,150f,150f);
        GoldTrophy = new TextureRegion(MenuItem,300f,675f,150f,150f);
        // font2 takes its glyphs from the MenuItem sheet rather than a file of its own, so it
        // depends on MenuItem being created first and shares that sheet's Texture object, which is
        // why reload has no separate step for it.
        font2 = new Font(MenuItem, 687, 455, 10, 27, 33);
        fbShare = new TextureRegion(MenuItem, 150f, 900f, 150f, 75f);


		/*** GAME BOARD PIECES ***/
        GameTexture = new Texture(game,"GameTextureMap.png");
		// Wall tiles are 150-pixel squares. Right-facing walls are in row y 0 and left-facing ones
		// in row y 150, with each damaged version one column to the right of its clean one; for
		// example, cleanWallR is at x 0 and damagedWallR at x 150.
		cleanWallR = new TextureRegion(GameTexture, 0f, 0f, 150f, 150f);
		damagedWallR = new TextureRegion(GameTexture, 150f, 0f, 150f, 150f);
		cleanWallL = new TextureRegion(GameTexture, 0f, 150f, 150f, 150f);
		damagedWallL = new TextureRegion(GameTexture, 150f, 150f, 150f, 150f);
		greyCleanWallR = new TextureRegion(GameTexture, 300f, 0f, 150f, 150f);
		damagedGreyWallR = new TextureRegion(GameTexture, 450f, 0f, 150f, 150f);
		greyCleanWallL = new TextureRegion(GameTexture, 300f, 150f, 150f, 150f);
		damagedGreyWallL = new TextureRegion(GameTexture, 450f, 150f, 150f, 150f);

        // The canyon walls share row y 300 instead, with the two clean tiles at the ends (x 300
        // and 750) and the two damaged tiles between them.
        canyonWallL = new TextureRegion(GameTexture,300f,300f,150f,150f);
        canyonWallR = new TextureRegion(GameTexture, 750f, 300f, 150f, 150f);
		damagedcanyonWallL = new TextureRegion(GameTexture,450f, 300f, 150f, 150f);
		damagedcanyonWallR = new TextureRegion(GameTexture,600f, 300f, 150f, 150f);
		bombWallL = new TextureRegion(GameTexture,600f, 150f, 150f, 150f);
		bombWallR = new TextureRegion(GameTexture,600f, 0f, 150f, 150f);
		damagedbombWallL = new TextureRegion(GameTexture,750f, 150f, 150f, 150f);
		damagedbombWallR = new TextureRegion(GameTexture,750f, 0f, 150f, 150f);

		JumpPad = new TextureRegion(GameTexture,0f, 525f, 150f, 150f);
        JumpPad1 = new TextureRegion(GameTexture,150f, 375f, 150f, 150f);
        JumpPad2 = new TextureRegion(GameTexture,150f, 525f, 150f, 150f);
        JumpPad3 = new TextureRegion(GameTexture,0f, 675f, 150f, 150f);
        BombPad = new TextureRegion(GameTexture,150f, 675f, 150f, 150f);
        TurnFloor3 = new TextureRegion(GameTexture,525f,450f,150f,150f);
        TurnFloor2 = new TextureRegion(GameTexture,150f,825f,150f,150f);
        TurnFloor1 = new TextureRegion(GameTexture,0f,825f,150f,150f);
        stepFloor = new TextureRegion(GameTexture,675f,450f,150f,150f);
		brokeStepFloor = new TextureRegion(GameTexture,825f,450f,150f,150f);
        // Most switch pairs put the on state one 150-pixel column to the right of the off state,
        // as with conSwitch at x 525 and conSwitchOn at x 675, but FloorSwitchOn sits one row
        // below FloorSwitch instead.
        conSwitch = new TextureRegion(GameTexture,525f,600f,150f,150f);
        conSwitchOn = new TextureRegion(GameTexture,675f,600f,150f,150f);
		FloorSwitch = new TextureRegion(GameTexture,375f,450f,150f,150f);
        FloorSwitchOn = new TextureRegion(GameTexture,375f,600f,150f,150f);
        JumpSwitch = new TextureRegion(GameTexture,300f,750f,150f,150f);
        JumpSwitchOn = new TextureRegion(GameTexture,450f,750f,150f,150f);
        BombSwitch = new TextureRegion(GameTexture,600f,750f,150f,150f);
        BombSwitchOn = new TextureRegion(GameTexture,750f,750f,150f,150f);
        // Heal and BombHeal are half-size 75-pixel tiles stacked in one column at x 300.
        Heal = new TextureRegion(GameTexture,300f, 450f, 75f, 75f);
        BombHeal = new TextureRegion(GameTexture,300f, 525f, 75f, 75f);
        Interchange = new TextureRegion(GameTexture, 0f, 375f, 150f, 150f);
        TrapRope = new TextureRegion(GameTexture,825f, 600f, 150f, 150f);
		// Home and Home2 are 75-pixel tiles in the column at x 900, one directly above the other.
		Home = new TextureRegion(GameTexture, 900f, 0f, 75f, 75f);
        Home2 = new TextureRegion(GameTexture, 900f, 75f, 75f, 75f);
        // font also reads its glyphs from the game board sheet, so it must come after GameTexture
        // is created.
        font = new Font(GameTexture, 24, 990,10, 24, 24);
        // Blank is a 1 by 1 region at (975, 975), so drawing it at any size fills that area with
        // the colour of one pixel.
        Blank = new TextureRegion(GameTexture, 975f, 975f, 1f, 1f);

        // Collectibles mostly sit on a grid of 216 by 288 cells. largeTableCollect spans two cells
        // (432 wide) in the second row, while the pieces from y 648 down use their own sizes.
        bottleCollect = new TextureRegion(Collectibles, 0, 0, 216, 288);
        hoverChairCollect = new TextureRegion(Collectibles, 216, 0, 216, 288);
        jewelTableCollect = new TextureRegion(Collectibles, 432, 0, 216, 288);
        plantCollect = new TextureRegion(Collectibles, 648, 0, 216, 288);
        jewelCollect = new TextureRegion(Collectibles, 0, 288, 216, 288);
        largeTableCollect = new TextureRegion(Collectibles, 216, 288, 432, 288);
        commTechCollect = new TextureRegion(Collectibles, 0, 648, 360, 288);
        commCollect = new TextureRegion(Collectibles, 144, 792, 144, 144);
        treeLampCollect = new TextureRegion(Collectibles, 360, 648, 216, 288);
        questionMark = new TextureRegion(Collectibles, 684, 792, 144, 144);




        // AnimatedItem holds the animation strips, mostly on a 144-pixel grid in rows at y 0, 144,
        // 288, 432, 576, 720 and 864. The single-frame fields below reuse cells from these strips.
        AnimatedItem = new Texture(game,"bombtest.png");

		// bombAnim alternates two frames every 0.1 seconds, and bomb is the same rectangle as its
		// first frame, so a still bomb matches the animation's starting image.
		bombAnim = new Animation(0.1f, new TextureRegion(AnimatedItem, 0f, 0f, 150f, 145f),
				new TextureRegion(AnimatedItem, 145f, 0f, 150f, 145f));
        bomb = new TextureRegion(AnimatedItem, 0f,0f,150f,145f);
        redAnim =  new Animation(0.10f, new TextureRegion(AnimatedItem, 288f, 0f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 0f, 144f, 144f));
        // redbomb likewise equals the first frame of redAnim.
        redbomb = new TextureRegion(AnimatedItem, 288f,0f,144f,144f);
        // Three explosion frames at 0.08 seconds each give a 0.24-second cycle.
        exploAnim =  new Animation(0.08f, new TextureRegion(AnimatedItem, 576f, 0f, 144f, 144f),
                new TextureRegion(AnimatedItem, 720f, 0f, 144f, 144f),new TextureRegion(AnimatedItem, 864f, 0f, 144f, 144f));
        // Each teleport animation shows two frames for 5 seconds each, a 10-second cycle, far
        // slower than the other strips.
        Teleport = new Animation(5.0f, new TextureRegion(AnimatedItem, 720f, 144f, 144f, 144f),
                new TextureRegion(AnimatedItem, 720f, 432f, 144f, 144f));
        Teleport2 = new Animation(5.0f, new TextureRegion(AnimatedItem, 864f, 144f, 144f, 144f),
                new TextureRegion(AnimatedItem, 864f, 432f, 144f, 144f));
        Teleport3 = new Animation(5.0f, new TextureRegion(AnimatedItem, 864f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 432f, 144f, 144f));
        // Five frames at 0.05 seconds make the trap opening last 0.25 seconds. The frames move
        // left to right along row y 144 and end on the cell that TrapHole also uses.
        trapAnim =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 144f, 144f, 144f),
                new TextureRegion(AnimatedItem, 144f, 144f, 144f, 144f),new TextureRegion(AnimatedItem, 288f, 144f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 144f, 144f, 144f),new TextureRegion(AnimatedItem, 576f, 144f, 144f, 144f));
        trapAnimClose =  new Animation(0.05f, new TextureRegion(AnimatedItem, 576f, 144f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 144f, 144f, 144f),new TextureRegion(AnimatedItem, 288f, 144f, 144f, 144f),
                new TextureRegion(AnimatedItem, 144f, 144f, 144f, 144f),new TextureRegion(AnimatedItem, 0f, 144f, 144f, 144f));
        // TrapHole equals the last frame of trapAnim and the first frame of trapAnimClose, so the
        // still image picks up exactly where the opening animation stops.
        TrapHole = new TextureRegion(AnimatedItem, 576f, 144f, 144f, 144f);
        // This trap uses row y 432 for its first four frames but ends on the same (576, 144) cell
        // as trapAnim, so both opened traps finish on the TrapHole image.
        HoletrapAnim =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 432f, 144f, 144f),
                new TextureRegion(AnimatedItem, 144f, 432f, 144f, 144f),new TextureRegion(AnimatedItem, 288f, 432f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 432f, 144f, 144f),new TextureRegion(AnimatedItem, 576f, 144f, 144f, 144f));
        HoletrapAnimClose =  new Animation(0.05f, new TextureRegion(AnimatedItem, 576f, 144f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 432f, 144f, 144f),new TextureRegion(AnimatedItem, 288f, 432f, 144f, 144f),
                new TextureRegion(AnimatedItem, 144f, 432f, 144f, 144f),new TextureRegion(AnimatedItem, 0f, 432f, 144f, 144f));
        // HoleAveTrapHole matches the first frame of HoletrapAnim and the last frame of
        // HoletrapAnimClose.
        HoleAveTrapHole = new TextureRegion(AnimatedItem,0f,432f,144f,144f);
        // The bomb trap has only two frames, shown for 0.2 seconds each and taken from two
        // different rows; the close animation swaps their order.
        BombtrapAnim = new Animation(0.2f, new TextureRegion(AnimatedItem, 0f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 864f, 576f, 144f, 144f));
        BombtrapAnimClose = new Animation(0.2f, new TextureRegion(AnimatedItem, 864f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 0f, 720f, 144f, 144f));
        // floorAnim and floorAnim2 share their last four frames along row y 288 and differ only in
        // the first frame, which is at x 720 for floorAnim and x 144 for floorAnim2. Both end on
        // (0, 288), the FloorHole cell.
        floorAnim =  new Animation(0.05f, new TextureRegion(AnimatedItem, 720f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 288f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 0f, 288f, 144f, 144f));
        floorAnimClose =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 288f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 288f, 144f, 144f),new TextureRegion(AnimatedItem, 720f, 288f, 144f, 144f));
        floorAnim2 =  new Animation(0.05f, new TextureRegion(AnimatedItem, 144f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 288f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 288f, 144f, 144f),new TextureRegion(AnimatedItem, 0f, 288f, 144f, 144f));
        floorAnim2Close =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 288f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 288f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 288f, 144f, 144f),new TextureRegion(AnimatedItem, 144f, 288f, 144f, 144f));
        // FloorHole is the shared final frame of floorAnim and floorAnim2 and the first frame of
        // both of their Close animations.
        FloorHole = new TextureRegion(AnimatedItem,0f, 288f, 144f, 144f);
        HoleAveFloorHole = new TextureRegion(AnimatedItem,0f,0f,0f,0f);
        // BombAlleyFloorHole is likewise the final frame of the Bomb Alley floor animations in row
        // y 864.
        BombAlleyFloorHole = new TextureRegion(AnimatedItem,0f, 864f, 144f, 144f);
        // The Hole Avenue floor animations repeat the floorAnim pattern one strip lower, in row y
        // 576, with the same column order and 0.05-second timing, ending on (0, 576).
        HolefloorAnim =  new Animation(0.05f, new TextureRegion(AnimatedItem, 720f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 576f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 0f, 576f, 144f, 144f));
        HolefloorAnimClose =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 576f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 576f, 144f, 144f),new TextureRegion(AnimatedItem, 720f, 576f, 144f, 144f));
        HolefloorAnim2 =  new Animation(0.05f, new TextureRegion(AnimatedItem, 144f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 576f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 576f, 144f, 144f),new TextureRegion(AnimatedItem, 0f, 576f, 144f, 144f));
        HolefloorAnim2Close =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 576f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 576f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 576f, 144f, 144f),new TextureRegion(AnimatedItem, 144f, 576f, 144f, 144f));
        // The Jump Drive floor strip in row y 720 uses a different order: the middle frames are at
        // x 432, 576 and 720 and the last is at x 144, with JumpfloorAnim starting at x 864 and
        // JumpfloorAnim2 at x 288.
        JumpfloorAnim =  new Animation(0.05f, new TextureRegion(AnimatedItem, 864f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 720f, 144f, 144f),new TextureRegion(AnimatedItem, 576f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 720f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 144f, 720f, 144f, 144f));
        JumpfloorAnimClose =  new Animation(0.05f, new TextureRegion(AnimatedItem, 144f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 720f, 720f, 144f, 144f),new TextureRegion(AnimatedItem, 576f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 720f, 144f, 144f),new TextureRegion(AnimatedItem, 864f, 720f, 144f, 144f));
        JumpfloorAnim2 =  new Animation(0.05f, new TextureRegion(AnimatedItem, 288f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 720f, 144f, 144f),new TextureRegion(AnimatedItem, 576f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 720f, 720f, 144f, 144f),new TextureRegion(AnimatedItem, 144f, 720f, 144f, 144f));
        JumpfloorAnim2Close =  new Animation(0.05f, new TextureRegion(AnimatedItem, 144f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 720f, 720f, 144f, 144f),new TextureRegion(AnimatedItem, 576f, 720f, 144f, 144f),
                new TextureRegion(AnimatedItem, 432f, 720f, 144f, 144f),new TextureRegion(AnimatedItem, 288f, 720f, 144f, 144f));
        // Bomb Alley floor frames follow the floorAnim pattern in row y 864 and end on the
        // BombAlleyFloorHole cell at (0, 864).
        BombfloorAnim =  new Animation(0.05f, new TextureRegion(AnimatedItem, 720f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 864f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 0f, 864f, 144f, 144f));
        BombfloorAnimClose =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 864f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 864f, 144f, 144f),new TextureRegion(AnimatedItem, 720f, 864f, 144f, 144f));
        BombfloorAnim2 =  new Animation(0.05f, new TextureRegion(AnimatedItem, 144f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 864f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 864f, 144f, 144f),new TextureRegion(AnimatedItem, 0f, 864f, 144f, 144f));
        BombfloorAnim2Close =  new Animation(0.05f, new TextureRegion(AnimatedItem, 0f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 576f, 864f, 144f, 144f),new TextureRegion(AnimatedItem, 432f, 864f, 144f, 144f),
                new TextureRegion(AnimatedItem, 288f, 864f, 144f, 144f),new TextureRegion(AnimatedItem, 144f, 864f, 144f, 144f));
		
		// All ANimations for Players and Models
        modelItem = new Texture(game, "modeltest.png");
        // RopeTied comes from the model sheet rather than the game board sheet, so it is created
        // and reloaded together with modelItem.
        RopeTied = new TextureRegion(modelItem, 288f,432f,144f,144f);
		// Each model1 walk shows three direction-specific frames and then a shared frame at (145,
		// 720), at 0.2 seconds per frame, so one pass takes 0.8 seconds.
		model1Right = new Animation(0.2f, new TextureRegion(modelItem, 145f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 290f, 0f, 145f, 150f),new TextureRegion(modelItem, 435f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		model1Left = new Animation(0.2f, new TextureRegion(modelItem, 575f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 722f, 0f, 145f, 150f),new TextureRegion(modelItem, 865f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		model1Up = new Animation(0.2f, new TextureRegion(modelItem, 0f, 586f, 145f, 144f),
				new TextureRegion(modelItem, 0f, 720f, 145f, 144f),new TextureRegion(modelItem, 0f, 866f, 145f, 150f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		model1Back = new Animation(0.2f, new TextureRegion(modelItem, 0f, 144f, 145f, 144f),
				new TextureRegion(modelItem, 0f, 288f, 145f, 144f),new TextureRegion(modelItem, 0f, 432f, 145f, 152f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		// The jump versions reuse the walk frames exactly but hold each one for 1.2 seconds, six
		// times longer, so a full jump takes 4.8 seconds. A walk frame changed without its jump
		// twin makes the two animations show different art.
		model1JumpRight = new Animation(1.2f, new TextureRegion(modelItem, 145f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 290f, 0f, 145f, 150f),new TextureRegion(modelItem, 435f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		model1JumpLeft = new Animation(1.2f, new TextureRegion(modelItem, 575f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 722f, 0f, 145f, 150f),new TextureRegion(modelItem, 865f, 0f, 145f, 150f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		model1JumpUp = new Animation(1.2f, new TextureRegion(modelItem, 0f, 586f, 145f, 144f),
				new TextureRegion(modelItem, 0f, 720f, 145f, 144f),new TextureRegion(modelItem, 0f, 866f, 145f, 150f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		model1JumpBack = new Animation(1.2f, new TextureRegion(modelItem, 0f, 144f, 145f, 144f),
				new TextureRegion(modelItem, 0f, 288f, 145f, 144f),new TextureRegion(modelItem, 0f, 432f, 145f, 152f),
				new TextureRegion(modelItem, 145f, 720f, 145f, 150f));
		// model1Falling shows three frames from column x 144 at 0.6 seconds each, 1.8 seconds in
		// all, while model2Falling runs at 0.3 seconds per frame.
		model1Falling = new Animation(0.6f, new TextureRegion(modelItem, 144f, 144f, 144f, 144f),
				new TextureRegion(modelItem, 144f, 288f, 145f, 144f),new TextureRegion(modelItem, 144f, 432f, 145f, 144f));
		// Thrown uses five frames along row y 144 at 0.1 seconds each, half a second in all;
		// model2Thrown goes along row y 288 in the other direction, from x 864 down to x 288.
		model1Thrown = new Animation(0.1f, new TextureRegion(modelItem, 288f, 144f, 144f, 144f),
				new TextureRegion(modelItem, 432f, 144f, 144f, 144f),new TextureRegion(modelItem, 576f, 144f, 144f, 144f),
				new TextureRegion(modelItem, 720f, 144f, 144f, 144f), new TextureRegion(modelItem, 864f, 144f, 144f, 144f));
        // Player1 and PlayerInHome1 both take the cell at (0, 0); the selected variants come from
        // column x 144, in rows 720, 864 and 576.
        Player1 = new TextureRegion(modelItem, 0f, 0f, 145f, 150f);
        PlayerSelected1 = new TextureRegion(modelItem, 144f, 720f, 145f, 150f);
        PlayerSelected1Move = new TextureRegion(modelItem, 144f, 864f, 145f, 150f);
        PlayerSelected1NoMove = new TextureRegion(modelItem, 144f, 576f, 145f, 150f);
        PlayerInHome1 = new TextureRegion(modelItem, 0f, 0f, 145f, 150f);

        // Each model2 walk takes three frames from one row or column and then ends on (288, 864),
        // the PlayerSelected2 cell.
        model2LeftUp = new Animation(0.2f, new TextureRegion(modelItem, 720f, 864f, 145f, 145f),
                new TextureRegion(modelItem, 576f, 864f, 145f, 145f),new TextureRegion(modelItem, 432f, 864f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        model2RightUp = new Animation(0.2f, new TextureRegion(modelItem, 864f, 720f, 145f, 145f),
                new TextureRegion(modelItem, 864f, 576f, 145f, 145f),new TextureRegion(modelItem, 864f, 432f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        model2BackLeft = new Animation(0.2f, new TextureRegion(modelItem, 720f, 720f, 145f, 145f),
                new TextureRegion(modelItem, 720f, 576f, 145f, 145f),new TextureRegion(modelItem, 720f, 432f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        model2BackRight = new Animation(0.2f, new TextureRegion(modelItem, 576f, 720f, 145f, 145f),
                new TextureRegion(modelItem, 576f, 576f, 145f, 145f),new TextureRegion(modelItem, 576f, 432f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        // The model2 jump versions again reuse the walk frames, held for 1.2 seconds each.
        model2JumpUp = new Animation(1.2f, new TextureRegion(modelItem, 720f, 864f, 145f, 145f),
                new TextureRegion(modelItem, 576f, 864f, 145f, 145f),new TextureRegion(modelItem, 432f, 864f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        model2JumpRight = new Animation(1.2f, new TextureRegion(modelItem, 864f, 720f, 145f, 145f),
                new TextureRegion(modelItem, 864f, 576f, 145f, 145f),new TextureRegion(modelItem, 864f, 432f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        model2JumpLeft = new Animation(1.2f, new TextureRegion(modelItem, 720f, 720f, 145f, 145f),
                new TextureRegion(modelItem, 720f, 576f, 145f, 145f),new TextureRegion(modelItem, 720f, 432f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        model2JumpBack = new Animation(1.2f, new TextureRegion(modelItem, 576f, 720f, 145f, 145f),
                new TextureRegion(modelItem, 576f, 576f, 145f, 145f),new TextureRegion(modelItem, 576f, 432f, 145f, 145f),
                new TextureRegion(modelItem, 288f, 864f, 145f, 145f));
        model2Falling = new Animation(0.3f, new TextureRegion(modelItem, 432f, 720f, 144f, 144f),
                new TextureRegion(modelItem, 432f, 576f, 145f, 144f),new TextureRegion(modelItem, 432f, 432f, 145f, 144f));
        model2Thrown = new Animation(0.1f, new TextureRegion(modelItem, 864f, 288f, 144f, 144f),
                new TextureRegion(modelItem, 720f, 288f, 144f, 144f),new TextureRegion(modelItem, 576f, 288f, 144f, 144f),
                new TextureRegion(modelItem, 432f, 288f, 144f, 144f), new TextureRegion(modelItem, 288f, 288f, 144f, 144f));
        // Player2 and PlayerInHome2 both take (864, 864); the selected variants come from column x
        // 288.
        Player2 = new TextureRegion(modelItem, 864f, 864f, 145f, 145f);
        PlayerSelected2 = new TextureRegion(modelItem, 288f, 864f, 145f, 145f);
        PlayerSelected2Move = new TextureRegion(modelItem, 288f, 720f, 145f, 145f);
        PlayerSelected2NoMove = new TextureRegion(modelItem, 288f, 576f, 145f, 145f);
        PlayerInHome2 = new TextureRegion(modelItem, 864f, 864f, 145f, 145f);


    }
	
		// Plays a sound when sound is enabled
	public static void playSound(Sound sound) {
		// Every sound effect goes through this one check, so setting soundEnabled to false silences
		// them all. Music is not gated here and has to be stopped separately.
		if(soundEnabled)
			sound.play(1);
	}

    /**
     * The parameter named music hides the static music field, so this stops whichever track the
     * caller passes in, which is not the main theme unless the caller passes that track.
     */
    public static void stopMusic(Music music){
            music.stop();
    }

	/**
	 * Calls reload in place on each of the fifteen textures that load creates, so every region,
	 * animation and font built on them keeps referring to the same objects. The fields are used
	 * without null checks, so calling this before load throws a NullPointerException. Sounds and
	 * music are not touched here.
	 */
	public static void reload(){
        MiturnBackground.reload();
        mapBackground.reload();
		GameBackground.reload();
        menuTexture.reload();
        GameTexture.reload();
		HoleAveBG.reload();
		BombAlleyBG.reload();
        JumpDrvBG.reload();
        CollectibleBG.reload();
        AnimatedItem.reload();
        MenuItem.reload();
        modelItem.reload();
        TutorialMap.reload();
        Collectibles.reload();
        IntroScreen.reload();

	}
}

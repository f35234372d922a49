package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.XMLRead;
import com.badlogic.androidgames.framework.math.Rectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    
    /**
     * Callbacks for each sound event; an implementation must supply all twenty methods.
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
     * Portrait world size, 800 wide by 1280 high.
     */
    public static final float WORLD_WIDTH = 800; //world width
    public static final float WORLD_HEIGHT = 1280; //world height
    /**
     * State codes must stay distinct because state holds exactly one of them.
     */
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_ITEM_PAUSE = 2;
    public static final int WORLD_NEXT_LEVEL = 3;
    public static final int WORLD_STATE_GAME_OVER = 4;
    /**
     * Sets the length of both rects and floor; each of the 48 slots stays null until filled.
     */
    public static final int TABLE = 48;
    public final Rectangle[] rects = new Rectangle[TABLE];
    public final Floor[] floor = new Floor[TABLE];
    /**
     * Eight flags, all false on creation.
     */
    public boolean collectiblz1[] = new boolean[8];
    /**
     * STOP is 0, so contin starts equal to STOP after construction.
     */
    public static final int STOP = 0;
    public static final int CONTINUE = 10;

    /**
     * Unseeded, so each World draws a different sequence.
     */
    Random rand = new Random();
    public boolean randLevel = false;
    public int CurrentLevel;
    public String currMap;
    public boolean homePlayed = false;
    /**
     * The constructor overwrites this with ISOPEN, so the false here never survives construction.
     */
    public boolean model2UNLOCK = false; //model 2 unlocked
    public boolean bombMusicPlaying = false; //bomb music playing or not

    /**
     * The list references are final but their contents may change; code holding a list keeps
     * seeing the same instance.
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

    public final List<Character> ModelArray;
    public final List<Home> Homes;
    public final List<Collectible> collectibles;

    public XMLRead xmlReader; //XML map reader
    public int NextLevel; //the next level to load
    public final WorldListener listener;
    public int cells; //num of cells in level
    public int userStep; //number of update steps

    public int contin; //continue or not at game element
    public int dualOrder; //number of interchangers to swap
    public int moves; //number of moves to get to goal


    public boolean teleOrder; //order for teleport
    public boolean jumpOrder; //order for jumppad when selected

    public int redbomb; //red bombs

    public boolean bombsExplode; //bombs explode after caught in blast

    public boolean bombsLit; //special value for bomb launch
    public boolean bombOrder = false; //order to explode bombs
    public int userTurn; //store number of turns in level
    public int userInterchange; //number of interchanges traveled
    public int userPad; //number of pads jumped
    public boolean trapOpen; //open all trap holes at once
    public boolean mwallOrder; //order to travel through moving walls
    public boolean wallsMoving; //check if walls are moving yet
    public boolean floorClosed;  //special value to close trap floor after elevator trap is sprung
    public int userHealth; //view user health
    public boolean switchOrder; //order for floor switches
    public boolean floorsOpened; //turn red floors to regular floors
    public boolean holeOrder; //order for floor hole switches
    public float timeStay; //time stayed at goal point
    public float wallTimes; //time spent as moving wall
    public float bombTimes; //time user has been within range of AOE of bomb
    public boolean turnOrder; //order for floor turning


    public int BestMoves; //move par to beat level

    public int state;

    /**
     * ISOPEN sets model2UNLOCK; number and map become CurrentLevel and currMap.
     */
    public World(XMLRead xmlReader, int number, String map, WorldListener listener, boolean ISOPEN) {
        // Every list is built before createGrid runs, so all of them exist, empty, during grid
        // creation.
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
        this.model2UNLOCK = ISOPEN;

        this.CurrentLevel = number;
        this.currMap = map;

        // Counters are reset to zero before createGrid so the grid starts from clean totals.
        this.cells = 0;
        this.contin = 0;
        this.moves = 0;
        this.redbomb = 0;
        this.dualOrder = 0;
        createGrid();
        // Set only after createGrid returns, so state reads WORLD_STATE_RUNNING (0) once the
        // constructor completes.
        state = WORLD_STATE_RUNNING;
    }

}

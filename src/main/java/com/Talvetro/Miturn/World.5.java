package com.Talvetro.Miturn;

import com.badlogic.androidgames.framework.math.OverlapTester;
import com.badlogic.androidgames.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds 48 floor tiles in rows of 6, as the ±6 neighbour steps show, and every object on them. It
 * drives walls, pads, teleports and switches each frame.
 */
public class World {
    public boolean wallsMoving;       //////criteria for wall sound
    public int dualOrder;         //additional switch order

    public final WorldListener listener;
    public int state;
    public boolean mwallOrder;            //////true once every wall has finished its move,
    ///////// so a new wall order can begin
    public boolean jumpOrder, teleOrder;

    public boolean holeOrder, switchOrder;
    public final Floor[] floor = new Floor[48];

    public final List<movingWall> mwalls = new ArrayList<movingWall>();

    public final List<Bomb> bombs = new ArrayList<Bomb>();

    public final List<JumpPad> Pads = new ArrayList<JumpPad>();

    public final List<Teleport> Teles = new ArrayList<Teleport>();

    public final List<TrapRope> TrapRopes = new ArrayList<TrapRope>();

    public final List<FloorSwitch> Switches = new ArrayList<FloorSwitch>();

    public final List<Character> ModelArray = new ArrayList<Character>();

    public int CurrentLevel;
    public String currMap;

    private void updatemovingWall(float deltaTime){    ///moves the walls along their order
        /// and finds out if the order is complete
        int len = mwalls.size();

        for (int i = 0; i < len; i++) {
            movingWall mwall = mwalls.get(i);

            // Once every character is in state 6 (the first two when there are two or more), the
            // loop stops. Walls not yet visited keep their finished flags from before.
            if (ModelArray.size() > 1) {
                if (ModelArray.get(0).state == 6 && ModelArray.get(1).state == 6) {
                    break;
                }
            }

            else if (ModelArray.get(0).state == 6) {
                break;
            }



            // A wall that has not started is cancelled and finished every frame, so it never holds
            // up the completion check.
            if(!mwall.start){
                mwall.cancelOrder = true;
                mwall.finished = true;
            }

            if (mwall.direction == 9){  ///no need to carry on with the order (delay order)
                mwall.finished = true;
            }


            // The wall sound starts at most once per order. wallsMoving is set even when the sound
            // is off or state is not 0, and stays set until the completion check below clears it.
            if(mwall.direction != 0 && mwall.direction != 9){ /// dont
            ////want music played for no movements
                if(!wallsMoving){
                    if(state == 0) {
                        if (Assets.Soundz) {
                            Assets.wallMusic.play();
                        }
                    }
                    wallsMoving = true;
                }
            }

            if(mwall.direction == 0 && !mwall.finished){

                mwall.finished = true;
                ///// no movement
            }

            else {
                if(mwall.direction == 1 && !mwall.finished){

                    // A step on the target tile holds the wall back. Each frame lowers the step
                    // level by one and skips the move, so the wall only moves once the level is 0.
                    if(floor[mwall.Destination].step != null && floor[mwall.Destination].step.level !=0){
                        floor[mwall.Destination].step.level -=1;    ///decrease the step count
                        //and continue
                        continue;
                    }
                    else if(floor[mwall.Destination].CurrObj == Floor.CurrentObject.Wall){
                        // A wall already on the target tile cancels this move and marks it
                        // finished, so this move never stacks two walls on one tile.
                        mwall.cancelOrder = true;
                        mwall.finished = true;
                        continue;
                    }
                    else  {
                        mwall.update(deltaTime);      ///update and check if it has reached this point

                        // This runs once per move. On the first frame the wall's x differs from
                        // its tile, the source tile is cleared, e.g. Destination 10 with spaces 2
                        // clears tile 8. statusCheck keeps it from repeating.
                        if(mwall.position.x !=  floor[mwall.FloorPosition].x && !mwall.statusCheck){
                            //wall has left its tile, so clear it from the old one

                            floor[mwall.Destination - mwall.spaces].removemwall();
                            mwall.startPoint = false;              //position has occurred somewhere inbetween
                            mwall.statusCheck = true;
                        }


                        // Arrival counts when x reaches or passes the target, so an overshoot
                        // within one frame still lands. The wall is registered on the new tile,
                        // the source cleared, and statusCheck reset for the next move.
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

                // Direction 6 moves toward higher y by whole rows of 6 tiles. The source tile is
                // Destination - spaces * 6, e.g. 20 - 2 * 6 = 8.
                if(mwall.direction == 6 && !mwall.finished){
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

                // Direction 2 mirrors direction 1 toward lower x: the source tile is Destination +
                // spaces, and arrival is at or below the target x.
                if (mwall.direction == 2 && !mwall.finished){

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
                // Direction 7 mirrors direction 6 toward lower y. It has no continue statements,
                // so the else chain alone keeps a waiting or cancelled wall from moving. Whenever
                // this branch is taken, the wrap block below is skipped.
                if(mwall.direction == 7 && !mwall.finished){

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
                    // Every wall not taken by the direction 7 branch reaches here, including walls
                    // in directions 1, 2 and 6 that moved this frame without arriving. Each
                    // counter wraps to 0 at its array length, and only the cOrder wrap marks a new
                    // start point.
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


                    // Pending moves are swapped in only at the start of a sequence, never partway
                    // through one. newDirection and newSpaces must be no longer than wallDirection
                    // and spaceDirection, or the copy throws. timeDirection is left as it was.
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



        // mwallOrder ends true only if every wall is finished, since the loop stops at the first
        // unfinished one. An empty wall list counts as complete.
        if(mwalls.size() != 0){
            for(int i = 0; i < mwalls.size(); i++){     //loop through all the mwalls
                if(!mwalls.get(i).finished){
                    mwallOrder = false;
                    break;
                }
                else{
                    mwallOrder = true;
                    Assets.wallMusic.stop();
                    wallsMoving = false;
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


    private void updateJumpPad() {


        // Pad orders are advanced once, and jumpOrder then stays true, so later calls do nothing
        // until it is cleared. Pads with a single direction and distance have nothing to advance.
        if (!jumpOrder) {  //if order not set, then set it up
            int lens = Pads.size();

            for (int i = 0; i < lens; i++) {
                JumpPad Padz = Pads.get(i);

                if (Padz.jumpDirection.length > 1 || Padz.distDirection.length > 1) {
                    Padz.NextOrder();   //if order not set then set it up in class
                }
            }

        }

        jumpOrder = true;
        return;
    }

    private void updateTraps(){
        holeOrder = true;
    }

    private void updateFloorHole(){


    }

    private void updateTeleport(){
        int lens  = Teles.size();
        if(!teleOrder) {    //////IF TELE ORDER NOT SET THEN SET IT UP

            for (int i = 0; i < lens; i++) {
                Teleport telez = Teles.get(i);

                 // Only teleports with a nonzero timer get a next order. teleOrder is set even
                 // when the list is empty.
                 if(telez.timer !=0){
                     telez.NextOrder();
                 }
            }
        }

        teleOrder = true;
        return;

    }


    private void updateSwitch(float deltaTime) {
        int lens = Switches.size();

        FloorSwitch switchs;
        for (int z = 0; z < lens; z++) {

            switchs = Switches.get(z);

            if(switchs.command ==  "status"){
                if(currMap == "JumpDrive"){
                    if(CurrentLevel == 7){
                        FlipSwitch(switchs.command,switchs.conComm,switchs.conItem,switchs.itemz,
                                switchs.floornum,switchs.itemPosition,switchs.chng,switchs.a,switchs.b,switchs.c,
                                switchs.d,switchs.e,switchs.f,switchs.g,switchs.continuous,switchs.active);
                    }
                }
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
            // Repeat switches flip in stages kept by dualOrder. Stage 0 flips the first repeat
            // switch met and leaves dualOrder unchanged. Stages 1 to 3 flip the pairs on floornum
            // 0 and 1, 2 and 3, then 4 and 5.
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
                        // Only the second switch of a pair advances the stage. Its break ends this
                        // frame's switch pass, so later switches skip the visibility handling
                        // below.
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
                    // After the pair on 4 and 5 the stage goes back to 1. The cycle here runs 1,
                    // 2, 3, 1 and never returns to 0.
                    if(dualOrder > 0 && dualOrder == 4){
                        dualOrder = 1; ///will always start at 1 because 0 is original, set at original order
                    }
            }

            else{
                switchOrder = true;
            }
            //switch order doubles as visibility of switches
            String command = switchs.command;
            int type = switchs.type;
            ///choose the type of switches to hit
            if(switchs.visible == 1) {// must be revealed
                if(switchs.type != 2 && switchs.type != 3){ //types 2 and 3 are hit by collision instead
                    // A non-continuous switch fires only while active is 1 and its tile Status is
                    // 0. active is set to 0 after the flip, so it fires once.
                    if (floor[switchs.floornum].switchs.active == 1 &&
                            floor[switchs.floornum].switchs.continuous == 0 && floor[switchs.floornum].Status == 0) {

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

                    // A continuous switch only clears firstTime on its first pass. While it is
                    // active, the break also stops the remaining switches from being handled this
                    // frame.
                    if (floor[switchs.floornum].switchs.active == 1 && floor[switchs.floornum].switchs.continuous == 1
                            && floor[switchs.floornum].Status == 0 && floor[switchs.floornum].switchs.firstTime) {

                        floor[switchs.floornum].switchs.firstTime = false;
                        break;
                    }

                    if (floor[switchs.floornum].switchs.active == 0 && floor[switchs.floornum].switchs.continuous == 1
                            && floor[switchs.floornum].Status == 0 && floor[switchs.floornum].switchs.firstTime) {
                        floor[switchs.floornum].switchs.firstTime = false;
                    }
                }
            }
        }

        // With no switches the switch order counts as set.
        if(Switches.size() == 0){
            switchOrder = true;
        }

        return;
    }





/**
 * The checks run in this fixed order each frame, and each sees what earlier ones changed. For
 * example, a bomb hit resets the model's Destination before pads and holes are checked.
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

private void checkRope() {
    int lens, modl;

    modl = ModelArray.size();

    for (int x = 0; x < modl; x++) {
        Character model = ModelArray.get(x);

        lens = TrapRopes.size();

        for (int z = 0; z < lens; z++) {

            TrapRope ropez = TrapRopes.get(z);

            // A rope only ties a model while turns is 0, and nothing here unties it.
            if (OverlapTester.overlapRectangles(model.bounds, ropez.bounds) && (model.turns == 0)) {
                model.tied = true;
            }
        }
    }
}

    private void checkBomb(float deltaTime){
        int lens, modl;

        modl = ModelArray.size();

        for(int x = 0; x < modl; x++){
            Character model = ModelArray.get(x);

            lens = bombs.size();

            for(int z = 0; z < lens; z++){

                Bomb bomb = bombs.get(z);
                // A hit needs an overlapping bomb still in state 0 and a model with turns at 0.
                if (OverlapTester.overlapRectangles(model.bounds, bomb.bounds) && model.turns == 0 && bomb.state == 0) {


                    floor[bomb.floorPosition].removePlayer();    ///must remove model from array as right now it is rewriting it over
                    Vector2 oPos = new Vector2();
                    Vector2 bPos = new Vector2();

                    oPos.x = floor[model.OriginalPosition].x;
                    oPos.y = floor[model.OriginalPosition].y;

                    bPos.x = bomb.position.x;
                    bPos.y = bomb.position.y;

                    // The throw points from the bomb toward the model's original tile. sub changes
                    // oPos in place, and angle() gives degrees, hence the conversion: a tile
                    // straight above gives 90 degrees, about 1.571 radians.
                    float throwAngle = oPos.sub(bPos).angle();
                    float radians = throwAngle * Vector2.TO_RADIANS;

                    model.blown(radians, radians);
                    model.Destination = model.OriginalPosition;

                    floor[bomb.floorPosition].removebomb();
                    bombs.remove(bomb);
                    // The loop bound is refreshed after the removal so the loop stays inside the
                    // shrunken list.
                    lens = bombs.size();
                    model.life--;

                    Assets.playSound(Assets.explosionSound);





                }
                    // A type 1 bomb with time left arms when the model stands one tile left,
                    // right, above or below it, with 6 tiles per row. For a bomb at 14 that is
                    // tile 13, 15, 8 or 20.
                    if (bomb.timer > 0 && bomb.Active == 0 && bomb.type == 1) {

                        if (model.CurrentPosition == bomb.floorPosition + 1 || model.CurrentPosition == bomb.floorPosition + 6 ||
                                model.CurrentPosition == bomb.floorPosition - 6 || model.CurrentPosition == bomb.floorPosition - 1) {
                            bomb.Active = 1;
                        }
                    }
                    // A type 2 bomb reacts to the diagonal tiles, e.g. tiles 7, 9, 19 and 21 for a
                    // bomb at 14. It goes off at once: timer is zeroed and updateBomb runs inside
                    // this check.
                    if (bomb.type == 2) {
                        if (model.CurrentPosition == bomb.floorPosition + 5 || model.CurrentPosition == bomb.floorPosition + 7 ||
                                model.CurrentPosition == bomb.floorPosition - 5 || model.CurrentPosition == bomb.floorPosition - 7) {
                            bomb.Active = 1;
                            bomb.timer = 0;
                            updateBomb(deltaTime);


                        }
                    }


            }
        }
    }


    private void checkJumpPad(){
        int lens, modl;

        modl = ModelArray.size();

        for(int x = 0; x < modl; x++){
            Character model = ModelArray.get(x);

            lens = Pads.size();

            for(int z = 0; z < lens; z++){

                JumpPad Pad = Pads.get(z);

                // Pads ignore a model that is mid-turn, in state 12 or in substate 2.
                if (OverlapTester.overlapRectangles(model.bounds, Pad.bounds) && model.turns == 0 && model.state != 12 && model.substate != 2) {

                    // The model is taken off the pad tile even when the jump is refused. A jump
                    // only happens if the tile has neither a step nor a bomb, and thisTime is
                    // reset before it.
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

}

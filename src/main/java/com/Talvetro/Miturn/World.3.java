package com.Talvetro.Miturn;

import java.util.ArrayList;
import java.util.List;

public class World {

    /**
     * Indexed by floor position 0 to 47. playerUpdate reads every entry, so all must be filled
     * before it runs.
     */
    public final Floor[] floor = new Floor[48];
    public boolean bombMusicPlaying = false;


    public int state;

    public final List<Bomb> bombs = new ArrayList<Bomb>();
    public final List<Teleport> Teles = new ArrayList<Teleport>();
    public final List<TrapHole> TrapHoles = new ArrayList<TrapHole>();
    public final List<FloorHole> fHoles = new ArrayList<FloorHole>();
    /**
     * Holds one or two characters; the two-character logic only looks at indices 0 and 1.
     */
    public final List<Character> ModelArray = new ArrayList<Character>();

    public boolean bombsLit;


    /**
     * Keeps the music flag in step with the bombs. Any bomb with Active 1 marks it playing; with
     * none active, playing music is stopped. While state is nonzero the music is stopped on every
     * call.
     */
    public void resetMusic() {

        boolean bombss = false;

        for (int i = 0; i < bombs.size(); i++) {
            if (bombs.get(i).Active == 1) {
                bombss = true;
                bombMusicPlaying = true;
            }
        }

        if(!bombss && bombMusicPlaying){
            Assets.bombMusic.stop();
            bombMusicPlaying = false;
        }

        if(state != 0){
            if(bombMusicPlaying){
                Assets.bombMusic.stop();
            }
        }
    }

    /**
     * Sizes are taken before each loop, so entries added during a loop are not visited until the
     * next call.
     */
    public void Animate(float deltaTime){

        int len = bombs.size();

        for (int m = 0; m < len; m++) {
            Bomb bomx = bombs.get(m);

            if (bomx.Active == 1) {
                // bombsLit is set once and never cleared here. The music start is therefore tried
                // only on the first active bomb seen since it was last cleared, and only when
                // sound is enabled and state is 0.
                if (!bombsLit) {
                    if (!Assets.bombMusic.isPlaying() && state == 0) {
                        if(Assets.Soundz) {
                            Assets.bombMusic.play();
                        }
                    }
                    bombsLit = true;
                }

            }

        }

        for (int i = 0; i < len; i++) {
            Bomb bomz = bombs.get(i);
            bomz.update(deltaTime);
        }

        int lenn = TrapHoles.size();
        for (int i = 0; i < lenn; i++) {
            TrapHole thole = TrapHoles.get(i);
            thole.update(deltaTime);
        }

        int lennn = fHoles.size();
        for (int i = 0; i < lennn; i++) {
            FloorHole floorH = fHoles.get(i);
            floorH.update(deltaTime);
        }

        int lennnn = Teles.size();
        for (int i = 0; i < lennnn; i++) {
            Teleport telez = Teles.get(i);
            telez.update(deltaTime);
        }

        // Runs after the bomb updates so it sees this frame's Active values.
        resetMusic();
    }

    /**
     * checkGameOver runs last so it sees every change made in this tick. checkCollisions runs
     * after the hazards, switches and moving walls have been updated.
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
     * Acts only with two characters and when the floor at Mod's destination has Models;
     * Destination must then index floor, so 0 to 47. x is Mod's index in ModelArray, so the other
     * character is at index 1 - x. If the other stands on its own original floor, Mod is sent back
     * to its original floor; otherwise the other one is. Both branches clear Mod's current floor.
     */
    public void checkModel(Character Mod, int x){
        if(ModelArray.size() > 1){
            if(floor[Mod.Destination].Models != null){
                if(x == 0){
                    Character Modd = ModelArray.get(1);
                    if(Modd.CurrentPosition == Modd.OriginalPosition){
                        floor[Mod.CurrentPosition].removePlayer();
                        Mod.setPos(floor[Mod.OriginalPosition].x, floor[Mod.OriginalPosition].y, Mod.OriginalPosition);
                    }
                    else{
                        floor[Mod.CurrentPosition].removePlayer();
                        Modd.setPos(floor[Modd.OriginalPosition].x, floor[Modd.OriginalPosition].y, Modd.OriginalPosition);
                    }
                }
                if(x == 1){
                    Character Modd = ModelArray.get(0);
                    if(Modd.CurrentPosition == Modd.OriginalPosition){
                        floor[Mod.CurrentPosition].removePlayer();
                        Mod.setPos(floor[Mod.OriginalPosition].x, floor[Mod.OriginalPosition].y, Mod.OriginalPosition);
                    }
                    else{
                        floor[Mod.CurrentPosition].removePlayer();
                        Modd.setPos(floor[Modd.OriginalPosition].x, floor[Modd.OriginalPosition].y, Modd.OriginalPosition);
                    }
                }
            }
        }
    }

    /**
     * Requires at least one character in ModelArray, since index 0 is read unconditionally.
     */
    public void playerUpdate(float deltaTime) {
        updateModel(deltaTime);
        checkFloorHole(deltaTime);

        // Every floor not under a player has Status cleared. The wall and moving-wall tests inside
        // do not depend on x, so they repeat for each such floor. They send a character standing
        // on a wall or moving wall back to its original floor.
        for (int x = 0; x < 48; x++) {
            if(floor[x].OverObj != Floor.OverObject.Player){
                floor[x].Status = 0;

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
            // An interchange floor with Status 0 clears the interchanged flag of every character.
            if(floor[x].CurrObj == Floor.CurrentObject.Interchange && floor[x].Status == 0){
                if(ModelArray.size() > 1){
                    ModelArray.get(1).interchanged = false;
                    ModelArray.get(0).interchanged = false;
                }
                else{
                    ModelArray.get(0).interchanged = false;
                }

            }

        }

        // Turn-floor, collision and jump-pad checks run once per character whose turns reached 0.
        // With two such characters they run twice.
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

    private void updateModel(float deltaTime){

        // A landing or return-home below leaves this method through return or break. Characters
        // after the one that landed are then not moved or updated until the next frame.
        for(int i = 0; i < ModelArray.size(); i++){
            Character CurrMod = ModelArray.get(i);
            int x = i;


            // After a fall lasting 1.4 or more, the character is put back at op. Switch and
            // two-character checks then run before it becomes state 5 and touchable again.
            if (CurrMod.state == 3 && CurrMod.thisTime >= 1.4f) {
                CurrMod.setPos(CurrMod.opx, CurrMod.opy, CurrMod.op);
                checkSwitch();
                checkModel(CurrMod, x);
                CurrMod.falling = false;
                CurrMod.state = 5;
                CurrMod.untouch = false;
                // The reveals use opp, not op. A floor hole is restarted only if it is not already
                // revealing, while a trap hole's timer is always restarted.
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
            if (CurrMod.state == 12) {
                // Each test pairs the side the current floor lies on with the opposite side for
                // the sprite, so it fires once the sprite has crossed the original floor's x and
                // y. For example, from a floor right of and above the original, it snaps when
                // position.x <= original x and position.y >= original y.
                if (floor[CurrMod.CurrentPosition].x >= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y <= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x <= floor[CurrMod.OriginalPosition].x && CurrMod.position.y >= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,x);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = 5;
                    return;
                }
                if (floor[CurrMod.CurrentPosition].x >= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y >= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x <= floor[CurrMod.OriginalPosition].x && CurrMod.position.y <= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,x);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = 5;
                    return;
                }
                if (floor[CurrMod.CurrentPosition].x <= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y >= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x >= floor[CurrMod.OriginalPosition].x && CurrMod.position.y <= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,x);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = 5;
                    return;
                }
                if (floor[CurrMod.CurrentPosition].x <= floor[CurrMod.OriginalPosition].x && floor[CurrMod.CurrentPosition].y <= floor[CurrMod.OriginalPosition].y
                        && CurrMod.position.x >= floor[CurrMod.OriginalPosition].x && CurrMod.position.y >= floor[CurrMod.OriginalPosition].y) {
                    checkModel(CurrMod,x);
                    CurrMod.setPos(floor[CurrMod.OriginalPosition].x, floor[CurrMod.OriginalPosition].y, CurrMod.OriginalPosition);
                    floor[CurrMod.OldPosition].removePlayer();
                    floor[CurrMod.OriginalPosition].addPlayer(CurrMod.OriginalPosition);
                    CurrMod.state = 5;
                    return;
                }

                // Reached only while neither axis has been crossed; the sprite keeps drifting by
                // velocity times deltaTime.
                CurrMod.position.add(CurrMod.velocity.x * deltaTime, CurrMod.velocity.y * deltaTime);
            }

            // Moving toward larger x. Substates 11, 2 and 13 share one landing path.
            if((CurrMod.state == 8 && CurrMod.substate == 11) || (CurrMod.state == 8 && CurrMod.substate == 2) || (CurrMod.state == 8 && CurrMod.substate == 13)){
                //we deal with out of bound here
                if(CurrMod.Destination == 99){
                    if(CurrMod.position.x > 800){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.x >= floor[CurrMod.Destination].x) {
                    //a moving wall on the destination sets it back to original position and takes away 2 life
                    checkModel(CurrMod,x);
                    // checkModel runs before this test, so the two-character check happens even
                    // when the landing is blocked. A moving wall on the destination sends the
                    // character home and costs 2 life instead of landing.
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

                    // For substate 11 each landing spends one turn. Otherwise switches are checked
                    // only when no turns remain; the assignment inside keeps turns at 0.
                    if(CurrMod.substate != 11)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = 5;
                    CurrMod.substate = 0;

                    // The landing sound plays on a plain floor, and on a floor hole only when a
                    // step is present.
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

            // Mirror of the rightward case for decreasing x; out of bounds once x drops below 0.
            if((CurrMod.state == 7 && CurrMod.substate == 11) || (CurrMod.state == 7 && CurrMod.substate == 2) || (CurrMod.state == 7 && CurrMod.substate == 13)){
                if(CurrMod.Destination == 99){
                    if(CurrMod.position.x < 0){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.x <= floor[CurrMod.Destination].x) {
                    checkModel(CurrMod,x);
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

                    if(CurrMod.substate != 11)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = 5;
                    CurrMod.substate = 0;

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

            // Decreasing y; out of bounds once y is 20 or less.
            if((CurrMod.state == 10 && CurrMod.substate == 11) || (CurrMod.state == 10 && CurrMod.substate == 2) || (CurrMod.state == 10 && CurrMod.substate == 13)){
                if(CurrMod.Destination == 99){
                    if(CurrMod.position.y <= 20){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.y <= floor[CurrMod.Destination].y) {
                    checkModel(CurrMod,x);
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

                    if(CurrMod.substate != 11)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = 5;
                    CurrMod.substate = 0;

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

            // Increasing y; out of bounds once y reaches 1250.
            if((CurrMod.state == 9 && CurrMod.substate == 11) || (CurrMod.state == 9 && CurrMod.substate == 2) || (CurrMod.state == 9 && CurrMod.substate == 13)){
                if(CurrMod.Destination == 99){
                    if(CurrMod.position.y >= 1250){
                        CurrMod.outbounds = true;
                        checkGameOver();
                    }
                }
                else if (CurrMod.position.y >= floor[CurrMod.Destination].y) {
                    checkModel(CurrMod,x);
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

                    if(CurrMod.substate != 11)
                    {if(CurrMod.turns == 0){CurrMod.turns = 0;checkSwitch();}
                    }else{
                        CurrMod.turns--;
                    }
                    CurrMod.state = 5;
                    CurrMod.substate = 0;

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

            // Diagonal moves exist only for substate 11, so the turn is always decremented below.
            // Unlike the straight moves, no moving-wall or checkModel test is made before landing.
            // State 15 lands once both x and y reach the destination from below.
            if(CurrMod.state == 15 && CurrMod.substate == 11
                    && CurrMod.position.x >= floor[CurrMod.Destination].x && CurrMod.position.y >= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != 11)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = 5;
                CurrMod.substate = 0;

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

            // State 14 lands with x decreasing and y increasing.
            if(CurrMod.state == 14 && CurrMod.substate == 11
                    && CurrMod.position.x <= floor[CurrMod.Destination].x && CurrMod.position.y >= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != 11)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = 5;
                CurrMod.substate = 0;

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

            // State 17 lands with x increasing and y decreasing.
            if(CurrMod.state == 17 && CurrMod.substate == 11
                    && CurrMod.position.x >= floor[CurrMod.Destination].x && CurrMod.position.y <= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != 11)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = 5;
                CurrMod.substate = 0;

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

            // State 16 lands with both x and y decreasing.
            if(CurrMod.state == 16 && CurrMod.substate == 11
                    && CurrMod.position.x <= floor[CurrMod.Destination].x && CurrMod.position.y <= floor[CurrMod.Destination].y){
                CurrMod.setPos(floor[CurrMod.Destination].x, floor[CurrMod.Destination].y, CurrMod.Destination);
                floor[CurrMod.OldPosition].removePlayer();
                floor[CurrMod.Destination].addPlayer(CurrMod.Destination);

                if(CurrMod.substate != 11)
                {if(CurrMod.turns == 0){CurrMod.turns = 0;}
                }else{
                    CurrMod.turns--;
                }
                CurrMod.state = 5;
                CurrMod.substate = 0;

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

            // Reached only if this character did not land this frame. The state 3 case and a
            // still-travelling state 12 also fall through to here.
            CurrMod.update(deltaTime);

        }
    }

}

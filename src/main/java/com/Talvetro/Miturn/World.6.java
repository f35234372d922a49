package com.Talvetro.Miturn;
import com.badlogic.androidgames.framework.math.OverlapTester;

import java.util.ArrayList;
import java.util.List;

// Collision and interaction checks between the models and the board objects.
public class World {
	
    /**
     * Tiles are indexed so that ±1 is the horizontal neighbour and ±6 the vertical one, as the
     * push moves show.
     */
    public final Floor[] floor = new Floor[48];
    public boolean homePlayed = false;
    public final List<movingWall> mwalls = new ArrayList<movingWall>();
    public final List<Bomb> bombs = new ArrayList<Bomb>();
    public final List<Teleport> Teles = new ArrayList<Teleport>();
    public final List<TrapHole> TrapHoles = new ArrayList<TrapHole>();
    public final List<FloorHole> fHoles = new ArrayList<FloorHole>();
    public final List<TrapRope> TrapRopes = new ArrayList<TrapRope>();
    public final List<FloorSwitch> Switches = new ArrayList<FloorSwitch>();
    public final List<health> heal = new ArrayList<health>();
    public final List<Interchange> interchange = new ArrayList<Interchange>();
    public final List<turnFloor> tfloor = new ArrayList<turnFloor>();
    public final List<Character> ModelArray = new ArrayList<Character>();
    public final List<Home> Homes = new ArrayList<Home>();
    public final List<Collectible> collectibles = new ArrayList<Collectible>();
    public int contin;
    public int state;
    public final WorldListener listener;
    
    
      
    private void checkmWall() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		Character model = ModelArray.get(x);
    		int lens = mwalls.size();
    		for (int z = 0;z < lens;z++){
    			
    			movingWall mwall = mwalls.get(z);
    			
    			// Substate 13 marks a model that is already being pushed, so a push is never
    			// restarted mid-slide. Models in substate 3 or state 12 are not pushed either.
    			if(OverlapTester.overlapRectangles(model.bounds, mwall.bounds) && model.substate != 13 && model.substate != 3 && model.state != 12){
    				if(mwall.state==1 && model.substate != 2){
    					// State 1 pushes the model right to the next index. If the tile has a
    					// right edge or holds a wall, the model is flagged outbounds instead, and
    					// the break skips the remaining walls for this model this frame.
    					if(floor[model.CurrentPosition].rightbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					// The push speed is the wall's velocity plus 203 on each axis, so a wall
    					// moving at (100, 0) gives (303, 203).
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=8;
    					model.substate = 13;
    					model.Destination = model.CurrentPosition + 1;
    				}
    				if(mwall.state==2 && model.substate != 2){
    					if(floor[model.CurrentPosition].leftbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=7;
    					model.substate = 13;
    					model.Destination = model.CurrentPosition - 1;
    				}
    				if(mwall.state==6 && model.substate != 2){
    					// Vertical pushes step by 6 indices. State 6 moves up to +6 and is blocked
    					// by topbound; state 7 moves down to -6 and is blocked by btmbound.
    					if(floor[model.CurrentPosition].topbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=9;
    					model.substate = 13;
    					model.Destination = model.CurrentPosition + 6;
    				}
    				if(mwall.state==7 && model.substate != 2){
    					if(floor[model.CurrentPosition].btmbound || floor[model.CurrentPosition].CurrObj == Floor.CurrentObject.Wall){
    						model.outbounds = true;
    						break;
    					}
    					floor[model.CurrentPosition].removePlayer();
    					model.velocity.set(mwall.velocity.x + 203.0F, mwall.velocity.y + 203.0F);
    					model.state=10;
    					model.substate = 13;
    					model.Destination = model.CurrentPosition - 6;
    				}
					
    			}
    			// A wall at state 0 that overlaps a model sends the model back to its original
    			// tile. This check ignores the substate and state guards used above.
    			if(OverlapTester.overlapRectangles(model.bounds, mwall.bounds) && mwall.state==0){
    				floor[mwall.FloorPosition].removePlayer();
    				model.setPos(floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition);
    			}
    		}
    	}
    	
    	int bombz = bombs.size();
    	for(int x = 0;x < bombz;x++){
    		Bomb bb = bombs.get(x);
    		int lens = mwalls.size();
    		for(int z = 0; z < lens; z++){
    			
    			movingWall mwall = mwalls.get(z);
    			
    			if(OverlapTester.overlapRectangles(bb.bounds, mwall.bounds) && bb.blow==false){
    				// When the board edge blocks a pushed bomb, the bomb is removed outright
    				// rather than flagged. Bombs already moving (state not 0) or blowing are left
    				// alone.
    				if(mwall.state==1 && bb.state==0){
    					if(floor[bb.floorPosition].rightbound){
    						floor[bb.floorPosition].removebomb();
    						bombs.remove(bb);
    						// The bound is refreshed after removal so the outer loop never indexes
    						// past the shrunken list.
    						bombz = bombs.size();
    						break;
    					}
    					// Pushed bombs move at the wall's velocity plus 100 on x and 120 on y.
    					bb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bb.state=1;
    					bb.destination = bb.floorPosition + 1;
    				}
    				if(mwall.state==2 && bb.state==0){
    					if(floor[bb.floorPosition].leftbound){
    						floor[bb.floorPosition].removebomb();
    						bombs.remove(bb);
    						bombz = bombs.size();
    						break;
    					}
    					bb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bb.state=2;
    					bb.destination = bb.floorPosition - 1;
    				}
    				if(mwall.state==6 && bb.state==0){
    					if(floor[bb.floorPosition].topbound){
							floor[bb.floorPosition].removebomb();
							bombs.remove(bb);
							bombz = bombs.size();
							break;
						}
    					bb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bb.state=6;
    					bb.destination = bb.floorPosition + 6;
    				}
    				if(mwall.state==7 && bb.state==0){
    					if(floor[bb.floorPosition].btmbound){
							floor[bb.floorPosition].removebomb();
							bombs.remove(bb);
							bombz = bombs.size();
							break;
						}
    					bb.velocity.set(mwall.velocity.x + 100.0F, mwall.velocity.y + 120.0F);
    					bb.state=7;
    					bb.destination = bb.floorPosition - 6;
    				}
    			}
    		}
    	}
    }
    
    private void checkFloorHole(float deltaTime) {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = fHoles.size();
    		for(int z = 0;z < lens;z++){
    			
    			FloorHole fhole = fHoles.get(z);
    			
    			if(OverlapTester.overlapRectangles(model.bounds, fhole.bounds)) {
    				// A step covering the hole lets the model cross without falling. The sound and
    				// the reveal run only when the model is not already falling.
    				if(floor[fhole.floorPosition].step==null){
    					floor[fhole.floorPosition].removePlayer();
    					if(!model.falling){
    						if(fhole.showReveal == false){
    							fhole.thisTime=0f;
    							fhole.reveal();
				    		}
    						Assets.playSound(Assets.fallSound);
    					}	
    				    	
    				    	// Locations 98 and 99 are not floor indices. 98 drops the model with
    				    	// fall type 2 and 99 with type 0, both back to the original tile; any
    				    	// other value is the index of the target tile.
    				    	if(fhole.Location==98){
    				    		model.Fallen(2, floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition, deltaTime, fhole.floorPosition);
    				    		break;
    				    	}
    				    	else if(fhole.Location==99){
    				    		model.Fallen(0, floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition, deltaTime, fhole.floorPosition);
    				    	}
    				    	else{
    				    		model.Fallen(0, floor[fhole.Location].x, floor[fhole.Location].y, fhole.Location, deltaTime, fhole.floorPosition);
    				    	}
    				    	model.tied=false;
    				    }
    				
    				// The over-object is cleared on any overlap, even when a step prevents the
    				// fall.
    				floor[fhole.floorPosition].OverObj = Floor.OverObject.Empty;
    			}	
    		}
    	}
    	
    	  	
    	int len = bombs.size();
    	for(int x = 0;x < len;x++){
    		
    		Bomb bombz = bombs.get(x);
    		int lens = fHoles.size();
    		for(int z = 0;z < lens;z++){
    			
    			FloorHole fhole = fHoles.get(z);
    			
    			if(OverlapTester.overlapRectangles(bombz.bounds, fhole.bounds)) {
    				// Holes at 98 or 99 destroy the bomb. Any other location receives a new bomb
    				// that carries the old timer (truncated to int), the active flag and the type.
    				if(fhole.Location==98){
    					floor[bombz.floorPosition].removebomb();
    					bombs.remove(bombz);
    					len = bombs.size();
    					break;
    				}
    				else if(fhole.Location==99){
    					floor[bombz.floorPosition].removebomb();
    					bombs.remove(bombz);
    					len = bombs.size();
    					break;
    				}
    				else{
    					// The bomb drops through the hole and reappears on the target floor
    					floor[bombz.floorPosition].removebomb();
    					floor[fhole.Location].addbomb((int)bombz.timer, bombz.Active);
    					floor[fhole.Location].bomb.type=bombz.type;
    					floor[fhole.Location].bomb.floorPosition=fhole.Location;
    					// Adding the new bomb and then removing the old one leaves the list size
    					// unchanged, so len stays a valid bound.
    					bombs.add(floor[fhole.Location].bomb);
    					bombs.remove(bombz);
    					floor[fhole.Location].bomb.finished=true;
    				}		
    			}
    		}
    	}
    }
    
    private void checkTeleport() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = Teles.size();
    		for(int z = 0;z < lens;z++){
    			
    			Teleport teleport = Teles.get(z);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, teleport.bounds)) {
	    			if(model.turns==0 && model.state != 12){
    					floor[model.CurrentPosition].removePlayer();
	    				Assets.playSound(Assets.teleSound);
	    				model.setPos(floor[teleport.destination].x, floor[teleport.destination].y, teleport.destination);
	    			}
	    		}
    		}
    	}
    }
    
    private void checkHealth() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = heal.size();
    		for(int i = 0;i < lens;i++){
    			
    			health healz = heal.get(i);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, healz.bounds)) {
	    			// Life is capped at 2. The health item removed is the one on the model's
	    			// current tile.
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
	    						float tempx = floor[ModelArray.get(0).CurrentPosition].x;
	    						float tempy = floor[ModelArray.get(0).CurrentPosition].y;
	    						int cPos = ModelArray.get(0).CurrentPosition;
	    						ModelArray.get(0).setPos(floor[ModelArray.get(1).CurrentPosition].x, floor[ModelArray.get(1).CurrentPosition].y, ModelArray.get(1).CurrentPosition);
	    						ModelArray.get(1).setPos(tempx, tempy, cPos);
	    					}
	    					// Tiles are looked up after the swap, so each model clears the tile it
	    					// now stands on; together the two calls consume both tiles.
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
    
    private void checkTurnFloor() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = tfloor.size();
    		for(int l = 0;l < lens;l++){
    			
    			turnFloor tfloorz = tfloor.get(l);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, tfloorz.bounds)) {
	    			if(model.turns==0){
	    				// turns is only loaded when it is zero, so a running turn count is never
	    				// reset by another turn tile.
	    				if(floor[model.CurrentPosition].step==null){
			    			Assets.playSound(Assets.turnSound);
			    			model.turns = tfloorz.turnNumber;
	    				}
	    			}
	    		}
    		}
    	}
    }
    
    private void checkTraps(float deltaTime) {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = TrapHoles.size();
    		for(int z = 0;z < lens;z++){
    			
    			TrapHole traphole = TrapHoles.get(z);    	
	    		
    			if(OverlapTester.overlapRectangles(model.bounds, traphole.bounds)) {
    				if(model.turns == 0 && model.state != 12){
    					if(floor[traphole.floorPosition].step==null){
    						floor[traphole.floorPosition].removePlayer();
    						// A trapz of 1 disables the fall. Otherwise the fall uses type 1 and
    						// returns the model to its original tile.
    						if(traphole.trapz==1);
			    			else if(!model.falling){
			    				traphole.thisTime=0f;
			    				Assets.playSound(Assets.fallSound);
			    				model.Fallen(1, floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition, deltaTime, traphole.floorPosition);
			    				traphole.setReveal();
			    				
			    			}
    					}
    				}
    				floor[traphole.floorPosition].OverObj = Floor.OverObject.Empty;
    			}
    		}
    	
    	// This loop sits inside the model loop. Each rope ties the first model it touches and is
    	// then removed.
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
    
   
    private void checkSwitch() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = Switches.size();
    		for(int z = 0;z < lens;z++){
    			
    			FloorSwitch switchs = Switches.get(z);
    			
    			if(switchs.visible == 1){
    				if(OverlapTester.overlapRectangles(model.bounds,switchs.bounds) && model.turns == 0 && model.substate != 13 && floor[switchs.floornum].step==null){
		
    					// A type 2 switch stops the scan of further switches for this model.
    					if(switchs.type==2){
        					break;
        				}
    					if(switchs.type==1){
    						// A type 1 switch under a wall sends the model back to its original
    						// tile. Otherwise it fires only for a model in state 3 or substate 2.
    						if(floor[switchs.floornum].wall !=null){
    							model.setPos(floor[model.OriginalPosition].x, floor[model.OriginalPosition].y, model.OriginalPosition);
    							break;
    						}
    						if(model.state != 3 && model.substate != 2){
    							break;
    						}
    							
    					}
    					// While firstTime stays true, no further flips happen on this tile.
    					if(floor[switchs.floornum].switchs.firstTime==true);
			                else{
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
			                		// Turning a switch on runs MultiFlipSwitch for "multi"
			                		// commands; the constant is compared first, so a null command
			                		// falls through to FlipSwitch. Turning a switch off always
			                		// uses FlipSwitch.
			                		if("multi".equals(switchs.command))
			                            MultiFlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, 
			                                    switchs.chng, switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g);
			                        else{
			                            FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, 
			                                    switchs.chng, switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
			                        }
			                		Assets.playSound(Assets.floorSwitchSound);
			                	}
			                	
			                	// The world state stays 2 until contin equals exactly 10. Then the
			                	// switch flips once more, and state and contin both return to 0.
			                	if(switchs.active==0){
			                		state=2;
			    					if(contin==10){
			    			
			    						FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,
			    								switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
			    						switchs.active=1;
			    						state=0;
			    						contin=0;
			    					}	
			    				}
			                	else{
			                		state=2;
			    					if(contin==10){
			    			
			    						FlipSwitch(switchs.command, switchs.conComm, switchs.conItem, switchs.itemz, switchs.floornum, switchs.itemPosition, switchs.chng,
			    								switchs.a, switchs.b, switchs.c, switchs.d, switchs.e, switchs.f, switchs.g, switchs.continuous, switchs.active);
			    						switchs.active=0;
			    						state=0;
			    						contin=0;
			    					}	
			    				}
			                }
	    			}
    			}
    		}
    	}
    }
    
    private void checkHome() {
    	int lens = Homes.size();
    	for(int z = 0;z < lens;z++){
    		
    		Home homes = Homes.get(z);
    		
    		if(homes.visible!=0){
	    		if(OverlapTester.overlapRectangles(ModelArray.get(0).bounds, homes.bounds)) {
	    			// Model 0 only goes home on shape 1, and model 1 only on shape 0. homePlayed
	    			// lets the piece sound play once, for whichever model arrives while the other
	    			// is not yet home.
	    			if(ModelArray.get(0).substate == 0 && homes.shape==1 && ModelArray.get(0).turns==0){
	    				ModelArray.get(0).state = 6;	    					
	    				if(ModelArray.size()>1){
	    					if(ModelArray.get(1).state != 6 && homePlayed == false){
    	    					listener.PieceSound();
    	    					homePlayed=true;
    	    				}
	    				}    				
	    			}	    		
	    		}
	    		if(ModelArray.size()>1){
	    			if(OverlapTester.overlapRectangles(ModelArray.get(1).bounds, homes.bounds)) {
    					if(ModelArray.get(1).substate == 0 && homes.shape==0 && ModelArray.get(1).turns==0){
    						ModelArray.get(1).state = 6;	    						
    						if(ModelArray.get(0).state != 6 && homePlayed == false){
	    						listener.PieceSound();
	    						homePlayed=true;
	    					}
    					}	    			
	    			}	
	    		}
    		}
    	}
    	// The level is finished once every model has reached home
    	int modelc = ModelArray.size();
    	// State 3 marks the level finished. In the single-model branch, ModelArray must not be
    	// empty.
    	if(modelc > 1){
    		if(ModelArray.get(0).state == 6 && ModelArray.get(1).state == 6){
    			state=3;
    		}
    	}
    	else{
    		if(ModelArray.get(0).state == 6){
    			state=3;
    		}
    	}
    	
    }
        
    private void checkCollectible() {
    	int modl = ModelArray.size();
    	for(int x = 0;x < modl;x++){
    		
    		Character model = ModelArray.get(x);
    		int lens = collectibles.size();
    		
    		for(int i = 0;i < lens;i++){
    			
    			Collectible colls = collectibles.get(i);
    			
	    		if(OverlapTester.overlapRectangles(model.bounds, colls.bounds)) {
	    			if(model.turns == 0){
	    				model.collectible = true;
	    				model.collID = colls.id;
	    				Assets.playSound(Assets.SpecialSound);
	    				// As with health, the item removed is the one on the model's current tile.
	    				collectibles.remove(floor[model.CurrentPosition].collectibles);
	                	floor[model.CurrentPosition].removeCollectible();
	                	lens = collectibles.size();
	    			}
	    		}
    		}
    	}
    }
}

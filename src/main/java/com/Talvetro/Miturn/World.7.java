package com.Talvetro.Miturn;

public class World {

	/**
	 * Indexes pos and a..g all point into this array, so each must be 0 to 47 or the 99 marker.
	 * The entry there, and its switchs, must be set before it is used.
	 */
	public final Floor[] floor = new Floor[48];
	
	// Flips the switch at pos together with the linked switches a..g (99 means unused).
	// With a "condition" command, the switches at a, b and c decide whether pos and d
	// are flipped, or e, f and g instead.
	private void MultiFlipSwitch(String command, String conComm, String conItem, String item, int floornum, int pos, int chn, int a, int b, int c, int d, int e, int f, int g)
	{
		if(conComm == "condition")
		{
			// Starts false, so when a, b and c are all 99 the condition goes to the e, f, g
			// branch.
			boolean runThis = false;
			if(a != 99)
			{
				if(floor[a].switchs.active == 1)
				{
					runThis = true;
				}
				else
				{
					runThis = false;
				}
			}
			if(b != 99)
			{
				if(floor[b].switchs.active == 1)
				{
					runThis = true;
				}
				else
				{
					runThis = false;
				}
			}
			if(c != 99)
			{
				if(floor[c].switchs.active == 1)
				{
					runThis = true;
				}
				else
				{
					runThis = false;
				}
			}
			// On success pos and d are flipped, and pos, a, b and c are then cleared. The
			// condition switches must be switched on again before the condition can pass a second
			// time.
			if(runThis == true)
			{
				// Each call is fed the fields stored on the target switch itself, so a linked
				// switch runs its own command and its own links.
				FlipSwitch(floor[pos].switchs.command,floor[pos].switchs.conComm,floor[pos].switchs.conItem,floor[pos].switchs.itemz,floor[pos].switchs.floornum,floor[pos].switchs.itemPosition,floor[pos].switchs.chng,floor[pos].switchs.a,floor[pos].switchs.b,floor[pos].switchs.c,floor[pos].switchs.d,floor[pos].switchs.e,floor[pos].switchs.f,floor[pos].switchs.g,floor[pos].switchs.continuous,floor[pos].switchs.active);
				if(d != 99)
				{
					FlipSwitch(floor[d].switchs.command,floor[d].switchs.conComm,floor[d].switchs.conItem, floor[d].switchs.itemz,floor[d].switchs.floornum,floor[d].switchs.itemPosition,floor[d].switchs.chng,floor[d].switchs.a,floor[d].switchs.b,floor[d].switchs.c,floor[d].switchs.d,floor[d].switchs.e,floor[d].switchs.f,floor[d].switchs.g,floor[d].switchs.continuous,floor[pos].switchs.active);
				}
				// Cleared only after the flips, so each FlipSwitch call above still sees the
				// active state from before the reset.
				floor[pos].switchs.active = 0;
				if(a != 99)
				{
					floor[a].switchs.active = 0;
				}
				if(b != 99)
				{
					floor[b].switchs.active = 0;
				}
				if(c != 99)
				{
					floor[c].switchs.active = 0;
				}
			}
			else
			{
				// The fallback branch only runs e, f and g; it leaves every active flag as it is.
				if(e != 99)
				{
					FlipSwitch(floor[e].switchs.command,floor[e].switchs.conComm,floor[e].switchs.conItem,floor[e].switchs.itemz,floor[e].switchs.floornum,floor[e].switchs.itemPosition,floor[e].switchs.chng,floor[e].switchs.a,floor[e].switchs.b,floor[e].switchs.c,floor[e].switchs.d,floor[e].switchs.e,floor[e].switchs.f,floor[e].switchs.g,floor[e].switchs.continuous,floor[e].switchs.active);
				}
				if(f != 99)
				{
					FlipSwitch(floor[f].switchs.command,floor[f].switchs.conComm,floor[f].switchs.conItem, floor[f].switchs.itemz,floor[f].switchs.floornum,floor[f].switchs.itemPosition,floor[f].switchs.chng,floor[f].switchs.a,floor[f].switchs.b,floor[f].switchs.c,floor[f].switchs.d,floor[f].switchs.e,floor[f].switchs.f,floor[f].switchs.g,floor[f].switchs.continuous,floor[f].switchs.active);
				}
				if(g != 99)
				{
					FlipSwitch(floor[g].switchs.command,floor[g].switchs.conComm,floor[g].switchs.conItem,floor[g].switchs.itemz,floor[g].switchs.floornum,floor[g].switchs.itemPosition,floor[g].switchs.chng,floor[g].switchs.a,floor[g].switchs.b,floor[g].switchs.c,floor[g].switchs.d,floor[g].switchs.e,floor[g].switchs.f,floor[g].switchs.g,floor[g].switchs.continuous,floor[g].switchs.active);
				}
			}
		}
		else
		{
			// This is the toggle rule for any switch whose flag holds 0 or 1; the same block is
			// repeated for a..g below. From 0 the flag is set to 1 before the call, so FlipSwitch
			// receives 1 and the switch stays on. From 1 the call also receives 1, and the flag
			// then drops to 0. Example: pressed twice from 0, the flag goes 0 -> 1 -> 0 and
			// FlipSwitch runs both times.
			if(floor[pos].switchs.active == 0)
			{
				floor[pos].switchs.active = 1;
				FlipSwitch(floor[pos].switchs.command,floor[pos].switchs.conComm,floor[pos].switchs.conItem,floor[pos].switchs.itemz,floor[pos].switchs.floornum,floor[pos].switchs.itemPosition,floor[pos].switchs.chng,floor[pos].switchs.a,floor[pos].switchs.b,floor[pos].switchs.c,floor[pos].switchs.d,floor[pos].switchs.e,floor[pos].switchs.f,floor[pos].switchs.g,floor[pos].switchs.continuous,floor[pos].switchs.active);
				// A "change" switch goes back to 0 straight after firing, so every press takes
				// this first branch and fires again.
				if(floor[pos].switchs.command == "change")
				{
					floor[pos].switchs.active = 0;
				}
			}
			else
			{
				// A "change" switch still at 1 here is only cleared, not run.
				if(floor[pos].switchs.command != "change")
				{
					FlipSwitch(floor[pos].switchs.command,floor[pos].switchs.conComm,floor[pos].switchs.conItem,floor[pos].switchs.itemz,floor[pos].switchs.floornum,floor[pos].switchs.itemPosition,floor[pos].switchs.chng,floor[pos].switchs.a,floor[pos].switchs.b,floor[pos].switchs.c,floor[pos].switchs.d,floor[pos].switchs.e,floor[pos].switchs.f,floor[pos].switchs.g,floor[pos].switchs.continuous,floor[pos].switchs.active);
				}
				floor[pos].switchs.active = 0;
			}
			// Linked switches are handled in the fixed order a, b, c, d, e, f, g, and each flip
			// finishes before the next one starts. An index listed twice, or equal to pos, is
			// toggled twice. From 0 it runs twice and ends at 0.
			if(a != 99)
			{
				if(floor[a].switchs.active == 0)
				{
					floor[a].switchs.active = 1;
					FlipSwitch(floor[a].switchs.command,floor[a].switchs.conComm,floor[a].switchs.conItem,floor[a].switchs.itemz,floor[a].switchs.floornum,floor[a].switchs.itemPosition,floor[a].switchs.chng,floor[a].switchs.a,floor[a].switchs.b,floor[a].switchs.c,floor[a].switchs.d,floor[a].switchs.e,floor[a].switchs.f,floor[a].switchs.g,floor[a].switchs.continuous,floor[a].switchs.active);
					if(floor[a].switchs.command == "change")
					{
						floor[a].switchs.active = 0;
					}
				}
				else
				{
					if(floor[a].switchs.command != "change")
					{
						FlipSwitch(floor[a].switchs.command,floor[a].switchs.conComm,floor[a].switchs.conItem,floor[a].switchs.itemz,floor[a].switchs.floornum,floor[a].switchs.itemPosition,floor[a].switchs.chng,floor[a].switchs.a,floor[a].switchs.b,floor[a].switchs.c,floor[a].switchs.d,floor[a].switchs.e,floor[a].switchs.f,floor[a].switchs.g,floor[a].switchs.continuous,floor[a].switchs.active);
					}
					floor[a].switchs.active = 0;
				}
			}
			if(b != 99)
			{
				if(floor[b].switchs.active == 0)
				{
					floor[b].switchs.active = 1;
					FlipSwitch(floor[b].switchs.command,floor[b].switchs.conComm,floor[b].switchs.conItem,floor[b].switchs.itemz,floor[b].switchs.floornum,floor[b].switchs.itemPosition,floor[b].switchs.chng,floor[b].switchs.a,floor[b].switchs.b,floor[b].switchs.c,floor[b].switchs.d,floor[b].switchs.e,floor[b].switchs.f,floor[b].switchs.g,floor[b].switchs.continuous,floor[b].switchs.active);
					if(floor[b].switchs.command == "change")
					{
						floor[b].switchs.active = 0;
					}
				}
				else
				{
					if(floor[b].switchs.command != "change")
					{
						FlipSwitch(floor[b].switchs.command,floor[b].switchs.conComm,floor[b].switchs.conItem,floor[b].switchs.itemz,floor[b].switchs.floornum,floor[b].switchs.itemPosition,floor[b].switchs.chng,floor[b].switchs.a,floor[b].switchs.b,floor[b].switchs.c,floor[b].switchs.d,floor[b].switchs.e,floor[b].switchs.f,floor[b].switchs.g,floor[b].switchs.continuous,floor[b].switchs.active);
					}
					floor[b].switchs.active = 0;
				}
			}
			if(c != 99)
			{
				if(floor[c].switchs.active == 0)
				{
					floor[c].switchs.active = 1;
					FlipSwitch(floor[c].switchs.command,floor[c].switchs.conComm,floor[c].switchs.conItem,floor[c].switchs.itemz,floor[c].switchs.floornum,floor[c].switchs.itemPosition,floor[c].switchs.chng,floor[c].switchs.a,floor[c].switchs.b,floor[c].switchs.c,floor[c].switchs.d,floor[c].switchs.e,floor[c].switchs.f,floor[c].switchs.g,floor[c].switchs.continuous,floor[c].switchs.active);
					if(floor[c].switchs.command == "change")
					{
						floor[c].switchs.active = 0;
					}
				}
				else
				{
					if(floor[c].switchs.command != "change")
					{
						FlipSwitch(floor[c].switchs.command,floor[c].switchs.conComm,floor[c].switchs.conItem,floor[c].switchs.itemz,floor[c].switchs.floornum,floor[c].switchs.itemPosition,floor[c].switchs.chng,floor[c].switchs.a,floor[c].switchs.b,floor[c].switchs.c,floor[c].switchs.d,floor[c].switchs.e,floor[c].switchs.f,floor[c].switchs.g,floor[c].switchs.continuous,floor[c].switchs.active);
					}
					floor[c].switchs.active = 0;
				}
			}
			if(d != 99)
			{
				if(floor[d].switchs.active == 0)
				{
					floor[d].switchs.active = 1;
					FlipSwitch(floor[d].switchs.command,floor[d].switchs.conComm,floor[d].switchs.conItem,floor[d].switchs.itemz,floor[d].switchs.floornum,floor[d].switchs.itemPosition,floor[d].switchs.chng,floor[d].switchs.a,floor[d].switchs.b,floor[d].switchs.c,floor[d].switchs.d,floor[d].switchs.e,floor[d].switchs.f,floor[d].switchs.g,floor[d].switchs.continuous,floor[d].switchs.active);
					if(floor[d].switchs.command == "change")
					{
						floor[d].switchs.active = 0;
					}
				}
				else
				{
					if(floor[d].switchs.command != "change")
					{
						FlipSwitch(floor[d].switchs.command,floor[d].switchs.conComm,floor[d].switchs.conItem,floor[d].switchs.itemz,floor[d].switchs.floornum,floor[d].switchs.itemPosition,floor[d].switchs.chng,floor[d].switchs.a,floor[d].switchs.b,floor[d].switchs.c,floor[d].switchs.d,floor[d].switchs.e,floor[d].switchs.f,floor[d].switchs.g,floor[d].switchs.continuous,floor[d].switchs.continuous);
					}
					floor[d].switchs.active = 0;
				}
			}
			if(e != 99)
			{
				if(floor[e].switchs.active == 0)
				{
					floor[e].switchs.active = 1;
					FlipSwitch(floor[e].switchs.command,floor[e].switchs.conComm,floor[e].switchs.conItem,floor[e].switchs.itemz,floor[e].switchs.floornum,floor[e].switchs.itemPosition,floor[e].switchs.chng,floor[e].switchs.a,floor[e].switchs.b,floor[e].switchs.c,floor[e].switchs.d,floor[e].switchs.e,floor[e].switchs.f,floor[e].switchs.g,floor[e].switchs.continuous,floor[e].switchs.active);
					if(floor[e].switchs.command == "change")
					{
						floor[e].switchs.active = 0;
					}
				}
				else
				{
					if(floor[e].switchs.command != "change")
					{
						FlipSwitch(floor[e].switchs.command,floor[e].switchs.conComm,floor[e].switchs.conItem,floor[e].switchs.itemz,floor[e].switchs.floornum,floor[e].switchs.itemPosition,floor[e].switchs.chng,floor[e].switchs.a,floor[e].switchs.b,floor[e].switchs.c,floor[e].switchs.d,floor[e].switchs.e,floor[e].switchs.f,floor[e].switchs.g,floor[e].switchs.continuous,floor[e].switchs.active);
					}
					floor[e].switchs.active = 0;
				}
			}
			if(f != 99)
			{
				if(floor[f].switchs.active == 0)
				{
					floor[f].switchs.active = 1;
					FlipSwitch(floor[f].switchs.command,floor[f].switchs.conComm,floor[f].switchs.conItem,floor[f].switchs.itemz,floor[f].switchs.floornum,floor[f].switchs.itemPosition,floor[f].switchs.chng,floor[f].switchs.a,floor[f].switchs.b,floor[f].switchs.c,floor[f].switchs.d,floor[f].switchs.e,floor[f].switchs.f,floor[f].switchs.g,floor[f].switchs.continuous,floor[f].switchs.active);
					if(floor[f].switchs.command == "change")
					{
						floor[f].switchs.active = 0;
					}
				}
				else
				{
					if(floor[f].switchs.command != "change")
					{
						FlipSwitch(floor[f].switchs.command,floor[f].switchs.conComm,floor[f].switchs.conItem,floor[f].switchs.itemz,floor[f].switchs.floornum,floor[f].switchs.itemPosition,floor[f].switchs.chng,floor[f].switchs.a,floor[f].switchs.b,floor[f].switchs.c,floor[f].switchs.d,floor[f].switchs.e,floor[f].switchs.f,floor[f].switchs.g,floor[f].switchs.continuous,floor[f].switchs.active);
					}
					floor[f].switchs.active = 0;
				}
			}
			if(g != 99)
			{
				if(floor[g].switchs.active == 0)
				{
					floor[g].switchs.active = 1;
					FlipSwitch(floor[g].switchs.command,floor[g].switchs.conComm,floor[g].switchs.conItem,floor[g].switchs.itemz,floor[g].switchs.floornum,floor[g].switchs.itemPosition,floor[g].switchs.chng,floor[g].switchs.a,floor[g].switchs.b,floor[g].switchs.c,floor[g].switchs.d,floor[g].switchs.e,floor[g].switchs.f,floor[g].switchs.g,floor[g].switchs.continuous,floor[g].switchs.active);
					if(floor[g].switchs.command == "change")
					{
						floor[g].switchs.active = 0;
					}
				}
				else
				{
					if(floor[g].switchs.command != "change")
					{
						FlipSwitch(floor[g].switchs.command,floor[g].switchs.conComm,floor[g].switchs.conItem,floor[g].switchs.itemz,floor[g].switchs.floornum,floor[g].switchs.itemPosition,floor[g].switchs.chng,floor[g].switchs.a,floor[g].switchs.b,floor[g].switchs.c,floor[g].switchs.d,floor[g].switchs.e,floor[g].switchs.f,floor[g].switchs.g,floor[g].switchs.continuous,floor[g].switchs.active);
					}
					floor[g].switchs.active = 0;
				}
			}
			
		}
	}
}

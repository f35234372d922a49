package com.Talvetro.Miturn;

import java.util.ArrayList;
import java.util.List;

public class World
{
	public final List<Character> ModelArray = new ArrayList<Character>();
	public final List<Bomb> bombs = new ArrayList<Bomb>();
	public final List<movingWall> mwalls = new ArrayList<movingWall>();
	
	/**
	 * checkNextOrder advances only when all six flags are true, and clears them when it does.
	 */
	public boolean mwallOrder = false;
	public boolean bombOrder = false;
	public boolean jumpOrder = false;
	public boolean switchOrder = false;
	public boolean teleOrder = false;
	public boolean holeOrder = false;
	public int state=0;
	
	/**
	 * The game ends (state 4) when any model dies or leaves bounds. With two models, a stalemate
	 * ends it only when both are stalemated. Both music tracks stop in every ending.
	 */
	private void checkGameOver()
	{
		if(ModelArray.size()>1)
		{
			if(ModelArray.get(0).stalemate && ModelArray.get(1).stalemate)
			{
				//stalemate stuff
				state = 4;
				Assets.bombMusic.stop();
				Assets.wallMusic.stop();
			}
			if(ModelArray.get(0).life<=0 || ModelArray.get(1).life<=0 || ModelArray.get(0).outbounds || ModelArray.get(1).outbounds)
			{
				state = 4;
				Assets.bombMusic.stop();
				Assets.wallMusic.stop();
			}
		}
		else
		{
			if(ModelArray.get(0).life<=0 || ModelArray.get(0).outbounds || ModelArray.get(0).stalemate)
			{
				//what to do when the game is over
				state = 4;
				Assets.bombMusic.stop();
				Assets.wallMusic.stop();
			}
		}
	}
	
	public static enum SwitchLetters
	{
		pos,
		a,
		b,
		c,
		d,
		e,
		f,
		g
	}
	
	
	public interface WorldListener
	{
		public void fallingSound();
		
		public void HoleOpenSound();
		
		public void HoleCloseSound();
		
		public void PieceSound();
		
		public void teleportSound();
		
		public void turnFloorSound();
		
		public void movingWallSound();
		
		public void SpecialSound();
		
		public void moveModelSound();
		
		public void SwitchSound();
		
		public void menuSelectSound();
		
		public void bomblitSound();

		public void explosionSound();

		public void jumpSound();

		public void MenuPieceSound();

		public void BackSound();

		public void interSound();

		public void lifeSound();
		
		public void modelSelectSound();
		
		public void negativeSound();
		
	}
	
	/**
	 * Returns true only when all six order flags are set and every model has substate 0. It then
	 * clears the flags and starts the next round. An empty ModelArray throws, because index 0 is
	 * always read.
	 */
	public boolean checkNextOrder()
	{
		int temp=0;
		boolean ModelTurns=false;
		if(ModelArray.size()>1)
		{
			if(ModelArray.get(0).substate==0 && ModelArray.get(1).substate==0)
				ModelTurns=true;
		}
		else
		{
			if(ModelArray.get(0).substate==0)
				ModelTurns=true;
		}
		//check the condition
		if(bombOrder && mwallOrder && teleOrder && holeOrder && jumpOrder && ModelTurns && switchOrder)
		{
			//execute the next order
			bombOrder = false;
			mwallOrder = false;
			teleOrder = false;
			holeOrder = false;
			jumpOrder = false;
			switchOrder = false;
			for(temp=0; temp<mwalls.size(); temp++)
			{
				// Walls with cancelOrder set skip NextOrder this round, but every wall is still
				// marked unfinished.
				if(mwalls.get(temp).cancelOrder == false)
				{
					mwalls.get(temp).NextOrder();
					mwalls.get(temp).cancelOrder=false;
				}
				mwalls.get(temp).finished=false;
			}
			for(temp = 0; temp<bombs.size(); temp++)
			{
				bombs.get(temp).finished=false;
				bombs.get(temp).ticked=false;
			}
			if(ModelArray.size()>1)
			{
				if(ModelArray.get(0).substate==0 && ModelArray.get(1).substate==0)
				{
					// With two models, a model in state 6 keeps its current turns. The single
					// model always gets 2.
					if(ModelArray.get(0).state != 6)
						ModelArray.get(0).turns=2;
					if(ModelArray.get(1).state !=6)
						ModelArray.get(1).turns=2;
				}
			}
			else
			{
				if(ModelArray.get(0).substate==0)
				{
					ModelArray.get(0).turns=2;
				}
			}
			
			return true;
		}
		return false;
	}
}

/*
 * Data holder for one bet spot: a rectangle, a count, an index and an optional array of numbers.
 * The three-argument constructor leaves the array null until setNum supplies it.
 */
package com.obreno.royalvegasroulette.node;

import org.cocos2d.types.CGRect;

public class Bet 
{
	public CGRect rect = null;
	public int count = 0;
	public int[] num = null;
	public int index = -1;
	
	public Bet(int index, CGRect rect, int count)
	{
		this.rect = rect;
		this.count = count;
		this.index = index;
	}
	
	/**
	 * nums is stored by reference, so an array passed directly stays shared with the caller.
	 */
	public Bet(int index, CGRect rect, int count, int... nums)
	{
		this.rect = rect;
		this.count = count;
		this.num = nums;		
		this.index = index;
	}
	
	public void setNum(int[] nums)
	{
		num = nums;
	}
}

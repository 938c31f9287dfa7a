/*
 * Like MyLayer, but adds an abstract init() for subclasses. Its bottom-left anchor is the pivot
 * for the scaling that LandscapeScene applies.
 */
package com.obreno.nodes;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;

public abstract class MyScene extends CCLayer 
{
	private Activity _activity = null;

	protected MyScene(Activity activity) 
	{
		super();	
		_activity = activity;
		setIsTouchEnabled(true);	
		setAnchorPoint(0, 0);
	}
	
	protected Activity getActivity() 
	{
		return _activity;
	}
	
	protected abstract void init();
}

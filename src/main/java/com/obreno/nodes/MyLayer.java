/*
 * Base layer that keeps the hosting Activity for subclasses, turns on touch input and sets a
 * bottom-left anchor point.
 */
package com.obreno.nodes;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;

public abstract class MyLayer extends CCLayer 
{
	private Activity _activity = null;
	
	protected MyLayer(Activity activity) 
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
}

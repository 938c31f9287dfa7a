/*
 * Picks a logical layout size and background image folder from the window's aspect ratio. It then
 * scales the whole scene so that content placed in logical units fills the window. Subclasses read
 * the path prefixes, tablet flag and scale factors it sets.
 */
package com.obreno.nodes;

import android.app.Activity;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public abstract class LandscapeScene extends MyScene
{
	protected final String PATH_COMMON;
	protected final String PATH_BG;
	
	protected final boolean isTablet;
	
	private final int LOGIC_WIDTH;
	private final int LOGIC_HEIGHT;
	
	protected final float SCALE_WIDTH;
	protected final float SCALE_HEIGHT;	
	
	protected LandscapeScene(Activity activity) 
	{
		super(activity);	
		CGSize winSize = CCDirector.sharedDirector().winSize();	
		// Ratios above 1.5 take the 1136x640 layout. For example, a 1920x1080 window (about 1.78)
		// gets scales near 1.69 on both axes, while 2048x1536 (1.33) takes the tablet branch.
		if(winSize.width/winSize.height > 1.5)
		{
			LOGIC_WIDTH=1136;
			LOGIC_HEIGHT=640;			
			PATH_BG = "img/wide/";
			isTablet = false;
		}
		else 
		{
			LOGIC_WIDTH=2048;
			LOGIC_HEIGHT=1536;			
			PATH_BG = "img/nor/";
			isTablet = true;
		}
		PATH_COMMON = "img/common/";
		SCALE_WIDTH = winSize.width/LOGIC_WIDTH;
		SCALE_HEIGHT = winSize.height/LOGIC_HEIGHT;

		setScaleX(SCALE_WIDTH);
		setScaleY(SCALE_HEIGHT);
	}
}

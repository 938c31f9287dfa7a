/*
 * Sprite that draws a second sprite centered on top of itself and sends rotation and actions to
 * that child, so the base image stays still while the child turns.
 */
package com.obreno.royalvegasroulette.node;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCSprite;

public class Spin extends CCSprite
{
	private CCSprite spin = null;
	
	public Spin(String filepath)
	{
		super(filepath);			
	}
	
	/**
	 * filepath2 is the fixed base; filepath1 is the child that turns.
	 */
	public Spin(String filepath1, String filepath2)
	{
		super(filepath2);
		
		spin = CCSprite.sprite(filepath1);		
		addChild(spin);		
		// Placed at the centre of the base's bounding box, so both images rotate about a shared
		// centre.
		spin.setPosition(getBoundingBox().size.width/2, getBoundingBox().size.height/2);
	}	
	
	@Override
	public void setRotation(float rotation)
	{
		spin.setRotation(rotation);
	}
	
	@Override
	public CCAction runAction(CCAction action)
	{
		return spin.runAction(action);
	}
	
}

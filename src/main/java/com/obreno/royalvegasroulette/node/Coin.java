/*
 * Chip sprite whose image depends on its value and which shows that value in a centered black
 * label. addCoin raises the value and swaps both the image and the label text to match.
 */
package com.obreno.royalvegasroulette.node;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class Coin extends CCSprite
{
	private String path = null;
	private CCLabel lblCoin = null;
	
	public int index;
	public int coin;	
	
	public Coin(String path, int coin, boolean isTablet)
	{			
		super();
		
		this.path = path;
		this.coin = coin;
		
		init(getSpriteFrame());
		
		// 12 on phones, doubled to 24 on tablets, where the logical layout is larger.
		float fontSize = 12;
		
		if(isTablet)
			fontSize *= 2;
		
		lblCoin = CCLabel.makeLabel(coin+"", "ariblk.TTF", fontSize);
		// Centred with the bounding box that init set above, so init must run first.
		lblCoin.setPosition(getBoundingBox().size.width / 2, getBoundingBox().size.height / 2);
		lblCoin.setColor(ccColor3B.ccBLACK);		
		addChild(lblCoin);
	}
	
	public void addCoin(int coin)
	{
		this.coin += coin;
		CCSpriteFrame frame = getSpriteFrame();
		// The frame is rebuilt on every call, so crossing a threshold switches the image. For
		// example, 95 + 5 = 100 moves to the 100 image.
		setDisplayFrame(frame);
		lblCoin.setString(this.coin+"");
	}
	
	private CCSpriteFrame getSpriteFrame()
	{		
		String path = this.path;
		
		// The highest threshold not above the value picks the image. For example, 75 gets
		// vector50_small.png, and 500 or more gets vector500_small.png.
		if(coin >= 500)
			path += "vector500_small.png";
		else if(coin >= 100)
			path += "vector100_small.png";
		else if(coin >= 50)
			path += "vector50_small.png";
		else if(coin >= 5)
			path += "vector5_small.png";
		else if(coin >= 1)
			path += "vector1_small.png";		
						
		// The texture cache reuses a texture already loaded from the same path.
		CCTexture2D tex = CCTextureCache.sharedTextureCache().addImage(path);
		return CCSpriteFrame.frame(tex, CGRect.make(0, 0, tex.getWidth(), tex.getHeight()),CGPoint.zero());
	}
}

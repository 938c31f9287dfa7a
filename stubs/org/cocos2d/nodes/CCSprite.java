// Stand-in for cocos2d-android's CCSprite (the engine is served by no registry): a node centred on
// its place and sized by its asset image. Nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSprite extends CCNode {
	private CCTexture2D texture;

	public CCSprite() {
		anchorPoint = CGPoint.make(0.5f, 0.5f);
	}

	public CCSprite(String filepath) {
		this();
		CCTexture2D tex = CCTextureCache.sharedTextureCache().addImage(filepath);
		init(CCSpriteFrame.frame(tex, CGRect.make(0, 0, tex.getWidth(), tex.getHeight()), CGPoint.zero()));
	}

	public static CCSprite sprite(String filepath) {
		return new CCSprite(filepath);
	}

	protected void init(CCSpriteFrame frame) {
		setDisplayFrame(frame);
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		texture = frame.texture;
		contentSize = frame.rect.size;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}

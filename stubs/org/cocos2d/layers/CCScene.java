// Stand-in for cocos2d-android's CCScene (the engine is served by no registry): the window-sized
// root of a scene tree, anchored at its origin.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	protected CCScene() {
		contentSize = CCDirector.sharedDirector().winSize();
	}

	public static CCScene node() {
		return new CCScene();
	}
}

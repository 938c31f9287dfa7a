// Stand-in for cocos2d-android's CCSlideInLTransition (the engine is served by no registry).
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCSlideInLTransition extends CCTransitionScene {
	private CCSlideInLTransition(float duration, CCScene scene) {
		super(duration, scene, -1);
	}

	public static CCSlideInLTransition transition(float duration, CCScene scene) {
		return new CCSlideInLTransition(duration, scene);
	}
}

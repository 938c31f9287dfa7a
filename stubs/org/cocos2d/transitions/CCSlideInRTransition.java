// Stand-in for cocos2d-android's CCSlideInRTransition (the engine is served by no registry).
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCSlideInRTransition extends CCTransitionScene {
	private CCSlideInRTransition(float duration, CCScene scene) {
		super(duration, scene, 1);
	}

	public static CCSlideInRTransition transition(float duration, CCScene scene) {
		return new CCSlideInRTransition(duration, scene);
	}
}

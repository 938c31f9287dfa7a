// Stand-in for cocos2d-android's CCTransitionScene (the engine is served by no registry): slides its
// scene in from one side and puts it in place as the running scene after its duration.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCTransitionScene extends CCScene {
	private final float duration;
	private final CCScene inScene;
	/** 1 slides in from the right, -1 from the left. */
	private final int side;
	private float elapsed;

	protected CCTransitionScene(float duration, CCScene scene, int side) {
		this.duration = duration;
		this.inScene = scene;
		this.side = side;
		addChild(scene);
		scene.setPosition(side * contentSize.width, 0);
	}

	@Override
	protected void tick(float dt) {
		super.tick(dt);
		elapsed += dt;
		float left = Math.max(0, 1 - elapsed / duration);
		inScene.setPosition(side * contentSize.width * left, 0);
		if (left == 0) {
			removeAllChildren(true);
			CCDirector.sharedDirector().replaceScene(inScene);
		}
	}
}

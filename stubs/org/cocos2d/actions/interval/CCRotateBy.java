// Stand-in for cocos2d-android's CCRotateBy (the engine is served by no registry).
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCAction {
	private final float angle;
	private float from;

	private CCRotateBy(float duration, float angle) {
		super(duration);
		this.angle = angle;
	}

	public static CCRotateBy action(float duration, float angle) {
		return new CCRotateBy(duration, angle);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		from = node.getRotation();
	}

	@Override
	public void update(float t) {
		target.setRotation(from + angle * t);
	}
}

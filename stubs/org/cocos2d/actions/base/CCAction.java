// Stand-in for cocos2d-android's CCAction (the engine is served by no registry): an action that the
// director's frame loop steps over its duration, updating its node with the fraction done.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected CCNode target;
	private final float duration;
	private float elapsed;

	protected CCAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	public void start(CCNode node) {
		target = node;
		elapsed = 0;
	}

	public boolean isDone() {
		return elapsed >= duration;
	}

	public void step(float dt) {
		elapsed += dt;
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}

	public abstract void update(float t);
}

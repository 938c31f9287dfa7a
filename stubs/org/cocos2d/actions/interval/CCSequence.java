// Stand-in for cocos2d-android's CCSequence (the engine is served by no registry): runs its actions
// one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
	private final CCAction[] actions;
	private int current;

	private CCSequence(CCAction... actions) {
		// getDuration() gives 0 here, whereas a cocos2d sequence lasts the sum of its actions'
		// durations.
		super(0);
		this.actions = actions;
	}

	public static CCSequence actions(CCAction... actions) {
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current = 0;
		actions[0].start(node);
	}

	@Override
	public void step(float dt) {
		CCAction action = actions[current];
		action.step(dt);
		if (action.isDone() && ++current < actions.length) {
			actions[current].start(target);
		}
	}

	@Override
	public boolean isDone() {
		return current >= actions.length;
	}

	@Override
	public void update(float t) {
	}
}

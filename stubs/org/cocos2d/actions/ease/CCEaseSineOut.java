// Stand-in for cocos2d-android's CCEaseSineOut (the engine is served by no registry): runs its inner
// action fast at first and slowing to the end.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseSineOut extends CCAction {
	private final CCAction other;

	private CCEaseSineOut(CCAction action) {
		super(action.getDuration());
		other = action;
	}

	public static CCEaseSineOut action(CCAction action) {
		return new CCEaseSineOut(action);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		other.start(node);
	}

	@Override
	public void update(float t) {
		other.update((float) Math.sin(t * Math.PI / 2));
	}
}

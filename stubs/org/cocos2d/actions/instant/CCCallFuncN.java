// Stand-in for cocos2d-android's CCCallFuncN (the engine is served by no registry): calls its
// selector on its target with the node that runs it.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFuncN extends CCAction {
	private final Object targetCallback;
	private final String selector;

	private CCCallFuncN(Object target, String selector) {
		super(0);
		targetCallback = target;
		this.selector = selector;
	}

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	@Override
	public void update(float t) {
		CCNode.perform(targetCallback, selector, Object.class, target);
	}
}

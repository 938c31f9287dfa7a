// Stand-in for cocos2d-android's CCMenuItem (the engine is served by no registry): calls its
// selector on its target, with itself as the sender, while enabled.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenuItem extends CCNode {
	private final Object target;
	private final String selector;
	private boolean isEnabled = true;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
		anchorPoint = CGPoint.make(0.5f, 0.5f);
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void activate() {
		if (isEnabled) {
			perform(target, selector, Object.class, this);
		}
	}
}

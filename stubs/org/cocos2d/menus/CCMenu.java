// Stand-in for cocos2d-android's CCMenu (the engine is served by no registry): a layer of items;
// an item touched down and up again calls its selector.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	private CCMenuItem selected;

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items) {
			menu.addChild(item);
		}
		menu.setIsTouchEnabled(true);
		return menu;
	}

	private CCMenuItem itemForTouch(MotionEvent event) {
		CGPoint point = convertTouchToNodeSpace(event);
		for (CCNode node : getChildren()) {
			CCMenuItem item = (CCMenuItem) node;
			if (item.isEnabled() && item.getVisible() && CGRect.containsPoint(item.getBoundingBox(), point)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		selected = itemForTouch(event);
		return selected != null;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItem item = selected;
		selected = null;
		if (item != null && item == itemForTouch(event)) {
			item.activate();
		}
		return item != null;
	}
}

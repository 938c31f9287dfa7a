// Stand-in for cocos2d-android's CCMenuItemImage (the engine is served by no registry): a menu item
// sized by its normal image.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem {
	private CCMenuItemImage(String normalImage, Object target, String selector) {
		super(target, selector);
		contentSize = CCSprite.sprite(normalImage).getBoundingBox().size;
	}

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		// selectedImage is ignored; cocos2d shows it while the item is pressed.
		return new CCMenuItemImage(normalImage, target, selector);
	}
}

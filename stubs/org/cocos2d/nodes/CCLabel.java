// Stand-in for cocos2d-android's CCLabel (the engine is served by no registry): holds its string
// (nothing is drawn).
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
	private String string;

	public static CCLabel makeLabel(String string, String fontname, float fontsize) {
		CCLabel label = new CCLabel();
		label.string = string;
		return label;
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	/** Nothing is drawn, so the colour is not kept. */
	public void setColor(ccColor3B color) {
	}
}

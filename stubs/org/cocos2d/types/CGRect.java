// Stand-in for cocos2d-android's CGRect (the engine is served by no registry): origin is the lower-left corner.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float width, float height) {
		CGRect r = new CGRect();
		r.origin = CGPoint.make(x, y);
		r.size = CGSize.make(width, height);
		return r;
	}

	public static boolean containsPoint(CGRect rect, CGPoint point) {
		return point.x >= rect.origin.x && point.y >= rect.origin.y
				&& point.x < rect.origin.x + rect.size.width && point.y < rect.origin.y + rect.size.height;
	}
}

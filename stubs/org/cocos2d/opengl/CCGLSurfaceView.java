// Stand-in for cocos2d-android's CCGLSurfaceView (the engine is served by no registry): the view the
// director is attached to. No GL: it only hands its touches to the director.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import org.cocos2d.nodes.CCDirector;

public class CCGLSurfaceView extends SurfaceView {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return CCDirector.sharedDirector().dispatchTouch(event);
	}
}

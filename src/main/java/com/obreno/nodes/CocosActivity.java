package com.obreno.nodes;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Shows the engine's surface view and attaches the director to it, so subclasses can run scenes
 * from onCreate.
 */
public class CocosActivity extends Activity 
{
	protected CCGLSurfaceView mGLSurfaceView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(mGLSurfaceView);

		// Attached last, so a subclass that calls super.onCreate first finds the director bound to
		// a view that is already the content view.
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
	}
}

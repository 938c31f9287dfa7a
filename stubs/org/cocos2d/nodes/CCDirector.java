// Stand-in for cocos2d-android's CCDirector (the engine is served by no registry): holds the
// running scene, runs the frame loop on the main looper and hands the view's touches to the
// touch-enabled layers. The window is the display's size in pixels. Nothing is drawn.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector director = new CCDirector();

	private CCGLSurfaceView view;
	private CGSize winSize;
	private CCScene runningScene;
	private Handler handler;
	private long lastFrame;
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			for (CCNode node : nodes()) {
				node.tick(dt);
			}
			// The real director steps frames from the GL view's render thread. Here frames run
			// only while the test idles the main looper, one every 16 ms, with dt taken from the
			// uptime clock.
			handler.postDelayed(this, 16);
		}
	};

	public static CCDirector sharedDirector() {
		return director;
	}

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		winSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
		handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public CGSize winSize() {
		return winSize;
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public void replaceScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public boolean dispatchTouch(MotionEvent event) {
		for (CCNode node : nodes()) {
			if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
				CCLayer layer = (CCLayer) node;
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					layer.ccTouchesBegan(event);
					break;
				case MotionEvent.ACTION_MOVE:
					layer.ccTouchesMoved(event);
					break;
				case MotionEvent.ACTION_UP:
					layer.ccTouchesEnded(event);
					break;
				default:
					break;
				}
			}
		}
		return true;
	}

	private List<CCNode> nodes() {
		List<CCNode> nodes = new ArrayList<>();
		if (runningScene != null) {
			((CCNode) runningScene).collect(nodes);
		}
		return nodes;
	}
}

package com.obreno.royalvegasroulette;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Robolectric does and plays it as a user would: touches on the engine's view,
 * at places given in the wide layout's 1136x640 units, and time on the main looper.
 */
class Player {
	/**
	 * setup runs the activity through create, start and resume, so the game is already showing
	 * when the field is set.
	 */
	final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();

	void touch(int action, float x, float y) {
		CGSize win = CCDirector.sharedDirector().winSize();
		// Layout units are scaled to the window and y is flipped, because touches count y from the
		// top and the layout counts from the bottom: y 50 on a 640-pixel-high window gives 590.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * win.width / 1136, win.height - y * win.height / 640, 0);
		((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
	}

	void tap(float x, float y) {
		// A drag that does not move, so down and up land on the same item.
		drag(x, y, x, y);
	}

	void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
		// Lets 100 ms of frames run so the actions a touch starts can move on.
		play(100);
	}

	/** Presses a dialog's positive button (Done, Back, OK). */
	void press(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		play(100);
	}

	void play(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The running scene's layer: MenuScene or GameScene. */
	static CCNode layer() {
		// Relies on the layer being the scene's first child.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** The table's labels, in the order GameScene adds them: 0 the balance, 1 the bet, 2 the winnings. */
	static String label(int index) {
		List<CCLabel> labels = new ArrayList<>();
		for (CCNode node : layer().getChildren()) {
			if (node instanceof CCLabel) {
				labels.add((CCLabel) node);
			}
		}
		// Throws when the layer has fewer than index + 1 labels.
		return labels.get(index).getString();
	}

	/** Every node of the running scene of the given class, in tree order. */
	static <T> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(layer(), type, found);
		return found;
	}

	/**
	 * Depth first, each node before its children.
	 */
	private static <T> void collect(CCNode node, Class<T> type, List<T> found) {
		if (type.isInstance(node)) {
			found.add(type.cast(node));
		}
		for (CCNode child : node.getChildren()) {
			collect(child, type, found);
		}
	}
}

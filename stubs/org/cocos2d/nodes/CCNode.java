// Stand-in for cocos2d-android's CCNode (the engine is served by no registry): a node of the scene
// tree with its place, anchor point, scale, rotation, visibility, children, running actions and
// scheduled selectors. Nothing is drawn.
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected CGPoint position = CGPoint.zero();
	protected CGPoint anchorPoint = CGPoint.zero();
	protected CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1, rotation;
	private boolean visible = true;
	private CCNode parent;
	private final List<CCNode> children = new ArrayList<>();
	private final List<CCAction> actions = new ArrayList<>();
	/** Selector name to {interval, time since it last fired}. */
	private final Map<String, float[]> schedules = new LinkedHashMap<>();

	public void setPosition(float x, float y) {
		position = CGPoint.make(x, y);
	}

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public CGPoint getPosition() {
		return position;
	}

	public void setAnchorPoint(float x, float y) {
		anchorPoint = CGPoint.make(x, y);
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void addChild(CCNode child) {
		children.add(child);
		child.parent = this;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	/**
	 * cleanup is ignored, so children keep their actions and schedules, whereas cocos2d stops them
	 * when cleanup is true.
	 */
	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/** The node's rectangle in its parent's space (rotation is not applied). */
	public CGRect getBoundingBox() {
		return CGRect.make(position.x - anchorPoint.x * contentSize.width * scaleX,
				position.y - anchorPoint.y * contentSize.height * scaleY,
				contentSize.width * scaleX, contentSize.height * scaleY);
	}

	public CCAction runAction(CCAction action) {
		actions.add(action);
		action.start(this);
		return action;
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		schedules.put(selector, new float[] { interval, 0 });
	}

	public void unschedule(String selector) {
		schedules.remove(selector);
	}

	/** A touch in screen pixels (y downwards) in this node's space. */
	public CGPoint convertTouchToNodeSpace(MotionEvent event) {
		return convertToNodeSpace(CGPoint.make(event.getX(), CCDirector.sharedDirector().winSize().height - event.getY()));
	}

	public CGPoint convertToNodeSpace(CGPoint world) {
		CGPoint p = parent == null ? world : parent.convertToNodeSpace(world);
		// Rotation is ignored here, unlike cocos2d, which inverts the node's full transform.
		return CGPoint.make((p.x - position.x) / scaleX + anchorPoint.x * contentSize.width,
				(p.y - position.y) / scaleY + anchorPoint.y * contentSize.height);
	}

	/** One frame of the director's loop: steps the running actions and fires the due selectors. */
	protected void tick(float dt) {
		for (CCAction action : new ArrayList<>(actions)) {
			action.step(dt);
			if (action.isDone()) {
				actions.remove(action);
			}
		}
		for (Map.Entry<String, float[]> entry : new ArrayList<>(schedules.entrySet())) {
			float[] schedule = entry.getValue();
			schedule[1] += dt;
			if (schedule[1] >= schedule[0]) {
				perform(this, entry.getKey(), float.class, schedule[1]);
				schedule[1] = 0;
			}
		}
	}

	void collect(List<CCNode> nodes) {
		nodes.add(this);
		for (CCNode child : children) {
			child.collect(nodes);
		}
	}

	/** Calls the public method named selector on target, as the engine's selectors do. */
	public static void perform(Object target, String selector, Class<?> type, Object argument) {
		try {
			target.getClass().getMethod(selector, type).invoke(target, argument);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(selector, e);
		}
	}
}

/*
 * Builds the landscape title screen: a background sprite plus a three-button menu. Settings and
 * help send messages 0 and 1 to the hosting activity's handler, while play slides in the game
 * scene.
 */
package com.obreno.royalvegasroulette.scene;

import android.app.Activity;

import com.obreno.nodes.LandscapeScene;
import com.obreno.royalvegasroulette.GameActivity;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCSlideInRTransition;

public class MenuScene extends LandscapeScene {
	
	/**
	 * Wraps a new layer in a fresh CCScene so the director can run it or transition to it.
	 */
	public static CCScene scene(Activity activity) {
		CCScene scene = CCScene.node();
		MenuScene layer = new MenuScene(activity);
		scene.addChild(layer);
		
		return scene;
	}

	public MenuScene(Activity activity) {
		super(activity);
		
		init();
	}

	@Override
	protected void init() {
		CCSprite spBg = CCSprite.sprite(PATH_BG + "Background1.png");
		spBg.setPosition(0, 0);
		// A (0,0) anchor makes the position the sprite's bottom-left corner, so the image is drawn
		// from the screen origin.
		spBg.setAnchorPoint(0, 0);
		addChild(spBg);
		
		// Each selector string must match a public method below that takes one Object argument,
		// since cocos2d finds it by name.
		CCMenuItemImage btnSetting = CCMenuItemImage.item(PATH_BG + "setting.png", PATH_BG + "setting.png", this, "onSetting");
		CCMenuItemImage btnHelp = CCMenuItemImage.item(PATH_BG + "help.png", PATH_BG + "help.png", this, "onHelp");
		CCMenuItemImage btnPlay = CCMenuItemImage.item(PATH_BG + "play.png", PATH_BG + "play.png", this, "onPlay");
		
		CCMenu menu = CCMenu.menu(btnSetting, btnHelp, btnPlay);
		addChild(menu);
		if(isTablet) {
			// Item positions are offsets from the menu's position, so on tablets the buttons land
			// at x 400, 1024 and 1648.
			btnSetting.setPosition(-624, 0);
			btnHelp.setPosition(624, 0);
			btnPlay.setPosition(0, 0);
			
			menu.setPosition(1024, 120);
		} else {
			// On phones the menu sits at x 568, so the buttons land at x 218, 568 and 918.
			btnSetting.setPosition(-350, 0);
			btnHelp.setPosition(350, 0);
			btnPlay.setPosition(0, 0);
			
			menu.setPosition(568, 50);
		}
	}
	
	/**
	 * The cast assumes the activity passed to the constructor is a GameActivity.
	 */
	public void onSetting(Object sender) {
		((GameActivity)getActivity()).handler.sendEmptyMessage(0);
	}
	
	public void onHelp(Object sender) {
		((GameActivity)getActivity()).handler.sendEmptyMessage(1);
	}
	
	public void onPlay(Object sender) {
		// A new GameScene is built on each tap and slides in from the right over half a second.
		CCSlideInRTransition ts = CCSlideInRTransition.transition(0.5f, GameScene.scene(getActivity()));
		CCDirector.sharedDirector().replaceScene(ts);
	}
}

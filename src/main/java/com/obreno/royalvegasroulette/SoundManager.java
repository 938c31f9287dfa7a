/*
 * Wraps the cocos2d SoundEngine in one shared instance that GameActivity creates on start and
 * releases on destroy. It preloads the background track and three effects. The music switch works
 * through volume, and the effect switch makes playEffect skip playback.
 */
package com.obreno.royalvegasroulette;

import android.app.Activity;

import org.cocos2d.sound.SoundEngine;

public class SoundManager 
{
	/**
	 * Null before createSoundMgr and after releaseSoundMgr; sharedSoundManager returns that null.
	 */
	private static SoundManager _sharedSoundManager = null;	
	private SoundEngine soundEngine = SoundEngine.sharedEngine();

	private Activity _activity = null;
	/**
	 * Both flags start false until their setters run. GameActivity sets them right after creating
	 * the manager.
	 */
	private boolean mbBackgroundOn;
	private boolean mbEffectOn;	
	
	private SoundManager(Activity activity) 
	{
		_activity = activity;
		
		soundEngine.unmute();		
		soundEngine.preloadSound(_activity, R.raw.background);
		soundEngine.preloadEffect(activity, R.raw.effect);
		soundEngine.preloadEffect(activity, R.raw.warning);
		soundEngine.preloadEffect(activity, R.raw.wheel);		
	}
	
	public static void createSoundMgr(Activity activity)
	{
		// Each call replaces the shared instance with a new one that preloads the sounds again.
		_sharedSoundManager = new SoundManager(activity);
	}
	
	public static void releaseSoundMgr()
	{
		_sharedSoundManager.releaseAll();
		_sharedSoundManager = null;
	}
	
	public static SoundManager sharedSoundManager()
	{
		return _sharedSoundManager;
	}
	
	public void playBGM(int soundId, boolean loop)
	{
		// The track plays even while music is off; it is only silent because setBackgroundMusicOn
		// has set the volume to 0.
		SoundEngine.sharedEngine().playSound(_activity, soundId, loop);			
	}
	
	public void playEffect(int effectId)
	{
		// Effects play only while mbEffectOn is true; it follows Global.effectState.
		if(mbEffectOn)		
			SoundEngine.sharedEngine().playEffect(_activity, effectId);
	}
	
	public void setBackgroundMusicOn(boolean bOn)
	{
		mbBackgroundOn = bOn;
		
		// true gives full volume, false silences the background music.
		if(!mbBackgroundOn)
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
	}
	
	public void setEffectOn(boolean bOn)
	{
		mbEffectOn = bOn;
	}
	
	private void releaseAll()
	{
		soundEngine.realesAllEffects();
		soundEngine.realesAllSounds();
	}

	public void pause()
	{
		 // Pausing silences by volume only; resume restores it from mbBackgroundOn.
		 soundEngine.setSoundVolume(0.0f);
	}
	
	public void resume()
	{
		if(!mbBackgroundOn)
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
	}
}

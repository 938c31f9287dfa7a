package com.obreno.royalvegasroulette;

import android.app.Activity;

import org.cocos2d.sound.SoundEngine;

public class SoundManager 
{
	private static SoundManager _sharedSoundManager = null;	
	private SoundEngine soundEngine = SoundEngine.sharedEngine();

	private Activity _activity = null;
	private boolean mbBackgroundMute;
	private boolean mbEffectMute;	
	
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
		_sharedSoundManager = new SoundManager(activity);
	}
	
	public static void releaseSoundMgr()
	{
		// Throws if called before createSoundMgr or twice in a row.
		_sharedSoundManager.releaseAll();
		_sharedSoundManager = null;
	}
	
	public static SoundManager sharedSoundManager()
	{
		return _sharedSoundManager;
	}
	
	public void playBGM(int soundId, boolean loop)
	{
		SoundEngine.sharedEngine().playSound(_activity, soundId, loop);			
	}
	
	public void playEffect(int effectId)
	{
		// Effects play only while mbEffectMute is true, so the flag works as an on switch and
		// follows Global.effectState.
		if(mbEffectMute)		
			SoundEngine.sharedEngine().playEffect(_activity, effectId);
	}
	
	public void setBackgroundMusicMute(boolean bMute)
	{
		mbBackgroundMute = bMute;
		
		// Same inverted meaning: true gives full volume, false silences the background music.
		if(!mbBackgroundMute)
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
	}
	
	public void setEffectMute(boolean bMute)
	{
		mbEffectMute = bMute;
	}
	
	private void releaseAll()
	{
		soundEngine.realesAllEffects();
		soundEngine.realesAllSounds();
	}

	public void pause()
	{
		 // Pausing silences by volume only; resume restores it from mbBackgroundMute.
		 soundEngine.setSoundVolume(0.0f);
	}
	
	public void resume()
	{
		if(!mbBackgroundMute)
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
	}
}

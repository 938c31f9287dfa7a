// Stand-in for cocos2d-android's SoundEngine (the engine is served by no registry): keeps which
// sounds and effects are loaded, the music playing, the effects played and the music volume.
// It plays nothing.
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SoundEngine {
	private static final SoundEngine engine = new SoundEngine();

	private final Set<Integer> sounds = new HashSet<>();
	private final Set<Integer> effects = new HashSet<>();
	private final List<Integer> effectsPlayed = new ArrayList<>();
	private Integer playingSound;
	private float soundsVolume = 1;

	public static SoundEngine sharedEngine() {
		return engine;
	}

	/** Nothing is muted here, so there is nothing to undo. */
	public void unmute() {
	}

	public void preloadSound(Context context, int resId) {
		sounds.add(resId);
	}

	public void preloadEffect(Context context, int resId) {
		effects.add(resId);
	}

	/**
	 * loop is ignored here, unlike cocos2d-android, which loops the music.
	 */
	public void playSound(Context context, int resId, boolean loop) {
		sounds.add(resId);
		playingSound = resId;
	}

	public void playEffect(Context context, int resId) {
		effects.add(resId);
		effectsPlayed.add(resId);
	}

	public void setSoundVolume(float volume) {
		soundsVolume = volume;
	}

	public float getSoundsVolume() {
		return soundsVolume;
	}

	public Integer getPlayingSound() {
		return playingSound;
	}

	public List<Integer> getEffectsPlayed() {
		return effectsPlayed;
	}

	public void realesAllSounds() {
		sounds.clear();
		playingSound = null;
	}

	public void realesAllEffects() {
		effects.clear();
	}
}

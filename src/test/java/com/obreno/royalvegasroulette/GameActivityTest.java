/*
 * Each test builds GameActivity through Player on a 640x360 dp landscape display and touches the
 * menu at spots in Player's 1136x640 units, with y counted up from the bottom. The tests then
 * check the shared Global fields, the "setting" preferences file and the shared SoundEngine.
 * Player is built only after any seeding of the preferences, because the start is where saved
 * values are expected to be read.
 */
package com.obreno.royalvegasroulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.obreno.royalvegasroulette.scene.GameScene;
import com.obreno.royalvegasroulette.scene.MenuScene;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start and the menu: Setting, Help and Play touched on the screen; music on pause and resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class GameActivityTest {
	/**
	 * The engine is a single shared instance, so this field reads the playing sound and volume
	 * that the game set during the test.
	 */
	private final SoundEngine sound = SoundEngine.sharedEngine();

	/**
	 * This is the preferences file the game is expected to read at start and write when Done is
	 * pressed. GameSceneTest also uses it to seed and check the balance.
	 */
	static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	@Test
	public void firstStartRunsMenuWithNewGameAndMusic() {
		// The Player constructor runs the activity through setup, so the menu is expected to be
		// running before any tap.
		new Player();

		assertTrue(Player.layer() instanceof MenuScene);
		// With nothing saved, the balance is expected to be 10000 and both switches on. The delta
		// of 0 is there because the balance is a float.
		assertEquals(10000, Global.gTotalCoin, 0);
		assertTrue(Global.musicState);
		assertTrue(Global.effectState);
		// Casting to int makes both arguments ints, so assertEquals compares values instead of an
		// int with an Integer object.
		assertEquals(R.raw.background, (int) sound.getPlayingSound());
		assertEquals(1, sound.getSoundsVolume(), 0);
	}

	@Test
	public void startReadsSavedGameAndKeepsMusicOffThroughPauseAndResume() {
		// commit writes the values before Player is built, so the start sees a balance of 250 and
		// both switches off.
		saved().edit().putFloat("gTotalCoin", 250).putBoolean("musicState", false).putBoolean("effectState", false).commit();
		Player player = new Player();

		assertEquals(250, Global.gTotalCoin, 0);
		assertFalse(Global.musicState);
		assertFalse(Global.effectState);
		assertEquals(0, sound.getSoundsVolume(), 0);
		// pause returns the controller, so resume can be chained. Resuming must not bring back the
		// volume when music was saved as off.
		player.controller.pause().resume();
		assertEquals(0, sound.getSoundsVolume(), 0);
	}

	@Test
	public void pauseSilencesMusicAndResumeBringsItBack() {
		Player player = new Player();

		// This drives the activity's onPause. The volume goes to 0 and comes back to 1 on resume,
		// because music is on by default.
		player.controller.pause();
		assertEquals(0, sound.getSoundsVolume(), 0);
		player.controller.resume();
		assertEquals(1, sound.getSoundsVolume(), 0);
	}

	private AlertDialog openSetting(Player player) {
		// (218, 50) is where the Setting item sits.
		player.tap(218, 50);
		// getLatestDialog returns the last dialog shown, so the title check proves the tap opened
		// Setting and not some other dialog.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Setting", shadowOf(dialog).getTitle());
		return dialog;
	}

	@Test
	public void settingSavesAndAppliesTheSoundSwitches() {
		Player player = new Player();

		AlertDialog dialog = openSetting(player);
		CheckBox music = dialog.findViewById(R.id.checkMusic);
		CheckBox effect = dialog.findViewById(R.id.checkEffect);
		assertTrue(music.isChecked());
		assertTrue(effect.isChecked());
		music.setChecked(false);
		effect.setChecked(false);
		player.press(dialog);

		assertFalse(saved().getBoolean("musicState", true));
		assertFalse(saved().getBoolean("effectState", true));
		// Done saves the balance along with the switches. It is still the starting 10000.
		assertEquals(10000, saved().getFloat("gTotalCoin", 0), 0);
		assertEquals(0, sound.getSoundsVolume(), 0);
		// The effect count is taken before and after, so with effects off playEffect must add
		// nothing to the engine's list.
		int played = sound.getEffectsPlayed().size();
		SoundManager.sharedSoundManager().playEffect(R.raw.effect);
		assertEquals(played, sound.getEffectsPlayed().size());

		// The dialog is reopened to switch both options back on. Then the volume should be 1 and
		// one more effect should be recorded.
		dialog = openSetting(player);
		((CheckBox) dialog.findViewById(R.id.checkMusic)).setChecked(true);
		((CheckBox) dialog.findViewById(R.id.checkEffect)).setChecked(true);
		player.press(dialog);

		assertEquals(1, sound.getSoundsVolume(), 0);
		SoundManager.sharedSoundManager().playEffect(R.raw.effect);
		assertEquals(played + 1, sound.getEffectsPlayed().size());
	}

	@Test
	public void helpShowsTheRulesAndBackClosesIt() {
		Player player = new Player();

		// (918, 50) is the Help item.
		player.tap(918, 50);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("Help", shadow.getTitle());
		assertEquals("file:///android_asset/help.html", ((WebView) shadow.getView()).getUrl());
		// The positive button here is Back, and pressing it should dismiss the dialog.
		player.press(dialog);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void playSlidesInTheTableShowingTheBalance() {
		Player player = new Player();

		// (568, 50) is Play. Right after the tap the menu is still running, because the table only
		// appears after 500 ms of looper time.
		player.tap(568, 50);
		assertFalse(Player.layer() instanceof GameScene);
		player.play(500);

		assertTrue(Player.layer() instanceof GameScene);
		// Label 0 is the balance, and the float is printed with a trailing ".0".
		assertEquals("$10000.0", Player.label(0));
	}
}

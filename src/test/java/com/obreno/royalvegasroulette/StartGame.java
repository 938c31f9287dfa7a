package com.obreno.royalvegasroulette;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, not a test (surefire's default names leave it out): starts GameActivity as Robolectric
 * does on a wide landscape display, lets the game run a moment and prints what is running.
 * Run it with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartGame {
	public static void main(String[] args) {
		// Runs through JUnit so that the Robolectric runner supplies the Android environment a
		// plain main would not have.
		Result result = JUnitCore.runClasses(StartGame.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		// Exit status 1 on any failure, so the calling build sees it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		// One second on the main looper lets the director's frame loop run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Running: " + CCDirector.sharedDirector().getRunningScene().getChildren().get(0).getClass().getSimpleName());
		System.out.println("Balance: " + Global.gTotalCoin + ", music: " + Global.musicState + ", effects: " + Global.effectState);
	}
}

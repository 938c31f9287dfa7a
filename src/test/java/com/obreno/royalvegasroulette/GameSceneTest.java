/*
 * The roulette table is driven by dragging chips from the tray to spots worked out from the grid
 * geometry. After each drag the tests check the balance in Global, the table's labels, the Coin
 * nodes and the saved "setting" file. Every test starts with toTable, which gets a fresh Player to
 * the table. The spin's number cannot be known in advance, so the spin test reads it from the
 * result dialog and recomputes the expected payout from the bets it placed.
 */
package com.obreno.royalvegasroulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.obreno.royalvegasroulette.node.Coin;
import com.obreno.royalvegasroulette.node.Spin;
import com.obreno.royalvegasroulette.scene.GameScene;
import com.obreno.royalvegasroulette.scene.MenuScene;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The table in the wide layout: chips dragged from the tray (1, 5, 50, 100, 500 at x 428 + 70 k,
 * y 45) onto the bet spots, Refresh, Home and Spin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class GameSceneTest {
	/**
	 * bet's first argument is an index into this array, not a value. For example, bet(1, ...)
	 * takes the 5 chip and bet(3, ...) takes the 100 chip.
	 */
	private static final int[] CHIPS = { 1, 5, 50, 100, 500 };
	/**
	 * These are the red numbers, used only to recompute what the red bet pays.
	 */
	private static final List<Integer> RED = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);
	/** The red and black spots' centres; numbers' centres come from numberX and numberY. */
	private static final float RED_X = 481.5f, BLACK_X = 646.5f, COLOUR_Y = 177.5f;

	private Player player;

	/** Starts the game, touches Play and waits for the table's slide. */
	private void toTable() {
		player = new Player();
		player.tap(568, 50);
		player.play(500);
		assertTrue(Player.layer() instanceof GameScene);
	}

	private void bet(int chip, float x, float y) {
		// The drag starts at the centre of tray slot chip, at x = 428 + 70 * chip. For chip 3 that
		// is x 638.
		player.drag(428 + 70 * chip, 45, x, y);
	}

	/** The spot of number n: the table's corner (178, 140) plus the grid's (56, 138), 55 x 67 cells. */
	private static float numberX(int n) {
		// Numbers run down columns of three, one column per 55 units. For n = 17: (17 - 1) / 3 = 5
		// columns, so x = 234 + 5 * 55 + 27.5 = 536.5.
		return 234 + (n - 1) / 3 * 55 + 27.5f;
	}

	private static float numberY(int n) {
		// The row is (n - 1) % 3. For n = 17 that gives 1, so y = 278 + 67 + 33.5 = 378.5.
		return 278 + (n - 1) % 3 * 67 + 33.5f;
	}

	private static void assertMenuEnabled(boolean enabled) {
		// Every menu item and the layer's touch flag are checked together, so "disabled" means
		// nothing on the table can be pressed.
		for (CCMenuItem item : Player.find(CCMenuItem.class)) {
			assertEquals(enabled, item.isEnabled());
		}
		assertEquals(enabled, ((CCLayer) Player.layer()).isTouchEnabled());
	}

	@Test
	public void chipsDroppedOnASpotAreTakenAndShownAndOthersGoBackToTheTray() {
		toTable();

		// A 5 chip on 17 takes 5 from 10000, leaving 9995, and the bet label shows $5.0.
		bet(1, numberX(17), numberY(17));
		assertEquals(9995, Global.gTotalCoin, 0);
		assertEquals("$9995.0", Player.label(0));
		assertEquals("$5.0", Player.label(1));
		Coin coin = Player.find(Coin.class).get(0);
		assertEquals(5, coin.coin);
		assertEquals(numberX(17), coin.getPosition().x, 0.01);
		assertEquals(numberY(17), coin.getPosition().y, 0.01);

		// A 100 chip on the same spot is expected to join the existing Coin instead of adding one,
		// so the stake becomes 105. The Coin's texture is also expected to change to the small 100
		// image.
		bet(3, numberX(17), numberY(17));
		assertEquals(1, Player.find(Coin.class).size());
		assertEquals(105, coin.coin);
		assertEquals(CCTextureCache.sharedTextureCache().addImage("img/wide/vector100_small.png"), coin.getTexture());
		assertEquals("$105.0", Player.label(1));

		// This drop at (568, 600) is on no bet spot. The balance stays at 9995 - 100 = 9895 from
		// the earlier bets, and there is still one Coin.
		bet(4, 568, 600);
		assertEquals(1, Player.find(Coin.class).size());
		assertEquals(9895, Global.gTotalCoin, 0);
		// The tray chips are found by texture identity, which relies on the cache returning the
		// same texture object for a path. Each chip is expected back at its slot, x 428 + 70k and
		// y 45.
		for (int k = 0; k < CHIPS.length; k++) {
			for (CCSprite chip : Player.find(CCSprite.class)) {
				if (chip.getTexture() == CCTextureCache.sharedTextureCache().addImage("img/wide/vector" + CHIPS[k] + ".png")) {
					assertEquals(428 + 70 * k, chip.getPosition().x, 0);
					assertEquals(45, chip.getPosition().y, 0);
				}
			}
		}
	}

	@Test
	public void aChipWorthMoreThanTheBalanceChangesNothing() {
		// The balance is seeded before toTable, so the start reads 120.
		GameActivityTest.saved().edit().putFloat("gTotalCoin", 120).commit();
		toTable();

		// The 100 chip leaves 120 - 100 = 20.
		bet(3, numberX(17), numberY(17));
		assertEquals(20, Global.gTotalCoin, 0);
		assertEquals(100, Player.find(Coin.class).get(0).coin);

		// A 50 chip costs more than the 20 left. Both drags, one onto the existing spot and one
		// onto a new spot, are expected to change nothing.
		bet(2, numberX(17), numberY(17));
		bet(2, numberX(1), numberY(1));
		assertEquals(20, Global.gTotalCoin, 0);
		assertEquals("$100.0", Player.label(1));
		assertEquals(1, Player.find(Coin.class).size());
		assertEquals(100, Player.find(Coin.class).get(0).coin);
	}

	@Test
	public void refreshGivesBackTheStakesAndSavesTheBalance() {
		toTable();
		bet(2, numberX(17), numberY(17));
		bet(1, RED_X, COLOUR_Y);

		// (1048, 50) is Refresh. The 50 + 5 staked comes back, giving 10000, and that balance is
		// saved.
		player.tap(1048, 50);
		assertEquals(10000, Global.gTotalCoin, 0);
		assertEquals(10000, GameActivityTest.saved().getFloat("gTotalCoin", 0), 0);
		assertTrue(Player.find(Coin.class).isEmpty());
		assertEquals("$0.0", Player.label(1));
	}

	@Test
	public void homeSlidesBackToTheMenu() {
		toTable();

		// (88, 50) is Home. The menu runs only after 500 ms of looper time.
		player.tap(88, 50);
		player.play(500);
		assertTrue(Player.layer() instanceof MenuScene);
	}

	@Test
	public void spinWithNoBetAsksForABet() {
		toTable();

		// (908, 50) is Spin. With no chips down, the game is expected to show the message, keep
		// the wheel hidden and leave the menu usable.
		player.tap(908, 50);
		assertEquals("Please betting!", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
		player.play(1000);
		assertFalse(Player.find(Spin.class).get(0).getVisible());
		assertMenuEnabled(true);
		assertEquals(10000, Global.gTotalCoin, 0);
	}

	@Test
	public void spinTurnsTheWheelPaysTheWinAndClearsTheTable() {
		toTable();
		// The stakes are 5 on 17, 50 on red and 1 on black, 56 in all.
		bet(1, numberX(17), numberY(17));
		bet(2, RED_X, COLOUR_Y);
		bet(0, BLACK_X, COLOUR_Y);
		int effects = SoundEngine.sharedEngine().getEffectsPlayed().size();

		player.tap(908, 50);
		// 10000 - 56 = 9944 is expected to be saved as soon as Spin is tapped, before the wheel
		// stops.
		assertEquals(9944, GameActivityTest.saved().getFloat("gTotalCoin", 0), 0);
		assertMenuEnabled(false);
		assertTrue(Player.find(Spin.class).get(0).getVisible());
		// Ten seconds of looper time lets the wheel stop and the result dialog appear.
		player.play(10000);

		// Three whole turns (111 pockets of 360 / 37 degrees) at least.
		assertTrue(Player.find(Spin.class).get(0).getChildren().get(0).getRotation() >= 1080);
		// The wheel sound and the warning sound are expected to be the two effects right after
		// those counted before the spin.
		assertEquals(Arrays.asList(R.raw.wheel, R.raw.warning),
				SoundEngine.sharedEngine().getEffectsPlayed().subList(effects, effects + 2));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Spin Complete", shadowOf(dialog).getTitle());
		// Payout is captured as the whole rest of the message, so it is compared as the text
		// String.valueOf gives for a float.
		Matcher result = Pattern.compile("Spin Value (\\d+)\nBets 56.0\nPayout (.+)").matcher(shadowOf(dialog).getMessage());
		assertTrue(result.matches());
		int number = Integer.parseInt(result.group(1));
		// All but 0 win something: 17 pays 175, red 50, black 1.
		float payout = (number == 17 ? 5 * 35 : 0) + (RED.contains(number) ? 50 : number > 0 ? 1 : 0);
		// For example, if 17 comes up, which is not in RED, the payout is 175 + 1 = 176. That
		// shows as "176.0", and the balance becomes 9944 + 176 = 10120.
		assertEquals(String.valueOf(payout), result.group(2));
		assertEquals(9944 + payout, Global.gTotalCoin, 0);
		assertEquals(9944 + payout, GameActivityTest.saved().getFloat("gTotalCoin", 0), 0);

		// Pressing OK and then 600 ms of looper time should clear the table, and show the bet
		// label at $0.0 and the balance label with the full new balance.
		player.press(dialog);
		player.play(600);
		assertTrue(Player.find(Coin.class).isEmpty());
		assertEquals("$0.0", Player.label(1));
		assertEquals("$" + (9944 + payout), Player.label(0));
		assertMenuEnabled(true);
	}
}

/*
 * Runs a roulette table scene: chips dragged from a tray onto hit areas of the bet table are
 * charged against Global.gTotalCoin and stacked as Coin nodes, and a spin scrolls the table aside,
 * turns the wheel to a random pocket and pays each winning stack. init gives every Bet area a
 * running index, and getBetFromIndex maps that index back to one of seven arrays for both placing
 * and paying bets. A round runs onSpin, scrollToSpin, beginSpin, rotateSpin, finishRotateStep,
 * calcMoney, result and showAlertResult. checkDlgState then waits for the dialog's OK, and
 * scrollToTable and onTable bring the table back. Menu items and touches stay disabled from
 * scrollToSpin until onTable, and len, coinsEarn and dlg_state carry state between these
 * callbacks.
 */
package com.obreno.royalvegasroulette.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.applovin.adview.AppLovinInterstitialAd;
import com.obreno.nodes.LandscapeScene;
import com.obreno.royalvegasroulette.Global;
import com.obreno.royalvegasroulette.R;
import com.obreno.royalvegasroulette.SoundManager;
import com.obreno.royalvegasroulette.node.Bet;
import com.obreno.royalvegasroulette.node.Coin;
import com.obreno.royalvegasroulette.node.Spin;

import java.util.Random;

import org.cocos2d.actions.ease.CCEaseSineOut;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCSlideInLTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class GameScene extends LandscapeScene {
	private CCLabel lblCoinsBet;
	private CCLabel lblCoinsTotal;
	private CCLabel lblCoinsWinning;

	/**
	 * layerBet holds the chip tray and never moves; layerScroll carries the table sprite, the
	 * wheel and layerTable, where placed Coin stacks live, and slides sideways during a spin.
	 */
	private CCLayer layerBet = null;
	private CCLayer layerScroll = null;
	private CCLayer layerTable = null;
	/**
	 * Wheel travel in pockets for the current spin, 111 plus the random pocket; calcMoney and
	 * showAlertResult recover the pocket as spinNum[len - 111].
	 */
	private int len = 0;
	private CCMenu menu = null;

	public GameScene(Activity gameContext) {
		super(gameContext);
		init();
	}

	/**
	 * Wraps a new GameScene in a CCScene so the director can run or transition to it.
	 */
	public static CCScene scene(Activity gameContext) {
		CCScene s = CCScene.node();
		GameScene layer = new GameScene(gameContext);
		s.addChild(layer);
		return s;
	}

	/**
	 * Hit areas grouped by how many numbers they cover. Their indices run on across the arrays in
	 * this order: bet1 0-36, bet2 37-93, bet3 94-117, bet4 118-139, bet6 140-161, bet12 162-167,
	 * bet18 168-173, which is the layout getBetFromIndex unwinds.
	 */
	private Bet[] bet1 = new Bet[37];
	private Bet[] bet2 = new Bet[57];
	private Bet[] bet3 = new Bet[24];
	private Bet[] bet4 = new Bet[22];
	private Bet[] bet6 = new Bet[22];
	private Bet[] bet12 = new Bet[6];
	private Bet[] bet18 = new Bet[6];

	/**
	 * Index into spBet and coins of the chip being dragged, or -1 when no drag is active.
	 */
	private int selectedBet = -1;
	
	/**
	 * Number sets for the red and black areas, bet18[4] and bet18[5].
	 */
	private int[] redNum = { 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36 }; 
	private int[] blackNum = { 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35 };

	private CCSprite[] spBet = new CCSprite[5];

	private Spin spin = null;
	private CCSprite spTable = null;

	private float coinsBet = 0;
	private float coinsWinning = 0;

	/**
	 * Chip values in the same order as the spBet sprites, so selectedBet picks both a sprite and
	 * its value.
	 */
	private int[] coins = { 1, 5, 50, 100, 500 };
	private float coinsEarn = 0;

	/**
	 * Wheel pocket order: a spin that advances k pockets from rotation 0 lands on spinNum[k].
	 */
	private int[] spinNum = { 0, 26, 3, 35, 12, 28, 7, 29, 18, 22, 9, 31, 14, 20, 1, 33, 16, 24, 5, 10, 23, 8,
			30, 11, 36, 13, 27, 6, 34, 17, 25, 2, 21, 4, 19, 15, 32 };

	/**
	 * 0 while the result dialog is open, 1 once OK is pressed; written on the UI thread and polled
	 * by checkDlgState.
	 */
	private int dlg_state = 0;

	/**
	 * Payout multipliers for areas covering 1, 2, 3, 4, 6, 12 and 18 numbers, chosen in calcMoney
	 * from Bet.count.
	 */
	private  float[] rate = { 35, 17, 11, 8, 5, 2, 1 };

	// rotate spin
	public void beginSpin(Object sender) {
		// Pocket 0-36; 111 is three full turns of 37 pockets, so the wheel turns at least three
		// times before landing on it.
		int indexSpin = new Random().nextInt(37);
		len = 111 + indexSpin;
		rotateSpin();

		SoundManager.sharedSoundManager().playEffect(R.raw.wheel);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// The tray lives in layerBet, so the touch is mapped into that layer; the first chip whose
		// box holds it is picked, shrunk to 0.6 over half a second and snapped under the finger.
		CGPoint location = layerBet.convertTouchToNodeSpace(event);
		for (int i = 0; i < spBet.length; i++) {
			if (CGRect.containsPoint(spBet[i].getBoundingBox(), location)) {
				selectedBet = i;
				CCScaleTo scaleTo = CCScaleTo.action(0.5f, 0.6f);
				spBet[i].runAction(scaleTo);
				touchMove(event);

				break;
			}
		}

		return super.ccTouchesBegan(event);
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Only a drag that began on a chip can stake. The drop point is taken in this scene's
		// space while the rects were built in layerScroll's; they agree because touches are only
		// enabled while layerScroll sits at the origin.
		if (selectedBet != -1) {
			touchMove(event);
			// check bet
			CGPoint point = this.convertTouchToNodeSpace(event);
			// Groups are searched in array order and the first rect holding the point wins, so
			// where rects overlap the earlier group takes the bet; a miss leaves -1 and nothing is
			// staked.
			int indexBet = -1;
			if (indexBet == -1) {
				for (Bet item : bet1) {
					if (CGRect.containsPoint(item.rect, point)) {
						indexBet = item.index;
						break;
					}
				}
			}
			if (indexBet == -1) {
				for (Bet item : bet2) {
					if (CGRect.containsPoint(item.rect, point)) {
						indexBet = item.index;
						break;
					}
				}
			}
			
			if (indexBet == -1) {
				for (Bet item : bet3) {
					if (CGRect.containsPoint(item.rect, point)) {
						indexBet = item.index;
						break;
					}
				}
			}
			
			if (indexBet == -1) {
				for (Bet item : bet4) {
					if (CGRect.containsPoint(item.rect, point)) {
						indexBet = item.index;
						break;
					}
				}
			}
			
			if (indexBet == -1) {
				for (Bet item : bet6) {
					if (CGRect.containsPoint(item.rect, point)) {
						indexBet = item.index;
						break;
					}
				}
			}
			
			if (indexBet == -1) {
				for (Bet item : bet12) {
					if (CGRect.containsPoint(item.rect, point)) {
						indexBet = item.index;
						break;
					}
				}
			}
			
			if (indexBet == -1) {
				for (Bet item : bet18) {
					if (CGRect.containsPoint(item.rect, point)) {
						indexBet = item.index;
						break;
					}
				}
			}
			
			if (indexBet != -1) {
				bet(selectedBet, indexBet);
			}
		}
		// Every drag ends here, and initPos returns all chips to the tray at full size.
		selectedBet = -1;
		initPos();
		return super.ccTouchesEnded(event);
	}
	
	/**
	 * Unwinds the running index by subtracting each group's size in turn. Example: 120 is past 37,
	 * 57 and 24, leaving 2, so it returns bet4[2]. An index of 174 or more falls through every
	 * branch and returns null.
	 */
	private Bet getBetFromIndex(int index) {
		Bet bet = null;
		
		if(index < 37){
			bet = bet1[index];
		}else {
			index -= 37;
			if (index < 57) {
				bet = bet2[index];
			}else {
				index -= 57;
				if (index < 24) {
					bet = bet3[index];
				}else {
					index -= 24;
					if(index < 22){
						bet = bet4[index];
					}else {
						index -= 22;
						if (index < 22) {
							bet = bet6[index];
						}else {
							index -= 22;
							if (index < 6) {
								bet = bet12[index];
							}else {
								index -= 6;
								if (index < 6) {
									bet = bet18[index];
								}
							}
						}
					}
				}
			}
		}
		
		return bet;
	}
	
	private void updateCoins() {
		lblCoinsTotal.setString("$" + Global.gTotalCoin);
		lblCoinsBet.setString("$" + coinsBet);
		lblCoinsWinning.setString("$" + coinsWinning);		
	}

	/**
	 * A chip worth more than the total is refused and changes nothing; one the total covers is
	 * taken from it and drawn.
	 */
	private void bet(int indexCoin, int indexBet) {
		if (Global.gTotalCoin < coins[indexCoin]) {
			// total coin is not enough to bet
			return;
		}
		coinsBet += coins[indexCoin];
		Global.gTotalCoin -= coins[indexCoin];
		updateCoins();
		
		// layerTable only ever receives Coin nodes, which the cast relies on. A stack already on
		// this area absorbs the chip, so each bet index has at most one Coin; only when none
		// matches is a new one made.
		if (layerTable.getChildren() != null) {
			for (CCNode node : layerTable.getChildren()) {
				Coin coin = (Coin) node;
				if (coin.index == indexBet) {
					coin.addCoin(coins[indexCoin]);
					return;
				}
			}
		}
		
		// indexBet comes from a hit in ccTouchesEnded, so the lookup finds its area; the new stack
		// is centred in that rect and tagged with the index for payout.
		Bet bet = getBetFromIndex(indexBet);
		
		Coin coin = new Coin(PATH_BG, coins[indexCoin], isTablet);
		coin.setPosition(CGPoint.make(bet.rect.origin.x + bet.rect.size.width / 2,
				bet.rect.origin.y + bet.rect.size.height / 2));
		coin.index = indexBet;
		coin.setScaleY(SCALE_WIDTH / SCALE_HEIGHT);
		layerTable.addChild(coin);
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (selectedBet != -1) {
			touchMove(event);
		}

		return super.ccTouchesMoved(event);
	}
	public void finishRotateStep(Object sender) {		
		calcMoney();

	}
	private void calcMoney() {
		// Recovers the landed pocket; for example len 116 gives spinNum[5] = 28.
		int ranVal = spinNum[len - 111];
		float money = 0;
		if(layerTable.getChildren() != null){
			// Each stack pays its coin value times the rate for every number in its area equal to
			// the result; for example 5 on the split of 28 and 31 pays 5 × 17 = 85 when 28 lands.
			for(CCNode node : layerTable.getChildren()){
				Coin coin = (Coin)node;
				Bet bet = getBetFromIndex(coin.index);
				
				for(int i = 0; i<bet.num.length; i++){
					if(bet.num[i] == ranVal){				
						int typeRate = 0;
						// A count not listed keeps typeRate 0 and pays at 35.
						switch (bet.count) {						
						case 1:
							typeRate = 0;
							break;
						case 2:
							typeRate = 1;
							break;
						case 3:
							typeRate = 2;
							break;
						case 4:
							typeRate = 3;
							break;
						case 6:
							typeRate = 4;
							break;
						case 12:
							typeRate = 5;
							break;
						case 18:
							typeRate = 6;
							break;						
						default:
							break;
						}
						
						money += coin.coin * rate[typeRate];
					}
				}
			}
		}
		coinsEarn = money;
		
		// The result is shown from a callback scheduled one second later rather than at once.
		schedule("result", 1);
	}
	
	public void result(float delta){
		// Unscheduled on its first call so the result is shown only once.
		unschedule("result");
		
		showAlertResult(coinsEarn);
	}
	
	private void showAlertResult(float coinEarn){
		// Adds the payout to the running winnings and the saved total; coinsBet is read into the
		// message before it is zeroed for the next round.
		coinsWinning += coinEarn;
		Global.gTotalCoin += coinEarn;
		Global.writeGameInfo(this.getActivity());
		final String msg = "Spin Value " + spinNum[len-111] + "\nBets " + coinsBet + "\nPayout " + coinEarn;
		coinsBet = 0;
		updateCoins();
		
		// checkDlgState polls each frame; dlg_state is set back to 0 before the dialog exists so a
		// 1 left from the last round cannot trigger the scroll early.
		schedule("checkDlgState");
		dlg_state = 0;
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Spin Complete");
		builder.setMessage(msg);
		// Not cancelable, so OK is the only way to set dlg_state and get back to the table.
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {				
				dlg_state = 1;
				
			}
		});
		
		SoundManager.sharedSoundManager().playEffect(R.raw.warning);
		// The dialog is shown on the Android UI thread, where dialogs must be created.
		getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {				
				builder.show();
			}
		});
		AppLovinInterstitialAd.show(CCDirector.sharedDirector().getActivity());
	}
	
	public void checkDlgState(float delta){
		// Once OK has set the flag, polling stops and the table slides back.
		if(dlg_state == 1){
			unschedule("checkDlgState");
			scrollToTable();
		}
	}

	@Override
	protected void init() {
		// Background anchored at its bottom-left corner at the scene origin.
		CCSprite spBg = CCSprite.sprite(PATH_BG + "Background.png");
		spBg.setPosition(0, 0);
		spBg.setAnchorPoint(0, 0);		
		addChild(spBg);		

		CCMenuItemImage btnHome = CCMenuItemImage.item(PATH_BG + "Home.png", PATH_BG + "Home.png", this,
				"onHome");
		CCMenuItemImage btnBuy = CCMenuItemImage.item(PATH_BG + "GetChips.png", PATH_BG + "GetChips.png", this,
				"onBuy");
		CCMenuItemImage btnSpin = CCMenuItemImage.item(PATH_BG + "Spin.png", PATH_BG + "Spin.png", this,
				"onSpin");
		CCMenuItemImage btnRefresh = CCMenuItemImage.item(PATH_BG + "Refresh.png", PATH_BG + "Refresh.png", this,
				"onRefresh");

		// The menu holds Home, Spin and Refresh; scrollToSpin and onTable toggle these items.
		menu = CCMenu.menu(btnHome, btnSpin, btnRefresh);
		addChild(menu);
		
		if(isTablet){
			btnHome.setPosition(-400, 0);
			btnBuy.setPosition(-560, 0);
			btnSpin.setPosition(560, 0);
			btnRefresh.setPosition(860, 0);
			menu.setPosition(1024, 120);
		}else {
			btnHome.setPosition(-480, 0);
			btnBuy.setPosition(-340, 0);
			btnSpin.setPosition(340, 0);
			btnRefresh.setPosition(480, 0);
			menu.setPosition(568, 50);
		}		  

		layerScroll = CCLayer.node();
		spTable = CCSprite.sprite(PATH_BG + "BetTable.png");
		addChild(layerScroll);
		
		spin = new Spin(PATH_BG + "spinning.png", PATH_BG + "spinning_bg.png");		

		// The wheel sits left of the table inside layerScroll, off screen until scrollToSpin
		// shifts the layer right; on a phone -220 + 636 puts it at x 416.
		if(isTablet){
			// table
			spTable.setPosition(1024, 808);
			
			// spin
			spin.setPosition(-530, 824);
		}else {
			// table
			spTable.setPosition(568, 340);
			
			// spin
			spin.setPosition(-220, 340);
		}
		 
		
		layerScroll.addChild(spTable);
		// Hit areas are laid out from the table sprite's bottom-left corner; width and height are
		// one number cell, and posX, pos_y mark the corner of number 1's cell, with numbers
		// running up each column of three and across twelve columns.
		CGPoint border = spTable.getBoundingBox().origin;

		float width,height;
		float pos1_x, pos1_y;
		
		if(isTablet){
			width = 132;
			height = 160;
			pos1_x = 134;
			pos1_y = 330;
		}else {
			width = 55;
			height = 67;
			pos1_x = 56;
			pos1_y = 138;
		}
		
		float posX = border.x + pos1_x;
		float pos_y = border.y + pos1_y;

		int index = 0;
		// Each rect is 0.4 of a cell each way; an offset of 0.3 centres it in a cell and 0.8
		// centres it on the line after a cell. Zero's area sits left of the grid at the middle
		// row.
		bet1[0] = new Bet(index, CGRect.make(posX - 0.7f * width, pos_y + 1.3f * height, 0.4f * width, 0.4f
				* height), 1, 0);
		index++;

		// Straight bets: i / 3 picks the column and i % 3 the row, so i = 4 is column 1, row 1,
		// number 5.
		for (int i = 0; i < bet1.length - 1; i++) {
			bet1[i + 1] = new Bet(index, CGRect.make(posX + i / 3 * width + 0.3f * width, pos_y + i % 3
					* height + 0.3f * height, 0.4f * width, 0.4f * height), 1, i + 1);
			index++;
		}
		
		// Splits across rows: i = 3 is column 1, upper line, covering 5 and 6.
		for (int i = 0; i < 24; i++) {
			bet2[i] = new Bet(index, CGRect.make(posX + i / 2 * width + 0.3f * width, pos_y + i % 2
					* height + 0.8f * height, 0.4f * width, 0.4f * height), 2, i / 2 * 3 + 1 + i % 2, i / 2
					* 3 + 2 + i % 2);
			index++;
		}

		
		// Splits across columns, 11 lines by 3 rows; i = 0 covers 1 and 4.
		for (int i = 0; i < 33; i++) {
			bet2[i + 24] = new Bet(index, CGRect.make(posX + i / 3 * width + 0.8f * width, pos_y + i % 3
					* height + 0.3f * height, 0.4f * width, 0.4f * height), 2, i + 1, i + 1 + 3);
			index++;
		}

		// Streets: each column's three numbers, with one area below the grid and a second three
		// rows up, above it (i / 12 picks which).
		for (int i = 0; i < bet3.length; i++) {
			bet3[i] = new Bet(index, CGRect.make(posX + (i % 12 + 0.3f) * width, pos_y
					+ (i / 12 * 3 - 0.2f) * height, 0.4f * width, 0.4f * height), 3, i % 12 * 3 + 1, i % 12
					* 3 + 2, i % 12 * 3 + 3);
			index++;
		}

		// Corners: i = 0 covers 1, 2, 4 and 5.
		for (int i = 0; i < bet4.length; i++) {			
			bet4[i] = new Bet(index, CGRect.make(posX + (i / 2 + 0.8f) * width, pos_y + (i % 2 + 0.8f)
					* height, 0.4f * width, 0.4f * height), 4, i / 2 * 3 + 1 + i % 2, i / 2 * 3 + 2 + i % 2,
					i / 2 * 3 + 4 + i % 2, i / 2 * 3 + 5 + i % 2);
			index++;
		}

		// Six-lines over two neighbouring columns, again below and above the grid; i = 0 covers 1
		// to 6.
		for (int i = 0; i < bet6.length; i++) {
			bet6[i] = new Bet(index, CGRect.make(posX + (i % 11 + 0.8f) * width, pos_y
					+ (i / 11 * 3 - 0.2f) * height, 0.4f * width, 0.4f * height), 6, i % 11 * 3 + 1, i % 11
					* 3 + 2, i % 11 * 3 + 3, i % 11 * 3 + 4, i % 11 * 3 + 5, i % 11 * 3 + 6);
			index++;
		}

		// Dozens below the grid, each centred across four columns: 1-12, 13-24, 25-36.
		for (int i = 0; i < 3; i++) {
			bet12[i] = new Bet(index, CGRect.make(posX + (i * 4 + 2 - 0.2f) * width, pos_y - 0.7f
					* height, 0.4f * width, 0.4f * height), 12);
			index++;
			
			int[] num = new int[12];
			for(int j = 0 ; j < num.length; j++){
				num[j] = i*12 + j+1;
			}
			bet12[i].setNum(num);
		}

		// Column bets right of the twelfth column; row i covers every third number from i + 1,
		// such as 1, 4 up to 34.
		for (int i = 0; i < 3; i++) {
			bet12[i + 3] = new Bet(index, CGRect.make(posX + 12.3f * width, pos_y + (i + 0.3f) * height,
					0.4f * width, 0.4f * height), 12);
			index++;
			
			int[] num = new int[12];
			for(int j = 0 ; j < num.length; j++){
				num[j] = j*3 + i+1;
			}
			bet12[i + 3].setNum(num);
		}

		// Even-money areas: 1-18 and 19-36 above the grid; evens, odds, red and black below it.
		bet18[0] = new Bet(index, CGRect.make(posX + 2.8f * width, pos_y + 3.3f * height, 0.4f * width, 0.4f
				* height), 18);
		index++;
		
		int[] num = new int[18];
		for(int k = 0; k <num.length; k++){
			num[k] = k + 1;
		}
		bet18[0].setNum(num);

		bet18[1] = new Bet(index, CGRect.make(posX + 8.8f * width, pos_y + 3.3f * height, 0.4f * width, 0.4f
				* height), 18);
		index++;
		num = new int[18];
		for(int k = 0; k <num.length; k++){
			num[k] = k + 19;
		}
		bet18[1].setNum(num);

		bet18[2] = new Bet(index, CGRect.make(posX + 1.3f * width, pos_y - 1.7f * height, 0.4f * width, 0.4f
				* height), 18);
		index++;
		
		num = new int[18];
		for(int k = 0; k <num.length; k++){
			num[k] = k*2 + 2;
		}
		bet18[2].setNum(num);

		bet18[3] = new Bet(index, CGRect.make(posX + 10.3f * width, pos_y - 1.7f * height, 0.4f * width,
				0.4f * height), 18);
		index++;
		
		num = new int[18];
		for(int k = 0; k <num.length; k++){
			num[k] = k*2 + 1;
		}
		bet18[3].setNum(num);

		bet18[4] = new Bet(index, CGRect.make(posX + 4.3f * width, pos_y - 1.7f * height, 0.4f * width,
				0.4f * height), 18);
		index++;
		bet18[4].setNum(redNum);

		bet18[5] = new Bet(index, CGRect.make(posX + 7.3f * width, pos_y - 1.7f * height, 0.4f * width,
				0.4f * height), 18);
		bet18[5].setNum(blackNum);
		index++;

		// The wheel stays hidden until a spin; onHome hides it again.
		layerScroll.addChild(spin);
		spin.setVisible(false);

		spin.setScaleY(SCALE_WIDTH / SCALE_HEIGHT);

		initBetBtn();
		initLabels();
	}

	private void initBetBtn() {
		layerBet = CCLayer.node();
		addChild(layerBet);

		// layer coin
		layerTable = CCLayer.node();
		layerScroll.addChild(layerTable);
		// Tray sprites in the same order as coins, so a sprite's index is its chip's value index.
		spBet[0] = CCSprite.sprite(PATH_BG + "vector1.png");
		layerBet.addChild(spBet[0]);
		spBet[1] = CCSprite.sprite(PATH_BG + "vector5.png");
		layerBet.addChild(spBet[1]);
		spBet[2] = CCSprite.sprite(PATH_BG + "vector50.png");
		layerBet.addChild(spBet[2]);
		spBet[3] = CCSprite.sprite(PATH_BG + "vector100.png");
		layerBet.addChild(spBet[3]);
		spBet[4] = CCSprite.sprite(PATH_BG + "vector500.png");
		layerBet.addChild(spBet[4]);

		for (int i = 0; i < spBet.length; i++) {		
			spBet[i].setScaleY(SCALE_WIDTH / SCALE_HEIGHT);
		}

		initPos();
	}

	private void initLabels() {
		int textSize = 24;
		if(isTablet){
			textSize = 48;
		}
		// The placeholder text is replaced at once by updateCoins at the end of this method.
		lblCoinsTotal = CCLabel.makeLabel("$" + 0 +".00", "", textSize);
		lblCoinsBet = CCLabel.makeLabel("$" + 0 + ".00", "", textSize);
		lblCoinsWinning = CCLabel.makeLabel("$" + 0+".00", "", textSize);
		

		addChild(lblCoinsTotal);
		addChild(lblCoinsBet);
		addChild(lblCoinsWinning);		
		
		if(isTablet){
			lblCoinsTotal.setPosition(1448, 1416);
			lblCoinsBet.setPosition(1024, 1416);
			lblCoinsWinning.setPosition(616, 1416);
		}else {
			lblCoinsTotal.setPosition(803, 570);
			lblCoinsBet.setPosition(568, 570);
			lblCoinsWinning.setPosition(353, 570);
		}
		
		updateCoins();
	}

	private void initPos() {
		if(isTablet){
			spBet[0].setPosition(704, 120);
			spBet[1].setPosition(864, 120);
			spBet[2].setPosition(1024, 120);
			spBet[3].setPosition(1184, 120);
			spBet[4].setPosition(1344, 120);
		}else {
			spBet[0].setPosition(428, 45);
			spBet[1].setPosition(498, 45);
			spBet[2].setPosition(568, 45);
			spBet[3].setPosition(638, 45);
			spBet[4].setPosition(708, 45);
		}
		
		

		for (int i = 0; i < spBet.length; i++) {
			// Stops the shrink started in ccTouchesBegan in case it is still running, then
			// restores full size.
			spBet[i].stopAllActions();
			spBet[i].setScale(1.0f);
		}
	}

	public void onBuy(Object sender) {
		
	}

	public void onHome(Object sender) {
		spin.setVisible(false);
		// Slides left into the menu scene over half a second.
		CCSlideInLTransition ts = CCSlideInLTransition.transition(0.5f, MenuScene.scene(this.getActivity()));
		CCDirector.sharedDirector().replaceScene(ts);
	}

	public void onRefresh(Object sender) {
		// Returns every staked coin to the total, clears the stacks and saves the restored total.
		Global.gTotalCoin += coinsBet;
		coinsBet = 0;
		Global.writeGameInfo(this.getActivity());
		layerTable.removeAllChildren(true);		
		updateCoins();
	}
	
	public void onSpin(Object sender) {
		// With nothing staked, only a notice is shown and no spin starts.
		if(coinsBet ==  0) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());			
			builder.setMessage("Please betting!");	
			builder.setPositiveButton("OK", null);
			getActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					builder.show();
					
				}
			});
		}else {
			// Saves the total, which already has the stakes taken off, before the round begins.
			Global.writeGameInfo(this.getActivity());	
			scrollToSpin();
		}
		
	}

	private void rotateSpin() {
		// 9.72973 × 37 ≈ 360, so the wheel turns len of 37 equal slices; len 116 gives about
		// 1128.6°, three turns plus five slices. The 8-second turn is eased out twice, and
		// finishRotateStep runs when it ends.
		CCRotateBy rotateBy = CCRotateBy.action(8, 9.72973f*len);
		CCEaseSineOut easeOut = CCEaseSineOut.action(rotateBy);
		CCEaseSineOut rotEase = CCEaseSineOut.action(easeOut);

		CCCallFuncN callFunc = CCCallFuncN.action(this, "finishRotateStep");

		CCSequence sequence = CCSequence.actions(rotEase, callFunc);
		spin.runAction(sequence);
	}

	private void scrollToSpin() {
		// Menu and touches stay off for the whole round; onTable turns them back on.
		for(CCNode node : menu.getChildren()){
			CCMenuItem item = (CCMenuItem)node;
			item.setIsEnabled(false);
		}
		setIsTouchEnabled(false);
		
		spin.setVisible(true);
		// Rotation reset to 0 so beginSpin's pocket count starts from the same place each round.
		spin.setRotation(0);
		CCMoveTo moveTo;
		if(isTablet){
			// Shifting the layer right brings the wheel on screen; beginSpin only starts once the
			// move ends.
			moveTo = CCMoveTo.action(0.5f, CGPoint.ccp(1056, 0));	
		}else {
			moveTo = CCMoveTo.action(0.5f, CGPoint.ccp(636, 0));

		}
		
		CCCallFuncN callFuncN = CCCallFuncN.action(this, "beginSpin");	 
		CCSequence sequence = CCSequence.actions(moveTo, callFuncN);
		layerScroll.runAction(sequence);
	}

	private void scrollToTable() {		
		// Stakes were settled in showAlertResult, so the stacks are cleared before the layer
		// slides back to the origin.
		layerTable.removeAllChildren(true);
		CCMoveTo moveTo = CCMoveTo.action(0.5f, CGPoint.zero());
		CCCallFuncN callFuncN = CCCallFuncN.action(this, "onTable");
		CCSequence sequence = CCSequence.actions(moveTo, callFuncN);
		layerScroll.runAction(sequence);
	}
	public void onTable(Object o) {
		for(CCNode node : menu.getChildren()){
			CCMenuItem item = (CCMenuItem)node;
			item.setIsEnabled(true);
		}
		setIsTouchEnabled(true);
	}
	
	private void touchMove(MotionEvent event) {
		CGPoint location = layerBet.convertTouchToNodeSpace(event);
		// Moves the selected chip under the finger; every caller checks or has just set
		// selectedBet first.
		spBet[selectedBet].setPosition(location);
	}

}

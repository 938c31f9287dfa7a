/*
 * Hosts the game. On creation it loads saved coins and sound flags, starts the menu scene,
 * configures sound from those flags and starts the looping background music, then initializes
 * AppLovin and shows an interstitial ad. Lifecycle callbacks mute and restore music through
 * SoundManager. The public handler lets other code open the settings or help dialogs.
 */
package com.obreno.royalvegasroulette;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.obreno.nodes.CocosActivity;
import com.obreno.royalvegasroulette.scene.MenuScene;

import org.cocos2d.nodes.CCDirector;

public class GameActivity extends CocosActivity {

	/**
	 * Bound to the thread that constructs the activity. A message with what 0 opens settings, 1
	 * opens help, and any other value does nothing.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showSetting();
				break;
			case 1:
				showHelp();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Global.readGameInfo(this); // 게임정보 읽기

		CCDirector.sharedDirector().runWithScene(MenuScene.scene(this));

		// Created after readGameInfo so that the flags passed next hold the saved values.
		// setBackgroundMusicOn sets the volume before playBGM starts the loop.
		SoundManager.createSoundMgr(this);

		SoundManager.sharedSoundManager().setEffectOn(Global.effectState);
		SoundManager.sharedSoundManager().setBackgroundMusicOn(Global.musicState);
		SoundManager.sharedSoundManager().playBGM(R.raw.background, true);

		AppLovinSdk.initializeSdk(this);
		
		AppLovinInterstitialAd.show(this);
	}

	@Override
	protected void onStart() {
		super.onStart();		
	}	

	@Override
	protected void onPause() {

		// The manager is null after releaseSoundMgr, so the pause is skipped then.
		if (SoundManager.sharedSoundManager() != null) {
			SoundManager.sharedSoundManager().pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		SoundManager.releaseSoundMgr();

		System.exit(1);

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Undoes the mute from onPause, restoring volume 1 or 0 according to the music flag.
		SoundManager.sharedSoundManager().resume();
		super.onResume();
	}

	private void showHelp() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
		builder.setTitle("Help");
		builder.setCancelable(false);

		// The help text is a bundled asset page. The transparent background lets the dialog's own
		// background show through.
		WebView wv = new WebView(this) {
		};
		wv.setBackgroundColor(Color.TRANSPARENT);
		wv.loadUrl("file:///android_asset/help.html");
		builder.setView(wv);
		builder.setPositiveButton("Back", null);

		runOnUiThread(new Runnable() {
			public void run() {
				builder.show();
			}
		});
	}

	private void showSetting() {

		runOnUiThread(new Runnable() {
			public void run() {
				LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = li.inflate(R.layout.setting, null);

				final CheckBox checkMusic = v.findViewById(R.id.checkMusic);
				checkMusic.setChecked(Global.musicState);

				final CheckBox checkEffect = v.findViewById(R.id.checkEffect);
				checkEffect.setChecked(Global.effectState);

				AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
				builder.setTitle("Setting");
				builder.setCancelable(false);
				builder.setView(v);
				// The dialog can't be cancelled and has only this button, so every close applies
				// the checkbox values and saves them.
				builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						Global.musicState = checkMusic.isChecked();
						Global.effectState = checkEffect.isChecked();

						SoundManager.sharedSoundManager().setBackgroundMusicOn(Global.musicState);
						SoundManager.sharedSoundManager().setEffectOn(Global.effectState);

						// This also saves the current gTotalCoin along with the flags.
						Global.writeGameInfo(GameActivity.this);
					}
				});

				builder.show();
			}
		});
	}

}

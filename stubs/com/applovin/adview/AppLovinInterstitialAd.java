// Stand-in for the AppLovin ad SDK's interstitial (an ad service, not rebuilt here): shows no ad.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
	public static void show(Activity activity) {
	}
}

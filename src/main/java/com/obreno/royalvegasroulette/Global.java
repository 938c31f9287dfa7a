/*
 * Holds the coin total and the sound flags as static state shared across the app, loading them
 * from and saving them to the private "setting" preferences file.
 */
package com.obreno.royalvegasroulette;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Global 
{	
	public static float gTotalCoin = 0;
	public static boolean musicState = true;
	public static boolean effectState = true;
	
	public static void readGameInfo(Activity activity) 
	{
		// Both methods use the preferences file "setting" in MODE_PRIVATE, so their keys must match.
		SharedPreferences pref = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
		
		// With no saved keys, as on first launch, the player starts with 10000 coins and both
		// music and effects on.
		gTotalCoin = pref.getFloat("gTotalCoin", 10000);
		musicState = pref.getBoolean("musicState", true);
		effectState = pref.getBoolean("effectState", true);
	}

	public static void writeGameInfo(Activity activity) 
	{
		SharedPreferences pref = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		
		edit.putFloat("gTotalCoin", gTotalCoin);	
		edit.putBoolean("musicState", musicState);
		edit.putBoolean("effectState", effectState);
		// commit writes synchronously, so the values are stored before this method returns.
		edit.commit();
	}
	
}

/*
 * Static UI helpers: time formatting, a click sound, hiding the soft keyboard, and opening a
 * stored share link in a viewing activity.
 */
package com.brivenix.simplechessboard.g;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

import com.brivenix.simplechessboardgp.R;

public final class UiUtils {

	/**
	 * Null until setShareUrl is called; openShareUrl does nothing while it is null.
	 */
	private static String shareUrl = null;
	
    public static String formatTime(int seconds) {
        // Splits seconds into hours, minutes and seconds; 3725 gives 1:02.05.
        int s = seconds % 60;
        seconds /= 60;
        int h = seconds / 60;
        int m = seconds % 60;
        
        return String.format(Locale.ENGLISH, "%d:%02d.%02d", h, m, s);
    }

    /**
     * Plays the click sound and releases the player when done.
     */
    public static void playClickSound(Context context) {
		MediaPlayer mp = MediaPlayer.create(context, R.raw.click);
		// Each call makes a new player, and this listener releases it when playback ends.
		mp.setOnCompletionListener(new ReleaseOnCompletion());
		mp.start();
    }
    
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
        		Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    public static void setShareUrl(String value) {
    	shareUrl = value;
    }
    
    public static void openShareUrl(Context context) {
    	if (shareUrl != null) {
    		try {
    			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl));
    			// NEW_TASK lets a context that is not an activity start the activity.
    			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
    		} catch (Exception ex) {
    			// Do not report.
    		}
    	}
    }
}

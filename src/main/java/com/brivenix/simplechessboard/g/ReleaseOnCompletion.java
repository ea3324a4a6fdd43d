/*
 * Releases a MediaPlayer once its playback finishes.
 */
package com.brivenix.simplechessboard.g;

import android.media.MediaPlayer;

final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
	@Override
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}

// Stand-in for the ad service's banner view (an ad service is not rebuilt here). loadAd makes a plain
// "Ad" strip ready on the main thread and tells the listener, as a served ad would; nothing is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Runnable {
	private c_2 listener;
	private boolean ready;
	private boolean destroyed;

	/**
	 * size and adUnitId go unused, so the strip is only as large as its text, while the service's
	 * banner takes the size it is given.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad");
		placeholder.setTextColor(Color.BLACK);
		placeholder.setBackgroundColor(Color.LTGRAY);
		placeholder.setGravity(Gravity.CENTER);
		addView(placeholder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public boolean isAdReady() {
		return ready;
	}

	public void setAdListener(c_2 listener) {
		this.listener = listener;
	}

	public void loadAd(d request) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	public void destroy() {
		destroyed = true;
		ready = false;
	}

	@Override
	public void run() {
		if (!destroyed) {
			ready = true;
			if (listener != null)
				listener.a();
		}
	}
}

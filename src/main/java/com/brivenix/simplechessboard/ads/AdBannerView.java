/*
 * Picks a banner ad size from the screen width in density-independent pixels and reports that size
 * back in physical pixels. The public constructor chooses the size and reads the static unit id,
 * and the private one keeps the size for getAdWidth and getAdHeight.
 */
package com.brivenix.simplechessboard.ads;

import android.app.Activity;
import android.view.Display;

import com.google.ads.AdSize;
import com.google.ads.AdView;

public final class AdBannerView extends AdView {
	private AdSize adSize;
	private static String adUnitId = "YOUR_AD_UNIT_ID";

	public AdBannerView(Activity activity) {
		// The static id is read at this point, so setAdUnitId only affects views built after it is
		// called.
		this(activity, chooseAdSize(activity), adUnitId);
	}

	private static AdSize chooseAdSize(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		float density = activity.getResources().getDisplayMetrics().density;
		// Pixel width divided by density, rounded down. For example, 800 px at density 1.5 is
		// 533.3, floored to 533, which is in the 468 band and picks AdSize.d.
		int dpWidth = (int) Math.floor(display.getWidth() / density);
		if (dpWidth >= 728) {
			return AdSize.e;
		} else if (dpWidth >= 468) {
			return AdSize.d;
		} else {
			return AdSize.b;
		}
	}

	private AdBannerView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity, adSize, adUnitId);
		this.adSize = adSize;
	}

	public static void setAdUnitId(String adUnitId) {
		AdBannerView.adUnitId = adUnitId;
	}

	public final int getAdWidth() {
		float density = getContext().getResources().getDisplayMetrics().density;
		// Scales the stored value by density and rounds up, so 50 at density 1.5 gives 75.
		return (int) Math.ceil(adSize.a() * density);
	}

	public final int getAdHeight() {
		float density = getContext().getResources().getDisplayMetrics().density;
		return (int) Math.ceil(adSize.b() * density);
	}

	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces the size super measured with the full size the parent's specs offer.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}
}

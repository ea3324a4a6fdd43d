// Stand-in for the ad service's banner size (an ad service is not rebuilt here): width and height in dp.
package com.google.ads;

public final class AdSize {
	public static final AdSize b = new AdSize(320, 50);
	public static final AdSize d = new AdSize(468, 60);
	public static final AdSize e = new AdSize(728, 90);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int a() {
		return width;
	}

	public int b() {
		return height;
	}
}

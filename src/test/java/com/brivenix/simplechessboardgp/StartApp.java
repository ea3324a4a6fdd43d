/*
 * Builds the store build's activity on a 360 by 640 dp portrait hdpi screen with native graphics,
 * lets the main looper run, and draws the whole window into target/screen.png. It asserts nothing
 * and fails only if building, drawing or writing throws.
 */
package com.brivenix.simplechessboardgp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: runs the store build in Robolectric on a phone-sized screen and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		final View decor = Robolectric.buildActivity(SimpleChessBoardGPActivity.class).setup().get()
				.getWindow().getDecorView();
		// Idling first lets posted work, such as the ad strip's load, run before the window is
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();
		final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target folder must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

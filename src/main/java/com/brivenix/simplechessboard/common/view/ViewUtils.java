/*
 * Static view helpers: a message dialog, conversion of points and rectangles between screen and
 * view coordinates, a tiled drawable, and button state drawables made by tinting one bitmap. The
 * coordinate helpers copy their input, then applyLocation reads the view's screen location and
 * hands it to a PointAction that adds it to the copy or subtracts it, so the caller's object is
 * not changed.
 */
package com.brivenix.simplechessboard.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.View;

public final class ViewUtils {
	/**
	 * Adds delta to a color channel and clamps the result to 0..255; value 30 with delta -48 gives
	 * 0.
	 */
	private static int clamp(int value, int delta) {
		return Math.min(Math.max(0, value + delta), 255);
	}
	
	
    public static AlertDialog showMessageDialog(Context context, 
    		String title, String message) {
        
    	AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(message);

        dialog.setButton(context.getString(android.R.string.ok), 
        		new DismissListener(dialog));
        dialog.show();
        return dialog;
    }

    public static Point toRelativePoint(Point p, View view) {
        // Subtracts the view's screen location from a copy; a screen point (150, 300) over a view
        // at (100, 200) becomes (50, 100).
        final Point copy = new Point(p);
        final PointSubtractor subtractor = new PointSubtractor(copy);
        applyLocation(view, subtractor);
        return copy;
    }

    public static Rect toRelativeRect(Rect rectangle, View view) {
        Rect copy = new Rect(rectangle);
        final RectOffset offset = new RectOffset(copy);
        applyLocation(view, offset);
        return copy;
    }

    public static Drawable loadTiledDrawable(Resources res, int resId) {
        Bitmap bmp = BitmapFactory.decodeResource(res, resId);
        // REPEAT on both axes tiles the bitmap across whatever bounds it is drawn in.
        BitmapDrawable dw = new BitmapDrawable(bmp);
        dw.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return dw;
    }

    /**
     * Creates a pressed/disabled/default combination of appearances based on the given
     * bitmap image.
     */
    public static StateListDrawable makeButtonStates(Bitmap buttonImage) {
        // The copies are mutable ARGB_8888 so setPixel can change them; the pressed copy is
        // darkened by 48 per channel, and the disabled copy keeps its colors but loses 127 alpha.
        Bitmap checked = buttonImage.copy(Bitmap.Config.ARGB_8888, true);
        tintBitmap(checked, -48, 0);
        Bitmap disabled = buttonImage.copy(Bitmap.Config.ARGB_8888, true);
        tintBitmap(disabled, 0, -127);

        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] { android.R.attr.state_pressed }, new BitmapDrawable(checked));
        states.addState(new int[] { -android.R.attr.state_enabled }, new BitmapDrawable(disabled));
        // StateListDrawable picks the first matching state, so the wildcard goes last as the
        // fallback to the plain image.
        states.addState(StateSet.WILD_CARD, new BitmapDrawable(buttonImage));
        return states;
    }

    private static void tintBitmap(Bitmap bitmap, int tint, int alphaTint) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int color = bitmap.getPixel(x, y);
                int alpha = Color.alpha(color);
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                
                // Fully transparent pixels are skipped and stay invisible; alpha 255 with
                // alphaTint -127 becomes 128.
                if (alpha > 0) {
                    bitmap.setPixel(x, y, Color.argb(
                    		clamp(alpha, alphaTint),
                    		clamp(red, tint), 
                    		clamp(green, tint), 
                    		clamp(blue, tint)));
                }
            }
        }
    }

    private static void applyLocation(View view, PointAction callback) {
        int[] coords = new int[2];
        view.getLocationOnScreen(coords);
        callback.accept(new Point(coords[0], coords[1]));
    }

    /**
     * Inverse of toRelativePoint: adds the view's screen location to a copy of the point.
     */
    public static Point toAbsolute(Point location, View view) {
        Point clone = new Point(location);
        final PointAdder adder = new PointAdder(clone);
        applyLocation(view, adder);
        return clone;
    }

    public static boolean containsPoint(Point point, View view) {
        // Expects the point in the view's own coordinates, as from toRelativePoint; Rect.contains
        // excludes the right and bottom edges.
        return new Rect(0, 0, view.getWidth(), view.getHeight()).contains(point.x, point.y);
    }
}

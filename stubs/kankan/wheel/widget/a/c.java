// Replacement for the wheel library's numeric adapter (not served by any registry): the range of numbers
// that a WheelView offers.
package kankan.wheel.widget.a;

import android.content.Context;

public class c {
	public final int min;
	public final int max;

	public c(Context context, int min, int max) {
		this.min = min;
		this.max = max;
	}
}

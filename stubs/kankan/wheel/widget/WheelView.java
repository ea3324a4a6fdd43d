// Replacement for the wheel library's WheelView (not served by any registry): it hands the work on to
// Android's NumberPicker. a(adapter) sets the range, a(int) the current item, d() returns it.
package kankan.wheel.widget;

import android.content.Context;
import android.widget.NumberPicker;

import kankan.wheel.widget.a.c;

public class WheelView extends NumberPicker {
	public WheelView(Context context) {
		super(context);
	}

	public void a(c adapter) {
		setMinValue(adapter.min);
		setMaxValue(adapter.max);
	}

	public void a(int item) {
		setValue(getMinValue() + item);
	}

	public int d() {
		return getValue() - getMinValue();
	}
}

/*
 * A CheckedRow stacked over a second line holding a count button: it measures twice the inherited
 * row's height and splits it into upper and lower halves. The count button follows the same
 * enabled-and-checked rule as the inherited buttons.
 */
package com.brivenix.simplechessboard.setup;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brivenix.simplechessboardgp.R;

public final class CountRow extends CheckedRow {
    Button countButton;
    LinearLayout container;
    int count;

    public CountRow(Context context) {
        super(context, R.string.period_time, R.string.repeat_moves);

        this.container = new LinearLayout(context);
        addView(this.container);

        this.countButton = new Button(context);
        this.countButton.setOnClickListener(new CountClickListener(CountRow.this));

        this.container.setGravity(Gravity.RIGHT);
        this.container.addView(countButton,
            new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected final void updateEnabled() {
        super.updateEnabled();
        // Runs after super so the count button is switched on only while the row is enabled and
        // checked.
        this.countButton.setEnabled(isEnabled() && isChecked());
    }

    public final void setCount(int value) {
        this.count = value;
        this.countButton.setText(getContext().getText(R.string.move_count) + " " + value);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The inherited layout still places the overlay over the full height; only the row is then
        // moved to the top half.
        super.onLayout(changed, l, t, r, b);
        // Upper half holds the inherited row, lower half the count button
        int halfHeight = (b - t) / 2;
        this.row.layout(0, 0, r - l, halfHeight);
        this.container.layout(0, halfHeight, r - l, b - t);
    }

    @Override
    protected final void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        this.container.measure(w, h);
        // Example: a measured height of 60 becomes 120, giving each half 60 in onLayout.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() * 2);
    }
}

/*
 * A row view holding a check box and two value buttons, with a translucent overlay laid over it
 * while unchecked. The check box gates the buttons: they work only when the row is both enabled
 * and checked, and disabling the row also unchecks it. The buttons open pickers through the
 * listener classes, which write back via setFirstValue and setSecondValue, and listener hears
 * every check change.
 */
package com.brivenix.simplechessboard.setup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.brivenix.simplechessboard.g.BooleanCallback;
import com.brivenix.simplechessboard.g.UiUtils;

public class CheckedRow extends ViewGroup {
    private Button firstButton;
    private Button secondButton;
    int firstValue;
    int secondValue;
    private CheckBox checkBox;
    protected View overlay;
    /**
     * Set by setListener and called by CheckedRowListener with the new checked state;
     * NextEnableListener uses it to chain rows.
     */
    BooleanCallback listener;
    private BooleanCallback externalListener;
    protected LinearLayout row;
    private int firstLabelRes;
    private int secondLabelRes;

    public CheckedRow(Context context, int firstLabelRes, int secondLabelRes) {
        super(context);
        this.firstLabelRes = firstLabelRes;
        this.secondLabelRes = secondLabelRes;

        // The row is added before the overlay, so the overlay draws on top of it.
        this.row = new LinearLayout(context);
        addView(this.row);

        this.overlay = new View(context);
        // Semi-transparent black; it stays visible until the box is first checked.
        this.overlay.setBackgroundColor(0x50000000);
        addView(this.overlay);

        this.checkBox = new CheckBox(context);
        this.row.addView(this.checkBox,
            new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.checkBox.setOnCheckedChangeListener(new CheckedRowListener(CheckedRow.this));

        this.firstButton = new Button(context);
        this.firstButton.setOnClickListener(new LimitClickListener(CheckedRow.this));
        this.row.addView(this.firstButton,
            new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        this.secondButton = new Button(context);
        this.secondButton.setOnClickListener(new DelayClickListener(CheckedRow.this));
        this.row.addView(this.secondButton,
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Starting values 0 and 1 also fill in both button labels.
        setFirstValue(0);
        setSecondValue(1);
    }

    /**
     * Called after every enable or check change, so the buttons never stay usable on an unchecked
     * or disabled row.
     */
    protected void updateEnabled() {
        boolean enabled = isEnabled();
        boolean checked = this.checkBox.isChecked();
        this.checkBox.setEnabled(enabled);
        this.secondButton.setEnabled(enabled && checked);
        this.firstButton.setEnabled(enabled && checked);
    }

    public final void setListener(BooleanCallback listener) {
        this.listener = listener;
    }

    public final void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
        updateEnabled();
    }

    public final void setFirstValue(int value) {
        this.firstValue = value;
        // The label is the resource text, a space, then the value run through UiUtils.formatTime.
        this.firstButton.setText(getContext().getString(this.firstLabelRes) + " " + UiUtils.formatTime(value));
    }

    public final boolean isChecked() {
        return this.checkBox.isChecked();
    }

    public final int getFirstValue() {
        return this.firstValue;
    }

    public final void setSecondValue(int value) {
        this.secondValue = value;
        // Unlike the first button, the value is shown as a raw number.
        this.secondButton.setText(getContext().getString(this.secondLabelRes) + " " + value);
    }

    public final int getSecondValue() {
        return this.secondValue;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.row.layout(0, 0, r - l, b - t);
        // When enabled the overlay leaves the check box uncovered
        this.overlay.layout(isEnabled() ? this.checkBox.getRight() : 0, 0, r - l, b - t);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Default View measuring sets this view's size from the specs; both children then get the
        // same specs.
        super.onMeasure(widthSpec, heightSpec);
        for (View child : new View[]{this.overlay, this.row}) {
            child.measure(widthSpec, heightSpec);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Unchecking fires CheckedRowListener only if the box was checked, which in turn passes
        // false on to listener.
        this.checkBox.setChecked(false);
        updateEnabled();
        // Needed because onLayout places the overlay by isEnabled().
        requestLayout();
        if (this.externalListener != null) {
            this.externalListener.onResult(enabled);
        }
    }
}

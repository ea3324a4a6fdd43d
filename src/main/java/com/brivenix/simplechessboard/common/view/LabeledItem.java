package com.brivenix.simplechessboard.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of one control and a label; the label takes all width the control and a 5 pixel gap leave.
 */
public class LabeledItem extends ViewGroup {
    /**
     * View to the right or left of the label, depending on {@link #labelLeft}.
     */
    View control;

    /**
     * Label text view.
     */
    TextView label;

    /**
     * Whether the control is on the left side of the label (true) or 
     * on the right side (false).
     */
    boolean labelLeft;

    /**
     * Puts the control on the left and the label to its right.
     */
    public LabeledItem(Context context, CharSequence labelText, View control) {
        this(context, labelText, control, true);
    }

    public LabeledItem(Context context, CharSequence labelText, View control, boolean labelLeft) {
        super(context);
        this.labelLeft = labelLeft;
        this.control = control;
        addView(this.control);

        label = new TextView(context);
        label.setText(labelText);
        label.setGravity(Gravity.CENTER_VERTICAL);
        addView(label);
    }

    public final TextView getLabel() {
    	return label;
    }
    
    public final View getControl() {
    	return control;
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int vertPadding = 0;
        int height = b - t;
        int width = -1;

        ViewGroup.LayoutParams cl = control.getLayoutParams();
        if (cl != null) {
            // A fixed control height is centered: a 60 row with a 40 control gives 10 above;
            // FILL_PARENT or negative heights use the full row.
            if (cl.height != ViewGroup.LayoutParams.FILL_PARENT && cl.height > 0) {
                vertPadding = Math.max(0, (height - cl.height) / 2);
                top += vertPadding;
                // height now serves as the bottom edge, top plus the control height: 10 + 40 = 50.
                height = Math.min(height, cl.height + vertPadding);
            }

            if (cl.width != ViewGroup.LayoutParams.FILL_PARENT) {
                width = cl.width;
            }
        }

        if (width < 0) {
            // Used when the width is FILL_PARENT or another negative value such as WRAP_CONTENT.
            width = MeasureSpec.getSize(control.getMeasuredWidth());
        }

        // Row 300 wide with a 100 control leaves the label 195.
        int margin = 5;
        int availableWidth = r - l - width - margin;
        // With labelLeft the control sits at 0 and the label after it; otherwise the label starts
        // at 0.
        int lbl = labelLeft ? width + margin : 0;
        int contr = labelLeft ? 0 : availableWidth + margin;

        // Size the control to fit the height, changing top adjustment.
        control.layout(contr, top, contr + width, height);

        // Align the label in the center of the full height,
        // and set the width to the remaining space.
        label.measure(
        		MeasureSpec.makeMeasureSpec(availableWidth, 
        				MeasureSpec.EXACTLY), 
        				MeasureSpec.makeMeasureSpec(b - t, 
        						MeasureSpec.EXACTLY));
        label.layout(lbl, 0, lbl + availableWidth, b - t);
    }

    @Override
    protected void onMeasure(int wms, int hms) {
        super.onMeasure(wms, hms);

        ViewGroup.LayoutParams cl = control.getLayoutParams();
        // Fixed sizes from the control's layout params become exact specs; FILL_PARENT and
        // WRAP_CONTENT pass hms on instead.
        int cwms = cl != null &&
        		cl.width >= 0 ?
        	MeasureSpec.makeMeasureSpec(cl.width, MeasureSpec.EXACTLY) : hms;
        int chms = cl != null &&
    		cl.height >= 0 ?
    	MeasureSpec.makeMeasureSpec(cl.height, MeasureSpec.EXACTLY) : hms;
        
        control.measure(cwms, chms);
        label.measure(wms, hms);
        int maxHeight = Math.max(label.getMeasuredHeight(), 
        		control.getMeasuredHeight());
        
        // Takes all the width offered and the taller of label and control.
        setMeasuredDimension(
        		MeasureSpec.getSize(wms),
        		MeasureSpec.getSize(maxHeight));
    }
}

/*
 * A scrolling form for editing a clock TimeControl: a base-time button, a check item that hides
 * the tier and count rows, two chained tier rows, a count row, three mode radios, an Apply button
 * and a presets list. loadSettings pushes a TimeControl's values into the widgets, and
 * collectSettings reads them back into a new one, which Apply hands to the callback and onAdd
 * saves under a name. Selecting a preset loads it; removal is allowed only for saved ones.
 */
package com.brivenix.simplechessboard.setup;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.brivenix.simplechessboard.clock.TimeControl;
import com.brivenix.simplechessboard.g.UiUtils;
import com.brivenix.simplechessboard.g.Labeled;
import com.brivenix.simplechessboard.common.view.BoardListener;
import com.brivenix.simplechessboard.common.view.CheckItem;
import com.brivenix.simplechessboard.common.view.ItemListPanel;

import java.util.ArrayList;

import com.brivenix.simplechessboardgp.R;

public final class SettingsView extends ScrollView implements BoardListener {
    Button timeButton;
    int baseSeconds;
    CheckItem countUpRow;
    CheckedRow[] rows;
    CountRow countRow;
    RadioButton firstRadio;
    RadioButton secondRadio;
    RadioButton thirdRadio;
    RadioGroup modeGroup;
    Button applyButton;
    ItemListPanel presetsPanel;
    LinearLayout container;
    /**
     * Null is allowed; ApplyClickListener then ignores clicks.
     */
    SettingsCallback callback;

    public SettingsView(Context context, SettingsCallback callback) {
        super(context);
        this.callback = callback;

        setFillViewport(false);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.BLACK);

        this.container = new LinearLayout(context);
        this.container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, (int)(50.0 * getResources().getDisplayMetrics().density), 1.0f);
        addView(this.container, rowParams);

        this.timeButton = new Button(context);
        this.timeButton.setFocusableInTouchMode(true);
        this.timeButton.setOnClickListener(new TimeClickListener(SettingsView.this));
        this.container.addView(this.timeButton, rowParams);

        this.countUpRow = new CheckItem(
            context, context.getText(R.string.hide_periods), new CheckedVisibilityListener(this));
        this.container.addView(this.countUpRow, rowParams);

        this.rows = new CheckedRow[2];
        for (int i = 0; i < 2; i++) {
            this.rows[i] = new CheckedRow(context, R.string.period_time, R.string.period_moves);
            this.container.addView(this.rows[i], rowParams);
            // Starting both rows disabled leaves them unchecked; row 1 becomes usable only by
            // checking row 0.
            this.rows[i].setEnabled(false);
        }
        // Checking a row enables the one after it
        for (int i = 0; i <= 0; i++) {
            this.rows[i].setListener(new NextEnableListener(this, i));
        }
        // Row 0 is enabled after its listener is set; with its box already unchecked no change
        // event fires, so row 1 stays disabled.
        this.rows[0].setEnabled(true);

        this.countRow = new CountRow(context);
        // The box is already unchecked, so this only runs updateEnabled and leaves its buttons
        // disabled.
        this.countRow.setChecked(false);
        this.container.addView(this.countRow, rowParams);

        this.firstRadio = new RadioButton(context);
        this.secondRadio = new RadioButton(context);
        this.thirdRadio = new RadioButton(context);

        this.modeGroup = new RadioGroup(context);
        this.modeGroup.setOrientation(LinearLayout.HORIZONTAL);

        this.firstRadio.setText(R.string.mode_first);
        this.modeGroup.addView(this.firstRadio);

        this.secondRadio.setText(R.string.mode_second);
        this.modeGroup.addView(this.secondRadio);

        this.thirdRadio.setText(context.getText(R.string.mode_both));
        this.modeGroup.addView(this.thirdRadio);

        // With the third radio checked by default, Apply reports both sides unless the user picks
        // another.
        this.thirdRadio.setChecked(true);
        this.container.addView(this.modeGroup, rowParams);

        this.applyButton = new Button(context);
        this.applyButton.setText(R.string.apply);
        this.applyButton.setOnClickListener(new ApplyClickListener(SettingsView.this));
        this.container.addView(this.applyButton, rowParams);

        // Starts empty and is filled by refreshPresets; this view gets its add, remove, select and
        // remove-check calls.
        this.presetsPanel = new ItemListPanel(context, false, new ArrayList<>(), this);
        this.container.addView(this.presetsPanel,
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshPresets();

        TimeControl defaultTc = new TimeControl();
        // Filling the form from a fresh TimeControl sets every label and check state.
        loadSettings(defaultTc);

        scrollTo(0, 0);
    }

    private void refreshPresets() {
        // Replaces the panel's items with what TimeControl.defaults returns; the casts in the
        // BoardListener methods rely on these being TimeControl objects.
        this.presetsPanel.setItems(TimeControl.defaults(getContext()));
    }

    void setBaseSeconds(int seconds) {
        this.baseSeconds = seconds;
        this.timeButton.setText(getContext().getText(R.string.base_time) + " " + UiUtils.formatTime(seconds));
    }

    public final void loadSettings(TimeControl tc) {
        // Also relabels the base time button through setBaseSeconds.
        setBaseSeconds(tc.getBaseSeconds());

        CheckBox countUpCheckbox = (CheckBox) this.countUpRow.getControl();
        countUpCheckbox.setChecked(tc.isCountUp());

        for (int i = 0; i < 2; i++) {
            this.rows[i].setFirstValue(tc.getTierSeconds(i));
            this.rows[i].setSecondValue(tc.getTierMoves(i));
        }

        // Rows stay checked up to the first one without time
        boolean tiersOn = true;
        for (int i = 0; i < 2; i++) {
            tiersOn = this.rows[i].getFirstValue() > 0;
            // Checking row 0 fires its listener, which enables row 1 before row 1 is checked here.
            // Example: tier seconds 300 and 0 leave row 0 checked and row 1 unchecked; 0 and 300
            // break at row 0 and leave row 1 untouched.
            this.rows[i].setChecked(tiersOn);
            if (!tiersOn) break;
        }

        this.countRow.setFirstValue(tc.getBonusSeconds());
        this.countRow.setSecondValue(tc.getMovesPerPeriod());
        // The count has no check of its own; it is loaded whatever the bonus seconds are.
        this.countRow.setCount(tc.getInitialMoves());
        // The count row is checked exactly when the bonus seconds are above 0.
        this.countRow.setChecked(tc.getBonusSeconds() > 0);
    }

    /**
     * Copies every field. An unchecked tier row or count row stores no time, so it adds none and
     * loads unchecked.
     */
    final TimeControl collectSettings() {
        // Builds a new object on each call, so the form holds no link to what it returns.
        TimeControl tc = new TimeControl();
        tc.setBaseSeconds(this.baseSeconds);

        CheckBox countUpCheckbox = (CheckBox) this.countUpRow.getControl();
        tc.setCountUp(countUpCheckbox.isChecked());

        for (int i = 0; i < 2; i++) {
            tc.setTierSeconds(i, this.rows[i].isChecked() ? this.rows[i].getFirstValue() : 0);
            // Moves are kept even for an unchecked row: with 300 seconds and 40 moves unchecked,
            // the tier gets 0 seconds and 40 moves.
            tc.setTierMoves(i, this.rows[i].getSecondValue());
        }

        tc.setBonusSeconds(this.countRow.isChecked() ? this.countRow.getFirstValue() : 0);
        tc.setMovesPerPeriod(this.countRow.getSecondValue());
        // Read from the field, which setCount keeps equal to the number on the count button.
        tc.setInitialMoves(this.countRow.count);

        return tc;
    }

    @Override
    public final void onAdd(String name) {
        collectSettings().save(getContext(), name);
        // Rebuilds the list from TimeControl.defaults after the save.
        refreshPresets();
    }

    @Override
    public final void onRemove(int index, Labeled item) {
        TimeControl tc = (TimeControl) item;
        tc.delete(getContext());
    }

    @Override
    public final void onSelect(int index, Labeled item) {
        TimeControl tc = (TimeControl) item;
        // Loads the chosen item's values into the form.
        loadSettings(tc);
    }

    @Override
    public final boolean canRemove(int index, Labeled item) {
        TimeControl tc = (TimeControl) item;
        // Only controls with a non-null key, the saved ones, may be removed.
        return tc.getKey() != null;
    }
}

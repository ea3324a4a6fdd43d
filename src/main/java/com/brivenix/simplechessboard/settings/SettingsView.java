package com.brivenix.simplechessboard.settings;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.brivenix.simplechessboardgp.R;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboard.common.view.ButtonItem;
import com.brivenix.simplechessboard.common.view.CheckItem;

import java.util.ArrayList;

/*
Scrollable settings screen; every change is reported to the SettingsPresenter.
 */
public final class SettingsView extends ScrollView {

  LinearLayout content;
  SettingsPresenter presenter;
  RadioGroup timeModeGroup;
  RadioButton unlimitedRadio;
  RadioButton freeRadio;
  RadioButton limitRadio;
  CheckItem autoFlagCheck;
  CheckItem soundCheck;
  CheckItem animateCheck;
  RadioGroup sideGroup;
  RadioButton onButton;
  RadioButton offButton;
  CheckItem showCoordsCheck;
  CheckItem highlightCheck;
  CheckItem showMovesCheck;
  CheckItem hintCheck;
  RadioGroup limitGroup;
  RadioButton limitOnButton;
  RadioButton limitOffButton;
  ButtonItem helpRow;
  ButtonItem confirmRow;

  public SettingsView(Context context, SettingsPresenter p) {
    super(context);
    presenter = p;
    setFillViewport(true);
    setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
    setBackgroundColor(Color.BLACK);
    // Converts dp to pixels: at density 2.0, the 50dp rows become 100 px and the 200dp buttons 400
    // px.
    float h = getResources().getDisplayMetrics().density;
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (50.0 * h), 1);
    content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    addView(content);

    //time mode radio group
    limitRadio = new RadioButton(context);
    freeRadio = new RadioButton(context);
    unlimitedRadio = new RadioButton(context);
    // A capacity of 2 is only a hint; these lists grow to hold three entries.
    ArrayList<CharSequence> labels = new ArrayList(2);
    ArrayList<RadioButton> radios = new ArrayList(2);
    labels.add(context.getText(R.string.time_mode_limit));
    labels.add(context.getText(R.string.time_mode_free));
    labels.add(context.getText(R.string.time_mode_unlimited));
    // Must follow the same order as labels, because makeRadioGroup pairs them by index.
    radios.add(limitRadio);
    radios.add(freeRadio);
    radios.add(unlimitedRadio);
    timeModeGroup = makeRadioGroup(context, labels, radios);
    limitRadio.setOnClickListener(new TimeLimitListener(this));
    freeRadio.setOnClickListener(new FreeTimeListener(this));
    unlimitedRadio.setOnClickListener(new UnlimitedListener(this));
    content.addView(timeModeGroup, params);

    //side
    onButton = new RadioButton(context);
    offButton = new RadioButton(context);
    sideGroup =
        makeRadioGroup(context, context.getText(R.string.side_on), context.getText(R.string.side_off), onButton, offButton);
    // Both side listeners read offButton, so a click on either reports offButton's checked state.
    offButton.setOnClickListener(new SideOnListener(this));
    onButton.setOnClickListener(new SideOffListener(this));
    content.addView(sideGroup, params);

    autoFlagCheck = new CheckItem(context, context.getText(R.string.auto_flag), new SoundListener(this));
    content.addView(autoFlagCheck, params);

    showCoordsCheck = new CheckItem(context, context.getText(R.string.show_coords), new ShowCoordsListener(this));
    content.addView(showCoordsCheck, params);

    highlightCheck = new CheckItem(context, context.getText(R.string.highlight), new HighlightListener(this));
    content.addView(highlightCheck, params);

    showMovesCheck = new CheckItem(context, context.getText(R.string.show_moves), new ShowMovesListener(this));
    content.addView(showMovesCheck, params);

    soundCheck = new CheckItem(context, context.getText(R.string.sound), new AnimateListener(this));
    content.addView(soundCheck, params);

    hintCheck = new CheckItem(context, context.getText(R.string.hint), new HintListener(this));
    content.addView(hintCheck, params);

    animateCheck = new CheckItem(context, context.getText(R.string.animate), new AutoFlagListener(this));
    content.addView(animateCheck, params);

    //time limited
    limitOnButton = new RadioButton(context);
    limitOffButton = new RadioButton(context);
    limitGroup =
        makeRadioGroup(context, context.getText(R.string.limit_on), context.getText(R.string.limit_off), limitOnButton,
            limitOffButton);
    limitOnButton.setOnClickListener(new LimitOnListener(this));
    limitOffButton.setOnClickListener(new LimitOffListener(this));
    content.addView(limitGroup, params);

    //help
    helpRow = new ButtonItem(context, context.getText(R.string.help), new ShowHelpListener(this));
    // The help and confirm buttons are 200dp wide and fill the row height.
    Button b = (Button) helpRow.getControl();
    b.setLayoutParams(new FrameLayout.LayoutParams((int) (200.0 * getResources().getDisplayMetrics().density),
            FrameLayout.LayoutParams.MATCH_PARENT));
    b.setText(context.getText(R.string.help_button));
    content.addView(helpRow, params);

    //ok button
    confirmRow = new ButtonItem(context, context.getText(R.string.confirm), new ConfirmListener(this));
    b = (Button) confirmRow.getControl();
    b.setLayoutParams(new FrameLayout.LayoutParams((int) (200.0 * getResources().getDisplayMetrics().density),
            FrameLayout.LayoutParams.MATCH_PARENT));
    b.setText(context.getText(R.string.confirm));

    //the confirm row is only added when the preference store allows it
    if (PrefsStore.isReady()) {
      // confirmRow is built either way, so setConfirmText and setConfirmEnabled work even when the
      // row is not shown.
      content.addView(confirmRow, params);
    }

    //defaults
    limitGroup.check(limitOnButton.getId());
  }

  private RadioGroup makeRadioGroup(Context context, CharSequence firstLabel, CharSequence secondLabel,
      RadioButton firstButton, RadioButton secondButton) {
    ArrayList<CharSequence> labels = new ArrayList(2);
    ArrayList<RadioButton> radios = new ArrayList(2);
    labels.add(firstLabel);
    labels.add(secondLabel);
    radios.add(firstButton);
    radios.add(secondButton);
    return makeRadioGroup(context, labels, radios);
  }

  /**
   * labels.get(i) goes with radios.get(i), so labels needs at least as many entries as radios.
   */
  private static RadioGroup makeRadioGroup(Context context, ArrayList<CharSequence> labels,
      ArrayList<RadioButton> radios) {
    RadioGroup g = new RadioGroup(context);
    g.setOrientation(RadioGroup.HORIZONTAL);
    for (int i = 0; i < radios.size(); i++) {
      RadioButton r = radios.get(i);
      r.setText(labels.get(i));
      g.addView(r);
    }
    return g;
  }

  //checks the time mode radio button matching the given mode
  public final void selectPreset(int selected) {
    // 4 selects limit and 0 selects free. Any other value, such as 1, selects unlimited.
    switch (selected) {
      case 4:
        timeModeGroup.check(limitRadio.getId());
        break;
      case 0:
        timeModeGroup.check(freeRadio.getId());
        break;
      default:
        timeModeGroup.check(unlimitedRadio.getId());
    }
  }

  public final void setConfirmText(String s) {
    // Changes the row label, not the text on the button.
    confirmRow.getLabel().setText(s);
  }

  public final void setAutoFlag(boolean set) {
    ((CheckBox) autoFlagCheck.getControl()).setChecked(set);
  }

  public final void setSound(boolean set) {
    ((CheckBox) soundCheck.getControl()).setChecked(set);
  }

  public final void setAnimate(boolean set) {
    ((CheckBox) animateCheck.getControl()).setChecked(set);
  }

  public final void setShowCoords(boolean set) {
    ((CheckBox) showCoordsCheck.getControl()).setChecked(set);
  }

  public final void setHighlight(boolean set) {
    ((CheckBox) highlightCheck.getControl()).setChecked(set);
  }

  public final void setShowMoves(boolean set) {
    ((CheckBox) showMovesCheck.getControl()).setChecked(set);
  }

  public final void setTimeLimited(boolean set) {
    // Checking one button of the group unchecks the other.
    limitGroup.check((set ? limitOnButton : limitOffButton).getId());
  }

  public final void setSideSelected(boolean set) {
    // true checks offButton, matching the listeners that report offButton's state.
    sideGroup.check((set ? offButton : onButton).getId());
  }

  public final void setHint(boolean set) {
    ((CheckBox) hintCheck.getControl()).setChecked(set);
  }

  public final void setConfirmEnabled(boolean set) {
    ((Button) confirmRow.getControl()).setEnabled(set);
  }
}

/*
 * Builds a black, scrolling column of rows: an orientation radio group, a clock-side group, seven
 * check rows, a chess or draughts group, a help button and, when the preference store is ready, a
 * confirm button. User changes travel from each control's listener to the presenter, while the
 * public setters move values the other way by checking the matching control. Radio choices use
 * click listeners, which a programmatic check does not fire, so the radio setters never send a
 * value back to the presenter.
 */
package com.brivenix.simplechessboard.settings;

import android.content.Context;
import android.content.pm.ActivityInfo;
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
  /**
   * Package-private so the listener classes can call it through their outer reference.
   */
  SettingsPresenter presenter;
  RadioGroup orientationGroup;
  RadioButton portraitRadio;
  RadioButton landscapeRadio;
  RadioButton sensorRadio;
  CheckItem flipBoardCheck;
  CheckItem coordinatesCheck;
  CheckItem soundCheck;
  RadioGroup sideGroup;
  RadioButton clockLeftButton;
  RadioButton clockRightButton;
  CheckItem rotateBlackCheck;
  CheckItem rotateWhiteCheck;
  CheckItem highlightCheck;
  CheckItem screenOnCheck;
  RadioGroup pieceSetGroup;
  RadioButton chessButton;
  RadioButton draughtsButton;
  ButtonItem helpRow;
  ButtonItem confirmRow;

  public SettingsView(Context context, SettingsPresenter p) {
    super(context);
    presenter = p;
    // Stretches content to at least the visible height, so the weight of 1 on every row can share
    // out any spare height.
    setFillViewport(true);
    setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
    setBackgroundColor(Color.BLACK);
    float h = getResources().getDisplayMetrics().density;
    // One params object serves every row: 50 dp high with weight 1. At density 2.0 the height is
    // (int)(50.0 * 2.0) = 100 px.
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (50.0 * h), 1);
    content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    // Sole child of the ScrollView, which holds only one direct child, so every row is added to
    // content instead.
    addView(content);

    //screen orientation radio group
    sensorRadio = new RadioButton(context);
    landscapeRadio = new RadioButton(context);
    portraitRadio = new RadioButton(context);
    // Capacity 2 only sizes the backing array, and the lists grow to hold the third label and
    // radio.
    ArrayList<CharSequence> labels = new ArrayList(2);
    ArrayList<RadioButton> radios = new ArrayList(2);
    labels.add(context.getText(R.string.orientation_sensor));
    labels.add(context.getText(R.string.orientation_landscape));
    labels.add(context.getText(R.string.orientation_portrait));
    radios.add(sensorRadio);
    radios.add(landscapeRadio);
    radios.add(portraitRadio);
    // Labels and radios pair by index, so both lists must keep the order sensor, landscape,
    // portrait.
    orientationGroup = makeRadioGroup(context, labels, radios);
    // Each radio has its own listener class, but all three report whichever radio is checked, so
    // the value sent is the same whichever listener runs.
    sensorRadio.setOnClickListener(new TimeLimitListener(this));
    landscapeRadio.setOnClickListener(new FreeTimeListener(this));
    portraitRadio.setOnClickListener(new UnlimitedListener(this));
    content.addView(orientationGroup, params);

    //side
    clockLeftButton = new RadioButton(context);
    clockRightButton = new RadioButton(context);
    sideGroup = makeRadioGroup(context, context.getText(R.string.clock_left), context.getText(R.string.clock_right),
        clockLeftButton, clockRightButton);
    // Both side listeners read clockRightButton, so a click on either reports its checked state.
    clockRightButton.setOnClickListener(new SideOnListener(this));
    clockLeftButton.setOnClickListener(new SideOffListener(this));
    content.addView(sideGroup, params);

    // Each check row's listener forwards its state to one presenter method: this one to
    // setBoardFlipped, and the rows below to black rotation, white rotation, highlight,
    // coordinates, keep screen on and click sound.
    flipBoardCheck = new CheckItem(context, context.getText(R.string.flip_board), new SoundListener(this));
    content.addView(flipBoardCheck, params);

    rotateBlackCheck = new CheckItem(context, context.getText(R.string.black_upside_down), new ShowCoordsListener(this));
    content.addView(rotateBlackCheck, params);

    rotateWhiteCheck = new CheckItem(context, context.getText(R.string.white_upside_down), new HighlightListener(this));
    content.addView(rotateWhiteCheck, params);

    highlightCheck = new CheckItem(context, context.getText(R.string.highlight), new ShowMovesListener(this));
    content.addView(highlightCheck, params);

    coordinatesCheck = new CheckItem(context, context.getText(R.string.coordinates), new AnimateListener(this));
    content.addView(coordinatesCheck, params);

    screenOnCheck = new CheckItem(context, context.getText(R.string.keep_screen_on), new HintListener(this));
    content.addView(screenOnCheck, params);

    soundCheck = new CheckItem(context, context.getText(R.string.click_sound), new AutoFlagListener(this));
    content.addView(soundCheck, params);

    //piece set
    chessButton = new RadioButton(context);
    draughtsButton = new RadioButton(context);
    pieceSetGroup =
        makeRadioGroup(context, context.getText(R.string.chess), context.getText(R.string.draughts), chessButton,
            draughtsButton);
    // Both listeners read chessButton, so after the group moves the check, a chess click sends
    // true and a draughts click sends false.
    chessButton.setOnClickListener(new LimitOnListener(this));
    draughtsButton.setOnClickListener(new LimitOffListener(this));
    content.addView(pieceSetGroup, params);

    //help
    helpRow = new ButtonItem(context, context.getText(R.string.help), new ShowHelpListener(this));
    Button b = (Button) helpRow.getControl();
    // Widens the help button to 200 dp, which is 400 px at density 2.0.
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
      content.addView(confirmRow, params);
    }

    //defaults
    pieceSetGroup.check(chessButton.getId());
  }

  /**
   * Two-choice form that wraps its arguments in index-matched lists.
   */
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
   * Adds each radio in list order with the label at the same index, in one horizontal row. A
   * labels list shorter than radios throws IndexOutOfBoundsException, and extra labels are
   * ignored.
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

  //checks the orientation radio button matching the given ActivityInfo screen orientation
  public final void setScreenOrientation(int orientation) {
    // Any value but sensor and landscape, such as portrait, selects portrait.
    switch (orientation) {
      case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
        orientationGroup.check(sensorRadio.getId());
        break;
      case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
        orientationGroup.check(landscapeRadio.getId());
        break;
      default:
        orientationGroup.check(portraitRadio.getId());
    }
  }

  /**
   * Relabels the confirm row whether or not it was added to the layout.
   */
  public final void setConfirmText(String s) {
    confirmRow.getLabel().setText(s);
  }

  /**
   * Each check-row setter casts the row's control to CheckBox and sets its state.
   */
  public final void setBoardFlipped(boolean set) {
    ((CheckBox) flipBoardCheck.getControl()).setChecked(set);
  }

  public final void setCoordinatesShown(boolean set) {
    ((CheckBox) coordinatesCheck.getControl()).setChecked(set);
  }

  public final void setClickSound(boolean set) {
    ((CheckBox) soundCheck.getControl()).setChecked(set);
  }

  public final void setBlackPiecesRotated(boolean set) {
    ((CheckBox) rotateBlackCheck.getControl()).setChecked(set);
  }

  public final void setWhitePiecesRotated(boolean set) {
    ((CheckBox) rotateWhiteCheck.getControl()).setChecked(set);
  }

  public final void setHighlightEnabled(boolean set) {
    ((CheckBox) highlightCheck.getControl()).setChecked(set);
  }

  /**
   * true checks chess and false checks draughts, and no click listener runs.
   */
  public final void setChessPieces(boolean set) {
    pieceSetGroup.check((set ? chessButton : draughtsButton).getId());
  }

  public final void setClockOnRight(boolean set) {
    // true checks clockRightButton, matching the listeners that report clockRightButton's state.
    sideGroup.check((set ? clockRightButton : clockLeftButton).getId());
  }

  public final void setKeepScreenOn(boolean set) {
    ((CheckBox) screenOnCheck.getControl()).setChecked(set);
  }

  /**
   * Changes the confirm button's enabled state even when the row is not shown.
   */
  public final void setConfirmEnabled(boolean set) {
    ((Button) confirmRow.getControl()).setEnabled(set);
  }
}

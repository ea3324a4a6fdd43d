/*
 * Hosts a GameController, which supplies the content view and also serves as the identity service;
 * options menu choices are forwarded to its show methods. Clock state crosses a configuration
 * change as a fragment: onSaveInstanceState adds the controller's state fragment under a fixed
 * tag, and the next onCreate looks it up by that tag and hands it to restoreState. When no earlier
 * instance left such a fragment, the lookup gives null and restoreState receives that null.
 */
package com.brivenix.simplechessboard;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.brivenix.simplechessboardgp.R;

import com.brivenix.simplechessboard.identity.IdentityService;

/**
 * The app's activity: shows the GameController's view, offers its screens in the options menu and
 * keeps the clocks over a configuration change in a retained BoardFragment.
 */
public class SimpleChessBoardActivity extends Activity {
	/**
	 * onCreate and onSaveInstanceState must use this same tag, or the saved fragment is never
	 * found again.
	 */
	private static final String STATE_TAG = "BoardState";
	/**
	 * These ids are used both to build the menu and in the switch below, and the tests press menu
	 * items by them.
	 */
	static final int MENU_CLOCK = 1;
	static final int MENU_NO_CLOCK = 2;
	static final int MENU_GENERAL = 3;
	static final int MENU_CLOCK_SETTINGS = 4;
	static final int MENU_POSITIONS = 5;

	protected IdentityService identityService;
	GameController controller;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The controller is created first because it supplies the view; identityService then
		// points at the same object.
		controller = new GameController(this);
		identityService = controller;
		setContentView(controller.getView());
		// Null on a fresh start, because only a configuration change adds the fragment.
		controller.restoreState(getFragmentManager().findFragmentByTag(STATE_TAG));
	}

	/**
	 * Only a configuration change hands the stopped clocks to the next activity.
	 */
	@Override protected void onSaveInstanceState(Bundle outState) {
		if (isChangingConfigurations()) {
			final FragmentManager fragments = getFragmentManager();
			// Any fragment left from an earlier change is removed in the same transaction, so only
			// one fragment carries the tag.
			final Fragment old = fragments.findFragmentByTag(STATE_TAG);
			final FragmentTransaction transaction = fragments.beginTransaction();
			if (old != null)
				transaction.remove(old);
			transaction.add(controller.getState(), STATE_TAG).commit();
			// commit() only schedules the transaction, so it is run at once to put the fragment in
			// place before this instance is torn down.
			fragments.executePendingTransactions();
		}
		super.onSaveInstanceState(outState);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_CLOCK, Menu.NONE, R.string.menu_clock);
		menu.add(Menu.NONE, MENU_NO_CLOCK, Menu.NONE, R.string.menu_no_clock);
		menu.add(Menu.NONE, MENU_GENERAL, Menu.NONE, R.string.menu_general);
		menu.add(Menu.NONE, MENU_CLOCK_SETTINGS, Menu.NONE, R.string.menu_clock_settings);
		menu.add(Menu.NONE, MENU_POSITIONS, Menu.NONE, R.string.menu_positions);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case MENU_CLOCK:
				controller.showClock();
				return true;
			case MENU_NO_CLOCK:
				controller.showNoClock();
				return true;
			case MENU_GENERAL:
				controller.showGeneralSettings();
				return true;
			case MENU_CLOCK_SETTINGS:
				controller.showClockSettings();
				return true;
			case MENU_POSITIONS:
				controller.showPositions();
				return true;
		}
		// Ids not handled above fall through to the default handling.
		return super.onOptionsItemSelected(item);
	}
}

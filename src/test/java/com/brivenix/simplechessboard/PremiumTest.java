/*
 * Drives the premium purchase from end to end against IInAppBillingService.Stub, whose products
 * and purchase states each test sets before start(), and checks the result through
 * DeviceIdentity.verifyDevice and the visible layout. Billing replies come on another thread, so
 * await polls a condition while idling the looper. The last row of the general panel is the buy
 * row. Its label carries the price or an error. Once the device is registered, the row shows the
 * intro text, its control is disabled and no AdView is left in the layout. The last test checks
 * registration against the stored preferences directly.
 */
package com.brivenix.simplechessboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.IInAppBillingService;
import com.brivenix.simplechessboard.common.view.ButtonItem;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboard.identity.DeviceIdentity;
import com.brivenix.simplechessboardgp.R;
import com.google.ads.AdView;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The premium upgrade through the billing stand-in, and the ad banner. */
public class PremiumTest extends AppTest {
	/**
	 * The SKU that the app asks billing about, as the price test shows; tests register it with the
	 * Stub and name it in purchase data.
	 */
	private static final String PRODUCT = "ataiqu9deeng2shaeba2ohsai7oob3tebei3poogho7fiez7xu";

	/** Billing answers on a thread of its own; waits for it, idling the main looper. */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 250 times with a 20 ms sleep each, so about 5 seconds plus idling at most,
		// then asserts once more so that a timeout fails on the condition itself.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	private ButtonItem confirmRow() {
		// The general panel's first child holds the setting rows, and the buy row is taken to be
		// the last of them.
		final ViewGroup content = (ViewGroup) layout.getGeneralPanel().getChildAt(0);
		return (ButtonItem) content.getChildAt(content.getChildCount() - 1);
	}

	private String confirmText() {
		return confirmRow().getLabel().getText().toString();
	}

	/**
	 * The state that every successful path must leave: a verified device, no banner field and no
	 * AdView anywhere in the layout tree, the intro text on the buy row and its control disabled.
	 */
	private void assertPremium() {
		assertTrue(DeviceIdentity.verifyDevice(context()));
		assertNull(layout.adView);
		assertTrue(find(layout, AdView.class).isEmpty());
		assertEquals(context().getString(R.string.intro_text), confirmText());
		assertFalse(confirmRow().getControl().isEnabled());
	}

	@Test
	public void upgradeShowsThePriceFailsUnpaidAndRegistersWhatIsOwned() throws Exception {
		// The Stub returns details only for listed products, so without this call no price could
		// reach the label.
		IInAppBillingService.Stub.addProduct(PRODUCT, "Premium", "1.99 EUR");
		start();
		menu(SimpleChessBoardActivity.MENU_GENERAL);
		// Title and price are joined by two spaces, so "Premium" and "1.99 EUR" give "Premium
		// 1.99 EUR".
		await(() -> confirmText().equals("Premium  1.99 EUR"));
		assertTrue(confirmRow().getControl().isEnabled());

		// With no purchase state set, getBuyIntent answers code 3, so the buy fails: the label
		// shows order_failed and then the two-space separator with nothing after it, and nothing
		// is registered.
		confirmRow().getControl().performClick();
		idle();
		assertEquals(context().getString(com.brivenix.simplechessboardgp.R.string.order_failed) + "  ", confirmText());
		assertFalse(DeviceIdentity.verifyDevice(context()));

		// State 0 makes getBuyIntent answer code 7, already owned, and the app registers the
		// device on that answer.
		IInAppBillingService.Stub.setPurchaseState(PRODUCT, 0);
		confirmRow().getControl().performClick();
		idle();
		assertPremium();
	}

	@Test
	public void aFinishedPurchaseRegistersAndACancelledOneDoesNot() throws Exception {
		start();
		final Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + PRODUCT + "\"}");
		// A cancelled result must not register, even though the data names the right product; the
		// same intent is reused so that only the result code differs.
		shadowOf(activity).callOnActivityResult(0, Activity.RESULT_CANCELED, data);
		assertFalse(DeviceIdentity.verifyDevice(context()));
		shadowOf(activity).callOnActivityResult(0, Activity.RESULT_OK, data);
		idle();
		assertPremium();
	}

	@Test
	public void aRefundTakesTheRegistrationBackAtTheNextCheck() throws Exception {
		// Owned before the first start, so the buy click meets code 7 and registers.
		IInAppBillingService.Stub.setPurchaseState(PRODUCT, 0);
		start();
		menu(SimpleChessBoardActivity.MENU_GENERAL);
		confirmRow().getControl().performClick();
		idle();
		assertTrue(DeviceIdentity.verifyDevice(context()));

		// A restart with the state still at 0 keeps the registration.
		start();
		assertPremium();
		// getPurchases reports state 2 at the next start, and the registration is withdrawn after
		// the billing thread answers, hence the wait.
		IInAppBillingService.Stub.setPurchaseState(PRODUCT, 2);
		start();
		await(() -> !DeviceIdentity.verifyDevice(context()));
	}

	@Test
	public void theBannerStandsAboveTheBoardUntilTheDeviceIsRegistered() {
		start();
		assertNotNull(layout.adView);
		assertEquals(View.VISIBLE, layout.adView.getVisibility());
		assertTrue(layout.adView.getHeight() > 0);
		// The board's top is at or below the banner's bottom, so the banner never overlaps it.
		assertTrue(layout.getChessBoard().getTop() >= layout.adView.getBottom());

		// Registering directly, without billing, is enough for the next start to drop the banner
		// and leave the overlay hidden.
		DeviceIdentity.registerDevice(context());
		start();
		assertNull(layout.adView);
		assertTrue(find(layout, AdView.class).isEmpty());
		assertFalse(layout.overlayView.isShown());
	}

	@Test
	public void aDeviceIsRegisteredOnlyWhileItsTokenAndCheckValueMatch() {
		assertFalse(DeviceIdentity.verifyDevice(context()));
		DeviceIdentity.registerDevice(context());
		assertTrue(DeviceIdentity.verifyDevice(context()));

		final SharedPreferences prefs = PrefsStore.getPrefs(context());
		// Appending 0 to every value that does not start with ---- changes the stored data, and
		// verifyDevice must then fail.
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet())
			if (!entry.getValue().toString().startsWith("----"))
				prefs.edit().putString(entry.getKey(), entry.getValue() + "0").commit();
		assertFalse(DeviceIdentity.verifyDevice(context()));

		// A fresh registration writes a matching pair again.
		DeviceIdentity.registerDevice(context());
		assertTrue(DeviceIdentity.verifyDevice(context()));
		// Storing a check value on its own, after registration, breaks the match again.
		DeviceIdentity.storeCheckValue(context());
		assertFalse(DeviceIdentity.verifyDevice(context()));
	}
}

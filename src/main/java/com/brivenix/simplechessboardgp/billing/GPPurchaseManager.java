/*
 * Runs the in-app purchase flow of the Play billing service for one activity and one
 * IdentityService, through a single static instance. initBilling replaces any earlier instance;
 * the constructor registers it as the identity callback and binds the service. Once connected,
 * checkInApps runs on a background thread and either publishes the product title and price or
 * refreshes on owned items. onComplete asks the service for a buy intent and launches it, and the
 * activity result comes back through handleActivityResult. Outcomes reach the listener only
 * through clear, store and refresh.
 */
package com.brivenix.simplechessboardgp.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.brivenix.simplechessboard.identity.Callback;
import com.brivenix.simplechessboard.identity.IdentityService;
import com.brivenix.simplechessboardgp.R;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class GPPurchaseManager implements Callback {
	private final static String PREMIUM_UPGRADE = "premiumUpgrade";

	IdentityService listener; 
	/**
	 * Raised on each purchase launch, so every launch gets a new request code.
	 */
	int requestCode = 0;
	Activity activity;
	BillingConnection serviceConnection;
	/**
	 * Created on the constructor's thread, so tasks posted to it run there rather than on the
	 * checking thread.
	 */
	Handler handler;
	
	/**
	 * Set by initBilling. dispose unbinds this instance but keeps the reference.
	 */
	private static GPPurchaseManager instance = null;
	
	private GPPurchaseManager(final Activity activity, final IdentityService listener) {
		this.listener = listener; 
		this.activity = activity;
		this.handler = new Handler();
		listener.setCallback(this);
		serviceConnection = new BillingConnection(this);
		activity.bindService(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), 
				serviceConnection, Context.BIND_AUTO_CREATE);
	}
	
	public static void handleActivityResult(final int resultCode, final Intent data) {
		if (instance != null) {
			final GPPurchaseManager manager = instance;
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

			// Only RESULT_OK is handled. A matching productId clears the listener; any other
			// product, or unreadable JSON, stores the order-failed message with an empty price.
			if (resultCode == Activity.RESULT_OK) {
				try {
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					if (sku.equals("ataiqu9deeng2shaeba2ohsai7oob3tebei3poogho7fiez7xu")) {
						manager.listener.clear();
					} else {
						manager.listener.store(manager.activity.getString(R.string.order_failed), "");
					}
				} catch (final Exception e) {
					e.printStackTrace();
					manager.listener.store(manager.activity.getString(R.string.order_failed), "");
				}
			}
		}
	}
	
	public static void initBilling(final Activity activity, final IdentityService listener) {
		Log.d("GPPurchaseManager", "initializePurchases");
		if (instance != null) {
			// Unbinds the earlier instance before replacing it, so only one binding stays open.
			instance.unbind();
		}
		instance = new GPPurchaseManager(activity, listener);
	}
	
	public static void dispose() {
		if (instance != null) {
			instance.unbind();
		}
	}
	
	private void unbind() {
		if (serviceConnection != null) {
			try {
				// Exceptions from unbinding, for example when not bound, are swallowed.
				activity.unbindService(serviceConnection);
			} catch (final Exception e) {
			}
		}
	}
	
	@Override final public void onComplete() {
		try {
			final IInAppBillingService service = serviceConnection.getBillingService();
			final String developerPayload = UUID.randomUUID().toString();
			// Uses version 3 of the billing API. The service must already be connected.
			final Bundle buyIntentBundle = service.getBuyIntent(3, activity.getPackageName(), 
					"ataiqu9deeng2shaeba2ohsai7oob3tebei3poogho7fiez7xu", "inapp", developerPayload);
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			if (response == 0) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");  
	            // The purchase result returns through the activity's onActivityResult into
	            // handleActivityResult.
	            activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
	                    requestCode++, new Intent(), Integer.valueOf(0), Integer.valueOf(0), 
	                    Integer.valueOf(0)); 
			} else if (response == 7) {
				// 7: the item is already owned
				listener.clear();
			} else {
				listener.store(activity.getString(R.string.order_failed), "");
			}
		} catch (final RemoteException e) {
			e.printStackTrace();
			listener.store(activity.getString(R.string.order_failed), "");
		} catch (final IntentSender.SendIntentException e) {
			listener.store(activity.getString(R.string.order_failed), "");
			e.printStackTrace();
		}
	}
	
	public final void checkInApps() {
		// Unregistered users get the product price; for registered users, their owned items are
		// checked.
		if (!listener.isRegistered()) {
			Log.d("GPPurchaseManager", "checkInApps ini");
			ArrayList<String> skuList = new ArrayList<String> ();
			skuList.add(PREMIUM_UPGRADE);
			skuList.add("ataiqu9deeng2shaeba2ohsai7oob3tebei3poogho7fiez7xu");
			
			Bundle querySkus = new Bundle();
			querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
			try {
				// Runs on the thread started by BillingConnection, so this remote call does not
				// hold up the connection callback.
				Bundle skuDetails = serviceConnection.getBillingService().
				getSkuDetails(
					3, activity.getPackageName(), "inapp", querySkus
				);
	
				int response = skuDetails.getInt("RESPONSE_CODE");
				if (response == 0) {
				   ArrayList<String> responseList
				      = skuDetails.getStringArrayList("DETAILS_LIST");
				   
				   for (String thisResponse : responseList) {
					   JSONObject object = new JSONObject(thisResponse);
					   String sku = object.getString("productId");
					   String price = object.getString("price");
					   if (sku.equals("ataiqu9deeng2shaeba2ohsai7oob3tebei3poogho7fiez7xu")) {
						   // Posted so that store runs on the handler's thread. Two ids are
						   // queried, but only the entry matching this product id is used.
						   handler.post(new ProductPriceTask(this, object, price));
					   }
				   }
				} else {
					Log.e("GPPurchaseManager", "checkInApps response error " + response);
				}
			} catch (final RemoteException e) {
				Log.e("GPPurchaseManager", "checkInApps error", e);
				e.printStackTrace();
			} catch (JSONException e) {
				Log.e("GPPurchaseManager", "checkInApps error", e);
				e.printStackTrace();
			}
		} else {
			try {
				Bundle ownedItems = serviceConnection.getBillingService().getPurchases(3, activity.getPackageName(), "inapp",
						null);

				int response = ownedItems.getInt("RESPONSE_CODE");
				if (response == 0) {
					ArrayList<String>  purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				    for (String purchaseData : purchaseDataList) {
				    	JSONObject jo = new JSONObject(purchaseData);
				    	String sku = jo.getString("productId");
				    	int purchaseState = jo.getInt("purchaseState");
				        // refresh is called for each owned entry with this product id and
				        // purchaseState 2; all other entries are ignored.
				        if (sku.equals("ataiqu9deeng2shaeba2ohsai7oob3tebei3poogho7fiez7xu") && purchaseState == 2) {
				        	listener.refresh();
				        }
				     }
				}
			} catch (final JSONException e) {
				// Parse and remote errors are only printed, and the listener is left unchanged.
				e.printStackTrace();
			} catch (final RemoteException e) {
				e.printStackTrace();
			}
		}
	}
}

// Stand-in for the store's in-app billing service (a billing service is not rebuilt here). It answers
// unpaid: it knows no product and owns nothing, so a buy does not succeed. Only a test's own call to
// Stub.addProduct or Stub.setPurchaseState changes that; Stub.reset puts it back.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface IInAppBillingService {
	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException;

	final class Stub implements IInAppBillingService {
		private static final int OK = 0;
		private static final int BILLING_UNAVAILABLE = 3;
		private static final int ITEM_ALREADY_OWNED = 7;
		private static final Map<String, JSONObject> products = new LinkedHashMap<String, JSONObject>();
		private static final Map<String, Integer> purchaseStates = new LinkedHashMap<String, Integer>();

		/**
		 * The binder is ignored and a new Stub is returned, whereas the AIDL asInterface wraps the
		 * binder to reach the store's service.
		 */
		public static IInAppBillingService asInterface(IBinder binder) {
			return new Stub();
		}

		public static synchronized void addProduct(String sku, String title, String price) throws JSONException {
			products.put(sku, new JSONObject().put("productId", sku).put("title", title).put("price", price));
		}

		/** 0 purchased, 2 refunded, as the store reports them. */
		public static synchronized void setPurchaseState(String sku, int purchaseState) {
			purchaseStates.put(sku, purchaseState);
		}

		public static synchronized void reset() {
			products.clear();
			purchaseStates.clear();
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
			ArrayList<String> details = new ArrayList<String>();
			synchronized (Stub.class) {
				for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
					if (products.containsKey(sku))
						details.add(products.get(sku).toString());
				}
			}
			Bundle result = response(OK);
			result.putStringArrayList("DETAILS_LIST", details);
			return result;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
				String developerPayload) {
			synchronized (Stub.class) {
				Integer state = purchaseStates.get(sku);
				// No BUY_INTENT is ever put in the bundle, unlike the store's service, which
				// answers a possible buy with a PendingIntent under that key; every buy here ends
				// in code 3 or 7.
				return response(state != null && state == 0 ? ITEM_ALREADY_OWNED : BILLING_UNAVAILABLE);
			}
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
				throws RemoteException {
			ArrayList<String> purchases = new ArrayList<String>();
			try {
				synchronized (Stub.class) {
					for (Map.Entry<String, Integer> entry : purchaseStates.entrySet())
						purchases.add(new JSONObject().put("productId", entry.getKey())
								.put("purchaseState", entry.getValue()).toString());
				}
			} catch (JSONException e) {
				throw new RemoteException(e.getMessage());
			}
			Bundle result = response(OK);
			result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
			return result;
		}

		private static Bundle response(int code) {
			Bundle result = new Bundle();
			result.putInt("RESPONSE_CODE", code);
			return result;
		}
	}
}

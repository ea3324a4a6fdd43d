/*
 * When run, stores a product's title and price in the manager's listener. It is posted to the
 * manager's handler by checkInApps.
 */
package com.brivenix.simplechessboardgp.billing;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductPriceTask implements Runnable {
	final GPPurchaseManager manager;
	private final JSONObject product;
	private final String price;
	
	ProductPriceTask(final GPPurchaseManager manager, final JSONObject product, final String price) {
		this.manager = manager;
		this.product = product;
		this.price = price;
	}

	@Override final public void run() {
		
		try {
			// If the title is missing, the error is logged under the manager's tag and nothing is
			// stored.
			manager.listener.store(
				product.getString("title"), 
				price);
		} catch (JSONException e) {
			Log.e("GPPurchaseManager", "checkInApps error", e);
			e.printStackTrace();
		}
	}
}

/*
 * Holds the billing service interface for a GPPurchaseManager. When the service connects, it
 * stores the interface and starts a new thread that checks in-app items; on disconnect the
 * reference is cleared.
 */
package com.brivenix.simplechessboardgp.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

public final class BillingConnection implements ServiceConnection {
	IInAppBillingService billingService;
	GPPurchaseManager purchaseManager;
	
	public BillingConnection(GPPurchaseManager purchaseManager) {
		this.purchaseManager = purchaseManager;
	}
	
	final public IInAppBillingService getBillingService() {
		// Null before the service connects and after it disconnects.
		return billingService;
	}
	
	@Override final public void onServiceConnected(ComponentName name, IBinder service) {
		billingService = IInAppBillingService.Stub.asInterface(service);
		new Thread(new InAppCheckTask(this)).start();
	}
	
	@Override final public void onServiceDisconnected(ComponentName name) {
		billingService = null;
	}
}

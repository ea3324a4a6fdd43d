/*
 * Runs the purchase manager's checkInApps on whatever thread executes it, here a newly started
 * thread.
 */
package com.brivenix.simplechessboardgp.billing;

final class InAppCheckTask implements Runnable {
	final BillingConnection connection;
	
	InAppCheckTask(BillingConnection connection) {
		this.connection = connection;
	}
	
	@Override final public void run() {
		connection.purchaseManager.checkInApps();
	}
}

/*
 * Extends the base activity with Play billing. Static ad, share and prefs settings are made before
 * the base onCreate runs. Billing starts again on every onStart, purchase results are forwarded to
 * the purchase manager, and the service binding is released on destroy.
 */
package com.brivenix.simplechessboardgp;

import android.content.Intent;
import android.os.Bundle;

import com.brivenix.simplechessboard.SimpleChessBoardActivity;
import com.brivenix.simplechessboard.ads.AdBannerView;
import com.brivenix.simplechessboard.g.PrefsStore;
import com.brivenix.simplechessboard.g.UiUtils;
import com.brivenix.simplechessboardgp.billing.GPPurchaseManager;

public class SimpleChessBoardGPActivity extends SimpleChessBoardActivity {
	@Override public void onCreate(Bundle savedInstanceState) {
		PrefsStore.setReady(true);
		AdBannerView.setAdUnitId("YOUR_AD_UNIT_ID");
		UiUtils.setShareUrl("market://details?id=com.example.simplechessboardgp");
		super.onCreate(savedInstanceState);
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		// Forwarded for every request code; nothing happens there while no manager instance
		// exists.
		GPPurchaseManager.handleActivityResult(resultCode, data);
    }
    
	@Override protected void onStart() {
		super.onStart();
		GPPurchaseManager.initBilling(this, identityService);
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		GPPurchaseManager.dispose();
	}
}

/*
 * Sends one Firebase Analytics "purchase" event for each line item of a completed order, using the
 * order's currency, the item's description and its ticket price parsed as a double.
 */
package com.velraria.guidepost.extras;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velraria.guidepost.model.LineItemsDesc;
import com.velraria.guidepost.model.OrderCompleteResponse;

public class AnalyticsManager {

	private FirebaseAnalytics mFirebaseAnalytics;
	private Application app;

	public AnalyticsManager(Application app) {
		this.app = app;
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.app);
	}

	public void logPurchase(OrderCompleteResponse checkoutPageResponse) {
		if (checkoutPageResponse == null) {
			return;
		}

		// Each item's event is built inside its own try, so a price that fails to parse (for
		// example "free") drops only that item; "12.50" is sent as VALUE 12.5.
		for(LineItemsDesc o : checkoutPageResponse.getPayload().getOrder().getLineItemsDesc()) {
			try {
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.CURRENCY, checkoutPageResponse.getPayload().getCurrency());
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, o.getDesc());
				bundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(o.getTicketPrice()));
				mFirebaseAnalytics.logEvent("purchase", bundle);
			} catch (Exception ex) {}
		}



	}
}

/*
 * Offers a static handler that takes an incentive ad listener and performs no action.
 */
package com.zaldelix.ad;

public final class IncentiveAdHelper {
    public static void handleIncentive(IncentiveAdListener incentiveAdListener) {
    }
}

// Stand-in for Google Pay (billing service): makes the payments client, which answers unpaid.
package com.google.android.gms.wallet;

import android.app.Activity;

public class Wallet {

    /**
     * Ignores both arguments, unlike Google Pay, where the options choose the client's
     * environment.
     */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}

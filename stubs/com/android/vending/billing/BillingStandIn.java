/*
 * Stand-in for the app store's billing service, which can't be reached here: every purchase
 * answers unpaid. Only a test's own call to setPaidForTests makes it answer paid.
 */
package com.android.vending.billing;

public class BillingStandIn {

    private static boolean paid;

    public static boolean purchase(String sku) {
        return paid;
    }

    public static void setPaidForTests(boolean answerPaid) {
        paid = answerPaid;
    }
}

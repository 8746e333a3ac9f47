// Stand-in for the game SDK's payment bean: the order, product and amount that the SDK fills.
package com.weltania.android.bean;

public class WeltaNiaPay {
    private final String orderId;
    private final String productName;
    private final int amount;

    public WeltaNiaPay(String orderId, String productName, int amount) {
        this.orderId = orderId;
        this.productName = productName;
        this.amount = amount;
    }
}

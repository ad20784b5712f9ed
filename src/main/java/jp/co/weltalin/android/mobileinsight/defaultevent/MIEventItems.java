/*
 * Immutable line of a commerce event: item id, unit price and quantity, serialized under the keys
 * item_id, price and quantity.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

import org.json.JSONException;
import org.json.JSONObject;

/** One item of a commerce event. */
public class MIEventItems {
    private final String itemId;
    private final double price;
    private final int quantity;

    public MIEventItems(String itemId, double price, int quantity) {
        this.itemId = itemId;
        this.price = price;
        this.quantity = quantity;
    }

    public JSONObject toJson() throws JSONException {
        // price is a double, so a NaN or infinite price makes put throw JSONException.
        return new JSONObject().put("item_id", itemId).put("price", price).put("quantity", quantity);
    }
}

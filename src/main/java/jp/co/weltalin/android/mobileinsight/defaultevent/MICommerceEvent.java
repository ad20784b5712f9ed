/*
 * Base for commerce events; it stores new_customer, currency, in, out and a growing items list as
 * event fields.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

import java.util.ArrayList;
import java.util.List;

import jp.co.weltalin.android.mobileinsight.MICurrency;

/** Parent of the commerce events; T is the subclass, so chains keep its type. */
public abstract class MICommerceEvent<T extends MICommerceEvent<T>> extends MIDefaultEvent {
    /**
     * One list for each event; items are kept as objects and are turned into JSON only when toJson
     * runs.
     */
    private final List<MIEventItems> items = new ArrayList<>();

    protected MICommerceEvent(String name) {
        super(name);
    }

    public T setNewCustomer(boolean newCustomer) {
        return put("new_customer", newCustomer);
    }

    public T setCurrency(MICurrency currency) {
        return put("currency", currency);
    }

    public T setIn(String in) {
        return put("in", in);
    }

    public T setOut(String out) {
        return put("out", out);
    }

    public T addItem(MIEventItems item) {
        items.add(item);
        // Puts the same list again on each call, so the field always holds every item added:
        // addItem(a).addItem(b) serializes as "items":[a, b].
        return put("items", items);
    }
}

/*
 * Commerce event named purchase; it always starts with a currency and one item and may also carry
 * an id.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

import jp.co.weltalin.android.mobileinsight.MICurrency;

public class MIPurchaseEvent extends MICommerceEvent<MIPurchaseEvent> {
    public MIPurchaseEvent(MICurrency currency, MIEventItems item) {
        super("purchase");
        setCurrency(currency).addItem(item);
    }

    public MIPurchaseEvent setId(String id) {
        return put("id", id);
    }
}

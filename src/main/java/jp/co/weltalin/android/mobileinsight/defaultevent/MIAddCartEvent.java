/*
 * Commerce event named add_cart; every commerce setter returns MIAddCartEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIAddCartEvent extends MICommerceEvent<MIAddCartEvent> {
    public MIAddCartEvent() {
        super("add_cart");
    }
}

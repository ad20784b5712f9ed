/*
 * Commerce event named view_basket; every commerce setter returns MIViewBasketEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIViewBasketEvent extends MICommerceEvent<MIViewBasketEvent> {
    public MIViewBasketEvent() {
        super("view_basket");
    }
}

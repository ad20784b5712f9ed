/*
 * Commerce event named view_product; every commerce setter returns MIViewProductEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIViewProductEvent extends MICommerceEvent<MIViewProductEvent> {
    public MIViewProductEvent() {
        super("view_product");
    }
}

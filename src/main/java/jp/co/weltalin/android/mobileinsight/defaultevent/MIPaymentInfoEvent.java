/*
 * Commerce event named payment_info; every commerce setter returns MIPaymentInfoEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIPaymentInfoEvent extends MICommerceEvent<MIPaymentInfoEvent> {
    public MIPaymentInfoEvent() {
        super("payment_info");
    }
}

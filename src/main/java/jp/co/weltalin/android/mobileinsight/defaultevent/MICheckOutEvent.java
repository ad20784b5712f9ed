/*
 * Commerce event named check_out; every commerce setter returns MICheckOutEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MICheckOutEvent extends MICommerceEvent<MICheckOutEvent> {
    public MICheckOutEvent() {
        super("check_out");
    }
}

package jp.co.weltalin.android.mobileinsight.defaultevent;

/**
 * Event named invite with one method field; setMethod returns the event.
 */
public class MIInviteEvent extends MIDefaultEvent {
    public MIInviteEvent() {
        super("invite");
    }

    public MIInviteEvent setMethod(String method) {
        return put("method", method);
    }
}

/*
 * Account event named login; every account setter returns MILoginEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MILoginEvent extends MIAccountEvent<MILoginEvent> {
    public MILoginEvent() {
        super("login");
    }
}

/*
 * Event named start_session with no fields, so its fields object is always empty.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIStartSessionEvent extends MIDefaultEvent {
    public MIStartSessionEvent() {
        super("start_session");
    }
}

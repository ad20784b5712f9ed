/*
 * Account event named sign_up; every account setter returns MISignUpEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MISignUpEvent extends MIAccountEvent<MISignUpEvent> {
    public MISignUpEvent() {
        super("sign_up");
    }
}

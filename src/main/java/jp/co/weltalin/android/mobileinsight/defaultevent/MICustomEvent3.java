/*
 * Custom event named custom_event3, with the four key setters.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MICustomEvent3 extends MICustomEvent<MICustomEvent3> {
    public MICustomEvent3() {
        super("custom_event3");
    }
}

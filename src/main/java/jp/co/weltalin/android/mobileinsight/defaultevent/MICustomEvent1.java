/*
 * Custom event named custom_event1, with the four key setters.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MICustomEvent1 extends MICustomEvent<MICustomEvent1> {
    public MICustomEvent1() {
        super("custom_event1");
    }
}

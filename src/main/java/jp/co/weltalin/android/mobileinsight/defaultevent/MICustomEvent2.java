/*
 * Custom event named custom_event2, with the four key setters.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MICustomEvent2 extends MICustomEvent<MICustomEvent2> {
    public MICustomEvent2() {
        super("custom_event2");
    }
}

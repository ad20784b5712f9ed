/*
 * Event named start_level, with an event text and an int ui_level, each set through a chaining
 * setter.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIStartLevelEvent extends MIDefaultEvent {
    public MIStartLevelEvent() {
        super("start_level");
    }

    public MIStartLevelEvent setEvent(String event) {
        return put("event", event);
    }

    public MIStartLevelEvent setUiLevel(int uiLevel) {
        return put("ui_level", uiLevel);
    }
}

/*
 * Event named end_level, with an event text, an int ui_achievement and a success flag; each setter
 * returns the event so calls can be chained.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIEndLevelEvent extends MIDefaultEvent {
    public MIEndLevelEvent() {
        super("end_level");
    }

    public MIEndLevelEvent setEvent(String event) {
        return put("event", event);
    }

    public MIEndLevelEvent setUiAchievement(int uiAchievement) {
        return put("ui_achievement", uiAchievement);
    }

    public MIEndLevelEvent setSuccess(boolean success) {
        return put("success", success);
    }
}

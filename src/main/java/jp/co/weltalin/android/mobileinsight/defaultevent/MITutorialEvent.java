/*
 * Event named tutorial, with a string content_id and a success flag; setters chain and overwrite.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MITutorialEvent extends MIDefaultEvent {
    public MITutorialEvent() {
        super("tutorial");
    }

    public MITutorialEvent setContentId(String contentId) {
        return put("content_id", contentId);
    }

    public MITutorialEvent setSuccess(boolean success) {
        return put("success", success);
    }
}

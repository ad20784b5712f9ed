/*
 * Event named review, with an int rate and the content's name, type and id stored as strings;
 * calling a setter again overwrites its value.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIReviewEvent extends MIDefaultEvent {
    public MIReviewEvent() {
        super("review");
    }

    /**
     * Accepts any int; no range is enforced.
     */
    public MIReviewEvent setRate(int rate) {
        return put("rate", rate);
    }

    public MIReviewEvent setContentName(String contentName) {
        return put("content_name", contentName);
    }

    public MIReviewEvent setContentType(String contentType) {
        return put("content_type", contentType);
    }

    public MIReviewEvent setContentId(String contentId) {
        return put("content_id", contentId);
    }
}

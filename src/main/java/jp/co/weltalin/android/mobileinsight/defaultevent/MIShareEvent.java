/*
 * Event named share, with content type, method, name and id fields, each set through a chaining
 * setter.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIShareEvent extends MIDefaultEvent {
    public MIShareEvent() {
        super("share");
    }

    public MIShareEvent setContentType(String contentType) {
        return put("content_type", contentType);
    }

    public MIShareEvent setMethod(String method) {
        return put("method", method);
    }

    public MIShareEvent setContentName(String contentName) {
        return put("content_name", contentName);
    }

    /**
     * Here content_id is an int, whereas the review and tutorial events store it as a string.
     */
    public MIShareEvent setContentId(int contentId) {
        return put("content_id", contentId);
    }
}

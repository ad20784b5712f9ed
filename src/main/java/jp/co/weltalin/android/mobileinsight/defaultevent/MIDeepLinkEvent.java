/*
 * Event named deep_link; its one field, deep_link_uri, holds the link that was opened.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIDeepLinkEvent extends MIDefaultEvent {
    public MIDeepLinkEvent() {
        super("deep_link");
    }

    public MIDeepLinkEvent setDeepLinkUri(String deepLinkUri) {
        return put("deep_link_uri", deepLinkUri);
    }
}

/*
 * Keeps the sender id in a volatile static field, so the latest value set on any thread is visible
 * to the others.
 */
package jp.co.weltalin.android.mobileinsight.model.atg;

/** Keeps the Google sender id given to init (null when none). */
public final class AtgSetting {
    private static volatile String senderId;

    private AtgSetting() {
    }

    public static void setGoogleSenderId(String googleSenderId) {
        senderId = googleSenderId;
    }
}

package jp.co.weltalin.android.mobileinsight.model.atg;

/** Keeps the Google sender id given to init (null when none). */
public final class a {
    private static volatile String senderId;

    private a() {
    }

    public static void a(String googleSenderId) {
        senderId = googleSenderId;
    }
}

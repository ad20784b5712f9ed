/*
 * Saves the intent's referrer extra under "referrer" in the private "mobileinsight" preferences.
 * apply writes in the background. A missing extra gives null, which removes the key.
 */
package jp.co.weltalin.android.mobileinsight.model.installreferrer;

import android.content.Context;
import android.content.Intent;

/** Keeps the install referrer in the SDK's preferences. */
public final class InstallReferrer {
    private InstallReferrer() {
    }

    public static void save(Context context, Intent intent) {
        context.getSharedPreferences("mobileinsight", Context.MODE_PRIVATE).edit()
                .putString("referrer", intent.getStringExtra("referrer")).apply();
    }
}

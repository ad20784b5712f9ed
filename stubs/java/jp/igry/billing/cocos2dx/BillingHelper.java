package jp.igry.billing.cocos2dx;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the billing helper: it binds to no store and starts no purchase, so all is unpaid. */
public class BillingHelper {

    private static Activity boundActivity;

    public static void bind(Activity activity, String publicKey) {
        boundActivity = activity;
        Log.d("BillingHelper", "bind " + activity.getPackageName());
    }

    public static void unbind() {
        boundActivity = null;
        Log.d("BillingHelper", "unbind");
    }

    /** No purchase was started, so no result is this helper's. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("BillingHelper", "handleActivityResult " + requestCode + " " + resultCode);
        return false;
    }
}

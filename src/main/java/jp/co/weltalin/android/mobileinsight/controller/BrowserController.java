/*
 * Reads a server URL from the app manifest's meta-data, adds the app id and an optional deep link
 * as query parameters, and opens the result with a view intent.
 */
package jp.co.weltalin.android.mobileinsight.controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/** Opens the server page named by the manifest meta-data in the browser. */
public final class BrowserController {
    private static final String SERVER = "jp.co.weltalin.android.mobileinsight.SERVER";

    private BrowserController() {
    }

    public static void open(Context context, String appId, String appSecret, String deepLinkUri)
            throws PackageManager.NameNotFoundException {
        // Reads the string under the SERVER key from this package's application meta-data; a
        // NameNotFoundException from getApplicationInfo is passed to the caller.
        String server = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(SERVER);
        Uri.Builder uri = Uri.parse(server).buildUpon().appendQueryParameter("app_id", appId);
        // A null or empty deep link adds no deep_link parameter, so the URL then carries only
        // app_id.
        if (!TextUtils.isEmpty(deepLinkUri)) {
            uri.appendQueryParameter("deep_link", deepLinkUri);
        }
        // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
        // activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

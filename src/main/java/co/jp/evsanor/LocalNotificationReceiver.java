/*
 * Turns a broadcast carrying a notification_id extra and a message extra into a status-bar
 * notification that brings AppActivity to the front when tapped. The id serves as both the
 * PendingIntent request code and the notification id, so broadcasts with different ids produce
 * separate notifications.
 */
package co.jp.evsanor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;

public class LocalNotificationReceiver extends BroadcastReceiver {
 	@Override
 	public void onReceive(Context context, Intent intent) {

    // set parameter
    int notificationId = intent.getIntExtra("notification_id", 0);
    String message = intent.getStringExtra("message");

    Intent notifyIntent = new Intent(context, AppActivity.class);
    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

    PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

    PackageManager pm = context.getPackageManager();
    try {
        // If the package lookup fails, the stack trace is printed and the notification is still
        // posted, only without a large icon.
        ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        Drawable largeDrawable = applicationInfo.loadIcon(pm);
        builder.setLargeIcon(((BitmapDrawable) largeDrawable).getBitmap());
    } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
    }

    builder.setContentTitle("あなたにプレゼントが届いています。");
    builder.setContentText(message);
    builder.setSmallIcon(R.mipmap.ic_launcher);
    builder.setTicker(message);
    builder.setAutoCancel(true);
    builder.setContentIntent(pendingIntent);

    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Cancelling first means a later broadcast with the same id replaces the earlier notification
    // instead of adding a second one. A missing id extra falls back to 0.
    notificationManager.cancel(notificationId);
    notificationManager.notify(notificationId, builder.build());
 	}
}

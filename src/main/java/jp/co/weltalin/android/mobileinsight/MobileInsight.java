/*
 * Static entry point for an analytics SDK. init validates and stores the app credentials, and the
 * other methods pass the stored values on to the browser, tracking, event-log and referrer
 * helpers. init must run first, because openBrowser, start and addEvent read appId and appSecret
 * directly and otherwise get the initial field values.
 */
package jp.co.weltalin.android.mobileinsight;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import jp.co.weltalin.android.mobileinsight.controller.BrowserController;
import jp.co.weltalin.android.mobileinsight.controller.TrackingController;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIDefaultEvent;
import jp.co.weltalin.android.mobileinsight.model.atg.AtgSetting;
import jp.co.weltalin.android.mobileinsight.model.eventLog.EventLog;
import jp.co.weltalin.android.mobileinsight.model.installreferrer.InstallReferrer;
import jp.co.weltalin.android.mobileinsight.util.ActivityLifecycleTracker;
import jp.co.weltalin.android.mobileinsight.util.SdkLog;
import jp.co.weltalin.android.mobileinsight.util.Worker;

public class MobileInsight {

    private MobileInsight() {
    }

    private static String appId = "";
    private static String appSecret = "";

    /**
     * Synchronized accessors guard the credential fields. init writes through the setters, while
     * the public methods below read the fields directly.
     */
    private static synchronized String getAppId() {
        return MobileInsight.appId;
    }

    private static synchronized void setAppId(String appId) {
        MobileInsight.appId = appId;
    }

    private static synchronized String getAppSecret() {
        return MobileInsight.appSecret;
    }

    private static synchronized void setAppSecret(String appSecret) {
        MobileInsight.appSecret = appSecret;
    }

    /**
     * AppIdに対応したAppSecretをセットしてSDKの初期化をする.
     */
    public static void init(final Application application, final String appId, final String appSecret) {
        // Delegates with a null sender id, which is passed as-is to AtgSetting.
        init(application, appId, appSecret, null);
    }

    /**
     * AppIdに対応したAppSecretをセットしてSDKの初期化をする.
     */
    public static void init(final Application application, final String appId, final String appSecret, final String googleSenderId) {

        // 入力チェック
        if (TextUtils.isEmpty(appId)) {
            // TextUtils.isEmpty treats null and zero-length strings alike, so either one aborts
            // init before any state is changed.
            throw new IllegalArgumentException("Failed to init MobileInsight. Invalid appId: " + appId);
        }

        if (TextUtils.isEmpty(appSecret)) {
            throw new IllegalArgumentException("Failed to init MobileInsight. Invalid  appSecret: " + appSecret);
        }

        // AppIdの設定
        MobileInsight.setAppId(appId);
        // AppSecretの設定
        MobileInsight.setAppSecret(appSecret);
        // atgの設定
        AtgSetting.setGoogleSenderId(googleSenderId);

        // The credentials are stored before this step, so the tracker is registered with the new
        // values. Below API level 14 the step is skipped and init only stores settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // ActivityのLifecycle監視
            ActivityLifecycleTracker.register(application, MobileInsight.appId, MobileInsight.appSecret);
        }
    }

    /**
     * ブラウザを表示する.
     */
    public static void openBrowser(final Context context) {
        openBrowser(context, null);
    }

    /**
     * ブラウザを表示する.
     */
    public static void openBrowser(final Context context, final String deepLinkUri) {
        try {
            // Any Exception from opening the browser, or from starting or finishing tracking, is
            // logged through SdkLog and not rethrown to the caller.
            BrowserController.open(context, appId, appSecret, deepLinkUri);
        } catch (Exception e) {
            SdkLog.error("BrowserOpen error.", e);
        }
    }

    /**
     * 計測の開始.
     */
    public static void start(final Context context) {
        try {
            TrackingController.start(context, appId, appSecret);
        } catch (Exception e) {
            SdkLog.error("TrackingStart error.", e);
        }
    }

    /**
     * 計測の停止.
     */
    public static void finish(final Context context) {
        try {
            TrackingController.finish(context);
        } catch (Exception e) {
            SdkLog.error("TrackingFinish error.", e);
        }
    }

    /**
     * イベントを追加する.
     */
    public static void addEvent(final Context context, final MIDefaultEvent event) {
        // The event is queued on Worker instead of being recorded on the caller's thread. appId
        // and appSecret are read when the task runs, not when it is posted.
        Worker.post(new Runnable() {
            @Override
            public void run() {
                TrackingController.addEvent(context, appId, appSecret, event);
            }
        });
    }

    /**
     * ユーザー情報の入力.
     */
    public static void setUserData(final MIUserData userData) {
        // setUserData, clearUserData and onReceive pass no credentials along, so they do not
        // depend on what init stored.
        EventLog.setUserData(userData);
    }

    /**
     * ユーザー情報の消去.
     */
    public static void clearUserData() {
        EventLog.clearUserData();
    }

    /**
     * installReferrer情報の登録.
     */
    public static void onReceive(final Context context, final Intent intent) {
        InstallReferrer.save(context, intent);
    }

    /**
     * デバッグログの表示.
     */
    public static void showSdkLog(boolean isShow) {
          SdkLog.setShow(isShow);
    }

}

/*
 * Connects a Cocos2d-x game to Android services through static methods the game calls: they create
 * and show AdMob and ADG banner, rectangle and interstitial ads, schedule local notifications,
 * send analytics, share through other apps, and use Play Games leaderboards and achievements.
 * onCreate stores the running instance in static fields. It also sets up billing, promotion
 * settings, the GameHelper, the ADG listener, the reward bridge and Firebase, so most static
 * methods rely on onCreate having run first. Ad views live in static fields that the init, show
 * and lifecycle methods share, and each init call must come before its matching show call. View
 * work is mostly posted to the UI thread with runOnUiThread. The lifecycle callbacks forward to
 * the ADG views and the AdfurikunActivityBridge.
 */
package co.jp.evsanor;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;
import com.socdm.d.adgeneration.interstitial.ADGInterstitial;
import com.socdm.d.adgeneration.interstitial.ADGInterstitialListener;
import com.socdm.d.adgeneration.utils.DisplayUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import jp.co.weltalin.android.mobileinsight.MobileInsight;
import jp.co.weltalin.android.mobileinsight.defaultevent.MICustomEvent1;
import jp.goddd.promotion.GodddPromotion;
import jp.igry.billing.cocos2dx.BillingHelper;
import jp.tjkapp.adfurikun.moviereward.cocos2dx.AdfurikunActivityBridge;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{
	
	/**
	 * Top-centred AdMob banner; it stays null until initAdmobBanner runs.
	 */
	private static AdView bannerAdmobView;
	
	/**
	 * Bottom-centred AdMob medium rectangle. initAdmobRectangle adds it hidden and
	 * showAdmobRectangle toggles it.
	 */
	private static AdView rectangleAdmobView;
	
	/**
	 * Created by initAdmobFullScreen. showAdmobInterstitial uses it without a null check, so that
	 * init call must come first.
	 */
	private static InterstitialAd interstitial;

	/**
	 * Single listener instance shared by the ADG banner and the ADG rectangle.
	 */
	private static ADGListener adgListener;

	/**
	 * Created on the UI thread by initADGBanner; onResume and onPause skip it while it is null.
	 */
	private static ADG adgBanner;
	/**
	 * Last value passed to showAdGeneRectangle. The posted runnable reads this field when it runs,
	 * so if several calls are made before the UI thread reaches them, the last one decides.
	 */
	private static boolean adGeneRectIsVisible ;

	/**
	 * Bottom-centred ADG rectangle. It is also the frame that receives native ads from
	 * adgListener, and the listener drops native ads while it is null.
	 */
	private static ADG adgRectangle;
	/**
	 * Last value passed to showAdmobRectangle, read later on the UI thread in the same
	 * last-call-wins way as adGeneRectIsVisible.
	 */
	private static boolean admobRectIsVisible;

	private final int WRAP_CONTENT = FrameLayout.LayoutParams.WRAP_CONTENT;

	/**
	 * Created asynchronously on the UI thread by initADGInterstitial, so showADGInterstitial needs
	 * that runnable to have run.
	 */
	private static ADGInterstitial adgInterstitial = null;
	
	/**
	 * Set in onCreate and reassigned by the Play Games methods, each time from
	 * Cocos2dxActivity.getContext(). showSelfAdWall and the leaderboard dialog buttons start
	 * activities through it.
	 */
	public static Cocos2dxActivity cocos2dxActivity;
	/**
	 * The running instance, stored in onCreate before anything else so the static methods can add
	 * views, create ads and build dialogs against it.
	 */
	private static AppActivity activity = null;
	/**
	 * Created during onCreate. Every GPG method and onActivityResult call it without a null check.
	 */
	private static GameHelper mHelper = null;

	/**
	 * Leaderboard IDs are used both to submit scores and to open the matching leaderboard screen.
	 */
	private static String scoreID = "YOUR_SCORE_LEADERBOARD_ID";
	private static String stageID = "YOUR_STAGE_LEADERBOARD_ID";
	private static String breakCountID = "YOUR_BREAKCOUNT_LEADERBOARD_ID";

	/**
	 * Analytics tracker, built by the first tracking call and reused afterwards.
	 */
	private static Tracker tracker = null;	
	/**
	 * Receives this activity's onStart, onResume, onPause, onStop and onDestroy callbacks.
	 */
	AdfurikunActivityBridge mAdfurikunBridge;

	//FirebaseAnalytics
	private static FirebaseAnalytics mFirebaseAnalytics ;
	
	/**
	 * Queues the runnable on the Cocos2d-x GL thread rather than the UI thread, by casting the
	 * current Cocos2dx context to its activity.
	 */
	private static void runOnGlThread(Runnable r) {
		Cocos2dxActivity cocos2dActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		cocos2dActivity.runOnGLThread(r);
	}
	
	/**
	 * Restarts the ADG views paused in onPause. Each is null-checked because its init method may
	 * never have been called.
	 */
	public void onResume() {
		super.onResume();
		
        if(adgBanner != null) {
        	adgBanner.start();
        }
        if(adgRectangle != null){
        	adgRectangle.start();
        }
	    mAdfurikunBridge.onResume();
	}

	/**
	 * Pauses ADG loading while the activity is in the background, mirroring onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		
        if(adgBanner != null) {
        	adgBanner.pause();
        }

        if(adgRectangle != null) {
        	adgRectangle.pause();
        }

		mAdfurikunBridge.onPause();

	}
	
	@Override
	protected void onStart() {
	  super.onStart();
	  mAdfurikunBridge.onStart();
	}
	@Override
	protected void onStop() {
	  super.onStop();
	  mAdfurikunBridge.onStop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Must come before the code below: the GameHelper runnable and the ADG native ad handling
		// both use this static instance.
		activity = this;
		cocos2dxActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		
		//課金設定
		BillingHelper.bind(this,"YOUR_BILLING_PUBLIC_KEY");
		
		/*
		 * モバプロ初期化
		 */
		GodddPromotion.Settings.Builder builder = new GodddPromotion.Settings.Builder();
        builder.setApiServerAuthority("push1.apphit.us");
        builder.setGcmSenderId("YOUR_GCM_SENDER_ID");
        builder.setPackageName(this.getPackageName()); 
        // Initialises the promotion library with the settings built above, including this app's
        // package name.
        GodddPromotion.init(this, builder.build());
        
        //Google Play Game Service
		activity.runOnUiThread(new Runnable() {
			// onCreate runs on the UI thread, so runOnUiThread runs this at once and mHelper is
			// set before onCreate returns.
			public void run() {
				// create the GameHelper object.
				mHelper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
				GameHelper.GameHelperListener gameHelperListener =
						new GameHelper.GameHelperListener() {
							@Override
							public void onSignInSucceeded (){
								Log.d("GooglePlayGame", "onSignInSucceeded : ");
							}
							@Override
							public void onSignInFailed (){
								Log.d("GooglePlayGame", "onSignInFailed : ");
							}
				};
				// Registers the listener; its callbacks only log the sign-in outcome.
				mHelper.setup(gameHelperListener);
			}
		});
        
        //モーバイルインサイト(アクセス解析)初期化
        MobileInsight.init(getApplication(),"YOUR_MOBILEINSIGHT_APP_ID", "YOUR_MOBILEINSIGHT_APP_KEY");
        
        // Created here rather than in a static initializer: adgListener is an inner class and
        // needs this activity as its enclosing instance.
        adgListener = new adgListener();
        
        // Must exist before onStart and onResume, which call it without a null check.
        mAdfurikunBridge = new AdfurikunActivityBridge(this);

        // FirebaseAnalyticsを設定
        mFirebaseAnalytics  = FirebaseAnalytics.getInstance(this);
	}
	
	// Google AdMob Banner
	public static void initAdmobBanner(){

		// Create the banner view
		bannerAdmobView = new AdView(activity);
		// The background is transparent, so only the ad itself is drawn. The ADG views use the
		// same value.
		bannerAdmobView.setAdSize(AdSize.BANNER);
		bannerAdmobView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		bannerAdmobView.setBackgroundColor(Color.TRANSPARENT);
	
		// The view is built on the calling thread, but attaching it to the window and starting the
		// load happen on the UI thread.
		activity.runOnUiThread(new Runnable() {
            public void run() {

            	FrameLayout.LayoutParams adParams =
        				new FrameLayout.LayoutParams(
        						FrameLayout.LayoutParams.WRAP_CONTENT,
        						FrameLayout.LayoutParams.WRAP_CONTENT);
        		adParams.gravity = Gravity.CENTER | Gravity.TOP;
        		// addContentView layers the ad over the game's existing content instead of
        		// replacing it.
        		activity.addContentView(bannerAdmobView, adParams);
        		   
        		AdRequest adRequest = new AdRequest.Builder().build();
        		   
        		// Start loading the ad
        		bannerAdmobView.loadAd(adRequest);
            }
        });
	}
	
	// Google AdMob Rectangle
	public static void initAdmobRectangle(){

		// Create the rectangle view
		rectangleAdmobView = new AdView(activity);
		rectangleAdmobView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		rectangleAdmobView.setAdUnitId("YOUR_ADMOB_RECTANGLE_UNIT_ID");
		rectangleAdmobView.setBackgroundColor(Color.TRANSPARENT);
		
		activity.runOnUiThread(new Runnable() {
            public void run() {

            	FrameLayout.LayoutParams adParams =
        				new FrameLayout.LayoutParams(
        						FrameLayout.LayoutParams.WRAP_CONTENT,
        						FrameLayout.LayoutParams.WRAP_CONTENT);
        		// Bottom centre, the same place the ADG rectangle uses.
        		adParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        		activity.addContentView(rectangleAdmobView, adParams);
        		    		   
        		AdRequest adRequest = new AdRequest.Builder().build();
        		   
        		// Start loading the ad
        		rectangleAdmobView.loadAd(adRequest);
        		// Hidden after the load starts so the ad can be ready when showAdmobRectangle
        		// reveals it. INVISIBLE keeps its layout size, unlike the GONE used for the ADG
        		// rectangle.
        		rectangleAdmobView.setVisibility(View.INVISIBLE);
            }
        });
	}
	
	// Google AdMob Rectangle SHOW
	public static void showAdmobRectangle(boolean isVisible){
		
		// Stored in a static field instead of captured, so the runnable uses whatever value is
		// current when the UI thread runs it.
		admobRectIsVisible = isVisible;
		
		activity.runOnUiThread(new Runnable() {
            public void run() {
        		
        		if(admobRectIsVisible){
        			rectangleAdmobView.setVisibility(View.VISIBLE);
        		} else {
        			rectangleAdmobView.setVisibility(View.INVISIBLE);
        		}
            }
        });
	}
	
	// Google AdMob Interstitial Show
	public static void showAdmobInterstitial(){

		activity.runOnUiThread(new Runnable() {
            public void run() {
            	// Every call installs a new listener and sends a new request, so each call loads a
            	// fresh ad and shows it as soon as it arrives. A failed load ends silently with
            	// nothing shown.
            	interstitial.setAdListener(new AdListener() {
           		 @Override
           		 public void onAdFailedToLoad(int errorCode) {
           		 }

           		 @Override
           		 public void onAdLoaded() {
           			 if(interstitial.isLoaded()) {
           		      interstitial.show();
           		    }
           		 }
           		 });
           		AdRequest interRequest = new AdRequest.Builder().build();
                 interstitial.loadAd(interRequest);
            }
        });
	}

	// Google AdMob Interstitial Init
	public static void initAdmobFullScreen(){
		// Create the interstitial.
	    interstitial = new InterstitialAd(activity);
	    // Only configured here; nothing loads until showAdmobInterstitial builds a request.
	    interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
	}
	
	public static void initADGBanner(){
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	// Unlike the AdMob views, the ADG view is also constructed on the UI thread.
		    	adgBanner = new ADG(activity);
		    	adgBanner.setLocationId("YOUR_ADG_BANNER_LOCATION_ID");
		    	// A free-size frame of 320 by 50, the same footprint as the AdMob banner.
		    	adgBanner.setAdFrameSize(ADG.AdFrameSize.FREE.setSize(320, 50));
		    	adgBanner.setAdListener(adgListener);
		    	adgBanner.setReloadWithVisibilityChanged(false);
		    	adgBanner.setFillerRetry(true);
		    	
				// ネイティブ広告の利用を始める場合は下記を記述してください 
				// 機能を終了したい場合は、setPreLoadをfalseにすれば大丈夫です。
				adgBanner.setPreLoad(true);

				// 広告の背景色を設定してください
				adgBanner.setBackgroundColor(Color.TRANSPARENT);
				
		    	FrameLayout.LayoutParams adParams =
	    				new FrameLayout.LayoutParams(
	    						FrameLayout.LayoutParams.WRAP_CONTENT,
	    						FrameLayout.LayoutParams.WRAP_CONTENT);
	    		adParams.gravity = Gravity.CENTER | Gravity.TOP;
	    		activity.addContentView(adgBanner, adParams);
	    		
	    		// Started right after being attached; onPause and onResume later pause and restart
	    		// it.
	    		adgBanner.start();
		    }
		});
	}
	
	public static void initADGRectangle(){
		
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	adgRectangle = new ADG(activity);
		    	adgRectangle.setLocationId("YOUR_ADG_RECTANGLE_LOCATION_ID");
		    	// 300 by 250, the same size as the AdMob medium rectangle.
		    	adgRectangle.setAdFrameSize(ADG.AdFrameSize.FREE.setSize(300, 250));
		    	adgRectangle.setAdListener(adgListener);
		    	adgRectangle.setReloadWithVisibilityChanged(false);
		    	adgRectangle.setFillerRetry(true);
				
				// 広告の背景色を設定してください
		    	adgRectangle.setBackgroundColor(Color.TRANSPARENT);
		    	   		   
		    	FrameLayout.LayoutParams adParams =
	    				new FrameLayout.LayoutParams(
	    						FrameLayout.LayoutParams.WRAP_CONTENT,
	    						FrameLayout.LayoutParams.WRAP_CONTENT);
	    		adParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
	    		activity.addContentView(adgRectangle, adParams);
	    		
	    		// Started before being hidden so it loads while GONE. showAdGeneRectangle reveals
	    		// it later, and native ads for it arrive through adgListener.
	    		adgRectangle.start();
	    		
	    		adgRectangle.setVisibility(View.GONE);

		    }
		});
	}
	
	public static void showAdGeneRectangle(boolean isVisible){
		
		// Same last-call-wins pattern as showAdmobRectangle, but it hides the view with GONE.
		adGeneRectIsVisible = isVisible;
		
		activity.runOnUiThread(new Runnable() {
            public void run() {
        		
        		if(adGeneRectIsVisible){
        			adgRectangle.setVisibility(View.VISIBLE);
        		} else {
        			adgRectangle.setVisibility(View.GONE);
        		}
            }
        });
	}

	public static void showADGInterstitial() {
		// Runs on the caller's thread without posting to the UI thread. If no ad is ready, the
		// call does nothing and requests nothing.
		if (adgInterstitial.isReady()) {
			adgInterstitial.show();
		}
	}
	
	public static void initADGInterstitial(){
		activity.runOnUiThread(new Runnable() {
		public void run() {
				adgInterstitial = new ADGInterstitial(activity);
				adgInterstitial.setLocationId("YOUR_ADG_INTERSTITIAL_LOCATION_ID");
				adgInterstitial.setBackgroundType(4);
				adgInterstitial.setCloseButtonType(4);
				adgInterstitial.setAdListener(new ADGInterstitialListener(){
						@Override
						public void onReceiveAd(){
							Log.d("ADG","onReceiveAd");
						}
						@Override
						public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
							Log.d("ADG","onFailedToReceiveAd");
						}
						@Override
						public void onCloseInterstitial(){
							Log.d("ADG","onCloseInterstitial");
							// Loading again on close means an ad starts loading for the next
							// showADGInterstitial as soon as the current one is dismissed.
							adgInterstitial.preload();
						}
						@Override
						public void onOpenUrl(){
							Log.d("ADG","onOpenUrl");
						}
				});
				// Starts the first load so an ad can be ready before the game first asks to show
				// one.
				adgInterstitial.preload();	
			}
		});
	}

	/*
	 * ローカル通知登録
	 */
	public static void showLocalNotification(String message, int interval, int id) {
		// 同じidの通知があればキャンセル
		cancelLocalNotification(id);
		// タップ時処理
		PendingIntent contentIntent = getPendingIntent(message, id);
		//Calendar
		Calendar cal = Calendar.getInstance();
		// The fire time is now plus interval seconds; for example, interval 3600 schedules the
		// alarm one hour from the current wall-clock time.
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.add(Calendar.SECOND, interval);
		//アラーム登録
		AlarmManager am = (AlarmManager)getContext().getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP takes wall-clock milliseconds and wakes the device. When the alarm fires, the
		// broadcast PendingIntent sends its intent to LocalNotificationReceiver.
		am.set(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(),contentIntent);
	}
	
	/*
	 * ローカル通知キャンセル
	 */
	public static void cancelLocalNotification(int id) {
		//登録済みID削除
		
		PendingIntent contentIntent = getPendingIntent(null, id);
		
		AlarmManager am = (AlarmManager)getContext().getSystemService(Context.ALARM_SERVICE);
		// A null message still matches: PendingIntent identity ignores extras, so the same
		// receiver class and request code find the alarm that showLocalNotification set.
		am.cancel(contentIntent);	
	}
	
	/**
	 * pendingIntentを取得する
	 */
	private static PendingIntent getPendingIntent(String message, int id) {
		
		// Targets LocalNotificationReceiver and carries the id and message as extras.
		Intent intent = new Intent(getContext().getApplicationContext(), LocalNotificationReceiver.class);
		intent.putExtra("notification_id", id);
		intent.putExtra("message", message);
		// The id doubles as the request code, so each id gets its own PendingIntent.
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one with those given here.
		return PendingIntent.getBroadcast(getContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	private static Tracker getTracker() {
		Cocos2dxActivity cocos2dActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    	final GoogleAnalytics analytics = GoogleAnalytics.getInstance(cocos2dActivity.getApplication());
    	// Builds a new tracker from the app_tracker XML config on every call, so the callers cache
    	// the result in tracker.
    	return analytics.newTracker(R.xml.app_tracker);
	}
	
	/**
	 * 
	 * @param screenName スクリーン名
	 */
	public static void sendScreenTracking(String screenName) {
		// Created on first use by either tracking method.
		if (tracker == null){
			tracker = getTracker();
		}
		// The same screen name goes to three analytics back ends: an app-view hit, a MobileInsight
		// custom event in key 1, and a Firebase SELECT_CONTENT event with the name as its item ID.
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build()); 
		// アクセス解析(MobileInsight)
		Cocos2dxActivity cocos2dActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		MICustomEvent1 items = new MICustomEvent1();
		items.setKey1(screenName);
		MobileInsight.addEvent(cocos2dActivity, items);
		// Firebase
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, screenName);
		// mFirebaseAnalytics is assigned in onCreate, so this call depends on the activity having
		// been created.
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}
	
	/**
	 * 
	 * @param category カテゴリ
	 * @param action アクション
	 * @param label ラベル
	 * @param value 値
	 */
	public static void sendEventTracking(String category, String action, String label, int value) {
		if (tracker == null){
			tracker = getTracker();
		}
		// AnalyticsのEvent移行
		com.google.android.gms.analytics.HitBuilders.EventBuilder eb = new HitBuilders.EventBuilder();
		// Each field passes through unchanged. The Firebase bundle below maps category, action,
		// label and value to item ID, item name, item category and value.
		eb.setCategory(category).setAction(action).setLabel(label).setValue(value);
		tracker.send(eb.build());
		// アクセス解析(MobileInsight)
		Cocos2dxActivity cocos2dActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		MICustomEvent1 items = new MICustomEvent1();
		items.setKey1(category);
		items.setKey2(action);
		items.setKey3(label);
		MobileInsight.addEvent(cocos2dActivity, items);
		// Firebase
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
		bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, label);
		bundle.putInt(FirebaseAnalytics.Param.VALUE, value);
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}
	/**
	 * 購入トラッキング(何も送信しない)
	 * @param productName 商品名
	 * @param price 価格
	 */
	public static void sendPurchaseTracking(String productName, int price ){
	}
	
	/**
	 * Twitterを開く
	 */
	public static void shareTwitter(String message, String url, String imageName) {
    	// This local shadows the static activity field and comes from the Cocos2dx context.
    	Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    	// The asset is copied on the calling thread before posting, so the file read and write
    	// stay off the UI thread. A null result means text-only sharing.
    	final File file = saveImageFromAsset(imageName);
    	activity.runOnUiThread(new Runnable() {
            public void run() {
            	Intent intent = new Intent(Intent.ACTION_SEND);
            	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	// The text is the message and URL joined by one space; for example, message "Hi"
            	// and url "u" give "Hi u".
            	intent.putExtra(Intent.EXTRA_TEXT, message + " " + url);
            	// Restricting the intent to one package makes startActivity throw
            	// ActivityNotFoundException when that app is absent, which leads to the store
            	// fallbacks below.
            	intent.setPackage("com.twitter.android");
            	if (file != null) {
            		// The image is shared as a file URI pointing at the cache copy.
            		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            		intent.setType("image/png");
            	} else {
            		intent.setType("text/plain");
            	}
            	try {
            		activity.startActivity(intent);
            	} catch (ActivityNotFoundException e) {
            		// The first fallback opens the app's store page through the market scheme. If
            		// nothing handles that, the web store page is opened instead.
            		try {
                		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.twitter.android")));
                	} catch (ActivityNotFoundException e2) {
                		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android")));
                	}
            	}
            }
    	});
    }
	
    public static void shareFaceBook(String url) {
    	final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    	activity.runOnUiThread(new Runnable() {
            public void run() {
            	// Same flow as shareTwitter but text-only: the URL is the whole text, and the
            	// store pages are tried if the target app is missing.
            	Intent intent = new Intent(Intent.ACTION_SEND);
            	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	intent.putExtra(Intent.EXTRA_TEXT, url);
            	intent.setPackage("com.facebook.katana");
            	intent.setType("text/plain");
            	try {
            		activity.startActivity(intent);
            	} catch (ActivityNotFoundException e) {
            		try {
                		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana")));
                	} catch (ActivityNotFoundException e2) {
                		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
                	}
            	}	
            }
    	});
    }
    
    private static File saveImageFromAsset(String fileName) {
    	// A null or empty name means no image, and the caller falls back to plain text.
    	if (TextUtils.isEmpty(fileName)) {
    		return null;
    	}
    	Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    	InputStream in = null;
    	OutputStream out = null;
    	File file = null;
    	try {
    		in = new BufferedInputStream(activity.getAssets().open(fileName));
    		// The copy keeps the asset's name inside the external cache directory, overwriting an
    		// earlier copy with the same name.
    		file = new File(activity.getExternalCacheDir(), fileName);
    		out = new BufferedOutputStream(new FileOutputStream(file));
    		// Copies in 8 KB chunks until read returns -1 at the end of the stream.
    		byte[] buf = new byte[8192];
    		int len;
    		while ((len = in.read(buf)) != -1) {
    			out.write(buf, 0, len);
    		}
    		out.flush();
    		
    	} catch (IOException e) {
    		// Any IOException, including a missing asset, makes the method return null.
    		file = null;
    		
    	} finally {
    		// Both streams are closed even after a failure. Close errors are ignored because the
    		// return value is already decided.
    		if (in != null) {
    			try {
					in.close();
				} catch (IOException e) {}
    		}
    		if (out != null) {
    			try {
    				out.close();
    			} catch (IOException e) {}
    		}
    	}
    	return file;
    }
    
	/*
	 * 自社広告
	 */
    public static void showSelfAdWall(final String url) {
        // Any URL the system can open with ACTION_VIEW works. Failures are only printed, so the
        // game gets no error back.
        cocos2dxActivity.runOnUiThread(new Runnable() {
            public void run() {
    			Uri uri = Uri.parse( url );	
    			Intent i = new Intent( Intent.ACTION_VIEW, uri );
           		try {
           			cocos2dxActivity.startActivity(i);
           		}catch(Exception e){
           			e.printStackTrace();
           		}
            }
        });
    }
    
	/*
	 * 広告のバナーサイズを取得
	 */
	public static int getBannerWidth(){
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		// Returns the banner_width dimension as a whole number of pixels, as getDimensionPixelSize
		// converts it.
		return activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.banner_width);
	}
	
    public static String getVersionName(Context context){
        PackageManager packageManager = context.getPackageManager();
        // Stays empty if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e){
        }
        return versionName;
    }
    @Override
	protected void onDestroy( ){
		// 課金終了 Google Play BillingAPI
		BillingHelper.unbind();
		// Superクラス処理
		super.onDestroy();
		
		// The bridge is told after super.onDestroy, whereas billing is unbound before it.
		mAdfurikunBridge.onDestroy();

	}
    /**
     * 現在起動中のActivityで結果が返ってきた時に、このメソッドが呼び出されます。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // GameHelper sees every result first, including the 1001 requests from the leaderboard and
        // achievement screens. The default handling runs only when BillingHelper reports that the
        // result is not its own.
        mHelper.onActivityResult(requestCode, resultCode, data);
        if (!BillingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

	
	/**
	 * google login
	 */
	
	/*
	 *google サインイン
	 */
	public static void  GPGSignIn(){
		// Starts sign-in at the game's request; the listener set in onCreate logs the outcome.
		mHelper.beginUserInitiatedSignIn();
	}
	
	/*
	 *google サインイン済み確認
	 */
	public static int   GPGisSignIn(){
		// Int flag: 1 when signed in, 0 otherwise.
		int signin = 0;
		Log.v("SignIn","???");
		if(mHelper.isSignedIn()){
			signin = 1;
			Log.v("SignIn","OK");
		} else {
			signin = 0;
			Log.v("SignIn","NOOO");
		}
		return signin;
	}
	
	/*
	 *google ランキング表示
	 */
	public static void  GPGRanking( long TotalScore, int Stage ,int BreakCount){
		
		// When signed out, this only starts sign-in. isSignedIn is then checked again at once, and
		// nothing is submitted or shown unless that second check reports true.
		if (!mHelper.isSignedIn()) {
			// サインインしていない場合はサインインを開始
			mHelper.beginUserInitiatedSignIn();
		}
		
		if (mHelper.isSignedIn()) {
			// ランキングを送信
			GPGRankingSubmit(TotalScore,  Stage ,BreakCount);
			// Refreshes the static cocos2dxActivity from the current context before the dialog
			// buttons use it.
			cocos2dxActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();

			cocos2dxActivity.runOnUiThread(new Runnable() {
				public void run() {
					// Non-cancelable dialog whose three buttons open the score, stage and
					// break-count leaderboards. Each uses request code 1001, so results come back
					// through onActivityResult.
					AlertDialog.Builder ad = new AlertDialog.Builder(activity);
					ad.setMessage(R.string.ranking_title)
					.setCancelable(false)
					.setPositiveButton(R.string.ranking_score, new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int id){
							cocos2dxActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper.getApiClient(), scoreID), 1001);
						}
					})
					.setNegativeButton(R.string.ranking_stage, new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int id){
							cocos2dxActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper.getApiClient(), stageID), 1001);
						}
					})
					.setNeutralButton(R.string.ranking_breakcount, new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int id){
							cocos2dxActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper.getApiClient(), breakCountID), 1001);
						}
					})
					.show();
				}
			});			
		}
		
	}
	/*
	 * ゲームオーバー時のランキング登録
	 */
	public static void GPGRankingSubmit( long totalScore, int stage, int breakCount){
		// Does nothing when signed out. Otherwise each value goes to its own leaderboard; for
		// example, totalScore 5000, stage 3 and breakCount 12 are sent as three separate
		// submissions.
		if (mHelper.isSignedIn()) {
			Games.Leaderboards.submitScore(mHelper.getApiClient(), scoreID, totalScore);
			Games.Leaderboards.submitScore(mHelper.getApiClient(), stageID, stage);
			Games.Leaderboards.submitScore(mHelper.getApiClient(), breakCountID, breakCount);
		}
	}
	
	/*
	 *google 実績表示
	 */
	public static void  GPGAhievements(){
		// Same sign-in-then-recheck pattern as GPGRanking, opening the achievements screen when
		// signed in.
		if (!mHelper.isSignedIn()) {
			// サインインしていない場合はサインインを開始
			mHelper.beginUserInitiatedSignIn();
		}
		
		if (mHelper.isSignedIn()) {
			cocos2dxActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
			
			cocos2dxActivity.runOnUiThread(new Runnable() {
				public void run() {
					
					cocos2dxActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(mHelper.getApiClient()), 1001);
				}
			});
		} 
	}
	
	/*
	 *google 実績解除
	 */
	public static void  GPGAhievementsUnlock(int kind ){
		String ahievementID = "";

		switch(kind)
		{
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		}
				
		// The unlock is sent only while signed in; otherwise the call does nothing.
		if (mHelper.isSignedIn()) {
			Games.Achievements.unlock(mHelper.getApiClient(), ahievementID);
		}
	}

	/**
	 * ADG ad listener. As an inner class it uses this activity's inflater, context and resources
	 * to build native ad views for the ADG rectangle.
	 */
	class adgListener extends ADGListener {
        private static final String _TAG = "ADGListener";
 
         @Override
         public void onReceiveAd(){
            Log.d(_TAG, "onReceiveAd");
         }
    
         @Override
        public void onReceiveAd(Object object) {
            // Native ads are only placed into the rectangle frame, so they are dropped until
            // initADGRectangle has created it. Objects that are not a NativeAd are ignored.
            if (adgRectangle == null) {
                return;
            }
            if (object instanceof NativeAd) {
                LayoutInflater inflater = getLayoutInflater();
                LinearLayout mediation_container = new LinearLayout(getBaseContext());
                // Given a root, inflate attaches the layout to mediation_container and returns
                // that container. So native_ad is the container itself, and the lookups below
                // search the inflated layout.
                LinearLayout native_ad = (LinearLayout)inflater.inflate(R.layout.native_ad, mediation_container);

                NativeAd nativeAd = (NativeAd)object;

                MediaView nativeAdMedia = (MediaView)native_ad.findViewById(R.id.native_ad_cover_image);
                ImageView nativeAdIcon = (ImageView) native_ad.findViewById(R.id.native_icon);
                TextView nativeAdTitle = (TextView) native_ad.findViewById(R.id.native_title);
                TextView nativeAdBody = (TextView) native_ad.findViewById(R.id.native_ad_body);
                TextView nativeAdSocialContext = (TextView) native_ad.findViewById(R.id.native_social_context);
                Button nativeAdCallToAction = (Button) native_ad.findViewById(R.id.native_action_btn);
                RelativeLayout adChoiceContainer = (RelativeLayout) native_ad.findViewById(R.id.native_ad_choice_container);

                // The ad icon is shown in nativeAdIcon, while the cover goes to the MediaView
                // below.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                String titleString = nativeAd.getAdTitle();
                // Titles over 14 characters are cut to 14 plus an ellipsis; for example, 20
                // characters become 17, and exactly 14 stay as they are.
                if(titleString.length() > 14) {
                    titleString = titleString.substring(0, 14)+"...";
                }
                nativeAdTitle.setText(titleString);

                String describeString = nativeAd.getAdBody();
                int MAX_LENGTH = 30;
                // The body test uses >= instead: a 30-character body gets "..." appended with
                // nothing removed, and a 45-character body becomes 33.
                if (describeString.length() >= MAX_LENGTH) {
                    describeString = describeString.substring(0, MAX_LENGTH) + "...";
                }
                nativeAdBody.setText(describeString);
                // A missing social context shows as an empty string.
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext() != null ? nativeAd.getAdSocialContext() : "");
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdCallToAction.setVisibility(View.VISIBLE);

                // 300 by 157, converted to pixels with DisplayUtils using this activity's
                // resources.
                nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(
                        DisplayUtils.getPixels(getResources(), 300),
                        DisplayUtils.getPixels(getResources(), 157)));
                nativeAdMedia.setNativeAd(nativeAd);
                // Built with the static activity as its context and placed in the layout's choice
                // container.
                AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
                adChoiceContainer.addView(adChoicesView);

                // Register the ad view for interaction.
                // The view will have click-handling and call to action built-in.
                nativeAd.registerViewForInteraction(native_ad.findViewById(R.id.native_ad_container));

                // add ad-container to ADGAdFrame
                adgRectangle.addMediationNativeAdView(mediation_container);
            }
        }
    }
}

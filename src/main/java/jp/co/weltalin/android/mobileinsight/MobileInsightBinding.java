/*
 * Flattens each analytics event into plain arguments so callers can record it without building SDK
 * objects. Each add method creates one event object, fills it through chained setters and passes
 * it to MobileInsight.addEvent, which posts it to the worker. The set methods instead build an
 * MIUserData and hand it straight to EventLog.setUserData. All commerce events share one shape: a
 * new-customer flag, a currency from createCurrency, in and out values, and a single line item
 * from createEventItem.
 */
package jp.co.weltalin.android.mobileinsight;

import android.content.Context;

import jp.co.weltalin.android.mobileinsight.defaultevent.MIAddCartEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIAddFavoriteEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MICheckOutEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MICustomEvent1;
import jp.co.weltalin.android.mobileinsight.defaultevent.MICustomEvent2;
import jp.co.weltalin.android.mobileinsight.defaultevent.MICustomEvent3;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIDeepLinkEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIEndLevelEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIEventItems;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIInviteEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MILoginEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIPaymentInfoEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIPurchaseEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIReviewEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MISearchEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIShareEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MISignUpEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIStartLevelEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIStartSessionEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MITutorialEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIViewBasketEvent;
import jp.co.weltalin.android.mobileinsight.defaultevent.MIViewProductEvent;
import jp.co.weltalin.android.mobileinsight.model.eventLog.EventLog;

public class MobileInsightBinding {
    /**
     * Takes no fields; the event type alone marks the session start.
     */
    public static void addStartSessionEvent(Context context){
        MIStartSessionEvent defaultEvent = new MIStartSessionEvent();
        // MobileInsight.addEvent only posts a task to Worker, so the recording happens in that
        // task and not within this call.
        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * Records exactly one item. For example, itemId A with price 120.0 and quantity 2 becomes one
     * MIEventItems, and isHardCurrency true picks MICurrency.hard for the code.
     */
    public static void addViewProductEvent(Context context,boolean newCustomer,String currencyCode,boolean isHardCurrency,String in,String out,String itemId,double price,int quantity){
        MIViewProductEvent defaultEvent = new MIViewProductEvent();
        defaultEvent.setNewCustomer(newCustomer).setCurrency(createCurrency(currencyCode,isHardCurrency)).setIn(in).setOut(out)
            .addItem(createEventItem(itemId,price,quantity));

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * Same argument layout and setter chain as addViewProductEvent. Only the event class differs,
     * as it also does for the basket, checkout, payment-info and favorite variants.
     */
    public static void addAddCartEvent(Context context,boolean newCustomer,String currencyCode,boolean isHardCurrency,String in,String out,String itemId,double price,int quantity){
        MIAddCartEvent defaultEvent = new MIAddCartEvent();
        defaultEvent.setNewCustomer(newCustomer).setCurrency(createCurrency(currencyCode,isHardCurrency)).setIn(in).setOut(out)
            .addItem(createEventItem(itemId,price,quantity));

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addViewBasketEvent(Context context,boolean newCustomer,String currencyCode,boolean isHardCurrency,String in,String out,String itemId,double price,int quantity){
        MIViewBasketEvent defaultEvent = new MIViewBasketEvent();
        defaultEvent.setNewCustomer(newCustomer).setCurrency(createCurrency(currencyCode,isHardCurrency)).setIn(in).setOut(out)
            .addItem(createEventItem(itemId,price,quantity));

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addCheckOutEvent(Context context,boolean newCustomer,String currencyCode,boolean isHardCurrency,String in,String out,String itemId,double price,int quantity){
        MICheckOutEvent defaultEvent = new MICheckOutEvent();
        defaultEvent.setNewCustomer(newCustomer).setCurrency(createCurrency(currencyCode,isHardCurrency)).setIn(in).setOut(out)
            .addItem(createEventItem(itemId,price,quantity));

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * Unlike the other commerce events, the currency and item go to the constructor rather than to
     * setters, and an extra id is set on the event. Note that id comes before in and out in the
     * parameter list.
     */
    public static void addPurchaseEvent(Context context,boolean newCustomer,String currencyCode,boolean isHardCurrency,String id,String in,String out,String itemId,double price,int quantity){
        MIPurchaseEvent defaultEvent = new MIPurchaseEvent(createCurrency(currencyCode,isHardCurrency),createEventItem(itemId,price,quantity));
        defaultEvent.setNewCustomer(newCustomer).setId(id).setIn(in).setOut(out);

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addPaymentInfoEvent(Context context,boolean newCustomer,String currencyCode,boolean isHardCurrency,String in,String out,String itemId,double price,int quantity){
        MIPaymentInfoEvent defaultEvent = new MIPaymentInfoEvent();
        defaultEvent.setNewCustomer(newCustomer).setCurrency(createCurrency(currencyCode,isHardCurrency)).setIn(in).setOut(out)
            .addItem(createEventItem(itemId,price,quantity));

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addAddFavoriteEvent(Context context,boolean newCustomer,String currencyCode,boolean isHardCurrency,String in,String out,String itemId,double price,int quantity){
        MIAddFavoriteEvent defaultEvent = new MIAddFavoriteEvent();
        defaultEvent.setNewCustomer(newCustomer).setCurrency(createCurrency(currencyCode,isHardCurrency)).setIn(in).setOut(out)
            .addItem(createEventItem(itemId,price,quantity));

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * query is passed through unchanged; no null or empty check is made here.
     */
    public static void addSearchEvent(Context context,String query){
        MISearchEvent defaultEvent = new MISearchEvent();
        defaultEvent.setQuery(query);

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * contentId is an int here but a String in addReviewEvent and addTutorialEvent, so callers
     * must pass the type each event expects.
     */
    public static void addShareEvent(Context context,String contentType,String method,String contentName,int contentId){
        MIShareEvent defaultEvent = new MIShareEvent();
        defaultEvent.setContentType(contentType).setMethod(method).setContentName(contentName).setContentId(contentId);

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * rate is forwarded as given; no range check is made here.
     */
    public static void addReviewEvent(Context context,int rate,String contentName,String contentType,String contentId){
        MIReviewEvent defaultEvent = new MIReviewEvent();
        defaultEvent.setRate(rate).setContentName(contentName).setContentType(contentType).setContentId(contentId);

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * Sign-up and login take the same method, status and success arguments and differ only in the
     * event class.
     */
    public static void addSignUpEvent(Context context,String method,String status,boolean success){
        MISignUpEvent defaultEvent = new MISignUpEvent();
        defaultEvent.setMethod(method).setStatus(status).setSuccess(success);

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addLoginEvent(Context context,String method,String status,boolean success){
        MILoginEvent defaultEvent = new MILoginEvent();
        defaultEvent.setMethod(method).setStatus(status).setSuccess(success);

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addInviteEvent(Context context,String method){
        MIInviteEvent defaultEvent = new MIInviteEvent();
        defaultEvent.setMethod(method);

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * The event string and uiLevel are forwarded unchanged. addEndLevelEvent takes uiAchievement
     * and success in place of uiLevel.
     */
    public static void addStartLevelEvent(Context context,String event,int uiLevel){
        MIStartLevelEvent defaultEvent = new MIStartLevelEvent();
        defaultEvent.setEvent(event).setUiLevel(uiLevel);

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addEndLevelEvent(Context context,String event,int uiAchievement,boolean success){
        MIEndLevelEvent defaultEvent = new MIEndLevelEvent();
        defaultEvent.setEvent(event).setUiAchievement(uiAchievement).setSuccess(success);

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * Only contentId and success are forwarded.
     */
    public static void addTutorialEvent(Context context,String contentId,boolean success){
        MITutorialEvent defaultEvent = new MITutorialEvent();
        defaultEvent.setContentId(contentId).setSuccess(success);

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * The parameter is named deepLinkUrl but is stored through setDeepLinkUri as given, without
     * parsing.
     */
    public static void addDeepLinkEvent(Context context,String deepLinkUrl){
        MIDeepLinkEvent defaultEvent = new MIDeepLinkEvent();
        defaultEvent.setDeepLinkUri(deepLinkUrl);

        MobileInsight.addEvent(context,defaultEvent);
    }

    /**
     * The three custom events take the same four free-form keys, and only the choice of
     * MICustomEvent1, 2 or 3 differs. Null keys are passed on unchanged.
     */
    public static void addCustomEvent1(Context context,String key1,String key2,String key3,String key4){
        MICustomEvent1 defaultEvent = new MICustomEvent1();
        defaultEvent.setKey1(key1).setKey2(key2).setKey3(key3).setKey4(key4);

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addCustomEvent2(Context context,String key1,String key2,String key3,String key4){
        MICustomEvent2 defaultEvent = new MICustomEvent2();
        defaultEvent.setKey1(key1).setKey2(key2).setKey3(key3).setKey4(key4);

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void addCustomEvent3(Context context,String key1,String key2,String key3,String key4){
        MICustomEvent3 defaultEvent = new MICustomEvent3();
        defaultEvent.setKey1(key1).setKey2(key2).setKey3(key3).setKey4(key4);

        MobileInsight.addEvent(context,defaultEvent);
    }

    public static void setUserData(Context context, String customerId,int gender,int dateOfBirth){
        // Builds a fresh MIUserData and hands it to EventLog.setUserData, the same path
        // MobileInsight.setUserData uses.
        MIUserData userData = new MIUserData();
        // All three fields go into one object, so a single call sets id, gender and birth
        // together.
        userData.setId(customerId);
        userData.setGender(gender);
        userData.setBirth(dateOfBirth);

        EventLog.setUserData(userData);
    }

    /**
     * Each single-field setter builds a new MIUserData holding only that field. Whether earlier
     * fields survive depends on how EventLog.setUserData stores the object.
     */
    public static void setUserId(Context context,String customerId){
        MIUserData userData = new MIUserData();
        userData.setId(customerId);
        EventLog.setUserData(userData);
    }

    public static void setUserGender(Context context,int gender){
        MIUserData userData = new MIUserData();
        userData.setGender(gender);
        EventLog.setUserData(userData);
    }

    /**
     * dateOfBirth is an int and is passed to setBirth without conversion.
     */
    public static void setUserBirth(Context context,int dateOfBirth){
        MIUserData userData = new MIUserData();
        userData.setBirth(dateOfBirth);
        EventLog.setUserData(userData);
    }

    /**
     * For example, (JPY, true) gives MICurrency.hard(JPY) and (JPY, false) gives
     * MICurrency.soft(JPY). The code string is not validated here.
     */
    private static MICurrency createCurrency(String currencyCode,boolean isHardCurrency){
        return isHardCurrency ? MICurrency.hard(currencyCode) : MICurrency.soft(currencyCode);
    }

    /**
     * Wraps the three item values into one MIEventItems; each commerce method attaches exactly one
     * such item per event.
     */
    private static MIEventItems createEventItem(String itemId,double price,int quantity){
        return new MIEventItems(itemId,price,quantity);
    }
}

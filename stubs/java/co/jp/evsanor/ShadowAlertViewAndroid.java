package co.jp.evsanor;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native side of AlertViewAndroid.onClickCallback: a Robolectric shadow
 * that logs the tap it receives.
 */
@Implements(AlertViewAndroid.class)
public class ShadowAlertViewAndroid {

    @Implementation
    protected static void onClickCallback(int index, int id) {
        Log.d("AlertViewAndroid", "onClickCallback " + index + " " + id);
    }
}

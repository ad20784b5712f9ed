/*
 * Checks that AlertViewAndroid shows dialogs with the expected buttons and reports each tap as a
 * button index plus the caller's id; the reports are read back from the AlertViewAndroid log tag.
 */
package co.jp.evsanor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertViewAndroidTest {

    private static void tap(int which, String title) {
        Button button = ShadowAlertDialog.getLatestAlertDialog().getButton(which);
        assertEquals(title, button.getText().toString());
        button.performClick();
        // Drains the main looper so callbacks posted by the click run before the next dialog or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsReportIndexAndIdToTheGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AlertViewAndroid alert = (AlertViewAndroid) AlertViewAndroid.createInstance();

        alert.showAlertView("Title", "Two buttons", 2, "Yes", "No", 42);
        // With two buttons, the second label sits on the positive button and tapping it reports
        // index 1 with id 42; the first label sits on the negative button and reports index 0.
        tap(DialogInterface.BUTTON_POSITIVE, "No");
        alert.showAlertView("Title", "Two buttons", 2, "Yes", "No", 43);
        tap(DialogInterface.BUTTON_NEGATIVE, "Yes");
        alert.showAlertView("Title", "One button", 1, "OK", null, 7);
        // With a single button, the negative button is GONE and the positive OK tap reports index
        // 0 with id 7.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        tap(DialogInterface.BUTTON_POSITIVE, "OK");

        assertEquals("[onClickCallback 1 42, onClickCallback 0 43, onClickCallback 0 7]", AppActivityTest.logs("AlertViewAndroid").toString());
    }
}

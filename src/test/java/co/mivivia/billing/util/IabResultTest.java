/*
 * Checks how IabResult builds its message: success only at code 0, a blank or null text replaced
 * by the code's own description, and toString prefixing "IabResult: ".
 */
package co.mivivia.billing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IabResultTest {

    @Test
    public void successFailureAndEmptyMessage() {
        IabResult ok = new IabResult(0, "Setup done");
        assertTrue(ok.isSuccess());
        assertEquals("Setup done (response: 0:OK)", ok.getMessage());

        IabResult owned = new IabResult(7, "  ");
        assertFalse(owned.isSuccess());
        assertEquals("IabResult: 7:Item already owned", owned.toString());

        assertEquals("-1005:Unknown", new IabResult(-1005, null).getMessage());
    }
}

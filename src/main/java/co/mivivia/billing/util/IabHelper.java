/*
 * Turns an in-app billing response code into a "code:text" string that is fit for logs and
 * messages.
 */
package co.mivivia.billing.util;

/**
 * Describes the response codes of in-app billing.
 */
public class IabHelper {

    /**
     * Indexed by response code, so entry i has to begin with "i:"; the array's length is the bound
     * for known codes, 0 to 8.
     */
    private static final String[] RESPONSE_DESCS = {
            "0:OK", "1:User canceled", "2:Service unavailable", "3:Billing unavailable",
            "4:Item unavailable", "5:Developer error", "6:Error", "7:Item already owned",
            "8:Item not owned"};

    /** Returns a human-readable description for the given response code. */
    public static String getResponseDesc(int code) {
        // Any code outside 0..8 gives "code:Unknown" instead of an out-of-range index: -1 gives
        // "-1:Unknown" and 9 gives "9:Unknown".
        if (code < 0 || code >= RESPONSE_DESCS.length) {
            return code + ":Unknown";
        }
        return RESPONSE_DESCS[code];
    }
}

/*
 * Holds a currency code and whether it is hard; it is built only through the hard and soft
 * factories and is serialized inside commerce events.
 */
package jp.co.weltalin.android.mobileinsight;

import org.json.JSONException;
import org.json.JSONObject;

/** A currency code, either hard (real money) or soft (in-game). */
public class MICurrency {
    private final String code;
    private final boolean hard;

    private MICurrency(String code, boolean hard) {
        this.code = code;
        this.hard = hard;
    }

    public static MICurrency hard(String code) {
        return new MICurrency(code, true);
    }

    public static MICurrency soft(String code) {
        return new MICurrency(code, false);
    }

    public JSONObject toJson() throws JSONException {
        // Gives {"code": ..., "hard": true or false}; a null code leaves the code key out, because
        // org.json drops null values.
        return new JSONObject().put("code", code).put("hard", hard);
    }
}

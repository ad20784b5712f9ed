/*
 * Mutable holder of a user's id, gender and birth; EventLog attaches it to each record it writes.
 */
package jp.co.weltalin.android.mobileinsight;

import org.json.JSONException;
import org.json.JSONObject;

/** User data added to each event log record; unset fields are left out. */
public class MIUserData {
    private String id;
    /**
     * Boxed so that null means never set; the int setters autobox their argument.
     */
    private Integer gender;
    private Integer birth;

    public void setId(String id) {
        this.id = id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirth(int birth) {
        this.birth = birth;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("gender", gender).put("birth", birth);
    }
}

/*
 * Base of every event. Subclass setters store values by key in an insertion-ordered map. toJson
 * turns that map into {"name": ..., "fields": {...}}, converting nested items, currencies and
 * lists on the way.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.weltalin.android.mobileinsight.MICurrency;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** An event: its name and its fields in the order they were set. */
public abstract class MIDefaultEvent {
    private final String name;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    protected MIDefaultEvent(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    protected <T> T put(String key, Object value) {
        // Returns this, cast to the type the caller expects; subclasses declare T so setters chain
        // without casts.
        fields.put(key, value);
        return (T) this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject f = new JSONObject();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            // A null value makes JSONObject.put remove the key, so a field set to null is left out
            // of the output.
            f.put(e.getKey(), json(e.getValue()));
        }
        return new JSONObject().put("name", name).put("fields", f);
    }

    private static Object json(Object v) throws JSONException {
        if (v instanceof MIEventItems) {
            return ((MIEventItems) v).toJson();
        }
        if (v instanceof MICurrency) {
            return ((MICurrency) v).toJson();
        }
        // Lists are converted one element at a time, so a list of MIEventItems becomes an array of
        // item objects.
        if (v instanceof List) {
            JSONArray a = new JSONArray();
            for (Object o : (List<?>) v) {
                a.put(json(o));
            }
            return a;
        }
        return v;
    }
}

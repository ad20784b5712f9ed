/*
 * Base for the numbered custom events; it stores up to four strings as the fields key1 to key4.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

/** Parent of the custom events: four free string keys. */
public abstract class MICustomEvent<T extends MICustomEvent<T>> extends MIDefaultEvent {
    protected MICustomEvent(String name) {
        super(name);
    }

    /**
     * Setting a key again replaces its value but keeps the key in its first position among the
     * fields.
     */
    public T setKey1(String key1) {
        return put("key1", key1);
    }

    public T setKey2(String key2) {
        return put("key2", key2);
    }

    public T setKey3(String key3) {
        return put("key3", key3);
    }

    public T setKey4(String key4) {
        return put("key4", key4);
    }
}

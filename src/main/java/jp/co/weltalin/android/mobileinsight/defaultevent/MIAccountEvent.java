/*
 * Shared setters for account events, which store method, status and success as fields; T lets
 * every call return the concrete subclass so calls can be chained.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

/** Parent of the sign-up and login events. */
public abstract class MIAccountEvent<T extends MIAccountEvent<T>> extends MIDefaultEvent {
    protected MIAccountEvent(String name) {
        super(name);
    }

    public T setMethod(String method) {
        return put("method", method);
    }

    public T setStatus(String status) {
        return put("status", status);
    }

    public T setSuccess(boolean success) {
        return put("success", success);
    }
}

package co.mivivia.billing.util;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse} and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.
 */
public class IabResult {
    /**
     * Only response code 0 counts as success. Every other value, negative ones included, makes
     * isSuccess false.
     */
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        // A null, empty or whitespace-only message falls back to the code's description alone.
        // Otherwise the description is appended in parentheses after the message.
        if (message == null || message.trim().length() == 0) {
            mMessage = IabHelper.getResponseDesc(response);
        }
        else {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    /** Returns the response code. Responses are defined in {@link IabHelper}. */
    public int getResponse() { return mResponse; }

    /** Returns the human-readable message for this result. */
    public String getMessage() { return mMessage; }

    /** Returns true if this result is a success, false if it is a failure. */
    public boolean isSuccess() { return mResponse == 0; }

    /** Returns true if this result is a failure, false if it is a success. */
    public boolean isFailure() { return !isSuccess(); }

    @Override
    public String toString() {
        // The message already carries the response description, so it is not added again here.
        return "IabResult: " + getMessage();
    }
}

/*
 * Event named search, with one query field that holds the searched text.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MISearchEvent extends MIDefaultEvent {
    public MISearchEvent() {
        super("search");
    }

    public MISearchEvent setQuery(String query) {
        return put("query", query);
    }
}

/*
 * Commerce event named add_favorite; every commerce setter returns MIAddFavoriteEvent.
 */
package jp.co.weltalin.android.mobileinsight.defaultevent;

public class MIAddFavoriteEvent extends MICommerceEvent<MIAddFavoriteEvent> {
    public MIAddFavoriteEvent() {
        super("add_favorite");
    }
}

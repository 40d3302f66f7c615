/*
 * Two callbacks: one takes an id array with a flag, one a single id.
 */
package app.identity2;

public interface IdListener {
    void onIdsChanged(long[] ids, boolean enabled);
    void onIdChanged(long id);
}

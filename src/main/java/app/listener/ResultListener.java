/*
 * Listener notified with a result; ResultEvent is an empty marker type.
 */
package app.listener;

public interface ResultListener {

    interface ResultEvent {}

    void onResult(ResultEvent result);
}

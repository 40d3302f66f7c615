package listeners;

/**
 * Receives the charset picked in the charset manager list, and the messages the manager shows.
 */
public interface OnCharsetChooseListener {
    void onCharsetChoose(String charset);

    default void showMessage(String message) {
    }
}

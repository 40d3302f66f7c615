package listeners;

/**
 * Receives the charset picked in the charset manager list, and the messages the manager shows.
 */
public interface OnCharsetChooseListener {
    void onCharsetChoose(String charset);

    /** The picker's message to its host: the charset picked. */
    default void showMessage(String message) {
        onCharsetChoose(message);
    }
}

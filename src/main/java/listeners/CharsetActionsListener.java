package listeners;

/**
 * Callback of a config editor's charset row: the row was tapped.
 */
public interface CharsetActionsListener {
    void onCharsetActionsClick();
}

package listeners;

/**
 * Callback of a config editor's colour scheme row: the row was tapped.
 */
public interface ColorSchemeActionsListener {
    void onColorSchemeActionsClick();
}

package app.utils;

import android.view.Menu;

import androidx.lifecycle.LifecycleOwner;

import java.util.Collections;
import java.util.List;

/**
 * Prepares a list screen's contextual menu for the selected rows, then hands it back to the
 * screen, which shows its visible items.
 */
public final class MenuHelper {
    private List items = Collections.emptyList();

    /** The rows the selected positions index. */
    public void setItems(List items) {
        this.items = items;
    }

    /** The menu is handed on as it is. */
    public void updateMenu(LifecycleOwner owner, Menu menu, List positions, Runnable onMenuReady) {
        onMenuReady.run();
    }
}

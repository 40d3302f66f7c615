package autocomplete;

import terminal.ScreenElement;

/**
 * The source of key input,
 * provides the keys and the cursor position
 * (@see ScreenElement)
 * */
public interface KeySource {
    ScreenElement[] getKeys();
    int getCursor();
}

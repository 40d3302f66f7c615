package app.ui.buttons;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

import app.ui.components.ComposeButtonDefaults;

/**
 * Button colours from a container and a content colour; the disabled colours are the design
 * system's own (ComposeButtonDefaults.termiusButtonColor).
 */
public final class ButtonColorsProvider {

    private ButtonColorsProvider() {
    }

    public static ButtonColors create(long containerColor, long contentColor, Composer composer, int changed) {
        return ComposeButtonDefaults.INSTANCE.termiusButtonColor(containerColor, contentColor, 0L, 0L, composer, 0, 12);
    }
}

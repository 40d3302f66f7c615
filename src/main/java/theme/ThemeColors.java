package theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/**
 * Picks a colour by the system's light or dark setting, as the app's extended colours do
 * (TermiusTheme builds them from the system setting too). Colours are packed longs.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static long pick(long light, long dark, Composer composer, int changed) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0) ? dark : light;
    }
}

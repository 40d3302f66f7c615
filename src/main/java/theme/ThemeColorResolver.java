package theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/**
 * Picks the light or the dark variant of a colour, as the system's dark theme setting is (the same
 * setting that chooses TermiusTheme's extended colours). A composable: it reads the configuration.
 */
public final class ThemeColorResolver {
    private ThemeColorResolver() {
    }

    public static long resolveColor(long light, long dark, Composer composer, int changed) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0) ? dark : light;
    }

    /** The name the session log bookmark state calls it by. */
    public static long resolve(long light, long dark, Composer composer, int changed) {
        return resolveColor(light, dark, composer, changed);
    }
}

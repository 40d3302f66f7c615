/*
 * Supplies a BrandTypography to Compose code through a static composition local. When no enclosing
 * provider sets a value, the local's factory builds a fallback from DefaultTypographies. Screens
 * read the current value through the local returned by getTypographyState, and an enclosing
 * CompositionLocalProvider can replace it. Because the local is static, providing a new value
 * recomposes the whole subtree under the provider rather than only the places that read it.
 */
package theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TypographyProvider {
    // Fallback value fills every slot with the same default style.
    private static final ProvidableCompositionLocal<BrandTypography> typographyState =
            CompositionLocalKt.staticCompositionLocalOf(() -> createBrandTypography());

    /**
     * Calls DefaultTypographies.getTypography() once per argument, 22 times, and passes
     * getDisplayLarge each time. The factory runs only when a read finds no provided value.
     */
    private static BrandTypography createBrandTypography() {
        return new BrandTypography(
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge(),
                DefaultTypographies.getTypography().getDisplayLarge(), DefaultTypographies.getTypography().getDisplayLarge()
        );
    }

    /**
     * Callers read the value with getCurrent inside composition, or wrap content with this local's
     * provides to install their own typography.
     */
    public static final ProvidableCompositionLocal<BrandTypography> getTypographyState() {
        return typographyState;
    }
}

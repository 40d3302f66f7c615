/*
 * Builds one composable lambda when the class loads and hands it out through getScreenTitle, so
 * callers share a single lambda object. The lambda draws the connections screen title from a
 * string resource, in the theme's title style, on a single line.
 */
package connections.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$ConnectionsScreenKt {
    public static final ComposableSingletons$ConnectionsScreenKt INSTANCE = new ComposableSingletons$ConnectionsScreenKt();
    /**
     * The same key is passed again inside screenTitleContent, so the lambda and its body refer to
     * the same group.
     */
    private static Function2 screenTitle = ComposableLambdaKt.b(-1035817980, false,
            (Function2) (given0, given1) -> screenTitleContent((Composer) given0, (Integer) given1));

    private static final Unit screenTitleContent(Composer composer, int changed) {
        // When the low two flag bits equal 2 and bit 0 is clear, the body is skipped and K() keeps
        // the previously drawn title.
        if (composer.p((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1035817980, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ComposableSingletons$ConnectionsScreenKt.lambda$-1035817980.<anonymous> (ConnectionsScreen.kt:136)");
            }
            String title = StringResources_androidKt.b(R.string.connections_screen_title, composer, 6);
            int overflow = TextOverflow.Companion.b();
            TextStyle titleStyle = ExtendedMaterialTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            // Soft wrap is off and at most one line is shown; the theme's title style is applied
            // on top of the defaults.
            TextKt.j(title, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0,
                    null, titleStyle, composer, 48, 24960, 110588);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getScreenTitle() {
        return screenTitle;
    }
}

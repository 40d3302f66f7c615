/*
 * Supplies the default colours of the panel context menu as a composable getter. It reads the
 * container, content and secondary content colours from ExtendedMaterialTheme in the current
 * composition and wraps them in a new RensaZaPanelContextMenuColors, with null as the last
 * constructor argument. The result follows the theme active where it is called, so it must run
 * inside composition.
 */
package terminal.extrapanel.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

public final class RensaZaPanelContextMenuDefaults {
    public static final RensaZaPanelContextMenuDefaults INSTANCE = new RensaZaPanelContextMenuDefaults();

    private RensaZaPanelContextMenuDefaults() {
    }

    public final RensaZaPanelContextMenuColors getDefaultColors(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1317426854, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.RensaZaPanelContextMenuDefaults.<get-defaultColors> (RensaZaPanelContextMenu.kt:182)");
        }
        ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
        // The theme colours are read three times with the same flag value 6; each read gives one
        // of the three colours in the order the colours class takes them.
        RensaZaPanelContextMenuColors rensaZaPanelContextMenuColors = new RensaZaPanelContextMenuColors(theme.getColors(composer, 6).getContainerColor(), theme.getColors(composer, 6).getContentColor(), theme.getColors(composer, 6).getSecondaryContentColor(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return rensaZaPanelContextMenuColors;
    }
}

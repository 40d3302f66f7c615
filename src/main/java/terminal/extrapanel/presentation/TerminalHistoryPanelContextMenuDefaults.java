/*
 * Builds default colors for the history panel's context menu from ExtendedMaterialTheme.
 * getDefaultColors reads the theme through the composer, so it must be called during composition.
 * Each call returns a new instance.
 */
package terminal.extrapanel.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.ExtendedMaterialTheme;

public final class TerminalHistoryPanelContextMenuDefaults {
    public static final TerminalHistoryPanelContextMenuDefaults INSTANCE = new TerminalHistoryPanelContextMenuDefaults();

    private TerminalHistoryPanelContextMenuDefaults() {
    }

    public final TerminalHistoryPanelContextMenuColors getDefaultColors(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-895678752, changed, -1, "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalHistoryPanelContextMenuDefaults.<get-defaultColors> (TerminalHistoryPanelContextMenu.kt:163)");
        }
        // The theme is read three times, once per color, and the values are passed as background,
        // text, icon to match the constructor's order; the null fills the marker parameter.
        TerminalHistoryPanelContextMenuColors terminalHistoryPanelContextMenuColors = new TerminalHistoryPanelContextMenuColors(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getText(), ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getIcon(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return terminalHistoryPanelContextMenuColors;
    }
}

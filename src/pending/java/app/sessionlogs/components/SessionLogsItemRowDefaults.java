package app.sessionlogs.components;

import androidx.compose.runtime.t_2;

import h0.f_2;
import h0.g_2;

import app.theme.ExtendedMaterialTheme;

import y3.h_2;

/**
 * Shared dimensions for session log rows: 15 dp padding, a 40 dp icon box and 12 dp corners.
 */
public final class SessionLogsItemRowDefaults {
    public static final SessionLogsItemRowDefaults INSTANCE = new SessionLogsItemRowDefaults();
    private static final float padding = h_2.m(15);
    private static final float iconSize = h_2.m(40);
    private static final f_2 shape = g_2.c(h_2.m(12));

    private SessionLogsItemRowDefaults() {
    }

    /**
     * Reads the theme colour inside composition, so it changes with the active theme; the other
     * values are fixed.
     */
    public final long getBackgroundColor(androidx.compose.runtime.r_2 composer, int changed) {
        if (t_2.k()) {
            t_2.p(-1529084526, changed, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsItemRowDefaults.<get-SESSION_LOG_ITEM_BACKGROUND_COLOR> (SessionLogsItemRow.kt:158)");
        }
        long linearlySurface = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getLinearlySurface();
        if (t_2.k()) {
            t_2.o();
        }
        return linearlySurface;
    }

    public final float getPadding() {
        return padding;
    }

    public final f_2 getShape() {
        return shape;
    }

    public final float getIconSize() {
        return iconSize;
    }
}

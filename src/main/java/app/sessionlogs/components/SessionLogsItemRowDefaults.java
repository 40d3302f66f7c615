/*
 * Holds the fixed layout values for session log rows behind one INSTANCE: padding, icon box size
 * and clip shape, plus a background color that is read from the theme during composition.
 */
package app.sessionlogs.components;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

public final class SessionLogsItemRowDefaults {
    public static final SessionLogsItemRowDefaults INSTANCE = new SessionLogsItemRowDefaults();
    /**
     * SessionLogHostItemCell uses padding for the row and iconSize and shape for the icon box.
     */
    private static final float padding = Dp.m(15);
    private static final float iconSize = Dp.m(40);
    private static final RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(12));

    private SessionLogsItemRowDefaults() {
    }

    /**
     * Unlike the other getters, this one needs a composer, because the color is linearlySurface
     * from ExtendedMaterialTheme's colors in the current composition.
     */
    public final long getBackgroundColor(androidx.compose.runtime.Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(-1529084526, changed, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsItemRowDefaults.<get-SESSION_LOG_ITEM_BACKGROUND_COLOR> (SessionLogsItemRow.kt:158)");
        }
        long linearlySurface = ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getLinearlySurface();
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return linearlySurface;
    }

    public final float getPadding() {
        return padding;
    }

    public final RoundedCornerShape getShape() {
        return shape;
    }

    public final float getIconSize() {
        return iconSize;
    }
}

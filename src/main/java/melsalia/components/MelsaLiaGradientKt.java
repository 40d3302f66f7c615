/*
 * Returns a TextStyle whose only set field is a linear gradient brush from palette D0 to palette
 * M0, surrounded by the ComposerKt.k-guarded trace calls.
 */
package melsalia.components;

import app.theme.colors.ColorTokens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

public abstract class MelsaLiaGradientKt {
    public static final TextStyle melsaLiaGradient(Composer composer, int changed) {
        if (ComposerKt.k()) {
            ComposerKt.p(1462244992, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.MelsaLiaGradient (MelsaLiaGradient.kt:13)");
        }
        // Only the first argument is supplied; all others are zeros or nulls, and the trailing
        // mask 33554430 goes with the final null.
        TextStyle textStyle = new TextStyle(Brush.Companion.linearGradient_mHitzGk$default(Brush.Companion, CollectionsKt.listOf(new Color[]{Color.j(ColorTokens.getPaletteD0()), Color.j(ColorTokens.getPaletteM0())}), 0L, 0L, 0, 14, null), 0.0f, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 33554430, null);
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return textStyle;
    }
}

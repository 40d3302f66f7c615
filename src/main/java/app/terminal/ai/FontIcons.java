/*
 * Builds the FontMinus vector icon once and keeps it in a static field, so every later call
 * returns the same ImageVector. The icon is a single filled path on a 14 by 14 canvas, using one
 * solid fill color. The path spans 0 to 14 horizontally and 5.95 to 8.05 vertically, and its ends
 * are joined by arcs of radius 1.05.
 */
package app.terminal.ai;

import kotlin.jvm.internal.Intrinsics;

import app.icons.IconPack;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.unit.Dp;

public abstract class FontIcons {

    private static ImageVector cachedFontMinus;

    public static final ImageVector getFontMinus(IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");

        // Cache hit: the first build's result is reused, and nothing is rebuilt.
        ImageVector cached = cachedFontMinus;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }

        float size = 14;
        // The default size and the viewport are both 14, so path coordinates map one to one onto
        // dp.
        ImageVector.Builder builder = new ImageVector.Builder("FontMinus", Dp.m(size), Dp.m(size), 14.0F, 14.0F, 0L, 0, false, 224, null);
        long fillColor = 4287467941L;
        SolidColor fill = new SolidColor(ColorKt.d(fillColor), null);
        int strokeLineCap = VectorKt.b();
        ImageVector.Builder.d(builder, new PathBuilder().j(1.05F, 5.95F).h(12.95F, 5.95F).arcTo(1.05F, 1.05F, 0.0F, false, true, 14.0F, 7.0F).h(14.0F, 7.0F).arcTo(1.05F, 1.05F, 0.0F, false, true, 12.95F, 8.05F).h(1.05F, 8.05F).arcTo(1.05F, 1.05F, 0.0F, false, true, 0.0F, 7.0F).h(0.0F, 7.0F).arcTo(1.05F, 1.05F, 0.0F, false, true, 1.05F, 5.95F).close().getNodes(), VectorKt.a(), "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, VectorKt.c(), 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        ImageVector icon = builder.build();
        // The icon is stored before it is returned, so the builder runs only on the first call
        // that finds the cache empty.
        cachedFontMinus = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}

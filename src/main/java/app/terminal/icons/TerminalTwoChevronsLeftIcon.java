/*
 * Supplies a 16 by 16 vector of two side-by-side left-pointing chevrons, built once on the first
 * getIcon call and then served from a static field. The two closed outlines are traced into one
 * PathBuilder and added as a single filled path.
 */
package app.terminal.icons;

import kotlin.jvm.internal.Intrinsics;

import app.icons.IconSet;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.unit.Dp;

public abstract class TerminalTwoChevronsLeftIcon {
    // Built on first use, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(IconSet $this$Icon) {
        // The IconSet is only checked for null and never read further, so the vector is the same
        // for every caller.
        Intrinsics.checkNotNullParameter($this$Icon, "<this>");
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("TerminalTwoChevronsLeft", Dp.constructor_impl(16), Dp.constructor_impl(16), 16.0f, 16.0f, 0, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // The left chevron comes first. Its inner notch is at (2.96, 8), and its rounded tip sits
        // left of the notch near x 0, so it points left. Its arms end at y 2.337 and 13.664.
        path.moveTo(5.534f, 2.337f);
        path.curveTo(6.013f, 1.888f, 6.789f, 1.888f, 7.267f, 2.337f);
        path.curveTo(7.746f, 2.785f, 7.746f, 3.513f, 7.267f, 3.962f);
        path.lineTo(2.96f, 8.0f);
        path.lineTo(7.267f, 12.038f);
        path.curveTo(7.746f, 12.487f, 7.746f, 13.215f, 7.267f, 13.664f);
        path.curveTo(6.789f, 14.112f, 6.013f, 14.112f, 5.534f, 13.664f);
        path.lineTo(0.359f, 8.813f);
        // At t = 0.5 this curve's x is 0.25 * 0.359 + 0.75 * -0.12 = -0.00025, so the tip meets
        // the viewport's left edge.
        path.curveTo(-0.12f, 8.364f, -0.12f, 7.636f, 0.359f, 7.187f);
        path.lineTo(5.534f, 2.337f);
        path.close();
        // The right chevron is the left one shifted right by 8.373: 2.96 + 8.373 = 11.333 gives
        // its notch.
        path.moveTo(13.907f, 2.337f);
        path.curveTo(14.386f, 1.888f, 15.162f, 1.888f, 15.641f, 2.337f);
        path.curveTo(16.12f, 2.785f, 16.12f, 3.513f, 15.641f, 3.962f);
        path.lineTo(11.333f, 8.0f);
        path.lineTo(15.641f, 12.038f);
        path.curveTo(16.119f, 12.487f, 16.12f, 13.215f, 15.641f, 13.664f);
        path.curveTo(15.162f, 14.112f, 14.386f, 14.112f, 13.907f, 13.664f);
        path.lineTo(8.732f, 8.813f);
        path.curveTo(8.254f, 8.364f, 8.254f, 7.636f, 8.732f, 7.187f);
        path.lineTo(13.907f, 2.337f);
        path.close();
        // One path carries both outlines with the solid fill. The stroke is null, so the cap, join
        // and miter arguments draw nothing.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        _cachedIcon = builder.build();
        ImageVector imageResource = _cachedIcon;
        Intrinsics.checkNotNull(imageResource);
        return imageResource;
    }
}

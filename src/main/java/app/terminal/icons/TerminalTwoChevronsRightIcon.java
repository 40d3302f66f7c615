/*
 * Supplies a 16 by 16 vector of two side-by-side right-pointing chevrons, created the first time
 * getIcon runs and then returned from a static field. Both closed outlines are traced into one
 * PathBuilder and added as one filled path.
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

public abstract class TerminalTwoChevronsRightIcon {
    // Built on first use, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(IconSet $this$Icon) {
        // Apart from this null check the IconSet is unused, so the returned vector does not vary
        // with it.
        Intrinsics.checkNotNullParameter($this$Icon, "<this>");
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("TerminalTwoChevronsRight", Dp.constructor_impl(16), Dp.constructor_impl(16), 16.0f, 16.0f, 0, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // The right chevron comes first. Its inner notch is at (13.04, 8), and its rounded tip
        // lies right of the notch near x 16, so it points right.
        path.moveTo(10.466f, 2.337f);
        path.curveTo(9.987f, 1.888f, 9.211f, 1.888f, 8.733f, 2.337f);
        path.curveTo(8.254f, 2.785f, 8.254f, 3.513f, 8.733f, 3.962f);
        path.lineTo(13.04f, 8.0f);
        path.lineTo(8.733f, 12.038f);
        path.curveTo(8.254f, 12.487f, 8.254f, 13.215f, 8.733f, 13.664f);
        path.curveTo(9.211f, 14.112f, 9.987f, 14.112f, 10.466f, 13.664f);
        path.lineTo(15.641f, 8.813f);
        // At t = 0.5 this curve's x is 15.641 / 4 + 0.375 * (16.12 + 16.119), about 16.0, so the
        // tip reaches the viewport's right edge.
        path.curveTo(16.12f, 8.364f, 16.119f, 7.636f, 15.641f, 7.187f);
        path.lineTo(10.466f, 2.337f);
        path.close();
        // The left chevron is the right one shifted left by 8.373, so its notch lands at 13.04 -
        // 8.373 = 4.667.
        path.moveTo(2.093f, 2.337f);
        path.curveTo(1.614f, 1.888f, 0.838f, 1.888f, 0.359f, 2.337f);
        path.curveTo(-0.12f, 2.785f, -0.12f, 3.513f, 0.359f, 3.962f);
        path.lineTo(4.667f, 8.0f);
        path.lineTo(0.359f, 12.038f);
        path.curveTo(-0.119f, 12.487f, -0.12f, 13.215f, 0.359f, 13.664f);
        path.curveTo(0.838f, 14.112f, 1.614f, 14.112f, 2.093f, 13.664f);
        path.lineTo(7.268f, 8.813f);
        path.curveTo(7.746f, 8.364f, 7.746f, 7.636f, 7.268f, 7.187f);
        path.lineTo(2.093f, 2.337f);
        path.close();
        // Both outlines form one path under the solid fill. The stroke is null, so the cap, join
        // and miter values are never drawn.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        _cachedIcon = builder.build();
        ImageVector imageResource = _cachedIcon;
        Intrinsics.checkNotNull(imageResource);
        return imageResource;
    }
}

/*
 * Supplies a 16 by 16 vector of two stacked upward chevrons, built on the first getIcon call and
 * afterwards handed out from a static field. The two closed outlines are traced into one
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

public abstract class TerminalTwoChevronsUpIcon {
    // Built on first use, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(IconSet $this$Icon) {
        // The IconSet is only null-checked, so all callers share the same vector regardless of
        // which set they pass.
        Intrinsics.checkNotNullParameter($this$Icon, "<this>");
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("TerminalTwoChevronsUp", Dp.constructor_impl(16), Dp.constructor_impl(16), 16.0f, 16.0f, 0, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // The upper chevron comes first. Its inner notch is at (8, 2.96), and its rounded tip sits
        // above the notch near y 0, so it points up.
        path.moveTo(13.663f, 5.534f);
        path.curveTo(14.112f, 6.013f, 14.112f, 6.789f, 13.663f, 7.267f);
        path.curveTo(13.215f, 7.746f, 12.486f, 7.746f, 12.038f, 7.267f);
        path.lineTo(8.0f, 2.96f);
        path.lineTo(3.962f, 7.267f);
        path.curveTo(3.513f, 7.746f, 2.785f, 7.746f, 2.336f, 7.267f);
        path.curveTo(1.888f, 6.789f, 1.888f, 6.013f, 2.336f, 5.534f);
        path.lineTo(7.187f, 0.359f);
        // At t = 0.5 this curve's y is 0.25 * 0.359 + 0.75 * -0.12 = -0.00025, so the tip touches
        // the viewport's top edge.
        path.curveTo(7.636f, -0.12f, 8.364f, -0.12f, 8.813f, 0.359f);
        path.lineTo(13.663f, 5.534f);
        path.close();
        // The lower chevron repeats the upper one 8.373 units lower: 2.96 + 8.373 = 11.333 is its
        // notch.
        path.moveTo(13.663f, 13.907f);
        path.curveTo(14.112f, 14.386f, 14.112f, 15.162f, 13.663f, 15.641f);
        path.curveTo(13.215f, 16.12f, 12.486f, 16.12f, 12.038f, 15.641f);
        path.lineTo(8.0f, 11.333f);
        path.lineTo(3.962f, 15.641f);
        path.curveTo(3.513f, 16.119f, 2.785f, 16.12f, 2.336f, 15.641f);
        path.curveTo(1.888f, 15.162f, 1.888f, 14.386f, 2.336f, 13.907f);
        path.lineTo(7.187f, 8.732f);
        path.curveTo(7.636f, 8.254f, 8.364f, 8.254f, 8.813f, 8.732f);
        path.lineTo(13.663f, 13.907f);
        path.close();
        // Both outlines go into one filled path. With the stroke null, the cap, join and miter
        // arguments draw nothing.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        _cachedIcon = builder.build();
        ImageVector imageResource = _cachedIcon;
        Intrinsics.checkNotNull(imageResource);
        return imageResource;
    }
}

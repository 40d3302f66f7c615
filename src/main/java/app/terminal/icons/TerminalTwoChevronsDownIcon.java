/*
 * Supplies a 16 by 16 vector of two stacked downward chevrons, built on the first getIcon call and
 * then returned from a static field. The build traces two closed outlines into one PathBuilder and
 * adds them as one filled path.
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

public abstract class TerminalTwoChevronsDownIcon {
    // Built on first use, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(IconSet $this$Icon) {
        // Only null-checked; the IconSet is not otherwise read, so every caller gets the same
        // vector.
        Intrinsics.checkNotNullParameter($this$Icon, "<this>");
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("TerminalTwoChevronsDown", Dp.constructor_impl(16), Dp.constructor_impl(16), 16.0f, 16.0f, 0, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // The lower chevron comes first. Its outline goes from the right arm end through the inner
        // notch at (8, 13.04) and the left arm end to a rounded tip below the notch, which makes
        // it point down.
        path.moveTo(13.663f, 10.466f);
        path.curveTo(14.112f, 9.987f, 14.112f, 9.211f, 13.663f, 8.733f);
        path.curveTo(13.215f, 8.254f, 12.486f, 8.254f, 12.038f, 8.733f);
        path.lineTo(8.0f, 13.04f);
        path.lineTo(3.962f, 8.733f);
        path.curveTo(3.513f, 8.254f, 2.785f, 8.254f, 2.336f, 8.733f);
        path.curveTo(1.888f, 9.211f, 1.888f, 9.987f, 2.336f, 10.466f);
        path.lineTo(7.187f, 15.641f);
        // At t = 0.5 this tip curve's y is 15.641 / 4 + 0.375 * (16.12 + 16.119), about 16.0, so
        // the tip meets the viewport's bottom edge.
        path.curveTo(7.636f, 16.12f, 8.364f, 16.119f, 8.813f, 15.641f);
        path.lineTo(13.663f, 10.466f);
        path.close();
        // The upper chevron is the lower one shifted up by 8.373: its notch is at 13.04 - 8.373 =
        // 4.667.
        path.moveTo(13.663f, 2.093f);
        path.curveTo(14.112f, 1.614f, 14.112f, 0.838f, 13.663f, 0.359f);
        path.curveTo(13.215f, -0.12f, 12.486f, -0.12f, 12.038f, 0.359f);
        path.lineTo(8.0f, 4.667f);
        path.lineTo(3.962f, 0.359f);
        path.curveTo(3.513f, -0.119f, 2.785f, -0.12f, 2.336f, 0.359f);
        path.curveTo(1.888f, 0.838f, 1.888f, 1.614f, 2.336f, 2.093f);
        path.lineTo(7.187f, 7.268f);
        path.curveTo(7.636f, 7.746f, 8.364f, 7.746f, 8.813f, 7.268f);
        path.lineTo(13.663f, 2.093f);
        path.close();
        // Both outlines share one path, one fill and the default fill type. The stroke is null, so
        // the cap, join and miter values have no effect.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        _cachedIcon = builder.build();
        ImageVector imageResource = _cachedIcon;
        Intrinsics.checkNotNull(imageResource);
        return imageResource;
    }
}

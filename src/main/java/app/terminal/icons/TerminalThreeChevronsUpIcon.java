/*
 * Supplies a 16 by 16 vector of three stacked upward chevrons, built once and then shared through
 * a static field. getIcon returns the stored vector when there is one. Otherwise it traces three
 * closed outlines into one PathBuilder, adds them as a single filled path, builds the ImageVector
 * and stores it before returning it.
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

public abstract class TerminalThreeChevronsUpIcon {
    // Built on first use, then reused.
    private static ImageVector _cachedIcon;

    public static final ImageVector getIcon(IconSet $this$Icon) {
        // The IconSet argument is only null-checked; nothing else reads it, so the result never
        // depends on which IconSet is passed.
        Intrinsics.checkNotNullParameter($this$Icon, "<this>");
        ImageVector cached = _cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // A 16dp size over a 16 by 16 viewport makes one path unit equal one dp, so the point (8,
        // 8) lands at the icon centre.
        ImageVector.Builder builder = new ImageVector.Builder("TerminalThreeChevronsUp", Dp.constructor_impl(16), Dp.constructor_impl(16), 16.0f, 16.0f, 0, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // Y grows downward, and each outline's apex has its smallest y, so the chevrons point up.
        // This bottom outline runs from its apex near y 10 out to rounded arm ends at x 1.887 and
        // 14.111.
        path.moveTo(7.186f, 10.528f);
        path.curveTo(7.874f, 10.013f, 8.125f, 10.013f, 8.812f, 10.528f);
        path.curveTo(9.499f, 11.044f, 13.214f, 13.385f, 13.663f, 13.88f);
        path.curveTo(14.111f, 14.375f, 14.111f, 15.177f, 13.663f, 15.672f);
        path.curveTo(13.214f, 16.168f, 12.499f, 16.044f, 12.037f, 15.672f);
        path.curveTo(11.574f, 15.301f, 7.999f, 13.044f, 7.999f, 13.044f);
        path.curveTo(7.999f, 13.044f, 4.423f, 15.301f, 3.961f, 15.672f);
        path.curveTo(3.499f, 16.044f, 2.784f, 16.168f, 2.335f, 15.672f);
        path.curveTo(1.887f, 15.177f, 1.887f, 14.375f, 2.335f, 13.88f);
        path.curveTo(2.784f, 13.385f, 6.499f, 11.044f, 7.186f, 10.528f);
        path.close();
        path.moveTo(7.186f, 5.516f);
        path.curveTo(7.874f, 4.944f, 8.125f, 4.944f, 8.812f, 5.516f);
        path.curveTo(9.499f, 6.088f, 13.214f, 8.372f, 13.663f, 8.868f);
        path.curveTo(14.111f, 9.363f, 14.111f, 10.165f, 13.663f, 10.66f);
        path.curveTo(13.214f, 11.155f, 12.037f, 10.66f, 12.037f, 10.66f);
        path.lineTo(7.999f, 8.088f);
        path.curveTo(7.999f, 8.088f, 4.279f, 10.365f, 3.961f, 10.66f);
        path.curveTo(3.643f, 10.955f, 2.784f, 11.155f, 2.335f, 10.66f);
        path.curveTo(1.887f, 10.165f, 1.887f, 9.363f, 2.335f, 8.868f);
        path.curveTo(2.784f, 8.373f, 6.499f, 6.088f, 7.186f, 5.516f);
        path.close();
        path.moveTo(7.186f, 0.372f);
        // At t = 0.5 this curve's y is 0.25 * 0.372 + 0.75 * -0.123 = 0.00075, so the top apex
        // sits on the viewport's top edge even though its control points lie above it.
        path.curveTo(7.635f, -0.123f, 8.363f, -0.123f, 8.812f, 0.372f);
        path.curveTo(8.812f, 0.372f, 13.214f, 3.228f, 13.663f, 3.723f);
        path.curveTo(14.111f, 4.218f, 14.111f, 5.021f, 13.663f, 5.516f);
        path.curveTo(13.214f, 6.011f, 12.574f, 6.031f, 12.037f, 5.516f);
        path.curveTo(11.499f, 5.001f, 7.999f, 3.001f, 7.999f, 3.001f);
        path.lineTo(3.961f, 5.516f);
        path.curveTo(3.512f, 6.011f, 2.784f, 6.011f, 2.335f, 5.516f);
        path.curveTo(1.887f, 5.021f, 1.887f, 4.218f, 2.335f, 3.723f);
        path.curveTo(2.784f, 3.228f, 7.186f, 0.372f, 7.186f, 0.372f);
        path.close();
        // All three outlines go into one path with the solid fill and the default fill type. The
        // stroke argument is null, so the cap, join and miter values passed here draw nothing.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        _cachedIcon = builder.build();
        ImageVector imageResource = _cachedIcon;
        Intrinsics.checkNotNull(imageResource);
        return imageResource;
    }
}

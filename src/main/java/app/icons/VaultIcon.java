/*
 * Builds a 14 by 14 vault shape as one even-odd ImageVector path and caches it in a static field.
 * Four closed subpaths are traced in order: the body, an outer dial circle, a handle bar and an
 * inner dial circle. The even-odd rule decides which overlaps are painted, so the nesting of the
 * subpaths shapes the result, not their order. The first call stores the built image and later
 * calls return it.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class VaultIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getVaultIcon(IconSet iconSet) {
        // Throws on a null receiver before the cache is read.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 14;
        ImageVector.Builder builder = new ImageVector.Builder("Vault", Dp.m(f), Dp.m(f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4279506729L), null);
        // Even-odd fill: a point is painted when it lies inside an odd number of subpaths. At
        // (8.08, 6.482) it is inside the body and both circles, three, so painted; at (8.08, 4.0)
        // it is inside only the body and the outer circle, two, so empty. The result is a
        // ring-shaped gap around a solid disc.
        int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Body: a rounded rectangle from x 0 to 13.094 and y 0.84 to about 12.05, with corners of
        // radius about 2.44.
        pathBuilder.moveTo(0.0f, 3.278f);
        pathBuilder.curveTo(0.0f, 1.931f, 1.091f, 0.84f, 2.438f, 0.84f);
        pathBuilder.horizontalLineTo(10.657f);
        pathBuilder.curveTo(12.003f, 0.84f, 13.094f, 1.931f, 13.094f, 3.278f);
        pathBuilder.lineTo(13.094f, 3.696f);
        // Two rounded tabs stick out to x 14 on the right, spanning y 3.696 to 5.507 and 7.387 to
        // 9.198.
        pathBuilder.curveTo(13.595f, 3.696f, 14.0f, 4.101f, 14.0f, 4.601f);
        pathBuilder.curveTo(14.0f, 5.101f, 13.595f, 5.507f, 13.094f, 5.507f);
        pathBuilder.verticalLineTo(7.387f);
        pathBuilder.curveTo(13.595f, 7.387f, 14.0f, 7.793f, 14.0f, 8.293f);
        pathBuilder.curveTo(14.0f, 8.793f, 13.595f, 9.198f, 13.094f, 9.198f);
        pathBuilder.lineTo(13.094f, 9.616f);
        pathBuilder.curveTo(13.094f, 10.892f, 12.114f, 11.939f, 10.866f, 12.045f);
        pathBuilder.lineTo(10.866f, 12.054f);
        // Two round feet of radius about 1.11 hang below y 12.054 down to 13.168, one at x 8.637
        // to 10.866 and one at x 2.229 to 4.458.
        pathBuilder.curveTo(10.866f, 12.669f, 10.367f, 13.168f, 9.751f, 13.168f);
        pathBuilder.curveTo(9.136f, 13.168f, 8.637f, 12.669f, 8.637f, 12.054f);
        pathBuilder.verticalLineTo(12.054f);
        pathBuilder.horizontalLineTo(4.458f);
        pathBuilder.verticalLineTo(12.054f);
        pathBuilder.curveTo(4.458f, 12.669f, 3.959f, 13.168f, 3.343f, 13.168f);
        pathBuilder.curveTo(2.728f, 13.168f, 2.229f, 12.669f, 2.229f, 12.054f);
        pathBuilder.lineTo(2.229f, 12.045f);
        pathBuilder.curveTo(0.98f, 11.939f, 0.0f, 10.892f, 0.0f, 9.616f);
        pathBuilder.verticalLineTo(3.278f);
        pathBuilder.close();
        // Outer dial circle, radius about 3.06 around (8.08, 6.482); it lies inside the body, so
        // it is cut out.
        pathBuilder.moveTo(8.08f, 9.546f);
        pathBuilder.curveTo(9.772f, 9.546f, 11.144f, 8.174f, 11.144f, 6.482f);
        pathBuilder.curveTo(11.144f, 4.789f, 9.772f, 3.417f, 8.08f, 3.417f);
        pathBuilder.curveTo(6.387f, 3.417f, 5.015f, 4.789f, 5.015f, 6.482f);
        pathBuilder.curveTo(5.015f, 8.174f, 6.387f, 9.546f, 8.08f, 9.546f);
        pathBuilder.close();
        // Handle bar at x 2.02 to 2.995, y 4.462 to 8.502, rounded at both ends; it is also inside
        // the body, so it shows as a slot.
        pathBuilder.moveTo(2.02f, 4.949f);
        pathBuilder.curveTo(2.02f, 4.68f, 2.238f, 4.462f, 2.507f, 4.462f);
        pathBuilder.curveTo(2.777f, 4.462f, 2.995f, 4.68f, 2.995f, 4.949f);
        pathBuilder.verticalLineTo(8.014f);
        pathBuilder.curveTo(2.995f, 8.283f, 2.777f, 8.502f, 2.507f, 8.502f);
        pathBuilder.curveTo(2.238f, 8.502f, 2.02f, 8.283f, 2.02f, 8.014f);
        pathBuilder.verticalLineTo(4.949f);
        pathBuilder.close();
        // Inner dial circle, radius about 2.02 on the same centre; it is nested in the outer
        // circle, so it is painted again.
        pathBuilder.moveTo(8.08f, 8.502f);
        pathBuilder.curveTo(9.195f, 8.502f, 10.099f, 7.597f, 10.099f, 6.482f);
        pathBuilder.curveTo(10.099f, 5.366f, 9.195f, 4.462f, 8.08f, 4.462f);
        pathBuilder.curveTo(6.964f, 4.462f, 6.06f, 5.366f, 6.06f, 6.482f);
        pathBuilder.curveTo(6.06f, 7.597f, 6.964f, 8.502f, 8.08f, 8.502f);
        pathBuilder.close();
        // The stroke brush is null and the width 0, so only the fill paints.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

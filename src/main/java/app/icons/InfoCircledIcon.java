/*
 * Builds a 20 by 20 info mark as one ImageVector path and caches it in a static field: a filled
 * disc with an i-shaped stem and a dot cut out. The first call traces three closed subpaths in the
 * order disc, stem, dot, and stores the built image. Later calls return that image.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class InfoCircledIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getInfoCircledIcon(IconSet iconSet) {
        // Throws on a null receiver before the cache is consulted.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 20;
        // Viewport and default size are both 20, so one unit is one dp.
        ImageVector.Builder builder = new ImageVector.Builder("InfoCircledSolid", Dp.m(f), Dp.m(f), 20.0f, 20.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4279506729L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        // Default non-zero fill rule: the stem and dot are only cut out because they wind opposite
        // to the disc.
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        // Disc of radius 10 about (10, 10), traced right, bottom, left, top, clockwise on screen.
        pathBuilder.moveTo(20.0f, 10.0f);
        pathBuilder.curveTo(20.0f, 15.512f, 15.521f, 20.0f, 9.999f, 20.0f);
        pathBuilder.curveTo(4.488f, 20.0f, 0.0f, 15.512f, 0.0f, 10.0f);
        pathBuilder.curveTo(0.0f, 4.48f, 4.488f, 0.0f, 9.999f, 0.0f);
        pathBuilder.curveTo(15.521f, 0.0f, 20.0f, 4.48f, 20.0f, 10.0f);
        pathBuilder.close();
        // Stem, traced counterclockwise: a tab at y 8.242 to 9.815 starting at x 7.594, an upright
        // from x 9.416 to 11.186 down to y 14.003, and a base from x 7.413 to 13.113 ending at y
        // 15.576.
        pathBuilder.moveTo(8.4f, 8.242f);
        pathBuilder.curveTo(7.947f, 8.242f, 7.594f, 8.593f, 7.594f, 9.024f);
        pathBuilder.curveTo(7.594f, 9.487f, 7.947f, 9.815f, 8.4f, 9.815f);
        pathBuilder.horizontalLineTo(9.416f);
        pathBuilder.verticalLineTo(14.003f);
        pathBuilder.horizontalLineTo(8.225f);
        pathBuilder.curveTo(7.767f, 14.003f, 7.413f, 14.354f, 7.413f, 14.783f);
        pathBuilder.curveTo(7.413f, 15.248f, 7.767f, 15.576f, 8.225f, 15.576f);
        pathBuilder.horizontalLineTo(12.3f);
        pathBuilder.curveTo(12.76f, 15.576f, 13.113f, 15.248f, 13.113f, 14.783f);
        pathBuilder.curveTo(13.113f, 14.354f, 12.76f, 14.003f, 12.3f, 14.003f);
        pathBuilder.horizontalLineTo(11.186f);
        pathBuilder.verticalLineTo(9.253f);
        pathBuilder.curveTo(11.186f, 8.647f, 10.887f, 8.242f, 10.311f, 8.242f);
        pathBuilder.horizontalLineTo(8.4f);
        pathBuilder.close();
        // Dot centred near (9.938, 5.302) with radius about 1.38, also counterclockwise, so it is
        // cut out as well.
        pathBuilder.moveTo(8.558f, 5.302f);
        pathBuilder.curveTo(8.558f, 6.071f, 9.176f, 6.69f, 9.938f, 6.69f);
        pathBuilder.curveTo(10.701f, 6.69f, 11.31f, 6.071f, 11.31f, 5.302f);
        pathBuilder.curveTo(11.31f, 4.523f, 10.701f, 3.911f, 9.938f, 3.911f);
        pathBuilder.curveTo(9.176f, 3.911f, 8.558f, 4.523f, 8.558f, 5.302f);
        pathBuilder.close();
        // With a null stroke brush and zero stroke width, the fill is the only paint.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Kept so the null check at the top returns early from now on.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

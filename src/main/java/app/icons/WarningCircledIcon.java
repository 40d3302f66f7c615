/*
 * Builds an 18 by 18 warning mark as one even-odd ImageVector path and caches it in a static
 * field: a disc with an upright bar and a dot cut out. The first call traces three subpaths in the
 * order disc, dot, bar, and stores the built image. Later calls return it.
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

public abstract class WarningCircledIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getWarningCircledIcon(IconSet iconSet) {
        // Throws on a null receiver before the cache is consulted.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 18;
        // Viewport equals the 18 dp default size, so coordinates map directly to dp.
        ImageVector.Builder builder = new ImageVector.Builder("WarningCircled", Dp.m(f), Dp.m(f), 18.0f, 18.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4279506729L), null);
        // Even-odd fill: the bar and the dot lie wholly inside the disc, so their interiors are
        // enclosed twice and left unpainted.
        int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Disc of radius 9 about (9, 9), filling the viewport edge to edge.
        pathBuilder.moveTo(9.0f, 0.0f);
        pathBuilder.curveTo(13.971f, 0.0f, 18.0f, 4.029f, 18.0f, 9.0f);
        pathBuilder.curveTo(18.0f, 13.971f, 13.971f, 18.0f, 9.0f, 18.0f);
        pathBuilder.curveTo(4.029f, 18.0f, 0.0f, 13.971f, 0.0f, 9.0f);
        pathBuilder.curveTo(0.0f, 4.029f, 4.029f, 0.0f, 9.0f, 0.0f);
        pathBuilder.close();
        // Dot: a rounded shape 2.32 wide (x 7.875 to 10.195), running from y 11.25 to 13.658,
        // below the bar.
        pathBuilder.moveTo(9.035f, 11.25f);
        pathBuilder.curveTo(8.394f, 11.25f, 7.875f, 11.769f, 7.875f, 12.41f);
        pathBuilder.verticalLineTo(12.498f);
        pathBuilder.curveTo(7.875f, 13.139f, 8.395f, 13.658f, 9.035f, 13.658f);
        pathBuilder.curveTo(9.676f, 13.658f, 10.195f, 13.139f, 10.195f, 12.498f);
        pathBuilder.verticalLineTo(12.41f);
        pathBuilder.curveTo(10.195f, 11.769f, 9.676f, 11.25f, 9.035f, 11.25f);
        pathBuilder.close();
        // Bar: about 2.83 wide near its top (x 7.583 to 10.417 at y 4.077), narrowing to about
        // 2.15 at y 8.503, with a rounded bottom at y 9.5.
        pathBuilder.moveTo(8.58f, 3.0f);
        pathBuilder.curveTo(7.998f, 3.0f, 7.538f, 3.496f, 7.583f, 4.077f);
        pathBuilder.lineTo(7.923f, 8.503f);
        pathBuilder.curveTo(7.966f, 9.066f, 8.436f, 9.5f, 9.0f, 9.5f);
        pathBuilder.curveTo(9.564f, 9.5f, 10.034f, 9.066f, 10.077f, 8.503f);
        pathBuilder.lineTo(10.417f, 4.077f);
        pathBuilder.curveTo(10.462f, 3.496f, 10.002f, 3.0f, 9.42f, 3.0f);
        pathBuilder.horizontalLineTo(8.58f);
        pathBuilder.close();
        // The stroke brush is null and the stroke width 0, so only the fill draws.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Cached before returning so the next call skips the build.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

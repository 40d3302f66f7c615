/*
 * Builds a 12 by 12 left-pointing arrow as a solid-filled ImageVector and caches it in a static
 * field. The first call traces one closed outline with PathBuilder, adds it to ImageVector.Builder
 * as a single path and stores the result. Later calls return that same object without rebuilding.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ArrowLeftIcon {
    /**
     * Null until the first call; from then on it holds the built arrow.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getArrowLeftIcon(IconSet iconSet) {
        // Throws on a null receiver before the cache is looked at.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 12;
        // Viewport and default size are both 12, so one path unit is one dp at natural size.
        ImageVector.Builder builder = new ImageVector.Builder("ArrowKeyLeft", Dp.m(f), Dp.m(f), 12.0f, 12.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(5.367f, 1.936f);
        pathBuilder.curveTo(5.676f, 2.232f, 5.681f, 2.718f, 5.371f, 3.014f);
        pathBuilder.lineTo(3.072f, 5.217f);
        pathBuilder.horizontalLineTo(11.187f);
        // The shaft spans y 5.217 to 6.776, about 1.56 thick, and this curve pair rounds its right
        // end out to x 12.
        pathBuilder.curveTo(11.636f, 5.217f, 12.0f, 5.566f, 12.0f, 5.997f);
        pathBuilder.curveTo(12.0f, 6.427f, 11.636f, 6.776f, 11.187f, 6.776f);
        pathBuilder.horizontalLineTo(3.072f);
        pathBuilder.lineTo(5.371f, 8.979f);
        pathBuilder.curveTo(5.681f, 9.276f, 5.676f, 9.761f, 5.367f, 10.058f);
        pathBuilder.curveTo(5.057f, 10.354f, 4.551f, 10.359f, 4.241f, 10.062f);
        pathBuilder.lineTo(0.753f, 6.718f);
        // Rounded tip: the curve's midpoint lies near x 0.45, y 6, the leftmost point of the
        // shape.
        pathBuilder.curveTo(0.342f, 6.324f, 0.343f, 5.668f, 0.753f, 5.274f);
        pathBuilder.lineTo(4.241f, 1.931f);
        pathBuilder.curveTo(4.551f, 1.635f, 5.057f, 1.639f, 5.367f, 1.936f);
        pathBuilder.close();
        // The stroke brush is null and the stroke width 0, so only the fill paints.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Stored before returning, so the next call takes the early return above.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

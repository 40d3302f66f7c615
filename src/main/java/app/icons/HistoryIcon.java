/*
 * Builds an 18 by 18 history mark as one ImageVector path and caches it in a static field: a
 * filled disc with a clock-hand shape cut out of it. The first call traces both subpaths and
 * stores the built image. Later calls return it directly.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class HistoryIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getHistoryIcon(IconSet iconSet) {
        // Throws on a null receiver before the cache is read.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 18;
        // Viewport equals the 18 dp default size, so path units map one to one onto dp.
        ImageVector.Builder builder = new ImageVector.Builder("HistorySolid", Dp.m(f), Dp.m(f), 18.0f, 18.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        // Uses the default non-zero fill rule, not even-odd, so the cut-out below depends on
        // winding direction.
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        // Outer disc of radius 9 centred on (9, 9), traced top, right, bottom, left, which is
        // clockwise on screen.
        pathBuilder.moveTo(8.999f, 0.0f);
        pathBuilder.curveTo(13.97f, 0.0f, 18.0f, 4.029f, 18.0f, 9.0f);
        pathBuilder.curveTo(18.0f, 13.97f, 13.97f, 18.0f, 8.999f, 18.0f);
        pathBuilder.curveTo(4.028f, 18.0f, 0.0f, 13.97f, 0.0f, 9.0f);
        pathBuilder.curveTo(0.0f, 4.03f, 4.028f, 0.0f, 8.999f, 0.0f);
        pathBuilder.close();
        // Hand outline: a 2-wide upright at x 8.5 to 10.5 from y 3 to 11, joined to a 2-tall bar
        // reaching left to x 3.5. It is traced counterclockwise, against the disc, so the non-zero
        // rule leaves it unpainted.
        pathBuilder.moveTo(9.5f, 3.0f);
        pathBuilder.curveTo(8.948f, 3.0f, 8.5f, 3.448f, 8.5f, 4.0f);
        pathBuilder.verticalLineTo(9.0f);
        pathBuilder.horizontalLineTo(4.5f);
        pathBuilder.curveTo(3.948f, 9.0f, 3.5f, 9.448f, 3.5f, 10.0f);
        pathBuilder.curveTo(3.5f, 10.552f, 3.948f, 11.0f, 4.5f, 11.0f);
        pathBuilder.horizontalLineTo(9.5f);
        pathBuilder.curveTo(10.052f, 11.0f, 10.5f, 10.552f, 10.5f, 10.0f);
        pathBuilder.verticalLineTo(4.0f);
        pathBuilder.curveTo(10.5f, 3.448f, 10.052f, 3.0f, 9.5f, 3.0f);
        pathBuilder.close();
        // The stroke brush is null and the stroke width 0, so only the fill draws.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Cached before returning so the next call skips the tracing.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

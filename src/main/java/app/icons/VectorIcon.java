/*
 * Builds a 14 by 14 figure of a round head above rounded shoulders as one even-odd ImageVector
 * path, cached in a static field after the first call. Later calls return the stored image without
 * tracing again.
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

public abstract class VectorIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getVectorIcon(IconSet iconSet) {
        // Throws on a null receiver before the cache is looked at.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 14;
        // Viewport and default size are both 14, so one unit is one dp.
        ImageVector.Builder builder = new ImageVector.Builder("Vector", Dp.m(f), Dp.m(f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4287467941L), null);
        // Even-odd fill. The two subpaths never overlap, since the head ends at y 7 and the
        // shoulders start at y 8.75, so each enclosed point lies in exactly one subpath and is
        // painted.
        int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Head: a circle of radius 3.5 about (7, 3.5), touching the top edge.
        pathBuilder.moveTo(10.5f, 3.5f);
        pathBuilder.curveTo(10.5f, 5.434f, 8.934f, 7.0f, 7.0f, 7.0f);
        pathBuilder.curveTo(5.066f, 7.0f, 3.5f, 5.434f, 3.5f, 3.5f);
        pathBuilder.curveTo(3.5f, 1.566f, 5.066f, 0.0f, 7.0f, 0.0f);
        pathBuilder.curveTo(8.934f, 0.0f, 10.5f, 1.566f, 10.5f, 3.5f);
        pathBuilder.close();
        // Shoulders: a dome from (0, 12.25) rising to y 8.75 at x 7 and falling back to x 14, with
        // a flat base along y 14 and corners of radius 1.75.
        pathBuilder.moveTo(0.0f, 12.25f);
        pathBuilder.curveTo(0.0f, 9.922f, 4.664f, 8.75f, 7.0f, 8.75f);
        pathBuilder.curveTo(9.336f, 8.75f, 14.0f, 9.922f, 14.0f, 12.25f);
        pathBuilder.curveTo(14.0f, 13.217f, 13.217f, 14.0f, 12.25f, 14.0f);
        pathBuilder.horizontalLineTo(1.75f);
        pathBuilder.curveTo(0.784f, 14.0f, 0.0f, 13.217f, 0.0f, 12.25f);
        pathBuilder.close();
        // Null stroke and zero stroke width leave only the fill.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Stored so the early return above handles all later calls.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

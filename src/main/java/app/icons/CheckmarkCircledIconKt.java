/*
 * Builds a 20 by 20 vector of a circle with a check mark and caches it in a static field, so the
 * path is assembled once and every later call returns the same ImageVector. The IconSet argument
 * is only checked for null, so the result never depends on which IconSet is passed.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class CheckmarkCircledIconKt {

    /**
     * Null until the first call completes, then holds the built vector for every later call.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getCheckmarkCircledIcon(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        
        // Default size and viewport are both 20, so one path unit is one dp at the default size.
        ImageVector.Builder builder = new ImageVector.Builder("CheckmarkCircled", Dp.m(20.0f), Dp.m(20.0f), 20.0f, 20.0f, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4279506729L), null);
        int strokeLineCap = VectorKt.b();
        int strokeLineJoin = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        // Four cubic curves pass through the bottom (10, 20), right (20, 10), top (9.99, 0) and
        // left (0, 10) points, outlining a circle of radius 10 that fills the whole viewport.
        pathBuilder.moveTo(10.0f, 20.0f);
        pathBuilder.curveTo(15.471f, 20.0f, 20.0f, 15.461f, 20.0f, 10.0f);
        pathBuilder.curveTo(20.0f, 4.529f, 15.461f, 0.0f, 9.99f, 0.0f);
        pathBuilder.curveTo(4.529f, 0.0f, 0.0f, 4.529f, 0.0f, 10.0f);
        pathBuilder.curveTo(0.0f, 15.461f, 4.539f, 20.0f, 10.0f, 20.0f);
        pathBuilder.close();
        // The second closed subpath is the check mark, inside the circle between x 5.343 and
        // 14.578 and y 5.657 and 14.794.
        pathBuilder.moveTo(8.902f, 14.794f);
        pathBuilder.curveTo(8.569f, 14.794f, 8.294f, 14.657f, 8.039f, 14.314f);
        pathBuilder.lineTo(5.578f, 11.294f);
        pathBuilder.curveTo(5.431f, 11.098f, 5.343f, 10.882f, 5.343f, 10.657f);
        pathBuilder.curveTo(5.343f, 10.216f, 5.686f, 9.853f, 6.127f, 9.853f);
        pathBuilder.curveTo(6.412f, 9.853f, 6.627f, 9.941f, 6.873f, 10.265f);
        pathBuilder.lineTo(8.863f, 12.833f);
        pathBuilder.lineTo(13.049f, 6.108f);
        pathBuilder.curveTo(13.235f, 5.814f, 13.49f, 5.657f, 13.745f, 5.657f);
        pathBuilder.curveTo(14.177f, 5.657f, 14.578f, 5.951f, 14.578f, 6.412f);
        pathBuilder.curveTo(14.578f, 6.627f, 14.451f, 6.853f, 14.333f, 7.059f);
        pathBuilder.lineTo(9.725f, 14.314f);
        pathBuilder.curveTo(9.52f, 14.637f, 9.235f, 14.794f, 8.902f, 14.794f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector it = builder.build();
        // Stored before returning so the next call takes the early return above.
        CheckmarkCircledIconKt.cachedIcon = it;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

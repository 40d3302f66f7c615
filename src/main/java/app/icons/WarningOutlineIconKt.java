/*
 * Builds a 20-by-20-unit vector icon and caches it in a static field after the first call. It has
 * three paths in one shared color value: a ring, and inside it a vertical bar above a round dot.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class WarningOutlineIconKt {
    private static ImageVector cachedIcon;

    public static final ImageVector getWarningOutline(IconSet iconSet) {
        float x11;
        // The null check precedes the cache lookup, so a null iconSet fails even once the icon is
        // cached. iconSet is not read otherwise.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        // The vector is built on first use and reused afterwards.
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // x11 takes 20 inside the first size argument and is reused for the second, and the
        // viewport is also 20 by 20.
        ImageVector.Builder builder = new ImageVector.Builder("WarningOutline", Dp.m(x11 = 20), Dp.m(x11), 20.0f, 20.0f, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4279506729L), null);
        int cap = VectorKt.b();
        int join = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder path = new PathBuilder();
        // Dot of radius about 1 centered near (10, 13.61), spanning x 9 to 11 and y 12.609 to
        // 14.609.
        path.moveTo(9.995f, 12.609f);
        path.curveTo(10.265f, 12.609f, 10.499f, 12.705f, 10.695f, 12.896f);
        path.curveTo(10.898f, 13.088f, 11.0f, 13.327f, 11.0f, 13.614f);
        path.curveTo(11.0f, 13.895f, 10.898f, 14.132f, 10.695f, 14.323f);
        path.curveTo(10.499f, 14.514f, 10.265f, 14.609f, 9.995f, 14.609f);
        path.curveTo(9.731f, 14.609f, 9.497f, 14.515f, 9.294f, 14.323f);
        path.curveTo(9.097f, 14.125f, 9.0f, 13.889f, 9.0f, 13.614f);
        path.curveTo(9.0f, 13.334f, 9.098f, 13.097f, 9.294f, 12.906f);
        path.curveTo(9.491f, 12.708f, 9.725f, 12.609f, 9.995f, 12.609f);
        path.close();
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, cap, join, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill2 = new SolidColor(ColorKt.Color(4279506729L), null);
        int cap2 = VectorKt.b();
        int join2 = VectorKt.c();
        int fillType2 = VectorKt.a();
        PathBuilder path2 = new PathBuilder();
        // Bar from y 5 to 11. It is wider at the top (x 8.66 to 11.34) than near the bottom (x
        // 9.01 to 10.99) and ends in a curve through (10, 11).
        path2.moveTo(10.385f, 5.0f);
        path2.curveTo(10.918f, 5.0f, 11.338f, 5.496f, 11.297f, 6.077f);
        path2.lineTo(10.986f, 10.003f);
        path2.curveTo(10.947f, 10.566f, 10.517f, 11.0f, 10.0f, 11.0f);
        path2.curveTo(9.483f, 11.0f, 9.053f, 10.566f, 9.014f, 10.003f);
        path2.lineTo(8.703f, 6.077f);
        path2.curveTo(8.662f, 5.496f, 9.082f, 5.0f, 9.615f, 5.0f);
        path2.horizontalLineTo(10.385f);
        path2.close();
        ImageVector.Builder.d(builder, path2.getNodes(), fillType2, "", fill2, 1.0f, null, 1.0f, 0.0f, cap2, join2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill3 = new SolidColor(ColorKt.Color(4279506729L), null);
        // Even-odd filling turns the inner circle into a hole, leaving only the ring painted.
        int nonZero = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int cap3 = VectorKt.b();
        int join3 = VectorKt.c();
        PathBuilder path3 = new PathBuilder();
        // Outer circle of radius 9 centered at (10.001, 10). Its control offsets of 4.97 are about
        // 9 times 0.5523.
        path3.moveTo(10.001f, 1.0f);
        path3.curveTo(14.971f, 1.0f, 19.001f, 5.03f, 19.001f, 10.0f);
        path3.curveTo(19.001f, 14.97f, 14.971f, 19.0f, 10.001f, 19.0f);
        path3.curveTo(5.03f, 19.0f, 1.001f, 14.971f, 1.001f, 10.0f);
        path3.curveTo(1.001f, 5.029f, 5.03f, 1.0f, 10.001f, 1.0f);
        path3.close();
        // Inner circle of radius 7.5 with the same center, so the ring is 9 minus 7.5, or 1.5
        // units, wide.
        path3.moveTo(10.001f, 2.5f);
        path3.curveTo(5.859f, 2.5f, 2.501f, 5.858f, 2.501f, 10.0f);
        path3.curveTo(2.501f, 14.142f, 5.859f, 17.5f, 10.001f, 17.5f);
        path3.curveTo(14.143f, 17.5f, 17.501f, 14.142f, 17.501f, 10.0f);
        path3.curveTo(17.501f, 5.858f, 14.143f, 2.5f, 10.001f, 2.5f);
        path3.close();
        ImageVector.Builder.d(builder, path3.getNodes(), nonZero, "", fill3, 1.0f, null, 1.0f, 0.0f, cap3, join3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector build = builder.build();
        // Assigned only after build returns, so a failure while building leaves the cache null for
        // the next call.
        cachedIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}

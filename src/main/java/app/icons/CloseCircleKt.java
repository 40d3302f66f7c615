/*
 * Builds a circled-cross icon on a 20 by 20 viewport and caches it in a static field after the
 * first call. One PathBuilder holds two outlines: a round one filling the viewport and an X shape
 * inside it. The path is passed to Builder.d with a colour and the fill-type value from
 * VectorKt.a(), and the built ImageVector is stored and returned.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class CloseCircleKt {
    /**
     * Null before the first successful call; shared by every caller afterwards, whatever IconSet
     * they pass.
     */
    private static ImageVector _closeCircleIcon;

    public static final ImageVector getCloseCircleIcon(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = _closeCircleIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder e = new ImageVector.Builder(
                "CloseCircle",
                Dp.m(20),
                Dp.m(20),
                20.0f,
                20.0f,
                0L,
                0,
                false,
                224,
                null
        );
        SolidColor annotatedString = new SolidColor(ColorKt.d(4292206048L), null);
        int defaultStrokeLineCap = VectorKt.b();
        int defaultStrokeLineJoin = VectorKt.c();
        // Clock passes the even-odd constant in this position, but this file passes the value from
        // VectorKt.a(). Whether the X shows as a hole in the circle therefore depends on that
        // value and on the direction of each outline.
        int nonZero = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        PathBuilder instance = pathBuilder;
        int pathFillType = nonZero;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        SolidColor annotatedString2 = annotatedString;
        // First outline stays in the 0 to 20 box centred near (10, 10). Second is the X, whose
        // arms meet near (10, 10.01) at points such as (8.853, 10.01) and (11.157, 10.01). The X
        // stays between about 5.9 and 14.13 on both axes, well inside the circle.
        ImageVector.Builder builder = ImageVector.Builder.d(
                e,
                instance.j(10.0f, 20.0f).c(15.471f, 20.0f, 20.0f, 15.461f, 20.0f, 10.0f).c(20.0f, 4.529f, 15.461f, 0.0f, 9.99f, 0.0f).c(4.529f, 0.0f, 0.0f, 4.529f, 0.0f, 10.0f).c(0.0f, 15.461f, 4.539f, 20.0f, 10.0f, 20.0f).b().j(6.706f, 14.118f).c(6.255f, 14.118f, 5.902f, 13.755f, 5.902f, 13.304f).c(5.902f, 13.088f, 5.98f, 12.882f, 6.137f, 12.735f).h(8.853f, 10.01f).h(6.137f, 7.294f).c(5.98f, 7.137f, 5.902f, 6.941f, 5.902f, 6.725f).c(5.902f, 6.265f, 6.255f, 5.922f, 6.706f, 5.922f).c(6.931f, 5.922f, 7.108f, 6.0f, 7.265f, 6.147f).h(10.0f, 8.873f).h(12.755f, 6.137f).c(12.922f, 5.971f, 13.098f, 5.902f, 13.314f, 5.902f).c(13.765f, 5.902f, 14.127f, 6.255f, 14.127f, 6.706f).c(14.127f, 6.931f, 14.059f, 7.108f, 13.882f, 7.284f).h(11.157f, 10.01f).h(13.873f, 12.726f).c(14.039f, 12.873f, 14.118f, 13.078f, 14.118f, 13.304f).c(14.118f, 13.755f, 13.755f, 14.118f, 13.294f, 14.118f).c(13.069f, 14.118f, 12.863f, 14.039f, 12.716f, 13.882f).h(10.0f, 11.157f).h(7.294f, 13.882f).c(7.137f, 14.039f, 6.931f, 14.118f, 6.706f, 14.118f).b().getNodes(), pathFillType, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        ImageVector f2 = builder.build();
        // Cached before returning, so later calls skip every step above.
        _closeCircleIcon = f2;
        Intrinsics.checkNotNull(f2);
        return f2;
    }
}

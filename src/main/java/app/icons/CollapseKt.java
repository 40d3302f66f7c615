/*
 * Builds a two-part collapse icon on a 10 by 10 viewport and caches it in a static field. Each
 * part gets its own SolidColor, PathBuilder and fill-type value and goes through its own Builder.d
 * call. The second call receives the builder returned by the first, and only that second result is
 * built, stored and returned.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class CollapseKt {
    /**
     * Set once, by the first call that reaches build; read by every call after it.
     */
    private static ImageVector _collapseIcon;

    public static final ImageVector getCollapseIcon(IconSet iconSet) {
        // Throws on a null receiver; the IconSet does not otherwise change the icon.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = _collapseIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder e = new ImageVector.Builder(
                "Collapse",
                Dp.m(10),
                Dp.m(10),
                10.0f,
                10.0f,
                0L,
                0,
                false,
                224,
                null
        );
        SolidColor annotatedString = new SolidColor(ColorKt.d(4287467941L), null);
        int defaultStrokeLineCap = VectorKt.b();
        int defaultStrokeLineJoin = VectorKt.c();
        int nonZero = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        PathBuilder instance = pathBuilder;
        int pathFillType = nonZero;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        SolidColor annotatedString2 = annotatedString;
        // First shape stays in the lower-left corner, with x from 0 to 4.5 and y from 5.5 to 10.
        ImageVector.Builder builder = ImageVector.Builder.d(
                e,
                instance.j(0.625f, 5.5f).c(0.28f, 5.5f, 0.0f, 5.78f, 0.0f, 6.125f).c(0.0f, 6.47f, 0.28f, 6.75f, 0.625f, 6.75f).h(3.25f, 6.75f).h(3.25f, 9.375f).c(3.25f, 9.72f, 3.53f, 10.0f, 3.875f, 10.0f).c(4.22f, 10.0f, 4.5f, 9.72f, 4.5f, 9.375f).verticalLineTo(6.125f).c(4.5f, 5.78f, 4.22f, 5.5f, 3.875f, 5.5f).h(0.625f, 5.5f).b().getNodes(), pathFillType, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        // A new SolidColor is made with the same colour value as the first, so both shapes paint
        // alike. The colour value also matches the one used in Plus and QuestionMarkSolid.
        SolidColor annotatedString3 = new SolidColor(ColorKt.d(4287467941L), null);
        int defaultStrokeLineCap2 = VectorKt.b();
        int defaultStrokeLineJoin2 = VectorKt.c();
        int nonZero2 = VectorKt.a();
        PathBuilder pathBuilder2 = new PathBuilder();
        PathBuilder instance2 = pathBuilder2;
        int pathFillType2 = nonZero2;
        int strokeLineJoin2 = defaultStrokeLineJoin2;
        int strokeLineCap2 = defaultStrokeLineCap2;
        SolidColor annotatedString4 = annotatedString3;
        // Second shape sits in the upper-right, x 5.5 to 10 and y 0 to 4.5, mirroring the first
        // through the centre (5, 5). The first ends at x 4.5 and this one starts at 5.5, so they
        // never overlap, and the order of the two calls does not change the picture.
        ImageVector.Builder builder2 = ImageVector.Builder.d(
                builder,
                instance2.j(9.375f, 4.5f).c(9.72f, 4.5f, 10.0f, 4.22f, 10.0f, 3.875f).c(10.0f, 3.53f, 9.72f, 3.25f, 9.375f, 3.25f).h(6.75f, 3.25f).h(6.75f, 0.625f).c(6.75f, 0.28f, 6.47f, 0.0f, 6.125f, 0.0f).c(5.78f, -0.0f, 5.5f, 0.28f, 5.5f, 0.625f).verticalLineTo(3.875f).c(5.5f, 4.22f, 5.78f, 4.5f, 6.125f, 4.5f).h(9.375f, 4.5f).b().getNodes(), pathFillType2, "", annotatedString4, 1.0f, null, 1.0f, 0.0f, strokeLineCap2, strokeLineJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        // builder2 is the value built and cached, since it comes from the call that received the
        // second shape.
        ImageVector f3 = builder2.build();
        _collapseIcon = f3;
        Intrinsics.checkNotNull(f3);
        return f3;
    }
}

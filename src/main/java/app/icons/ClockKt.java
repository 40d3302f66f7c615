/*
 * Builds a clock-face vector icon once and keeps it in a static field, so every later call returns
 * the same ImageVector instance. On the first call it sets up a solid paint and the even-odd fill
 * constant. It then assembles two outlines with one PathBuilder on a 20 by 20 viewport, and stores
 * the built result before returning it.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class ClockKt {
    /**
     * Null until the first call of getClockIcon completes; after that, every call returns this
     * value.
     */
    private static ImageVector _clockIcon;

    public static final ImageVector getClockIcon(IconSet iconSet) {
        // Throws on a null receiver; otherwise the IconSet passed has no effect on the icon
        // returned.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = _clockIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // Viewport is 20 by 20, so every path coordinate below falls between 0 and 20 on both
        // axes.
        ImageVector.Builder e = new ImageVector.Builder(
                "Clock",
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
        SolidColor annotatedString = new SolidColor(ColorKt.d(4279506729L), null);
        // Even-odd filling leaves empty any area enclosed by both outlines. For example, (10.1, 7)
        // lies inside the hand outline (x 9.565 to 10.7) and inside the outer outline spanning 0
        // to 20, so it crosses two boundaries and stays unpainted. This cuts the hands out of the
        // disc.
        int defaultBlendMode = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int defaultStrokeLineCap = VectorKt.b();
        int defaultStrokeLineJoin = VectorKt.c();
        PathBuilder pathBuilder = new PathBuilder();
        PathBuilder instance = pathBuilder;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        int blendMode = defaultBlendMode;
        SolidColor annotatedString2 = annotatedString;
        ImageVector.Builder builder = ImageVector.Builder.d(
                e,
                instance.j(10.7f, 11.712f).horizontalLineTo(4.987f).c(4.673f, 11.712f, 4.419f, 11.459f, 4.419f, 11.145f).c(4.419f, 10.831f, 4.673f, 10.577f, 4.987f, 10.577f).horizontalLineTo(9.565f).verticalLineTo(3.59f).c(9.565f, 3.277f, 9.819f, 3.022f, 10.133f, 3.022f).c(10.447f, 3.022f, 10.7f, 3.277f, 10.7f, 3.59f).verticalLineTo(11.712f).b().j(10.0f, 0.0f).c(4.477f, 0.0f, 0.0f, 4.477f, 0.0f, 10.0f).c(0.0f, 15.522f, 4.477f, 20.0f, 10.0f, 20.0f).c(15.523f, 20.0f, 20.0f, 15.522f, 20.0f, 10.0f).c(20.0f, 4.477f, 15.523f, 0.0f, 10.0f, 0.0f).b().getNodes(), blendMode, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        ImageVector f2 = builder.build();
        // The field is assigned only after build returns, so if anything above throws, the field
        // stays null and the next call builds again.
        _clockIcon = f2;
        Intrinsics.checkNotNull(f2);
        return f2;
    }
}

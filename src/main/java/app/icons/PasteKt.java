/*
 * Builds a paste icon on a 16 by 16 viewport and keeps the result in a static field after the
 * first call. A single PathBuilder traces four separate runs. Their nodes go to Builder.d together
 * with a SolidColor and the fill-type value from VectorKt.a(), and the built ImageVector is cached
 * and returned.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class PasteKt {
    /**
     * Null until the first call completes; then every call returns this instance.
     */
    private static ImageVector _pasteIcon;

    public static final ImageVector getPasteIcon(IconSet iconSet) {
        // Throws on a null receiver; the IconSet has no other effect on the result.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = _pasteIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder e = new ImageVector.Builder(
                "Paste",
                Dp.m(16),
                Dp.m(16),
                16.0f,
                16.0f,
                0L,
                0,
                false,
                224,
                null
        );
        SolidColor annotatedString = new SolidColor(ColorKt.d(4286155924L), null);
        int defaultStrokeLineCap = VectorKt.b();
        int defaultStrokeLineJoin = VectorKt.c();
        // Same source for the fill-type argument as CloseCircle and Collapse, rather than Clock's
        // even-odd constant.
        int nonZero = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        PathBuilder instance = pathBuilder;
        int pathFillType = nonZero;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        SolidColor annotatedString2 = annotatedString;
        // The path has four runs, each opened by a j call. First is the board outline, x 2 to
        // 11.333 and y 0.667 to 14.667, with a side tab out to x 14. Then come a small ring around
        // (6.667, 2.667), a mark spanning x 6 to 8.667 and y 6.667 to 9.333, and a corner mark
        // from x 11.333 to 14 below y 12. The second and third runs lie inside the first, so
        // whether they show as holes depends on the fill value and their direction.
        ImageVector.Builder builder = ImageVector.Builder.d(e, instance.j(6.667f, 0.667f).c(5.797f, 0.667f, 5.064f, 1.225f, 4.789f, 2.0f).horizontalLineTo(3.333f).c(2.597f, 2.0f, 2.0f, 2.597f, 2.0f, 3.333f).verticalLineTo(10.667f).c(2.0f, 11.403f, 2.597f, 12.0f, 3.333f, 12.0f).horizontalLineTo(6.0f).verticalLineTo(13.333f).verticalLineTo(14.0f).c(6.0f, 14.368f, 6.298f, 14.667f, 6.667f, 14.667f).horizontalLineTo(7.333f).horizontalLineTo(8.0f).c(8.368f, 14.667f, 8.667f, 14.368f, 8.667f, 14.0f).c(8.667f, 13.632f, 8.368f, 13.333f, 8.0f, 13.333f).horizontalLineTo(7.333f).verticalLineTo(12.0f).horizontalLineTo(10.0f).c(10.737f, 12.0f, 11.333f, 11.403f, 11.333f, 10.667f).verticalLineTo(8.0f).horizontalLineTo(12.667f).verticalLineTo(8.667f).c(12.667f, 9.035f, 12.965f, 9.333f, 13.333f, 9.333f).c(13.701f, 9.333f, 14.0f, 9.035f, 14.0f, 8.667f).verticalLineTo(8.0f).verticalLineTo(7.333f).c(14.0f, 6.965f, 13.701f, 6.667f, 13.333f, 6.667f).horizontalLineTo(12.667f).horizontalLineTo(11.333f).verticalLineTo(3.333f).c(11.333f, 2.597f, 10.737f, 2.0f, 10.0f, 2.0f).horizontalLineTo(8.544f).c(8.269f, 1.225f, 7.536f, 0.667f, 6.667f, 0.667f).b().j(6.667f, 2.0f).c(7.035f, 2.0f, 7.333f, 2.299f, 7.333f, 2.667f).c(7.333f, 3.035f, 7.035f, 3.333f, 6.667f, 3.333f).c(6.299f, 3.333f, 6.0f, 3.035f, 6.0f, 2.667f).c(6.0f, 2.299f, 6.299f, 2.0f, 6.667f, 2.0f).b().j(6.0f, 7.333f).c(6.0f, 6.965f, 6.298f, 6.667f, 6.667f, 6.667f).horizontalLineTo(7.333f).horizontalLineTo(8.0f).c(8.368f, 6.667f, 8.667f, 6.965f, 8.667f, 7.333f).c(8.667f, 7.701f, 8.368f, 8.0f, 8.0f, 8.0f).horizontalLineTo(7.333f).verticalLineTo(8.667f).c(7.333f, 9.035f, 7.035f, 9.333f, 6.667f, 9.333f).c(6.298f, 9.333f, 6.0f, 9.035f, 6.0f, 8.667f).verticalLineTo(8.0f).verticalLineTo(7.333f).b().j(13.333f, 12.0f).c(12.965f, 12.0f, 12.667f, 12.298f, 12.667f, 12.667f).verticalLineTo(13.333f).horizontalLineTo(12.0f).c(11.632f, 13.333f, 11.333f, 13.632f, 11.333f, 14.0f).c(11.333f, 14.368f, 11.632f, 14.667f, 12.0f, 14.667f).horizontalLineTo(12.667f).horizontalLineTo(13.333f).c(13.701f, 14.667f, 14.0f, 14.368f, 14.0f, 14.0f).verticalLineTo(13.333f).verticalLineTo(12.667f).c(14.0f, 12.298f, 13.701f, 12.0f, 13.333f, 12.0f).b().getNodes(), pathFillType, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        ImageVector f2 = builder.build();
        // The icon is cached only once build has returned, so a failing build leaves the field
        // null for a retry.
        _pasteIcon = f2;
        Intrinsics.checkNotNull(f2);
        return f2;
    }
}

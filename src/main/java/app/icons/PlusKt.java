/*
 * Builds a plus-sign icon on a 13 by 13 viewport and caches it in a static field. It sets up a
 * solid paint and the even-odd fill constant, traces a single cross outline with one PathBuilder,
 * then builds and stores the ImageVector so later calls return it unchanged.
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

public abstract class PlusKt {
    /**
     * Null before the first call; holds the one shared plus icon after it.
     */
    private static ImageVector _plusIcon;

    public static final ImageVector getPlusIcon(IconSet iconSet) {
        // Throws on a null receiver; the icon is the same for every IconSet.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = _plusIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder e = new ImageVector.Builder(
                "Plus",
                Dp.m(13),
                Dp.m(13),
                13.0f,
                13.0f,
                0L,
                0,
                false,
                224,
                null
        );
        SolidColor annotatedString = new SolidColor(ColorKt.d(4287467941L), null);
        // The cross is one outline that never crosses itself, so every interior point lies inside
        // exactly one boundary. With even-odd filling, the whole cross is therefore painted.
        int defaultBlendMode = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int defaultStrokeLineCap = VectorKt.b();
        int defaultStrokeLineJoin = VectorKt.c();
        PathBuilder pathBuilder = new PathBuilder();
        PathBuilder instance = pathBuilder;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        int blendMode = defaultBlendMode;
        SolidColor annotatedString2 = annotatedString;
        // Cross is centred at (6.3, 6.3), half of its 12.6 span. Each arm is 1.75 units wide
        // (7.175 minus 5.425). The coordinates end at 12.6, so a 0.4-unit strip of the 13-unit
        // viewport stays empty on the right and bottom.
        ImageVector.Builder builder = ImageVector.Builder.d(
                e,
                instance.j(6.3f, 0.0f).c(5.817f, 0.0f, 5.425f, 0.392f, 5.425f, 0.875f).verticalLineTo(5.425f).h(0.875f, 5.425f).c(0.392f, 5.425f, 0.0f, 5.817f, 0.0f, 6.3f).c(0.0f, 6.783f, 0.392f, 7.175f, 0.875f, 7.175f).h(5.425f, 7.175f).h(5.425f, 11.725f).c(5.425f, 12.208f, 5.817f, 12.6f, 6.3f, 12.6f).c(6.783f, 12.6f, 7.175f, 12.208f, 7.175f, 11.725f).h(7.175f, 7.175f).horizontalLineTo(11.725f).c(12.208f, 7.175f, 12.6f, 6.783f, 12.6f, 6.3f).c(12.6f, 5.817f, 12.208f, 5.425f, 11.725f, 5.425f).horizontalLineTo(7.175f).verticalLineTo(0.875f).c(7.175f, 0.392f, 6.783f, 0.0f, 6.3f, 0.0f).b().getNodes(), blendMode, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        ImageVector f2 = builder.build();
        _plusIcon = f2;
        Intrinsics.checkNotNull(f2);
        return f2;
    }
}

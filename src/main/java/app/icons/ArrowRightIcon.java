/*
 * Builds a 12 by 12 right-pointing arrow as a solid-filled ImageVector and caches it in a static
 * field. The first call traces one closed outline, adds it as a single path and stores the built
 * image. Every later call returns that stored object.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ArrowRightIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getArrowRightIcon(IconSet iconSet) {
        // Throws on a null receiver before the cache is consulted.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 12;
        // Viewport equals the 12 dp default size, so coordinates map one to one onto dp.
        ImageVector.Builder builder = new ImageVector.Builder("ArrowKeyRight", Dp.m(f), Dp.m(f), 12.0f, 12.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        // The outline mirrors the left arrow about x = 6, started from another point: the left
        // arrow's (5.367, 10.058) appears here as (6.633, 10.064).
        pathBuilder.moveTo(6.633f, 10.064f);
        pathBuilder.curveTo(6.324f, 9.768f, 6.319f, 9.282f, 6.629f, 8.986f);
        pathBuilder.lineTo(8.928f, 6.783f);
        pathBuilder.lineTo(0.813f, 6.783f);
        // Rounded left end of the shaft, which runs between y 5.224 and 6.783.
        pathBuilder.curveTo(0.364f, 6.783f, 0.0f, 6.434f, 0.0f, 6.003f);
        pathBuilder.curveTo(0.0f, 5.573f, 0.364f, 5.224f, 0.813f, 5.224f);
        pathBuilder.lineTo(8.928f, 5.224f);
        pathBuilder.lineTo(6.629f, 3.021f);
        pathBuilder.curveTo(6.319f, 2.724f, 6.324f, 2.239f, 6.633f, 1.942f);
        pathBuilder.curveTo(6.943f, 1.646f, 7.449f, 1.641f, 7.759f, 1.938f);
        pathBuilder.lineTo(11.247f, 5.282f);
        // Rounded tip; the curve's midpoint reaches about x 11.55 at y 6.
        pathBuilder.curveTo(11.658f, 5.676f, 11.658f, 6.332f, 11.247f, 6.726f);
        pathBuilder.lineTo(7.759f, 10.069f);
        pathBuilder.curveTo(7.449f, 10.365f, 6.943f, 10.361f, 6.633f, 10.064f);
        pathBuilder.close();
        // A null stroke brush and zero stroke width leave the fill as the only paint.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Stored so the null check at the top returns early next time.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

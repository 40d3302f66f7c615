/*
 * Builds a 10 by 10 vector icon made of two L-shaped corner brackets, one at the bottom left and
 * one at the top right. getExpand checks its IconPack argument for null and returns the cached
 * ImageVector if the static field holds one. Otherwise it adds both bracket paths to one builder,
 * builds the icon, stores it in the field and returns it.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ExpandKt
{
    // Built on first access, then reused.
    private static ImageVector expandIcon;

    public static final ImageVector getExpand(final IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector it;
        if ((it = ExpandKt.expandIcon) != null) {
            Intrinsics.checkNotNull(it);
            return it;
        }
        // Both brackets stay inside this 10 by 10 viewport and reach from 1 to 9 on each axis.
        final ImageVector.Builder builder = new ImageVector.Builder("Expand", Dp.m(10.0f), Dp.m(10.0f), 10.0f, 10.0f, 0L, 0, false, 224, null);
        final SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        final int strokeLineCap = VectorKt.b();
        final int strokeLineJoin = VectorKt.c();
        final int fillType = VectorKt.a();
        final PathBuilder pathBuilder = new PathBuilder();
        // First bracket: its corner sits at (1, 9) and its arms run right to x = 5.5 and up to y =
        // 4.5 with rounded ends; each arm is 1.25 units thick, spanning 1 to 2.25 and 7.75 to 9.
        pathBuilder.moveTo(4.875f, 9.0f);
        pathBuilder.curveTo(5.22f, 9.0f, 5.5f, 8.72f, 5.5f, 8.375f);
        pathBuilder.curveTo(5.5f, 8.03f, 5.22f, 7.75f, 4.875f, 7.75f);
        pathBuilder.horizontalLineTo(2.25f);
        pathBuilder.verticalLineTo(5.125f);
        pathBuilder.curveTo(2.25f, 4.78f, 1.97f, 4.5f, 1.625f, 4.5f);
        pathBuilder.curveTo(1.28f, 4.5f, 1.0f, 4.78f, 1.0f, 5.125f);
        pathBuilder.verticalLineTo(8.375f);
        pathBuilder.curveTo(1.0f, 8.72f, 1.28f, 9.0f, 1.625f, 9.0f);
        pathBuilder.horizontalLineTo(4.875f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // The second path gets its own fill and path settings, built from the same color literal
        // as the first.
        final SolidColor fill2 = new SolidColor(ColorKt.Color(4287467941L), null);
        final int strokeLineCap2 = VectorKt.b();
        final int strokeLineJoin2 = VectorKt.c();
        final int fillType2 = VectorKt.a();
        final PathBuilder pathBuilder2 = new PathBuilder();
        // The second bracket mirrors the first through the center (5, 5): each point (x, y) maps
        // to (10 - x, 10 - y), so (2.25, 7.75) becomes (7.75, 2.25) and the corner moves to (9,
        // 1).
        pathBuilder2.moveTo(5.125f, 1.0f);
        pathBuilder2.curveTo(4.78f, 1.0f, 4.5f, 1.28f, 4.5f, 1.625f);
        pathBuilder2.curveTo(4.5f, 1.97f, 4.78f, 2.25f, 5.125f, 2.25f);
        pathBuilder2.lineTo(7.75f, 2.25f);
        pathBuilder2.lineTo(7.75f, 4.875f);
        pathBuilder2.curveTo(7.75f, 5.22f, 8.03f, 5.5f, 8.375f, 5.5f);
        pathBuilder2.curveTo(8.72f, 5.5f, 9.0f, 5.22f, 9.0f, 4.875f);
        pathBuilder2.lineTo(9.0f, 1.625f);
        pathBuilder2.curveTo(9.0f, 1.28f, 8.72f, 1.0f, 8.375f, 1.0f);
        pathBuilder2.lineTo(5.125f, 1.0f);
        pathBuilder2.close();
        ImageVector.Builder.d(builder, pathBuilder2.getNodes(), fillType2, "", fill2, 1.0f, null, 1.0f, 0.0f, strokeLineCap2, strokeLineJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final ImageVector imageVector;
        imageVector = builder.build();
        ExpandKt.expandIcon = imageVector;
        it = imageVector;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

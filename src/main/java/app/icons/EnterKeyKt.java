/*
 * Builds a 12 by 12 vector icon of a bent arrow, with a stem on the right joined to a leftward
 * shaft that ends in a rounded arrowhead. getEnterKey uses its IconPack argument only for a null
 * check. It returns the ImageVector cached in the static field, and builds and stores that icon
 * first if the field is still null.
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

public abstract class EnterKeyKt
{
    // Built on first access, then reused.
    private static ImageVector enterKeyIcon;

    public static final ImageVector getEnterKey(final IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector it;
        if ((it = EnterKeyKt.enterKeyIcon) != null) {
            Intrinsics.checkNotNull(it);
            return it;
        }
        // Path coordinates below use this 12 by 12 viewport, and the outline's right edge reaches
        // x = 12.
        final ImageVector.Builder builder = new ImageVector.Builder("EnterKey", Dp.m(12.0f), Dp.m(12.0f), 12.0f, 12.0f, 0L, 0, false, 224, null);
        final SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        final int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        final int strokeLineCap = VectorKt.b();
        final int strokeLineJoin = VectorKt.c();
        final PathBuilder pathBuilder = new PathBuilder();
        // Traces the stem's inner edge down x = 10.537 to y = 6.817, then the shaft's top edge
        // left to x = 2.801, where the arrowhead begins; the shaft is 8.28 - 6.817 = 1.463 units
        // thick.
        pathBuilder.moveTo(11.268f, 0.602f);
        pathBuilder.curveTo(10.864f, 0.602f, 10.537f, 0.929f, 10.537f, 1.333f);
        pathBuilder.verticalLineTo(6.817f);
        pathBuilder.horizontalLineTo(2.801f);
        pathBuilder.lineTo(4.773f, 4.845f);
        pathBuilder.curveTo(5.059f, 4.559f, 5.059f, 4.096f, 4.773f, 3.81f);
        pathBuilder.curveTo(4.488f, 3.524f, 4.024f, 3.524f, 3.739f, 3.81f);
        pathBuilder.lineTo(0.707f, 6.842f);
        // The rounded tip spans y = 6.842 to 8.256, so the arrow points left at about y = 7.55.
        pathBuilder.curveTo(0.317f, 7.232f, 0.317f, 7.865f, 0.707f, 8.256f);
        pathBuilder.lineTo(3.739f, 11.287f);
        pathBuilder.curveTo(4.024f, 11.573f, 4.488f, 11.573f, 4.773f, 11.287f);
        pathBuilder.curveTo(5.059f, 11.002f, 5.059f, 10.538f, 4.773f, 10.252f);
        pathBuilder.lineTo(2.801f, 8.28f);
        pathBuilder.horizontalLineTo(11.0f);
        pathBuilder.curveTo(11.552f, 8.28f, 12.0f, 7.833f, 12.0f, 7.28f);
        pathBuilder.verticalLineTo(1.333f);
        pathBuilder.curveTo(12.0f, 0.929f, 11.672f, 0.602f, 11.268f, 0.602f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final ImageVector imageVector;
        imageVector = builder.build();
        EnterKeyKt.enterKeyIcon = imageVector;
        it = imageVector;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

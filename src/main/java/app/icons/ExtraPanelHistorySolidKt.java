/*
 * Builds a 14 by 14 vector icon of a filled disc with clock hands cut out of it.
 * getExtraPanelHistorySolid null-checks its IconPack argument and returns the ImageVector in the
 * static field if one is set. Otherwise it builds a single path holding both shapes, stores the
 * result and returns it.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ExtraPanelHistorySolidKt
{
    // Built on first access, then reused.
    private static ImageVector extraPanelHistorySolidIcon;

    public static final ImageVector getExtraPanelHistorySolid(final IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector it;
        if ((it = ExtraPanelHistorySolidKt.extraPanelHistorySolidIcon) != null) {
            Intrinsics.checkNotNull(it);
            return it;
        }
        final ImageVector.Builder builder = new ImageVector.Builder("ExtraPanelHistorySolid", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        final SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        final int strokeLineCap = VectorKt.b();
        final int strokeLineJoin = VectorKt.c();
        final int fillType = VectorKt.a();
        final PathBuilder pathBuilder = new PathBuilder();
        // Disc centered at (7, 7) with radius 6.3, traced through its top, right, bottom and left
        // points in that order.
        pathBuilder.moveTo(7.0f, 0.7f);
        pathBuilder.curveTo(10.479f, 0.7f, 13.3f, 3.521f, 13.3f, 7.0f);
        pathBuilder.curveTo(13.3f, 10.479f, 10.479f, 13.3f, 7.0f, 13.3f);
        pathBuilder.curveTo(3.52f, 13.3f, 0.699f, 10.479f, 0.699f, 7.0f);
        pathBuilder.curveTo(0.699f, 3.521f, 3.52f, 0.7f, 7.0f, 0.7f);
        pathBuilder.close();
        // Hands: a bar running from y = 2.8 down to 8.4, joined to a bar reaching left to x =
        // 3.15, each about 1.4 units thick. This outline runs in the opposite direction to the
        // disc, so its area gets a net winding of zero and shows as a hole under nonzero and
        // even-odd filling alike.
        pathBuilder.moveTo(7.351f, 2.8f);
        pathBuilder.curveTo(6.964f, 2.8f, 6.65f, 3.113f, 6.65f, 3.5f);
        pathBuilder.verticalLineTo(7.0f);
        pathBuilder.horizontalLineTo(3.851f);
        pathBuilder.curveTo(3.464f, 7.0f, 3.15f, 7.314f, 3.15f, 7.7f);
        pathBuilder.curveTo(3.151f, 8.087f, 3.464f, 8.4f, 3.851f, 8.4f);
        pathBuilder.horizontalLineTo(7.351f);
        pathBuilder.curveTo(7.737f, 8.4f, 8.051f, 8.087f, 8.051f, 7.7f);
        pathBuilder.verticalLineTo(3.5f);
        pathBuilder.curveTo(8.051f, 3.114f, 7.737f, 2.8f, 7.351f, 2.8f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final ImageVector imageVector;
        imageVector = builder.build();
        ExtraPanelHistorySolidKt.extraPanelHistorySolidIcon = imageVector;
        it = imageVector;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

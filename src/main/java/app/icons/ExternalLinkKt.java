/*
 * Builds a white 14 by 14 vector icon: a rounded square frame left open at its top-right corner,
 * with an arrow pointing up and right out of that gap. getExternalLink null-checks its IconPack
 * argument and returns the ImageVector held in the static field if one is set. Otherwise it draws
 * both shapes as subpaths of one path, then builds, stores and returns the icon.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ExternalLinkKt
{
    // Built on first access, then reused.
    private static ImageVector externalLinkIcon;

    public static final ImageVector getExternalLink(final IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector it;
        if ((it = ExternalLinkKt.externalLinkIcon) != null) {
            Intrinsics.checkNotNull(it);
            return it;
        }
        final ImageVector.Builder builder = new ImageVector.Builder("ExternalLink", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        // Unlike the icons that pass a color literal, this fill uses the library's white constant.
        final SolidColor fill = new SolidColor(Color.Companion.getWhite_0d7_KjU(), null);
        final int strokeLineCap = VectorKt.b();
        final int strokeLineJoin = VectorKt.c();
        final int fillType = VectorKt.a();
        final PathBuilder pathBuilder = new PathBuilder();
        // Frame: the outer corners have radius 1.556 and the stroke is 1.556 thick; the top edge
        // stops with a rounded end at x = 7 and the right edge at y = 7, which leaves the
        // top-right quadrant open.
        pathBuilder.moveTo(1.556f, 0.0f);
        pathBuilder.curveTo(0.705f, 0.0f, 0.0f, 0.705f, 0.0f, 1.556f);
        pathBuilder.verticalLineTo(12.444f);
        pathBuilder.curveTo(0.0f, 13.295f, 0.705f, 14.0f, 1.556f, 14.0f);
        pathBuilder.horizontalLineTo(12.444f);
        pathBuilder.curveTo(13.295f, 14.0f, 14.0f, 13.295f, 14.0f, 12.444f);
        pathBuilder.verticalLineTo(7.778f);
        pathBuilder.curveTo(14.0f, 7.348f, 13.652f, 7.0f, 13.222f, 7.0f);
        pathBuilder.curveTo(12.793f, 7.0f, 12.444f, 7.348f, 12.444f, 7.778f);
        pathBuilder.verticalLineTo(11.944f);
        pathBuilder.curveTo(12.444f, 12.221f, 12.221f, 12.444f, 11.944f, 12.444f);
        pathBuilder.horizontalLineTo(2.056f);
        pathBuilder.curveTo(1.779f, 12.444f, 1.556f, 12.221f, 1.556f, 11.944f);
        pathBuilder.verticalLineTo(2.056f);
        pathBuilder.curveTo(1.556f, 1.779f, 1.779f, 1.556f, 2.056f, 1.556f);
        pathBuilder.horizontalLineTo(6.222f);
        pathBuilder.curveTo(6.652f, 1.556f, 7.0f, 1.207f, 7.0f, 0.778f);
        pathBuilder.curveTo(7.0f, 0.348f, 6.652f, 0.0f, 6.222f, 0.0f);
        pathBuilder.horizontalLineTo(1.556f);
        pathBuilder.close();
        // Arrow: a right-angle head whose tip is rounded to radius 1 at (13, 0), plus a diagonal
        // shaft running down to a rounded end near (5.2, 8.8). The shaft is at 45 degrees, since
        // both coordinates change by 6.678 between (11.345, 1.556) and (4.667, 8.234). The head's
        // arms clear the frame: the top arm starts at x = 8.556, past the frame's end at 7, and
        // the side arm ends at y = 5.444, above where the frame resumes at 7.
        pathBuilder.moveTo(9.333f, 0.0f);
        pathBuilder.curveTo(8.904f, 0.0f, 8.556f, 0.348f, 8.556f, 0.778f);
        pathBuilder.curveTo(8.556f, 1.207f, 8.904f, 1.556f, 9.333f, 1.556f);
        pathBuilder.horizontalLineTo(11.345f);
        pathBuilder.lineTo(4.667f, 8.234f);
        pathBuilder.curveTo(4.363f, 8.537f, 4.363f, 9.03f, 4.667f, 9.333f);
        pathBuilder.curveTo(4.97f, 9.637f, 5.463f, 9.637f, 5.766f, 9.333f);
        pathBuilder.lineTo(12.444f, 2.655f);
        pathBuilder.verticalLineTo(4.667f);
        pathBuilder.curveTo(12.444f, 5.096f, 12.793f, 5.444f, 13.222f, 5.444f);
        pathBuilder.curveTo(13.652f, 5.444f, 14.0f, 5.096f, 14.0f, 4.667f);
        pathBuilder.verticalLineTo(1.0f);
        pathBuilder.curveTo(14.0f, 0.448f, 13.552f, 0.0f, 13.0f, 0.0f);
        pathBuilder.horizontalLineTo(9.333f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final ImageVector imageVector;
        imageVector = builder.build();
        ExternalLinkKt.externalLinkIcon = imageVector;
        it = imageVector;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

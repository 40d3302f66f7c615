/*
 * Draws a 20 by 20 clock icon on the first call, caches it in a static field and returns that
 * instance on every later call. A clip group covering the whole viewport wraps one filled path: a
 * disc with a clock hand left open inside it.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class ClockAltIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getClockAlt(IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector imageResource = ClockAltIcon.cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f5 = 20;
        ImageVector.Builder builder = new ImageVector.Builder("ClockAlt", Dp.constructor_impl(f5), Dp.constructor_impl(f5), 20.0F, 20.0F, 0L, 0, false, 224, null);
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(0.0F, 0.0F);
        pathBuilder.horizontalLineToRelative(20.0F);
        pathBuilder.verticalLineToRelative(20.0F);
        pathBuilder.horizontalLineToRelative(-20.0F);
        pathBuilder.close();
        // Group with no rotation, unit scale and no offset, clipped to the 0..20 square just
        // built; that square is the whole viewport, so the clip removes nothing.
        builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, pathBuilder.getNodes());
        SolidColor fill = new SolidColor(ColorKt.Color(4279506729L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder2 = new PathBuilder();
        pathBuilder2.moveTo(10.0F, 0.0F);
        // Control points lie 5.523 from each endpoint, which is 0.5523 of the radius 10, the
        // common cubic approximation of a quarter circle.
        pathBuilder2.curveTo(4.477F, 0.0F, 0.0F, 4.477F, 0.0F, 10.0F);
        pathBuilder2.curveTo(0.0F, 15.523F, 4.477F, 20.0F, 10.0F, 20.0F);
        pathBuilder2.curveTo(15.523F, 20.0F, 20.0F, 15.523F, 20.0F, 10.0F);
        pathBuilder2.curveTo(20.0F, 4.477F, 15.523F, 0.0F, 10.0F, 0.0F);
        pathBuilder2.close();
        // The hand is traced in the opposite direction to the circle, which runs top, left,
        // bottom, right, so under the default non-zero fill rule the windings cancel and the hand
        // stays unfilled.
        pathBuilder2.moveTo(12.586F, 14.0F);
        pathBuilder2.lineTo(9.293F, 10.707F);
        pathBuilder2.curveTo(9.105F, 10.519F, 9.0F, 10.265F, 9.0F, 10.0F);
        pathBuilder2.verticalLineTo(5.0F);
        pathBuilder2.curveTo(9.0F, 4.448F, 9.448F, 4.0F, 10.0F, 4.0F);
        pathBuilder2.curveTo(10.552F, 4.0F, 11.0F, 4.448F, 11.0F, 5.0F);
        pathBuilder2.verticalLineTo(9.586F);
        pathBuilder2.lineTo(14.0F, 12.586F);
        pathBuilder2.curveTo(14.39F, 12.976F, 14.39F, 13.61F, 14.0F, 14.0F);
        pathBuilder2.curveTo(13.61F, 14.39F, 12.976F, 14.39F, 12.586F, 14.0F);
        pathBuilder2.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder2.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        // Closes the clip group; paths added after this would land outside the clip.
        builder.clearGroup();
        ImageVector build = builder.build();
        ClockAltIcon.cachedIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}

/*
 * Builds a 14 by 14 left-pointing chevron as a Compose ImageVector on the first call and keeps it
 * in a static field, so every later call returns that same instance. The IconPack argument is only
 * checked for null; the artwork is one filled path with no stroke.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class ChevronLeftIcon {
    /**
     * Null until the first build and never reset afterwards.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getChevronLeft(IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector imageResource = ChevronLeftIcon.cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f5 = 14;
        // Default size and viewport are both 14, so one path unit is one dp: the point at x 8.819
        // sits 8.819 dp from the left at default size, or 17.638 dp when the icon is drawn at 28
        // dp.
        ImageVector.Builder builder = new ImageVector.Builder("ChevronLeft", Dp.constructor_impl(f5), Dp.constructor_impl(f5), 14.0F, 14.0F, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(8.819F, 0.619F);
        pathBuilder.curveTo(9.161F, 0.277F, 9.715F, 0.277F, 10.056F, 0.619F);
        pathBuilder.curveTo(10.398F, 0.961F, 10.398F, 1.514F, 10.056F, 1.856F);
        // Inner corner of the chevron at (4.912, 7); the outer tip is near x 2.8, so each arm is
        // about 2.1 units thick across the point.
        pathBuilder.lineTo(4.912F, 6.999F);
        pathBuilder.lineTo(10.057F, 12.144F);
        pathBuilder.curveTo(10.398F, 12.486F, 10.398F, 13.04F, 10.057F, 13.381F);
        pathBuilder.curveTo(9.715F, 13.723F, 9.161F, 13.723F, 8.819F, 13.381F);
        pathBuilder.lineTo(3.056F, 7.619F);
        pathBuilder.curveTo(3.014F, 7.576F, 2.976F, 7.53F, 2.944F, 7.481F);
        pathBuilder.curveTo(2.832F, 7.312F, 2.785F, 7.111F, 2.804F, 6.916F);
        pathBuilder.curveTo(2.807F, 6.888F, 2.811F, 6.861F, 2.816F, 6.833F);
        pathBuilder.curveTo(2.832F, 6.751F, 2.86F, 6.67F, 2.9F, 6.593F);
        pathBuilder.curveTo(2.927F, 6.543F, 2.959F, 6.494F, 2.996F, 6.448F);
        pathBuilder.lineTo(3.056F, 6.381F);
        pathBuilder.lineTo(8.819F, 0.619F);
        pathBuilder.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        ImageVector build = builder.build();
        ChevronLeftIcon.cachedIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}

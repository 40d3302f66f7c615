/*
 * Lazily builds a 16 by 16 vector from two filled subpaths in one path and caches it in a static
 * field, so later calls skip the build and return the same instance.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class EditKt {
    // Built on first access and reused afterwards.
    private static ImageVector icon;

    public static final ImageVector getEdit(IconSet iconSet) {
        // Null-checks the IconSet receiver only; it has no influence on which vector is returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector cached = icon;
        if (cached != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cached);
            return cached;
        }
        float f = (float) 16;
        ImageVector.Builder builder = new ImageVector.Builder("Edit", Dp.constructor_impl(f), Dp.constructor_impl(f), (float) 16, (float) 16, 0L, 0, false, 224, null);
        SolidColor brush = new SolidColor(ColorKt.Color(4286155924L), null);
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // First subpath: a small rounded block in the top-right corner whose long edges run at 45
        // degrees, spanning about (10.9, 0.3) to (15.7, 5.1).
        path.moveTo(13.339f, 0.707f);
        path.curveTo(12.948f, 0.317f, 12.315f, 0.317f, 11.925f, 0.707f);
        path.lineTo(11.306f, 1.326f);
        path.curveTo(10.915f, 1.716f, 10.915f, 2.349f, 11.306f, 2.74f);
        path.lineTo(13.26f, 4.694f);
        path.curveTo(13.651f, 5.085f, 14.284f, 5.085f, 14.674f, 4.694f);
        path.lineTo(15.293f, 4.076f);
        path.curveTo(15.683f, 3.685f, 15.683f, 3.052f, 15.293f, 2.661f);
        path.lineTo(13.339f, 0.707f);
        path.close();
        // Second subpath: a diagonal band from near (10, 4) to the bottom-left corner. Its upper
        // edge runs parallel to the first subpath's lower edge about 1.8 units away, because
        // (10.034, 4.011) lies 2.543 divided by √2 from the line through (11.306, 2.74).
        path.moveTo(10.034f, 4.011f);
        path.curveTo(9.644f, 3.621f, 9.011f, 3.621f, 8.62f, 4.011f);
        path.lineTo(0.293f, 12.339f);
        path.curveTo(0.105f, 12.526f, 0.0f, 12.781f, 0.0f, 13.046f);
        path.verticalLineTo(15.0f);
        // The 0.448 offset is 1 minus 0.552, the usual cubic quarter-circle factor, so this corner
        // is rounded with radius 1.
        path.curveTo(0.0f, 15.552f, 0.448f, 16.0f, 1.0f, 16.0f);
        path.horizontalLineTo(2.954f);
        path.curveTo(3.219f, 16.0f, 3.474f, 15.895f, 3.661f, 15.707f);
        path.lineTo(11.989f, 7.38f);
        path.curveTo(12.379f, 6.989f, 12.379f, 6.356f, 11.989f, 5.966f);
        path.lineTo(10.034f, 4.011f);
        path.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 0.0f, lineCap, lineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        ImageVector vector = builder.build();
        icon = vector;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vector);
        return vector;
    }
}

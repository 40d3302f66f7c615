/*
 * Builds a 14 by 14 vector of two filled horizontal bars on the first call, stores it in a static
 * field, and returns that same instance on every later call.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class DragHandleKt {
    // Built on first access and reused afterwards.
    private static ImageVector icon;

    public static final ImageVector getDragHandle(IconSet iconSet) {
        // The IconSet argument is only checked for null and has no other effect, so every IconSet
        // gets the same cached vector.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector cached = icon;
        if (cached != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cached);
            return cached;
        }
        float f = (float) 14;
        // Default size and viewport are both 14, so at default size one path unit equals one dp.
        ImageVector.Builder builder = new ImageVector.Builder("DragHandle", Dp.constructor_impl(f), Dp.constructor_impl(f), (float) 14, (float) 14, 0L, 0, false, 224, null);
        SolidColor brush = new SolidColor(ColorKt.Color(4287467941L), null);
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // Lower bar: x 1.4 to 12.6 and y 7.7 to 9.1, so 11.2 wide and 1.4 tall. The upper bar is
        // the same size, leaving a 1.4 gap between y 6.3 and 7.7.
        path.moveTo(1.4f, 9.1f);
        path.verticalLineTo(7.7f);
        path.horizontalLineTo(12.6f);
        path.verticalLineTo(9.1f);
        path.horizontalLineTo(1.4f);
        path.close();
        path.moveTo(1.4f, 6.3f);
        path.verticalLineTo(4.9f);
        path.horizontalLineTo(12.6f);
        path.verticalLineTo(6.3f);
        path.horizontalLineTo(1.4f);
        path.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 0.0f, lineCap, lineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        ImageVector vector = builder.build();
        icon = vector;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vector);
        return vector;
    }
}

/*
 * Lazily builds a 12 by 12 vector with a downward arrow on the right and three rounded bars on the
 * left that get shorter from top to bottom. Four same-colored paths are added in turn, and the
 * built vector is kept in a static field and returned as is on later calls.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class SortDescendingKt {
    // Built on first access and reused afterwards.
    private static ImageVector icon;

    public static final ImageVector getSortDescending(IconSet iconSet) {
        // Only null-checked; any IconSet yields the same cached vector.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector cached = icon;
        if (cached != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cached);
            return cached;
        }
        float f = (float) 12;
        // Size and viewport are both 12, so path units equal dp at default size.
        ImageVector.Builder builder = new ImageVector.Builder("SortDescending", Dp.constructor_impl(f), Dp.constructor_impl(f), (float) 12, (float) 12, 0L, 0, false, 224, null);
        SolidColor brush = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // Arrow: the shaft is 1.2 wide (x 8.7 to 9.9) and runs from a rounded top at y 0.6 down to
        // a tip near (9.3, 10.75). The wings leave the shaft at y 8.7 and spread to about x 6.54
        // and 12.06.
        path.moveTo(9.3f, 0.6f);
        path.curveTo(9.631f, 0.6f, 9.9f, 0.869f, 9.9f, 1.2f);
        path.verticalLineTo(8.7f);
        path.lineTo(10.976f, 7.624f);
        path.curveTo(11.21f, 7.39f, 11.59f, 7.39f, 11.824f, 7.624f);
        path.curveTo(12.058f, 7.859f, 12.058f, 8.238f, 11.824f, 8.473f);
        path.lineTo(9.724f, 10.573f);
        path.curveTo(9.622f, 10.675f, 9.491f, 10.733f, 9.357f, 10.746f);
        path.curveTo(9.319f, 10.75f, 9.281f, 10.75f, 9.243f, 10.746f);
        path.curveTo(9.128f, 10.735f, 9.015f, 10.691f, 8.921f, 10.614f);
        path.lineTo(8.876f, 10.573f);
        path.lineTo(6.775f, 8.473f);
        path.curveTo(6.541f, 8.238f, 6.541f, 7.859f, 6.775f, 7.624f);
        path.curveTo(7.009f, 7.39f, 7.389f, 7.39f, 7.624f, 7.624f);
        path.lineTo(8.7f, 8.7f);
        path.verticalLineTo(1.2f);
        path.curveTo(8.7f, 0.869f, 8.969f, 0.6f, 9.3f, 0.6f);
        path.close();
        // Filled at full alpha with no stroke, so the default cap and join and the miter of 4 do
        // not show.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 0.0f, lineCap, lineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        SolidColor brush2 = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap2 = VectorKt.getDefaultStrokeLineCap();
        int lineJoin2 = VectorKt.getDefaultStrokeLineJoin();
        int fillType2 = VectorKt.getDefaultFillType();
        PathBuilder path2 = new PathBuilder();
        // Bars are added bottom first: x 0 to 3.6 at y 8.4 to 9.6, then 4.8 wide at y 4.8 to 6.0,
        // then 6.0 wide at y 1.2 to 2.4. Length drops by 1.2 with each 3.6 step downward.
        path2.moveTo(3.0f, 8.4f);
        // The 0.331 control offset is 0.6 times 0.552, giving semicircular ends of radius 0.6 on a
        // bar 1.2 tall.
        path2.curveTo(3.331f, 8.4f, 3.6f, 8.669f, 3.6f, 9.0f);
        path2.curveTo(3.6f, 9.331f, 3.331f, 9.6f, 3.0f, 9.6f);
        path2.horizontalLineTo(0.6f);
        path2.curveTo(0.269f, 9.6f, 0.0f, 9.331f, 0.0f, 9.0f);
        path2.curveTo(0.0f, 8.669f, 0.269f, 8.4f, 0.6f, 8.4f);
        path2.horizontalLineTo(3.0f);
        path2.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, path2.getNodes(), fillType2, "", brush2, 1.0f, null, 1.0f, 0.0f, lineCap2, lineJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        SolidColor brush3 = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap3 = VectorKt.getDefaultStrokeLineCap();
        int lineJoin3 = VectorKt.getDefaultStrokeLineJoin();
        int fillType3 = VectorKt.getDefaultFillType();
        PathBuilder path3 = new PathBuilder();
        path3.moveTo(4.2f, 4.8f);
        path3.curveTo(4.531f, 4.8f, 4.8f, 5.069f, 4.8f, 5.4f);
        path3.curveTo(4.8f, 5.731f, 4.531f, 6.0f, 4.2f, 6.0f);
        path3.horizontalLineTo(0.6f);
        path3.curveTo(0.269f, 6.0f, 0.0f, 5.731f, 0.0f, 5.4f);
        path3.curveTo(0.0f, 5.069f, 0.269f, 4.8f, 0.6f, 4.8f);
        path3.horizontalLineTo(4.2f);
        path3.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, path3.getNodes(), fillType3, "", brush3, 1.0f, null, 1.0f, 0.0f, lineCap3, lineJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        SolidColor brush4 = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap4 = VectorKt.getDefaultStrokeLineCap();
        int lineJoin4 = VectorKt.getDefaultStrokeLineJoin();
        int fillType4 = VectorKt.getDefaultFillType();
        PathBuilder path4 = new PathBuilder();
        // Every y here is 11.349 minus the matching y of the ascending shape: 8.949 becomes 2.4,
        // 2.649 becomes 8.7, and the shaft end 10.749 becomes 0.6.
        path4.moveTo(5.4f, 1.2f);
        path4.curveTo(5.731f, 1.2f, 6.0f, 1.469f, 6.0f, 1.8f);
        path4.curveTo(6.0f, 2.131f, 5.731f, 2.4f, 5.4f, 2.4f);
        path4.horizontalLineTo(0.6f);
        path4.curveTo(0.269f, 2.4f, 0.0f, 2.131f, 0.0f, 1.8f);
        path4.curveTo(0.0f, 1.469f, 0.269f, 1.2f, 0.6f, 1.2f);
        path4.horizontalLineTo(5.4f);
        path4.close();
        // The bars end at x 6.0 and the arrow starts at x 6.541, so no shapes overlap and the
        // order of the four addPath calls does not alter the result.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path4.getNodes(), fillType4, "", brush4, 1.0f, null, 1.0f, 0.0f, lineCap4, lineJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        ImageVector vector = builder.build();
        icon = vector;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vector);
        return vector;
    }
}

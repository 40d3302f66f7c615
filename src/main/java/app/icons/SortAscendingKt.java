/*
 * Creates, once, a 12 by 12 vector from four separately added filled paths: an upward arrow on the
 * right and three rounded bars on the left that lengthen from top to bottom. The result is cached
 * in a static field and returned unchanged on later calls. Each path gets its own brush and stroke
 * settings, all in the same color, built just before its addPath call.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class SortAscendingKt {
    // Built on first access and reused afterwards.
    private static ImageVector icon;

    public static final ImageVector getSortAscending(IconSet iconSet) {
        // The IconSet receiver is only null-checked and plays no part in the output.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector cached = icon;
        if (cached != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cached);
            return cached;
        }
        float f = (float) 12;
        // Size and viewport are both 12, so one path unit is one dp at default size.
        ImageVector.Builder builder = new ImageVector.Builder("SortAscending", Dp.constructor_impl(f), Dp.constructor_impl(f), (float) 12, (float) 12, 0L, 0, false, 224, null);
        SolidColor brush = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder path = new PathBuilder();
        // Arrow: a 1.2-wide shaft from x 8.7 to 9.9 runs from its rounded bottom at y 10.749 up to
        // a tip near (9.3, 0.6). Wings reach out to about x 6.54 and 12.06 and rejoin the shaft at
        // y 2.649.
        path.moveTo(9.3f, 10.749f);
        path.curveTo(9.631f, 10.749f, 9.9f, 10.48f, 9.9f, 10.149f);
        path.verticalLineTo(2.649f);
        path.lineTo(10.976f, 3.725f);
        path.curveTo(11.21f, 3.959f, 11.59f, 3.959f, 11.824f, 3.725f);
        path.curveTo(12.058f, 3.49f, 12.058f, 3.11f, 11.824f, 2.876f);
        path.lineTo(9.724f, 0.776f);
        path.curveTo(9.622f, 0.674f, 9.491f, 0.615f, 9.357f, 0.603f);
        path.curveTo(9.319f, 0.599f, 9.281f, 0.599f, 9.243f, 0.603f);
        path.curveTo(9.128f, 0.614f, 9.015f, 0.658f, 8.921f, 0.735f);
        path.lineTo(8.876f, 0.776f);
        path.lineTo(6.775f, 2.876f);
        path.curveTo(6.541f, 3.11f, 6.541f, 3.49f, 6.775f, 3.725f);
        path.curveTo(7.009f, 3.959f, 7.389f, 3.958f, 7.624f, 3.725f);
        path.lineTo(8.7f, 2.649f);
        path.verticalLineTo(10.149f);
        path.curveTo(8.7f, 10.48f, 8.969f, 10.749f, 9.3f, 10.749f);
        path.close();
        // Filled at full alpha with a null stroke of width 0, so cap, join and miter have no
        // effect.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 0.0f, lineCap, lineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        SolidColor brush2 = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap2 = VectorKt.getDefaultStrokeLineCap();
        int lineJoin2 = VectorKt.getDefaultStrokeLineJoin();
        int fillType2 = VectorKt.getDefaultFillType();
        PathBuilder path2 = new PathBuilder();
        // Each bar is 1.2 tall with ends rounded to radius 0.6. The 0.331 control offset is 0.6
        // times 0.552, the cubic quarter-circle factor, and 0.6 minus 0.331 gives the 0.269 used
        // at the left end.
        path2.moveTo(3.0f, 2.949f);
        path2.curveTo(3.331f, 2.949f, 3.6f, 2.68f, 3.6f, 2.349f);
        path2.curveTo(3.6f, 2.017f, 3.331f, 1.749f, 3.0f, 1.749f);
        path2.horizontalLineTo(0.6f);
        path2.curveTo(0.269f, 1.749f, 0.0f, 2.017f, 0.0f, 2.349f);
        path2.curveTo(0.0f, 2.68f, 0.269f, 2.949f, 0.6f, 2.949f);
        path2.horizontalLineTo(3.0f);
        path2.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, path2.getNodes(), fillType2, "", brush2, 1.0f, null, 1.0f, 0.0f, lineCap2, lineJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        SolidColor brush3 = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap3 = VectorKt.getDefaultStrokeLineCap();
        int lineJoin3 = VectorKt.getDefaultStrokeLineJoin();
        int fillType3 = VectorKt.getDefaultFillType();
        PathBuilder path3 = new PathBuilder();
        // The bars step down by 3.6 (tops at 1.749, 5.349 and 8.949), and each is 1.2 longer than
        // the one above: 3.6, then 4.8, then 6.0.
        path3.moveTo(4.2f, 6.549f);
        path3.curveTo(4.531f, 6.549f, 4.8f, 6.28f, 4.8f, 5.949f);
        path3.curveTo(4.8f, 5.617f, 4.531f, 5.349f, 4.2f, 5.349f);
        path3.horizontalLineTo(0.6f);
        path3.curveTo(0.269f, 5.349f, 0.0f, 5.617f, 0.0f, 5.949f);
        path3.curveTo(0.0f, 6.28f, 0.269f, 6.549f, 0.6f, 6.549f);
        path3.horizontalLineTo(4.2f);
        path3.close();
        ImageVector.Builder.addPath_oIyEayM$default(builder, path3.getNodes(), fillType3, "", brush3, 1.0f, null, 1.0f, 0.0f, lineCap3, lineJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        SolidColor brush4 = new SolidColor(ColorKt.Color(4288983994L), null);
        int lineCap4 = VectorKt.getDefaultStrokeLineCap();
        int lineJoin4 = VectorKt.getDefaultStrokeLineJoin();
        int fillType4 = VectorKt.getDefaultFillType();
        PathBuilder path4 = new PathBuilder();
        path4.moveTo(5.4f, 10.149f);
        path4.curveTo(5.731f, 10.149f, 6.0f, 9.88f, 6.0f, 9.549f);
        path4.curveTo(6.0f, 9.217f, 5.731f, 8.949f, 5.4f, 8.949f);
        path4.horizontalLineTo(0.6f);
        path4.curveTo(0.269f, 8.949f, 0.0f, 9.217f, 0.0f, 9.549f);
        path4.curveTo(0.0f, 9.88f, 0.269f, 10.149f, 0.6f, 10.149f);
        path4.horizontalLineTo(5.4f);
        path4.close();
        // The bars end at x 6.0 and the arrow starts at x 6.541, and all four share one color, so
        // the order of the addPath calls does not change the picture.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path4.getNodes(), fillType4, "", brush4, 1.0f, null, 1.0f, 0.0f, lineCap4, lineJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        ImageVector vector = builder.build();
        icon = vector;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vector);
        return vector;
    }
}

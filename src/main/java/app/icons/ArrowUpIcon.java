/*
 * Builds a 12 by 12 upward arrow as a solid-filled ImageVector and caches it in a static field.
 * The first call traces one closed outline, adds it as a single path and stores the built image.
 * Later calls hand back that stored object.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ArrowUpIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getArrowUpIcon(IconSet iconSet) {
        // Throws on a null receiver before any cache lookup.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 12;
        // Viewport and default size are both 12, so a path unit equals one dp at natural size.
        ImageVector.Builder builder = new ImageVector.Builder("ArrowKeyUp", Dp.m(f), Dp.m(f), 12.0f, 12.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        int fillType = VectorKt.getDefaultFillType();
        PathBuilder pathBuilder = new PathBuilder();
        // Each point is the left arrow's point with x and y swapped: its (5.367, 10.058) becomes
        // (10.058, 5.367) here, turning the arrow to point up.
        pathBuilder.moveTo(10.061f, 5.367f);
        pathBuilder.curveTo(9.764f, 5.676f, 9.279f, 5.681f, 8.982f, 5.371f);
        pathBuilder.lineTo(6.779f, 3.072f);
        pathBuilder.lineTo(6.779f, 11.187f);
        // The shaft spans x 5.22 to 6.779, and this curve pair rounds its lower end down to y 12.
        pathBuilder.curveTo(6.779f, 11.636f, 6.43f, 12.0f, 5.999f, 12.0f);
        pathBuilder.curveTo(5.569f, 12.0f, 5.22f, 11.636f, 5.22f, 11.187f);
        pathBuilder.lineTo(5.22f, 3.072f);
        pathBuilder.lineTo(3.017f, 5.371f);
        pathBuilder.curveTo(2.72f, 5.681f, 2.235f, 5.676f, 1.938f, 5.367f);
        pathBuilder.curveTo(1.642f, 5.057f, 1.637f, 4.551f, 1.934f, 4.241f);
        pathBuilder.lineTo(5.278f, 0.753f);
        // Rounded tip; the curve's midpoint sits near x 6, y 0.45, the topmost point.
        pathBuilder.curveTo(5.672f, 0.342f, 6.329f, 0.343f, 6.722f, 0.753f);
        pathBuilder.lineTo(10.065f, 4.241f);
        pathBuilder.curveTo(10.361f, 4.551f, 10.357f, 5.057f, 10.061f, 5.367f);
        pathBuilder.close();
        // Null stroke and zero stroke width: only the fill paints.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Stored so the early return above serves every later call.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

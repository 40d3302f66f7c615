/*
 * Builds a 20-by-20-unit vector icon and keeps it in a static field, so every later call returns
 * the same ImageVector. The icon has four closed outlines, all in a single path with one fill
 * color: a shape in the lower middle and three arrowheads pointing left, right and up.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ArrowsModeNewIconKt {
    /**
     * Null until the first build completes; from then on it holds the instance handed to every
     * caller.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getArrowsModeNew(IconSet iconSet) {
        // The null check runs before the cache lookup, so a null iconSet fails on every call, not
        // only the first. iconSet is not read anywhere else.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        // The vector is built on first use and reused afterwards.
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float conodeHeight = 20.0f;
        // The viewport is 20 by 20 units, so the coordinates below run from 0 to 20, apart from a
        // few curve control points just outside that range.
        ImageVector.Builder builder = new ImageVector.Builder("ArrowsModeNew", Dp.m(conodeHeight), Dp.m(conodeHeight), 20.0f, 20.0f, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4279506729L), null);
        int cap = VectorKt.b();
        int join = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder path = new PathBuilder();
        // First outline spans x 5 to 15 and y 8 to about 19.8. A narrow column from x 8.5 to 10.5
        // at the top widens into a broader base.
        path.moveTo(9.5f, 8.0f);
        path.curveTo(10.053f, 8.0f, 10.5f, 8.44f, 10.5f, 8.985f);
        path.verticalLineTo(12.925f);
        path.horizontalLineTo(11.007f);
        path.curveTo(11.133f, 12.925f, 11.253f, 12.95f, 11.366f, 12.996f);
        path.lineTo(14.393f, 14.481f);
        path.curveTo(14.746f, 14.625f, 15.0f, 14.98f, 15.0f, 15.387f);
        path.curveTo(15.0f, 15.426f, 14.993f, 15.472f, 14.986f, 15.518f);
        path.lineTo(14.486f, 18.978f);
        path.curveTo(14.413f, 19.457f, 14.026f, 19.818f, 13.526f, 19.818f);
        path.horizontalLineTo(9.0f);
        path.curveTo(8.727f, 19.818f, 8.473f, 19.707f, 8.293f, 19.529f);
        path.lineTo(5.0f, 16.286f);
        path.lineTo(5.527f, 15.761f);
        path.curveTo(5.661f, 15.63f, 5.847f, 15.544f, 6.054f, 15.544f);
        path.curveTo(6.114f, 15.544f, 6.161f, 15.557f, 6.214f, 15.564f);
        path.lineTo(8.5f, 16.036f);
        path.verticalLineTo(8.985f);
        path.curveTo(8.5f, 8.44f, 8.947f, 8.0f, 9.5f, 8.0f);
        path.close();
        // Left arrowhead. The control points of its tip curve sit at x = -0.082, but the curve's
        // midpoint works out to (0.245 + 6 times -0.082 + 0.245) / 8, about -0.0003. So the drawn
        // tip just reaches the left edge.
        path.moveTo(3.013f, 6.893f);
        path.curveTo(3.34f, 6.59f, 3.872f, 6.59f, 4.199f, 6.893f);
        path.curveTo(4.445f, 7.221f, 4.444f, 7.222f, 4.444f, 7.777f);
        path.verticalLineTo(12.221f);
        path.curveTo(4.444f, 12.776f, 4.489f, 12.838f, 4.199f, 13.106f);
        path.curveTo(3.872f, 13.408f, 3.34f, 13.408f, 3.013f, 13.106f);
        path.lineTo(0.245f, 10.547f);
        path.curveTo(-0.082f, 10.244f, -0.082f, 9.754f, 0.245f, 9.451f);
        path.lineTo(3.013f, 6.893f);
        path.close();
        // Right arrowhead, the mirror image of the left one about x = 10.
        path.moveTo(15.802f, 6.893f);
        path.curveTo(16.129f, 6.59f, 16.661f, 6.59f, 16.988f, 6.893f);
        path.lineTo(19.755f, 9.451f);
        path.curveTo(20.082f, 9.754f, 20.082f, 10.244f, 19.755f, 10.547f);
        path.lineTo(16.988f, 13.106f);
        path.curveTo(16.661f, 13.408f, 16.129f, 13.408f, 15.802f, 13.106f);
        path.curveTo(15.556f, 12.777f, 15.556f, 12.776f, 15.556f, 12.221f);
        path.verticalLineTo(7.777f);
        path.curveTo(15.556f, 7.222f, 15.512f, 7.16f, 15.802f, 6.893f);
        path.close();
        // Top arrowhead: the same shape turned so that its tip touches y = 0 at x = 10.
        path.moveTo(9.451f, 0.245f);
        path.curveTo(9.754f, -0.082f, 10.244f, -0.082f, 10.547f, 0.245f);
        path.lineTo(13.104f, 3.013f);
        path.curveTo(13.407f, 3.34f, 13.407f, 3.872f, 13.104f, 4.199f);
        path.curveTo(12.777f, 4.444f, 12.776f, 4.444f, 12.221f, 4.444f);
        path.horizontalLineTo(7.776f);
        path.curveTo(7.222f, 4.444f, 7.16f, 4.489f, 6.893f, 4.199f);
        path.curveTo(6.59f, 3.872f, 6.59f, 3.34f, 6.893f, 3.013f);
        path.lineTo(9.451f, 0.245f);
        path.close();
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, cap, join, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector build = builder.build();
        // Assigned only after build returns, so an exception while building leaves the cache null
        // and the next call starts over.
        cachedIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}

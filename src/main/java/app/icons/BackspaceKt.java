/*
 * Builds a 12-by-12 vector icon from one filled path once, then returns that same ImageVector on
 * every later call. getBackspace reads the static icon field, and only while it is null does it
 * set up the builder, record two subpaths in a PathBuilder, pass their nodes on and store the
 * build in icon. The IconSet receiver is only checked for null.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class BackspaceKt {

    // Built on first access, then reused.
    private static ImageVector icon;

    public static final ImageVector getBackspace(IconSet iconSet) {
        // Runs before the cache check, so a null receiver is rejected even after the icon exists.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        
        ImageVector cached = icon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        float size = 12;
        // The viewport is 12 by 12 units, and every coordinate below stays within x 0 to 11.4 and
        // y 1.203 to 10.803.
        ImageVector.Builder builder = new ImageVector.Builder("Backspace", Dp.m(size), Dp.m(size), 12.0f, 12.0f, 0L, 0, false, 224, null);
        // KeyboardHideSolidKt uses this same colour value for its fills, so a colour change means
        // editing each of those lines as well.
        SolidColor fill = new SolidColor(ColorKt.d(4287467941L), null);
        int strokeCap = VectorKt.b();
        int strokeJoin = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder path = new PathBuilder();
        path.j(9.748f, 10.803f);
        path.h(5.182f, 10.798f);
        path.c(4.975f, 10.798f, 4.779f, 10.775f, 4.593f, 10.73f);
        path.c(4.41f, 10.688f, 4.235f, 10.621f, 4.067f, 10.527f);
        path.c(3.902f, 10.433f, 3.747f, 10.311f, 3.604f, 10.162f);
        path.h(0.5f, 6.986f);
        path.c(0.328f, 6.809f, 0.202f, 6.64f, 0.121f, 6.48f);
        path.c(0.04f, 6.317f, 0.0f, 6.155f, 0.0f, 5.995f);
        path.c(0.0f, 5.884f, 0.018f, 5.776f, 0.053f, 5.672f);
        path.c(0.088f, 5.564f, 0.142f, 5.455f, 0.216f, 5.343f);
        path.c(0.289f, 5.232f, 0.384f, 5.119f, 0.5f, 5.005f);
        path.h(3.598f, 1.813f);
        path.c(3.742f, 1.664f, 3.896f, 1.544f, 4.061f, 1.453f);
        path.c(4.23f, 1.363f, 4.405f, 1.299f, 4.587f, 1.26f);
        path.c(4.773f, 1.222f, 4.97f, 1.203f, 5.177f, 1.203f);
        // Keeps y at 1.203, giving the straight top edge from x 5.177 to 9.748.
        path.horizontalLineTo(9.748f);
        path.c(10.299f, 1.203f, 10.711f, 1.339f, 10.984f, 1.61f);
        path.c(11.261f, 1.878f, 11.4f, 2.281f, 11.4f, 2.82f);
        // Straight right edge at x 11.4, from y 2.82 to 9.187.
        path.verticalLineTo(9.187f);
        path.c(11.4f, 9.725f, 11.261f, 10.129f, 10.984f, 10.396f);
        path.c(10.711f, 10.668f, 10.299f, 10.803f, 9.748f, 10.803f);
        path.b();
        // Second subpath, wholly inside the first: its points stay within x 4.461 to 8.875 and y
        // 3.821 to 8.191.
        path.j(4.892f, 8.191f);
        path.c(5.019f, 8.191f, 5.126f, 8.149f, 5.213f, 8.066f);
        path.h(6.665f, 6.616f);
        path.h(8.123f, 8.066f);
        path.c(8.203f, 8.149f, 8.307f, 8.191f, 8.433f, 8.191f);
        path.c(8.556f, 8.191f, 8.659f, 8.149f, 8.743f, 8.066f);
        path.c(8.828f, 7.979f, 8.87f, 7.876f, 8.87f, 7.758f);
        path.c(8.87f, 7.629f, 8.828f, 7.527f, 8.743f, 7.45f);
        path.h(7.281f, 6.006f);
        path.h(8.749f, 4.556f);
        path.c(8.833f, 4.469f, 8.875f, 4.367f, 8.875f, 4.248f);
        path.c(8.875f, 4.13f, 8.833f, 4.029f, 8.749f, 3.946f);
        path.c(8.664f, 3.863f, 8.563f, 3.821f, 8.443f, 3.821f);
        path.c(8.328f, 3.821f, 8.228f, 3.863f, 8.144f, 3.946f);
        path.h(6.665f, 5.401f);
        path.h(5.198f, 3.951f);
        path.c(5.11f, 3.871f, 5.008f, 3.831f, 4.892f, 3.831f);
        path.c(4.773f, 3.831f, 4.672f, 3.873f, 4.587f, 3.956f);
        path.c(4.503f, 4.036f, 4.461f, 4.137f, 4.461f, 4.259f);
        path.c(4.461f, 4.374f, 4.503f, 4.474f, 4.587f, 4.561f);
        path.h(6.05f, 6.006f);
        path.h(4.587f, 7.455f);
        path.c(4.503f, 7.539f, 4.461f, 7.64f, 4.461f, 7.758f);
        path.c(4.461f, 7.876f, 4.503f, 7.979f, 4.587f, 8.066f);
        path.c(4.672f, 8.149f, 4.773f, 8.191f, 4.892f, 8.191f);
        path.b();
        // Reads the finished node list, so every path call above must run before this line.
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector built = builder.build();
        icon = built;
        Intrinsics.checkNotNull(built);
        return built;
    }
}

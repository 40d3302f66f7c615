/*
 * Builds, on the first call, a 14 wide by 10 tall icon and caches it in a static field for later
 * calls. The icon is a solid rounded rectangle with eight small key shapes and a bar inside it.
 * All ten subpaths go into one path filled with the even-odd rule, which turns the inner subpaths
 * into holes in the body rather than extra filled areas.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class KeyboardShowSolidKt {
    /**
     * Null until the first build; a non-null value makes getKeyboardShowSolid return at once.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getKeyboardShowSolid(IconSet iconSet) {
        // Rejects a null IconSet; the value is not otherwise read, so the result does not depend
        // on it.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // The viewport is 14 wide by 10 tall, unlike the square bookmark icons. The body below
        // fills x 0 to 14 and y 0 to 9.801.
        ImageVector.Builder builder = new ImageVector.Builder("KeyboardShowSolid", Dp.m(14), Dp.m(10), 14.0f, 10.0f, 0L, 0, false, 224, null);
        // Even-odd fill paints a point only when a ray from it crosses an odd number of edges.
        // Each key and the bar lie inside the body, so their points cross two boundaries and stay
        // unpainted, whichever way they are traced. This value sits in the argument slot where the
        // other icons pass VectorKt.a().
        int iA = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int iB = VectorKt.b();
        int iC = VectorKt.c();
        PathBuilder pathBuilder = new PathBuilder();
        // Body subpath starts at (7.35, 0.001) near the top centre and goes round the whole
        // rectangle back to that point. Every later subpath must stay inside it to come out as a
        // hole.
        pathBuilder.j(7.35f, 0.001f);
        pathBuilder.h(7.865f, 0.0f);
        pathBuilder.horizontalLineTo(11.672f);
        pathBuilder.c(12.96f, 0.0f, 14.0f, 1.021f, 14.0f, 2.401f);
        pathBuilder.verticalLineTo(7.401f);
        pathBuilder.c(14.0f, 8.782f, 13.072f, 9.801f, 11.784f, 9.801f);
        pathBuilder.horizontalLineTo(2.45f);
        pathBuilder.c(1.162f, 9.801f, 0.0f, 8.782f, 0.0f, 7.401f);
        pathBuilder.verticalLineTo(2.401f);
        pathBuilder.c(0.0f, 1.021f, 1.05f, 0.0f, 2.338f, 0.0f);
        pathBuilder.horizontalLineTo(6.849f);
        pathBuilder.h(7.35f, 0.001f);
        pathBuilder.b();
        // Bar near the bottom, in a box of x 3.5 to 10.5 and y 7.351 to 8.401, which is 7 units
        // wide by 1.05 tall.
        pathBuilder.j(4.025f, 7.351f);
        pathBuilder.c(3.735f, 7.351f, 3.5f, 7.586f, 3.5f, 7.876f);
        pathBuilder.c(3.5f, 8.166f, 3.735f, 8.401f, 4.025f, 8.401f);
        pathBuilder.horizontalLineTo(9.975f);
        pathBuilder.c(10.265f, 8.401f, 10.5f, 8.166f, 10.5f, 7.876f);
        pathBuilder.c(10.5f, 7.586f, 10.265f, 7.351f, 9.975f, 7.351f);
        pathBuilder.horizontalLineTo(4.025f);
        pathBuilder.b();
        // Lower row of keys, each in a 1.4 by 1.4 box. This one spans x 2.163 to 3.563 and y 4.201
        // to 5.601, centred at (2.863, 4.901). The next three are centred at x 5.6, 11.2 and 8.4;
        // the last sits at y 4.879, which is 0.022 higher.
        pathBuilder.j(2.863f, 4.201f);
        pathBuilder.c(2.476f, 4.201f, 2.163f, 4.514f, 2.163f, 4.901f);
        pathBuilder.c(2.163f, 5.287f, 2.476f, 5.601f, 2.863f, 5.601f);
        pathBuilder.c(3.249f, 5.601f, 3.563f, 5.287f, 3.563f, 4.901f);
        pathBuilder.c(3.563f, 4.514f, 3.249f, 4.201f, 2.863f, 4.201f);
        pathBuilder.b();
        pathBuilder.j(5.6f, 4.201f);
        pathBuilder.c(5.213f, 4.201f, 4.9f, 4.514f, 4.9f, 4.901f);
        pathBuilder.c(4.9f, 5.287f, 5.213f, 5.601f, 5.6f, 5.601f);
        pathBuilder.c(5.987f, 5.601f, 6.3f, 5.287f, 6.3f, 4.901f);
        pathBuilder.c(6.3f, 4.514f, 5.987f, 4.201f, 5.6f, 4.201f);
        pathBuilder.b();
        pathBuilder.j(11.2f, 4.201f);
        pathBuilder.c(10.814f, 4.201f, 10.5f, 4.514f, 10.5f, 4.901f);
        pathBuilder.c(10.5f, 5.287f, 10.814f, 5.601f, 11.2f, 5.601f);
        pathBuilder.c(11.587f, 5.601f, 11.9f, 5.287f, 11.9f, 4.901f);
        pathBuilder.c(11.9f, 4.514f, 11.587f, 4.201f, 11.2f, 4.201f);
        pathBuilder.b();
        pathBuilder.j(8.4f, 4.179f);
        pathBuilder.c(8.013f, 4.179f, 7.7f, 4.492f, 7.7f, 4.879f);
        pathBuilder.c(7.7f, 5.265f, 8.013f, 5.579f, 8.4f, 5.579f);
        pathBuilder.c(8.787f, 5.579f, 9.1f, 5.265f, 9.1f, 4.879f);
        pathBuilder.c(9.1f, 4.492f, 8.787f, 4.179f, 8.4f, 4.179f);
        pathBuilder.b();
        // The upper row repeats the four key centres 2.1 units higher. For example 4.901 minus 2.1
        // gives 2.801 for the keys at x 2.863, 5.6 and 11.2, and 4.879 minus 2.1 gives 2.779 for
        // the key at x 8.4.
        pathBuilder.j(2.863f, 2.101f);
        pathBuilder.c(2.476f, 2.101f, 2.163f, 2.414f, 2.163f, 2.801f);
        pathBuilder.c(2.163f, 3.187f, 2.476f, 3.501f, 2.863f, 3.501f);
        pathBuilder.c(3.249f, 3.501f, 3.563f, 3.187f, 3.563f, 2.801f);
        pathBuilder.c(3.563f, 2.414f, 3.249f, 2.101f, 2.863f, 2.101f);
        pathBuilder.b();
        pathBuilder.j(5.6f, 2.101f);
        pathBuilder.c(5.214f, 2.101f, 4.9f, 2.414f, 4.9f, 2.801f);
        pathBuilder.c(4.9f, 3.187f, 5.213f, 3.501f, 5.6f, 3.501f);
        pathBuilder.c(5.987f, 3.501f, 6.3f, 3.187f, 6.3f, 2.801f);
        pathBuilder.c(6.3f, 2.414f, 5.986f, 2.101f, 5.6f, 2.101f);
        pathBuilder.b();
        pathBuilder.j(11.2f, 2.101f);
        pathBuilder.c(10.814f, 2.101f, 10.5f, 2.414f, 10.5f, 2.801f);
        pathBuilder.c(10.5f, 3.187f, 10.814f, 3.501f, 11.2f, 3.501f);
        pathBuilder.c(11.587f, 3.501f, 11.9f, 3.187f, 11.9f, 2.801f);
        pathBuilder.c(11.9f, 2.414f, 11.587f, 2.101f, 11.2f, 2.101f);
        pathBuilder.b();
        pathBuilder.j(8.4f, 2.079f);
        pathBuilder.c(8.013f, 2.079f, 7.7f, 2.392f, 7.7f, 2.779f);
        pathBuilder.c(7.7f, 3.165f, 8.013f, 3.479f, 8.4f, 3.479f);
        pathBuilder.c(8.787f, 3.479f, 9.1f, 3.165f, 9.1f, 2.779f);
        pathBuilder.c(9.1f, 2.392f, 8.787f, 2.079f, 8.4f, 2.079f);
        pathBuilder.b();
        // Colour literal 4287467941L is also used by the magic wand icon. The iA passed here is
        // the even-odd fill type set above.
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), iA, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, iB, iC, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResourceBuild = builder.build();
        // Cached before returning, so the ten subpaths are built only when the field is still
        // null.
        cachedIcon = imageResourceBuild;
        Intrinsics.checkNotNull(imageResourceBuild);
        return imageResourceBuild;
    }
}

/*
 * Lazily builds and caches a 14-by-14 white icon of an upward arrow inside a ring. One path holds
 * three subpaths: the outer circle, an inner circle and the arrow. Under the even-odd fill type,
 * the ring between the circles and the arrow itself are filled, and the gap between them stays
 * empty. The built vector is stored in a static field and returned directly on later calls.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class UpgradeCircleKt {

    // Built once on first access, then reused.
    private static ImageVector upgradeCircle;

    public static final ImageVector getUpgradeCircle(IconSet iconSet) {
        // A null receiver throws; a cached vector skips the build.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = upgradeCircle;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder builder = new ImageVector.Builder("UpgradeCircle", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeCap = VectorKt.b();
        int strokeJoin = VectorKt.c();
        PathBuilder path = new PathBuilder();
        // Outer circle of radius 7 centred on (7, 7), passing through the points (14, 7), (7, 14),
        // (0, 7) and (7, 0).
        path.j(14.0f, 7.0f);
        path.c(14.0f, 10.829f, 10.834f, 14.0f, 6.999f, 14.0f);
        path.c(3.171f, 14.0f, 0.0f, 10.829f, 0.0f, 7.0f);
        path.c(0.0f, 3.165f, 3.166f, 0.0f, 6.994f, 0.0f);
        path.c(10.828f, 0.0f, 14.0f, 3.165f, 14.0f, 7.0f);
        path.b();
        // Inner circle of radius about 5.62 (7 − 1.384, or 12.621 − 7), which leaves a ring
        // roughly 1.38 wide.
        path.j(1.384f, 7.0f);
        path.c(1.384f, 10.119f, 3.88f, 12.621f, 6.999f, 12.621f);
        path.c(10.118f, 12.621f, 12.621f, 10.119f, 12.621f, 7.0f);
        path.c(12.621f, 3.881f, 10.113f, 1.379f, 6.994f, 1.379f);
        path.c(3.875f, 1.379f, 1.384f, 3.881f, 1.384f, 7.0f);
        path.b();
        // Arrow: the shaft runs from x 6.4 to 7.599 and from about y 10.42 up to the head. The
        // head peaks near y 3.53, with wings reaching x 4.132 and 9.88.
        path.j(7.599f, 9.835f);
        path.c(7.599f, 10.177f, 7.346f, 10.419f, 6.999f, 10.419f);
        path.c(6.659f, 10.419f, 6.4f, 10.177f, 6.4f, 9.835f);
        path.verticalLineTo(6.632f);
        path.h(6.463f, 5.24f);
        path.h(5.851f, 6.001f);
        path.h(5.088f, 6.793f);
        path.c(4.986f, 6.897f, 4.842f, 6.967f, 4.682f, 6.967f);
        path.c(4.365f, 6.967f, 4.132f, 6.732f, 4.132f, 6.425f);
        path.c(4.132f, 6.261f, 4.177f, 6.13f, 4.285f, 6.018f);
        path.h(6.525f, 3.75f);
        path.c(6.676f, 3.595f, 6.821f, 3.529f, 6.999f, 3.529f);
        path.c(7.185f, 3.529f, 7.335f, 3.601f, 7.481f, 3.75f);
        path.h(9.714f, 6.018f);
        path.c(9.823f, 6.13f, 9.88f, 6.261f, 9.88f, 6.425f);
        path.c(9.88f, 6.732f, 9.641f, 6.967f, 9.324f, 6.967f);
        path.c(9.159f, 6.967f, 9.015f, 6.903f, 8.917f, 6.793f);
        path.h(8.162f, 6.007f);
        path.h(7.538f, 5.233f);
        path.h(7.599f, 6.632f);
        path.verticalLineTo(9.835f);
        path.b();
        // White fill, unlike the other icons here, which use packed colour constants.
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", new SolidColor(Color.Companion.getWhite_0d7_KjU(), null), 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector result = builder.build();
        upgradeCircle = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}

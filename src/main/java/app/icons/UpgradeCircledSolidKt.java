/*
 * Lazily builds and caches a 20-by-20 icon of a solid disc with an upward arrow cut out of it. The
 * path has two subpaths: the full circle and the arrow outline. The arrow lies inside the disc, so
 * the even-odd fill type leaves it unfilled. The first call builds the vector and stores it in a
 * static field, and later calls return it.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class UpgradeCircledSolidKt {

    // Built once on first access, then reused.
    private static ImageVector upgradeCircledSolid;

    /**
     * Throws on a null receiver; returns the cached vector when one is present.
     */
    public static final ImageVector getUpgradeCircledSolid(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = upgradeCircledSolid;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder builder = new ImageVector.Builder("UpgradeCircledSolid", Dp.m(20.0f), Dp.m(20.0f), 20.0f, 20.0f, 0L, 0, false, 224, null);
        int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeCap = VectorKt.b();
        int strokeJoin = VectorKt.c();
        PathBuilder path = new PathBuilder();
        // Circle of radius 10 centred at (10, 10). It starts at its bottom point and passes
        // through the right, top and left points in turn.
        path.j(10.0f, 20.0f);
        path.c(15.523f, 20.0f, 20.0f, 15.523f, 20.0f, 10.0f);
        path.c(20.0f, 4.477f, 15.523f, 0.0f, 10.0f, 0.0f);
        path.c(4.477f, 0.0f, 0.0f, 4.477f, 0.0f, 10.0f);
        path.c(0.0f, 15.523f, 4.477f, 20.0f, 10.0f, 20.0f);
        path.b();
        // The arrow head's tip is near (10, 4.3), with wings reaching about x 4.8 and 15.2. The
        // shaft is 1.4 wide (x 9.3 to 10.7) and ends at y 15.7 with a rounded end.
        path.j(5.05f, 8.96f);
        path.h(9.505f, 4.505f);
        path.c(9.778f, 4.232f, 10.222f, 4.232f, 10.495f, 4.505f);
        path.h(14.95f, 8.96f);
        path.c(15.223f, 9.233f, 15.223f, 9.676f, 14.95f, 9.95f);
        path.c(14.676f, 10.223f, 14.233f, 10.223f, 13.96f, 9.95f);
        path.h(10.7f, 6.69f);
        path.h(10.7f, 15.0f);
        path.c(10.7f, 15.387f, 10.387f, 15.7f, 10.0f, 15.7f);
        path.c(9.613f, 15.7f, 9.3f, 15.387f, 9.3f, 15.0f);
        path.verticalLineTo(6.69f);
        path.h(6.04f, 9.95f);
        path.c(5.767f, 10.223f, 5.324f, 10.223f, 5.05f, 9.95f);
        path.c(4.777f, 9.676f, 4.777f, 9.233f, 5.05f, 8.96f);
        path.b();
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", new SolidColor(ColorKt.d(4279506729L), null), 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector result = builder.build();
        upgradeCircledSolid = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}

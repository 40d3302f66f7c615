/*
 * Lazily builds and caches a 12-by-12 vector icon shaped as an X with rounded arm ends. The icon
 * is one filled path that uses the even-odd fill type. The getter returns the cached instance when
 * the static field is already set. Otherwise it builds the path, stores the result in the field
 * and returns it, so later calls skip all the path work.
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

public abstract class ActionSmoothCloseKt {

    // Built once on first access, then reused.
    private static ImageVector actionSmoothClose;

    public static final ImageVector getActionSmoothClose(IconSet iconSet) {
        // Throws if the receiver is null, before the cache is checked.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = actionSmoothClose;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder builder = new ImageVector.Builder("ActionSmoothClose", Dp.m(12.0f), Dp.m(12.0f), 12.0f, 12.0f, 0L, 0, false, 224, null);
        int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeCap = VectorKt.b();
        int strokeJoin = VectorKt.c();
        PathBuilder path = new PathBuilder();
        // Coordinates mirror around the viewport centre (6, 6). Each arm end pairs 1.436 with
        // 10.564, which sum to 12, and the inner corners where the arms cross sit at 6 ± 1.141
        // (4.859 and 7.141).
        path.j(1.436f, 1.436f);
        path.c(1.121f, 1.751f, 1.121f, 2.262f, 1.436f, 2.577f);
        path.h(4.859f, 6.0f);
        path.h(1.436f, 9.423f);
        path.c(1.121f, 9.738f, 1.121f, 10.249f, 1.436f, 10.564f);
        path.c(1.751f, 10.879f, 2.262f, 10.879f, 2.577f, 10.564f);
        path.h(6.0f, 7.141f);
        path.h(9.423f, 10.564f);
        path.c(9.738f, 10.879f, 10.249f, 10.879f, 10.564f, 10.564f);
        path.c(10.879f, 10.249f, 10.879f, 9.738f, 10.564f, 9.423f);
        path.h(7.141f, 6.0f);
        path.h(10.564f, 2.577f);
        path.c(10.879f, 2.262f, 10.879f, 1.751f, 10.564f, 1.436f);
        path.c(10.249f, 1.121f, 9.738f, 1.121f, 9.423f, 1.436f);
        path.h(6.0f, 4.859f);
        path.h(2.577f, 1.436f);
        path.c(2.262f, 1.121f, 1.751f, 1.121f, 1.436f, 1.436f);
        path.b();
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", new SolidColor(ColorKt.d(4280399208L), null), 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector result = builder.build();
        // Stored before returning, so the next call takes the early return above.
        actionSmoothClose = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}

/*
 * Lazily builds and caches a 12-by-12 vector icon whose single filled path forms a downward arrow:
 * a vertical shaft with a chevron head near the bottom. The first call builds the vector and
 * stores it in a static field. Every later call returns that stored instance.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ArrowKeyDownKt {

    // Built once on first access, then reused.
    private static ImageVector arrowKeyDown;

    /**
     * Rejects a null receiver, then returns the cached vector if one exists.
     */
    public static final ImageVector getArrowKeyDown(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = arrowKeyDown;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder builder = new ImageVector.Builder("ArrowKeyDown", Dp.m(12.0f), Dp.m(12.0f), 12.0f, 12.0f, 0L, 0, false, 224, null);
        int strokeCap = VectorKt.b();
        int strokeJoin = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder path = new PathBuilder();
        // The shaft spans x 5.221 to 6.78, about 1.56 wide and centred near 6. It starts at y 0,
        // and the rounded tip of the head reaches about y 11.658, so the arrow fills almost the
        // full 12-unit height.
        path.j(1.94f, 6.633f);
        path.c(2.236f, 6.324f, 2.721f, 6.319f, 3.018f, 6.629f);
        path.h(5.221f, 8.928f);
        path.h(5.221f, 0.813f);
        path.c(5.221f, 0.364f, 5.57f, -0.0f, 6.001f, -0.0f);
        path.c(6.431f, -0.0f, 6.78f, 0.364f, 6.78f, 0.813f);
        path.h(6.78f, 8.928f);
        path.h(8.983f, 6.629f);
        path.c(9.28f, 6.319f, 9.765f, 6.324f, 10.062f, 6.633f);
        path.c(10.358f, 6.943f, 10.363f, 7.449f, 10.066f, 7.759f);
        path.h(6.722f, 11.247f);
        path.c(6.328f, 11.658f, 5.671f, 11.658f, 5.278f, 11.247f);
        path.h(1.935f, 7.759f);
        path.c(1.639f, 7.449f, 1.643f, 6.943f, 1.94f, 6.633f);
        path.b();
        // Uses the same packed colour constant as the two panel-menu icons.
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector result = builder.build();
        arrowKeyDown = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}

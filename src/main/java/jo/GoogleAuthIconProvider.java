/*
 * Builds a four-colour vector icon on a 12 by 12 viewport and caches it in a static field, so
 * getGoogleAuthIcon builds it only on first use. Each colour gets its own path builder, and each
 * piece is attached to the same ImageVector.Builder in turn with even-odd filling. Neighbouring
 * pieces share edge points to within 0.001, so together they tile one figure.
 */
package jo;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.unit.Dp;

public abstract class GoogleAuthIconProvider {
    // Built once on first use and reused afterwards.
    private static ImageVector cachedIcon;

    /**
     * Returns the stored icon when set. On a miss, it builds the four pieces and attaches them in
     * a fixed order before storing the result.
     */
    public static final ImageVector getGoogleAuthIcon() {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // The viewport is 12 by 12 units. Coordinates below range from 0.0 to 11.762 in x and from
        // 0.001 to 12.0 in y, so every piece fits.
        ImageVector.Builder builder = new ImageVector.Builder("GoogleAuthIcon", Dp.m(12), Dp.m(12), 12.0f, 12.0f, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.d(4282549748L), null);
        // One companion reference serves all four fill-type lookups below.
        PathFillType.Companion fillTypes = PathFillType.Companion;
        int fillType = fillTypes.getEvenOdd_Rg_k1Os();
        int strokeCap = VectorKt.b();
        int strokeJoin = VectorKt.c();
        PathBuilder path = new PathBuilder();
        // First piece: its points (8.034, 9.041) and (9.973, 10.547) are where the second piece's
        // outline joins it.
        path.j(11.762f, 6.136f);
        path.c(11.762f, 5.711f, 11.724f, 5.302f, 11.653f, 4.909f);
        path.horizontalLineTo(6.002f);
        path.verticalLineTo(7.23f);
        path.horizontalLineTo(9.231f);
        path.c(9.092f, 7.98f, 8.669f, 8.616f, 8.034f, 9.041f);
        path.verticalLineTo(10.547f);
        path.horizontalLineTo(9.973f);
        path.c(11.107f, 9.502f, 11.762f, 7.964f, 11.762f, 6.136f);
        path.b();
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Second piece: it begins and ends at (6.001, 12.0) on the viewport's lower edge. It meets
        // the first piece near (9.972, 10.546) and (8.033, 9.041), and the third piece near
        // (2.644, 7.14) and (0.639, 8.694).
        SolidColor fill2 = new SolidColor(ColorKt.d(4281641043L), null);
        int fillType2 = fillTypes.getEvenOdd_Rg_k1Os();
        int strokeCap2 = VectorKt.b();
        int strokeJoin2 = VectorKt.c();
        PathBuilder path2 = new PathBuilder();
        path2.j(6.001f, 12.0f);
        path2.c(7.621f, 12.0f, 8.979f, 11.462f, 9.972f, 10.546f);
        path2.h(8.033f, 9.041f);
        path2.c(7.496f, 9.401f, 6.809f, 9.613f, 6.001f, 9.613f);
        path2.c(4.439f, 9.613f, 3.116f, 8.558f, 2.644f, 7.14f);
        path2.horizontalLineTo(0.639f);
        path2.verticalLineTo(8.694f);
        path2.c(1.627f, 10.655f, 3.656f, 12.0f, 6.001f, 12.0f);
        path2.b();
        ImageVector.Builder.d(builder, path2.getNodes(), fillType2, "", fill2, 1.0f, null, 1.0f, 0.0f, strokeCap2, strokeJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Third piece: it spans x from 0.0 to 2.643 and y from 3.306 to 8.695, filling the gap
        // between the second piece below and the fourth above.
        SolidColor fill3 = new SolidColor(ColorKt.d(4294687749L), null);
        int fillType3 = fillTypes.getEvenOdd_Rg_k1Os();
        int strokeCap3 = VectorKt.b();
        int strokeJoin3 = VectorKt.c();
        PathBuilder path3 = new PathBuilder();
        path3.j(2.643f, 7.14f);
        path3.c(2.523f, 6.78f, 2.455f, 6.396f, 2.455f, 6.0f);
        path3.c(2.455f, 5.605f, 2.523f, 5.22f, 2.643f, 4.86f);
        path3.verticalLineTo(3.306f);
        path3.horizontalLineTo(0.638f);
        path3.c(0.232f, 4.116f, 0.0f, 5.032f, 0.0f, 6.0f);
        path3.c(0.0f, 6.968f, 0.232f, 7.885f, 0.638f, 8.695f);
        path3.h(2.643f, 7.14f);
        path3.b();
        ImageVector.Builder.d(builder, path3.getNodes(), fillType3, "", fill3, 1.0f, null, 1.0f, 0.0f, strokeCap3, strokeJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Fourth piece, along the top from y 0.001: its points (0.639, 3.306) and (2.643, 4.861)
        // match the third piece's ends to within 0.001.
        SolidColor fill4 = new SolidColor(ColorKt.d(4293542709L), null);
        int fillType4 = fillTypes.getEvenOdd_Rg_k1Os();
        int strokeCap4 = VectorKt.b();
        int strokeJoin4 = VectorKt.c();
        PathBuilder path4 = new PathBuilder();
        path4.j(6.001f, 2.387f);
        path4.c(6.882f, 2.387f, 7.672f, 2.69f, 8.294f, 3.285f);
        path4.h(10.015f, 1.564f);
        path4.c(8.976f, 0.596f, 7.618f, 0.001f, 6.001f, 0.001f);
        path4.c(3.655f, 0.001f, 1.626f, 1.346f, 0.639f, 3.306f);
        path4.h(2.643f, 4.861f);
        path4.c(3.115f, 3.443f, 4.438f, 2.387f, 6.001f, 2.387f);
        path4.b();
        ImageVector.Builder.d(builder, path4.getNodes(), fillType4, "", fill4, 1.0f, null, 1.0f, 0.0f, strokeCap4, strokeJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // The icon holds the four pieces in the order they were attached, and storing it sends
        // every later call through the early return.
        ImageVector icon = builder.build();
        cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}

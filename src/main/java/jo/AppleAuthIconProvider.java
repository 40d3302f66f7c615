/*
 * Builds a single-colour vector icon on an 11 by 13 viewport from two closed outlines and keeps it
 * in a static field. getAppleAuthIcon therefore does the path work only on its first call and
 * hands back the stored instance afterwards.
 */
package jo;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.unit.Dp;

public abstract class AppleAuthIconProvider {
    // Built once on first use and reused afterwards.
    private static ImageVector cachedIcon;

    /**
     * Returns the stored icon when one is set. Otherwise it creates the builder, fill and path,
     * attaches the path, and stores the built result before returning it.
     */
    public static final ImageVector getAppleAuthIcon() {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        // The viewport is 11 by 13 units, and every coordinate below stays inside it: x runs from
        // 0.618 to 10.382 and y from 0.5 to 12.5.
        ImageVector.Builder builder = new ImageVector.Builder("AppleAuthIcon", Dp.m(11), Dp.m(13), 11.0f, 13.0f, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.d(4278190080L), null);
        int strokeCap = VectorKt.b();
        int strokeJoin = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder path = new PathBuilder();
        // First outline: it starts at (5.645, 3.269), and the last curve of this run ends at that
        // same point, so the shape closes on itself.
        path.j(5.645f, 3.269f);
        path.c(6.187f, 3.269f, 6.866f, 2.903f, 7.27f, 2.415f);
        path.c(7.636f, 1.972f, 7.903f, 1.354f, 7.903f, 0.736f);
        path.c(7.903f, 0.653f, 7.895f, 0.569f, 7.88f, 0.5f);
        path.c(7.277f, 0.523f, 6.553f, 0.904f, 6.118f, 1.415f);
        path.c(5.775f, 1.805f, 5.462f, 2.415f, 5.462f, 3.04f);
        path.c(5.462f, 3.132f, 5.477f, 3.223f, 5.485f, 3.254f);
        path.c(5.523f, 3.262f, 5.584f, 3.269f, 5.645f, 3.269f);
        path.b();
        // Second outline, built by the same path builder: it starts at (3.738, 12.5), and the
        // final curve below ends back there.
        path.j(3.738f, 12.5f);
        path.c(4.478f, 12.5f, 4.806f, 12.004f, 5.729f, 12.004f);
        path.c(6.667f, 12.004f, 6.873f, 12.485f, 7.697f, 12.485f);
        path.c(8.506f, 12.485f, 9.047f, 11.737f, 9.558f, 11.005f);
        path.c(10.131f, 10.166f, 10.367f, 9.342f, 10.382f, 9.304f);
        path.c(10.329f, 9.288f, 8.78f, 8.655f, 8.78f, 6.878f);
        path.c(8.78f, 5.337f, 10.001f, 4.642f, 10.07f, 4.589f);
        path.c(9.261f, 3.429f, 8.033f, 3.399f, 7.697f, 3.399f);
        path.c(6.789f, 3.399f, 6.049f, 3.948f, 5.584f, 3.948f);
        path.c(5.08f, 3.948f, 4.417f, 3.429f, 3.631f, 3.429f);
        path.c(2.136f, 3.429f, 0.618f, 4.665f, 0.618f, 7.0f);
        path.c(0.618f, 8.449f, 1.182f, 9.983f, 1.876f, 10.974f);
        path.c(2.471f, 11.814f, 2.99f, 12.5f, 3.738f, 12.5f);
        path.b();
        // Both outlines reach the builder as one node list, together with the single fill, the
        // fill type and the stroke settings read above.
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeCap, strokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector icon = builder.build();
        // Storing the icon before returning is what lets the early return serve every later call.
        cachedIcon = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}

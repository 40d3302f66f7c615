/*
 * Builds a 7 by 6 white check-mark vector once, keeps it in a static field and returns that same
 * ImageVector on each later call. The IconSet argument is only checked for null.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class CheckmarkIconKt {

    /**
     * Set after the first build; once it is non-null, construction is skipped entirely.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getCheckmarkIcon(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        
        ImageVector.Builder builder = new ImageVector.Builder("Checkmark", Dp.m(7), Dp.m(6), 7.0f, 6.0f, 0L, 0, false, 224, null);
        // The fill is the library's white constant rather than a packed color value.
        SolidColor fill = new SolidColor(Color.Companion.getWhite_0d7_KjU(), null);
        int strokeLineCap = VectorKt.b();
        int strokeLineJoin = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        // One closed polygon of straight segments. The long stroke runs from (6.4, 0) down to the
        // lowest point (2.2875, 5.25), and the short stroke rises to (0, 2.975). The last lineTo
        // returns to the start. Nothing goes below y 5.25, so the bottom 0.75 of the 6-unit
        // viewport stays empty.
        pathBuilder.moveTo(6.4f, 0.0f);
        pathBuilder.lineTo(2.2875f, 4.1125f);
        pathBuilder.lineTo(0.575f, 2.4f);
        pathBuilder.lineTo(0.0f, 2.975f);
        pathBuilder.lineTo(2.0f, 4.975f);
        pathBuilder.lineTo(2.2875f, 5.25f);
        pathBuilder.lineTo(2.575f, 4.975f);
        pathBuilder.lineTo(6.975f, 0.575f);
        pathBuilder.lineTo(6.4f, 0.0f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector it = builder.build();
        // Cached so later calls return this instance without rebuilding.
        CheckmarkIconKt.cachedIcon = it;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

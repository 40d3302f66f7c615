/*
 * Builds a filled 14 by 14 vector icon on the first call and keeps it in a static field, so later
 * calls return that same ImageVector. The icon is one closed outline: a tall shape with rounded
 * top corners and a V-shaped notch cut up into its bottom edge, painted in one solid colour.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class BookmarkKt {
    /**
     * Null until the first build finishes, then reused for as long as the class is loaded.
     */
    private static ImageVector cachedIcon;

    /**
     * The IconSet argument is only checked against null under the name "<this>"; the icon returned
     * is the same whichever IconSet is passed.
     */
    public static final ImageVector getBookmark(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // The fourth and fifth arguments make the viewport 14 by 14, so the coordinates below are
        // in that space: x runs from 2.1 to 11.9 and y from 0.7 to about 14.37.
        ImageVector.Builder builder = new ImageVector.Builder("Bookmark", Dp.m(14), Dp.m(14), 14.0f, 14.0f, 0L, 0, false, 224, null);
        int iB = VectorKt.b();
        int iC = VectorKt.c();
        int iA = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.j(9.908f, 0.703f);
        pathBuilder.c(11.018f, 0.759f, 11.9f, 1.676f, 11.9f, 2.8f);
        pathBuilder.verticalLineTo(12.946f);
        pathBuilder.c(11.9f, 13.915f, 10.701f, 14.367f, 10.062f, 13.64f);
        // The points (10.062, 13.64), (7.0, 10.16) and (3.938, 13.642) form the notch: both bottom
        // tips sit about 3.5 units below its apex.
        pathBuilder.h(7.0f, 10.16f);
        pathBuilder.h(3.938f, 13.642f);
        pathBuilder.c(3.319f, 14.346f, 2.174f, 13.943f, 2.103f, 13.038f);
        pathBuilder.h(2.1f, 12.948f);
        pathBuilder.verticalLineTo(2.8f);
        pathBuilder.c(2.1f, 1.64f, 3.04f, 0.7f, 4.2f, 0.7f);
        pathBuilder.horizontalLineTo(9.8f);
        pathBuilder.h(9.908f, 0.703f);
        pathBuilder.b();
        // Colour literal 4278190080L is the same one the outlined bookmark uses.
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), iA, "", new SolidColor(ColorKt.d(4278190080L), null), 1.0f, null, 1.0f, 0.0f, iB, iC, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResourceBuild = builder.build();
        cachedIcon = imageResourceBuild;
        Intrinsics.checkNotNull(imageResourceBuild);
        return imageResourceBuild;
    }
}

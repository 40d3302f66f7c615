/*
 * Builds, once, an outlined version of the bookmark shape and caches it in a static field. Two
 * subpaths share one path: a smaller inner shape, then an outer shape that nearly matches the
 * filled bookmark's outline. The border between them is what shows.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class BookmarkOutlinedKt {
    /**
     * Null until the first build; after that, every call returns this instance.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getBookmarkOutlined(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        // Fast path: once the field is set, none of the path work below runs again.
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder builder = new ImageVector.Builder("BookmarkOutlined", Dp.m(14), Dp.m(14), 14.0f, 14.0f, 0L, 0, false, 224, null);
        int iB = VectorKt.b();
        int iC = VectorKt.c();
        int iA = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        // Inner subpath spans x 3.5 to 10.5 and y 2.1 to about 12.02, with its notch apex at
        // (7.001, 8.04). Against the outer edges (x 2.1 on the left, y 0.7 at the top), this
        // leaves a border about 1.4 units thick, for example 3.5 minus 2.1.
        pathBuilder.j(10.5f, 2.8f);
        pathBuilder.c(10.5f, 2.438f, 10.225f, 2.139f, 9.872f, 2.103f);
        pathBuilder.h(9.8f, 2.1f);
        pathBuilder.horizontalLineTo(4.2f);
        pathBuilder.c(3.813f, 2.1f, 3.5f, 2.413f, 3.5f, 2.8f);
        pathBuilder.verticalLineTo(12.014f);
        pathBuilder.h(7.001f, 8.04f);
        pathBuilder.h(10.5f, 12.02f);
        pathBuilder.verticalLineTo(2.8f);
        pathBuilder.b();
        // The outer subpath turns the opposite way to the inner one: left along the bottom, up,
        // right along the top, then down, while the inner one goes left along the top, down,
        // right, then up. With opposite turning, the inner area stays unfilled under either the
        // even-odd or the nonzero rule.
        pathBuilder.j(11.9f, 12.947f);
        pathBuilder.c(11.9f, 13.915f, 10.701f, 14.368f, 10.062f, 13.641f);
        pathBuilder.h(6.999f, 10.159f);
        pathBuilder.h(3.938f, 13.635f);
        pathBuilder.c(3.298f, 14.361f, 2.1f, 13.909f, 2.1f, 12.941f);
        pathBuilder.verticalLineTo(2.8f);
        pathBuilder.c(2.1f, 1.64f, 3.04f, 0.7f, 4.2f, 0.7f);
        pathBuilder.horizontalLineTo(9.8f);
        pathBuilder.h(9.908f, 0.703f);
        pathBuilder.c(11.018f, 0.759f, 11.9f, 1.676f, 11.9f, 2.8f);
        pathBuilder.verticalLineTo(12.947f);
        pathBuilder.b();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), iA, "", new SolidColor(ColorKt.d(4278190080L), null), 1.0f, null, 1.0f, 0.0f, iB, iC, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResourceBuild = builder.build();
        // Stored before returning, so later calls take the early return instead of rebuilding both
        // subpaths.
        cachedIcon = imageResourceBuild;
        Intrinsics.checkNotNull(imageResourceBuild);
        return imageResourceBuild;
    }
}

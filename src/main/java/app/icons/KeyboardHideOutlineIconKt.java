/*
 * Builds a 14-by-14-unit vector icon and caches it in a static field, returning the cached
 * instance on later calls. All paths sit in one group whose clip covers the whole viewport. They
 * draw a rounded-rectangle outline, a four-by-two grid of round dots, a wide bar under the dots
 * and a downward chevron below the rectangle. Each of the eleven paths gets its own PathBuilder
 * and fill variables, and all of them use the same color value.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class KeyboardHideOutlineIconKt {
    /**
     * Null until the first build completes; from then on it holds the single instance handed to
     * every caller.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getKeyboardHideOutline(IconSet iconSet) {
        // x11 is assigned 14 inside the Builder call and then reused for the second size argument,
        // so both default sizes come from the same 14.
        float x11;
        // The null check precedes the cache lookup, so passing null fails even after the icon is
        // cached. iconSet is not read beyond this check.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        // The vector is built on first use and reused afterwards.
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // The viewport is 14 by 14 units, and every coordinate below is in those units.
        ImageVector.Builder builder = new ImageVector.Builder("KeyboardHideOutline", Dp.m(x11 = 14), Dp.m(x11), 14.0f, 14.0f, 0L, 0, false, 224, null);
        // Clip group covering the whole 14x14 viewport.
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(0.0f, 0.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.verticalLineToRelative(14.0f);
        pathBuilder.horizontalLineToRelative(-14.0f);
        pathBuilder.close();
        // The group's arguments are rotation 0, pivot (0, 0), scale 1 by 1 and translation (0, 0),
        // so it does not move its children. Only its clip path, the full viewport square, applies,
        // and it cuts off anything outside 0 to 14 on either axis.
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathBuilder.getNodes());
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap = VectorKt.b();
        int join = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder path = new PathBuilder();
        // Downward chevron below the rectangle. The arms start near (2.3, 12.1) and (11.7, 12.1)
        // and meet in the middle. The inner apex at (7, 12.759) and the outer apex at (7, 13.823)
        // make the band about 1.06 thick there.
        path.moveTo(11.073f, 11.741f);
        path.curveTo(11.354f, 11.671f, 11.639f, 11.842f, 11.709f, 12.123f);
        path.curveTo(11.78f, 12.404f, 11.608f, 12.689f, 11.327f, 12.759f);
        path.lineTo(7.127f, 13.809f);
        path.curveTo(7.114f, 13.813f, 7.102f, 13.814f, 7.089f, 13.816f);
        path.curveTo(7.085f, 13.817f, 7.081f, 13.818f, 7.077f, 13.819f);
        path.curveTo(7.051f, 13.823f, 7.025f, 13.823f, 7.0f, 13.823f);
        path.curveTo(6.974f, 13.823f, 6.949f, 13.823f, 6.923f, 13.819f);
        path.curveTo(6.919f, 13.818f, 6.915f, 13.817f, 6.91f, 13.816f);
        path.curveTo(6.898f, 13.814f, 6.885f, 13.812f, 6.873f, 13.809f);
        path.lineTo(2.673f, 12.759f);
        path.curveTo(2.392f, 12.689f, 2.221f, 12.404f, 2.291f, 12.123f);
        path.curveTo(2.361f, 11.842f, 2.646f, 11.671f, 2.927f, 11.741f);
        path.lineTo(7.0f, 12.759f);
        path.lineTo(11.073f, 11.741f);
        path.close();
        ImageVector.Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, cap, join, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill2 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap2 = VectorKt.b();
        int join2 = VectorKt.c();
        int fillType2 = VectorKt.a();
        PathBuilder path2 = new PathBuilder();
        // Horizontal bar from x 3.5 to 10.5 between y 7.35 and 8.4. Its ends are rounded with
        // radius 0.525, half of its 1.05 height.
        path2.moveTo(9.975f, 7.35f);
        path2.curveTo(10.265f, 7.35f, 10.5f, 7.585f, 10.5f, 7.875f);
        path2.curveTo(10.5f, 8.165f, 10.265f, 8.4f, 9.975f, 8.4f);
        path2.horizontalLineTo(4.025f);
        path2.curveTo(3.735f, 8.4f, 3.5f, 8.165f, 3.5f, 7.875f);
        path2.curveTo(3.5f, 7.585f, 3.735f, 7.35f, 4.025f, 7.35f);
        path2.horizontalLineTo(9.975f);
        path2.close();
        ImageVector.Builder.d(builder, path2.getNodes(), fillType2, "", fill2, 1.0f, null, 1.0f, 0.0f, cap2, join2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill3 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap3 = VectorKt.b();
        int join3 = VectorKt.c();
        int fillType3 = VectorKt.a();
        PathBuilder path3 = new PathBuilder();
        // Dot of radius 0.7 centered at (2.8, 5.6), drawn as four cubic quarter arcs. Each control
        // point sits 0.387 from its end point, about 0.7 times 0.5523, the usual factor for
        // approximating a circle with cubics.
        path3.moveTo(2.8f, 4.9f);
        path3.curveTo(3.187f, 4.9f, 3.5f, 5.213f, 3.5f, 5.6f);
        path3.curveTo(3.5f, 5.987f, 3.187f, 6.3f, 2.8f, 6.3f);
        path3.curveTo(2.413f, 6.3f, 2.1f, 5.987f, 2.1f, 5.6f);
        path3.curveTo(2.1f, 5.213f, 2.413f, 4.9f, 2.8f, 4.9f);
        path3.close();
        ImageVector.Builder.d(builder, path3.getNodes(), fillType3, "", fill3, 1.0f, null, 1.0f, 0.0f, cap3, join3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill4 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap4 = VectorKt.b();
        int join4 = VectorKt.c();
        int fillType4 = VectorKt.a();
        PathBuilder path4 = new PathBuilder();
        // Next dot in the lower row, shifted 2.8 to the right. The row continues at x 8.4 and 11.2
        // with the same radius.
        path4.moveTo(5.6f, 4.9f);
        path4.curveTo(5.987f, 4.9f, 6.3f, 5.213f, 6.3f, 5.6f);
        path4.curveTo(6.3f, 5.987f, 5.987f, 6.3f, 5.6f, 6.3f);
        path4.curveTo(5.213f, 6.3f, 4.9f, 5.987f, 4.9f, 5.6f);
        path4.curveTo(4.9f, 5.213f, 5.213f, 4.9f, 5.6f, 4.9f);
        path4.close();
        ImageVector.Builder.d(builder, path4.getNodes(), fillType4, "", fill4, 1.0f, null, 1.0f, 0.0f, cap4, join4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill5 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap5 = VectorKt.b();
        int join5 = VectorKt.c();
        int fillType5 = VectorKt.a();
        PathBuilder path5 = new PathBuilder();
        path5.moveTo(8.4f, 4.9f);
        path5.curveTo(8.787f, 4.9f, 9.1f, 5.213f, 9.1f, 5.6f);
        path5.curveTo(9.1f, 5.987f, 8.787f, 6.3f, 8.4f, 6.3f);
        path5.curveTo(8.013f, 6.3f, 7.7f, 5.987f, 7.7f, 5.6f);
        path5.curveTo(7.7f, 5.213f, 8.013f, 4.9f, 8.4f, 4.9f);
        path5.close();
        ImageVector.Builder.d(builder, path5.getNodes(), fillType5, "", fill5, 1.0f, null, 1.0f, 0.0f, cap5, join5, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill6 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap6 = VectorKt.b();
        int join6 = VectorKt.c();
        int fillType6 = VectorKt.a();
        PathBuilder path6 = new PathBuilder();
        path6.moveTo(11.2f, 4.9f);
        path6.curveTo(11.587f, 4.9f, 11.9f, 5.213f, 11.9f, 5.6f);
        path6.curveTo(11.9f, 5.987f, 11.587f, 6.3f, 11.2f, 6.3f);
        path6.curveTo(10.813f, 6.3f, 10.5f, 5.987f, 10.5f, 5.6f);
        path6.curveTo(10.5f, 5.213f, 10.813f, 4.9f, 11.2f, 4.9f);
        path6.close();
        ImageVector.Builder.d(builder, path6.getNodes(), fillType6, "", fill6, 1.0f, null, 1.0f, 0.0f, cap6, join6, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill7 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap7 = VectorKt.b();
        int join7 = VectorKt.c();
        int fillType7 = VectorKt.a();
        PathBuilder path7 = new PathBuilder();
        // Upper row of dots at y = 3.5, 2.1 above the lower row, repeating the x positions 2.8,
        // 5.6, 8.4 and 11.2.
        path7.moveTo(2.8f, 2.8f);
        path7.curveTo(3.187f, 2.8f, 3.5f, 3.113f, 3.5f, 3.5f);
        path7.curveTo(3.5f, 3.887f, 3.187f, 4.2f, 2.8f, 4.2f);
        path7.curveTo(2.413f, 4.2f, 2.1f, 3.887f, 2.1f, 3.5f);
        path7.curveTo(2.1f, 3.113f, 2.413f, 2.8f, 2.8f, 2.8f);
        path7.close();
        ImageVector.Builder.d(builder, path7.getNodes(), fillType7, "", fill7, 1.0f, null, 1.0f, 0.0f, cap7, join7, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill8 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap8 = VectorKt.b();
        int join8 = VectorKt.c();
        int fillType8 = VectorKt.a();
        PathBuilder path8 = new PathBuilder();
        path8.moveTo(5.6f, 2.8f);
        path8.curveTo(5.987f, 2.8f, 6.3f, 3.113f, 6.3f, 3.5f);
        path8.curveTo(6.3f, 3.887f, 5.987f, 4.2f, 5.6f, 4.2f);
        path8.curveTo(5.213f, 4.2f, 4.9f, 3.887f, 4.9f, 3.5f);
        path8.curveTo(4.9f, 3.113f, 5.213f, 2.8f, 5.6f, 2.8f);
        path8.close();
        ImageVector.Builder.d(builder, path8.getNodes(), fillType8, "", fill8, 1.0f, null, 1.0f, 0.0f, cap8, join8, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill9 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap9 = VectorKt.b();
        int join9 = VectorKt.c();
        int fillType9 = VectorKt.a();
        PathBuilder path9 = new PathBuilder();
        path9.moveTo(8.4f, 2.8f);
        path9.curveTo(8.787f, 2.8f, 9.1f, 3.113f, 9.1f, 3.5f);
        path9.curveTo(9.1f, 3.887f, 8.787f, 4.2f, 8.4f, 4.2f);
        path9.curveTo(8.013f, 4.2f, 7.7f, 3.887f, 7.7f, 3.5f);
        path9.curveTo(7.7f, 3.113f, 8.013f, 2.8f, 8.4f, 2.8f);
        path9.close();
        ImageVector.Builder.d(builder, path9.getNodes(), fillType9, "", fill9, 1.0f, null, 1.0f, 0.0f, cap9, join9, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill10 = new SolidColor(ColorKt.Color(4287467941L), null);
        int cap10 = VectorKt.b();
        int join10 = VectorKt.c();
        int fillType10 = VectorKt.a();
        PathBuilder path10 = new PathBuilder();
        path10.moveTo(11.2f, 2.8f);
        path10.curveTo(11.587f, 2.8f, 11.9f, 3.113f, 11.9f, 3.5f);
        path10.curveTo(11.9f, 3.887f, 11.587f, 4.2f, 11.2f, 4.2f);
        path10.curveTo(10.813f, 4.2f, 10.5f, 3.887f, 10.5f, 3.5f);
        path10.curveTo(10.5f, 3.113f, 10.813f, 2.8f, 11.2f, 2.8f);
        path10.close();
        ImageVector.Builder.d(builder, path10.getNodes(), fillType10, "", fill10, 1.0f, null, 1.0f, 0.0f, cap10, join10, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor fill11 = new SolidColor(ColorKt.Color(4287467941L), null);
        // Even-odd filling makes the inner subpath, which lies wholly inside the outer one, cut a
        // hole. Only the band between the two is painted.
        int nonZero = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int cap11 = VectorKt.b();
        int join11 = VectorKt.c();
        PathBuilder path11 = new PathBuilder();
        // Outer rounded rectangle from x 0 to 14 and y 0.7 to 10.5. Its corner radius is 2.1, for
        // example 2.8 minus 0.7 at the top left.
        path11.moveTo(11.9f, 0.7f);
        path11.curveTo(13.06f, 0.7f, 14.0f, 1.64f, 14.0f, 2.8f);
        path11.verticalLineTo(8.4f);
        path11.lineTo(13.997f, 8.508f);
        path11.curveTo(13.943f, 9.582f, 13.082f, 10.443f, 12.008f, 10.497f);
        path11.lineTo(11.9f, 10.5f);
        path11.horizontalLineTo(2.1f);
        path11.lineTo(1.992f, 10.497f);
        path11.curveTo(0.918f, 10.443f, 0.057f, 9.582f, 0.003f, 8.508f);
        path11.lineTo(0.0f, 8.4f);
        path11.verticalLineTo(2.8f);
        path11.curveTo(0.0f, 1.64f, 0.94f, 0.7f, 2.1f, 0.7f);
        path11.horizontalLineTo(11.9f);
        path11.close();
        // Inner rounded rectangle inset by 1.05 on every side (x 1.05 to 12.95, y 1.75 to 9.45)
        // with corner radius 1.05, so the painted border is 1.05 wide.
        path11.moveTo(2.1f, 1.75f);
        path11.curveTo(1.52f, 1.75f, 1.05f, 2.22f, 1.05f, 2.8f);
        path11.verticalLineTo(8.4f);
        path11.curveTo(1.05f, 8.98f, 1.52f, 9.45f, 2.1f, 9.45f);
        path11.horizontalLineTo(11.9f);
        path11.curveTo(12.48f, 9.45f, 12.95f, 8.98f, 12.95f, 8.4f);
        path11.verticalLineTo(2.8f);
        path11.curveTo(12.95f, 2.22f, 12.48f, 1.75f, 11.9f, 1.75f);
        path11.horizontalLineTo(2.1f);
        path11.close();
        ImageVector.Builder.d(builder, path11.getNodes(), nonZero, "", fill11, 1.0f, null, 1.0f, 0.0f, cap11, join11, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Closes the group opened by addGroup, so the eleven paths above sit inside the clip. A
        // path added after this line would fall outside it.
        builder.clearGroup();
        ImageVector build = builder.build();
        // Assigned only after build returns, so an exception while building leaves the cache null
        // and the next call rebuilds.
        cachedIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}

/*
 * Builds a 14 by 14 gear vector once and caches it in a static field, returning the same
 * ImageVector on every later call. The shape is a single path with two closed subpaths, a toothed
 * outline and a round centre. The IconSet argument is only checked for null and is otherwise
 * unused, so the result is the same for any IconSet.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class ManageShortcutsGearIconKt {

    /**
     * Holds the vector after the first build and is read at the top of each call.
     */
    private static ImageVector cachedIcon;

public static final ImageVector getManageShortcutsGearIcon(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        // Fast path: a cached vector is returned without building any path.
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        
        // The viewport of 14 matches the default size, so one path unit equals one dp at that
        // size.
        ImageVector.Builder builder = new ImageVector.Builder("ManageShortcutsGearIcon", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        int strokeLineCap = VectorKt.b();
        int strokeLineJoin = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        // The outline spans 0.699 to 13.299 on both axes, leaving about 0.7 of margin on every
        // side. Eight straight segments form the flat tooth tips: bottom, bottom-right, right,
        // top-right, top, top-left, left and bottom-left. Each pair of tips is joined by a line
        // inward, a curve across the root and a line outward, with short curves rounding each
        // tip's corners.
        pathBuilder.moveTo(6.445f, 13.303f);
        // Coordinates mirror about x = 7. The ends 6.445 and 7.554 sum to 13.999, so the bottom
        // tip is centred on the gear.
        pathBuilder.lineTo(7.554f, 13.303f);
        pathBuilder.curveTo(7.867f, 13.303f, 8.096f, 13.116f, 8.163f, 12.809f);
        pathBuilder.lineTo(8.476f, 11.483f);
        pathBuilder.curveTo(8.711f, 11.404f, 8.94f, 11.314f, 9.139f, 11.217f);
        pathBuilder.lineTo(10.303f, 11.929f);
        pathBuilder.curveTo(10.562f, 12.091f, 10.858f, 12.067f, 11.075f, 11.85f);
        pathBuilder.lineTo(11.852f, 11.078f);
        pathBuilder.curveTo(12.069f, 10.861f, 12.099f, 10.548f, 11.925f, 10.289f);
        pathBuilder.lineTo(11.213f, 9.137f);
        pathBuilder.curveTo(11.316f, 8.926f, 11.406f, 8.709f, 11.472f, 8.492f);
        pathBuilder.lineTo(12.811f, 8.173f);
        pathBuilder.curveTo(13.118f, 8.106f, 13.299f, 7.877f, 13.299f, 7.564f);
        pathBuilder.lineTo(13.299f, 6.473f);
        pathBuilder.curveTo(13.299f, 6.165f, 13.118f, 5.936f, 12.811f, 5.87f);
        pathBuilder.lineTo(11.485f, 5.55f);
        pathBuilder.curveTo(11.406f, 5.303f, 11.31f, 5.08f, 11.225f, 4.893f);
        pathBuilder.lineTo(11.937f, 3.724f);
        pathBuilder.curveTo(12.106f, 3.464f, 12.087f, 3.169f, 11.864f, 2.952f);
        pathBuilder.lineTo(11.075f, 2.174f);
        pathBuilder.curveTo(10.852f, 1.969f, 10.586f, 1.933f, 10.321f, 2.084f);
        pathBuilder.lineTo(9.139f, 2.813f);
        pathBuilder.curveTo(8.946f, 2.711f, 8.723f, 2.62f, 8.476f, 2.542f);
        pathBuilder.lineTo(8.163f, 1.197f);
        pathBuilder.curveTo(8.096f, 0.89f, 7.867f, 0.703f, 7.554f, 0.703f);
        // The top tip at y 0.703 mirrors the bottom tip at y 13.303 about y = 7.003, since (0.703
        // + 13.303) / 2 = 7.003.
        pathBuilder.lineTo(6.445f, 0.703f);
        pathBuilder.curveTo(6.131f, 0.703f, 5.902f, 0.89f, 5.83f, 1.197f);
        pathBuilder.lineTo(5.516f, 2.53f);
        pathBuilder.curveTo(5.281f, 2.608f, 5.052f, 2.699f, 4.847f, 2.807f);
        pathBuilder.lineTo(3.677f, 2.084f);
        pathBuilder.curveTo(3.412f, 1.933f, 3.141f, 1.963f, 2.918f, 2.174f);
        pathBuilder.lineTo(2.134f, 2.952f);
        pathBuilder.curveTo(1.911f, 3.169f, 1.887f, 3.464f, 2.062f, 3.724f);
        pathBuilder.lineTo(2.767f, 4.893f);
        pathBuilder.curveTo(2.689f, 5.08f, 2.592f, 5.303f, 2.514f, 5.55f);
        pathBuilder.lineTo(1.188f, 5.87f);
        pathBuilder.curveTo(0.88f, 5.936f, 0.699f, 6.165f, 0.699f, 6.473f);
        pathBuilder.lineTo(0.699f, 7.564f);
        pathBuilder.curveTo(0.699f, 7.877f, 0.88f, 8.106f, 1.188f, 8.173f);
        pathBuilder.lineTo(2.526f, 8.492f);
        pathBuilder.curveTo(2.592f, 8.709f, 2.683f, 8.926f, 2.779f, 9.137f);
        pathBuilder.lineTo(2.074f, 10.289f);
        pathBuilder.curveTo(1.893f, 10.548f, 1.929f, 10.861f, 2.146f, 11.078f);
        pathBuilder.lineTo(2.918f, 11.85f);
        pathBuilder.curveTo(3.135f, 12.067f, 3.436f, 12.091f, 3.695f, 11.929f);
        pathBuilder.lineTo(4.853f, 11.217f);
        pathBuilder.curveTo(5.058f, 11.314f, 5.281f, 11.404f, 5.516f, 11.483f);
        pathBuilder.lineTo(5.83f, 12.809f);
        pathBuilder.curveTo(5.902f, 13.116f, 6.131f, 13.303f, 6.445f, 13.303f);
        pathBuilder.close();
        // The second subpath is four curves through (6.999, 9.131), (4.871, 6.997), (6.999, 4.875)
        // and (9.127, 6.997). This is a near-circle centred close to (7, 7) with a radius of about
        // 2.13, since (9.127 - 4.871) / 2 = 2.128.
        pathBuilder.moveTo(6.999f, 9.131f);
        pathBuilder.curveTo(5.83f, 9.131f, 4.871f, 8.167f, 4.871f, 6.997f);
        pathBuilder.curveTo(4.871f, 5.834f, 5.83f, 4.875f, 6.999f, 4.875f);
        pathBuilder.curveTo(8.169f, 4.875f, 9.127f, 5.834f, 9.127f, 6.997f);
        pathBuilder.curveTo(9.127f, 8.167f, 8.169f, 9.131f, 6.999f, 9.131f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector it = builder.build();
        // Cached so the next call takes the fast path.
        ManageShortcutsGearIconKt.cachedIcon = it;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

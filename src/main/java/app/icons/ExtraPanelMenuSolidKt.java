/*
 * Lazily builds and caches the filled form of the grid icon: a 14-by-14 vector with four solid
 * rounded squares in a two-by-two grid. The squares are drawn inside a group clipped to the full
 * viewport. Each cell is a single closed subpath with no inner hole. The first call adds the clip
 * group, then the four paths, and closes the group before building. The result is stored in a
 * static field for all later calls.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class ExtraPanelMenuSolidKt {

    // Built once on first access, then reused.
    private static ImageVector extraPanelMenuSolid;

    /**
     * Throws on a null receiver; otherwise returns the cached vector if it is already built.
     */
    public static final ImageVector getExtraPanelMenuSolid(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = extraPanelMenuSolid;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder builder = new ImageVector.Builder("ExtraPanelMenuSolid", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        // Clip group spanning the whole viewport
        PathBuilder clipPath = new PathBuilder();
        // Clip rectangle covering exactly the 14-unit viewport. It is added with rotation 0, unit
        // scale and zero translation, so the group only clips.
        clipPath.j(0.0f, 0.0f);
        clipPath.horizontalLineToRelative(14.0f);
        clipPath.verticalLineToRelative(14.0f);
        clipPath.horizontalLineToRelative(-14.0f);
        clipPath.b();
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPath.getNodes());
        int strokeCap1 = VectorKt.b();
        int strokeJoin1 = VectorKt.c();
        int fillType1 = VectorKt.a();
        PathBuilder path1 = new PathBuilder();
        // Bottom-left cell spans 0.7 to 6.3 on x and 7.7 to 13.3 on y, the same 5.6-unit box as
        // the outline variant. Its corner radius is 1.75 (2.45 − 0.7) instead of 1.4.
        path1.j(4.55f, 7.7f);
        path1.c(5.517f, 7.7f, 6.3f, 8.483f, 6.3f, 9.45f);
        path1.verticalLineTo(11.55f);
        path1.c(6.3f, 12.516f, 5.517f, 13.3f, 4.55f, 13.3f);
        path1.horizontalLineTo(2.45f);
        path1.c(1.484f, 13.3f, 0.7f, 12.516f, 0.7f, 11.55f);
        path1.verticalLineTo(9.45f);
        path1.c(0.7f, 8.483f, 1.484f, 7.7f, 2.45f, 7.7f);
        path1.horizontalLineTo(4.55f);
        path1.b();
        // Same colour constant as the outline variant and the arrow icon.
        ImageVector.Builder.d(builder, path1.getNodes(), fillType1, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap1, strokeJoin1, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int strokeCap2 = VectorKt.b();
        int strokeJoin2 = VectorKt.c();
        int fillType2 = VectorKt.a();
        PathBuilder path2 = new PathBuilder();
        // Bottom-right cell, shifted 7 units right, leaving a 1.4 gap from x 6.3 to 7.7.
        path2.j(11.55f, 7.7f);
        path2.c(12.517f, 7.7f, 13.3f, 8.483f, 13.3f, 9.45f);
        path2.verticalLineTo(11.55f);
        path2.c(13.3f, 12.516f, 12.517f, 13.3f, 11.55f, 13.3f);
        path2.horizontalLineTo(9.45f);
        path2.c(8.484f, 13.3f, 7.7f, 12.516f, 7.7f, 11.55f);
        path2.verticalLineTo(9.45f);
        path2.c(7.7f, 8.483f, 8.484f, 7.7f, 9.45f, 7.7f);
        path2.horizontalLineTo(11.55f);
        path2.b();
        ImageVector.Builder.d(builder, path2.getNodes(), fillType2, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap2, strokeJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int strokeCap3 = VectorKt.b();
        int strokeJoin3 = VectorKt.c();
        int fillType3 = VectorKt.a();
        PathBuilder path3 = new PathBuilder();
        // Top-left cell, the bottom-left shape shifted 7 units up.
        path3.j(4.55f, 0.7f);
        path3.c(5.517f, 0.7f, 6.3f, 1.483f, 6.3f, 2.45f);
        path3.verticalLineTo(4.55f);
        path3.c(6.3f, 5.516f, 5.517f, 6.3f, 4.55f, 6.3f);
        path3.horizontalLineTo(2.45f);
        path3.c(1.484f, 6.3f, 0.7f, 5.516f, 0.7f, 4.55f);
        path3.verticalLineTo(2.45f);
        path3.c(0.7f, 1.483f, 1.484f, 0.7f, 2.45f, 0.7f);
        path3.horizontalLineTo(4.55f);
        path3.b();
        ImageVector.Builder.d(builder, path3.getNodes(), fillType3, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap3, strokeJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int strokeCap4 = VectorKt.b();
        int strokeJoin4 = VectorKt.c();
        int fillType4 = VectorKt.a();
        PathBuilder path4 = new PathBuilder();
        // Top-right cell, shifted 7 units on both axes.
        path4.j(11.55f, 0.7f);
        path4.c(12.517f, 0.7f, 13.3f, 1.483f, 13.3f, 2.45f);
        path4.verticalLineTo(4.55f);
        path4.c(13.3f, 5.516f, 12.517f, 6.3f, 11.55f, 6.3f);
        path4.horizontalLineTo(9.45f);
        path4.c(8.484f, 6.3f, 7.7f, 5.516f, 7.7f, 4.55f);
        path4.verticalLineTo(2.45f);
        path4.c(7.7f, 1.483f, 8.484f, 0.7f, 9.45f, 0.7f);
        path4.horizontalLineTo(11.55f);
        path4.b();
        ImageVector.Builder.d(builder, path4.getNodes(), fillType4, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap4, strokeJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Ends the clip group after the fourth cell; any path added after this would sit outside
        // the group.
        builder.clearGroup();
        ImageVector result = builder.build();
        extraPanelMenuSolid = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}

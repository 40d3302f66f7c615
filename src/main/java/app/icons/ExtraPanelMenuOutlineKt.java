/*
 * Lazily builds and caches a 14-by-14 outline icon: a two-by-two grid of hollow rounded squares.
 * All four paths sit inside a group clipped to the full viewport. The group is opened by addGroup
 * and closed by clearGroup, so the group must be added first and closed only after the last path.
 * Each path has an outer rounded square and an inner square subpath, and the even-odd fill type
 * leaves the inner square unfilled, producing a frame. The built vector is kept in a static field
 * and returned on every later call.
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

public abstract class ExtraPanelMenuOutlineKt {

    // Built once on first access, then reused.
    private static ImageVector extraPanelMenuOutline;

    /**
     * A null receiver is rejected, and a cached vector is returned without rebuilding.
     */
    public static final ImageVector getExtraPanelMenuOutline(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = extraPanelMenuOutline;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder builder = new ImageVector.Builder("ExtraPanelMenuOutline", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        // Clip group spanning the whole viewport
        PathBuilder clipPath = new PathBuilder();
        // Rectangle from (0, 0) with relative edges 14 wide and 14 tall, matching the 14-unit
        // viewport, so the clip cuts nothing inside the icon area.
        clipPath.j(0.0f, 0.0f);
        clipPath.horizontalLineToRelative(14.0f);
        clipPath.verticalLineToRelative(14.0f);
        clipPath.horizontalLineToRelative(-14.0f);
        clipPath.b();
        // The arguments after the name are rotation 0, pivot (0, 0), scale 1 and translation (0,
        // 0), so the group applies only the clip and no transform.
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPath.getNodes());
        // With even-odd fill, the inner square lies inside the outer one and is left empty, which
        // leaves the frame.
        int fillType1 = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeCap1 = VectorKt.b();
        int strokeJoin1 = VectorKt.c();
        PathBuilder path1 = new PathBuilder();
        // Bottom-left cell: the outer square spans 0.7 to 6.3 on x and 7.7 to 13.3 on y, so it is
        // 5.6 units wide. Its corner radius is 1.4 (2.1 − 0.7).
        path1.j(4.9f, 7.7f);
        path1.c(5.673f, 7.7f, 6.3f, 8.327f, 6.3f, 9.1f);
        path1.verticalLineTo(11.9f);
        path1.c(6.3f, 12.673f, 5.673f, 13.3f, 4.9f, 13.3f);
        path1.horizontalLineTo(2.1f);
        path1.c(1.327f, 13.3f, 0.7f, 12.673f, 0.7f, 11.9f);
        path1.verticalLineTo(9.1f);
        path1.c(0.7f, 8.327f, 1.327f, 7.7f, 2.1f, 7.7f);
        path1.horizontalLineTo(4.9f);
        path1.b();
        // The inner square runs 2.1 to 4.9, 2.8 units wide and inset 1.4 from the outer edges, so
        // the frame band is 1.4 wide.
        path1.j(2.1f, 11.9f);
        path1.horizontalLineTo(4.9f);
        path1.verticalLineTo(9.1f);
        path1.horizontalLineTo(2.1f);
        path1.verticalLineTo(11.9f);
        path1.b();
        ImageVector.Builder.d(builder, path1.getNodes(), fillType1, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap1, strokeJoin1, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType2 = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeCap2 = VectorKt.b();
        int strokeJoin2 = VectorKt.c();
        PathBuilder path2 = new PathBuilder();
        // Bottom-right cell, the bottom-left shape shifted 7 units right. This leaves a 1.4 gap
        // between x 6.3 and 7.7.
        path2.j(11.9f, 7.7f);
        path2.c(12.673f, 7.7f, 13.3f, 8.327f, 13.3f, 9.1f);
        path2.verticalLineTo(11.9f);
        path2.c(13.3f, 12.673f, 12.673f, 13.3f, 11.9f, 13.3f);
        path2.horizontalLineTo(9.1f);
        path2.c(8.327f, 13.3f, 7.7f, 12.673f, 7.7f, 11.9f);
        path2.verticalLineTo(9.1f);
        path2.c(7.7f, 8.327f, 8.327f, 7.7f, 9.1f, 7.7f);
        path2.horizontalLineTo(11.9f);
        path2.b();
        path2.j(9.1f, 11.9f);
        path2.horizontalLineTo(11.9f);
        path2.verticalLineTo(9.1f);
        path2.horizontalLineTo(9.1f);
        path2.verticalLineTo(11.9f);
        path2.b();
        ImageVector.Builder.d(builder, path2.getNodes(), fillType2, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap2, strokeJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType3 = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeCap3 = VectorKt.b();
        int strokeJoin3 = VectorKt.c();
        PathBuilder path3 = new PathBuilder();
        // Top-left cell, the bottom-left shape shifted 7 units up.
        path3.j(4.9f, 0.7f);
        path3.c(5.673f, 0.7f, 6.3f, 1.327f, 6.3f, 2.1f);
        path3.verticalLineTo(4.9f);
        path3.c(6.3f, 5.673f, 5.673f, 6.3f, 4.9f, 6.3f);
        path3.horizontalLineTo(2.1f);
        path3.c(1.327f, 6.3f, 0.7f, 5.673f, 0.7f, 4.9f);
        path3.verticalLineTo(2.1f);
        path3.c(0.7f, 1.327f, 1.327f, 0.7f, 2.1f, 0.7f);
        path3.horizontalLineTo(4.9f);
        path3.b();
        path3.j(2.1f, 4.9f);
        path3.horizontalLineTo(4.9f);
        path3.verticalLineTo(2.1f);
        path3.horizontalLineTo(2.1f);
        path3.verticalLineTo(4.9f);
        path3.b();
        ImageVector.Builder.d(builder, path3.getNodes(), fillType3, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap3, strokeJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType4 = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeCap4 = VectorKt.b();
        int strokeJoin4 = VectorKt.c();
        PathBuilder path4 = new PathBuilder();
        // Top-right cell, shifted 7 units on both axes.
        path4.j(11.9f, 0.7f);
        path4.c(12.673f, 0.7f, 13.3f, 1.327f, 13.3f, 2.1f);
        path4.verticalLineTo(4.9f);
        path4.c(13.3f, 5.673f, 12.673f, 6.3f, 11.9f, 6.3f);
        path4.horizontalLineTo(9.1f);
        path4.c(8.327f, 6.3f, 7.7f, 5.673f, 7.7f, 4.9f);
        path4.verticalLineTo(2.1f);
        path4.c(7.7f, 1.327f, 8.327f, 0.7f, 9.1f, 0.7f);
        path4.horizontalLineTo(11.9f);
        path4.b();
        path4.j(9.1f, 4.9f);
        path4.horizontalLineTo(11.9f);
        path4.verticalLineTo(2.1f);
        path4.horizontalLineTo(9.1f);
        path4.verticalLineTo(4.9f);
        path4.b();
        ImageVector.Builder.d(builder, path4.getNodes(), fillType4, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap4, strokeJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Closes the clip group; it must come after the last path so all four cells stay inside
        // the group.
        builder.clearGroup();
        ImageVector result = builder.build();
        // Cached so later calls skip building the four paths.
        extraPanelMenuOutline = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}

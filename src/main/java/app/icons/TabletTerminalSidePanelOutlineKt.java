/*
 * Builds a 14 by 14 vector icon of a wide rounded frame, split into a large left opening and a
 * narrow right opening, with three small squares stacked inside the right one.
 * getTabletTerminalSidePanelOutline null-checks its IconPack argument and returns the ImageVector
 * in the static field if one is set. Otherwise it adds four paths to one builder, the three
 * squares first and the frame last. It then builds, stores and returns the icon.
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

public abstract class TabletTerminalSidePanelOutlineKt
{
    // Built on first access, then reused.
    private static ImageVector tabletTerminalSidePanelOutlineIcon;

    public static final ImageVector getTabletTerminalSidePanelOutline(final IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector it;
        if ((it = TabletTerminalSidePanelOutlineKt.tabletTerminalSidePanelOutlineIcon) != null) {
            Intrinsics.checkNotNull(it);
            return it;
        }
        // The frame spans the full 14-unit width of this viewport but only y = 2.1 to 11.9 of its
        // height.
        final ImageVector.Builder builder = new ImageVector.Builder("TabletTerminalSidePanelOutline", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        final SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), null);
        final int strokeLineCap = VectorKt.b();
        final int strokeLineJoin = VectorKt.c();
        final int fillType = VectorKt.a();
        final PathBuilder pathBuilder = new PathBuilder();
        // Lowest square: 1.4 units a side, from x = 10.5 to 11.9 and y = 8.4 to 9.8, with corners
        // rounded by 0.35.
        pathBuilder.moveTo(11.55f, 8.4f);
        pathBuilder.curveTo(11.743f, 8.4f, 11.9f, 8.557f, 11.9f, 8.75f);
        pathBuilder.verticalLineTo(9.45f);
        pathBuilder.curveTo(11.9f, 9.643f, 11.743f, 9.8f, 11.55f, 9.8f);
        pathBuilder.horizontalLineTo(10.85f);
        pathBuilder.curveTo(10.657f, 9.8f, 10.5f, 9.643f, 10.5f, 9.45f);
        pathBuilder.verticalLineTo(8.75f);
        pathBuilder.curveTo(10.5f, 8.557f, 10.657f, 8.4f, 10.85f, 8.4f);
        pathBuilder.horizontalLineTo(11.55f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Each square gets its own fill and path settings; all three use the same color literal
        // and the same size.
        final SolidColor fill2 = new SolidColor(ColorKt.Color(4287467941L), null);
        final int strokeLineCap2 = VectorKt.b();
        final int strokeLineJoin2 = VectorKt.c();
        final int fillType2 = VectorKt.a();
        final PathBuilder pathBuilder2 = new PathBuilder();
        // Middle square, y = 6.3 to 7.7, sits 0.7 below the top square and 0.7 above the lowest
        // one.
        pathBuilder2.moveTo(11.55f, 6.3f);
        pathBuilder2.curveTo(11.743f, 6.3f, 11.9f, 6.457f, 11.9f, 6.65f);
        pathBuilder2.verticalLineTo(7.35f);
        pathBuilder2.curveTo(11.9f, 7.543f, 11.743f, 7.7f, 11.55f, 7.7f);
        pathBuilder2.horizontalLineTo(10.85f);
        pathBuilder2.curveTo(10.657f, 7.7f, 10.5f, 7.543f, 10.5f, 7.35f);
        pathBuilder2.verticalLineTo(6.65f);
        pathBuilder2.curveTo(10.5f, 6.457f, 10.657f, 6.3f, 10.85f, 6.3f);
        pathBuilder2.horizontalLineTo(11.55f);
        pathBuilder2.close();
        ImageVector.Builder.d(builder, pathBuilder2.getNodes(), fillType2, "", fill2, 1.0f, null, 1.0f, 0.0f, strokeLineCap2, strokeLineJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final SolidColor fill3 = new SolidColor(ColorKt.Color(4287467941L), null);
        final int strokeLineCap3 = VectorKt.b();
        final int strokeLineJoin3 = VectorKt.c();
        final int fillType3 = VectorKt.a();
        final PathBuilder pathBuilder3 = new PathBuilder();
        // Top square, y = 4.2 to 5.6. The stack spans 4.2 to 9.8, and its middle, 7.0, matches the
        // middle of the right opening, which runs from 3.15 to 10.85.
        pathBuilder3.moveTo(11.55f, 4.2f);
        pathBuilder3.curveTo(11.743f, 4.2f, 11.9f, 4.357f, 11.9f, 4.55f);
        pathBuilder3.verticalLineTo(5.25f);
        pathBuilder3.curveTo(11.9f, 5.443f, 11.743f, 5.6f, 11.55f, 5.6f);
        pathBuilder3.horizontalLineTo(10.85f);
        pathBuilder3.curveTo(10.657f, 5.6f, 10.5f, 5.443f, 10.5f, 5.25f);
        pathBuilder3.verticalLineTo(4.55f);
        pathBuilder3.curveTo(10.5f, 4.357f, 10.657f, 4.2f, 10.85f, 4.2f);
        pathBuilder3.horizontalLineTo(11.55f);
        pathBuilder3.close();
        ImageVector.Builder.d(builder, pathBuilder3.getNodes(), fillType3, "", fill3, 1.0f, null, 1.0f, 0.0f, strokeLineCap3, strokeLineJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final SolidColor fill4 = new SolidColor(ColorKt.Color(4287467941L), null);
        // Even-odd filling turns the two inner rectangles below into holes. A point such as (5, 7)
        // lies inside both the outer outline and the left rectangle, giving two crossings, so it
        // stays empty; (0.5, 7) lies inside only the outer outline and is filled.
        final int fillType4 = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        final int strokeLineCap4 = VectorKt.b();
        final int strokeLineJoin4 = VectorKt.c();
        final PathBuilder pathBuilder4 = new PathBuilder();
        // Outer outline: x = 0 to 14 and y = 2.1 to 11.9, with corner radius about 2.1.
        pathBuilder4.moveTo(11.9f, 2.1f);
        pathBuilder4.curveTo(13.06f, 2.1f, 14.0f, 3.04f, 14.0f, 4.2f);
        pathBuilder4.verticalLineTo(9.8f);
        pathBuilder4.lineTo(13.997f, 9.908f);
        pathBuilder4.curveTo(13.943f, 10.982f, 13.082f, 11.843f, 12.008f, 11.897f);
        pathBuilder4.lineTo(11.9f, 11.9f);
        pathBuilder4.horizontalLineTo(2.1f);
        pathBuilder4.lineTo(1.992f, 11.897f);
        pathBuilder4.curveTo(0.918f, 11.843f, 0.057f, 10.982f, 0.003f, 9.908f);
        pathBuilder4.lineTo(0.0f, 9.8f);
        pathBuilder4.verticalLineTo(4.2f);
        pathBuilder4.curveTo(0.0f, 3.04f, 0.94f, 2.1f, 2.1f, 2.1f);
        pathBuilder4.horizontalLineTo(11.9f);
        pathBuilder4.close();
        // Left opening: x = 1.05 to 8.4 and y = 3.15 to 10.85, which leaves a frame 1.05 units
        // thick on the left, top and bottom.
        pathBuilder4.moveTo(2.1f, 3.15f);
        pathBuilder4.curveTo(1.52f, 3.15f, 1.05f, 3.62f, 1.05f, 4.2f);
        pathBuilder4.verticalLineTo(9.8f);
        pathBuilder4.curveTo(1.05f, 10.38f, 1.52f, 10.85f, 2.1f, 10.85f);
        pathBuilder4.horizontalLineTo(8.4f);
        pathBuilder4.verticalLineTo(3.15f);
        pathBuilder4.horizontalLineTo(2.1f);
        pathBuilder4.close();
        // Right opening: x = 9.45 to 12.95, so a 1.05-wide divider remains between x = 8.4 and
        // 9.45. Its horizontal middle, 11.2, matches that of the squares, which run from 10.5 to
        // 11.9.
        pathBuilder4.moveTo(9.45f, 10.85f);
        pathBuilder4.horizontalLineTo(11.9f);
        pathBuilder4.curveTo(12.48f, 10.85f, 12.95f, 10.38f, 12.95f, 9.8f);
        pathBuilder4.verticalLineTo(4.2f);
        pathBuilder4.curveTo(12.95f, 3.62f, 12.48f, 3.15f, 11.9f, 3.15f);
        pathBuilder4.horizontalLineTo(9.45f);
        pathBuilder4.verticalLineTo(10.85f);
        pathBuilder4.close();
        ImageVector.Builder.d(builder, pathBuilder4.getNodes(), fillType4, "", fill4, 1.0f, null, 1.0f, 0.0f, strokeLineCap4, strokeLineJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final ImageVector imageVector;
        imageVector = builder.build();
        TabletTerminalSidePanelOutlineKt.tabletTerminalSidePanelOutlineIcon = imageVector;
        it = imageVector;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

/*
 * Builds a 14-by-14 vector icon once from two filled paths inside a group clipped to the full
 * viewport, then returns that same ImageVector on every later call. getKeyboardHideSolid checks
 * the static icon field first. On a miss it opens the group, adds the lower path (y 11.671 to
 * 13.823) and then the upper one (y 0.699 to 10.5), closes the group with clearGroup and caches
 * the build. The upper path fills even-odd, so the shapes inside its outline stay unpainted. The
 * IconSet receiver is only checked for null.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class KeyboardHideSolidKt {

    // Built on first access, then reused.
    private static ImageVector icon;

    public static final ImageVector getKeyboardHideSolid(IconSet iconSet) {
        // Checked before the cache, so a null receiver fails even once the icon is built.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        
        ImageVector cached = icon;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        float size = 14;
        ImageVector.Builder builder = new ImageVector.Builder("KeyboardHideSolid", Dp.m(size), Dp.m(size), 14.0f, 14.0f, 0L, 0, false, 224, null);
        // Clip outline: from (0, 0), 14 right, 14 down and 14 back left traces a square covering
        // the whole 14-by-14 viewport.
        PathBuilder groupPath = new PathBuilder();
        groupPath.j(0.0f, 0.0f);
        groupPath.horizontalLineToRelative(14.0f);
        groupPath.verticalLineToRelative(14.0f);
        groupPath.horizontalLineToRelative(-14.0f);
        groupPath.b();
        // Rotation 0, pivot (0, 0), scale 1 and translation 0 leave coordinates unchanged, so the
        // group only clips; paths added until clearGroup belong to it.
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, groupPath.getNodes());
        SolidColor arrowFill = new SolidColor(ColorKt.d(4287467941L), null);
        int arrowStrokeCap = VectorKt.b();
        int arrowStrokeJoin = VectorKt.c();
        int arrowFillType = VectorKt.a();
        PathBuilder arrowPath = new PathBuilder();
        // Every point of this path lies between y 11.671 and 13.823, below the other path, which
        // ends at y 10.5, so the two never overlap.
        arrowPath.j(11.073f, 11.741f);
        arrowPath.c(11.354f, 11.671f, 11.639f, 11.842f, 11.709f, 12.123f);
        arrowPath.c(11.78f, 12.404f, 11.608f, 12.689f, 11.327f, 12.759f);
        arrowPath.h(7.127f, 13.809f);
        arrowPath.c(7.114f, 13.813f, 7.102f, 13.814f, 7.089f, 13.816f);
        arrowPath.c(7.085f, 13.817f, 7.081f, 13.818f, 7.077f, 13.819f);
        arrowPath.c(7.051f, 13.823f, 7.025f, 13.823f, 7.0f, 13.823f);
        arrowPath.c(6.974f, 13.823f, 6.949f, 13.823f, 6.923f, 13.819f);
        arrowPath.c(6.919f, 13.818f, 6.915f, 13.817f, 6.91f, 13.816f);
        arrowPath.c(6.898f, 13.814f, 6.885f, 13.812f, 6.873f, 13.809f);
        arrowPath.h(2.673f, 12.759f);
        arrowPath.c(2.392f, 12.689f, 2.221f, 12.404f, 2.291f, 12.123f);
        arrowPath.c(2.361f, 11.842f, 2.646f, 11.671f, 2.927f, 11.741f);
        arrowPath.h(7.0f, 12.759f);
        arrowPath.h(11.073f, 11.741f);
        arrowPath.b();
        ImageVector.Builder.d(builder, arrowPath.getNodes(), arrowFillType, "", arrowFill, 1.0f, null, 1.0f, 0.0f, arrowStrokeCap, arrowStrokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor keyboardFill = new SolidColor(ColorKt.d(4287467941L), null);
        // Even-odd filling paints a point only when an odd number of subpaths enclose it. Every
        // shape after the outline lies inside the outline, so its interior is enclosed twice and
        // left unpainted. For example, (2.863, 5.6) is inside both the outline and the subpath
        // around it, a count of 2, while a point covered only by the outline has a count of 1 and
        // is filled.
        int keyboardFillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int keyboardStrokeCap = VectorKt.b();
        int keyboardStrokeJoin = VectorKt.c();
        PathBuilder keyboardPath = new PathBuilder();
        // Outer outline: straight edges at y 0.699 (out to x 11.672), x 14, y 10.5 and x 0, joined
        // at the corners; it starts at (7.35, 0.7), and its last point returns there.
        keyboardPath.j(7.35f, 0.7f);
        keyboardPath.h(7.865f, 0.699f);
        keyboardPath.horizontalLineTo(11.672f);
        keyboardPath.c(12.96f, 0.699f, 14.0f, 1.72f, 14.0f, 3.101f);
        keyboardPath.verticalLineTo(8.101f);
        keyboardPath.c(14.0f, 9.481f, 13.072f, 10.5f, 11.784f, 10.5f);
        keyboardPath.horizontalLineTo(2.45f);
        keyboardPath.c(1.162f, 10.5f, 0.0f, 9.481f, 0.0f, 8.101f);
        keyboardPath.verticalLineTo(3.101f);
        keyboardPath.c(0.0f, 1.72f, 1.05f, 0.699f, 2.338f, 0.699f);
        keyboardPath.horizontalLineTo(6.849f);
        keyboardPath.h(7.35f, 0.7f);
        keyboardPath.b();
        // Bar inside the outline spanning x 3.5 to 10.5 and y 8.05 to 9.1; the horizontalLineTo
        // calls at y 9.1 and 8.05 are its long sides.
        keyboardPath.j(4.025f, 8.05f);
        keyboardPath.c(3.735f, 8.05f, 3.5f, 8.285f, 3.5f, 8.575f);
        keyboardPath.c(3.5f, 8.865f, 3.735f, 9.1f, 4.025f, 9.1f);
        keyboardPath.horizontalLineTo(9.975f);
        keyboardPath.c(10.265f, 9.1f, 10.5f, 8.865f, 10.5f, 8.575f);
        keyboardPath.c(10.5f, 8.285f, 10.265f, 8.05f, 9.975f, 8.05f);
        keyboardPath.horizontalLineTo(4.025f);
        keyboardPath.b();
        // Eight 1.4-unit shapes follow in two rows centred near y 5.6 and 3.5, at x 2.863, 5.6,
        // 11.2 and 8.4; the 8.4 ones sit 0.022 higher.
        keyboardPath.j(2.863f, 4.9f);
        keyboardPath.c(2.476f, 4.9f, 2.163f, 5.214f, 2.163f, 5.6f);
        keyboardPath.c(2.163f, 5.987f, 2.476f, 6.3f, 2.863f, 6.3f);
        keyboardPath.c(3.249f, 6.3f, 3.563f, 5.986f, 3.563f, 5.6f);
        keyboardPath.c(3.563f, 5.214f, 3.249f, 4.9f, 2.863f, 4.9f);
        keyboardPath.b();
        keyboardPath.j(5.6f, 4.9f);
        keyboardPath.c(5.213f, 4.9f, 4.9f, 5.214f, 4.9f, 5.6f);
        keyboardPath.c(4.9f, 5.987f, 5.213f, 6.3f, 5.6f, 6.3f);
        keyboardPath.c(5.987f, 6.3f, 6.3f, 5.987f, 6.3f, 5.6f);
        keyboardPath.c(6.3f, 5.214f, 5.987f, 4.9f, 5.6f, 4.9f);
        keyboardPath.b();
        keyboardPath.j(11.2f, 4.9f);
        keyboardPath.c(10.814f, 4.9f, 10.5f, 5.214f, 10.5f, 5.6f);
        keyboardPath.c(10.5f, 5.987f, 10.814f, 6.3f, 11.2f, 6.3f);
        keyboardPath.c(11.587f, 6.3f, 11.9f, 5.987f, 11.9f, 5.6f);
        keyboardPath.c(11.9f, 5.214f, 11.587f, 4.9f, 11.2f, 4.9f);
        keyboardPath.b();
        keyboardPath.j(8.4f, 4.878f);
        keyboardPath.c(8.013f, 4.878f, 7.7f, 5.192f, 7.7f, 5.578f);
        keyboardPath.c(7.7f, 5.965f, 8.013f, 6.278f, 8.4f, 6.278f);
        keyboardPath.c(8.787f, 6.278f, 9.1f, 5.965f, 9.1f, 5.578f);
        keyboardPath.c(9.1f, 5.192f, 8.787f, 4.878f, 8.4f, 4.878f);
        keyboardPath.b();
        keyboardPath.j(2.863f, 2.8f);
        keyboardPath.c(2.476f, 2.8f, 2.163f, 3.114f, 2.163f, 3.5f);
        keyboardPath.c(2.163f, 3.887f, 2.476f, 4.2f, 2.863f, 4.2f);
        keyboardPath.c(3.249f, 4.2f, 3.563f, 3.886f, 3.563f, 3.5f);
        keyboardPath.c(3.563f, 3.114f, 3.249f, 2.8f, 2.863f, 2.8f);
        keyboardPath.b();
        keyboardPath.j(5.6f, 2.8f);
        keyboardPath.c(5.214f, 2.8f, 4.9f, 3.114f, 4.9f, 3.5f);
        keyboardPath.c(4.9f, 3.887f, 5.213f, 4.2f, 5.6f, 4.2f);
        keyboardPath.c(5.987f, 4.2f, 6.3f, 3.887f, 6.3f, 3.5f);
        keyboardPath.c(6.3f, 3.114f, 5.986f, 2.8f, 5.6f, 2.8f);
        keyboardPath.b();
        keyboardPath.j(11.2f, 2.8f);
        keyboardPath.c(10.814f, 2.8f, 10.5f, 3.114f, 10.5f, 3.5f);
        keyboardPath.c(10.5f, 3.887f, 10.814f, 4.2f, 11.2f, 4.2f);
        keyboardPath.c(11.587f, 4.2f, 11.9f, 3.887f, 11.9f, 3.5f);
        keyboardPath.c(11.9f, 3.114f, 11.587f, 2.8f, 11.2f, 2.8f);
        keyboardPath.b();
        keyboardPath.j(8.4f, 2.778f);
        keyboardPath.c(8.013f, 2.778f, 7.7f, 3.092f, 7.7f, 3.478f);
        keyboardPath.c(7.7f, 3.865f, 8.013f, 4.178f, 8.4f, 4.178f);
        keyboardPath.c(8.787f, 4.178f, 9.1f, 3.865f, 9.1f, 3.478f);
        keyboardPath.c(9.1f, 3.092f, 8.787f, 2.778f, 8.4f, 2.778f);
        keyboardPath.b();
        // Reads the finished node list, so all subpaths above must be recorded before this line.
        ImageVector.Builder.d(builder, keyboardPath.getNodes(), keyboardFillType, "", keyboardFill, 1.0f, null, 1.0f, 0.0f, keyboardStrokeCap, keyboardStrokeJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Closes the group from addGroup; it must follow the last path added, or that path would
        // land outside the clipped group.
        builder.clearGroup();
        ImageVector built = builder.build();
        // Cached before returning, so later calls skip all path building.
        icon = built;
        Intrinsics.checkNotNull(built);
        return built;
    }
}

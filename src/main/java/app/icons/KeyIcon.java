/*
 * Builds a 16 by 16 key as one even-odd ImageVector path and keeps the result in a static field: a
 * round bow with a notched shank and a round hole in the bow. The first call traces the two
 * subpaths and stores the image. Later calls return it unchanged.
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

public abstract class KeyIcon {
    private static ImageVector cachedIcon;

    public static final ImageVector getKeyIcon(IconSet iconSet) {
        // Throws on a null receiver before any cache lookup.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        float f = 16;
        // Viewport equals the 16 dp default size, so coordinates are dp at natural size.
        ImageVector.Builder builder = new ImageVector.Builder("Key", Dp.m(f), Dp.m(f), 16.0f, 16.0f, 0L, 0, false, 224, null);
        SolidColor fillColor = new SolidColor(ColorKt.Color(4286155924L), null);
        // Even-odd fill: the second subpath lies wholly inside the first, so its interior is
        // enclosed twice and left empty, whatever the tracing direction.
        int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
        int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder pathBuilder = new PathBuilder();
        // Bow around (8.279, 4.279) with radius 4.279, leading into the shank between x 6.977 and
        // about 9.2.
        pathBuilder.moveTo(12.558f, 4.279f);
        pathBuilder.curveTo(12.558f, 6.323f, 11.125f, 8.032f, 9.209f, 8.457f);
        pathBuilder.verticalLineTo(9.302f);
        // Teeth: the right edge zigzags between x 9.209 and 10.698, and the bottom point at
        // (8.465, 16) touches the viewport's lower edge.
        pathBuilder.lineTo(10.698f, 10.791f);
        pathBuilder.lineTo(9.209f, 12.279f);
        pathBuilder.lineTo(10.698f, 13.767f);
        pathBuilder.lineTo(8.465f, 16.0f);
        pathBuilder.lineTo(6.977f, 14.512f);
        pathBuilder.verticalLineTo(8.356f);
        pathBuilder.curveTo(5.25f, 7.805f, 4.0f, 6.188f, 4.0f, 4.279f);
        pathBuilder.curveTo(4.0f, 1.916f, 5.916f, 0.0f, 8.279f, 0.0f);
        pathBuilder.curveTo(10.642f, 0.0f, 12.558f, 1.916f, 12.558f, 4.279f);
        pathBuilder.close();
        // Hole of radius about 1.3 centred on (8.279, 3.535), a little above the bow's centre.
        pathBuilder.moveTo(9.581f, 3.535f);
        pathBuilder.curveTo(9.581f, 4.254f, 8.998f, 4.837f, 8.279f, 4.837f);
        pathBuilder.curveTo(7.56f, 4.837f, 6.977f, 4.254f, 6.977f, 3.535f);
        pathBuilder.curveTo(6.977f, 2.816f, 7.56f, 2.233f, 8.279f, 2.233f);
        pathBuilder.curveTo(8.998f, 2.233f, 9.581f, 2.816f, 9.581f, 3.535f);
        pathBuilder.close();
        // Null stroke and zero stroke width: the fill alone paints.
        ImageVector.Builder.addPath_oIyEayM$default(builder, pathBuilder.getNodes(), fillType, "", fillColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResource2 = builder.build();
        // Cached so the next call returns this object at once.
        cachedIcon = imageResource2;
        Intrinsics.checkNotNull(imageResource2);
        return imageResource2;
    }
}

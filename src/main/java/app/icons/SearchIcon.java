/*
 * Builds a 14 by 14 magnifier as one filled path drawn at 60 percent opacity, and caches it in a
 * static field so it is built only once.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class SearchIcon {
   /**
    * Null before the first call; holds the shared vector afterwards.
    */
   private static ImageVector _cached_icon = null;
   public static final ImageVector getSearchIcon(final IconPack iconPack) {
      ImageVector cached = _cached_icon;
      if (cached != null) {
         return cached;
      } else {
         ImageVector.Builder builder = new ImageVector.Builder(
            "Search",
            (float)14,
            (float)14,
            14.0F,
            14.0F,
            0L,
            0,
            false,
            224,
            null
         );
         SolidColor brush = new SolidColor(ColorKt.Color(4287467941L), null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // The outer contour is the lens disc centred near (5.814, 5.76) plus the handle running
         // to the corner at (14, 14). It is traced counter-clockwise on screen, going from the
         // left point down to the bottom.
         path.moveTo(0.001F, 5.76F);
         path.curveTo(0.001F, 8.941F, 2.607F, 11.522F, 5.814F, 11.522F);
         path.curveTo(6.951F, 11.522F, 7.998F, 11.189F, 8.879F, 10.624F);
         path.lineTo(11.936F, 13.659F);
         path.curveTo(12.169F, 13.89F, 12.481F, 14.0F, 12.807F, 14.0F);
         path.curveTo(13.498F, 14.0F, 14.001F, 13.48F, 14.001F, 12.802F);
         path.curveTo(14.001F, 12.486F, 13.885F, 12.186F, 13.657F, 11.96F);
         path.lineTo(10.628F, 8.942F);
         path.curveTo(11.259F, 8.04F, 11.627F, 6.945F, 11.627F, 5.76F);
         path.curveTo(11.627F, 2.581F, 9.022F, 0.0F, 5.814F, 0.0F);
         path.curveTo(2.607F, 0.0F, 0.001F, 2.581F, 0.001F, 5.76F);
         path.close();
         // The inner disc is traced clockwise, opposite to the outer contour, so under the default
         // non-zero fill their windings cancel and it becomes the hole of the lens ring. If both
         // contours ran the same way, the winding count would be 2 and the lens would fill solid.
         path.moveTo(1.662F, 5.76F);
         path.curveTo(1.662F, 3.493F, 3.523F, 1.647F, 5.812F, 1.647F);
         path.curveTo(8.105F, 1.647F, 9.964F, 3.493F, 9.964F, 5.76F);
         path.curveTo(9.964F, 8.028F, 8.105F, 9.875F, 5.812F, 9.875F);
         path.curveTo(3.523F, 9.875F, 1.662F, 8.028F, 1.662F, 5.76F);
         path.close();
         // 0.6 is the fill alpha. The stroke brush is null, so no outline is drawn.
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", brush, 0.6F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         _cached_icon = builder.build();
         return _cached_icon;
      }
   }
}

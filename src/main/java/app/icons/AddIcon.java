/*
 * Builds a 14 by 14 plus sign as a Compose ImageVector the first time it is requested and keeps it
 * in a static field, so later calls return that same object. The builder opens a clipping group,
 * adds one filled path, closes the group and then builds. The path must be added between addGroup
 * and clearGroup, because it only becomes part of the group while the group is open.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class AddIcon {
   /**
    * Null until the first getAddIcon call builds the vector; after that it holds the one instance
    * every call returns.
    */
   private static ImageVector _cached_icon = null;
   public static final ImageVector getAddIcon(final IconPack iconPack) {
      ImageVector cached = _cached_icon;
      if (cached != null) {
         return cached;
      } else {
         // The default size of 14 by 14 matches the 14 by 14 viewport, so one path unit maps to
         // one dp.
         ImageVector.Builder builder = new ImageVector.Builder(
            "IconName",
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
         // Group clipped to the full 14x14 viewport
         PathBuilder path = new PathBuilder();
         path.moveTo(0.0F, 0.0F);
         path.horizontalLineToRelative(14.0F);
         path.verticalLineToRelative(14.0F);
         path.horizontalLineToRelative(-14.0F);
         path.close();
         builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, path.getNodes());
         SolidColor brush = new SolidColor(ColorKt.Color(4279506729L), null);
         int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         path = new PathBuilder();
         // One contour traces both bars of the plus. Each bar is 1.75 wide (6.125 to 7.875) and
         // runs from 0.7 to 13.3, with ends rounded by quarter curves of radius 0.875, e.g. from
         // (7, 0.7) to (6.125, 1.575).
         path.moveTo(7.0F, 0.7F);
         path.curveTo(6.517F, 0.7F, 6.125F, 1.092F, 6.125F, 1.575F);
         path.verticalLineTo(6.125F);
         path.lineTo(1.575F, 6.125F);
         path.curveTo(1.092F, 6.125F, 0.7F, 6.517F, 0.7F, 7.0F);
         path.curveTo(0.7F, 7.483F, 1.092F, 7.875F, 1.575F, 7.875F);
         path.lineTo(6.125F, 7.875F);
         path.lineTo(6.125F, 12.425F);
         path.curveTo(6.125F, 12.908F, 6.517F, 13.3F, 7.0F, 13.3F);
         path.curveTo(7.483F, 13.3F, 7.875F, 12.908F, 7.875F, 12.425F);
         path.lineTo(7.875F, 7.875F);
         path.horizontalLineTo(12.425F);
         path.curveTo(12.908F, 7.875F, 13.3F, 7.483F, 13.3F, 7.0F);
         path.curveTo(13.3F, 6.517F, 12.908F, 6.125F, 12.425F, 6.125F);
         path.horizontalLineTo(7.875F);
         path.verticalLineTo(1.575F);
         path.curveTo(7.875F, 1.092F, 7.483F, 0.7F, 7.0F, 0.7F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         // Pops the group opened by addGroup, so the built vector has the path nested under the
         // clip.
         builder.clearGroup();
         _cached_icon = builder.build();
         return _cached_icon;
      }
   }
}

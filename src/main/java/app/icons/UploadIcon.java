/*
 * Builds a 14 by 14 glyph of an arrow above a bar from two filled paths, in the same color and
 * with the default fill rule, and caches the result in a static field so later calls skip the
 * build. The bar path is added first, then the arrow. The two do not overlap: the arrow's tip
 * stops at y 9.963 and the bar starts at y 12.5.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class UploadIcon {
   /**
    * Null until the first call stores the built vector.
    */
   private static ImageVector _cached_icon = null;
   public static final ImageVector getUploadIcon(final IconPack iconPack) {
      ImageVector cached = _cached_icon;
      if (cached != null) {
         return cached;
      } else {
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
         SolidColor barBrush = new SolidColor(ColorKt.Color(4287467941L), null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // Bar from x 2 to 12 and y 12.5 to 14, with ends rounded to radius 0.75.
         path.moveTo(11.25F, 12.5F);
         path.curveTo(11.664F, 12.5F, 12.0F, 12.836F, 12.0F, 13.25F);
         path.curveTo(12.0F, 13.664F, 11.664F, 14.0F, 11.25F, 14.0F);
         path.horizontalLineTo(2.75F);
         path.curveTo(2.336F, 14.0F, 2.0F, 13.664F, 2.0F, 13.25F);
         path.curveTo(2.0F, 12.836F, 2.336F, 12.5F, 2.75F, 12.5F);
         path.horizontalLineTo(11.25F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", barBrush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         // A fresh brush and fresh defaults for the second path let it be styled apart from the
         // bar.
         SolidColor brush = new SolidColor(ColorKt.Color(4287467941L), null);
         strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         fillType = VectorKt.getDefaultFillType();
         path = new PathBuilder();
         // The arrow shaft is 1.5 wide (x 6.25 to 7.75) and runs from y 0 to about 7.4. There the
         // two head strokes branch out to x 3.286 and 10.711, then slope back in to meet at the
         // tip (7, 9.963).
         path.moveTo(7.0F, 0.0F);
         path.curveTo(7.414F, 0.0F, 7.75F, 0.336F, 7.75F, 0.75F);
         path.verticalLineTo(7.4F);
         path.lineTo(9.65F, 5.5F);
         path.curveTo(9.943F, 5.208F, 10.418F, 5.208F, 10.711F, 5.5F);
         path.curveTo(11.003F, 5.793F, 11.003F, 6.269F, 10.711F, 6.562F);
         path.lineTo(7.529F, 9.743F);
         path.curveTo(7.511F, 9.762F, 7.491F, 9.779F, 7.472F, 9.795F);
         path.curveTo(7.413F, 9.843F, 7.349F, 9.881F, 7.281F, 9.908F);
         path.curveTo(7.191F, 9.945F, 7.095F, 9.963F, 6.999F, 9.963F);
         path.curveTo(6.831F, 9.963F, 6.663F, 9.907F, 6.525F, 9.795F);
         path.curveTo(6.506F, 9.779F, 6.487F, 9.761F, 6.469F, 9.743F);
         path.lineTo(3.286F, 6.562F);
         path.curveTo(2.993F, 6.269F, 2.993F, 5.793F, 3.286F, 5.5F);
         path.curveTo(3.579F, 5.207F, 4.054F, 5.208F, 4.347F, 5.5F);
         path.lineTo(6.25F, 7.403F);
         path.verticalLineTo(0.75F);
         path.curveTo(6.25F, 0.336F, 6.586F, 0.0F, 7.0F, 0.0F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         _cached_icon = builder.build();
         return _cached_icon;
      }
   }
}

/*
 * Builds a 16 by 16 devices glyph from three filled paths and caches the result in a static field,
 * so only the first call builds it. Each path has its own brush of the same color and uses the
 * default fill rule. The parts are a tall rounded rectangle on the right, a small foot under the
 * left block, and a wide block whose lower right corner is notched to leave a gap around the tall
 * rectangle.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class DevicesIcon {
   /**
    * Null until the first call; afterwards it holds the one instance returned to all callers.
    */
   private static ImageVector _cached_icon = null;
   public static final ImageVector getDevicesIcon(final IconPack iconPack) {
      ImageVector cached = _cached_icon;
      if (cached != null) {
         return cached;
      } else {
         ImageVector.Builder builder = new ImageVector.Builder(
            "DevicesSolid",
            (float)16,
            (float)16,
            16.0F,
            16.0F,
            0L,
            0,
            false,
            224,
            null
         );
         // Each path below reads the default cap, join and fill type again and gets a fresh brush.
         // A single part can therefore be restyled by editing only its own block.
         SolidColor brush = new SolidColor(ColorKt.Color(4286155924L), null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         // Tall rectangle from (9.6, 6.4) to (16, 15.2), with corners rounded to radius 1.6.
         PathBuilder path = new PathBuilder();
         path.moveTo(14.4F, 6.4F);
         path.curveTo(15.284F, 6.4F, 16.0F, 7.116F, 16.0F, 8.0F);
         path.verticalLineTo(13.6F);
         path.curveTo(16.0F, 14.483F, 15.284F, 15.2F, 14.4F, 15.2F);
         path.horizontalLineTo(11.2F);
         path.curveTo(10.316F, 15.2F, 9.6F, 14.483F, 9.6F, 13.6F);
         path.verticalLineTo(8.0F);
         path.curveTo(9.6F, 7.116F, 10.316F, 6.4F, 11.2F, 6.4F);
         path.horizontalLineTo(14.4F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         SolidColor partBrush = new SolidColor(ColorKt.Color(4286155924L), null);
         strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         fillType = VectorKt.getDefaultFillType();
         path = new PathBuilder();
         // The foot is a bar from x 3.2 to 8 at y 12.8 to 14.4 with a round left end, plus a stem
         // from x 4.8 to 8 that rises to y 11.2 and meets the wide block.
         path.moveTo(8.0F, 14.4F);
         path.horizontalLineTo(4.0F);
         path.curveTo(3.558F, 14.4F, 3.2F, 14.041F, 3.2F, 13.6F);
         path.curveTo(3.2F, 13.158F, 3.558F, 12.8F, 4.0F, 12.8F);
         path.horizontalLineTo(4.8F);
         path.verticalLineTo(11.2F);
         path.horizontalLineTo(8.0F);
         path.verticalLineTo(14.4F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", partBrush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         partBrush = new SolidColor(ColorKt.Color(4286155924L), null);
         strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         fillType = VectorKt.getDefaultFillType();
         path = new PathBuilder();
         // Wide block from (0, 1.533) to (12.8, 10.467). Its notch starts at x 8 and y 4.8,
         // leaving a 1.6 unit gap to the tall rectangle's left edge at 9.6 and to its top at 6.4.
         path.moveTo(11.2F, 1.533F);
         path.curveTo(12.084F, 1.533F, 12.8F, 2.25F, 12.8F, 3.133F);
         path.verticalLineTo(4.8F);
         path.horizontalLineTo(10.4F);
         path.curveTo(9.075F, 4.8F, 8.0F, 5.874F, 8.0F, 7.2F);
         path.verticalLineTo(10.4F);
         path.curveTo(8.0F, 10.422F, 8.001F, 10.444F, 8.002F, 10.467F);
         path.horizontalLineTo(1.6F);
         path.curveTo(0.717F, 10.467F, 0.0F, 9.75F, 0.0F, 8.867F);
         path.verticalLineTo(3.133F);
         path.curveTo(0.0F, 2.25F, 0.716F, 1.533F, 1.6F, 1.533F);
         path.horizontalLineTo(11.2F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", partBrush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         _cached_icon = builder.build();
         return _cached_icon;
      }
   }
}

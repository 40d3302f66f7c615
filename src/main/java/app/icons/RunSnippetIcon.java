/*
 * Builds a 16 by 16 play triangle as one filled path on first use and caches it in a static field,
 * so every later call returns the same vector.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class RunSnippetIcon {
   /**
    * Null only before the first call builds the icon.
    */
   private static ImageVector _cached_icon = null;
   public static final ImageVector getRunSnippetIcon(final IconPack iconPack) {
      ImageVector cached = _cached_icon;
      if (cached != null) {
         return cached;
      } else {
         ImageVector.Builder builder = new ImageVector.Builder(
            "RunSnippet",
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
         SolidColor brush = new SolidColor(ColorKt.Color(4286155924L), null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // Triangle with rounded corners. Its left edge at x 2.4 spans y 3.107 to 12.893. The
         // right tip is a curve from (12.653, 6.703) to (12.653, 9.297) whose control points reach
         // out to x 13.611.
         path.moveTo(12.653F, 6.703F);
         path.curveTo(13.611F, 7.285F, 13.611F, 8.715F, 12.653F, 9.297F);
         path.lineTo(4.596F, 14.19F);
         path.curveTo(3.625F, 14.78F, 2.4F, 14.057F, 2.4F, 12.893F);
         path.lineTo(2.4F, 3.107F);
         path.curveTo(2.4F, 1.943F, 3.625F, 1.22F, 4.596F, 1.81F);
         path.lineTo(12.653F, 6.703F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         _cached_icon = builder.build();
         return _cached_icon;
      }
   }
}

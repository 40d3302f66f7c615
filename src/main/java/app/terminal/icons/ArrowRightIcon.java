/*
 * Draws a right-pointing arrow as a 16 by 16 Compose ImageVector. getIcon builds it on the first
 * call and afterwards returns the instance kept in a private static field. Building takes one
 * solid fill and the library's default cap, join and fill type. It traces a single closed outline,
 * passes its nodes with those settings, builds and caches the result. Nothing else writes the
 * field, so the vector is built at most once per successful first call.
 */
package app.terminal.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.ImageVector.Builder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

import app.icons.IconSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ArrowRightIcon {
   // Built on first use, then reused.
   private static ImageVector cachedIcon;

   public static final ImageVector getIcon(IconSet group) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
          float size;
          // The viewport and the size are both 16, so the coordinates below are also size units
          // and y = 8 splits the arrow in half.
          Builder builder = new Builder("TerminalArrowRight", Dp.m(size = 16), Dp.m(size), 16.0F, 16.0F, 0L, 0, false, 224, (DefaultConstructorMarker)null);
         SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), (DefaultConstructorMarker)null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // The outline starts at the lower barb, runs left along the shaft's bottom edge at y =
         // 9.283 and rounds the left end at x = 0. It returns along the top edge at y = 6.717
         // (2.566 thick) and goes out the upper barb to the tip.
         path.moveTo(8.364F, 13.63F);
         path.curveTo(7.832F, 13.142F, 7.824F, 12.343F, 8.356F, 11.854F);
         path.lineTo(11.205F, 9.283F);
         path.lineTo(1.397F, 9.283F);
         path.curveTo(0.626F, 9.283F, 0.0F, 8.709F, 0.0F, 8.0F);
         path.curveTo(0.0F, 7.291F, 0.626F, 6.717F, 1.397F, 6.717F);
         path.lineTo(11.205F, 6.717F);
         path.lineTo(8.356F, 4.146F);
         path.curveTo(7.824F, 3.657F, 7.832F, 2.858F, 8.364F, 2.37F);
         path.curveTo(8.896F, 1.881F, 9.766F, 1.874F, 10.298F, 2.363F);
         path.lineTo(15.674F, 7.262F);
         // Controls at x = 16.109 let the rounded tip reach just past the viewport's right edge.
         path.curveTo(16.109F, 7.659F, 16.109F, 8.344F, 15.673F, 8.741F);
         path.lineTo(10.298F, 13.637F);
         path.curveTo(9.766F, 14.126F, 8.896F, 14.118F, 8.364F, 13.63F);
         path.close();
          Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, (Object)null);
         ImageVector icon = builder.build();
         cachedIcon = icon;
         return icon;
      }
   }
}

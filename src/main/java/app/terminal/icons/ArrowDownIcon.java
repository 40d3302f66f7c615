/*
 * Draws a downward arrow as a 16 by 16 Compose ImageVector and keeps it in a static field. The
 * first getIcon call traces one closed outline and passes its nodes, one solid fill and the
 * library's default cap, join and fill type to the builder. It then builds the vector and stores
 * it. cachedIcon is private and only ever set to a built vector, so every later call returns that
 * same instance.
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

public abstract class ArrowDownIcon {
   // Built on first use, then reused.
   private static ImageVector cachedIcon;

   public static final ImageVector getIcon(IconSet group) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
          float size;
          // The viewport is 16 by 16 units, the same as the size given, so path coordinates map
          // one to one and x = 8 is the arrow's center line.
          Builder builder = new Builder("TerminalArrowDown", Dp.m(size = 16), Dp.m(size), 16.0F, 16.0F, 0L, 0, false, 224, (DefaultConstructorMarker)null);
         SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), (DefaultConstructorMarker)null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // The outline starts on the right barb and climbs the right edge of a shaft 2.566 wide
         // (9.283 − 6.717). It rounds over the top at y = 0 and comes down the left edge and left
         // barb to the tip, then returns.
         path.moveTo(13.63F, 8.364F);
         path.curveTo(13.142F, 7.832F, 12.343F, 7.824F, 11.854F, 8.356F);
         path.lineTo(9.283F, 11.205F);
         path.lineTo(9.283F, 1.397F);
         path.curveTo(9.283F, 0.626F, 8.709F, 0.0F, 8.0F, 0.0F);
         path.curveTo(7.291F, 0.0F, 6.717F, 0.626F, 6.717F, 1.397F);
         path.lineTo(6.717F, 11.205F);
         path.lineTo(4.146F, 8.356F);
         path.curveTo(3.657F, 7.824F, 2.858F, 7.832F, 2.37F, 8.364F);
         path.curveTo(1.881F, 8.896F, 1.874F, 9.766F, 2.363F, 10.298F);
         path.lineTo(7.262F, 15.674F);
         // The control points at y = 16.109 round the tip so that it bulges just past the bottom
         // of the 16-unit viewport.
         path.curveTo(7.659F, 16.109F, 8.344F, 16.109F, 8.741F, 15.673F);
         path.lineTo(13.637F, 10.298F);
         path.curveTo(14.126F, 9.766F, 14.118F, 8.896F, 13.63F, 8.364F);
         path.close();
          Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, (Object)null);
         ImageVector icon = builder.build();
         cachedIcon = icon;
         return icon;
      }
   }
}

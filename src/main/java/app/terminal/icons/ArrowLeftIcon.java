/*
 * Draws a left-pointing arrow as a 16 by 16 Compose ImageVector, built on the first getIcon call
 * and then returned from a static field. Building traces one closed outline and takes the solid
 * fill and the library's default cap, join and fill type. It passes the path nodes with those
 * settings, builds the vector and stores it. The field is private and only set to a built vector,
 * so later calls never rebuild.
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

public abstract class ArrowLeftIcon {
   // Built on first use, then reused.
   private static ImageVector cachedIcon;

   public static final ImageVector getIcon(IconSet group) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
          float size;
          // A 16 by 16 unit viewport over a 16 by 16 size means one path unit per size unit, so y
          // = 8 is the horizontal center line.
          Builder builder = new Builder("TerminalArrowLeft", Dp.m(size = 16), Dp.m(size), 16.0F, 16.0F, 0L, 0, false, 224, (DefaultConstructorMarker)null);
         SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), (DefaultConstructorMarker)null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // The outline begins at the upper barb and runs along the top of a shaft from y = 6.717
         // to 9.283, which is 2.566 thick. It rounds the shaft's right end at x = 16, returns
         // along the bottom edge and lower barb to the tip, and closes.
         path.moveTo(7.636F, 2.37F);
         path.curveTo(8.168F, 2.858F, 8.176F, 3.657F, 7.644F, 4.146F);
         path.lineTo(4.795F, 6.717F);
         path.lineTo(14.603F, 6.717F);
         path.curveTo(15.374F, 6.717F, 16.0F, 7.291F, 16.0F, 8.0F);
         path.curveTo(16.0F, 8.709F, 15.374F, 9.283F, 14.603F, 9.283F);
         path.lineTo(4.795F, 9.283F);
         path.lineTo(7.644F, 11.854F);
         path.curveTo(8.176F, 12.343F, 8.168F, 13.142F, 7.636F, 13.63F);
         path.curveTo(7.104F, 14.118F, 6.234F, 14.126F, 5.702F, 13.637F);
         path.lineTo(0.326F, 8.738F);
         // Controls at x = −0.109 round the tip slightly beyond the viewport's left edge.
         path.curveTo(-0.109F, 8.341F, -0.109F, 7.656F, 0.327F, 7.259F);
         path.lineTo(5.702F, 2.363F);
         path.curveTo(6.234F, 1.874F, 7.104F, 1.881F, 7.636F, 2.37F);
         path.close();
          Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, (Object)null);
         ImageVector icon = builder.build();
         cachedIcon = icon;
         return icon;
      }
   }
}

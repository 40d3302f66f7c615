/*
 * Draws an upward arrow as a 16 by 16 Compose ImageVector that getIcon builds once and then serves
 * from a private static field. The first call prepares one solid fill and the library's default
 * cap, join and fill type, and traces one closed outline. It passes the outline's nodes with those
 * settings, builds, stores and returns the vector. Because only this method assigns the field, and
 * only with a built vector, every later call skips the building branch.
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

public abstract class ArrowUpIcon {
   // Built on first use, then reused.
   private static ImageVector cachedIcon;

   public static final ImageVector getIcon(IconSet group) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
          float size;
          // With a 16 by 16 viewport over a 16 by 16 size, path units equal size units and x = 8
          // is the vertical center line.
          Builder builder = new Builder("TerminalArrowUp", Dp.m(size = 16), Dp.m(size), 16.0F, 16.0F, 0L, 0, false, 224, (DefaultConstructorMarker)null);
         SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), (DefaultConstructorMarker)null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // The outline starts on the right barb and runs down the shaft's right edge at x = 9.283,
         // rounding the bottom at y = 16. It climbs the left edge at x = 6.717, so the shaft is
         // 2.566 wide, then goes out the left barb to the tip.
         path.moveTo(13.63F, 7.636F);
         path.curveTo(13.142F, 8.168F, 12.343F, 8.176F, 11.854F, 7.644F);
         path.lineTo(9.283F, 4.795F);
         path.lineTo(9.283F, 14.603F);
         path.curveTo(9.283F, 15.374F, 8.709F, 16.0F, 8.0F, 16.0F);
         path.curveTo(7.291F, 16.0F, 6.717F, 15.374F, 6.717F, 14.603F);
         path.lineTo(6.717F, 4.795F);
         path.lineTo(4.146F, 7.644F);
         path.curveTo(3.657F, 8.176F, 2.858F, 8.168F, 2.37F, 7.636F);
         path.curveTo(1.881F, 7.104F, 1.874F, 6.234F, 2.363F, 5.702F);
         path.lineTo(7.262F, 0.326F);
         // Controls at y = −0.109 round the tip just above the viewport's top edge.
         path.curveTo(7.659F, -0.109F, 8.344F, -0.109F, 8.741F, 0.327F);
         path.lineTo(13.637F, 5.702F);
         path.curveTo(14.126F, 6.234F, 14.118F, 7.104F, 13.63F, 7.636F);
         path.close();
          Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, (Object)null);
         ImageVector icon = builder.build();
         cachedIcon = icon;
         return icon;
      }
   }
}

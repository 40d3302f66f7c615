/*
 * Draws three side-by-side chevrons pointing right as a 16 by 16 Compose ImageVector that is built
 * once and then reused. On the first getIcon call it takes one solid fill and the library's
 * default cap, join and fill type. It traces three closed subpaths into one path, passes the nodes
 * with those settings, builds, and stores the vector in a private static field. Since that field
 * is only ever assigned a built vector, later calls return it straight away.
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

public abstract class ThreeChevronsRightIcon {
   // Built on first use, then reused.
   private static ImageVector cachedIcon;

   public static final ImageVector getIcon(IconSet group) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
          float size;
          // The 16 by 16 viewport matches the 16 size, so coordinates are size units and all three
          // notches lie on y = 8.
          Builder builder = new Builder("TerminalThreeChevronsRight", Dp.m(size = 16), Dp.m(size), 16.0F, 16.0F, 0L, 0, false, 224, (DefaultConstructorMarker)null);
         SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), (DefaultConstructorMarker)null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // This is the leftmost chevron. It starts just above its right point at x ≈ 5.986 and
         // goes down the lower arm to its end near x = 0, into the notch at (2.955, 8.0), and back
         // out the upper arm. close() separates it from the next chevron.
         path.moveTo(5.471F, 7.187F);
         path.curveTo(5.986F, 7.875F, 5.986F, 8.126F, 5.471F, 8.813F);
         path.curveTo(4.955F, 9.5F, 2.614F, 13.215F, 2.119F, 13.663F);
         path.curveTo(1.624F, 14.112F, 0.822F, 14.112F, 0.326F, 13.663F);
         // Control points at x = −0.169 round the arm ends just past the viewport's left edge.
         path.curveTo(-0.169F, 13.215F, -0.045F, 12.5F, 0.326F, 12.038F);
         path.curveTo(0.698F, 11.575F, 2.955F, 8.0F, 2.955F, 8.0F);
         path.curveTo(2.955F, 8.0F, 0.698F, 4.424F, 0.326F, 3.962F);
         path.curveTo(-0.045F, 3.5F, -0.169F, 2.785F, 0.326F, 2.336F);
         path.curveTo(0.821F, 1.888F, 1.624F, 1.888F, 2.119F, 2.336F);
         path.curveTo(2.614F, 2.784F, 4.955F, 6.5F, 5.471F, 7.187F);
         path.close();
         // This is the middle chevron, with its notch at (7.911, 8.0). That is 4.956 right of the
         // leftmost notch (7.911 − 2.955).
         path.moveTo(10.483F, 7.187F);
         path.curveTo(11.055F, 7.875F, 11.055F, 8.126F, 10.483F, 8.813F);
         path.curveTo(9.911F, 9.5F, 7.626F, 13.215F, 7.131F, 13.663F);
         path.curveTo(6.636F, 14.112F, 5.834F, 14.112F, 5.339F, 13.663F);
         path.curveTo(4.844F, 13.215F, 5.339F, 12.038F, 5.339F, 12.038F);
         path.lineTo(7.911F, 8.0F);
         path.curveTo(7.911F, 8.0F, 5.634F, 4.28F, 5.339F, 3.962F);
         path.curveTo(5.044F, 3.644F, 4.844F, 2.785F, 5.339F, 2.336F);
         path.curveTo(5.834F, 1.888F, 6.636F, 1.888F, 7.131F, 2.336F);
         path.curveTo(7.626F, 2.784F, 9.911F, 6.5F, 10.483F, 7.187F);
         path.close();
         // This is the rightmost chevron, with its notch at (12.998, 8.0), 5.087 right of the
         // middle one. Its point is rounded by controls at x = 16.122, slightly past the right
         // edge.
         path.moveTo(15.627F, 7.187F);
         path.curveTo(16.122F, 7.636F, 16.122F, 8.364F, 15.627F, 8.813F);
         path.curveTo(15.627F, 8.813F, 12.771F, 13.215F, 12.276F, 13.663F);
         path.curveTo(11.78F, 14.112F, 10.978F, 14.112F, 10.483F, 13.663F);
         path.curveTo(9.988F, 13.215F, 9.968F, 12.575F, 10.483F, 12.038F);
         path.curveTo(10.998F, 11.5F, 12.998F, 8.0F, 12.998F, 8.0F);
         path.lineTo(10.483F, 3.962F);
         path.curveTo(9.988F, 3.513F, 9.988F, 2.785F, 10.483F, 2.336F);
         path.curveTo(10.978F, 1.888F, 11.78F, 1.888F, 12.276F, 2.336F);
         // The final curve ends at the start point (15.627, 7.187), so the close() that follows
         // only marks the subpath closed.
         path.curveTo(12.771F, 2.784F, 15.627F, 7.187F, 15.627F, 7.187F);
         path.close();
          Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, (Object)null);
         ImageVector icon = builder.build();
         cachedIcon = icon;
         return icon;
      }
   }
}

/*
 * Draws three side-by-side chevrons pointing left as a 16 by 16 Compose ImageVector. The first
 * getIcon call prepares one solid fill and the library's default cap, join and fill type. It
 * traces three closed subpaths into one path, passes the nodes with those settings, and builds the
 * vector. The result is stored in a private static field, which only this method sets, so every
 * later call returns it without rebuilding.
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

public abstract class ThreeChevronsLeftIcon {
   // Built on first use, then reused.
   private static ImageVector cachedIcon;

   public static final ImageVector getIcon(IconSet group) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
          float size;
          // Viewport and size are both 16, so path units are size units and each chevron's notch
          // sits on the center line y = 8.
          Builder builder = new Builder("TerminalThreeChevronsLeft", Dp.m(size = 16), Dp.m(size), 16.0F, 16.0F, 0L, 0, false, 224, (DefaultConstructorMarker)null);
         SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), (DefaultConstructorMarker)null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // This is the rightmost chevron. It starts near its left point at x ≈ 10.012 and runs
         // down the lower arm, around the arm ends near x = 16, into the notch at (13.043, 8.0)
         // and out the upper arm. close() keeps it separate from the next subpath.
         path.moveTo(10.528F, 7.187F);
         path.curveTo(10.012F, 7.875F, 10.012F, 8.126F, 10.528F, 8.813F);
         path.curveTo(11.043F, 9.5F, 13.384F, 13.215F, 13.879F, 13.663F);
         path.curveTo(14.374F, 14.112F, 15.177F, 14.112F, 15.672F, 13.663F);
         // Control points at x = 16.167 round the arm ends just past the viewport's right edge.
         path.curveTo(16.167F, 13.215F, 16.043F, 12.5F, 15.672F, 12.038F);
         path.curveTo(15.3F, 11.575F, 13.043F, 8.0F, 13.043F, 8.0F);
         path.curveTo(13.043F, 8.0F, 15.3F, 4.424F, 15.672F, 3.962F);
         path.curveTo(16.043F, 3.5F, 16.167F, 2.785F, 15.672F, 2.336F);
         path.curveTo(15.177F, 1.888F, 14.374F, 1.888F, 13.879F, 2.336F);
         path.curveTo(13.384F, 2.784F, 11.043F, 6.5F, 10.528F, 7.187F);
         path.close();
         // This is the middle chevron, with its notch at (8.087, 8.0). That is 4.956 left of the
         // rightmost notch (13.043 − 8.087).
         path.moveTo(5.515F, 7.187F);
         path.curveTo(4.943F, 7.875F, 4.943F, 8.126F, 5.515F, 8.813F);
         path.curveTo(6.087F, 9.5F, 8.372F, 13.215F, 8.867F, 13.663F);
         path.curveTo(9.362F, 14.112F, 10.164F, 14.112F, 10.659F, 13.663F);
         path.curveTo(11.155F, 13.215F, 10.659F, 12.038F, 10.659F, 12.038F);
         path.lineTo(8.087F, 8.0F);
         path.curveTo(8.087F, 8.0F, 10.364F, 4.28F, 10.659F, 3.962F);
         path.curveTo(10.954F, 3.644F, 11.155F, 2.785F, 10.659F, 2.336F);
         path.curveTo(10.164F, 1.888F, 9.362F, 1.888F, 8.867F, 2.336F);
         path.curveTo(8.372F, 2.784F, 6.087F, 6.5F, 5.515F, 7.187F);
         path.close();
         // This is the leftmost chevron, with its notch at (3.0, 8.0), 5.087 left of the middle
         // one. Its point is rounded by controls at x = −0.124, slightly past the left edge.
         path.moveTo(0.371F, 7.187F);
         path.curveTo(-0.124F, 7.636F, -0.124F, 8.364F, 0.371F, 8.813F);
         path.curveTo(0.371F, 8.813F, 3.227F, 13.215F, 3.723F, 13.663F);
         path.curveTo(4.218F, 14.112F, 5.02F, 14.112F, 5.515F, 13.663F);
         path.curveTo(6.01F, 13.215F, 6.03F, 12.575F, 5.515F, 12.038F);
         path.curveTo(5.0F, 11.5F, 3.0F, 8.0F, 3.0F, 8.0F);
         path.lineTo(5.515F, 3.962F);
         path.curveTo(6.01F, 3.513F, 6.01F, 2.785F, 5.515F, 2.336F);
         path.curveTo(5.02F, 1.888F, 4.218F, 1.888F, 3.723F, 2.336F);
         // The final curve lands back on the starting point (0.371, 7.187), so close() adds no
         // extra segment of length.
         path.curveTo(3.227F, 2.784F, 0.371F, 7.187F, 0.371F, 7.187F);
         path.close();
          Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, (Object)null);
         ImageVector icon = builder.build();
         cachedIcon = icon;
         return icon;
      }
   }
}

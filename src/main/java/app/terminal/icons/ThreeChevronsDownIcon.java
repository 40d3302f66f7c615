/*
 * Draws three stacked downward chevrons as a 16 by 16 Compose ImageVector, built on the first
 * getIcon call and returned from a private static field afterwards. Building takes one solid fill
 * and the library's default cap, join and fill type. It traces three closed subpaths into a single
 * path, then passes the nodes with those settings, builds the vector and caches it. Only this
 * method writes the field, and only with a built vector, so later calls return the same instance.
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

public abstract class ThreeChevronsDownIcon {
   // Built on first use, then reused.
   private static ImageVector cachedIcon;

   public static final ImageVector getIcon(IconSet group) {
      ImageVector cached = cachedIcon;
      if (cached != null) {
         return cached;
      } else {
          float size;
          // Viewport and size are both 16, so each coordinate below is one size unit and every
          // chevron is centered on x ≈ 8.
          Builder builder = new Builder("TerminalThreeChevronsDown", Dp.m(size = 16), Dp.m(size), 16.0F, 16.0F, 0L, 0, false, 224, (DefaultConstructorMarker)null);
         SolidColor fill = new SolidColor(ColorKt.Color(4287467941L), (DefaultConstructorMarker)null);
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         int fillType = VectorKt.getDefaultFillType();
         PathBuilder path = new PathBuilder();
         // This is the top chevron. It starts at its lower point (8.812, 5.472) and runs up the
         // left arm to the notch at (7.999, 2.956), where both arms meet, then back down the right
         // arm. close() ends it before the next moveTo, so each chevron is its own filled shape.
         path.moveTo(8.812F, 5.472F);
         path.curveTo(8.124F, 5.987F, 7.873F, 5.987F, 7.186F, 5.472F);
         path.curveTo(6.499F, 4.956F, 2.784F, 2.615F, 2.336F, 2.12F);
         path.curveTo(1.887F, 1.625F, 1.887F, 0.823F, 2.336F, 0.327F);
         // The control points at y = −0.168 round the upper arm ends slightly above the viewport's
         // top edge.
         path.curveTo(2.784F, -0.168F, 3.499F, -0.044F, 3.961F, 0.327F);
         path.curveTo(4.424F, 0.699F, 7.999F, 2.956F, 7.999F, 2.956F);
         path.curveTo(7.999F, 2.956F, 11.575F, 0.699F, 12.037F, 0.327F);
         path.curveTo(12.499F, -0.044F, 13.214F, -0.168F, 13.663F, 0.327F);
         path.curveTo(14.111F, 0.822F, 14.111F, 1.625F, 13.663F, 2.12F);
         path.curveTo(13.215F, 2.615F, 9.499F, 4.956F, 8.812F, 5.472F);
         path.close();
         // This is the middle chevron, with its notch at (7.999, 7.912). That puts it 4.956 below
         // the top notch (7.912 − 2.956).
         path.moveTo(8.812F, 10.484F);
         path.curveTo(8.124F, 11.056F, 7.873F, 11.056F, 7.186F, 10.484F);
         path.curveTo(6.499F, 9.912F, 2.784F, 7.627F, 2.336F, 7.132F);
         path.curveTo(1.887F, 6.637F, 1.887F, 5.835F, 2.336F, 5.34F);
         path.curveTo(2.784F, 4.845F, 3.961F, 5.34F, 3.961F, 5.34F);
         path.lineTo(7.999F, 7.912F);
         path.curveTo(7.999F, 7.912F, 11.719F, 5.635F, 12.037F, 5.34F);
         path.curveTo(12.355F, 5.045F, 13.214F, 4.845F, 13.663F, 5.34F);
         path.curveTo(14.111F, 5.835F, 14.111F, 6.637F, 13.663F, 7.132F);
         path.curveTo(13.215F, 7.627F, 9.499F, 9.912F, 8.812F, 10.484F);
         path.close();
         // This is the bottom chevron, with its notch at (7.999, 12.999), 5.087 below the middle
         // one. Its lower point is rounded by controls at y = 16.123, just past the bottom edge.
         path.moveTo(8.812F, 15.628F);
         path.curveTo(8.363F, 16.123F, 7.635F, 16.123F, 7.186F, 15.628F);
         path.curveTo(7.186F, 15.628F, 2.784F, 12.772F, 2.336F, 12.277F);
         path.curveTo(1.887F, 11.781F, 1.887F, 10.979F, 2.336F, 10.484F);
         path.curveTo(2.784F, 9.989F, 3.424F, 9.969F, 3.961F, 10.484F);
         path.curveTo(4.499F, 10.999F, 7.999F, 12.999F, 7.999F, 12.999F);
         path.lineTo(12.037F, 10.484F);
         path.curveTo(12.486F, 9.989F, 13.214F, 9.989F, 13.663F, 10.484F);
         path.curveTo(14.111F, 10.979F, 14.111F, 11.781F, 13.663F, 12.277F);
         // The last curve ends exactly where this subpath began, at (8.812, 15.628), before
         // close().
         path.curveTo(13.215F, 12.772F, 8.812F, 15.628F, 8.812F, 15.628F);
         path.close();
          Builder.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, (Object)null);
         ImageVector icon = builder.build();
         cachedIcon = icon;
         return icon;
      }
   }
}

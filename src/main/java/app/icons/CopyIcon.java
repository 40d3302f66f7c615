/*
 * Builds a 14 by 15 copy glyph, two overlapping rounded pages drawn as outlines, the first time it
 * is asked for, and caches it in a static field for every later call. All three contours go into a
 * single black path with even-odd fill. The outlines come from holes cut by nested contours rather
 * than from a stroke, which is null here.
 */
package app.icons;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class CopyIcon {
   /**
    * Holds the built vector once it is created; it is null only before the first call.
    */
   private static ImageVector _cached_icon = null;
   public static final ImageVector getCopyIcon(final IconPack iconPack) {
      ImageVector cached = _cached_icon;
      if (cached != null) {
         return cached;
      } else {
         ImageVector.Builder builder = new ImageVector.Builder(
            "Copy",
            (float)14,
            (float)15,
            14.0F,
            15.0F,
            0L,
            0,
            false,
            224,
            null
         );
         SolidColor brush = new SolidColor(Color.Companion.getBlack_0d7_KjU(), null);
         int fillType = PathFillType.Companion.getEvenOdd_Rg_k1Os();
         int strokeLineCap = VectorKt.getDefaultStrokeLineCap();
         int strokeLineJoin = VectorKt.getDefaultStrokeLineJoin();
         // The first contour is the 8.189 by 8.189 square from (1.439, 1.939) to (9.628, 10.128).
         // It lies inside the next contour, so even-odd fill turns it into a hole, leaving a 1.439
         // wide frame for the front page.
         PathBuilder path = new PathBuilder();
         path.moveTo(9.628F, 1.939F);
         path.horizontalLineTo(1.439F);
         path.verticalLineTo(10.128F);
         path.horizontalLineTo(9.628F);
         path.verticalLineTo(1.939F);
         path.close();
         // The outer contour covers both pages, from the front page's corner at (0, 0.5) to the
         // back page's corner at (14, 14.5). Its corners have radius 1.439 on the front page and
         // 2.158 on the back page.
         path.moveTo(1.439F, 0.5F);
         path.curveTo(0.644F, 0.5F, 0.0F, 1.144F, 0.0F, 1.939F);
         path.verticalLineTo(10.128F);
         path.curveTo(0.0F, 10.923F, 0.644F, 11.567F, 1.439F, 11.567F);
         path.horizontalLineTo(2.601F);
         path.verticalLineTo(12.342F);
         path.curveTo(2.601F, 13.534F, 3.567F, 14.5F, 4.759F, 14.5F);
         path.horizontalLineTo(11.842F);
         path.curveTo(13.034F, 14.5F, 14.0F, 13.534F, 14.0F, 12.342F);
         path.verticalLineTo(5.259F);
         path.curveTo(14.0F, 4.067F, 13.034F, 3.101F, 11.842F, 3.101F);
         path.horizontalLineTo(11.067F);
         path.verticalLineTo(1.939F);
         path.curveTo(11.067F, 1.144F, 10.423F, 0.5F, 9.628F, 0.5F);
         path.horizontalLineTo(1.439F);
         path.close();
         // The third contour also lies inside the outer one and is cut out the same way. It spans
         // x 4.04 to 12.561 and y 4.54 to 13.061, leaving a 1.439 wide rim around the visible part
         // of the back page.
         path.moveTo(4.04F, 12.342F);
         path.verticalLineTo(11.567F);
         path.horizontalLineTo(9.628F);
         path.curveTo(10.423F, 11.567F, 11.067F, 10.923F, 11.067F, 10.128F);
         path.verticalLineTo(4.54F);
         path.horizontalLineTo(11.842F);
         path.curveTo(12.239F, 4.54F, 12.561F, 4.862F, 12.561F, 5.259F);
         path.verticalLineTo(12.342F);
         path.curveTo(12.561F, 12.739F, 12.239F, 13.061F, 11.842F, 13.061F);
         path.horizontalLineTo(4.759F);
         path.curveTo(4.362F, 13.061F, 4.04F, 12.739F, 4.04F, 12.342F);
         path.close();
         ImageVector.Builder.addPath_oIyEayM$default(
            builder, path.getNodes(), fillType, "", brush, 1.0F, null, 1.0F, 0.0F, strokeLineCap, strokeLineJoin, 4.0F, 0.0F, 0.0F, 0.0F, 14336, null
         );
         _cached_icon = builder.build();
         return _cached_icon;
      }
   }
}

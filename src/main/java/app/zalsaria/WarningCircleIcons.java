/*
 * Builds a 15 by 15 dp warning-circle ImageVector on the first call and keeps it in a static
 * field, so later calls return that same object. The drawing is one path of three subpaths, a
 * disc, a dot and a bar, filled with one solid color under the even-odd rule so the dot and bar
 * show as holes in the disc.
 */
package app.zalsaria;

import kotlin.jvm.internal.Intrinsics;

import app.icons.IconSet;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.unit.Dp;

public abstract class WarningCircleIcons {

    /**
     * Null until the first call builds the vector; nothing in this class resets it.
     */
    private static ImageVector cachedWarningCircle = null;

    /**
     * The IconSet receiver is only null-checked; it does not change the result.
     */
    public static final ImageVector getWarningCircle(IconSet $this$getWarningCircle) {
        Intrinsics.checkNotNullParameter($this$getWarningCircle, "<this>");
        ImageVector cached = cachedWarningCircle;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        } else {
            // Viewport 15 by 15 matches the 15 dp size, so one path unit maps to one dp.
            ImageVector.Builder builder = new ImageVector.Builder(
                    "WarningCircle",
                    Dp.m(15.0f),
                    Dp.m(15.0f),
                    15.0f,
                    15.0f,
                    0L,
                    0,
                    false,
                    224,
                    null
            );

            SolidColor fillBrush = new SolidColor(ColorKt.d(4294073953L), null);

            // Even-odd fill leaves unfilled any point inside both the disc and the dot or bar,
            // since such points lie within two subpaths.
            int fillCompositeStrategy = PathFillType.Companion.getEvenOdd_Rg_k1Os();
            int strokeLineCap = androidx.compose.ui.graphics.vector.VectorKt.b();
            int strokeLineJoin = androidx.compose.ui.graphics.vector.VectorKt.c();
            PathBuilder pathBuilder = new PathBuilder();

            // First subpath runs through (7.2, 0), (14.4, 7.2), (7.2, 14.4) and (0, 7.2): a disc
            // of radius 7.2 centred at (7.2, 7.2), leaving 0.6 units free at the right and bottom.
            pathBuilder.j(7.2f, 0.0f);
            pathBuilder.c(11.177f, 0.0f, 14.4f, 3.224f, 14.4f, 7.2f);
            pathBuilder.c(14.4f, 11.177f, 11.177f, 14.4f, 7.2f, 14.4f);
            pathBuilder.c(3.224f, 14.4f, 0.0f, 11.177f, 0.0f, 7.2f);
            pathBuilder.c(0.0f, 3.224f, 3.224f, 0.0f, 7.2f, 0.0f);
            pathBuilder.b();

            // Second subpath is a small rounded shape spanning x 6.3 to 8.156 and y 9 to 10.927,
            // the dot below the bar.
            pathBuilder.j(7.228f, 9.0f);
            pathBuilder.c(6.716f, 9.0f, 6.3f, 9.416f, 6.3f, 9.928f);
            pathBuilder.verticalLineTo(9.998f);
            pathBuilder.c(6.3f, 10.511f, 6.716f, 10.927f, 7.228f, 10.927f);
            pathBuilder.c(7.741f, 10.927f, 8.156f, 10.511f, 8.156f, 9.998f);
            pathBuilder.verticalLineTo(9.928f);
            pathBuilder.c(8.156f, 9.416f, 7.741f, 9.0f, 7.228f, 9.0f);
            pathBuilder.b();

            // Third subpath is a bar from y 2.4 down to a rounded end at y 7.6, widest at the top
            // between x 6.066 and 8.334.
            pathBuilder.j(6.864f, 2.4f);
            pathBuilder.c(6.398f, 2.4f, 6.031f, 2.797f, 6.066f, 3.262f);
            pathBuilder.h(6.338f, 6.802f);
            pathBuilder.c(6.373f, 7.252f, 6.749f, 7.6f, 7.2f, 7.6f);
            pathBuilder.c(7.651f, 7.6f, 8.027f, 7.252f, 8.062f, 6.802f);
            pathBuilder.h(8.334f, 3.262f);
            pathBuilder.c(8.369f, 2.797f, 8.002f, 2.4f, 7.536f, 2.4f);
            pathBuilder.horizontalLineTo(6.864f);
            pathBuilder.b();

            // Adds all three subpaths as a single path with the solid brush at full fill alpha.
            ImageVector.Builder.d(
                    builder,
                    pathBuilder.getNodes(),
                    fillCompositeStrategy,
                    "",
                    fillBrush,
                    1.0f,
                    null,
                    1.00f,
                    0.0f,
                    strokeLineCap,
                    strokeLineJoin,
                    4.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14336,
                    null
            );

            ImageVector built = builder.build();
            // Stored before returning so the next call takes the cached branch.
            cachedWarningCircle = built;
            Intrinsics.checkNotNull(built);
            return built;
        }
    }
}

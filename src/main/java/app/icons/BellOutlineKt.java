/*
 * Builds a 20 by 20 bell outline as a Compose ImageVector on the first request and keeps it in a
 * static field, so later requests get the same instance back. The getter checks its receiver for
 * null and returns the stored vector if there is one. Otherwise it records one path made of three
 * closed subpaths into an ImageVector.Builder, builds the vector, stores it and returns it. That
 * static field is the only shared state, and no code here resets it.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class BellOutlineKt {
    /**
     * Stays null until the first call has built the vector, and it is read at the start of every
     * call before any building work.
     */
    private static ImageVector icon;

    /**
     * The result does not depend on which IconPack is passed, because the receiver is only checked
     * for null. Once the field is set, every caller shares that one ImageVector.
     */
    public static final ImageVector getBellOutline(IconPack $this$BellOutline) {
        // A null receiver throws here, before the cached field is read.
        Intrinsics.checkNotNullParameter($this$BellOutline, "<this>");
        ImageVector imageResource = icon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // The two 20.0f values are the viewport width and height, so every coordinate below lies
        // in a 0 to 20 space. The shape uses x 2 to 18 and y 1 to 19 of it.
        ImageVector.Builder builder = new ImageVector.Builder("BellOutline", Dp.m(20), Dp.m(20), 20.0f, 20.0f, 0L, 0, false, 224, null);
        SolidColor iSolidColor = new SolidColor(ColorKt.Color(4279506729L), null);
        int iDefaultCap = VectorKt.b();
        int iDefaultJoin = VectorKt.c();
        int iDefaultFillType = VectorKt.a();
        // A single PathBuilder collects all three subpaths, so they reach the builder together as
        // one path with one colour.
        PathBuilder $this$build$iv = new PathBuilder();
        // The outer contour starts at the left foot (2, 14.581), climbs to the top knob at y 1 and
        // comes down the right side to x 18. It then runs along the base at y 15.853 and around
        // the bottom bulge, which drops to y 19 between x 6.73 and 13.27.
        $this$build$iv.moveTo(2.0f, 14.581f);
        $this$build$iv.curveTo(2.0f, 14.118f, 2.161f, 13.685f, 2.483f, 13.283f);
        $this$build$iv.curveTo(2.81f, 12.88f, 3.16f, 12.495f, 3.534f, 12.128f);
        $this$build$iv.curveTo(3.729f, 11.93f, 3.881f, 11.677f, 3.99f, 11.371f);
        $this$build$iv.curveTo(4.099f, 11.064f, 4.18f, 10.718f, 4.232f, 10.334f);
        $this$build$iv.curveTo(4.289f, 9.949f, 4.338f, 9.543f, 4.378f, 9.116f);
        $this$build$iv.curveTo(4.418f, 8.064f, 4.553f, 7.126f, 4.783f, 6.303f);
        $this$build$iv.curveTo(5.013f, 5.479f, 5.355f, 4.791f, 5.808f, 4.237f);
        $this$build$iv.curveTo(6.262f, 3.678f, 6.839f, 3.264f, 7.54f, 2.993f);
        $this$build$iv.curveTo(7.707f, 2.422f, 8.005f, 1.947f, 8.436f, 1.568f);
        $this$build$iv.curveTo(8.873f, 1.189f, 9.395f, 1.0f, 10.004f, 1.0f);
        $this$build$iv.curveTo(10.613f, 1.0f, 11.133f, 1.189f, 11.564f, 1.568f);
        $this$build$iv.curveTo(12.0f, 1.947f, 12.299f, 2.422f, 12.46f, 2.993f);
        $this$build$iv.curveTo(13.166f, 3.264f, 13.744f, 3.678f, 14.192f, 4.237f);
        $this$build$iv.curveTo(14.646f, 4.791f, 14.987f, 5.479f, 15.217f, 6.303f);
        $this$build$iv.curveTo(15.447f, 7.126f, 15.585f, 8.064f, 15.631f, 9.116f);
        $this$build$iv.curveTo(15.665f, 9.543f, 15.711f, 9.949f, 15.768f, 10.334f);
        $this$build$iv.curveTo(15.826f, 10.718f, 15.909f, 11.064f, 16.018f, 11.371f);
        $this$build$iv.curveTo(16.127f, 11.677f, 16.28f, 11.93f, 16.475f, 12.128f);
        $this$build$iv.curveTo(16.848f, 12.495f, 17.196f, 12.88f, 17.517f, 13.283f);
        $this$build$iv.curveTo(17.839f, 13.685f, 18.0f, 14.118f, 18.0f, 14.581f);
        $this$build$iv.curveTo(18.0f, 14.96f, 17.874f, 15.267f, 17.621f, 15.501f);
        $this$build$iv.curveTo(17.374f, 15.736f, 17.029f, 15.853f, 16.587f, 15.853f);
        $this$build$iv.horizontalLineTo(13.27f);
        $this$build$iv.curveTo(13.247f, 16.4f, 13.095f, 16.911f, 12.813f, 17.386f);
        $this$build$iv.curveTo(12.537f, 17.867f, 12.158f, 18.254f, 11.676f, 18.549f);
        $this$build$iv.curveTo(11.199f, 18.85f, 10.642f, 19.0f, 10.004f, 19.0f);
        $this$build$iv.curveTo(9.367f, 19.0f, 8.807f, 18.85f, 8.324f, 18.549f);
        $this$build$iv.curveTo(7.842f, 18.254f, 7.46f, 17.867f, 7.178f, 17.386f);
        $this$build$iv.curveTo(6.903f, 16.911f, 6.753f, 16.4f, 6.73f, 15.853f);
        $this$build$iv.horizontalLineTo(3.422f);
        $this$build$iv.curveTo(2.979f, 15.853f, 2.632f, 15.736f, 2.379f, 15.501f);
        $this$build$iv.curveTo(2.126f, 15.267f, 2.0f, 14.96f, 2.0f, 14.581f);
        $this$build$iv.close();
        // The inner contour runs in the opposite direction to the outer one: along the base left
        // to right, then up the right side. Its base is at y 14.166, 1.687 above the outer base at
        // 15.853, and its top is at y 2.704, 1.704 below the outer top at 1.
        $this$build$iv.moveTo(4.102f, 14.166f);
        $this$build$iv.horizontalLineTo(15.872f);
        $this$build$iv.verticalLineTo(14.076f);
        $this$build$iv.curveTo(15.791f, 13.992f, 15.694f, 13.893f, 15.579f, 13.779f);
        $this$build$iv.curveTo(15.464f, 13.658f, 15.338f, 13.526f, 15.2f, 13.382f);
        $this$build$iv.curveTo(15.062f, 13.231f, 14.93f, 13.078f, 14.803f, 12.922f);
        $this$build$iv.curveTo(14.666f, 12.753f, 14.545f, 12.549f, 14.442f, 12.309f);
        $this$build$iv.curveTo(14.344f, 12.068f, 14.258f, 11.798f, 14.183f, 11.497f);
        $this$build$iv.curveTo(14.114f, 11.19f, 14.054f, 10.86f, 14.002f, 10.505f);
        $this$build$iv.curveTo(13.956f, 10.144f, 13.925f, 9.766f, 13.907f, 9.369f);
        $this$build$iv.curveTo(13.873f, 8.257f, 13.747f, 7.367f, 13.528f, 6.699f);
        $this$build$iv.curveTo(13.31f, 6.032f, 13.028f, 5.533f, 12.684f, 5.202f);
        $this$build$iv.curveTo(12.339f, 4.866f, 11.951f, 4.637f, 11.521f, 4.517f);
        $this$build$iv.curveTo(11.429f, 4.493f, 11.354f, 4.454f, 11.297f, 4.4f);
        $this$build$iv.curveTo(11.245f, 4.34f, 11.213f, 4.249f, 11.202f, 4.129f);
        $this$build$iv.curveTo(11.173f, 3.696f, 11.053f, 3.351f, 10.84f, 3.092f);
        $this$build$iv.curveTo(10.633f, 2.834f, 10.355f, 2.704f, 10.004f, 2.704f);
        $this$build$iv.curveTo(9.654f, 2.704f, 9.372f, 2.834f, 9.16f, 3.092f);
        $this$build$iv.curveTo(8.947f, 3.351f, 8.83f, 3.696f, 8.807f, 4.129f);
        $this$build$iv.curveTo(8.795f, 4.249f, 8.761f, 4.34f, 8.703f, 4.4f);
        $this$build$iv.curveTo(8.652f, 4.454f, 8.577f, 4.493f, 8.479f, 4.517f);
        $this$build$iv.curveTo(8.048f, 4.637f, 7.661f, 4.866f, 7.316f, 5.202f);
        $this$build$iv.curveTo(6.971f, 5.533f, 6.69f, 6.032f, 6.472f, 6.699f);
        $this$build$iv.curveTo(6.253f, 7.367f, 6.127f, 8.257f, 6.093f, 9.369f);
        $this$build$iv.curveTo(6.075f, 9.766f, 6.044f, 10.144f, 5.998f, 10.505f);
        $this$build$iv.curveTo(5.952f, 10.86f, 5.892f, 11.19f, 5.817f, 11.497f);
        $this$build$iv.curveTo(5.748f, 11.798f, 5.662f, 12.068f, 5.558f, 12.309f);
        $this$build$iv.curveTo(5.461f, 12.549f, 5.34f, 12.753f, 5.197f, 12.922f);
        $this$build$iv.curveTo(5.07f, 13.078f, 4.935f, 13.231f, 4.792f, 13.382f);
        $this$build$iv.curveTo(4.654f, 13.526f, 4.524f, 13.658f, 4.404f, 13.779f);
        $this$build$iv.curveTo(4.289f, 13.893f, 4.188f, 13.992f, 4.102f, 14.076f);
        $this$build$iv.verticalLineTo(14.166f);
        $this$build$iv.close();
        // The opening in the bottom bulge spans x 8.393 to 11.616 and reaches y 17.557. The outer
        // bulge spans 6.73 to 13.27 and y 19, which leaves a band about 1.44 to 1.66 units thick.
        // This contour also runs opposite to the outer one.
        $this$build$iv.moveTo(8.393f, 15.853f);
        $this$build$iv.curveTo(8.422f, 16.37f, 8.583f, 16.782f, 8.876f, 17.088f);
        $this$build$iv.curveTo(9.174f, 17.401f, 9.551f, 17.557f, 10.004f, 17.557f);
        $this$build$iv.curveTo(10.458f, 17.557f, 10.831f, 17.401f, 11.124f, 17.088f);
        $this$build$iv.curveTo(11.423f, 16.782f, 11.587f, 16.37f, 11.616f, 15.853f);
        $this$build$iv.horizontalLineTo(8.393f);
        $this$build$iv.close();
        ImageVector.Builder.d(builder, $this$build$iv.getNodes(), iDefaultFillType, "", iSolidColor, 1.0f, null, 1.0f, 0.0f, iDefaultCap, iDefaultJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector $this$BellOutline_u24lambda_u241 = builder.build();
        // The vector is stored before it is returned, so the next call takes the early return
        // above. The check that follows cannot fail, because the value came straight from build().
        icon = $this$BellOutline_u24lambda_u241;
        Intrinsics.checkNotNull(icon);
        return $this$BellOutline_u24lambda_u241;
    }
}

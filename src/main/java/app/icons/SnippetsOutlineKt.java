/*
 * Builds, on the first call only, a 14 by 14 vector holding two filled curved shapes near the
 * right and left edges, then keeps it in a static field and returns that instance from then on.
 * Both shapes go into one path with one solid brush, so they render as a single fill.
 */
package app.icons;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class SnippetsOutlineKt {
    // Built on first access and reused afterwards.
    private static ImageVector icon;

    public static final ImageVector getSnippetsOutline(IconSet iconSet) {
        // Only a null check; the IconSet value never selects or alters the vector.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector cached = icon;
        if (cached != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(cached);
            return cached;
        }
        float f = (float) 14;
        // Size and viewport are both 14, so at default size path units map to dp one-to-one.
        ImageVector.Builder builder = new ImageVector.Builder("SnippetsOutline", Dp.constructor_impl(f), Dp.constructor_impl(f), (float) 14, (float) 14, 0L, 0, false, 224, null);
        SolidColor brush = new SolidColor(ColorKt.Color(4287467941L), null);
        // Nonzero winding is set explicitly: within each subpath, any region the outline wraps in
        // one net direction is filled. The two subpaths never overlap (x 8.36 to 14 versus 0 to
        // 5.64), so the rule only matters inside each one.
        int fillType = PathFillType.Companion.getNonZero_Rg_k1Os();
        int lineCap = VectorKt.getDefaultStrokeLineCap();
        int lineJoin = VectorKt.getDefaultStrokeLineJoin();
        PathBuilder path = new PathBuilder();
        // Right-hand shape, traced as a chain of cubic curves from (12.839, 8.392) back to the
        // same point, so close() adds no visible edge.
        path.moveTo(12.839f, 8.392f);
        path.curveTo(13.432f, 8.2f, 13.868f, 8.042f, 13.992f, 7.326f);
        path.lineTo(14.0f, 6.829f);
        path.curveTo(13.915f, 6.3f, 13.526f, 5.885f, 13.028f, 5.79f);
        path.curveTo(12.378f, 5.615f, 12.172f, 5.536f, 12.024f, 4.742f);
        path.curveTo(11.947f, 4.332f, 11.982f, 3.925f, 12.017f, 3.519f);
        path.curveTo(12.05f, 3.137f, 12.083f, 2.756f, 12.024f, 2.376f);
        // The control point at y -0.209 lies outside the 0 to 14 viewport. A cubic stays inside
        // the hull of its four points, so the curve can reach at most that far above the top edge.
        path.curveTo(11.834f, 1.162f, 10.492f, -0.209f, 9.256f, 0.027f);
        path.curveTo(8.935f, 0.083f, 8.66f, 0.301f, 8.517f, 0.612f);
        path.curveTo(8.375f, 0.922f, 8.383f, 1.287f, 8.54f, 1.59f);
        path.curveTo(8.704f, 1.987f, 8.977f, 2.099f, 9.257f, 2.214f);
        path.curveTo(9.482f, 2.307f, 9.711f, 2.401f, 9.891f, 2.646f);
        path.curveTo(10.162f, 3.017f, 10.102f, 3.68f, 10.048f, 4.266f);
        path.curveTo(10.022f, 4.55f, 9.998f, 4.816f, 10.014f, 5.021f);
        path.curveTo(10.033f, 5.32f, 10.091f, 5.613f, 10.187f, 5.894f);
        path.curveTo(10.221f, 5.998f, 10.413f, 6.288f, 10.592f, 6.556f);
        path.curveTo(10.76f, 6.81f, 10.916f, 7.044f, 10.912f, 7.082f);
        path.curveTo(10.907f, 7.127f, 10.75f, 7.305f, 10.605f, 7.469f);
        path.curveTo(10.495f, 7.593f, 10.393f, 7.709f, 10.368f, 7.754f);
        path.curveTo(10.286f, 7.895f, 10.217f, 8.044f, 10.162f, 8.2f);
        path.curveTo(10.047f, 8.565f, 9.991f, 8.949f, 9.998f, 9.335f);
        path.curveTo(9.995f, 9.505f, 10.017f, 9.709f, 10.041f, 9.926f);
        path.curveTo(10.099f, 10.468f, 10.167f, 11.095f, 9.891f, 11.5f);
        path.curveTo(9.722f, 11.747f, 9.484f, 11.848f, 9.247f, 11.95f);
        path.curveTo(8.939f, 12.081f, 8.631f, 12.212f, 8.482f, 12.662f);
        path.curveTo(8.359f, 12.926f, 8.36f, 13.238f, 8.487f, 13.501f);
        path.curveTo(8.613f, 13.764f, 8.85f, 13.948f, 9.125f, 13.998f);
        path.curveTo(10.461f, 14.053f, 11.657f, 13.128f, 12.015f, 11.762f);
        path.curveTo(12.076f, 11.411f, 12.039f, 10.993f, 12.002f, 10.571f);
        path.curveTo(11.917f, 9.627f, 11.832f, 8.663f, 12.839f, 8.392f);
        path.close();
        // Left-hand shape, nearly the mirror of the right one about x = 7: 1.161 plus 12.839 gives
        // 14, and 0.008 pairs with 13.992. A few values differ in the third decimal, such as 6.303
        // here against 6.3 there.
        path.moveTo(1.161f, 8.392f);
        path.curveTo(0.568f, 8.199f, 0.132f, 8.042f, 0.008f, 7.326f);
        path.lineTo(0.0f, 6.829f);
        path.curveTo(0.089f, 6.303f, 0.476f, 5.892f, 0.972f, 5.798f);
        path.curveTo(1.622f, 5.624f, 1.828f, 5.545f, 1.976f, 4.75f);
        path.curveTo(2.053f, 4.341f, 2.018f, 3.933f, 1.983f, 3.527f);
        path.curveTo(1.95f, 3.145f, 1.917f, 2.765f, 1.976f, 2.384f);
        // Here the outlying control point sits at y -0.192, again just outside the viewport.
        path.curveTo(2.166f, 1.17f, 3.508f, -0.192f, 4.744f, 0.026f);
        path.curveTo(5.065f, 0.083f, 5.34f, 0.301f, 5.483f, 0.612f);
        path.curveTo(5.625f, 0.922f, 5.617f, 1.287f, 5.46f, 1.589f);
        path.curveTo(5.296f, 1.986f, 5.023f, 2.099f, 4.743f, 2.214f);
        path.curveTo(4.518f, 2.307f, 4.289f, 2.401f, 4.109f, 2.646f);
        path.curveTo(3.838f, 3.016f, 3.898f, 3.68f, 3.952f, 4.266f);
        path.curveTo(3.978f, 4.55f, 4.002f, 4.816f, 3.986f, 5.021f);
        path.curveTo(3.967f, 5.319f, 3.909f, 5.613f, 3.813f, 5.894f);
        path.curveTo(3.779f, 5.997f, 3.586f, 6.287f, 3.408f, 6.556f);
        path.curveTo(3.24f, 6.809f, 3.084f, 7.044f, 3.088f, 7.082f);
        path.curveTo(3.093f, 7.127f, 3.25f, 7.305f, 3.395f, 7.469f);
        path.curveTo(3.504f, 7.593f, 3.607f, 7.709f, 3.632f, 7.754f);
        path.curveTo(3.714f, 7.895f, 3.783f, 8.044f, 3.838f, 8.199f);
        path.curveTo(3.953f, 8.565f, 4.009f, 8.949f, 4.002f, 9.335f);
        path.curveTo(4.005f, 9.505f, 3.983f, 9.708f, 3.959f, 9.926f);
        path.curveTo(3.901f, 10.468f, 3.833f, 11.095f, 4.109f, 11.5f);
        path.curveTo(4.278f, 11.747f, 4.516f, 11.848f, 4.753f, 11.949f);
        path.curveTo(5.061f, 12.081f, 5.369f, 12.212f, 5.518f, 12.661f);
        path.curveTo(5.641f, 12.926f, 5.64f, 13.237f, 5.513f, 13.501f);
        path.curveTo(5.387f, 13.764f, 5.15f, 13.948f, 4.875f, 13.997f);
        path.curveTo(3.539f, 14.053f, 2.343f, 13.128f, 1.985f, 11.762f);
        path.curveTo(1.924f, 11.411f, 1.961f, 10.993f, 1.998f, 10.571f);
        path.curveTo(2.083f, 9.626f, 2.168f, 8.663f, 1.161f, 8.392f);
        path.close();
        // Fill-only path: the solid brush fills at full alpha, the stroke is null and the stroke
        // width is 0, so the caps, join and miter of 4 have no visible effect.
        ImageVector.Builder.addPath_oIyEayM$default(builder, path.getNodes(), fillType, "", brush, 1.0f, null, 1.0f, 0.0f, lineCap, lineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, (Object) null);
        ImageVector vector = builder.build();
        icon = vector;
        kotlin.jvm.internal.Intrinsics.checkNotNull(vector);
        return vector;
    }
}

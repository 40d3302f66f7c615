/*
 * Builds a 20 by 20 vector of two people side by side and caches it in a static field, so it is
 * assembled once and every later call gets the same ImageVector. One path holds four closed
 * subpaths in order: the right figure's body, its head, the left figure's body, then its head. The
 * IconSet argument is only checked for null, so the result never depends on it.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class MembersIconKt {

    /**
     * Null until the first build finishes; after that, every call returns this instance.
     */
    private static ImageVector cachedIcon;

    public static final ImageVector getMembersIcon(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        
        // Viewport and default size are both 20. The figures only use y from 3 to 16, leaving 3
        // units empty above and 4 below.
        ImageVector.Builder builder = new ImageVector.Builder("Members", Dp.m(20.0f), Dp.m(20.0f), 20.0f, 20.0f, 0L, 0, false, 224, null);
        // This is the same packed fill value as the circled check mark icon, so both draw in the
        // same color.
        SolidColor fill = new SolidColor(ColorKt.Color(4279506729L), null);
        int strokeLineCap = VectorKt.b();
        int strokeLineJoin = VectorKt.c();
        int fillType = VectorKt.a();
        PathBuilder pathBuilder = new PathBuilder();
        // Right body: curves run from the bottom-left corner (9.729, 16) up over the shoulders,
        // whose top is at y 10.599. At y 15.038 the body is widest, running from x 8.24 to 20.
        pathBuilder.moveTo(9.729f, 16.0f);
        pathBuilder.curveTo(9.179f, 16.0f, 8.792f, 15.918f, 8.569f, 15.754f);
        pathBuilder.curveTo(8.35f, 15.595f, 8.24f, 15.356f, 8.24f, 15.038f);
        pathBuilder.curveTo(8.24f, 14.571f, 8.375f, 14.082f, 8.645f, 13.571f);
        pathBuilder.curveTo(8.916f, 13.055f, 9.307f, 12.573f, 9.819f, 12.125f);
        pathBuilder.curveTo(10.332f, 11.672f, 10.949f, 11.305f, 11.671f, 11.026f);
        pathBuilder.curveTo(12.398f, 10.741f, 13.213f, 10.599f, 14.117f, 10.599f);
        pathBuilder.curveTo(15.025f, 10.599f, 15.84f, 10.741f, 16.562f, 11.026f);
        pathBuilder.curveTo(17.289f, 11.305f, 17.906f, 11.672f, 18.414f, 12.125f);
        pathBuilder.curveTo(18.926f, 12.573f, 19.318f, 13.055f, 19.588f, 13.571f);
        pathBuilder.curveTo(19.863f, 14.082f, 20.0f, 14.571f, 20.0f, 15.038f);
        pathBuilder.curveTo(20.0f, 15.356f, 19.888f, 15.595f, 19.665f, 15.754f);
        pathBuilder.curveTo(19.441f, 15.918f, 19.054f, 16.0f, 18.505f, 16.0f);
        // The horizontal line closes the flat base at y 16, back to the starting x of 9.729.
        pathBuilder.horizontalLineTo(9.729f);
        pathBuilder.close();
        // Right head: twelve curves trace an oval spanning x 11.329 to 16.912 and y 3 to 9.305,
        // centred near x 14.12 over the right body.
        pathBuilder.moveTo(14.124f, 9.305f);
        pathBuilder.curveTo(13.62f, 9.305f, 13.157f, 9.165f, 12.733f, 8.885f);
        pathBuilder.curveTo(12.309f, 8.601f, 11.969f, 8.22f, 11.713f, 7.743f);
        pathBuilder.curveTo(11.457f, 7.261f, 11.329f, 6.721f, 11.329f, 6.123f);
        pathBuilder.curveTo(11.329f, 5.535f, 11.457f, 5.005f, 11.713f, 4.533f);
        pathBuilder.curveTo(11.974f, 4.06f, 12.316f, 3.687f, 12.74f, 3.412f);
        pathBuilder.curveTo(13.164f, 3.137f, 13.625f, 3.0f, 14.124f, 3.0f);
        pathBuilder.curveTo(14.622f, 3.0f, 15.083f, 3.135f, 15.507f, 3.405f);
        pathBuilder.curveTo(15.931f, 3.675f, 16.271f, 4.046f, 16.527f, 4.518f);
        pathBuilder.curveTo(16.784f, 4.986f, 16.912f, 5.516f, 16.912f, 6.109f);
        pathBuilder.curveTo(16.912f, 6.712f, 16.784f, 7.254f, 16.527f, 7.736f);
        pathBuilder.curveTo(16.271f, 8.218f, 15.931f, 8.601f, 15.507f, 8.885f);
        pathBuilder.curveTo(15.083f, 9.165f, 14.622f, 9.305f, 14.124f, 9.305f);
        pathBuilder.close();
        // Left body: its top reaches y 10.577, and its right edge bends from (8.203, 11.51) back
        // to (6.533, 16). This keeps it to the left of the right body, whose leftmost point is at
        // x 8.24.
        pathBuilder.moveTo(1.23f, 16.0f);
        pathBuilder.curveTo(0.787f, 16.0f, 0.47f, 15.911f, 0.279f, 15.733f);
        pathBuilder.curveTo(0.093f, 15.559f, 0.0f, 15.308f, 0.0f, 14.981f);
        pathBuilder.curveTo(0.0f, 14.484f, 0.119f, 13.978f, 0.356f, 13.462f);
        pathBuilder.curveTo(0.594f, 12.942f, 0.934f, 12.464f, 1.377f, 12.031f);
        pathBuilder.curveTo(1.824f, 11.597f, 2.362f, 11.247f, 2.991f, 10.982f);
        pathBuilder.curveTo(3.624f, 10.712f, 4.335f, 10.577f, 5.122f, 10.577f);
        pathBuilder.curveTo(5.774f, 10.577f, 6.352f, 10.667f, 6.855f, 10.845f);
        pathBuilder.curveTo(7.362f, 11.018f, 7.812f, 11.24f, 8.203f, 11.51f);
        pathBuilder.curveTo(7.826f, 11.814f, 7.493f, 12.166f, 7.204f, 12.566f);
        pathBuilder.curveTo(6.92f, 12.961f, 6.696f, 13.371f, 6.533f, 13.795f);
        pathBuilder.curveTo(6.37f, 14.219f, 6.284f, 14.624f, 6.275f, 15.009f);
        pathBuilder.curveTo(6.265f, 15.395f, 6.352f, 15.725f, 6.533f, 16.0f);
        // The flat base at y 16 runs back to x 1.23, where the rounded bottom-left corner began.
        pathBuilder.horizontalLineTo(1.23f);
        pathBuilder.close();
        // Left head: an oval spanning x 2.69 to 7.553 and y 3.983 to 9.471. It sits lower than the
        // right head, whose top is at y 3.
        pathBuilder.moveTo(5.122f, 9.471f);
        pathBuilder.curveTo(4.689f, 9.471f, 4.286f, 9.348f, 3.913f, 9.102f);
        pathBuilder.curveTo(3.545f, 8.857f, 3.249f, 8.524f, 3.026f, 8.105f);
        pathBuilder.curveTo(2.802f, 7.685f, 2.69f, 7.218f, 2.69f, 6.702f);
        pathBuilder.curveTo(2.69f, 6.186f, 2.802f, 5.723f, 3.026f, 5.314f);
        pathBuilder.curveTo(3.254f, 4.904f, 3.552f, 4.581f, 3.92f, 4.345f);
        pathBuilder.curveTo(4.293f, 4.104f, 4.693f, 3.983f, 5.122f, 3.983f);
        pathBuilder.curveTo(5.555f, 3.983f, 5.956f, 4.101f, 6.324f, 4.338f);
        pathBuilder.curveTo(6.696f, 4.569f, 6.994f, 4.89f, 7.218f, 5.299f);
        pathBuilder.curveTo(7.442f, 5.704f, 7.553f, 6.167f, 7.553f, 6.687f);
        pathBuilder.curveTo(7.553f, 7.208f, 7.442f, 7.68f, 7.218f, 8.105f);
        pathBuilder.curveTo(6.994f, 8.524f, 6.699f, 8.857f, 6.331f, 9.102f);
        pathBuilder.curveTo(5.963f, 9.348f, 5.56f, 9.471f, 5.122f, 9.471f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector it = builder.build();
        // Stored so the next call returns early without rebuilding the four subpaths.
        MembersIconKt.cachedIcon = it;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

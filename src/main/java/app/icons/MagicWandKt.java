/*
 * Builds, on the first call, a 12 by 12 icon made of four four-pointed shapes and a diagonal bar
 * with a short sliver inside its upper end, then caches it in a static field. All six subpaths are
 * added to one PathBuilder. Its nodes from getNodes() are passed once, with a SolidColor and the
 * values read from VectorKt, to a static call on ImageVector.Builder before build(). Later calls
 * return the cached instance, so the coordinate work runs only while the field is null.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class MagicWandKt {
    /**
     * Null until the first getMagicWand call finishes; reused as is afterwards.
     */
    private static ImageVector cachedIcon;

    /**
     * The IconSet parameter is null-checked and otherwise has no effect on the icon returned.
     */
    public static final ImageVector getMagicWand(IconSet iconSet) {
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        // Fast path: a stored icon is returned without touching the builder.
        ImageVector imageResource = cachedIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // The viewport is 12 by 12. Every coordinate below lies between 0.0 and 10.803, leaving
        // spare room at the right and bottom edges.
        ImageVector.Builder builder = new ImageVector.Builder("MagicWand", Dp.m(12), Dp.m(12), 12.0f, 12.0f, 0L, 0, false, 224, null);
        // iB, iC and iA are read once per build and passed only to the final builder call, with iA
        // before iB and iC.
        int iB = VectorKt.b();
        int iC = VectorKt.c();
        int iA = VectorKt.a();
        // One builder holds all six subpaths. Each subpath opens with a j call and ends with a b
        // call, and the next one starts only after that.
        PathBuilder pathBuilder = new PathBuilder();
        // Largest four-pointed shape: bottom point (3.794, 10.2), top point (3.794, 6.186), sides
        // at x 1.802 and 5.777. That gives a centre near (3.79, 8.193), where (10.2 + 6.186) / 2 =
        // 8.193, and a size of about 4 units each way.
        pathBuilder.j(3.794f, 10.2f);
        pathBuilder.c(3.931f, 10.2f, 4.01f, 10.124f, 4.029f, 9.971f);
        pathBuilder.c(4.065f, 9.65f, 4.103f, 9.397f, 4.142f, 9.211f);
        pathBuilder.c(4.184f, 9.026f, 4.251f, 8.885f, 4.342f, 8.789f);
        pathBuilder.c(4.437f, 8.693f, 4.577f, 8.622f, 4.764f, 8.575f);
        pathBuilder.c(4.953f, 8.526f, 5.212f, 8.478f, 5.542f, 8.431f);
        pathBuilder.c(5.699f, 8.408f, 5.777f, 8.329f, 5.777f, 8.193f);
        pathBuilder.c(5.777f, 8.06f, 5.707f, 7.981f, 5.566f, 7.954f);
        pathBuilder.c(5.234f, 7.885f, 4.971f, 7.825f, 4.778f, 7.775f);
        pathBuilder.c(4.586f, 7.722f, 4.442f, 7.651f, 4.347f, 7.562f);
        pathBuilder.c(4.253f, 7.472f, 4.184f, 7.338f, 4.142f, 7.159f);
        pathBuilder.c(4.099f, 6.981f, 4.062f, 6.73f, 4.029f, 6.409f);
        pathBuilder.c(4.01f, 6.26f, 3.931f, 6.186f, 3.794f, 6.186f);
        pathBuilder.c(3.651f, 6.186f, 3.571f, 6.258f, 3.554f, 6.404f);
        pathBuilder.c(3.515f, 6.735f, 3.474f, 6.995f, 3.432f, 7.184f);
        pathBuilder.c(3.389f, 7.373f, 3.321f, 7.515f, 3.226f, 7.611f);
        pathBuilder.c(3.135f, 7.704f, 2.993f, 7.774f, 2.8f, 7.82f);
        pathBuilder.c(2.611f, 7.863f, 2.35f, 7.908f, 2.017f, 7.954f);
        pathBuilder.c(1.955f, 7.961f, 1.903f, 7.987f, 1.86f, 8.034f);
        pathBuilder.c(1.821f, 8.077f, 1.802f, 8.13f, 1.802f, 8.193f);
        pathBuilder.c(1.802f, 8.325f, 1.872f, 8.405f, 2.012f, 8.431f);
        pathBuilder.c(2.348f, 8.501f, 2.613f, 8.56f, 2.805f, 8.61f);
        pathBuilder.c(2.998f, 8.663f, 3.14f, 8.734f, 3.231f, 8.824f);
        pathBuilder.c(3.326f, 8.917f, 3.393f, 9.052f, 3.432f, 9.231f);
        pathBuilder.c(3.474f, 9.41f, 3.515f, 9.66f, 3.554f, 9.981f);
        pathBuilder.c(3.561f, 10.048f, 3.587f, 10.101f, 3.633f, 10.14f);
        pathBuilder.c(3.678f, 10.18f, 3.732f, 10.2f, 3.794f, 10.2f);
        pathBuilder.b();
        // Second shape, on the left: x 0 to 2.972 and y 2.906 to 5.922, centred at (1.483, 4.417),
        // about 3 units across.
        pathBuilder.j(1.483f, 5.922f);
        pathBuilder.c(1.588f, 5.922f, 1.648f, 5.864f, 1.665f, 5.748f);
        pathBuilder.c(1.694f, 5.507f, 1.725f, 5.319f, 1.758f, 5.187f);
        pathBuilder.c(1.79f, 5.051f, 1.841f, 4.948f, 1.909f, 4.879f);
        pathBuilder.c(1.978f, 4.806f, 2.081f, 4.751f, 2.218f, 4.715f);
        pathBuilder.c(2.358f, 4.679f, 2.552f, 4.639f, 2.8f, 4.596f);
        pathBuilder.c(2.915f, 4.576f, 2.972f, 4.516f, 2.972f, 4.417f);
        pathBuilder.c(2.972f, 4.317f, 2.918f, 4.256f, 2.81f, 4.233f);
        pathBuilder.c(2.559f, 4.183f, 2.363f, 4.14f, 2.223f, 4.104f);
        pathBuilder.c(2.086f, 4.064f, 1.983f, 4.009f, 1.914f, 3.94f);
        pathBuilder.c(1.846f, 3.87f, 1.795f, 3.769f, 1.762f, 3.637f);
        pathBuilder.c(1.733f, 3.501f, 1.7f, 3.316f, 1.665f, 3.08f);
        pathBuilder.c(1.648f, 2.964f, 1.588f, 2.906f, 1.483f, 2.906f);
        pathBuilder.c(1.379f, 2.906f, 1.32f, 2.964f, 1.307f, 3.08f);
        pathBuilder.c(1.278f, 3.325f, 1.247f, 3.518f, 1.214f, 3.657f);
        pathBuilder.c(1.185f, 3.793f, 1.134f, 3.895f, 1.062f, 3.965f);
        pathBuilder.c(0.994f, 4.034f, 0.889f, 4.087f, 0.749f, 4.124f);
        pathBuilder.c(0.609f, 4.16f, 0.415f, 4.197f, 0.166f, 4.233f);
        pathBuilder.c(0.055f, 4.25f, 0.0f, 4.311f, 0.0f, 4.417f);
        pathBuilder.c(0.0f, 4.516f, 0.054f, 4.576f, 0.162f, 4.596f);
        pathBuilder.c(0.41f, 4.642f, 0.602f, 4.685f, 0.739f, 4.725f);
        pathBuilder.c(0.88f, 4.765f, 0.982f, 4.821f, 1.048f, 4.894f);
        pathBuilder.c(1.116f, 4.963f, 1.167f, 5.066f, 1.199f, 5.202f);
        pathBuilder.c(1.232f, 5.338f, 1.268f, 5.523f, 1.307f, 5.758f);
        pathBuilder.c(1.317f, 5.805f, 1.337f, 5.844f, 1.366f, 5.878f);
        pathBuilder.c(1.399f, 5.907f, 1.438f, 5.922f, 1.483f, 5.922f);
        pathBuilder.b();
        // Third shape, at the top: x 2.761 to 5.39 and y 0 to 2.658, centred at (4.073, 1.332). At
        // about 2.63 by 2.66 it is the smallest of the four.
        pathBuilder.j(4.073f, 2.658f);
        pathBuilder.c(4.165f, 2.658f, 4.217f, 2.608f, 4.23f, 2.509f);
        pathBuilder.c(4.269f, 2.297f, 4.303f, 2.131f, 4.333f, 2.012f);
        pathBuilder.c(4.365f, 1.893f, 4.409f, 1.804f, 4.465f, 1.744f);
        pathBuilder.c(4.524f, 1.684f, 4.612f, 1.638f, 4.729f, 1.605f);
        pathBuilder.c(4.85f, 1.572f, 5.018f, 1.534f, 5.234f, 1.49f);
        pathBuilder.c(5.338f, 1.471f, 5.39f, 1.418f, 5.39f, 1.332f);
        pathBuilder.c(5.39f, 1.242f, 5.341f, 1.187f, 5.243f, 1.168f);
        pathBuilder.c(5.021f, 1.121f, 4.848f, 1.081f, 4.724f, 1.048f);
        pathBuilder.c(4.604f, 1.012f, 4.512f, 0.964f, 4.45f, 0.904f);
        pathBuilder.c(4.391f, 0.845f, 4.347f, 0.757f, 4.318f, 0.641f);
        pathBuilder.c(4.289f, 0.522f, 4.259f, 0.359f, 4.23f, 0.154f);
        pathBuilder.c(4.22f, 0.051f, 4.168f, 0.0f, 4.073f, 0.0f);
        pathBuilder.c(3.985f, 0.0f, 3.933f, 0.05f, 3.917f, 0.149f);
        pathBuilder.c(3.877f, 0.364f, 3.843f, 0.533f, 3.814f, 0.656f);
        pathBuilder.c(3.784f, 0.778f, 3.74f, 0.871f, 3.682f, 0.934f);
        pathBuilder.c(3.626f, 0.997f, 3.538f, 1.045f, 3.417f, 1.078f);
        pathBuilder.c(3.3f, 1.108f, 3.13f, 1.138f, 2.908f, 1.168f);
        pathBuilder.c(2.81f, 1.181f, 2.761f, 1.235f, 2.761f, 1.332f);
        pathBuilder.c(2.761f, 1.418f, 2.809f, 1.471f, 2.903f, 1.49f);
        pathBuilder.c(3.125f, 1.537f, 3.296f, 1.578f, 3.417f, 1.615f);
        pathBuilder.c(3.541f, 1.651f, 3.633f, 1.699f, 3.691f, 1.759f);
        pathBuilder.c(3.753f, 1.818f, 3.797f, 1.908f, 3.824f, 2.027f);
        pathBuilder.c(3.853f, 2.143f, 3.884f, 2.305f, 3.917f, 2.514f);
        pathBuilder.c(3.926f, 2.61f, 3.979f, 2.658f, 4.073f, 2.658f);
        pathBuilder.b();
        // Fourth shape, upper right: x 6.874 to 9.845 and y 1.361 to 4.362, centred near (8.357,
        // 2.862), about 2.97 by 3.0.
        pathBuilder.j(8.357f, 4.362f);
        pathBuilder.c(8.455f, 4.362f, 8.515f, 4.308f, 8.538f, 4.198f);
        pathBuilder.c(8.584f, 3.96f, 8.623f, 3.773f, 8.656f, 3.637f);
        pathBuilder.c(8.688f, 3.498f, 8.737f, 3.393f, 8.802f, 3.324f);
        pathBuilder.c(8.868f, 3.254f, 8.967f, 3.201f, 9.101f, 3.165f);
        pathBuilder.c(9.235f, 3.125f, 9.424f, 3.085f, 9.669f, 3.046f);
        pathBuilder.c(9.786f, 3.026f, 9.845f, 2.964f, 9.845f, 2.862f);
        pathBuilder.c(9.845f, 2.762f, 9.791f, 2.701f, 9.684f, 2.678f);
        pathBuilder.c(9.432f, 2.632f, 9.235f, 2.589f, 9.091f, 2.549f);
        pathBuilder.c(8.951f, 2.509f, 8.847f, 2.456f, 8.778f, 2.39f);
        pathBuilder.c(8.709f, 2.32f, 8.659f, 2.219f, 8.626f, 2.087f);
        pathBuilder.c(8.597f, 1.951f, 8.567f, 1.765f, 8.538f, 1.53f);
        pathBuilder.c(8.525f, 1.418f, 8.465f, 1.361f, 8.357f, 1.361f);
        pathBuilder.c(8.256f, 1.361f, 8.197f, 1.416f, 8.181f, 1.525f);
        pathBuilder.c(8.142f, 1.77f, 8.106f, 1.964f, 8.073f, 2.107f);
        pathBuilder.c(8.04f, 2.246f, 7.99f, 2.352f, 7.921f, 2.425f);
        pathBuilder.c(7.856f, 2.494f, 7.755f, 2.547f, 7.618f, 2.584f);
        pathBuilder.c(7.484f, 2.617f, 7.291f, 2.648f, 7.04f, 2.678f);
        pathBuilder.c(6.991f, 2.685f, 6.95f, 2.704f, 6.918f, 2.738f);
        pathBuilder.c(6.885f, 2.771f, 6.87f, 2.812f, 6.874f, 2.862f);
        pathBuilder.c(6.877f, 2.964f, 6.931f, 3.026f, 7.035f, 3.046f);
        pathBuilder.c(7.286f, 3.092f, 7.482f, 3.135f, 7.623f, 3.175f);
        pathBuilder.c(7.763f, 3.211f, 7.867f, 3.264f, 7.936f, 3.334f);
        pathBuilder.c(8.004f, 3.403f, 8.055f, 3.506f, 8.088f, 3.642f);
        pathBuilder.c(8.12f, 3.778f, 8.151f, 3.963f, 8.181f, 4.198f);
        pathBuilder.c(8.194f, 4.308f, 8.253f, 4.362f, 8.357f, 4.362f);
        pathBuilder.b();
        // Bar subpath starts at (9.463, 9.971) near its lower-right end, which is centred around
        // (10.02, 9.41). It reaches its upper-left end, centred around (5.625, 4.9), and returns
        // to the start point.
        pathBuilder.j(9.463f, 9.971f);
        pathBuilder.c(9.614f, 10.124f, 9.798f, 10.2f, 10.017f, 10.2f);
        pathBuilder.c(10.238f, 10.2f, 10.425f, 10.124f, 10.575f, 9.971f);
        pathBuilder.c(10.728f, 9.816f, 10.803f, 9.627f, 10.8f, 9.405f);
        pathBuilder.c(10.8f, 9.183f, 10.725f, 8.996f, 10.575f, 8.844f);
        // From (10.575, 8.844) to (6.183, 4.342) the slope is 4.502 / 4.392 ≈ 1.025. The opposite
        // side, from (5.067, 5.47) to (9.463, 9.971), has 4.501 / 4.396 ≈ 1.024, so the two sides
        // are parallel and the bar keeps one width.
        pathBuilder.h(6.183f, 4.342f);
        pathBuilder.c(6.033f, 4.187f, 5.847f, 4.109f, 5.625f, 4.109f);
        pathBuilder.c(5.403f, 4.109f, 5.217f, 4.187f, 5.067f, 4.342f);
        pathBuilder.c(4.917f, 4.498f, 4.842f, 4.687f, 4.842f, 4.909f);
        pathBuilder.c(4.842f, 5.127f, 4.917f, 5.314f, 5.067f, 5.47f);
        // Returning to the starting point (9.463, 9.971) closes the bar outline before the subpath
        // ends.
        pathBuilder.h(9.463f, 9.971f);
        pathBuilder.b();
        // Short sliver from (7.03, 6.658) to (5.557, 5.162), round the small end, out to (7.368,
        // 6.3) and back. Its open end is about 0.49 wide. All its points fall within the area of
        // the bar subpath above, between the two parallel sides.
        pathBuilder.j(7.03f, 6.658f);
        pathBuilder.h(5.557f, 5.162f);
        pathBuilder.c(5.498f, 5.099f, 5.459f, 5.031f, 5.439f, 4.958f);
        pathBuilder.c(5.423f, 4.886f, 5.447f, 4.818f, 5.513f, 4.755f);
        pathBuilder.c(5.568f, 4.698f, 5.632f, 4.679f, 5.703f, 4.695f);
        pathBuilder.c(5.779f, 4.708f, 5.849f, 4.746f, 5.914f, 4.809f);
        pathBuilder.h(7.368f, 6.3f);
        pathBuilder.h(7.03f, 6.658f);
        pathBuilder.b();
        // Same colour literal 4287467941L as the keyboard icon. iA here comes from VectorKt.a(),
        // where the keyboard icon passes the even-odd fill type.
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), iA, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, iB, iC, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector imageResourceBuild = builder.build();
        // Caching the built icon makes every later call return this instance rather than re-adding
        // the six subpaths.
        cachedIcon = imageResourceBuild;
        Intrinsics.checkNotNull(imageResourceBuild);
        return imageResourceBuild;
    }
}

/*
 * Builds a solid question-mark icon on a 14 by 14 viewport and caches it in a static field. One
 * PathBuilder traces three runs: a round disc, a dot and a hook. These go to Builder.d with a
 * solid colour and the even-odd fill constant, so the inner runs appear as cut-outs of the disc.
 * The built ImageVector is stored before being returned.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class QuestionMarkSolidKt {
    /**
     * Null until the first call succeeds; all later calls return this same instance.
     */
    private static ImageVector _questionMarkSolidIcon;

    public static final ImageVector getQuestionMarkSolidIcon(IconSet iconSet) {
        // Throws on a null receiver; otherwise the IconSet does not affect what is built.
        Intrinsics.checkNotNullParameter(iconSet, "<this>");
        ImageVector imageResource = _questionMarkSolidIcon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        ImageVector.Builder e = new ImageVector.Builder(
                "QuestionMarkSolid",
                Dp.m(14),
                Dp.m(14),
                14.0f,
                14.0f,
                0L,
                0,
                false,
                224,
                null
        );
        SolidColor annotatedString = new SolidColor(ColorKt.d(4287467941L), null);
        // Even-odd filling turns the dot and hook into holes. Take (6.813, 9.787): it lies inside
        // the dot run, which spans x 6.105 to 7.525 and y 9.076 to 10.503, and also inside the
        // disc. Crossing two boundaries, it stays unpainted, and the background shows through the
        // mark.
        int defaultBlendMode = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int defaultStrokeLineCap = VectorKt.b();
        int defaultStrokeLineJoin = VectorKt.c();
        PathBuilder pathBuilder = new PathBuilder();
        PathBuilder instance = pathBuilder;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        int blendMode = defaultBlendMode;
        SolidColor annotatedString2 = annotatedString;
        // First run is the disc centred near (6.999, 7.003), with half-width 6.3 (13.299 minus
        // 6.999), leaving about 0.7 units of margin on every side of the 14-unit viewport. Second
        // run is the dot, centred at (6.815, 9.7895). Third is the hook, spanning x 4.899 to 9.099
        // and y 3.503 to 8.397. It stays above the dot, whose top is at y 9.076, so the two
        // cut-outs stay separate.
        ImageVector.Builder builder = ImageVector.Builder.d(
                e,
                instance.j(6.999f, 0.703f).c(10.479f, 0.703f, 13.299f, 3.524f, 13.299f, 7.003f).c(13.299f, 10.483f, 10.479f, 13.303f, 6.999f, 13.303f).c(3.52f, 13.303f, 0.699f, 10.483f, 0.699f, 7.003f).c(0.699f, 3.524f, 3.52f, 0.703f, 6.999f, 0.703f).b().j(6.813f, 9.076f).c(6.682f, 9.076f, 6.563f, 9.108f, 6.456f, 9.171f).c(6.351f, 9.235f, 6.266f, 9.321f, 6.2f, 9.429f).c(6.137f, 9.536f, 6.105f, 9.656f, 6.105f, 9.787f).c(6.105f, 9.919f, 6.137f, 10.039f, 6.2f, 10.147f).c(6.266f, 10.257f, 6.351f, 10.344f, 6.456f, 10.407f).c(6.563f, 10.471f, 6.682f, 10.503f, 6.813f, 10.503f).c(6.944f, 10.503f, 7.063f, 10.471f, 7.171f, 10.407f).c(7.278f, 10.344f, 7.364f, 10.257f, 7.427f, 10.147f).c(7.492f, 10.039f, 7.525f, 9.919f, 7.525f, 9.787f).c(7.525f, 9.656f, 7.492f, 9.536f, 7.427f, 9.429f).c(7.364f, 9.321f, 7.278f, 9.235f, 7.171f, 9.171f).c(7.063f, 9.108f, 6.944f, 9.076f, 6.813f, 9.076f).b().j(6.978f, 3.503f).c(6.672f, 3.503f, 6.39f, 3.546f, 6.133f, 3.632f).c(5.876f, 3.715f, 5.652f, 3.835f, 5.46f, 3.991f).c(5.271f, 4.145f, 5.126f, 4.329f, 5.026f, 4.542f).c(4.984f, 4.63f, 4.952f, 4.717f, 4.931f, 4.805f).c(4.91f, 4.893f, 4.899f, 4.98f, 4.899f, 5.066f).c(4.899f, 5.232f, 4.947f, 5.367f, 5.043f, 5.47f).c(5.141f, 5.573f, 5.274f, 5.624f, 5.443f, 5.624f).c(5.571f, 5.624f, 5.684f, 5.59f, 5.782f, 5.525f).c(5.881f, 5.456f, 5.954f, 5.362f, 6.003f, 5.242f).c(6.057f, 5.076f, 6.127f, 4.942f, 6.214f, 4.839f).c(6.303f, 4.734f, 6.407f, 4.658f, 6.526f, 4.611f).c(6.645f, 4.565f, 6.777f, 4.542f, 6.922f, 4.542f).c(7.095f, 4.542f, 7.25f, 4.575f, 7.388f, 4.641f).c(7.526f, 4.707f, 7.636f, 4.801f, 7.718f, 4.923f).c(7.799f, 5.043f, 7.841f, 5.182f, 7.841f, 5.341f).c(7.841f, 5.495f, 7.814f, 5.63f, 7.76f, 5.745f).c(7.706f, 5.857f, 7.622f, 5.964f, 7.508f, 6.064f).c(7.396f, 6.164f, 7.251f, 6.273f, 7.073f, 6.391f).c(6.905f, 6.503f, 6.757f, 6.623f, 6.631f, 6.75f).c(6.505f, 6.875f, 6.407f, 7.013f, 6.337f, 7.164f).c(6.267f, 7.314f, 6.232f, 7.484f, 6.232f, 7.674f).verticalLineTo(7.81f).c(6.232f, 7.984f, 6.283f, 8.126f, 6.385f, 8.236f).c(6.488f, 8.343f, 6.627f, 8.397f, 6.8f, 8.397f).c(6.949f, 8.397f, 7.069f, 8.358f, 7.161f, 8.28f).c(7.252f, 8.199f, 7.309f, 8.088f, 7.332f, 7.946f).c(7.334f, 7.931f, 7.336f, 7.917f, 7.336f, 7.902f).c(7.338f, 7.885f, 7.341f, 7.87f, 7.343f, 7.858f).c(7.357f, 7.728f, 7.387f, 7.618f, 7.434f, 7.527f).c(7.483f, 7.435f, 7.56f, 7.342f, 7.665f, 7.249f).c(7.773f, 7.156f, 7.924f, 7.046f, 8.118f, 6.919f).c(8.438f, 6.711f, 8.681f, 6.481f, 8.847f, 6.229f).c(9.015f, 5.975f, 9.099f, 5.674f, 9.099f, 5.326f).c(9.099f, 4.947f, 9.008f, 4.622f, 8.826f, 4.351f).c(8.643f, 4.077f, 8.392f, 3.868f, 8.072f, 3.723f).c(7.754f, 3.577f, 7.389f, 3.503f, 6.978f, 3.503f).b().getNodes(), blendMode, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        ImageVector f2 = builder.build();
        // Stored only after build returns; an exception before this point leaves the field null,
        // so the next call rebuilds.
        _questionMarkSolidIcon = f2;
        Intrinsics.checkNotNull(f2);
        return f2;
    }
}

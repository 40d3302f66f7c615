package app.icons;

import k2.q3_2;
import k2.t1_2;
import k2.w2_2;

/**
 * Builds the "Plus" image once and caches it in a static field.
 */
public abstract class PlusKt {
    private static p2.d_2 _plusIcon;

    public static final p2.d_2 getPlusIcon(IconSet iconSet) {
        aw.t_2.g(iconSet, "<this>");
        p2.d_2 imageResource = _plusIcon;
        // A cached image is returned as is; nothing is rebuilt.
        if (imageResource != null) {
            aw.t_2.d(imageResource);
            return imageResource;
        }
        // The 13-unit box leaves a small margin, since the cross spans 0 to 12.6 on both axes.
        p2.d_2.a_2 e = new p2.d_2.a_2(
                "Plus",
                y3.h_2.m(13),
                y3.h_2.m(13),
                13.0f,
                13.0f,
                0L,
                0,
                false,
                224,
                null
        );
        // Uses the same color value as QuestionMarkSolid and Collapse, so changing one does not
        // change the others.
        q3_2 annotatedString = new q3_2(t1_2.d(4287467941L), null);
        int defaultBlendMode = w2_2.a.a();
        int defaultStrokeLineCap = p2.o_2.b();
        int defaultStrokeLineJoin = p2.o_2.c();
        p2.f_2 pathBuilder = new p2.f_2();
        p2.f_2 instance = pathBuilder;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        int blendMode = defaultBlendMode;
        q3_2 annotatedString2 = annotatedString;
        // A single closed outline traces all twelve edges of the cross, with rounded ends 0.875
        // units deep.
        p2.d_2.a_2 builder = p2.d_2.a_2.d(
                e,
                instance.j(6.3f, 0.0f).c(5.817f, 0.0f, 5.425f, 0.392f, 5.425f, 0.875f).m(5.425f).h(0.875f, 5.425f).c(0.392f, 5.425f, 0.0f, 5.817f, 0.0f, 6.3f).c(0.0f, 6.783f, 0.392f, 7.175f, 0.875f, 7.175f).h(5.425f, 7.175f).h(5.425f, 11.725f).c(5.425f, 12.208f, 5.817f, 12.6f, 6.3f, 12.6f).c(6.783f, 12.6f, 7.175f, 12.208f, 7.175f, 11.725f).h(7.175f, 7.175f).f(11.725f).c(12.208f, 7.175f, 12.6f, 6.783f, 12.6f, 6.3f).c(12.6f, 5.817f, 12.208f, 5.425f, 11.725f, 5.425f).f(7.175f).m(0.875f).c(7.175f, 0.392f, 6.783f, 0.0f, 6.3f, 0.0f).b().e(), blendMode, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        p2.d_2 f2 = builder.f();
        // Stored only after the build finishes.
        _plusIcon = f2;
        aw.t_2.d(f2);
        return f2;
    }
}

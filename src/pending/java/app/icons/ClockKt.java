package app.icons;

import k2.q3_2;
import k2.t1_2;
import k2.w2_2;

/**
 * Builds the "Clock" image once and caches it in a static field for every later call.
 */
public abstract class ClockKt {
    private static p2.d_2 _clockIcon;

    public static final p2.d_2 getClockIcon(IconSet iconSet) {
        aw.t_2.g(iconSet, "<this>");
        p2.d_2 imageResource = _clockIcon;
        // Returns the cached image and skips rebuilding it.
        if (imageResource != null) {
            aw.t_2.d(imageResource);
            return imageResource;
        }
        // Sizes and viewport are all 20, matching the outer circle, which spans 0 to 20 on both
        // axes.
        p2.d_2.a_2 e = new p2.d_2.a_2(
                "Clock",
                y3.h_2.m(20),
                y3.h_2.m(20),
                20.0f,
                20.0f,
                0L,
                0,
                false,
                224,
                null
        );
        q3_2 annotatedString = new q3_2(t1_2.d(4279506729L), null);
        int defaultBlendMode = w2_2.a.a();
        int defaultStrokeLineCap = p2.o_2.b();
        int defaultStrokeLineJoin = p2.o_2.c();
        p2.f_2 pathBuilder = new p2.f_2();
        p2.f_2 instance = pathBuilder;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        int blendMode = defaultBlendMode;
        q3_2 annotatedString2 = annotatedString;
        // The first closed shape is the hand outline and the second is the full circle. Both sit
        // in one path, so how they overlap depends on the fill value passed here.
        p2.d_2.a_2 builder = p2.d_2.a_2.d(
                e,
                instance.j(10.7f, 11.712f).f(4.987f).c(4.673f, 11.712f, 4.419f, 11.459f, 4.419f, 11.145f).c(4.419f, 10.831f, 4.673f, 10.577f, 4.987f, 10.577f).f(9.565f).m(3.59f).c(9.565f, 3.277f, 9.819f, 3.022f, 10.133f, 3.022f).c(10.447f, 3.022f, 10.7f, 3.277f, 10.7f, 3.59f).m(11.712f).b().j(10.0f, 0.0f).c(4.477f, 0.0f, 0.0f, 4.477f, 0.0f, 10.0f).c(0.0f, 15.522f, 4.477f, 20.0f, 10.0f, 20.0f).c(15.523f, 20.0f, 20.0f, 15.522f, 20.0f, 10.0f).c(20.0f, 4.477f, 15.523f, 0.0f, 10.0f, 0.0f).b().e(), blendMode, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        p2.d_2 f2 = builder.f();
        // Stored only once the image is complete.
        _clockIcon = f2;
        aw.t_2.d(f2);
        return f2;
    }
}

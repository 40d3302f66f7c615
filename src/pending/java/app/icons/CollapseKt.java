package app.icons;

import k2.q3_2;
import k2.t1_2;

/**
 * Builds the "Collapse" image once and caches it in a static field.
 */
public abstract class CollapseKt {
    private static p2.d_2 _collapseIcon;

    public static final p2.d_2 getCollapseIcon(IconSet iconSet) {
        aw.t_2.g(iconSet, "<this>");
        p2.d_2 imageResource = _collapseIcon;
        // Returns the cached image instead of adding the paths again.
        if (imageResource != null) {
            aw.t_2.d(imageResource);
            return imageResource;
        }
        // Both arrow shapes fit within 0 to 10, matching the 10-unit box.
        p2.d_2.a_2 e = new p2.d_2.a_2(
                "Collapse",
                y3.h_2.m(10),
                y3.h_2.m(10),
                10.0f,
                10.0f,
                0L,
                0,
                false,
                224,
                null
        );
        q3_2 annotatedString = new q3_2(t1_2.d(4287467941L), null);
        int defaultStrokeLineCap = p2.o_2.b();
        int defaultStrokeLineJoin = p2.o_2.c();
        int nonZero = p2.o_2.a();
        p2.f_2 pathBuilder = new p2.f_2();
        p2.f_2 instance = pathBuilder;
        int pathFillType = nonZero;
        int strokeLineJoin = defaultStrokeLineJoin;
        int strokeLineCap = defaultStrokeLineCap;
        q3_2 annotatedString2 = annotatedString;
        // The first shape is the lower-left corner mark, from x 0 to 4.5 and y 5.5 to 10.
        p2.d_2.a_2 builder = p2.d_2.a_2.d(
                e,
                instance.j(0.625f, 5.5f).c(0.28f, 5.5f, 0.0f, 5.78f, 0.0f, 6.125f).c(0.0f, 6.47f, 0.28f, 6.75f, 0.625f, 6.75f).h(3.25f, 6.75f).h(3.25f, 9.375f).c(3.25f, 9.72f, 3.53f, 10.0f, 3.875f, 10.0f).c(4.22f, 10.0f, 4.5f, 9.72f, 4.5f, 9.375f).m(6.125f).c(4.5f, 5.78f, 4.22f, 5.5f, 3.875f, 5.5f).h(0.625f, 5.5f).b().e(), pathFillType, "", annotatedString2, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        // The second path gets its own color, cap, join and fill values, so it can be restyled
        // without changing the first.
        q3_2 annotatedString3 = new q3_2(t1_2.d(4287467941L), null);
        int defaultStrokeLineCap2 = p2.o_2.b();
        int defaultStrokeLineJoin2 = p2.o_2.c();
        int nonZero2 = p2.o_2.a();
        p2.f_2 pathBuilder2 = new p2.f_2();
        p2.f_2 instance2 = pathBuilder2;
        int pathFillType2 = nonZero2;
        int strokeLineJoin2 = defaultStrokeLineJoin2;
        int strokeLineCap2 = defaultStrokeLineCap2;
        q3_2 annotatedString4 = annotatedString3;
        // Passing builder rather than e adds this path after the first, so the finished image
        // holds both. Passing e here would lose the first path.
        p2.d_2.a_2 builder2 = p2.d_2.a_2.d(
                builder,
                instance2.j(9.375f, 4.5f).c(9.72f, 4.5f, 10.0f, 4.22f, 10.0f, 3.875f).c(10.0f, 3.53f, 9.72f, 3.25f, 9.375f, 3.25f).h(6.75f, 3.25f).h(6.75f, 0.625f).c(6.75f, 0.28f, 6.47f, 0.0f, 6.125f, 0.0f).c(5.78f, -0.0f, 5.5f, 0.28f, 5.5f, 0.625f).m(3.875f).c(5.5f, 4.22f, 5.78f, 4.5f, 6.125f, 4.5f).h(9.375f, 4.5f).b().e(), pathFillType2, "", annotatedString4, 1.0f, null, 1.0f, 0.0f, strokeLineCap2, strokeLineJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null
        );
        // Built from builder2, the builder holding both paths.
        p2.d_2 f3 = builder2.f();
        // Cached only once both paths are in place.
        _collapseIcon = f3;
        aw.t_2.d(f3);
        return f3;
    }
}

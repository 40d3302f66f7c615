package app.icons;

import aw.Intrinsics;
import k2.ColorKt;
import k2.PathFillType;
import k2.SolidColor;
import p2.ImageVector;
import p2.PathBuilder;
import p2.VectorKt;
import y3.Dp;

/**
 * Holds one cached icon, a 14 by 14 outline of four rounded squares in a two by two grid, each
 * with a square hole.
 */
public abstract class ExtraPanelMenuOutlineKt {

    // Built once on first access, then reused.
    private static ImageVector extraPanelMenuOutline;

    /**
     * Returns the cached icon when there is one. Otherwise it builds it, stores it and returns it.
     * The cache has no lock, so two first calls at once may each build an icon; the last one
     * stored wins.
     */
    public static final ImageVector getExtraPanelMenuOutline(IconSet iconSet) {
        Intrinsics.g(iconSet, "<this>");
        ImageVector imageResource = extraPanelMenuOutline;
        if (imageResource != null) {
            Intrinsics.d(imageResource);
            return imageResource;
        }
        // The width and height of 14 dp match the 14 by 14 viewport, so one path unit equals one
        // dp.
        ImageVector.Builder builder = new ImageVector.Builder("ExtraPanelMenuOutline", Dp.m(14.0f), Dp.m(14.0f), 14.0f, 14.0f, 0L, 0, false, 224, null);
        // Clip group spanning the whole viewport
        PathBuilder clipPath = new PathBuilder();
        // This rectangle covers the whole 14 by 14 viewport, so the clip cuts nothing that lies
        // inside the viewport.
        clipPath.j(0.0f, 0.0f);
        clipPath.g(14.0f);
        clipPath.n(14.0f);
        clipPath.g(-14.0f);
        clipPath.b();
        // Opens a group whose only setting is this clip path. It must be closed by builder.g()
        // before build.
        builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPath.e());
        int fillType1 = PathFillType.a.a();
        int strokeCap1 = VectorKt.b();
        int strokeJoin1 = VectorKt.c();
        PathBuilder path1 = new PathBuilder();
        // Bottom-left cell. Outer edge from 0.7 to 6.3 on both axes, with corners of radius 1.4
        // made by cubic curves, for example 4.9 to 6.3.
        path1.j(4.9f, 7.7f);
        path1.c(5.673f, 7.7f, 6.3f, 8.327f, 6.3f, 9.1f);
        path1.m(11.9f);
        path1.c(6.3f, 12.673f, 5.673f, 13.3f, 4.9f, 13.3f);
        path1.f(2.1f);
        path1.c(1.327f, 13.3f, 0.7f, 12.673f, 0.7f, 11.9f);
        path1.m(9.1f);
        path1.c(0.7f, 8.327f, 1.327f, 7.7f, 2.1f, 7.7f);
        path1.f(4.9f);
        path1.b();
        // The inner square 2.1 to 4.9 is drawn the other way round. Under the fill type set above,
        // that leaves it as a hole and gives the outline look.
        path1.j(2.1f, 11.9f);
        path1.f(4.9f);
        path1.m(9.1f);
        path1.f(2.1f);
        path1.m(11.9f);
        path1.b();
        ImageVector.Builder.d(builder, path1.e(), fillType1, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap1, strokeJoin1, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType2 = PathFillType.a.a();
        int strokeCap2 = VectorKt.b();
        int strokeJoin2 = VectorKt.c();
        PathBuilder path2 = new PathBuilder();
        // Bottom-right cell. It is the bottom-left cell moved 7 units along x (0.7 becomes 7.7,
        // 6.3 becomes 13.3).
        path2.j(11.9f, 7.7f);
        path2.c(12.673f, 7.7f, 13.3f, 8.327f, 13.3f, 9.1f);
        path2.m(11.9f);
        path2.c(13.3f, 12.673f, 12.673f, 13.3f, 11.9f, 13.3f);
        path2.f(9.1f);
        path2.c(8.327f, 13.3f, 7.7f, 12.673f, 7.7f, 11.9f);
        path2.m(9.1f);
        path2.c(7.7f, 8.327f, 8.327f, 7.7f, 9.1f, 7.7f);
        path2.f(11.9f);
        path2.b();
        path2.j(9.1f, 11.9f);
        path2.f(11.9f);
        path2.m(9.1f);
        path2.f(9.1f);
        path2.m(11.9f);
        path2.b();
        ImageVector.Builder.d(builder, path2.e(), fillType2, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap2, strokeJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType3 = PathFillType.a.a();
        int strokeCap3 = VectorKt.b();
        int strokeJoin3 = VectorKt.c();
        PathBuilder path3 = new PathBuilder();
        // Top-left cell. It is the bottom-left cell moved up 7 units along y.
        path3.j(4.9f, 0.7f);
        path3.c(5.673f, 0.7f, 6.3f, 1.327f, 6.3f, 2.1f);
        path3.m(4.9f);
        path3.c(6.3f, 5.673f, 5.673f, 6.3f, 4.9f, 6.3f);
        path3.f(2.1f);
        path3.c(1.327f, 6.3f, 0.7f, 5.673f, 0.7f, 4.9f);
        path3.m(2.1f);
        path3.c(0.7f, 1.327f, 1.327f, 0.7f, 2.1f, 0.7f);
        path3.f(4.9f);
        path3.b();
        path3.j(2.1f, 4.9f);
        path3.f(4.9f);
        path3.m(2.1f);
        path3.f(2.1f);
        path3.m(4.9f);
        path3.b();
        ImageVector.Builder.d(builder, path3.e(), fillType3, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap3, strokeJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType4 = PathFillType.a.a();
        int strokeCap4 = VectorKt.b();
        int strokeJoin4 = VectorKt.c();
        PathBuilder path4 = new PathBuilder();
        // Top-right cell. It is the top-left cell moved 7 units along x.
        path4.j(11.9f, 0.7f);
        path4.c(12.673f, 0.7f, 13.3f, 1.327f, 13.3f, 2.1f);
        path4.m(4.9f);
        path4.c(13.3f, 5.673f, 12.673f, 6.3f, 11.9f, 6.3f);
        path4.f(9.1f);
        path4.c(8.327f, 6.3f, 7.7f, 5.673f, 7.7f, 4.9f);
        path4.m(2.1f);
        path4.c(7.7f, 1.327f, 8.327f, 0.7f, 9.1f, 0.7f);
        path4.f(11.9f);
        path4.b();
        path4.j(9.1f, 4.9f);
        path4.f(11.9f);
        path4.m(2.1f);
        path4.f(9.1f);
        path4.m(4.9f);
        path4.b();
        ImageVector.Builder.d(builder, path4.e(), fillType4, "", new SolidColor(ColorKt.d(4287467941L), null), 1.0f, null, 1.0f, 0.0f, strokeCap4, strokeJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Closes the clip group opened above. The four cells stay inside it, so they are clipped
        // too.
        builder.g();
        ImageVector result = builder.f();
        extraPanelMenuOutline = result;
        Intrinsics.d(result);
        return result;
    }
}

package app.hostinfo;

import aw.j0_2;

import app.icons.y0_2;

import k2.o3_2;
import k2.q2_2;
import k2.q3_2;
import k2.t1_2;
import k2.u0_2;
import k2.u2_2;

import p2.f_2;
import p2.o_2;

import y3.d_2;
import y3.h_2;
import y3.t_2;

public abstract class FolderShapes {
    private static p2.d_2 cachedShape;
    // Folder outline scaled from its 34 x 34 viewport to the requested size
    private static final o3_2 shapeFactory = new o3_2() {
        @Override
        public q2_2 a(long size, t_2 layoutDirection, d_2 density) {
            return createFolderOutline(size, layoutDirection, density);
        }
    };

    public static final void drawFolder(u2_2 path, float tx, float ty) {
        buildFolderPath(path, tx, ty);
    }

    private static final void buildFolderPath(u2_2 path, float tx, float ty) {
        path.reset();

        // Last x and y written to the path, in viewport units
        j0_2 currentX = new j0_2();
        j0_2 currentY = new j0_2();

        // Initial Move
        moveToRecorded(path, tx, ty, currentX, currentY, 0.0f, 12.154f);

        // Top left corner
        cubicToRecorded(path, tx, ty, currentX, currentY, 0.0f, 8.282f, 0.0f, 6.346f, 0.656f, 4.827f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 1.465f, 2.956f, 2.956f, 1.465f, 4.827f, 0.656f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 6.346f, 0.0f, 8.282f, 0.0f, 12.154f, 0.0f);

        // Top left tab
        lineToRecorded(path, tx, ty, currentX, currentY, 12.349f, currentY.a);
        cubicToRecorded(path, tx, ty, currentX, currentY, 12.941f, 0.0f, 13.237f, 0.0f, 13.513f, 0.052f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 14.084f, 0.16f, 14.611f, 0.431f, 15.031f, 0.833f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 15.234f, 1.028f, 15.406f, 1.268f, 15.75f, 1.75f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 16.094f, 2.232f, 16.266f, 2.472f, 16.469f, 2.667f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 16.889f, 3.069f, 17.416f, 3.34f, 17.987f, 3.448f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 18.263f, 3.5f, 18.559f, 3.5f, 19.151f, 3.5f);

        // Top Right
        lineToRecorded(path, tx, ty, currentX, currentY, 21.2f, currentY.a);
        cubicToRecorded(path, tx, ty, currentX, currentY, 25.68f, 3.5f, 27.921f, 3.5f, 29.632f, 4.372f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 31.137f, 5.139f, 32.361f, 6.363f, 33.128f, 7.868f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 34.0f, 9.579f, 34.0f, 11.82f, 34.0f, 16.3f);

        // Right
        lineToRecorded(path, tx, ty, currentX, currentY, currentX.a, 18.0f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 34.0f, 23.601f, 34.0f, 26.401f, 32.91f, 28.54f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 31.951f, 30.421f, 30.421f, 31.951f, 28.54f, 32.91f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 26.401f, 34.0f, 23.601f, 34.0f, 18.0f, 34.0f);

        // Bottom
        lineToRecorded(path, tx, ty, currentX, currentY, 16.0f, currentY.a);
        cubicToRecorded(path, tx, ty, currentX, currentY, 10.399f, 34.0f, 7.599f, 34.0f, 5.46f, 32.91f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 3.578f, 31.951f, 2.049f, 30.421f, 1.09f, 28.54f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 0.0f, 26.401f, 0.0f, 23.601f, 0.0f, 18.0f);

        // Left
        lineToRecorded(path, tx, ty, currentX, currentY, currentX.a, 12.154f);

        // Closing joins the left edge to the initial move point at (0, 12.154).
        path.close();
    }

    private static void moveToRecorded(u2_2 path, float tx, float ty, j0_2 currentX, j0_2 currentY, float x, float y) {
        // Every point is scaled per axis, so tx and ty must be set from the target size before
        // drawing.
        path.t(tx * x, ty * y);
        // Records the unscaled point so later horizontal and vertical lines can reuse one
        // coordinate.
        currentX.a = x;
        currentY.a = y;
    }

    private static void lineToRecorded(u2_2 path, float tx, float ty, j0_2 currentX, j0_2 currentY, float x, float y) {
        path.x(tx * x, ty * y);
        currentX.a = x;
        currentY.a = y;
    }

    private static void cubicToRecorded(u2_2 path, float tx, float ty, j0_2 currentX, j0_2 currentY,
                                        float x1, float y1, float x2, float y2, float x3, float y3) {
        path.u(
                tx * x1, ty * y1,
                tx * x2, ty * y2,
                tx * x3, ty * y3
        );
        currentX.a = x3;
        currentY.a = y3;
    }

    private static q2_2 createFolderOutline(long size, t_2 layoutDirection, d_2 density) {
        // Both arguments are checked for null even though only the size is used.
        aw.t_2.g(layoutDirection, "layoutDirection");
        aw.t_2.g(density, "density");

        // size packs the width in the high and the height in the low 32 bits
        float fW = Float.intBitsToFloat((int) (size >> 32));
        float fH = Float.intBitsToFloat((int) (size & 4294967295L));

        // A zero or negative side yields an outline with an empty path instead of dividing into a
        // degenerate shape.
        if (fW <= 0.0f || fH <= 0.0f) return new q2_2.a_2(u0_2.a());

        // source viewport is 34 x 34
        float srcW = 34.0f;
        float srcH = 34.0f;

        // Scale factors from the 34 x 34 viewport; a 68 x 34 size gives tx 2 and ty 1, stretching
        // the folder wide.
        float tx = fW / srcW;
        float ty = fH / srcH;

        // A fresh path per call, so outlines built for different sizes never share state.
        u2_2 path = u0_2.a();
        drawFolder(path, tx, ty);

        return new q2_2.a_2(path);
    }

    public static final o3_2 getFolderOutlineShape() {
        return shapeFactory;
    }

    // Built once, then served from the cache
    public static final p2.d_2 getFolderShape(y0_2 receiver) {
        aw.t_2.g(receiver, "<this>");
        // The cache is not synchronized; concurrent first calls may each build a shape, and the
        // last one stored wins.
        p2.d_2 imageResource = cachedShape;
        if (imageResource != null) {
            aw.t_2.d(imageResource);
            return imageResource;
        }

        // Drawn at 34 dp so one viewport unit maps to one dp.
        float dp = 34;

        p2.d_2.a_2 builder = new p2.d_2.a_2(
                "FolderShape",
                h_2.m(dp),   // width dp
                h_2.m(dp),   // height dp
                34f,        // vp width
                34f,        // vp height
                0L,
                0,
                false,
                224,
                null
        );

        q3_2 fill = new q3_2(t1_2.d(0xFF004878L), null);

        int strokeLineCap = o_2.b();
        int strokeLineJoin = o_2.c();
        int fillType = o_2.a();

        f_2 pathBuilder = new f_2();
        // Same outline as buildFolderPath, unscaled; both copies must change together to keep the
        // shape and the outline identical.
        pathBuilder.j(0f, 12.154f);
        pathBuilder.c(0f, 8.282f, 0f, 6.346f, 0.656f, 4.827f);
        pathBuilder.c(1.465f, 2.956f, 2.956f, 1.465f, 4.827f, 0.656f);
        pathBuilder.c(6.346f, 0f, 8.282f, 0f, 12.154f, 0f);
        // Horizontal line to x 12.349 at the current y.
        pathBuilder.f(12.349f);
        pathBuilder.c(12.941f, 0f, 13.237f, 0f, 13.513f, 0.052f);
        pathBuilder.c(14.084f, 0.160f, 14.611f, 0.431f, 15.031f, 0.833f);
        pathBuilder.c(15.234f, 1.028f, 15.406f, 1.268f, 15.750f, 1.750f);
        pathBuilder.c(16.094f, 2.232f, 16.266f, 2.472f, 16.469f, 2.667f);
        pathBuilder.c(16.889f, 3.069f, 17.416f, 3.340f, 17.987f, 3.448f);
        pathBuilder.c(18.263f, 3.500f, 18.559f, 3.500f, 19.151f, 3.500f);
        pathBuilder.f(21.200f);
        pathBuilder.c(25.680f, 3.500f, 27.921f, 3.500f, 29.632f, 4.372f);
        pathBuilder.c(31.137f, 5.139f, 32.361f, 6.363f, 33.128f, 7.868f);
        pathBuilder.c(34.000f, 9.579f, 34.000f, 11.820f, 34.000f, 16.300f);
        // Vertical line to y 18 at the current x.
        pathBuilder.m(18.000f);
        pathBuilder.c(34.000f, 23.601f, 34.000f, 26.401f, 32.910f, 28.540f);
        pathBuilder.c(31.951f, 30.421f, 30.421f, 31.951f, 28.540f, 32.910f);
        pathBuilder.c(26.401f, 34.000f, 23.601f, 34.000f, 18.000f, 34.000f);
        pathBuilder.f(16.000f);
        pathBuilder.c(10.399f, 34.000f, 7.599f, 34.000f, 5.460f, 32.910f);
        pathBuilder.c(3.578f, 31.951f, 2.049f, 30.421f, 1.090f, 28.540f);
        pathBuilder.c(0f, 26.401f, 0f, 23.601f, 0f, 18.000f);
        // Vertical line back to y 12.154, the starting point, before closing.
        pathBuilder.m(12.154f);
        pathBuilder.b();

        p2.d_2.a_2.d(
                builder,
                pathBuilder.e(),
                fillType,
                "",
                fill,
                1.0f,
                null,
                1.0f,
                0f,
                strokeLineCap,
                strokeLineJoin,
                4f,
                0f,
                0f,
                0f,
                14336,
                null
        );

        p2.d_2 result = builder.f();
        // Stored only after a complete build, so a failed build leaves the cache empty and is
        // retried next call.
        cachedShape = result;
        aw.t_2.d(result);
        return result;
    }
}

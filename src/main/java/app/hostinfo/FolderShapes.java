/*
 * Builds a rounded folder outline with a raised tab, defined in a 34 x 34 unit space, in two
 * forms: a Compose Shape and a cached ImageVector. For the Shape, shapeFactory hands each
 * requested size to createFolderOutline, which derives per-axis scale factors and passes them
 * through drawFolder to buildFolderPath. buildFolderPath resets the target path and emits the
 * contour clockwise through three helpers that scale each coordinate and remember the last
 * unscaled endpoint, so straight edges can reuse one axis of it. getFolderShape feeds the same
 * coordinates, unscaled, into a PathBuilder with one solid fill and keeps the built vector in a
 * static field.
 */
package app.hostinfo;

import kotlin.jvm.internal.Ref.FloatRef;

import app.icons.IconPack;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;

public abstract class FolderShapes {
    /**
     * Null until the first getFolderShape call has built the vector; after that it is returned as
     * is.
     */
    private static ImageVector cachedShape;
    // Folder outline scaled from its 34 x 34 viewport to the requested size
    private static final Shape shapeFactory = new PackedSizeShape() {
        // Delegates on every call, so each size gets a freshly built path and nothing is cached
        // per size.
        @Override
        public Outline a(long size, LayoutDirection layoutDirection, Density density) {
            return createFolderOutline(size, layoutDirection, density);
        }
    };

    /**
     * tx and ty are the scale factors from viewport units to output units; the given path is reset
     * and overwritten, not appended to.
     */
    public static final void drawFolder(Path path, float tx, float ty) {
        buildFolderPath(path, tx, ty);
    }

    /**
     * Starts on the left edge at y 12.154 and runs clockwise: top-left corner, tab, top-right
     * corner, right edge, bottom corners, then back up the left edge. With tx = ty = 2 the first
     * point lands at (0, 24.308).
     */
    private static final void buildFolderPath(Path path, float tx, float ty) {
        path.reset();

        // Last x and y written to the path, in viewport units
        FloatRef currentX = new FloatRef();
        // Both refs hold unscaled values, so reading them back into a helper scales them exactly
        // once.
        FloatRef currentY = new FloatRef();

        // Initial Move
        moveToRecorded(path, tx, ty, currentX, currentY, 0.0f, 12.154f);

        // Top left corner
        cubicToRecorded(path, tx, ty, currentX, currentY, 0.0f, 8.282f, 0.0f, 6.346f, 0.656f, 4.827f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 1.465f, 2.956f, 2.956f, 1.465f, 4.827f, 0.656f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 6.346f, 0.0f, 8.282f, 0.0f, 12.154f, 0.0f);

        // Top left tab
        lineToRecorded(path, tx, ty, currentX, currentY, 12.349f, currentY.element);
        cubicToRecorded(path, tx, ty, currentX, currentY, 12.941f, 0.0f, 13.237f, 0.0f, 13.513f, 0.052f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 14.084f, 0.16f, 14.611f, 0.431f, 15.031f, 0.833f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 15.234f, 1.028f, 15.406f, 1.268f, 15.75f, 1.75f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 16.094f, 2.232f, 16.266f, 2.472f, 16.469f, 2.667f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 16.889f, 3.069f, 17.416f, 3.34f, 17.987f, 3.448f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 18.263f, 3.5f, 18.559f, 3.5f, 19.151f, 3.5f);

        // Top Right
        lineToRecorded(path, tx, ty, currentX, currentY, 21.2f, currentY.element);
        cubicToRecorded(path, tx, ty, currentX, currentY, 25.68f, 3.5f, 27.921f, 3.5f, 29.632f, 4.372f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 31.137f, 5.139f, 32.361f, 6.363f, 33.128f, 7.868f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 34.0f, 9.579f, 34.0f, 11.82f, 34.0f, 16.3f);

        // Right
        lineToRecorded(path, tx, ty, currentX, currentY, currentX.element, 18.0f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 34.0f, 23.601f, 34.0f, 26.401f, 32.91f, 28.54f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 31.951f, 30.421f, 30.421f, 31.951f, 28.54f, 32.91f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 26.401f, 34.0f, 23.601f, 34.0f, 18.0f, 34.0f);

        // Bottom
        lineToRecorded(path, tx, ty, currentX, currentY, 16.0f, currentY.element);
        cubicToRecorded(path, tx, ty, currentX, currentY, 10.399f, 34.0f, 7.599f, 34.0f, 5.46f, 32.91f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 3.578f, 31.951f, 2.049f, 30.421f, 1.09f, 28.54f);
        cubicToRecorded(path, tx, ty, currentX, currentY, 0.0f, 26.401f, 0.0f, 23.601f, 0.0f, 18.0f);

        // Left
        lineToRecorded(path, tx, ty, currentX, currentY, currentX.element, 12.154f);

        path.close();
    }

    /**
     * Scales only what goes to the path; the recorded values stay in viewport units.
     */
    private static void moveToRecorded(Path path, float tx, float ty, FloatRef currentX, FloatRef currentY, float x, float y) {
        path.moveTo(tx * x, ty * y);
        currentX.element = x;
        currentY.element = y;
    }

    private static void lineToRecorded(Path path, float tx, float ty, FloatRef currentX, FloatRef currentY, float x, float y) {
        path.lineTo(tx * x, ty * y);
        currentX.element = x;
        currentY.element = y;
    }

    /**
     * Arguments are two control points and an endpoint, each scaled per axis.
     */
    private static void cubicToRecorded(Path path, float tx, float ty, FloatRef currentX, FloatRef currentY,
                                        float x1, float y1, float x2, float y2, float x3, float y3) {
        path.u(
                tx * x1, ty * y1,
                tx * x2, ty * y2,
                tx * x3, ty * y3
        );
        // Only the endpoint is recorded; the control points never affect later straight edges.
        currentX.element = x3;
        currentY.element = y3;
    }

    /**
     * Stretches the folder independently per axis, so aspect ratio is not preserved: a 68 x 34
     * size gives tx 2 and ty 1, a folder twice as wide.
     */
    private static Outline createFolderOutline(long size, LayoutDirection layoutDirection, Density density) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(density, "density");

        // size packs the width in the high and the height in the low 32 bits
        float fW = Float.intBitsToFloat((int) (size >> 32));
        // The mask keeps the low 32 bits, which are reinterpreted as the height float.
        float fH = Float.intBitsToFloat((int) (size & 4294967295L));

        // A zero or negative dimension skips drawing and wraps a fresh path from
        // AndroidPath_androidKt.a() with nothing drawn into it, so no scale factor is ever derived
        // from it.
        if (fW <= 0.0f || fH <= 0.0f) return new Outline.Generic(AndroidPath_androidKt.a());

        // source viewport is 34 x 34
        float srcW = 34.0f;
        float srcH = 34.0f;

        // Example: a width of 102 gives tx 3, so the right edge at x 34 maps to 102.
        float tx = fW / srcW;
        float ty = fH / srcH;

        Path path = AndroidPath_androidKt.a();
        drawFolder(path, tx, ty);

        return new Outline.Generic(path);
    }

    /**
     * Always the same instance; work happens only when its a method is called.
     */
    public static final Shape getFolderOutlineShape() {
        return shapeFactory;
    }

    // Built once, then served from the cache
    public static final ImageVector getFolderShape(IconPack receiver) {
        // The receiver is only null-checked; the result does not depend on which IconPack is
        // passed.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        ImageVector imageResource = cachedShape;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }

        // The same 34 is passed as both size arguments and matches the 34 x 34 viewport.
        float dp = 34;

        ImageVector.Builder builder = new ImageVector.Builder(
                "FolderShape",
                Dp.m(dp),   // width dp
                Dp.m(dp),   // height dp
                34f,        // vp width
                34f,        // vp height
                0L,
                0,
                false,
                224,
                null
        );

        SolidColor fill = new SolidColor(ColorKt.d(0xFF004878L), null);

        int strokeLineCap = VectorKt.b();
        int strokeLineJoin = VectorKt.c();
        int fillType = VectorKt.a();

        // Repeats buildFolderPath's coordinates without scaling.
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.j(0f, 12.154f);
        pathBuilder.c(0f, 8.282f, 0f, 6.346f, 0.656f, 4.827f);
        pathBuilder.c(1.465f, 2.956f, 2.956f, 1.465f, 4.827f, 0.656f);
        pathBuilder.c(6.346f, 0f, 8.282f, 0f, 12.154f, 0f);
        pathBuilder.horizontalLineTo(12.349f);
        pathBuilder.c(12.941f, 0f, 13.237f, 0f, 13.513f, 0.052f);
        pathBuilder.c(14.084f, 0.160f, 14.611f, 0.431f, 15.031f, 0.833f);
        pathBuilder.c(15.234f, 1.028f, 15.406f, 1.268f, 15.750f, 1.750f);
        pathBuilder.c(16.094f, 2.232f, 16.266f, 2.472f, 16.469f, 2.667f);
        pathBuilder.c(16.889f, 3.069f, 17.416f, 3.340f, 17.987f, 3.448f);
        pathBuilder.c(18.263f, 3.500f, 18.559f, 3.500f, 19.151f, 3.500f);
        pathBuilder.horizontalLineTo(21.200f);
        pathBuilder.c(25.680f, 3.500f, 27.921f, 3.500f, 29.632f, 4.372f);
        pathBuilder.c(31.137f, 5.139f, 32.361f, 6.363f, 33.128f, 7.868f);
        pathBuilder.c(34.000f, 9.579f, 34.000f, 11.820f, 34.000f, 16.300f);
        pathBuilder.verticalLineTo(18.000f);
        pathBuilder.c(34.000f, 23.601f, 34.000f, 26.401f, 32.910f, 28.540f);
        pathBuilder.c(31.951f, 30.421f, 30.421f, 31.951f, 28.540f, 32.910f);
        pathBuilder.c(26.401f, 34.000f, 23.601f, 34.000f, 18.000f, 34.000f);
        pathBuilder.horizontalLineTo(16.000f);
        pathBuilder.c(10.399f, 34.000f, 7.599f, 34.000f, 5.460f, 32.910f);
        pathBuilder.c(3.578f, 31.951f, 2.049f, 30.421f, 1.090f, 28.540f);
        pathBuilder.c(0f, 26.401f, 0f, 23.601f, 0f, 18.000f);
        pathBuilder.verticalLineTo(12.154f);
        pathBuilder.b();

        // Attaches the path nodes with the fill and the values from VectorKt to the builder.
        ImageVector.Builder.d(
                builder,
                pathBuilder.getNodes(),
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

        ImageVector result = builder.build();
        // Stored before returning, so later calls take the early return above.
        cachedShape = result;
        Intrinsics.checkNotNull(result);
        return result;
    }
}

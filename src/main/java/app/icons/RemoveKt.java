/*
 * Builds a 16 by 16 vector icon of a bin: a rounded body beneath a separate lid with a raised tab.
 * getRemove null-checks its IconPack argument and returns the ImageVector in the static field if
 * one is set. Otherwise it builds one path containing both subpaths, stores it and returns it.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class RemoveKt
{
    // Built on first access, then reused.
    private static ImageVector removeIcon;

    public static final ImageVector getRemove(final IconPack iconPack) {
        Intrinsics.checkNotNullParameter(iconPack, "<this>");
        ImageVector it;
        if ((it = RemoveKt.removeIcon) != null) {
            Intrinsics.checkNotNull(it);
            return it;
        }
        final ImageVector.Builder builder = new ImageVector.Builder("Remove", Dp.m(16.0f), Dp.m(16.0f), 16.0f, 16.0f, 0L, 0, false, 224, null);
        // This fill uses a different color literal from every other icon in the package.
        final SolidColor fill = new SolidColor(ColorKt.Color(4286155924L), null);
        final int strokeLineCap = VectorKt.b();
        final int strokeLineJoin = VectorKt.c();
        final int fillType = VectorKt.a();
        final PathBuilder pathBuilder = new PathBuilder();
        // Body: spans y = 3.556 down to the viewport's bottom edge at 16 and x = 2.489 to 13.156,
        // with corner radius 1 at the top and about 1.778 at the bottom.
        pathBuilder.moveTo(2.489f, 14.222f);
        pathBuilder.curveTo(2.489f, 15.2f, 3.289f, 16.0f, 4.267f, 16.0f);
        pathBuilder.horizontalLineTo(11.378f);
        pathBuilder.curveTo(12.356f, 16.0f, 13.156f, 15.2f, 13.156f, 14.222f);
        pathBuilder.verticalLineTo(4.556f);
        pathBuilder.curveTo(13.156f, 4.003f, 12.708f, 3.556f, 12.156f, 3.556f);
        pathBuilder.horizontalLineTo(3.489f);
        pathBuilder.curveTo(2.937f, 3.556f, 2.489f, 4.003f, 2.489f, 4.556f);
        pathBuilder.verticalLineTo(14.222f);
        pathBuilder.close();
        // Lid: a bar from y = 0.889 to 2.667 with rounded ends between x = 1.6 and 14.044, topped
        // by a tab rising to y = 0 between x = 4.711 and 10.933. It leaves a gap of 3.556 - 2.667
        // = 0.889 above the body.
        pathBuilder.moveTo(14.044f, 1.778f);
        pathBuilder.curveTo(14.044f, 1.287f, 13.646f, 0.889f, 13.156f, 0.889f);
        pathBuilder.horizontalLineTo(10.933f);
        pathBuilder.lineTo(10.337f, 0.293f);
        pathBuilder.curveTo(10.15f, 0.105f, 9.895f, 0.0f, 9.63f, 0.0f);
        pathBuilder.horizontalLineTo(6.014f);
        pathBuilder.curveTo(5.749f, 0.0f, 5.495f, 0.105f, 5.307f, 0.293f);
        pathBuilder.lineTo(4.711f, 0.889f);
        pathBuilder.horizontalLineTo(2.489f);
        pathBuilder.curveTo(1.998f, 0.889f, 1.6f, 1.287f, 1.6f, 1.778f);
        pathBuilder.curveTo(1.6f, 2.269f, 1.998f, 2.667f, 2.489f, 2.667f);
        pathBuilder.horizontalLineTo(13.156f);
        pathBuilder.curveTo(13.646f, 2.667f, 14.044f, 2.269f, 14.044f, 1.778f);
        pathBuilder.close();
        ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        final ImageVector imageVector;
        imageVector = builder.build();
        RemoveKt.removeIcon = imageVector;
        it = imageVector;
        Intrinsics.checkNotNull(it);
        return it;
    }
}

/*
 * Builds a 14 by 14 drawing once and caches it in a static field: a rounded frame around two rows
 * of round dots above a horizontal bar. Later calls return the cached instance. The drawing is ten
 * separate paths added in order to one ImageVector.Builder, each with its own PathBuilder and
 * SolidColor. All ten SolidColors use the same colour value. The frame is filled with the even-odd
 * rule, so only its rim is painted. The receiver is null-checked but has no effect on what is
 * drawn.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;

public abstract class KeyboardShowOutlineKt {
    /**
     * Stays null until the first call has built the vector, and it is read at the start of every
     * call.
     */
    private static ImageVector icon;

    /**
     * A null receiver throws in the first line. Once the field is set, the same ImageVector is
     * returned without rebuilding.
     */
    public static final ImageVector getKeyboardShowOutline(IconPack $this$KeyboardShowOutline) {
        Intrinsics.checkNotNullParameter($this$KeyboardShowOutline, "<this>");
        ImageVector imageResource = icon;
        if (imageResource != null) {
            Intrinsics.checkNotNull(imageResource);
            return imageResource;
        }
        // The viewport is 14 by 14, and every shape below fits within x 0 to 14 and y 2.1 to 11.9.
        ImageVector.Builder builder = new ImageVector.Builder("KeyboardShowOutline", Dp.m(14), Dp.m(14), 14.0f, 14.0f, 0L, 0, false, 224, null);
        // The same colour literal appears in all ten SolidColor constructions, so a change of
        // colour has to be made in every one of them.
        SolidColor iSolidColor = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap = VectorKt.b();
        int iDefaultJoin = VectorKt.c();
        int iDefaultFillType = VectorKt.a();
        PathBuilder $this$build$iv = new PathBuilder();
        // The bar has straight edges from x 4.025 to 9.975 at y 8.75 and 9.8. Each end is a
        // half-round cap of radius 0.525, half of the 1.05 height, so the bar spans x 3.5 to 10.5.
        $this$build$iv.moveTo(9.975f, 8.75f);
        $this$build$iv.curveTo(10.265f, 8.75f, 10.5f, 8.985f, 10.5f, 9.275f);
        $this$build$iv.curveTo(10.5f, 9.565f, 10.265f, 9.8f, 9.975f, 9.8f);
        $this$build$iv.horizontalLineTo(4.025f);
        $this$build$iv.curveTo(3.735f, 9.8f, 3.5f, 9.565f, 3.5f, 9.275f);
        $this$build$iv.curveTo(3.5f, 8.985f, 3.735f, 8.75f, 4.025f, 8.75f);
        $this$build$iv.horizontalLineTo(9.975f);
        $this$build$iv.close();
        ImageVector.Builder.d(builder, $this$build$iv.getNodes(), iDefaultFillType, "", iSolidColor, 1.0f, null, 1.0f, 0.0f, iDefaultCap, iDefaultJoin, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Each dot gets a fresh PathBuilder and SolidColor, so it is added as its own path instead
        // of as a subpath of the bar.
        SolidColor iSolidColor2 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap2 = VectorKt.b();
        int iDefaultJoin2 = VectorKt.c();
        int iDefaultFillType2 = VectorKt.a();
        PathBuilder $this$build$iv2 = new PathBuilder();
        // This dot is a circle centred at (2.8, 7.0) with radius 0.7, drawn as four quarter
        // curves. Their control points sit 0.387 along the tangent, about 0.553 of the radius,
        // which is the usual four-curve cubic approximation of a circle.
        $this$build$iv2.moveTo(2.8f, 6.3f);
        $this$build$iv2.curveTo(3.187f, 6.3f, 3.5f, 6.613f, 3.5f, 7.0f);
        $this$build$iv2.curveTo(3.5f, 7.387f, 3.187f, 7.7f, 2.8f, 7.7f);
        $this$build$iv2.curveTo(2.413f, 7.7f, 2.1f, 7.387f, 2.1f, 7.0f);
        $this$build$iv2.curveTo(2.1f, 6.613f, 2.413f, 6.3f, 2.8f, 6.3f);
        $this$build$iv2.close();
        ImageVector.Builder.d(builder, $this$build$iv2.getNodes(), iDefaultFillType2, "", iSolidColor2, 1.0f, null, 1.0f, 0.0f, iDefaultCap2, iDefaultJoin2, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor3 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap3 = VectorKt.b();
        int iDefaultJoin3 = VectorKt.c();
        int iDefaultFillType3 = VectorKt.a();
        PathBuilder $this$build$iv3 = new PathBuilder();
        // This is the same circle moved 2.8 to the right, centred at (5.6, 7.0). Only the x values
        // differ from the dot before it.
        $this$build$iv3.moveTo(5.6f, 6.3f);
        $this$build$iv3.curveTo(5.987f, 6.3f, 6.3f, 6.613f, 6.3f, 7.0f);
        $this$build$iv3.curveTo(6.3f, 7.387f, 5.987f, 7.7f, 5.6f, 7.7f);
        $this$build$iv3.curveTo(5.213f, 7.7f, 4.9f, 7.387f, 4.9f, 7.0f);
        $this$build$iv3.curveTo(4.9f, 6.613f, 5.213f, 6.3f, 5.6f, 6.3f);
        $this$build$iv3.close();
        ImageVector.Builder.d(builder, $this$build$iv3.getNodes(), iDefaultFillType3, "", iSolidColor3, 1.0f, null, 1.0f, 0.0f, iDefaultCap3, iDefaultJoin3, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor4 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap4 = VectorKt.b();
        int iDefaultJoin4 = VectorKt.c();
        int iDefaultFillType4 = VectorKt.a();
        PathBuilder $this$build$iv4 = new PathBuilder();
        // The next dot in the lower row is centred at (8.4, 7.0).
        $this$build$iv4.moveTo(8.4f, 6.3f);
        $this$build$iv4.curveTo(8.787f, 6.3f, 9.1f, 6.613f, 9.1f, 7.0f);
        $this$build$iv4.curveTo(9.1f, 7.387f, 8.787f, 7.7f, 8.4f, 7.7f);
        $this$build$iv4.curveTo(8.013f, 7.7f, 7.7f, 7.387f, 7.7f, 7.0f);
        $this$build$iv4.curveTo(7.7f, 6.613f, 8.013f, 6.3f, 8.4f, 6.3f);
        $this$build$iv4.close();
        ImageVector.Builder.d(builder, $this$build$iv4.getNodes(), iDefaultFillType4, "", iSolidColor4, 1.0f, null, 1.0f, 0.0f, iDefaultCap4, iDefaultJoin4, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor5 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap5 = VectorKt.b();
        int iDefaultJoin5 = VectorKt.c();
        int iDefaultFillType5 = VectorKt.a();
        PathBuilder $this$build$iv5 = new PathBuilder();
        // The last dot in the lower row is centred at (11.2, 7.0), and its right edge is at 11.9.
        $this$build$iv5.moveTo(11.2f, 6.3f);
        $this$build$iv5.curveTo(11.587f, 6.3f, 11.9f, 6.613f, 11.9f, 7.0f);
        $this$build$iv5.curveTo(11.9f, 7.387f, 11.587f, 7.7f, 11.2f, 7.7f);
        $this$build$iv5.curveTo(10.813f, 7.7f, 10.5f, 7.387f, 10.5f, 7.0f);
        $this$build$iv5.curveTo(10.5f, 6.613f, 10.813f, 6.3f, 11.2f, 6.3f);
        $this$build$iv5.close();
        ImageVector.Builder.d(builder, $this$build$iv5.getNodes(), iDefaultFillType5, "", iSolidColor5, 1.0f, null, 1.0f, 0.0f, iDefaultCap5, iDefaultJoin5, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor6 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap6 = VectorKt.b();
        int iDefaultJoin6 = VectorKt.c();
        int iDefaultFillType6 = VectorKt.a();
        PathBuilder $this$build$iv6 = new PathBuilder();
        // The upper row repeats the four x centres at y 4.9, 2.1 above the lower row. The rows'
        // edges are 0.7 apart: this row ends at 5.6 and the lower row starts at 6.3.
        $this$build$iv6.moveTo(2.8f, 4.2f);
        $this$build$iv6.curveTo(3.187f, 4.2f, 3.5f, 4.513f, 3.5f, 4.9f);
        $this$build$iv6.curveTo(3.5f, 5.287f, 3.187f, 5.6f, 2.8f, 5.6f);
        $this$build$iv6.curveTo(2.413f, 5.6f, 2.1f, 5.287f, 2.1f, 4.9f);
        $this$build$iv6.curveTo(2.1f, 4.513f, 2.413f, 4.2f, 2.8f, 4.2f);
        $this$build$iv6.close();
        ImageVector.Builder.d(builder, $this$build$iv6.getNodes(), iDefaultFillType6, "", iSolidColor6, 1.0f, null, 1.0f, 0.0f, iDefaultCap6, iDefaultJoin6, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor7 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap7 = VectorKt.b();
        int iDefaultJoin7 = VectorKt.c();
        int iDefaultFillType7 = VectorKt.a();
        PathBuilder $this$build$iv7 = new PathBuilder();
        // The second dot of the upper row is centred at (5.6, 4.9).
        $this$build$iv7.moveTo(5.6f, 4.2f);
        $this$build$iv7.curveTo(5.987f, 4.2f, 6.3f, 4.513f, 6.3f, 4.9f);
        $this$build$iv7.curveTo(6.3f, 5.287f, 5.987f, 5.6f, 5.6f, 5.6f);
        $this$build$iv7.curveTo(5.213f, 5.6f, 4.9f, 5.287f, 4.9f, 4.9f);
        $this$build$iv7.curveTo(4.9f, 4.513f, 5.213f, 4.2f, 5.6f, 4.2f);
        $this$build$iv7.close();
        ImageVector.Builder.d(builder, $this$build$iv7.getNodes(), iDefaultFillType7, "", iSolidColor7, 1.0f, null, 1.0f, 0.0f, iDefaultCap7, iDefaultJoin7, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor8 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap8 = VectorKt.b();
        int iDefaultJoin8 = VectorKt.c();
        int iDefaultFillType8 = VectorKt.a();
        PathBuilder $this$build$iv8 = new PathBuilder();
        // The third dot of the upper row is centred at (8.4, 4.9).
        $this$build$iv8.moveTo(8.4f, 4.2f);
        $this$build$iv8.curveTo(8.787f, 4.2f, 9.1f, 4.513f, 9.1f, 4.9f);
        $this$build$iv8.curveTo(9.1f, 5.287f, 8.787f, 5.6f, 8.4f, 5.6f);
        $this$build$iv8.curveTo(8.013f, 5.6f, 7.7f, 5.287f, 7.7f, 4.9f);
        $this$build$iv8.curveTo(7.7f, 4.513f, 8.013f, 4.2f, 8.4f, 4.2f);
        $this$build$iv8.close();
        ImageVector.Builder.d(builder, $this$build$iv8.getNodes(), iDefaultFillType8, "", iSolidColor8, 1.0f, null, 1.0f, 0.0f, iDefaultCap8, iDefaultJoin8, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor9 = new SolidColor(ColorKt.Color(4287467941L), null);
        int iDefaultCap9 = VectorKt.b();
        int iDefaultJoin9 = VectorKt.c();
        int iDefaultFillType9 = VectorKt.a();
        PathBuilder $this$build$iv9 = new PathBuilder();
        // The fourth dot of the upper row is centred at (11.2, 4.9).
        $this$build$iv9.moveTo(11.2f, 4.2f);
        $this$build$iv9.curveTo(11.587f, 4.2f, 11.9f, 4.513f, 11.9f, 4.9f);
        $this$build$iv9.curveTo(11.9f, 5.287f, 11.587f, 5.6f, 11.2f, 5.6f);
        $this$build$iv9.curveTo(10.813f, 5.6f, 10.5f, 5.287f, 10.5f, 4.9f);
        $this$build$iv9.curveTo(10.5f, 4.513f, 10.813f, 4.2f, 11.2f, 4.2f);
        $this$build$iv9.close();
        ImageVector.Builder.d(builder, $this$build$iv9.getNodes(), iDefaultFillType9, "", iSolidColor9, 1.0f, null, 1.0f, 0.0f, iDefaultCap9, iDefaultJoin9, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        SolidColor iSolidColor10 = new SolidColor(ColorKt.Color(4287467941L), null);
        // Under even-odd, only points inside the outer contour and outside the inner one are
        // painted, whichever direction each contour is traced. That leaves a rim of the frame.
        int iFillType10 = PathFillType.Companion.getEvenOdd_Rg_k1Os();
        int iDefaultCap10 = VectorKt.b();
        int iDefaultJoin10 = VectorKt.c();
        PathBuilder $this$build$iv10 = new PathBuilder();
        // The outer rounded rectangle spans x 0 to 14 and y 2.1 to 11.9 with corner radius 2.1;
        // for example, the top-right curve goes from (11.9, 2.1) to (14, 4.2). The short lineTo
        // steps, such as (14, 9.8) to (13.997, 9.908), join the straight edges to the bottom
        // corner curves.
        $this$build$iv10.moveTo(11.9f, 2.1f);
        $this$build$iv10.curveTo(13.06f, 2.1f, 14.0f, 3.04f, 14.0f, 4.2f);
        $this$build$iv10.verticalLineTo(9.8f);
        $this$build$iv10.lineTo(13.997f, 9.908f);
        $this$build$iv10.curveTo(13.943f, 10.982f, 13.082f, 11.843f, 12.008f, 11.897f);
        $this$build$iv10.lineTo(11.9f, 11.9f);
        $this$build$iv10.horizontalLineTo(2.1f);
        $this$build$iv10.lineTo(1.992f, 11.897f);
        $this$build$iv10.curveTo(0.918f, 11.843f, 0.057f, 10.982f, 0.003f, 9.908f);
        $this$build$iv10.lineTo(0.0f, 9.8f);
        $this$build$iv10.verticalLineTo(4.2f);
        $this$build$iv10.curveTo(0.0f, 3.04f, 0.94f, 2.1f, 2.1f, 2.1f);
        $this$build$iv10.horizontalLineTo(11.9f);
        $this$build$iv10.close();
        // The inner contour spans x 1.05 to 12.95 and y 3.15 to 10.85 with radius 1.05, so the rim
        // is 1.05 wide on each side. The dots (x 2.1 to 11.9, y 4.2 to 7.7) and the bar (y 8.75 to
        // 9.8) lie inside this contour, so the rim never overlaps them.
        $this$build$iv10.moveTo(2.1f, 3.15f);
        $this$build$iv10.curveTo(1.52f, 3.15f, 1.05f, 3.62f, 1.05f, 4.2f);
        $this$build$iv10.verticalLineTo(9.8f);
        $this$build$iv10.curveTo(1.05f, 10.38f, 1.52f, 10.85f, 2.1f, 10.85f);
        $this$build$iv10.horizontalLineTo(11.9f);
        $this$build$iv10.curveTo(12.48f, 10.85f, 12.95f, 10.38f, 12.95f, 9.8f);
        $this$build$iv10.verticalLineTo(4.2f);
        $this$build$iv10.curveTo(12.95f, 3.62f, 12.48f, 3.15f, 11.9f, 3.15f);
        $this$build$iv10.horizontalLineTo(2.1f);
        $this$build$iv10.close();
        ImageVector.Builder.d(builder, $this$build$iv10.getNodes(), iFillType10, "", iSolidColor10, 1.0f, null, 1.0f, 0.0f, iDefaultCap10, iDefaultJoin10, 4.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        ImageVector $this$KeyboardShowOutline_u24lambda_u2419 = builder.build();
        // The vector is stored before it is returned, so later calls take the early return above.
        // The check that follows cannot fail, because build() has just produced the value.
        icon = $this$KeyboardShowOutline_u24lambda_u2419;
        Intrinsics.checkNotNull(icon);
        return $this$KeyboardShowOutline_u24lambda_u2419;
    }
}

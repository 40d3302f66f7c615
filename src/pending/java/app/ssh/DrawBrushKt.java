package app.ssh;

import aw.Intrinsics;

import c2.Modifier;

import h2.DrawModifierKt;

import k2.BlendMode;
import k2.Brush;
import k2.CompositingStrategy;
import k2.GraphicsLayerModifierKt;

import lv.Unit;

import m2.ContentDrawScope;
import m2.DrawScope;

import zv.Function1;

public abstract class DrawBrushKt {

    /**
     * Offscreen compositing renders the content into its own layer, so the SrcIn-style blend in
     * drawBrushContent affects only this content and not what lies behind it. The mask 458751
     * marks every graphicsLayer argument except the compositing strategy as defaulted.
     */
    public static Modifier drawContentWithBrush(Modifier modifier, Function1 brush) {
        Intrinsics.g(modifier, "<this>");
        Intrinsics.g(brush, "brush");
        return DrawModifierKt.drawWithContent(GraphicsLayerModifierKt.graphicsLayer(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, CompositingStrategy.Companion.c(), 0, null, 458751, null), (drawScope) -> {
            return drawBrushContent(brush, (ContentDrawScope) drawScope);
        });
    }

    /**
     * Content is drawn first and the brush rectangle second. The blend mode then keeps the brush
     * only where the content already painted, which tints the content's shape. Swapping the order
     * would lose that effect.
     */
    private static Unit drawBrushContent(Function1 brush, ContentDrawScope $this$drawWithContent) {
        Intrinsics.g($this$drawWithContent, "$this$drawWithContent");
        $this$drawWithContent.drawContent();
        DrawScope.drawRect$default($this$drawWithContent, (Brush) brush.invoke($this$drawWithContent), 0L, 0L, 0.0F, null, null, BlendMode.Companion.i(), 62, null);
        return Unit.INSTANCE;
    }
}

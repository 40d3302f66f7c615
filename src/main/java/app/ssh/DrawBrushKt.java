/*
 * Provides a Compose modifier that masks a composable's drawn content with a brush, so the brush's
 * alpha fades or cuts out parts of the content.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.DrawModifierKt;

import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.CompositingStrategy;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public abstract class DrawBrushKt {

    public static Modifier drawContentWithBrush(Modifier modifier, Function1 brush) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(brush, "brush");
        // Offscreen compositing is the only layer property set; it renders the content into its
        // own buffer so the DstIn blend in drawBrushContent affects just this content and not what
        // lies behind it.
        return DrawModifierKt.drawWithContent(GraphicsLayerModifierKt.graphicsLayer__6ThJ44$default(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, CompositingStrategy.Companion.getOffscreen__NrFUSI(), 0, null, 458751, null), (drawScope) -> {
            return drawBrushContent(brush, drawScope);
        });
    }

    private static Unit drawBrushContent(Function1 brush, ContentDrawScope $this$drawWithContent) {
        Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
        $this$drawWithContent.drawContent();
        // Content is drawn first, then a rect over the whole area with DstIn keeps content pixels
        // scaled by the brush alpha; the brush is rebuilt on each draw from the scope, so it can
        // depend on size.
        DrawScope.drawRect_AsUm42w$default($this$drawWithContent, (Brush) brush.invoke($this$drawWithContent), 0L, 0L, 0.0F, null, null, BlendMode.Companion.getDstIn_0nO6VwU(), 62, null);
        return Unit.INSTANCE;
    }
}

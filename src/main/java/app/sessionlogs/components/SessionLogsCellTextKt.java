/*
 * Renders one table cell's text and, once the text layout reports its flag as true, wraps that
 * same text in the cell tooltip. SessionLogsCellText remembers a Boolean MutableState that starts
 * at false and builds one composable lambda around cellTextContent. The layout callback built
 * there sends each TextLayoutResult to onTextLayout, which writes the flag into that state. A
 * change of the state recomposes SessionLogsCellText, which then either calls the lambda directly
 * or passes it through anchorContent as the tooltip anchor. recomposeCellText is the restart entry
 * that runs the whole function again with its resolved arguments.
 */
package app.sessionlogs.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SessionLogsCellTextKt {
    /**
     * Table cell text. Once the text layout result sets the expanded flag, the same text content
     * is shown as the anchor of the cell tooltip instead of on its own.
     */
    public static final void SessionLogsCellText(final String text, final TextStyle style, Modifier modifier, long color, int maxLines, Composer composer, final int changed, final int defaults) {
        Modifier modifierValue;
        long colorValue;
        int defaultMaxLines;
        Modifier rememberedModifier;
        long lastColor;
        Composer activeComposer;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        // Every path after this call reaches endRestartGroup below, so the group opened here is
        // closed even when the body is skipped.
        Composer restartComposer = composer.startRestartGroup(2010623994);
        // dirty records, for each parameter, whether the composer saw a change; slots that the
        // caller already settled in changed are copied as they are rather than checked again.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(style) ? 32 : 16;
        }
        // For each parameter that has a default, a set bit in defaults means the caller omitted
        // it, so its slot is marked without asking the composer; the default value itself is
        // picked later, inside the executing branch.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifierValue = modifier;
        } else if ((changed & 384) == 0) {
            modifierValue = modifier;
            dirty |= restartComposer.changed(modifierValue) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(color) ? 2048 : 1024;
        }
        int maxLinesDefault = defaults & 16;
        if (maxLinesDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(maxLines) ? 16384 : 8192;
        }
        int dirtyFlags = dirty;
        // When shouldExecute returns false, the whole body is skipped through skipToGroupEnd,
        // including state creation and the choice of tooltip, and the previous output is kept.
        if (restartComposer.shouldExecute((dirtyFlags & 9363) != 9362, dirtyFlags & 1)) {
            // Omitted arguments resolve to Modifier.Companion, Color.Companion.g() and a maxLines
            // of 1; supplied arguments pass through unchanged.
            Modifier modifierOrDefault = modifierDefault != 0 ? Modifier.Companion : modifierValue;
            if (colorDefault != 0) {
                colorValue = Color.Companion.g();
                defaultMaxLines = 1;
            } else {
                defaultMaxLines = 1;
                colorValue = color;
            }
            int maxLinesValue = maxLinesDefault != 0 ? defaultMaxLines : maxLines;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2010623994, dirtyFlags, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsCellText (SessionLogsCellText.kt:37)");
            }
            // Only the text slot of dirty is kept, for the remember check below and for the
            // Tooltip call.
            int textDirty = dirtyFlags & 14;
            boolean invalid = textDirty == 4;
            Object cached = restartComposer.rememberedValue();
            // The state is created with false on first composition, and again whenever the text
            // slot shows the value set for a changed text, so a new text starts as plain text
            // until its own layout sets the flag.
            if (invalid || cached == Composer.Companion.getEmpty()) {
                rememberedModifier = modifierOrDefault;
                cached = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                restartComposer.updateRememberedValue(cached);
            } else {
                rememberedModifier = modifierOrDefault;
            }
            final MutableState expandedState = (MutableState) cached;
            final Modifier finalModifier = rememberedModifier;
            final long finalColor = colorValue;
            final TextStyle textStyle = style;
            final int finalMaxLines = maxLinesValue;
            // One lambda instance serves both branches, so the text and its layout callback are
            // the same whether or not the tooltip is shown.
            final Function2 composableLambda = ComposableLambdaKt.rememberComposableLambda(-2104222426, true, new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return SessionLogsCellTextKt.cellTextContent(text, finalModifier, finalColor, finalMaxLines, expandedState, textStyle, (Composer) obj, ((Integer) obj2).intValue());
                }
            }, restartComposer, 54);
            // Reading expandedState during composition subscribes this scope to it, so a write
            // from onTextLayout recomposes this function and can move it into the other branch.
            if (isExpanded(expandedState)) {
                // Each branch has its own replace group key, so switching between tooltip and
                // plain text replaces the subtree instead of reusing slots from the other branch.
                restartComposer.startReplaceGroup(886237535);
                Function2 anchorLambda = ComposableLambdaKt.rememberComposableLambda(-1673458133, true, new Function2() {
                    public final Object invoke(Object obj, Object obj2) {
                        return SessionLogsCellTextKt.anchorContent(composableLambda, (Composer) obj, ((Integer) obj2).intValue());
                    }
                }, restartComposer, 54);
                // The tooltip gets the full text as its first argument while its anchor draws the
                // cell text; the other arguments are passed as null or false.
                SessionLogsTableItemCellTooltip.Tooltip(text, null, null, false, false, null, anchorLambda, restartComposer, 1572864 | textDirty, 62);
                restartComposer.endReplaceGroup();
                activeComposer = restartComposer;
            } else {
                restartComposer.startReplaceGroup(886345291);
                activeComposer = restartComposer;
                composableLambda.invoke(activeComposer, 6);
                activeComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writing the resolved values back into the parameters makes the restart lambda below
            // capture the values actually used; on the skip path it captures the caller's original
            // arguments.
            lastColor = finalColor;
            maxLines = finalMaxLines;
            modifierValue = finalModifier;
            color = lastColor;
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group, so no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope == null) {
            return;
        }
        final Modifier restartModifier = modifierValue;
        final long restartColor = color;
        final int restartMaxLines = maxLines;
        scope.updateScope(new Function2() {
            public final Object invoke(Object obj, Object obj2) {
                return SessionLogsCellTextKt.recomposeCellText(text, style, restartModifier, restartColor, restartMaxLines, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
            }
        });
    }

    /**
     * Unboxes the stored Boolean; within this file the state is only set with Boolean.FALSE at
     * creation or through setExpanded.
     */
    private static final boolean isExpanded(MutableState expandedState) {
        return ((Boolean) expandedState.getValue()).booleanValue();
    }

    private static final void setExpanded(MutableState expandedState, boolean expanded) {
        expandedState.setValue(Boolean.valueOf(expanded));
    }

    /**
     * Hands the text, its settings and a layout callback to TextKt.j. The callback is remembered
     * per expandedState instance, so recompositions reuse one Function1 unless the state object
     * itself is replaced.
     */
    private static final Unit cellTextContent(String text, Modifier modifier, long color, int maxLines, final MutableState expandedState, TextStyle textStyle, Composer composer, int changed) {
        Composer activeComposer;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2104222426, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsCellText.<anonymous> (SessionLogsCellText.kt:41)");
            }
            int overflow = TextOverflow.Companion.b();
            boolean stateChanged = composer.changed(expandedState);
            Object cached = composer.rememberedValue();
            if (stateChanged || cached == Composer.Companion.getEmpty()) {
                cached = new Function1() {
                    public final Object invoke(Object obj) {
                        return SessionLogsCellTextKt.onTextLayout(expandedState, (TextLayoutResult) obj);
                    }
                };
                composer.updateRememberedValue(cached);
                activeComposer = composer;
            } else {
                activeComposer = composer;
            }
            TextKt.j(text, modifier, color, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, maxLines, 0, (Function1) cached, textStyle, activeComposer, 0, 384, 45048);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Keeps the expanded state in step with the flag reported by the text layout result.
    private static final Unit onTextLayout(MutableState expandedState, TextLayoutResult textLayoutResult) {
        // A null layout result fails here, before the state is touched.
        Intrinsics.checkNotNullParameter(textLayoutResult, "layoutResult");
        // The state is written only when the reported flag differs from it, so repeated layouts
        // with the same result make no state write.
        if (textLayoutResult.i() != isExpanded(expandedState)) {
            setExpanded(expandedState, textLayoutResult.i());
        }
        return Unit.INSTANCE;
    }

    /**
     * Tooltip anchor content: it adds only a skippable group around the shared cell text lambda,
     * so the anchor shows exactly what the plain branch shows.
     */
    private static final Unit anchorContent(Function2 content, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1673458133, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsCellText.<anonymous> (SessionLogsCellText.kt:58)");
            }
            content.invoke(composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered with the scope. It replays SessionLogsCellText with the captured
     * arguments and the original defaults mask, so omitted parameters are resolved again in the
     * same way.
     */
    private static final Unit recomposeCellText(String text, TextStyle textStyle, Modifier modifier, long color, int maxLines, int changed, int defaults, Composer composer, int scopeFlags) {
        SessionLogsCellText(text, textStyle, modifier, color, maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

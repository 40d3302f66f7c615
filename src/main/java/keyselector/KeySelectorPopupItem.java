/*
 * Composes one popup item. The caller's modifier is extended by SizeKt.h, then ClickableKt.q with
 * a lambda wrapping onClickAction, then PaddingKt.p, and becomes the modifier of a column node.
 * The column holds a startSpacing-sized call, a row node and an endSpacing-sized call. Inside the
 * row, iconImage goes to IconKt.e with the theme's icon color, and itemTitle goes to TextKt.j with
 * the theme's text color and style. renderPopupItem folds its six arguments' change state into one
 * mask that gates the body and feeds those calls; a restart lambda replays the call.
 */
package keyselector;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.theme.ExtendedMaterialTheme;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

/**
 * Only static members; state travels through parameters, the change mask and the composer.
 */
public abstract class KeySelectorPopupItem {
    /**
     * Target of the lambda registered by renderPopupItem; forwards every argument, including the
     * original changed and defaults, to recomposePopupItem.
     */
    public static Unit restartPopupItem(
            Modifier composerModifier,
            ImageVector iconImage,
            String itemTitle,
            Function0 onClickAction,
            int startSpacing,
            int endSpacing,
            int changed,
            int defaults,
            Composer composer,
            int restartChanged
    ) {
        return recomposePopupItem(composerModifier, iconImage, itemTitle, onClickAction, startSpacing, endSpacing,
                changed, defaults, composer, restartChanged);
    }

    /**
     * changed gives each argument a 3-bit slot (argument k at bits 3k+1 to 3k+3) plus bit 0.
     * Defaults values 1, 16 and 32 mark composerModifier, startSpacing and endSpacing as omitted;
     * they then resolve to Modifier.Companion, 5 and 5. Null icon, title or click arguments throw
     * before any composer work.
     */
    public static final void renderPopupItem(
            Modifier composerModifier,
            ImageVector iconImage,
            String itemTitle,
            Function0 onClickAction,
            int startSpacing,
            int endSpacing,
            Composer composer,
            int changed,
            int defaults
    ) {
        int dirty;
        Intrinsics.checkNotNullParameter(iconImage, "iconImage");
        Intrinsics.checkNotNullParameter(itemTitle, "itemTitle");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer startedComposer = composer.g(1828202803);
        Modifier appliedModifier = composerModifier;
        // Fold each parameter's change state into the dirty bit mask
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.V(composerModifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.V(iconImage) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.V(itemTitle) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.E(onClickAction) ? 2048 : 1024;
        }
        // An omitted spacing gets code 6 (24576 is 6 << 12; 196608 is 6 << 15 for endSpacing)
        // without checking the passed value, because that value is replaced by 5 below.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startedComposer.c(startSpacing) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= startedComposer.c(endSpacing) ? 131072 : 65536;
        }
        // Mask 74899 keeps bit 0 and the 2-bit of each of the six slots. The argument is false
        // only when all six read 2 or 6 and bit 0 is clear; the else branch draws the body.
        if (!startedComposer.p((dirty & 74899) != 74898, dirty & 1)) {
            startedComposer.K();
        } else {
            if ((defaults & 1) != 0) {
                appliedModifier = Modifier.Companion;
            }
            // Defaults are applied only in the drawing branch. The restart lambda still receives
            // defaults, so a replay resolves them again to the same values.
            if ((defaults & 16) != 0) {
                startSpacing = 5;
            }
            if ((defaults & 32) != 0) {
                endSpacing = 5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1828202803, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorPopupItem (KeySelectorPopupItem.kt:37)");
            }
            // SizeKt.h is applied first, so the ClickableKt.q and PaddingKt.p calls wrap its
            // result.
            Modifier fillWidthModifier = SizeKt.h(appliedModifier, 0.0f, 1, null);
            // 2048 is code 4 in onClickAction's slot (mask 7168). The wrapping lambda is rebuilt
            // for that code, or when C() yields Composer.Companion.getEmpty(); otherwise the
            // object from C() is used.
            boolean clickCallbackChanged = (dirty & 7168) == 2048;
            Object clickHandler = startedComposer.C();
            if (clickCallbackChanged || clickHandler == Composer.Companion.getEmpty()) {
                clickHandler = (Function0) () -> invokeClickAction(onClickAction);
                startedComposer.t(clickHandler);
            }
            Modifier clickableModifier = ClickableKt.q(fillWidthModifier, false, null, null, null, (Function0) clickHandler, 15, null);
            // smallSpacing, 10, is used twice: for PaddingKt.p here and for the SizeKt.u call
            // between icon and title.
            float smallSpacing = 10;
            Modifier paddedModifier = PaddingKt.p(
                    clickableModifier,
                    0.0f,
                    Dp.m(smallSpacing),
                    1,
                    null
            );
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical topArrangement = arrangement.i();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(topArrangement, alignment.k(), startedComposer, 0);
            // The composite key hash and local map are read once for the column here, and again
            // for the row below, each just before its own node is set up.
            int hashCode = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap localMap = startedComposer.r();
            Modifier columnModifier = ComposedModifierKt.e(startedComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 columnFactory = nodeCompanion.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(columnFactory);
            } else {
                startedComposer.s();
            }
            Composer columnUpdater = Updater.c(startedComposer);
            Updater.i(columnUpdater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(columnUpdater, localMap, nodeCompanion.f());
            Updater.i(columnUpdater, hashCode, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, columnModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The base here is appliedModifier, not Modifier.Companion, and so is every later size
            // call inside the column and row, so a caller-supplied modifier reaches them too. The
            // row node itself gets Modifier.Companion.
            SpacerKt.a(SizeKt.i(appliedModifier, Dp.m(startSpacing)), startedComposer, 0);
            Alignment.Vertical verticalAlignment = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), verticalAlignment, startedComposer, 48);
            int rowHashCode = Long.hashCode(ComposablesKt.b(startedComposer, 0));
            CompositionLocalMap rowLocalMap = startedComposer.r();
            Modifier rowModifier = ComposedModifierKt.e(startedComposer, modifierCompanion);
            Function0 rowFactory = nodeCompanion.b();
            if (startedComposer.j() == null) {
                ComposablesKt.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(rowFactory);
            } else {
                startedComposer.s();
            }
            Composer rowUpdater = Updater.c(startedComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            Updater.i(rowUpdater, rowLocalMap, nodeCompanion.f());
            Updater.i(rowUpdater, rowHashCode, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // largeSpacing, 20, feeds both outer SizeKt.u calls in the row and the SizeKt.p call
            // on the icon.
            float largeSpacing = 20;
            SpacerKt.a(SizeKt.u(appliedModifier, Dp.m(largeSpacing)), startedComposer, 0);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            long iconColor = extendedMaterialTheme.getColors(startedComposer, 6).getIconColor();
            // (dirty >> 3) & 14 moves iconImage's slot from bits 4 to 6 into the callee's first
            // slot. 48 is code 6 in its second slot for the null argument.
            IconKt.e(iconImage, null, SizeKt.p(appliedModifier, Dp.m(largeSpacing)), iconColor, startedComposer, ((dirty >> 3) & 14) | 48, 0);
            SpacerKt.a(SizeKt.u(appliedModifier, Dp.m(smallSpacing)), startedComposer, 0);
            TextStyle titleStyle = extendedMaterialTheme.getTypography(startedComposer, 6).getTextStyle();
            long titleColor = extendedMaterialTheme.getColors(startedComposer, 6).getTextColor();
            int titleOverflow = TextOverflow.Companion.b();
            // (dirty >> 6) & 14 moves itemTitle's slot from bits 7 to 9 into the callee's first
            // slot; the other two ints are fixed values.
            TextKt.j(itemTitle, RowScope.c(rowScope, appliedModifier, 1.0f, false, 2, null), titleColor, null, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 1, 0, null, titleStyle, startedComposer, (dirty >> 6) & 14, 24960, 110584);
            SpacerKt.a(SizeKt.u(appliedModifier, Dp.m(largeSpacing)), startedComposer, 0);
            startedComposer.v();
            SpacerKt.a(SizeKt.i(appliedModifier, Dp.m(endSpacing)), startedComposer, 0);
            startedComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        }
        // Copies are needed because appliedModifier, startSpacing and endSpacing are reassigned
        // above, and a Java lambda can only capture effectively final locals.
        Modifier restartModifier = appliedModifier;
        ScopeUpdateScope scope = startedComposer.k();
        if (scope != null) {
            int restartStartSpacing = startSpacing;
            int restartEndSpacing = endSpacing;
            scope.a((restartComposer, restartChanged) -> restartPopupItem(restartModifier, iconImage, itemTitle, onClickAction, restartStartSpacing, restartEndSpacing, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Runs onClickAction and returns Unit so the Function0 lambda in renderPopupItem can wrap it.
     */
    private static final Unit invokeClickAction(Function0 onClickAction) {
        onClickAction.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Replay path. It sets bit 0 of changed before passing it to RecomposeScopeImplKt.a, and keeps
     * defaults so omitted arguments resolve as on the first call.
     */
    private static final Unit recomposePopupItem(
            Modifier composerModifier,
            ImageVector iconImage,
            String itemTitle,
            Function0 onClickAction,
            int startSpacing,
            int endSpacing,
            int changed,
            int defaults,
            Composer composer,
            int restartChanged
    ) {
        renderPopupItem(composerModifier, iconImage, itemTitle, onClickAction, startSpacing, endSpacing, composer,
                RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

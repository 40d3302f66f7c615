/*
 * Draws a rounded button in the terminal palette's UI colours that holds an optional icon, an
 * optional label, or both side by side, and calls onClick when tapped. TerminalUIColorButton
 * resolves omitted icon, text and modifier through the defaults bits, reads uiColor and
 * uiTintColor from LocalTerminalPalette, and emits a clickable box that contains a row. The click
 * lambda is cached in the composition and rebuilt only when onClick's slot is marked changed.
 * After each pass, a restart lambda re-enters through colorButtonInternal.
 */
package terminal.extrapanel.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.vector.ImageVector;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import app.theme.ExtendedMaterialTheme;

public abstract class TerminalUIColorButtonKt {
    /**
     * In defaults, bit 1 means icon was omitted (null), bit 2 means text was omitted (null) and
     * bit 8 means modifier was omitted (30 dp via SizeKt.i). onClick, at index 2, has no default
     * bit.
     */
    public static final void TerminalUIColorButton(ImageVector icon, String text, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer current = composer.g(947414357);
        // When icon is omitted its slot is filled with both bits (6) instead of calling current.V.
        // The same happens for text (0x30) and modifier (0xc00).
        int iconDefault = defaults & 1;
        ImageVector iconValue;
        if (iconDefault != 0) {
            dirty = changed | 6;
            iconValue = icon;
        } else if ((changed & 6) == 0) {
            iconValue = icon;
            dirty = (current.V(icon) ? 4 : 2) | changed;
        } else {
            iconValue = icon;
        }
        int textDefault = defaults & 2;
        String label;
        if (textDefault != 0) {
            dirty |= 0x30;
            label = text;
        } else if ((changed & 0x30) == 0) {
            label = text;
            dirty |= current.V(text) ? 32 : 16;
        } else {
            label = text;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.E(onClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier buttonModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            buttonModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            buttonModifier = modifier;
            dirty |= current.V(modifier) ? 2048 : 1024;
        } else {
            buttonModifier = modifier;
        }
        // The mask keeps bit 0 and each slot's middle bit, and equals 1170 (0x492 = 2 + 16 + 128 +
        // 1024) only when all four slots read unchanged. For example, an onClick slot reading 256
        // makes the test true and the body runs.
        if (current.p((dirty & 0x493) != 1170, dirty & 1)) {
            // Defaults are applied only here. The omitted modifier becomes
            // SizeKt.i(Modifier.Companion, 30 dp), the same 30 dp value the key face uses.
            if (iconDefault != 0) {
                iconValue = null;
            }
            label = textDefault != 0 ? null : label;
            if (modifierDefault != 0) {
                buttonModifier = SizeKt.i(Modifier.Companion, Dp.m(30));
            }
            if (ComposerKt.k()) {
                ComposerKt.p(947414357, dirty, -1,
                        "com.server.auditor.ssh.client.ssh.terminal.extrapanel.presentation.TerminalUIColorButton (TerminalUIColorButton.kt:34)");
            }
            // uiColor tints both the icon and the label, while uiTintColor fills the background.
            long uiColor = ((TerminalPalette) current.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiColor();
            Alignment.Companion alignments = Alignment.Companion;
            Alignment boxAlignment = alignments.e();
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(5));
            // The background with the 5 dp rounded shape wraps buttonModifier, so a
            // caller-supplied modifier is applied before the colour fill.
            Modifier background = BackgroundKt.c(buttonModifier,
                    ((TerminalPalette) current.n(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), shape);
            // onClick's slot is 0x380, and 256 is its changed value. The cached lambda is replaced
            // only then, or on the first pass when nothing is stored yet.
            boolean onClickChanged = (dirty & 0x380) == 256;
            Object clickHandler = current.C();
            if (onClickChanged || clickHandler == Composer.Companion.a()) {
                clickHandler = (Function0) () -> performClick(onClick);
                current.t(clickHandler);
            }
            // The click handler wraps the background modifier, so the whole rounded area responds
            // to taps.
            Modifier clickable = ClickableKt.clickable_oSLSa3U$default(background, false, null, null, null, (Function0) clickHandler, 15, null);
            // The outer box is emitted first; the row below is emitted as its child before either
            // node is closed.
            MeasurePolicy boxPolicy = BoxKt.i(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(current, 0));
            CompositionLocalMap boxLocals = current.r();
            Modifier boxModifier = ComposedModifierKt.e(current, clickable);
            ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
            Function0 boxFactory = nodes.b();
            if (current.j() == null) {
                ComposablesKt.d();
            }
            current.H();
            if (current.e()) {
                current.X(boxFactory);
            } else {
                current.s();
            }
            Composer boxUpdater = Updater.c(current);
            Updater.i(boxUpdater, boxPolicy, nodes.d());
            Updater.i(boxUpdater, boxLocals, nodes.f());
            Updater.i(boxUpdater, boxKeyHash, nodes.c());
            Updater.g(boxUpdater, nodes.a());
            Updater.i(boxUpdater, boxModifier, nodes.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row is opened inside the box, and it is the element that places the icon, spacer
            // and label in order.
            Modifier rowModifier = SizeKt.f(modifierCompanion, 0.0F, 1, null);
            Alignment.Vertical rowAlignment = alignments.i();
            MeasurePolicy rowPolicy = RowKt.b(Arrangement.INSTANCE.d(), rowAlignment, current, 54);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(current, 0));
            CompositionLocalMap rowLocals = current.r();
            Modifier rowMaterialized = ComposedModifierKt.e(current, rowModifier);
            Function0 rowFactory = nodes.b();
            if (current.j() == null) {
                ComposablesKt.d();
            }
            current.H();
            if (current.e()) {
                current.X(rowFactory);
            } else {
                current.s();
            }
            Composer rowUpdater = Updater.c(current);
            Updater.i(rowUpdater, rowPolicy, nodes.d());
            Updater.i(rowUpdater, rowLocals, nodes.f());
            Updater.i(rowUpdater, rowKeyHash, nodes.c());
            Updater.g(rowUpdater, nodes.a());
            Updater.i(rowUpdater, rowMaterialized, nodes.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // When there is no label, the icon's description falls back to an empty string,
            // because the icon call takes a non-null String here.
            if (iconValue != null) {
                current.W(1494538187);
                String description = label == null ? "" : label;
                IconKt.e(iconValue, description, SizeKt.p(modifierCompanion, Dp.m(14)), uiColor, current, dirty & 0xe | 0x180, 0);
            } else {
                // Every absent part opens an empty group with the same key (1492625859). Each
                // branch therefore opens exactly one group, and each group is closed by the
                // current.Q() that follows.
                current.W(1492625859);
            }
            current.Q();
            // A gap is only needed when both the icon and the label are shown.
            if (iconValue != null && label != null) {
                current.W(1494810677);
                // The spacer is 10 dp wide and goes between the icon and the label.
                SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(10)), current, 6);
            } else {
                current.W(1492625859);
            }
            current.Q();
            if (label != null) {
                current.W(1494971288);
                // dirty >> 3 & 0xe moves the label's slot from 0x70 down to the text call's
                // first-argument slot.
                TextKt.j(label, null, uiColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ExtendedMaterialTheme.INSTANCE.getTypography(current, 6).getButton2(), current, dirty >> 3 & 0xe, 0, 131066);
            } else {
                current.W(1492625859);
            }
            current.Q();
            // The first current.v() closes the row and the second closes the box, in the reverse
            // order of opening.
            current.v();
            current.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On the skip path, the icon, label and modifier are still the raw parameters when the
            // restart lambda captures them.
            current.K();
        }
        // The lambda replays the call with the captured values and the original defaults. An
        // omitted value is therefore resolved again on the next pass, giving the same default.
        ScopeUpdateScope scope = current.k();
        if (scope != null) {
            ImageVector finalIcon = iconValue;
            String finalLabel = label;
            Modifier finalModifier = buttonModifier;
            scope.a((nextComposer, nextChanged) -> colorButtonInternal(finalIcon, finalLabel, onClick, finalModifier, changed, defaults,
                    (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Adapts the Function0 onClick to the Unit-returning lambda that the cached click handler
     * stores.
     */
    private static final Unit performClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * OR-ing 1 into changed sets bit 0. That bit makes the masked dirty odd, so it can never equal
     * 1170 and the restarted call does not take the skip comparison.
     */
    private static final Unit colorButtonInternal(ImageVector icon, String text, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int recomposeChanged) {
        TerminalUIColorButton(icon, text, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Draws a horizontal bar for the terminal's extra panel with four page buttons, a divider and a
 * keyboard toggle. The selectedPage argument decides which button is highlighted. Each button's
 * click reports its own fixed index, 0 to 3, through onPageSelected. The row is built as one
 * layout node whose children are emitted in order: buttons, weighted spacers, the divider and
 * TerminalPanelKeyboardToggle. When the runtime asks for a restart, the restart scope re-runs the
 * function with the same arguments.
 */
package terminal.panel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import terminal.extrapanel.presentation.ExtraPanelVerticalDivider;

import app.icons.ExtraPanelHistorySolidKt;
import app.icons.ExtraPanelMenuSolidKt;
import app.icons.IconPack;
import app.icons.PaletteSolidIcon;
import app.icons.SnippetsOutlineKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class TerminalExtraPanelBottomNavBarKt {
    /**
     * changed holds a force flag in bit 0, then three bits per parameter: selectedPage in bits
     * 1-3, onPageSelected in 4-6, onKeyboardHideClick in 7-9 and modifier in 10-12. In defaults,
     * bit 3 (value 8) means the modifier was omitted.
     */
    public static final void TerminalExtraPanelBottomNavBar(int selectedPage, Function1 onPageSelected, Function0 onKeyboardHideClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer composerStartRestartGroup = composer.startRestartGroup(1364576960);
        // When a slot's low bits are clear, the caller gave no state, so the value is compared
        // here: 4 records a change and 2 records the same value.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(selectedPage) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onPageSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onKeyboardHideClick) ? 256 : 128;
        }
        // An omitted modifier gets 3072 in its slot so it never forces a run, and
        // Modifier.Companion replaces it only once the body runs.
        int modifierDefault = defaults & 8;
        Modifier modifier3;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier3 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier3 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier3 = modifier;
        }
        // Mask 1171 keeps bit 0 and the lowest bit of each of the four slots. The body is skipped
        // only when all four report same (2 + 16 + 128 + 1024 = 1170) and no force bit is set.
        // Example: a new selectedPage puts 4 in slot 0, bit 1 is clear, the masked value differs
        // from 1170, and the bar recomposes.
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier3 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1364576960, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalExtraPanelBottomNavBar (TerminalExtraPanelBottomNavBar.kt:41)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
            float panelPadding = 10;
            // The caller's modifier is wrapped first and navigationBarsPadding keeps the row clear
            // of the system navigation bar. panelPadding, 10, is used by both the outermost and
            // innermost wrapping calls, with 500 passed in between.
            Modifier modifierPadding = PaddingKt.p(SizeKt.h(SizeKt.w(SizeKt.y(WindowInsetsPadding_androidKt.navigationBarsPadding(PaddingKt.p(modifier3, 0.0f, Dp.m(panelPadding), 1, null)), null, false, 3, null), 0.0f, Dp.m(500), 1, null), 0.0f, 1, null), Dp.m(panelPadding), 0.0f, 2, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composerStartRestartGroup, 54);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalScope = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // With no applier the function is running outside a UI composition, and invalidApplier
            // reports that before any node is touched.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition the composer is inserting and a new row node is created; on
            // later passes the existing node is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.c(composerStartRestartGroup);
            Updater.i(updaterComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.i(updaterComposer, currentCompositionLocalScope, companion.getSetResolvedCompositionLocals());
            Updater.i(updaterComposer, keyHash, companion.getSetCompositeKeyHash());
            Updater.g(updaterComposer, companion.a());
            Updater.i(updaterComposer, modifierMaterialized, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            IconPack iconPack = IconPack.INSTANCE;
            ImageVector menuIcon = ExtraPanelMenuSolidKt.getExtraPanelMenuSolid(iconPack);
            // Button n is selected only when selectedPage equals n, so any value outside 0 to 3
            // leaves every button unselected.
            boolean firstSelected = selectedPage == 0;
            // Bits 4-6 hold onPageSelected's state, and 32 means the caller passed a different
            // instance this time.
            int onPageSelectedDirty = dirty & 112;
            boolean firstChanged = onPageSelectedDirty == 32;
            // Each rememberedValue call reads the next remembered slot in order. The four click
            // lambdas must therefore stay in this fixed sequence and never become conditional, or
            // a button would read another button's lambda.
            Object firstClick = composerStartRestartGroup.rememberedValue();
            // A lambda is rebuilt only when the slot is empty on first composition or
            // onPageSelected reported different. Otherwise the stored lambda is reused, so the
            // button sees the same onClick and can skip.
            if (firstChanged || firstClick == Composer.Companion.getEmpty()) {
                firstClick = (Function0) () -> selectFirstPage(onPageSelected);
                composerStartRestartGroup.updateRememberedValue(firstClick);
            }
            TerminalPanelPageButtonKt.TerminalPanelPageButton(menuIcon, firstSelected, (Function0) firstClick, null, composerStartRestartGroup, 0, 8);
            Modifier.Companion companion2 = Modifier.Companion;
            // Spacers of weight 1 split the leftover row width equally between the page buttons.
            SpacerKt.Spacer(RowScope.weight$default(rowScope, companion2, 1.0f, false, 2, null), composerStartRestartGroup, 0);
            ImageVector snippetsIcon = SnippetsOutlineKt.getSnippetsOutline(iconPack);
            boolean secondSelected = selectedPage == 1;
            boolean secondChanged = onPageSelectedDirty == 32;
            Object secondClick = composerStartRestartGroup.rememberedValue();
            if (secondChanged || secondClick == Composer.Companion.getEmpty()) {
                secondClick = (Function0) () -> TerminalExtraPanelBottomNavBar$lambda$3$lambda$2$lambda$0(onPageSelected);
                composerStartRestartGroup.updateRememberedValue(secondClick);
            }
            TerminalPanelPageButtonKt.TerminalPanelPageButton(snippetsIcon, secondSelected, (Function0) secondClick, null, composerStartRestartGroup, 0, 8);
            SpacerKt.Spacer(RowScope.weight$default(rowScope, companion2, 1.0f, false, 2, null), composerStartRestartGroup, 0);
            ImageVector historyIcon = ExtraPanelHistorySolidKt.getExtraPanelHistorySolid(iconPack);
            boolean thirdSelected = selectedPage == 2;
            boolean thirdChanged = onPageSelectedDirty == 32;
            Object thirdClick = composerStartRestartGroup.rememberedValue();
            if (thirdChanged || thirdClick == Composer.Companion.getEmpty()) {
                thirdClick = (Function0) () -> TerminalExtraPanelBottomNavBar$lambda$3$lambda$2$lambda$1(onPageSelected);
                composerStartRestartGroup.updateRememberedValue(thirdClick);
            }
            TerminalPanelPageButtonKt.TerminalPanelPageButton(historyIcon, thirdSelected, (Function0) thirdClick, null, composerStartRestartGroup, 0, 8);
            SpacerKt.Spacer(RowScope.weight$default(rowScope, companion2, 1.0f, false, 2, null), composerStartRestartGroup, 0);
            ImageVector paletteIcon = PaletteSolidIcon.getPaletteSolid(iconPack);
            boolean fourthSelected = selectedPage == 3;
            boolean fourthChanged = onPageSelectedDirty == 32;
            Object fourthClick = composerStartRestartGroup.rememberedValue();
            if (fourthChanged || fourthClick == Composer.Companion.getEmpty()) {
                fourthClick = (Function0) () -> selectFourthPage(onPageSelected);
                composerStartRestartGroup.updateRememberedValue(fourthClick);
            }
            TerminalPanelPageButtonKt.TerminalPanelPageButton(paletteIcon, fourthSelected, (Function0) fourthClick, null, composerStartRestartGroup, 0, 8);
            // The two 0.5 spacers around the divider add up to one full gap. With 80 units left
            // over and total weight 4, each full gap gets 20 and each half gets 10, so the divider
            // sits in the middle of a normal-width gap.
            SpacerKt.Spacer(RowScope.weight$default(rowScope, companion2, 0.5f, false, 2, null), composerStartRestartGroup, 0);
            ExtraPanelVerticalDivider.Divider(null, composerStartRestartGroup, 0, 1);
            SpacerKt.Spacer(RowScope.weight$default(rowScope, companion2, 0.5f, false, 2, null), composerStartRestartGroup, 0);
            // Passing true means the toggle here always shows the keyboard-hide icon. dirty >> 3 &
            // 112 moves onKeyboardHideClick's bits 7-9 into bits 4-6, the toggle's onClick slot,
            // and 6 fills slot 0 for the literal. defaults 4 lets the toggle supply its own
            // modifier.
            TerminalPanelKeyboardToggleKt.TerminalPanelKeyboardToggle(true, onKeyboardHideClick, null, composerStartRestartGroup, dirty >> 3 & 112 | 6, 4);
            // endNode closes the row node opened by startReusableNode, and every child above must
            // be emitted between the two calls.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing changed, skipToGroupEnd keeps the output from the previous pass.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means this group can be re-run on its own; the lambda replays the
        // original arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier modifier2 = modifier3;
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> TerminalExtraPanelBottomNavBar$lambda$4(selectedPage, onPageSelected, onKeyboardHideClick, modifier2, changed, defaults, obj, obj2));
        }
    }

    /**
     * Click handler for the first button, always reporting index 0. The three handlers below
     * differ only in the index they report, 1, 2 and 3, matching the selectedPage comparisons
     * above.
     */
    private static final Unit selectFirstPage(Function1 onPageSelected) {
        onPageSelected.invoke(0);
        return Unit.INSTANCE;
    }

    private static final Unit TerminalExtraPanelBottomNavBar$lambda$3$lambda$2$lambda$0(Function1 onPageSelected) {
        onPageSelected.invoke(1);
        return Unit.INSTANCE;
    }

    private static final Unit TerminalExtraPanelBottomNavBar$lambda$3$lambda$2$lambda$1(Function1 onPageSelected) {
        onPageSelected.invoke(2);
        return Unit.INSTANCE;
    }

    private static final Unit selectFourthPage(Function1 onPageSelected) {
        onPageSelected.invoke(3);
        return Unit.INSTANCE;
    }

    /**
     * changed | 1 sets the force bit, so the masked value can never equal 1170 and the body runs
     * even when every parameter reports same. defaults is passed unchanged, so an omitted modifier
     * is still replaced.
     */
    private static final Unit TerminalExtraPanelBottomNavBar$lambda$4(int selectedPage, Function1 onPageSelected, Function0 onKeyboardHideClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        TerminalExtraPanelBottomNavBar(selectedPage, onPageSelected, onKeyboardHideClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

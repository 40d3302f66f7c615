/*
 * Renders the top navigation row of the terminal side panel. The row holds four page buttons for
 * indices 0 to 3, separated by spacers. In the SHOW_KEYBOARD and HIDE_KEYBOARD states only, a
 * divider and a soft-keyboard toggle follow the buttons. The caller owns the selection:
 * selectedPageIndex only chooses which button is highlighted, and each button reports its own
 * fixed index back through selectPage. Change flags gathered on entry decide whether the body is
 * skipped and whether the remembered click lambdas are rebuilt, and the restart scope registered
 * at the end re-invokes the function with the same arguments on recomposition.
 */
package terminal.panel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ssh.terminal.extrapanel.data.TabletKeyboardButtonState;

import terminal.extrapanel.presentation.ExtraPanelVerticalDivider;

import app.icons.ExtraPanelHistorySolidKt;
import app.icons.ExtraPanelMenuSolidKt;
import app.icons.IconPack;
import app.icons.PaletteSolidIcon;
import app.icons.SnippetsOutlineKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Holds only static members, and being abstract it cannot be instantiated.
 */
public abstract class TerminalSidePanelTopNavBarKt {

    /**
     * Composable entry point. changed carries the caller's per-parameter change flags in three-bit
     * slots above bit 0, and bit 32 of defaults means modifier was not supplied.
     */
    public static final void TerminalSidePanelTopNavBar(TabletKeyboardButtonState tabletKeyboardButtonState,
                                                        int selectedPageIndex,
                                                        kotlin.jvm.functions.Function1 selectPage,
                                                        Function0 openSoftKeyboard,
                                                        Function0 closeSoftKeyboard,
                                                        Modifier modifier,
                                                        Composer composer,
                                                        int changed,
                                                        int defaults) {
        // dirty starts from the caller's flags, and each slot the caller left empty is filled
        // below by asking the composer whether that argument differs from the previous
        // composition.
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(1244819058);
        if ((changed & 6) == 0) {
            // Slot 0 compares the enum by ordinal: 4 marks it as changed and 2 as unchanged.
            dirty = (startRestartGroup.changed(tabletKeyboardButtonState.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(selectedPageIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Lambdas are compared by instance, so a caller that passes a new selectPage object on
            // every composition marks slot 2 as changed (256) each time and forces the click
            // lambdas below to be rebuilt.
            dirty |= startRestartGroup.changedInstance(selectPage) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(openSoftKeyboard) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(closeSoftKeyboard) ? 16384 : 8192;
        }
        // Bit 32 of defaults stands for the sixth parameter. When it is set, both flags of the
        // modifier slot (131072 + 65536) are written, so the omitted argument never counts as
        // changed.
        int modifierDefault = defaults & 32;
        if (modifierDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 131072 : 65536;
        }
        Modifier modifier2;
        // 74899 is bit 1 plus the unchanged flag of every slot (2, 16, 128, 1024, 8192, 65536).
        // The body is skipped only when the masked value is exactly 74898, meaning all six
        // parameters are unchanged and nothing forces a rerun. Example: a new selectedPageIndex
        // sets 32 instead of 16, the masked value becomes 74882, and the body runs.
        if (startRestartGroup.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            // The default modifier is resolved only when the body executes; on a skip the passed
            // value is kept.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1244819058, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalSidePanelTopNavBar (TerminalSidePanelTopNavBar.kt:41)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.i();
            // The same 10 dp value is passed to both PaddingKt calls in the chain below.
            float spacing = 10;
            Modifier rowModifier = PaddingKt.p(SizeKt.h(SizeKt.y(PaddingKt.p(modifier2, 0.0f, androidx.compose.ui.unit.Dp.m(spacing), 1, null), null, false, 3, null), 0.0f, 1, null), androidx.compose.ui.unit.Dp.m(spacing), 0.0f, 2, null);
            MeasurePolicy rowMeasurePolicy = RowKt.b(Arrangement.INSTANCE.h(), centerVertically, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.e(startRestartGroup, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            // Opens the row's layout node, which must be balanced by endNode after the last child.
            // A node is created from the constructor only while inserting; otherwise the existing
            // one is reused.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, rowMeasurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            IconPack iconPack = IconPack.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;

            // One button per panel page; each click selects its page index
            androidx.compose.ui.graphics.vector.ImageVector extraPanelMenuSolid = ExtraPanelMenuSolidKt.getExtraPanelMenuSolid(iconPack);
            // A button is highlighted when selectedPageIndex equals its fixed index, so a value
            // outside 0 to 3 leaves every button unhighlighted.
            boolean z = selectedPageIndex == 0;
            // 896 covers the three flags of the selectPage slot. The result is true only when that
            // slot reads exactly 256, i.e. selectPage was found to differ from the last
            // composition.
            boolean changed1 = (dirty & 896) == 256;
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The lambda is rebuilt when selectPage changed or when the remembered slot is still
            // empty on first composition. Otherwise the stored lambda, which captured the same
            // selectPage, is reused.
            if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> selectPage0(selectPage);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function0 onFirstPageClick = (Function0) rememberedValue;
            TerminalPanelPageButtonKt.TerminalPanelPageButton(extraPanelMenuSolid, z, onFirstPageClick, null, startRestartGroup, 0, 8);
            // Spacers between page buttons pass 1.0f, twice the 0.5f used on each side of the
            // keyboard divider.
            SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null), startRestartGroup, 0);

            androidx.compose.ui.graphics.vector.ImageVector snippetsOutline = SnippetsOutlineKt.getSnippetsOutline(iconPack);
            boolean z2 = selectedPageIndex == 1;
            boolean changed2 = (dirty & 896) == 256;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0) () -> selectPage1(selectPage);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            TerminalPanelPageButtonKt.TerminalPanelPageButton(snippetsOutline, z2, (Function0) rememberedValue2, null, startRestartGroup, 0, 8);
            SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null), startRestartGroup, 0);

            androidx.compose.ui.graphics.vector.ImageVector extraPanelHistorySolid = ExtraPanelHistorySolidKt.getExtraPanelHistorySolid(iconPack);
            boolean z3 = selectedPageIndex == 2;
            boolean changed3 = (dirty & 896) == 256;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = (Function0) () -> selectPage2(selectPage);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            TerminalPanelPageButtonKt.TerminalPanelPageButton(extraPanelHistorySolid, z3, (Function0) rememberedValue3, null, startRestartGroup, 0, 8);
            SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null), startRestartGroup, 0);

            androidx.compose.ui.graphics.vector.ImageVector paletteSolid = PaletteSolidIcon.getPaletteSolid(iconPack);
            boolean z4 = selectedPageIndex == 3;
            boolean changed4 = (dirty & 896) == 256;
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = (Function0) () -> selectPage3(selectPage);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            TerminalPanelPageButtonKt.TerminalPanelPageButton(paletteSolid, z4, (Function0) rememberedValue4, null, startRestartGroup, 0, 8);

            // The keyboard toggle is only shown for states that have a keyboard button
            if (tabletKeyboardButtonState != TabletKeyboardButtonState.SHOW_KEYBOARD && tabletKeyboardButtonState != TabletKeyboardButtonState.HIDE_KEYBOARD) {
                // The two branches open replace groups with different keys, so the composer can
                // tell which branch produced the content that follows. The branch without a toggle
                // emits nothing inside its group.
                startRestartGroup.startReplaceGroup(1407502484);
            } else {
                startRestartGroup.startReplaceGroup(1411138970);
                SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 0.5f, false, 2, null), startRestartGroup, 0);
                ExtraPanelVerticalDivider.Divider(null, startRestartGroup, 0, 1);
                SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 0.5f, false, 2, null), startRestartGroup, 0);
                // HIDE_KEYBOARD is the state in which the keyboard is visible, so only that state
                // passes true to the toggle.
                boolean isKeyboardVisible = tabletKeyboardButtonState == TabletKeyboardButtonState.HIDE_KEYBOARD;
                // The toggle lambda captures the state and both keyboard callbacks, so it is
                // rebuilt if any of their slots is marked changed: 2048 for openSoftKeyboard, 4
                // for the state, 16384 for closeSoftKeyboard.
                int toggleChanged = ((dirty & 7168) == 2048 ? 1 : 0) | ((dirty & 14) == 4 ? 1 : 0)
                        | ((dirty & 57344) == 16384 ? 1 : 0);
                Object rememberedValue5 = startRestartGroup.rememberedValue();
                if (toggleChanged != 0 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = (Function0) () -> toggleSoftKeyboard(tabletKeyboardButtonState, openSoftKeyboard, closeSoftKeyboard);
                    startRestartGroup.updateRememberedValue(rememberedValue5);
                }
                TerminalPanelKeyboardToggleKt.TerminalPanelKeyboardToggle(isKeyboardVisible, (Function0) rememberedValue5, null, startRestartGroup, 0, 4);
            }
            // Closes whichever replace group the branch above opened, keeping the group structure
            // the same on both paths.
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // With all inputs unchanged, the previously emitted content is kept and modifier stays
            // as passed, since defaults are not resolved on this path.
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            // On recomposition the same arguments, including the original changed and defaults,
            // are replayed, so an omitted modifier is resolved to the default again.
            endRestartGroup.updateScope((composerArg, force) -> recomposeTerminalSidePanelTopNavBar(tabletKeyboardButtonState, selectedPageIndex, selectPage, openSoftKeyboard, closeSoftKeyboard, modifier3, changed, defaults, composerArg, force));
        }
    }

    /**
     * Click handler for the first button, reporting page index 0; selectPage1 to selectPage3
     * report 1, 2 and 3 the same way.
     */
    private static final Unit selectPage0(kotlin.jvm.functions.Function1 selectPage) {
        selectPage.invoke(0);
        return Unit.INSTANCE;
    }

    private static final Unit selectPage1(kotlin.jvm.functions.Function1 selectPage) {
        selectPage.invoke(1);
        return Unit.INSTANCE;
    }

    private static final Unit selectPage2(kotlin.jvm.functions.Function1 selectPage) {
        selectPage.invoke(2);
        return Unit.INSTANCE;
    }

    private static final Unit selectPage3(kotlin.jvm.functions.Function1 selectPage) {
        selectPage.invoke(3);
        return Unit.INSTANCE;
    }

    /**
     * Reached only from the toggle, which exists just for SHOW_KEYBOARD and HIDE_KEYBOARD.
     * SHOW_KEYBOARD opens the keyboard, and any other state closes it.
     */
    private static final Unit toggleSoftKeyboard(TabletKeyboardButtonState tabletKeyboardButtonState, Function0 openSoftKeyboard, Function0 closeSoftKeyboard) {
        if (tabletKeyboardButtonState == TabletKeyboardButtonState.SHOW_KEYBOARD) {
            openSoftKeyboard.invoke();
        } else {
            closeSoftKeyboard.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit recomposeTerminalSidePanelTopNavBar(TabletKeyboardButtonState tabletKeyboardButtonState, int selectedPageIndex, kotlin.jvm.functions.Function1 selectPage, Function0 openSoftKeyboard, Function0 closeSoftKeyboard, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // changed | 1 sets the force bit, so the skip test fails and the body runs again.
        TerminalSidePanelTopNavBar(tabletKeyboardButtonState, selectedPageIndex, selectPage, openSoftKeyboard, closeSoftKeyboard, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

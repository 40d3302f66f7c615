/*
 * Draws the connection tab bar as one Compose row. Its children are a leading vaults-selector or
 * back button, then a phone or tablet tab strip, then optional transfers, bell, keyboard and
 * side-panel buttons, with Spacers between them. connectionsTabBar packs per-argument results from
 * the composer into three dirty words and fills in the defaults for omitted arguments. It then
 * builds a tab list that leaves out port-forwarding sessions and hands each child the arguments it
 * needs, with their flag bits moved to the child's slot positions. Finally it registers
 * connectionsTabBarWrapper with the update scope, so a later run re-enters connectionsTabBar with
 * the resolved values.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.TermiusScreenMetrics;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabList;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItems;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;
import com.server.auditor.ssh.client.ui.terminal.data.TerminalTabKeyboardButtonAction;

import app.vaults.selector.VaultsSelectorState;

import java.util.ArrayList;

import kotlin.Unit;

import policy.Policy;

import terminal.panel.TerminalTabKeyboardButtonKt;
import terminal.panel.TerminalSidePanelToggleKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static members: the composable, the no-op default callbacks and the restart wrapper.
 */
public abstract class ConnectionsTabBarKt {
    /**
     * Takes 26 UI arguments, then the composer, three change-flag words (changed covers parameters
     * 0 to 9, changed1 covers 10 to 19, changed2 covers 20 to 25) and a defaults word whose bit i
     * marks parameter i as omitted. Slot i of a word holds three bits starting at bit 3i+1. Bit 0
     * of changed is kept apart and is passed on as the second argument of currentComposer.p.
     */
    public static final void connectionsTabBar(Policy policy, boolean showVaultsSelector,
            ConnectionTabBarItems connectionTabBarItems, VaultsSelectorState vaultsSelectorState,
            boolean showNewConnectionVariantsPopup, Function0 onStartButtonClick, Function1 onTabClick,
            Function0 onAddClick, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick,
            Function1 onChangeTitleClick, Function1 onCloseClick, Function0 onTransfersClick,
            boolean showTransfersButton, TerminalTabKeyboardButtonAction keyboardButtonAction,
            boolean isTransfersActive, boolean isTransfersHighlighted, BellState bellState, Function0 onBellClick,
            Function1 onNewConnectionVariantSelected, Function0 onDismissNewConnectionVariantsPopup,
            Function0 onKeyboardButtonClick, boolean showSidePanelToggle, boolean isSidePanelOpen,
            Function0 onSidePanelToggleClick, Modifier modifier, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        // The dirty words start as the caller's flags and only gain bits below, so any slot the
        // caller already filled is left untouched.
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;
        // Only these nine parameters are checked, and a null here throws before any composing
        // starts. The others may be null; a null keyboardButtonAction hides the keyboard button.
        Intrinsics.checkNotNullParameter(connectionTabBarItems, "connectionTabBarItems");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onAddClick, "onAddClick");
        Intrinsics.checkNotNullParameter(onCloneViaTerminalClick, "onCloneViaTerminalClick");
        Intrinsics.checkNotNullParameter(onCloneViaSftpClick, "onCloneViaSftpClick");
        Intrinsics.checkNotNullParameter(onChangeTitleClick, "onChangeTitleClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(onNewConnectionVariantSelected, "onNewConnectionVariantSelected");
        Intrinsics.checkNotNullParameter(onDismissNewConnectionVariantsPopup, "onDismissNewConnectionVariantsPopup");
        // The key -489422002 is the same value passed to ComposerKt.p further down.
        Composer currentComposer = composer.g(-489422002);

        // Record which arguments changed since the last composition
        int defaultPolicy = defaults & 1;
        Policy resolvedPolicy;
        // When policy is omitted (defaults bit 0), slot 0 is set to 6, with both bits on, and the
        // composer is not consulted for it.
        if (defaultPolicy != 0) {
            dirty = changed | 6;
            resolvedPolicy = policy;
        } else {
            resolvedPolicy = policy;
            // The composer is asked only when the caller left the slot at 0. The answer sets bit 2
            // (value 4) or bit 1 (value 2).
            if ((changed & 6) == 0) {
                dirty = changed | (currentComposer.V(policy) ? 4 : 2);
            }
        }
        if ((changed & 0x30) == 0) {
            // showVaultsSelector is slot 1, at bits 4 to 6: the mask 0x30 is 6 shifted left by 3,
            // and 32 and 16 are 4 and 2 shifted the same way.
            dirty |= currentComposer.a(showVaultsSelector) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= currentComposer.V(connectionTabBarItems) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= currentComposer.E(vaultsSelectorState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= currentComposer.a(showNewConnectionVariantsPopup) ? 16384 : 8192;
        }
        int defaultOnStartButtonClick = defaults & 0x20;
        // Defaults bit 5 (0x20) is onStartButtonClick, the sixth parameter. Its slot is bits 16 to
        // 18, so the value 0x30000 is 6 shifted left by 15.
        if (defaultOnStartButtonClick != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= currentComposer.E(onStartButtonClick) ? 131072 : 65536;
        }
        int defaultOnTabClick = defaults & 0x40;
        if (defaultOnTabClick != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= currentComposer.E(onTabClick) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= currentComposer.E(onAddClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= currentComposer.E(onCloneViaTerminalClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= currentComposer.E(onCloneViaSftpClick) ? 536870912 : 268435456;
        }
        // changed1 starts again at bit 1: onChangeTitleClick, parameter 10, sits in slot 0 of the
        // second word. This assignment overwrites dirty1, which up to here still equals changed1.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (currentComposer.E(onChangeTitleClick) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= currentComposer.E(onCloseClick) ? 32 : 16;
        }
        int defaultOnTransfersClick = defaults & 0x1000;
        if (defaultOnTransfersClick != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= currentComposer.E(onTransfersClick) ? 256 : 128;
        }
        int defaultShowTransfersButton = defaults & 0x2000;
        if (defaultShowTransfersButton != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= currentComposer.a(showTransfersButton) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            // The enum is compared by its ordinal. Null maps to -1, so a switch between null and
            // any constant still counts as a different value.
            dirty1 |= currentComposer.c(keyboardButtonAction == null ? -1 : keyboardButtonAction.ordinal()) ? 16384 : 8192;
        }
        int defaultIsTransfersActive = 0x8000 & defaults;
        if (defaultIsTransfersActive != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= currentComposer.a(isTransfersActive) ? 131072 : 65536;
        }
        int defaultIsTransfersHighlighted = defaults & 0x10000;
        if (defaultIsTransfersHighlighted != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= currentComposer.a(isTransfersHighlighted) ? 1048576 : 524288;
        }
        int defaultBellState = defaults & 0x20000;
        if (defaultBellState != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            // bellState is parameter 17, matching defaults bit 17 (0x20000). It sits in slot 7 of
            // dirty1, at bits 22 to 24.
            dirty1 |= currentComposer.c(bellState == null ? -1 : bellState.ordinal()) ? 8388608 : 4194304;
        }
        int defaultOnBellClick = 0x40000 & defaults;
        if (defaultOnBellClick != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= currentComposer.E(onBellClick) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= currentComposer.E(onNewConnectionVariantSelected) ? 536870912 : 268435456;
        }
        if ((changed2 & 6) == 0) {
            // changed2 holds parameters 20 to 25, from onDismissNewConnectionVariantsPopup in slot
            // 0 to modifier in slot 5 (bits 16 to 18).
            dirty2 = changed2 | (currentComposer.E(onDismissNewConnectionVariantsPopup) ? 4 : 2);
        }
        int defaultOnKeyboardButtonClick = defaults & 0x200000;
        if (defaultOnKeyboardButtonClick != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            dirty2 |= currentComposer.E(onKeyboardButtonClick) ? 32 : 16;
        }
        int defaultShowSidePanelToggle = defaults & 0x400000;
        if (defaultShowSidePanelToggle != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            dirty2 |= currentComposer.a(showSidePanelToggle) ? 256 : 128;
        }
        int defaultIsSidePanelOpen = defaults & 0x800000;
        if (defaultIsSidePanelOpen != 0) {
            dirty2 |= 0xc00;
        } else if ((changed2 & 0xc00) == 0) {
            dirty2 |= currentComposer.a(isSidePanelOpen) ? 2048 : 1024;
        }
        int defaultOnSidePanelToggleClick = defaults & 0x1000000;
        if (defaultOnSidePanelToggleClick != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0x6000) == 0) {
            dirty2 |= currentComposer.E(onSidePanelToggleClick) ? 16384 : 8192;
        }
        int defaultModifier = defaults & 0x2000000;
        if (defaultModifier != 0) {
            dirty2 |= 0x30000;
        } else if ((changed2 & 0x30000) == 0) {
            dirty2 |= currentComposer.V(modifier) ? 131072 : 65536;
        }

        BellState resolvedBellState;
        Function0 resolvedOnBellClick;
        Function0 resolvedOnSidePanelToggleClick;
        Function0 resolvedOnKeyboardButtonClick;
        Function0 resolvedOnTransfersClick;
        Function0 resolvedOnStartButtonClick;
        Modifier resolvedModifier;
        Function1 resolvedOnTabClick;
        // The masks select bit 0 plus the lowest bit of each slot: ten slots in dirty and dirty1,
        // six in dirty2 (0x12493). The expression is false only when every such slot bit is set
        // and bit 0 is clear. For example, a slot holding 2 passes, while one holding 4, or bit 0
        // set from the wrapper, makes it true. When currentComposer.p returns false, the else
        // branch runs.
        if (currentComposer.p((dirty & 0x12492493) != 306783378 || (0x12492493 & dirty1) != 306783378
                || (dirty2 & 0x12493) != 74898, dirty & 1)) {
            // Fill in defaults for omitted arguments
            if (defaultPolicy != 0) {
                // An omitted policy becomes Policy.SerialPolicy.INSTANCE, and that value is what
                // every child button and tab strip receives.
                resolvedPolicy = Policy.SerialPolicy.INSTANCE;
            }
            if (defaultOnStartButtonClick != 0) {
                // A default callback is built only when C() returns the Composer.Companion.a()
                // value; it is then stored with t. On other runs, whatever C() returned is cast
                // and reused, so the default lambda keeps its identity from one run to the next.
                Object remembered = currentComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> emptyClickAction();
                    currentComposer.t(remembered);
                }
                resolvedOnStartButtonClick = (Function0) remembered;
            } else {
                resolvedOnStartButtonClick = onStartButtonClick;
            }
            if (defaultOnTabClick != 0) {
                Object remembered = currentComposer.C();
                if (remembered == Composer.Companion.a()) {
                    // The tab-click default ignores the session it is given. Its helper still
                    // throws if that session is null.
                    remembered = (Function1) session -> emptySessionClickAction((TypedSessionId) session);
                    currentComposer.t(remembered);
                }
                resolvedOnTabClick = (Function1) remembered;
            } else {
                resolvedOnTabClick = onTabClick;
            }
            if (defaultOnTransfersClick != 0) {
                Object remembered = currentComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> emptyCloseAction();
                    currentComposer.t(remembered);
                }
                resolvedOnTransfersClick = (Function0) remembered;
            } else {
                resolvedOnTransfersClick = onTransfersClick;
            }
            if (defaultShowTransfersButton != 0) {
                // An omitted boolean becomes false. Assigning to the parameter is why the restart
                // code below copies it into a new local first.
                showTransfersButton = false;
            }
            if (defaultIsTransfersActive != 0) {
                isTransfersActive = false;
            }
            if (defaultIsTransfersHighlighted != 0) {
                isTransfersHighlighted = false;
            }
            if (defaultBellState != 0) {
                // The default bell state is HIDDEN, which keeps the bell button and its trailing
                // Spacer out of the row.
                resolvedBellState = BellState.HIDDEN;
            } else {
                resolvedBellState = bellState;
            }
            // Each omitted Function0 is replaced by a remembered lambda that only returns Unit, so
            // a click on that button does nothing.
            if (defaultOnBellClick != 0) {
                Object remembered = currentComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> emptyCloneAction();
                    currentComposer.t(remembered);
                }
                resolvedOnBellClick = (Function0) remembered;
            } else {
                resolvedOnBellClick = onBellClick;
            }
            if (defaultOnKeyboardButtonClick != 0) {
                Object remembered = currentComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> emptyChangeTitleAction();
                    currentComposer.t(remembered);
                }
                resolvedOnKeyboardButtonClick = (Function0) remembered;
            } else {
                resolvedOnKeyboardButtonClick = onKeyboardButtonClick;
            }
            if (defaultShowSidePanelToggle != 0) {
                showSidePanelToggle = false;
            }
            if (defaultIsSidePanelOpen != 0) {
                isSidePanelOpen = false;
            }
            if (defaultOnSidePanelToggleClick != 0) {
                Object remembered = currentComposer.C();
                if (remembered == Composer.Companion.a()) {
                    remembered = (Function0) () -> emptySidePanelToggleAction();
                    currentComposer.t(remembered);
                }
                resolvedOnSidePanelToggleClick = (Function0) remembered;
            } else {
                resolvedOnSidePanelToggleClick = onSidePanelToggleClick;
            }
            if (defaultModifier != 0) {
                // An omitted modifier starts from the empty Modifier.Companion before the size
                // modifiers are added below.
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = modifier;
            }
            // The tracing pair ComposerKt.p and ComposerKt.o runs only when ComposerKt.k() is
            // true. It receives the same key as the start of this function, plus the first two
            // dirty words.
            if (ComposerKt.k()) {
                ComposerKt.p(-489422002, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.ConnectionsTabBar (ConnectionsTabBar.kt:73)");
            }
            // The screen-metrics object read through currentComposer.n decides the branch further
            // down: tablets get TabletConnectionsBar and other screens get
            // PhoneTabsConnectionsBarContent.
            boolean isTablet = ((TermiusScreenMetrics) currentComposer.n(ComposeLayoutHelper.getLocalScreenMetrics())).isTablet();
            boolean itemsChanged = currentComposer.V(connectionTabBarItems.getItems());
            Object remembered = currentComposer.C();
            // The tab list is rebuilt when the composer reports the item list as changed, or on
            // the first run. Otherwise the stored ConnectionTabList is reused, so filtering does
            // not repeat on every run.
            if (itemsChanged || remembered == Composer.Companion.a()) {
                // Port-forwarding sessions are not shown as tabs
                Iterable items = connectionTabBarItems.getItems();
                ArrayList tabs = new ArrayList<>();
                for (Object item : items) {
                    // Items whose session id is a TypedSessionId.PortForwarding are dropped, and
                    // the rest keep their order. For example, with three items where only the
                    // second is port-forwarding, the list holds the first and third. An empty
                    // source gives an empty tab list.
                    if (!(((ConnectionStyle) item).getSessionId() instanceof TypedSessionId.PortForwarding)) {
                        tabs.add(item);
                    }
                }
                remembered = new ConnectionTabList(tabs);
                currentComposer.t(remembered);
            }
            ConnectionTabList connectionTabList = (ConnectionTabList) remembered;
            Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            // The caller's modifier is wrapped first by SizeKt.h and then by SizeKt.i, with 50
            // passed to Dp.m, so both are applied on top of whatever the caller supplied.
            Modifier rowModifier = SizeKt.i(SizeKt.h(resolvedModifier, 0.0F, 1, null), Dp.m(50));
            // Start arrangement with vertical centering lays the children out from the start edge,
            // each centered on the row's height.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontal, vertical, currentComposer, 54);
            int hashCode = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap localMap = currentComposer.r();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(currentComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.b();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(nodeConstructor);
            } else {
                currentComposer.s();
            }
            // The measure policy, the composition-local map from r(), the hash from
            // ComposablesKt.b and the materialized modifier are written into the row node through
            // Updater. Each is paired with one ComposeUiNode.Companion member. The children below
            // are emitted after this setup.
            Composer updater = Updater.c(currentComposer);
            Updater.i(updater, measurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, hashCode, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materializedModifier, nodeCompanion.e());
            RowScope scope = RowScopeInstance.INSTANCE;
            // The leading control is either the vaults button followed by one Spacer, or a back
            // button with a Spacer on each side. Both receive resolvedOnStartButtonClick.
            if (showVaultsSelector) {
                currentComposer.W(330923460);
                TabVaultsButton.TabVaultsButton(resolvedPolicy, vaultsSelectorState, resolvedOnStartButtonClick,
                        currentComposer, dirty & 0xe | dirty >> 6 & 0x70 | dirty >> 9 & 0x380);
                SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(5)), currentComposer, 6);
                currentComposer.Q();
            } else {
                currentComposer.W(331203018);
                Modifier.Companion companion = Modifier.Companion;
                float spacing = 10;
                SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), currentComposer, 6);
                TabBackButtonKt.TabBackButton(resolvedPolicy, resolvedOnStartButtonClick, currentComposer,
                        dirty & 0xe | dirty >> 12 & 0x70);
                SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), currentComposer, 6);
                currentComposer.Q();
            }
            // The phone and tablet branches pass the same twelve values with the same flag
            // packing. They differ only in the composable called and the value given to the
            // trailing Spacer.
            if (!isTablet) {
                currentComposer.W(331518846);
                Modifier.Companion companion = Modifier.Companion;
                int shifted = dirty << 6;
                PhoneTabsConnectionsBar.PhoneTabsConnectionsBarContent(scope, connectionTabList, resolvedPolicy,
                        resolvedOnTabClick, onCloseClick, onAddClick, showNewConnectionVariantsPopup,
                        onDismissNewConnectionVariantsPopup, onNewConnectionVariantSelected, onCloneViaTerminalClick,
                        onCloneViaSftpClick, onChangeTitleClick, companion, currentComposer,
                        dirty >> 9 & 0x1c00 | (shifted & 0x380 | 6) | dirty1 << 9 & 0xe000 | dirty >> 6 & 0x70000
                                | shifted & 0x380000 | dirty2 << 21 & 0x1c00000 | dirty1 >> 3 & 0xe000000
                                | dirty << 3 & 0x70000000,
                        dirty >> 27 & 0xe | 0x180 | dirty1 << 3 & 0x70, 0);
                SpacerKt.Spacer(SizeKt.u(companion, Dp.m(10)), currentComposer, 6);
                currentComposer.Q();
            } else {
                currentComposer.W(332344066);
                Modifier.Companion companion = Modifier.Companion;
                int shifted = dirty << 6;
                TabletConnectionsBarKt.TabletConnectionsBar(scope, connectionTabList, resolvedPolicy,
                        resolvedOnTabClick, onCloseClick, onAddClick, showNewConnectionVariantsPopup,
                        onDismissNewConnectionVariantsPopup, onNewConnectionVariantSelected, onCloneViaTerminalClick,
                        onCloneViaSftpClick, onChangeTitleClick, companion, currentComposer,
                        dirty >> 9 & 0x1c00 | (shifted & 0x380 | 6) | dirty1 << 9 & 0xe000 | dirty >> 6 & 0x70000
                                | shifted & 0x380000 | dirty2 << 21 & 0x1c00000 | dirty1 >> 3 & 0xe000000
                                | dirty << 3 & 0x70000000,
                        dirty >> 27 & 0xe | 0x180 | dirty1 << 3 & 0x70, 0);
                SpacerKt.Spacer(SizeKt.u(companion, Dp.m(5)), currentComposer, 6);
                currentComposer.Q();
            }
            // Every W call in the optional sections is closed by exactly one Q. The shared Q after
            // each if/else serves whichever branch ran, so adding a branch means giving it its own
            // W.
            if (showTransfersButton) {
                currentComposer.W(333178462);
                int shifted = dirty1 >> 12;
                TabTransfersButtonKt.TabTransfersButton(resolvedPolicy, isTransfersActive, isTransfersHighlighted,
                        resolvedOnTransfersClick, currentComposer,
                        dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty1 << 3 & 0x1c00, 0);
                SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(10)), currentComposer, 6);
            } else {
                // Every empty branch in these optional sections uses the same key, 326503480.
                currentComposer.W(326503480);
            }
            currentComposer.Q();
            if (resolvedBellState != BellState.HIDDEN) {
                currentComposer.W(333536419);
                int shifted = dirty1 >> 18;
                TabBellButtonKt.TabBellButton(resolvedPolicy, resolvedBellState, resolvedOnBellClick,
                        currentComposer, dirty & 0xe | shifted & 0x70 | shifted & 0x380);
                // The bell's trailing Spacer is added only if another button follows it, meaning a
                // keyboard action is present or the side-panel toggle is shown. This nested W and
                // Q pair sits inside the bell's outer pair.
                if (keyboardButtonAction == null && !showSidePanelToggle) {
                    currentComposer.W(326503480);
                } else {
                    currentComposer.W(333846512);
                    SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(10)), currentComposer, 6);
                }
                currentComposer.Q();
            } else {
                currentComposer.W(326503480);
            }
            currentComposer.Q();
            // A null keyboardButtonAction leaves the keyboard button and its Spacer out, whatever
            // onKeyboardButtonClick holds.
            if (keyboardButtonAction != null) {
                currentComposer.W(333976309);
                TerminalTabKeyboardButtonKt.TerminalTabKeyboardButton(keyboardButtonAction, null,
                        resolvedOnKeyboardButtonClick, currentComposer, dirty1 >> 12 & 0xe | dirty2 << 3 & 0x380, 2);
                SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(10)), currentComposer, 6);
            } else {
                currentComposer.W(326503480);
            }
            currentComposer.Q();
            if (showSidePanelToggle) {
                currentComposer.W(334297252);
                TerminalSidePanelToggleKt.TerminalSidePanelToggle(isSidePanelOpen, resolvedOnSidePanelToggleClick,
                        currentComposer, dirty2 >> 9 & 0x7e, 0);
                SpacerKt.Spacer(SizeKt.u(Modifier.Companion, Dp.m(10)), currentComposer, 6);
            } else {
                currentComposer.W(326503480);
            }
            currentComposer.Q();
            currentComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // This branch applies no defaults. The resolved locals take the arguments exactly as
            // passed, so an omitted callback stays as given here, and they are assigned only so
            // the restart lambda below can read them.
            currentComposer.K();
            resolvedOnStartButtonClick = onStartButtonClick;
            resolvedOnTabClick = onTabClick;
            resolvedOnTransfersClick = onTransfersClick;
            resolvedBellState = bellState;
            resolvedOnBellClick = onBellClick;
            resolvedOnKeyboardButtonClick = onKeyboardButtonClick;
            resolvedOnSidePanelToggleClick = onSidePanelToggleClick;
            resolvedModifier = modifier;
        }
        // When currentComposer.k() returns null, no restart is registered and the function simply
        // returns.
        ScopeUpdateScope updateScope = currentComposer.k();
        if (updateScope != null) {
            // Re-run with the same arguments when recomposition is requested
            Policy restartPolicy = resolvedPolicy;
            Function0 restartOnStartButtonClick = resolvedOnStartButtonClick;
            Function1 restartOnTabClick = resolvedOnTabClick;
            Function0 restartOnTransfersClick = resolvedOnTransfersClick;
            boolean restartShowTransfersButton = showTransfersButton;
            boolean restartIsTransfersActive = isTransfersActive;
            boolean restartIsTransfersHighlighted = isTransfersHighlighted;
            BellState restartBellState = resolvedBellState;
            Function0 restartOnBellClick = resolvedOnBellClick;
            Function0 restartOnKeyboardButtonClick = resolvedOnKeyboardButtonClick;
            boolean restartShowSidePanelToggle = showSidePanelToggle;
            boolean restartIsSidePanelOpen = isSidePanelOpen;
            Function0 restartOnSidePanelToggleClick = resolvedOnSidePanelToggleClick;
            Modifier restartModifier = resolvedModifier;
            // The original changed words and defaults are passed, not the dirty words, so a rerun
            // repeats the flag checks and fills in the defaults again.
            updateScope.a((restartComposer, forceFlags) -> connectionsTabBarWrapper(restartPolicy, showVaultsSelector,
                    connectionTabBarItems, vaultsSelectorState, showNewConnectionVariantsPopup,
                    restartOnStartButtonClick, restartOnTabClick, onAddClick, onCloneViaTerminalClick,
                    onCloneViaSftpClick, onChangeTitleClick, onCloseClick, restartOnTransfersClick,
                    restartShowTransfersButton, keyboardButtonAction, restartIsTransfersActive,
                    restartIsTransfersHighlighted, restartBellState, restartOnBellClick,
                    onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, restartOnKeyboardButtonClick,
                    restartShowSidePanelToggle, restartIsSidePanelOpen, restartOnSidePanelToggleClick,
                    restartModifier, changed, changed1, changed2, defaults, (Composer) restartComposer,
                    (Integer) forceFlags));
        }
    }

    /**
     * This and the next four helpers return Unit and have no other effect. They are the bodies of
     * the remembered default callbacks.
     */
    private static final Unit emptyClickAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emptySessionClickAction(TypedSessionId it) {
        // A null session id throws here, even though the result does not use it.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit emptyCloseAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyCloneAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emptyChangeTitleAction() {
        return Unit.INSTANCE;
    }

    private static final Unit emptySidePanelToggleAction() {
        return Unit.INSTANCE;
    }

    /**
     * Adapts the update scope's callback to connectionsTabBar by passing its arguments through,
     * with the composer moved ahead of the flag words. It returns Unit so it can serve as that
     * callback's result.
     */
    private static final Unit connectionsTabBarWrapper(Policy policy, boolean showVaultsSelector,
            ConnectionTabBarItems connectionTabBarItems, VaultsSelectorState vaultsSelectorState,
            boolean showNewConnectionVariantsPopup, Function0 onStartButtonClick, Function1 onTabClick,
            Function0 onAddClick, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick,
            Function1 onChangeTitleClick, Function1 onCloseClick, Function0 onTransfersClick,
            boolean showTransfersButton, TerminalTabKeyboardButtonAction keyboardButtonAction,
            boolean isTransfersActive, boolean isTransfersHighlighted, BellState bellState, Function0 onBellClick,
            Function1 onNewConnectionVariantSelected, Function0 onDismissNewConnectionVariantsPopup,
            Function0 onKeyboardButtonClick, boolean showSidePanelToggle, boolean isSidePanelOpen,
            Function0 onSidePanelToggleClick, Modifier modifier, int changed, int changed1, int changed2,
            int defaults, Composer composer, int forceFlags) {
        // Only the first word gets bit 0 set before going through RecomposeScopeImplKt.a. That bit
        // is part of the mask in the check above, so on its own it makes that check's first
        // argument true. forceFlags is not passed on.
        connectionsTabBar(policy, showVaultsSelector, connectionTabBarItems, vaultsSelectorState,
                showNewConnectionVariantsPopup, onStartButtonClick, onTabClick, onAddClick, onCloneViaTerminalClick,
                onCloneViaSftpClick, onChangeTitleClick, onCloseClick, onTransfersClick, showTransfersButton,
                keyboardButtonAction, isTransfersActive, isTransfersHighlighted, bellState, onBellClick,
                onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, onKeyboardButtonClick,
                showSidePanelToggle, isSidePanelOpen, onSidePanelToggleClick, modifier, composer,
                RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1),
                RecomposeScopeImplKt.a(changed2), defaults);
        return Unit.INSTANCE;
    }
}

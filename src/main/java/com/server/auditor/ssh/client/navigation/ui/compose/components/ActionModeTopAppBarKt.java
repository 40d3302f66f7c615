/*
 * Builds an action-mode top bar: ActionModeTopAppBar gives AppBarKt.u the theme colors, a title
 * drawn from the current action mode, a close button and an actions row. The actions row,
 * ActionModeTopBarActions, shows an edit button when the mode's options include R.id.edit. It
 * shows a more button, MoreActionsIconWithPopup, when there is more than one option. Pressing more
 * hands the non-edit options to onShowMoreContextActionsClick, and the popup is drawn only while
 * showContextActions is ContextActionsState.Expanded, so the caller's state opens and closes the
 * menu. Each composable tracks change flags for each parameter and registers itself to be called
 * again with the same arguments when its scope is invalidated.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import keychain2.BasicActionBarContentKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuOptionsKt;
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem;
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ContextMenuPopup;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.Icons;

/**
 * Holds only static composables and the lambda bodies they capture; no state is kept in the class
 * itself.
 */
public abstract class ActionModeTopAppBarKt {
    /**
     * changed carries three flag bits per parameter, starting at bit 1 and following argument
     * order (modifier in bits 1–3, topBarMode in 4–6, and so on), plus a force bit at bit 0. In
     * defaults, bit 0 marks modifier as omitted and bit 2 marks onNavigationClick as omitted, so
     * either may arrive as a placeholder that is replaced once the body runs.
     */
    public static final void ActionModeTopAppBar(Modifier modifier, ActionModeState.ActionMode topBarMode, Function0 onNavigationClick,
            Function1 onActionModeClick, ContextActionsState showContextActions, Function0 onDismissContextActionsMenu,
            Function1 onShowMoreContextActionsClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        // The group key must stay fixed for this call site; the runtime matches it against the
        // previous composition to decide whether stored slots can be reused.
        Composer restarted = composer.startRestartGroup(61452241);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        // An omitted modifier gets 6 in its slot so it is never compared; the real default,
        // Modifier.Companion, is only substituted inside the body.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restarted.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.changed(topBarMode) ? 32 : 16;
        }
        int navigationClickDefault = defaults & 4;
        Function0 actualNavigationClick;
        if (navigationClickDefault != 0) {
            dirty |= 0x180;
            actualNavigationClick = onNavigationClick;
        } else if ((changed & 0x180) == 0) {
            actualNavigationClick = onNavigationClick;
            dirty |= restarted.changedInstance(onNavigationClick) ? 256 : 128;
        } else {
            actualNavigationClick = onNavigationClick;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.changedInstance(onActionModeClick) ? 2048 : 1024;
        }
        // Equality comparison is used unless the caller set 0x8000, the top bit of this
        // parameter's slot, in which case instance identity is compared instead.
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? restarted.changed(showContextActions)
                    : restarted.changedInstance(showContextActions)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restarted.changedInstance(onDismissContextActionsMenu) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restarted.changedInstance(onShowMoreContextActionsClick) ? 1048576 : 524288;
        }
        // The body is skipped only when all seven slots hold their unchanged value and the force
        // bit is clear: with every parameter unchanged dirty is 2|16|128|1024|8192|65536|524288 =
        // 599186, which equals the masked value. Any changed slot, or bit 0, makes the body run.
        if (restarted.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
            if (navigationClickDefault != 0) {
                // The default no-op click is remembered once, so later recompositions reuse the
                // same instance and changedInstance checks further down keep reporting no change.
                Object remembered = restarted.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultNavigationClick$lambda$0();
                    restarted.updateRememberedValue(remembered);
                }
                actualNavigationClick = (Function0) remembered;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(61452241, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar (ActionModeTopAppBar.kt:36)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // The first color comes from the theme's background and the second from surface; the
            // four 0L colors are left to their defaults, which the mask 60 (bits 2–5) marks.
            TopAppBarColors colors = topAppBarDefaults.topAppBarColors_5tl4gsc(materialTheme.getColorScheme(restarted, themeStable).getBackground_0d7_KjU(),
                    materialTheme.getColorScheme(restarted, themeStable).getSurface_0d7_KjU(), 0L, 0L, 0L, 0L, restarted,
                    TopAppBarDefaults.$stable << 18, 60);
            // The title lambda captures topBarMode; remembering it under a fixed key lets the
            // runtime keep one lambda object and update what it captures instead of building a new
            // one.
            ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(868238997, true,
                    (Function2) (given0, given1) -> actionModeContent$lambda$2(topBarMode, (Composer) given0, (Integer) given1),
                    restarted, 54);
            // Copied into a local because actualNavigationClick is reassigned above, and a Java
            // lambda may only capture an effectively final variable.
            Function0 navigationClick = actualNavigationClick;
            // The mask 176 (bits 4, 5 and 7) marks the 0.0F and both null arguments as defaulted.
            // dirty << 3 & 0x70 moves modifier's flags from bits 1–3 into bits 4–6, the slot of
            // the second argument; for example a changed modifier (4) becomes 32. 0xd86 sets fixed
            // flags for the three lambda slots.
            AppBarKt.u(title, actualModifier,
                    ComposableLambdaKt.rememberComposableLambda(-1573218793, true,
                    (Function2) (given0, given1) -> closeButton$lambda$4(navigationClick, (Composer) given0,
                    (Integer) given1), restarted, 54),
                    ComposableLambdaKt.rememberComposableLambda(-1243394176, true,
                    (Function3) (given0, given1, given2) -> topAppBarActions$lambda$8(topBarMode, showContextActions,
                    onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, (RowScope) given0,
                    (Composer) given1, (Integer) given2), restarted, 54), 0.0F, null, colors, null, restarted,
                    dirty << 3 & 0x70 | 0xd86, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the output of the previous pass for this
            // group.
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            // These locals hold the values resolved in this pass, because the restart lambda below
            // can only capture effectively final variables.
            Modifier finalModifier = actualModifier;
            Function0 finalNavigationClick = actualNavigationClick;
            scope.updateScope((given0, given1) -> recomposeActionModeTopAppBar$lambda$9(finalModifier, topBarMode,
                    finalNavigationClick, onActionModeClick, showContextActions, onDismissContextActionsMenu,
                    onShowMoreContextActionsClick, changed, defaults, given0, given1));
        }
    }

    /**
     * Default for onNavigationClick; does nothing.
     */
    private static final Unit defaultNavigationClick$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Title content, which delegates to BasicActionBarContent with the captured topBarMode. It is
     * skipped when (changed & 3) == 2, that is, bit 1 set and the force bit clear.
     */
    private static final Unit actionModeContent$lambda$2(ActionModeState.ActionMode topBarMode, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(868238997, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:40)");
            }
            BasicActionBarContentKt.BasicActionBarContent(topBarMode, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The close button's click is onNavigationClick and its icon comes from getDismissLambda on
     * ActionModeTopAppBarComposableSingletons. The final 62 (bits 1–5) marks the five arguments
     * between the click and the content as defaulted.
     */
    private static final Unit closeButton$lambda$4(Function0 onNavigationClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1573218793, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:56)");
            }
            IconButtonKt.IconButton(onNavigationClick, null, false, null, null, null,
                    ActionModeTopAppBarComposableSingletons.INSTANCE.getDismissLambda(), composer, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the row scope and forwards state and callbacks to ActionModeTopBarActions with
     * changed 0, so that composable compares each parameter itself.
     */
    private static final Unit topAppBarActions$lambda$8(ActionModeState.ActionMode topBarMode, ContextActionsState showContextActions,
            Function1 onActionModeClick, Function1 onShowMoreContextActionsClick, Function0 onDismissContextActionsMenu,
            RowScope $this$TopAppBar, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1243394176, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopAppBar.<anonymous> (ActionModeTopAppBar.kt:47)");
            }
            ActionModeTopBarActions(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick,
                    onDismissContextActionsMenu, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: changed | 1 sets the force bit so the body is not skipped, and defaults is
     * passed on unchanged so omitted parameters resolve the same way again.
     */
    private static final Unit recomposeActionModeTopAppBar$lambda$9(Modifier modifier, ActionModeState.ActionMode topBarMode,
            Function0 onNavigationClick, Function1 onActionModeClick, ContextActionsState showContextActions,
            Function0 onDismissContextActionsMenu, Function1 onShowMoreContextActionsClick, int changed, int defaults,
            Composer composer, int unused) {
        ActionModeTopAppBar(modifier, topBarMode, onNavigationClick, onActionModeClick, showContextActions,
                onDismissContextActionsMenu, onShowMoreContextActionsClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Renders zero, one or two buttons from topBarMode.getOptions(). For example, options [edit,
     * delete] give the edit button and the more button, [edit] alone gives only the edit button,
     * and a single non-edit option gives no buttons. Slots run topBarMode (bits 1–3),
     * showContextActions, onActionModeClick, onShowMoreContextActionsClick,
     * onDismissContextActionsMenu.
     */
    public static final void ActionModeTopBarActions(ActionModeState.ActionMode topBarMode, ContextActionsState showContextActions,
            Function1 onActionModeClick, Function1 onShowMoreContextActionsClick, Function0 onDismissContextActionsMenu,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Composer restarted = composer.startRestartGroup(2134156532);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(topBarMode) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restarted.changed(showContextActions)
                    : restarted.changedInstance(showContextActions)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changedInstance(onActionModeClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.changedInstance(onShowMoreContextActionsClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.changedInstance(onDismissContextActionsMenu) ? 16384 : 8192;
        }
        // With all five parameters unchanged dirty is 2|16|128|1024|8192 = 9362, so the body is
        // skipped; any change, or bit 0, runs it.
        if (restarted.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2134156532, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.ActionModeTopBarActions (ActionModeTopAppBar.kt:73)");
            }
            if (MenuOptionsKt.containsOptionsItem(topBarMode.getOptions(), R.id.edit)) {
                restarted.startReplaceGroup(256709171);
                // True only when onActionModeClick compared as a different instance (its slot
                // holds 256), so the remembered edit click is rebuilt only when the callback it
                // captures changes.
                boolean invalid = (dirty & 0x380) == 256;
                Object remembered = restarted.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> ActionModeTopBarActions$lambda$7$lambda$6(onActionModeClick);
                    restarted.updateRememberedValue(remembered);
                }
                IconButtonKt.IconButton((Function0) remembered, null, false, null, null, null,
                        ActionModeTopAppBarComposableSingletons.INSTANCE.getEditLambda(), restarted, 1572864, 62);
            } else {
                // Both empty branches use the same key, so the group structure stays aligned
                // whichever branch ran on the previous pass.
                restarted.startReplaceGroup(253729358);
            }
            restarted.endReplaceGroup();
            // The overflow button depends only on the count of options, whether or not one of them
            // is edit.
            if (topBarMode.getOptions().size() > 1) {
                restarted.startReplaceGroup(256999548);
                // dirty & 0xfffe drops the force bit and keeps bits 1–15 as they are. This works
                // because MoreActionsIconWithPopup takes the same five parameters in the same
                // order, so each slot lines up.
                MoreActionsIconWithPopup(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick,
                        onDismissContextActionsMenu, restarted, dirty & 0xfffe);
            } else {
                restarted.startReplaceGroup(253729358);
            }
            restarted.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeActionModeTopBarActions$lambda$13(topBarMode, showContextActions,
                    onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, changed,
                    given0, given1));
        }
    }

    /**
     * The edit click reports R.id.edit through onActionModeClick.
     */
    private static final Unit ActionModeTopBarActions$lambda$7$lambda$6(Function1 onActionModeClick) {
        onActionModeClick.invoke(R.id.edit);
        return Unit.INSTANCE;
    }

    private static final Unit recomposeActionModeTopBarActions$lambda$13(ActionModeState.ActionMode topBarMode,
            ContextActionsState showContextActions, Function1 onActionModeClick, Function1 onShowMoreContextActionsClick,
            Function0 onDismissContextActionsMenu, int changed, Composer composer, int unused) {
        ActionModeTopBarActions(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick,
                onDismissContextActionsMenu, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The click computes the popup entries and reports them upward, while the icon content also
     * hosts the popup. The popup appears only once showContextActions comes back in as Expanded;
     * the click does not open it directly.
     */
    public static final void MoreActionsIconWithPopup(ActionModeState.ActionMode topBarMode, ContextActionsState showContextActions,
            Function1 onActionModeClick, Function1 onShowMoreContextActionsClick, Function0 onDismissContextActionsMenu,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        Composer restarted = composer.startRestartGroup(377887983);
        if ((changed & 6) == 0) {
            dirty = (restarted.changed(topBarMode) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restarted.changed(showContextActions)
                    : restarted.changedInstance(showContextActions)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.changedInstance(onActionModeClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.changedInstance(onShowMoreContextActionsClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restarted.changedInstance(onDismissContextActionsMenu) ? 16384 : 8192;
        }
        if (restarted.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(377887983, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.MoreActionsIconWithPopup (ActionModeTopAppBar.kt:103)");
            }
            // The click is rebuilt when onShowMoreContextActionsClick is a new instance (slot
            // value 2048) or topBarMode changed (slot value 4), the two values the click captures.
            // The other callbacks are not checked because the click does not use them.
            boolean invalid = ((dirty & 0x1c00) == 2048) | ((dirty & 0xe) == 4);
            Object remembered = restarted.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> MoreActionsIconWithPopup$lambda$5$select$lambda$4(onShowMoreContextActionsClick,
                        topBarMode);
                restarted.updateRememberedValue(remembered);
            }
            // The content lambda is remembered under its own key and captures showContextActions
            // and two callbacks; 62 marks the five arguments between the click and the content as
            // defaulted.
            IconButtonKt.IconButton((Function0) remembered, null, false, null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-602819055, true,
                    (Function2) (given0, given1) -> MoreActionsIconWithPopup$lambda$5$lambda$4(showContextActions,
                    onDismissContextActionsMenu, onActionModeClick, (Composer) given0, (Integer) given1), restarted, 54),
                    restarted, 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restarted.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restarted.endRestartGroup();
        if (scope != null) {
            scope.updateScope((given0, given1) -> recomposeMoreActionsIconWithPopup$lambda$14(topBarMode, showContextActions,
                    onActionModeClick, onShowMoreContextActionsClick, onDismissContextActionsMenu, changed,
                    given0, given1));
        }
    }

    /**
     * Builds a new list on every click, keeping options in their original order. Items that are
     * neither OptionsItemData nor Divider are dropped. A list holding only edit yields an empty
     * result, though this button shows only when there are at least two options.
     */
    private static final Unit MoreActionsIconWithPopup$lambda$5$select$lambda$4(Function1 onShowMoreContextActionsClick,
            ActionModeState.ActionMode topBarMode) {
        Iterable options = topBarMode.getOptions();
        Collection filtered = new ArrayList<>();
        // Every option except the edit action, which has its own button
        for (Object option : options) {
            OptionsItem item = (OptionsItem) option;
            // && binds tighter than ||, so the test reads (data item whose id is not edit) or (any
            // divider). Dividers are kept wherever they sit, including next to the removed edit
            // entry.
            if (item instanceof OptionsItem.OptionsItemData
                    && ((OptionsItem.OptionsItemData) item).getId() != R.id.edit
                    || item instanceof OptionsItem.Divider) {
                filtered.add(option);
            }
        }
        onShowMoreContextActionsClick.invoke(filtered);
        return Unit.INSTANCE;
    }

    /**
     * Draws the MoreVert icon with its description from R.string.more, then the popup only while
     * the state is Expanded.
     */
    private static final Unit MoreActionsIconWithPopup$lambda$5$lambda$4(ContextActionsState showContextActions,
            Function0 onDismissContextActionsMenu, Function1 onActionModeClick, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-602819055, changed, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.MoreActionsIconWithPopup.<anonymous> (ActionModeTopAppBar.kt:113)");
            }
            IconKt.e(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.more, composer, 6), null, 0L,
                    composer, 0, 12);
            // Any ContextActionsState that is not Expanded yields null and no popup.
            ContextActionsState.Expanded expanded;
            if (showContextActions instanceof ContextActionsState.Expanded) {
                expanded = (ContextActionsState.Expanded) showContextActions;
            } else {
                expanded = null;
            }
            if (expanded == null) {
                // The two keys differ, so the runtime treats the popup branch and the empty branch
                // as different groups when the state flips.
                composer.startReplaceGroup(-1323986238);
            } else {
                composer.startReplaceGroup(-1323986237);
                ContextMenuPopup.ContextActionsPopup(expanded, onDismissContextActionsMenu, onActionModeClick, composer, 0);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the overflow button; it sets the force bit through changed | 1 like the
     * other restart lambdas.
     */
    private static final Unit recomposeMoreActionsIconWithPopup$lambda$14(ActionModeState.ActionMode topBarMode,
            ContextActionsState showContextActions, Function1 onActionModeClick, Function1 onShowMoreContextActionsClick,
            Function0 onDismissContextActionsMenu, int changed, Composer composer, int unused) {
        MoreActionsIconWithPopup(topBarMode, showContextActions, onActionModeClick, onShowMoreContextActionsClick,
                onDismissContextActionsMenu, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

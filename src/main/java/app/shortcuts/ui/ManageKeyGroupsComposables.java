/*
 * Defines four static composable lambdas: a title text, a reset icon, a Box with a secondary
 * background holding ManageKeyGroupsContent, and a full ManageKeyGroupsScreen drawn on the same
 * background. Each lambda forwards to a private static body that either skips through
 * skipToGroupEnd or draws its content between optional trace markers keyed by the lambda's own
 * number. Every callback handed to the content or the screen is a no-op stored with
 * rememberedValue and updateRememberedValue, so the same instance survives recomposition. Only the
 * title and reset lambdas have public getters.
 */
package app.shortcuts.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.data.KeyGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.BackgroundKt;

public final class ManageKeyGroupsComposables {
    /**
     * Singleton handle; all four lambdas are static, so this instance carries no state.
     */
    public static final ManageKeyGroupsComposables instance = new ManageKeyGroupsComposables();
    /**
     * Built once at class load. The adapter casts the first argument to Composer and unboxes the
     * Integer before calling the body, so any other argument types fail with ClassCastException.
     */
    private static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(747938771, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit title;
            title = ManageKeyGroupsComposables.title((Composer) obj, ((Integer) obj2).intValue());
            return title;
        }
    });
    /**
     * Same adapter pattern as the title lambda, wrapping resetButton under its own key.
     */
    private static Function2 resetToDefaultLambda = ComposableLambdaKt.composableLambdaInstance(-96182752, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit resetButton;
            resetButton = ManageKeyGroupsComposables.resetButton((Composer) obj, ((Integer) obj2).intValue());
            return resetButton;
        }
    });
    /**
     * Wraps groupsColumn, whose trace key matches the number given here.
     */
    private static Function2 groupPickerLambda = ComposableLambdaKt.composableLambdaInstance(-1847356475, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit groupsColumn;
            groupsColumn = ManageKeyGroupsComposables.groupsColumn((Composer) obj, ((Integer) obj2).intValue());
            return groupsColumn;
        }
    });
    /**
     * Wraps keyGroupsList; no getter in this class returns this lambda or the one before it.
     */
    private static Function2 keyGroupsListLambda = ComposableLambdaKt.composableLambdaInstance(1827687984, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit keyGroupsList;
            keyGroupsList = ManageKeyGroupsComposables.keyGroupsList((Composer) obj, ((Integer) obj2).intValue());
            return keyGroupsList;
        }
    });

    /**
     * Returns the shared static lambda, not a new one per call.
     */
    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    /**
     * Reads the shortcuts_title string and the theme's primary text color through the current
     * composer and passes them, with default arguments in every other position, to TextKt.
     */
    private static final Unit title(Composer $composer, int $changed) {
        // shouldExecute is given two values derived from $changed. When it returns false the body
        // is skipped, and skipToGroupEnd keeps the composer's groups aligned.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(747938771, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.presentation.ComposableSingletons$ManageKeyGroupsScreenKt.lambda$747938771.<anonymous> (ManageKeyGroupsScreen.kt:105)");
            }
            TextKt.j(StringResources_androidKt.stringResource(R.string.shortcuts_title, $composer, 6), null, app.theme.ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public final Function2 getResetToDefaultLambda() {
        return resetToDefaultLambda;
    }

    /**
     * Builds only the icon, with no click handling of its own: the Refresh vector, the
     * reset_to_default_from_preset string and the primary text color are all passed to IconKt.
     */
    private static final Unit resetButton(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-96182752, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.presentation.ComposableSingletons$ManageKeyGroupsScreenKt.lambda$-96182752.<anonymous> (ManageKeyGroupsScreen.kt:116)");
            }
            ImageVector icon = androidx.compose.material.icons.filled.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            IconKt.e(icon, StringResources_androidKt.stringResource(R.string.reset_to_default_from_preset, $composer, 6), null, app.theme.ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getTextPrimary(), $composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Emits a Box node by hand, with top-start alignment and the secondary background color, then
     * places ManageKeyGroupsContent inside it. The content receives the groups from buildKeyGroups
     * and two remembered no-op callbacks.
     */
    private static final Unit groupsColumn(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1847356475, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.presentation.ComposableSingletons$ManageKeyGroupsScreenKt.lambda$-1847356475.<anonymous> (ManageKeyGroupsScreen.kt:396)");
            }
            long colorBgSecondary = app.theme.ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getBackgroundAlt();
            Modifier background = BackgroundKt.d(Modifier.Companion, colorBgSecondary, null, 2, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier($composer, background);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.b();
            // emit the layout node of the box
            if ($composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            // startReusableNode pairs with the endNode after the content call. createNode runs
            // only on first insertion, and recompositions reuse the node through useNode.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Composer nodeComposer = Updater.c($composer);
            Updater.i(nodeComposer, measurePolicy, nodeCompanion.d());
            Updater.i(nodeComposer, localMap, nodeCompanion.f());
            Updater.i(nodeComposer, compositeKeyHash, nodeCompanion.c());
            Updater.g(nodeComposer, nodeCompanion.a());
            Updater.i(nodeComposer, modifier, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            List list = ShortcutGroupsKt.buildKeyGroups();
            // The two remembered slots are read in a fixed order, select first and then change, so
            // each slot maps to the same callback on every recomposition. Swapping the reads would
            // hand each stored value to the wrong cast.
            Object selectCallback = $composer.rememberedValue();
            if (selectCallback == Composer.Companion.getEmpty()) {
                selectCallback = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit noopGroupSelect;
                        noopGroupSelect = ManageKeyGroupsComposables.noopGroupSelect((KeyGroup) obj);
                        return noopGroupSelect;
                    }
                };
                $composer.updateRememberedValue(selectCallback);
            }
            // The cast holds because this slot is only ever filled with the Function1 built just
            // above.
            Function1 onSelect = (Function1) selectCallback;
            Object changeCallback = $composer.rememberedValue();
            if (changeCallback == Composer.Companion.getEmpty()) {
                changeCallback = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit noopGroupsChanged;
                        noopGroupsChanged = ManageKeyGroupsComposables.noopGroupsChanged((List) obj);
                        return noopGroupsChanged;
                    }
                };
                $composer.updateRememberedValue(changeCallback);
            }
            Function1 onGroupsChanged = (Function1) changeCallback;
            // onSelect expects a KeyGroup and onGroupsChanged expects a List, matching the casts
            // in their adapters; an argument of any other type fails with ClassCastException
            // inside the adapter.
            ManageKeyGroupsScreenKt.ManageKeyGroupsContent(list, onSelect, onGroupsChanged, null, null, $composer, 432, 24);
            // Closes the Box node opened by startReusableNode; omitting it would leave the node
            // group open when the body returns.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Checks that its argument is non-null and then ignores it, so a null group throws instead of
     * being silently dropped.
     */
    private static final Unit noopGroupSelect(KeyGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Same contract as noopGroupSelect, but for the whole changed list.
     */
    private static final Unit noopGroupsChanged(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Unlike groupsColumn, this body emits no node of its own. It calls ManageKeyGroupsScreen
     * directly and applies the secondary background through that call's modifier argument.
     */
    private static final Unit keyGroupsList(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1827687984, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.shortcuts.presentation.ComposableSingletons$ManageKeyGroupsScreenKt.lambda$1827687984.<anonymous> (ManageKeyGroupsScreen.kt:410)");
            }
            List keyGroups = ShortcutGroupsKt.buildKeyGroups();
            // Three remembered slots are read in the order add, edit, click. The first composition
            // fills each one with a no-op, and later recompositions reuse the stored instances, so
            // this order must stay fixed.
            Object addCallback = $composer.rememberedValue();
            if (addCallback == Composer.Companion.getEmpty()) {
                addCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopAddGroup;
                        noopAddGroup = ManageKeyGroupsComposables.noopAddGroup();
                        return noopAddGroup;
                    }
                };
                $composer.updateRememberedValue(addCallback);
            }
            // The cast holds because the slot is only ever filled with the Function0 created
            // above.
            Function0 onAddGroup = (Function0) addCallback;
            Object editCallback = $composer.rememberedValue();
            if (editCallback == Composer.Companion.getEmpty()) {
                editCallback = new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit noopEditGroup;
                        noopEditGroup = ManageKeyGroupsComposables.noopEditGroup();
                        return noopEditGroup;
                    }
                };
                $composer.updateRememberedValue(editCallback);
            }
            Function0 onEditGroup = (Function0) editCallback;
            Object clickCallback = $composer.rememberedValue();
            if (clickCallback == Composer.Companion.getEmpty()) {
                clickCallback = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        Unit noopGroupClick;
                        noopGroupClick = ManageKeyGroupsComposables.noopGroupClick((KeyGroup) obj);
                        return noopGroupClick;
                    }
                };
                $composer.updateRememberedValue(clickCallback);
            }
            // The click handler is a Function1 taking a KeyGroup, unlike the add and edit
            // handlers, which take no argument.
            Function1 onGroupClick = (Function1) clickCallback;
            Modifier modifierWithBackground = BackgroundKt.d(Modifier.Companion, app.theme.ExtendedMaterialTheme.INSTANCE.getColors($composer, 6).getBackgroundAlt(), null, 2, null);
            // The false and null arguments are positional, so their meaning is fixed by
            // ManageKeyGroupsScreen's parameter order; adding or reordering a parameter there
            // means updating this call.
            ManageKeyGroupsScreenKt.ManageKeyGroupsScreen(keyGroups, onAddGroup, false, onEditGroup, null, onGroupClick, null, null, null, modifierWithBackground, $composer, 200112, 464);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Target for the add action; it does nothing and returns Unit.INSTANCE.
     */
    private static final Unit noopAddGroup() {
        return Unit.INSTANCE;
    }

    /**
     * Target for the edit action; it does nothing and returns Unit.INSTANCE.
     */
    private static final Unit noopEditGroup() {
        return Unit.INSTANCE;
    }

    /**
     * Target for a group click; it rejects null like the other group handlers and otherwise does
     * nothing.
     */
    private static final Unit noopGroupClick(KeyGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}

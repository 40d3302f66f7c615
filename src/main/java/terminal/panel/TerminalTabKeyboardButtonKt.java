/*
 * Draws a rounded, clickable tab button whose icon depends on the action: a keyboard-show icon for
 * SHOW_KEYBOARD and a panel-menu icon for SHOW_PANEL. Background and icon colors come from
 * ConnectionsTabBarDefaults for the given Policy, which falls back to Policy.SerialPolicy.INSTANCE
 * when the caller omits it. Change flags collected on entry let Compose skip the body, and the
 * restart scope replays the same arguments on recomposition.
 */
package terminal.panel;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ui.terminal.data.TerminalTabKeyboardButtonAction;

import app.icons.ExtraPanelMenuOutlineKt;
import app.icons.IconPack;
import app.icons.KeyboardShowOutlineKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import policy.Policy;

import shapes.CornerShapes;

import app.terminal.ui2.ConnectionsTabBarDefaults;

import androidx.compose.foundation.BackgroundKt;

import kotlin.jvm.functions.Function0;

public abstract class TerminalTabKeyboardButtonKt {

    /**
     * Restart entry that replays the captured arguments with bit 1 added to changed.
     */
    private static final Unit recomposeTerminalTabKeyboardButton(TerminalTabKeyboardButtonAction action, Policy policy, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        TerminalTabKeyboardButton(action, policy, onClick, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void TerminalTabKeyboardButton(TerminalTabKeyboardButtonAction action, Policy policy, Function0 onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(1046737313);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(action.ordinal()) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults means policy was omitted. Its slot is then marked with both flags (16
        // + 32), so it never counts as changed, and the real default is chosen only when the body
        // runs.
        int policyDefault = defaults & 2;
        Policy currentPolicy;
        if (policyDefault != 0) {
            dirty |= 48;
            currentPolicy = policy;
        } else if ((changed & 48) == 0) {
            currentPolicy = policy;
            dirty |= startRestartGroup.changed(policy) ? 32 : 16;
        } else {
            currentPolicy = policy;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        // 147 is bit 1 plus the unchanged flag of each of the three slots (2, 16, 128), and the
        // body is skipped only when the masked value is exactly 146. Example: a new onClick
        // instance sets 256 instead of 128, giving 18, so the body runs.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (policyDefault != 0) {
                currentPolicy = Policy.SerialPolicy.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1046737313, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalTabKeyboardButton (TerminalTabKeyboardButton.kt:39)");
            }
            ConnectionsTabBarDefaults connectionsTabBarDefaults = ConnectionsTabBarDefaults.INSTANCE;
            // (dirty >> 3) & 14 moves the two flags of the policy slot down into the first slot of
            // the callee, passing this call's knowledge about policy on to each color lookup; 48
            // is passed for the following slot.
            long tabIconBackgroundColor = connectionsTabBarDefaults.tabIconBackgroundColor(currentPolicy, startRestartGroup, ((dirty >> 3) & 14) | 48);
            long tabForegroundColor = connectionsTabBarDefaults.tabForegroundColor(currentPolicy, startRestartGroup, ((dirty >> 3) & 14) | 48);
            Alignment center = Alignment.Companion.e();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // getRounded() is used for both the ClipKt and BackgroundKt steps, the latter with
            // tabIconBackgroundColor, and onClick is handed to the ClickableKt call at the end of
            // the chain.
            Modifier clickable = ClickableKt.q(BackgroundKt.c(ClipKt.a(SizeKt.p(modifierCompanion, Dp.m(30)), CornerShapes.getRounded()), tabIconBackgroundColor, CornerShapes.getRounded()), false, null, null, null, onClick, 15, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.i(center, false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.e(startRestartGroup, clickable);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.d();
            }
            // The box node opened here must be closed by endNode after the icon, and a fresh node
            // is created only while inserting.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.c(startRestartGroup);
            Updater.i(updater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(updater, localMap, nodeCompanion.f());
            Updater.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            Updater.g(updater, nodeCompanion.a());
            Updater.i(updater, materialized, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            ImageVector icon;
            // Only SHOW_KEYBOARD and SHOW_PANEL have icons; any other constant of the enum throws
            // NoWhenBranchMatchedException during composition.
            switch (action) {
                case SHOW_KEYBOARD:
                    icon = KeyboardShowOutlineKt.getKeyboardShowOutline(IconPack.INSTANCE);
                    break;
                case SHOW_PANEL:
                    icon = ExtraPanelMenuOutlineKt.getExtraPanelMenuOutline(IconPack.INSTANCE);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The icon has no content description and is tinted with tabForegroundColor; the 8 and
            // 14 dp values go to the PaddingKt and SizeKt calls.
            IconKt.e(icon, null, SizeKt.p(PaddingKt.n(modifierCompanion, Dp.m(8)), Dp.m(14)), tabForegroundColor, startRestartGroup, 432, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the emitted box is kept and currentPolicy stays as passed, even if the
            // default bit is set.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // finalPolicy holds SerialPolicy only if the body ran with the default bit set.
            // defaults is replayed too, so an omitted policy is resolved again on the next run.
            Policy finalPolicy = currentPolicy;
            endRestartGroup.updateScope((composerArg, force) -> recomposeTerminalTabKeyboardButton(action, finalPolicy, onClick, changed, defaults, composerArg, force));
        }
    }
}

package terminal.panel;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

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

/**
 * A 30 dp rounded tab button whose icon depends on the action. Clicking it calls onClick.
 */
public abstract class TerminalTabKeyboardButtonKt {

    private static final Unit recomposeTerminalTabKeyboardButton(TerminalTabKeyboardButtonAction action, Policy policy, Function0 onClick, int changed, int defaults, Composer composer, int force) {
        TerminalTabKeyboardButton(action, policy, onClick, composer, g4_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Bit 1 of defaults (value 2) marks policy as omitted. The omitted policy then becomes
     * Policy.Default inside the executing branch.
     */
    public static final void TerminalTabKeyboardButton(TerminalTabKeyboardButtonAction action, Policy policy, Function0 onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(1046737313);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(action.ordinal()) ? 4 : 2) | changed;
        }
        int policyDefault = defaults & 2;
        Policy currentPolicy;
        if (policyDefault != 0) {
            // An omitted policy is marked static, so its slot never triggers recomposition.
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
        // 146 means all three slots are unchanged and bit 0 is clear. Anything else runs the body.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (policyDefault != 0) {
                currentPolicy = Policy.Default.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1046737313, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalTabKeyboardButton (TerminalTabKeyboardButton.kt:39)");
            }
            ConnectionsTabBarDefaults connectionsTabBarDefaults = ConnectionsTabBarDefaults.INSTANCE;
            // ((dirty >> 3) & 14) moves the policy's slot bits into the first slot position for
            // the callee. The value 48 marks the callee's second argument as static.
            long tabIconBackgroundColor = connectionsTabBarDefaults.tabIconBackgroundColor(currentPolicy, startRestartGroup, ((dirty >> 3) & 14) | 48);
            long tabForegroundColor = connectionsTabBarDefaults.tabForegroundColor(currentPolicy, startRestartGroup, ((dirty >> 3) & 14) | 48);
            Alignment center = Alignment.Companion.e();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Order matters here: size 30 dp, then clip to the rounded shape, then the background,
            // then clickable. The click area therefore matches the clipped 30 dp box.
            Modifier clickable = androidx.compose.foundation.b_2.q(BackgroundKt.c(h2.h_2.a(d_2.p(modifierCompanion, y3.h_2.m(30)), CornerShapes.getRounded()), tabIconBackgroundColor, CornerShapes.getRounded()), false, null, null, null, onClick, 15, null);
            MeasurePolicy boxMeasurePolicy = a0.r_2.i(center, false);
            int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = c2.j_2.e(startRestartGroup, clickable);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            Function0 constructor = nodeCompanion.b();
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.m_2.d();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = t6_2.c(startRestartGroup);
            t6_2.i(updater, boxMeasurePolicy, nodeCompanion.d());
            t6_2.i(updater, localMap, nodeCompanion.f());
            t6_2.i(updater, currentCompositeKeyHash, nodeCompanion.c());
            t6_2.g(updater, nodeCompanion.a());
            t6_2.i(updater, materialized, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            p2.d_2 icon;
            switch (action) {
                case SHOW_KEYBOARD:
                    icon = KeyboardShowOutlineKt.getKeyboardShowOutline(IconPack.INSTANCE);
                    break;
                case SHOW_PANEL:
                    icon = ExtraPanelMenuOutlineKt.getExtraPanelMenuOutline(IconPack.INSTANCE);
                    break;
                default:
                    // The switch covers only SHOW_KEYBOARD and SHOW_PANEL. Any other action
                    // constant throws while the button is being composed.
                    throw new NoWhenBranchMatchedException();
            }
            // 8 dp padding inside a 14 dp size leaves about 14 dp of icon in the 30 dp box. The
            // flag 432 marks the content description, modifier and icon slots as static.
            IconKt.e(icon, null, d_2.p(PaddingKt.n(modifierCompanion, y3.h_2.m(8)), y3.h_2.m(14)), tabForegroundColor, startRestartGroup, 432, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The captured policy is the caller's value, not the resolved default, so the default
            // is resolved again on every restart.
            Policy finalPolicy = currentPolicy;
            endRestartGroup.updateScope((composerArg, force) -> recomposeTerminalTabKeyboardButton(action, finalPolicy, onClick, changed, defaults, (Composer) composerArg, (Integer) force));
        }
    }
}

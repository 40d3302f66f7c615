package terminal.panel;

import a0.x_2;

import a3.s0_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import b1.j5_2;

import c2.c_2;
import c2.m_2;

import app.icons.IconPack;
import app.icons.KeyboardHideOutlineIconKt;
import app.icons.KeyboardShowOutlineKt;

import lv.m0_2;

import ui.theme.TerminalPalette;
import ui.theme.TerminalPaletteLocalKt;

import shapes.CornerShapes;

import app.terminal.ui2.TabBarDimensions;

import u.i_2;

import zv.a_2;

/**
 * A rounded toggle whose icon shows the action opposite to the current keyboard state.
 */
public abstract class TerminalTabletTabKeyboardToggleKt {

    private static final m0_2 recomposeTerminalTabletTabKeyboardToggle(boolean isKeyboardVisible, a_2 onClick, m_2 modifier, int changed, int defaults, Composer composer, int force) {
        TerminalTabletTabKeyboardToggle(isKeyboardVisible, onClick, modifier, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    public static final void TerminalTabletTabKeyboardToggle(boolean isKeyboardVisible, a_2 onClick, m_2 modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer startRestartGroup = composer.startRestartGroup(-1801385790);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isKeyboardVisible) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        // Bit 2 of defaults (value 4) marks the modifier as omitted. The omitted modifier is
        // replaced by the empty modifier only when the body runs.
        int modifierDefault = defaults & 4;
        m_2 modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 146 is the all-unchanged pattern for the three slots with bit 0 clear. Any other value
        // runs the body.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = m_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1801385790, dirty, -1, "com.server.auditor.ssh.client.ui.terminal.components.TerminalTabletTabKeyboardToggle (TerminalTabletTabKeyboardToggle.kt:32)");
            }
            c_2 center = c_2.a.e();
            // Padding is applied before the clip, so the tinted background and the click area sit
            // inside the padding. The tint and foreground come from the current palette, so a
            // palette change recomposes the toggle.
            m_2 clickable = androidx.compose.foundation.b_2.q(i_2.d(h2.h_2.a(d_2.p(modifier2, TabBarDimensions.INSTANCE.getPadding()), CornerShapes.getRoundedSmall()), ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getUiTintColor(), null, 2, null), false, null, null, null, onClick, 15, null);
            s0_2 boxMeasurePolicy = a0.r_2.i(center, false);
            int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 materialized = c2.j_2.e(startRestartGroup, clickable);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 constructor = nodeCompanion.b();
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
            x_2 boxScope = x_2.a;
            // A visible keyboard shows the hide icon, and a hidden one shows the show icon.
            p2.d_2 keyboardIcon = isKeyboardVisible ? KeyboardHideOutlineIconKt.getKeyboardHideOutline(IconPack.INSTANCE) : KeyboardShowOutlineKt.getKeyboardShowOutline(IconPack.INSTANCE);
            long foreground = ((TerminalPalette) startRestartGroup.consume(TerminalPaletteLocalKt.getLocalTerminalPalette())).getForeground();
            j5_2.e(keyboardIcon, null, d_2.p(m_2.a_5, y3.h_2.m(14)), foreground, startRestartGroup, 432, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            m_2 modifier3 = modifier2;
            endRestartGroup.updateScope((composerArg, force) -> recomposeTerminalTabletTabKeyboardToggle(isKeyboardVisible, onClick, modifier3, changed, defaults, (Composer) composerArg, (Integer) force));
        }
    }
}

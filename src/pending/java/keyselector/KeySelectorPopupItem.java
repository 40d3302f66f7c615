package keyselector;

import a0.i0_2;
import a0.i_2;
import a0.k3_2;
import a0.n3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.b_2;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t6_2;

import aw.t_2;

import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import app.theme.ExtendedMaterialTheme;

import lv.m0_2;

import m3.f4_2;

import p2.d_2;

import x3.v_2;

import y3.h_2;

import zv.a_2;

public abstract class KeySelectorPopupItem {
    public static m0_2 restartPopupItem(
            m_2 composerModifier,
            d_2 iconImage,
            String itemTitle,
            a_2 onClickAction,
            int startSpacing,
            int endSpacing,
            int changed,
            int defaults,
            r_2 composer,
            int restartChanged
    ) {
        return recomposePopupItem(composerModifier, iconImage, itemTitle, onClickAction, startSpacing, endSpacing,
                changed, defaults, composer, restartChanged);
    }

    public static final void renderPopupItem(
            m_2 composerModifier,
            d_2 iconImage,
            String itemTitle,
            a_2 onClickAction,
            int startSpacing,
            int endSpacing,
            r_2 composer,
            int changed,
            int defaults
    ) {
        int dirty;
        t_2.g(iconImage, "iconImage");
        t_2.g(itemTitle, "itemTitle");
        t_2.g(onClickAction, "onClickAction");
        r_2 startedComposer = composer.g(1828202803);
        m_2 appliedModifier = composerModifier;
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
        // A defaulted spacing is treated as static (both bits set), so the argument value is never
        // compared.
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
        // 74898 is the mask with every parameter pair marked unchanged; any other value, or forced
        // bit 1, means recomposition.
        if (!startedComposer.p((dirty & 74899) != 74898, dirty & 1)) {
            startedComposer.K();
        } else {
            if ((defaults & 1) != 0) {
                appliedModifier = m_2.a_5;
            }
            if ((defaults & 16) != 0) {
                // Default vertical gap of 5 above the row; endSpacing below uses the same default.
                startSpacing = 5;
            }
            if ((defaults & 32) != 0) {
                endSpacing = 5;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(1828202803, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorPopupItem (KeySelectorPopupItem.kt:37)");
            }
            m_2 fillWidthModifier = androidx.compose.foundation.layout.d_2.h(appliedModifier, 0.0f, 1, null);
            // The click lambda is rebuilt only when onClickAction changed (2048 within the 7168
            // field) or on first composition.
            boolean clickCallbackChanged = (dirty & 7168) == 2048;
            Object clickHandler = startedComposer.C();
            if (clickCallbackChanged || clickHandler == r_2.a.a()) {
                clickHandler = (a_2) () -> invokeClickAction(onClickAction);
                startedComposer.t(clickHandler);
            }
            // The clickable modifier sits before the padding, so the padded area is part of the
            // touch target.
            m_2 clickableModifier = b_2.q(fillWidthModifier, false, null, null, null, (a_2) clickHandler, 15, null);
            float smallSpacing = 10;
            m_2 paddedModifier = y2_2.p(
                    clickableModifier,
                    0.0f,
                    h_2.m(smallSpacing),
                    1,
                    null
            );
            i_2 arrangement = i_2.a;
            i_2.n_2 topArrangement = arrangement.i();
            c_2.a_2 alignment = c_2.a;
            s0_2 columnMeasurePolicy = a0.e0_2.a(topArrangement, alignment.k(), startedComposer, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m_2.b(startedComposer, 0));
            f0_2 localMap = startedComposer.r();
            m_2 columnModifier = j_2.e(startedComposer, paddedModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 columnFactory = nodeCompanion.b();
            if (startedComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(columnFactory);
            } else {
                startedComposer.s();
            }
            r_2 columnUpdater = t6_2.c(startedComposer);
            t6_2.i(columnUpdater, columnMeasurePolicy, nodeCompanion.d());
            t6_2.i(columnUpdater, localMap, nodeCompanion.f());
            t6_2.i(columnUpdater, hashCode, nodeCompanion.c());
            t6_2.g(columnUpdater, nodeCompanion.a());
            t6_2.i(columnUpdater, columnModifier, nodeCompanion.e());
            i0_2 columnScope = i0_2.a;
            // startSpacing sets a height spacer above the row, so it is a vertical gap in dp and
            // not a horizontal inset.
            q3_2.a(androidx.compose.foundation.layout.d_2.i(appliedModifier, h_2.m(startSpacing)), startedComposer, 0);
            c_2.c_3 verticalAlignment = alignment.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            s0_2 rowMeasurePolicy = k3_2.b(arrangement.h(), verticalAlignment, startedComposer, 48);
            int rowHashCode = Long.hashCode(androidx.compose.runtime.m_2.b(startedComposer, 0));
            f0_2 rowLocalMap = startedComposer.r();
            m_2 rowModifier = j_2.e(startedComposer, modifierCompanion);
            a_2 rowFactory = nodeCompanion.b();
            if (startedComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.X(rowFactory);
            } else {
                startedComposer.s();
            }
            r_2 rowUpdater = t6_2.c(startedComposer);
            t6_2.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            t6_2.i(rowUpdater, rowLocalMap, nodeCompanion.f());
            t6_2.i(rowUpdater, rowHashCode, nodeCompanion.c());
            t6_2.g(rowUpdater, nodeCompanion.a());
            t6_2.i(rowUpdater, rowModifier, nodeCompanion.e());
            o3_2 rowScope = o3_2.a;
            float largeSpacing = 20;
            q3_2.a(androidx.compose.foundation.layout.d_2.u(appliedModifier, h_2.m(largeSpacing)), startedComposer, 0);
            ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
            long iconColor = extendedMaterialTheme.getColors(startedComposer, 6).getIconColor();
            // (dirty >> 3) & 14 moves the iconImage change bits into the icon's first parameter
            // slot; 48 marks the null description as static.
            j5_2.e(iconImage, null, androidx.compose.foundation.layout.d_2.p(appliedModifier, h_2.m(largeSpacing)), iconColor, startedComposer, ((dirty >> 3) & 14) | 48, 0);
            q3_2.a(androidx.compose.foundation.layout.d_2.u(appliedModifier, h_2.m(smallSpacing)), startedComposer, 0);
            f4_2 titleStyle = extendedMaterialTheme.getTypography(startedComposer, 6).getTextStyle();
            long titleColor = extendedMaterialTheme.getColors(startedComposer, 6).getTextColor();
            int titleOverflow = v_2.a.b();
            // The title takes the remaining row width at weight 1 and keeps to one line using the
            // overflow mode from v_2.a.b().
            pg_2.j(itemTitle, n3_2.c(rowScope, appliedModifier, 1.0f, false, 2, null), titleColor, null, 0L, null, null, null, 0L, null, null, 0L, titleOverflow, false, 1, 0, null, titleStyle, startedComposer, (dirty >> 6) & 14, 24960, 110584);
            q3_2.a(androidx.compose.foundation.layout.d_2.u(appliedModifier, h_2.m(largeSpacing)), startedComposer, 0);
            // Closes the row node; the second call closes the outer column, and they must stay
            // paired with the two H calls.
            startedComposer.v();
            q3_2.a(androidx.compose.foundation.layout.d_2.i(appliedModifier, h_2.m(endSpacing)), startedComposer, 0);
            startedComposer.v();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        }
        m_2 restartModifier = appliedModifier;
        d5_2 scope = startedComposer.k();
        if (scope != null) {
            // Copies into locals because the restart lambda can only capture effectively final
            // values, and the defaults are already applied.
            int restartStartSpacing = startSpacing;
            int restartEndSpacing = endSpacing;
            scope.a((restartComposer, restartChanged) -> restartPopupItem(restartModifier, iconImage, itemTitle, onClickAction, restartStartSpacing, restartEndSpacing, changed, defaults, (r_2) restartComposer, (Integer) restartChanged));
        }
    }

    private static final m0_2 invokeClickAction(a_2 onClickAction) {
        onClickAction.a();
        return m0_2.a;
    }

    private static final m0_2 recomposePopupItem(
            m_2 composerModifier,
            d_2 iconImage,
            String itemTitle,
            a_2 onClickAction,
            int startSpacing,
            int endSpacing,
            int changed,
            int defaults,
            r_2 composer,
            int restartChanged
    ) {
        renderPopupItem(composerModifier, iconImage, itemTitle, onClickAction, startSpacing, endSpacing, composer,
                g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}

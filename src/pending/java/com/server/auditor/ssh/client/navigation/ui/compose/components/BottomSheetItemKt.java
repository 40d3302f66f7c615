package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.i_2;
import a0.k3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import b1.i3_2;
import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import k2.r1_2;

import lv.m0_2;

import y3.h_2;

public abstract class BottomSheetItemKt {
    public static final void BottomSheetHorizontalDivider(r_2 composer, int changed) {
        // Starts a restartable group keyed 1667140303, so this divider can recompose on its own.
        r_2 restartComposer = composer.g(1667140303);
        // With no parameters, any nonzero changed value means the caller forced a run; zero lets
        // the divider skip.
        if (restartComposer.p(changed != 0, changed & 1)) {
            if (t_2.k()) {
                t_2.p(1667140303, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetHorizontalDivider (BottomSheetItem.kt:69)");
            }
            long dividerColor = kl.a_2.a.a(restartComposer, 6).h();
            m_2 fillWidth = d_2.h(m_2.a_5, 0.0F, 1, null);
            float horizontalPadding = 20;
            // Pads 20 dp on the left and right only; mask 10 marks top and bottom as defaulted to
            // zero.
            i3_2.e(y2_2.r(fillWidth, h_2.m(horizontalPadding), 0.0F, h_2.m(horizontalPadding), 0.0F, 10, null), 0.0F, dividerColor, restartComposer, 6, 2);
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart scope exists only if something read during composition can invalidate it;
        // the lambda reruns with bit 1 forced so the next pass does not skip.
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, force) -> recomposeHorizontalDivider(changed, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 recomposeHorizontalDivider(int changed, r_2 composer, int force) {
        BottomSheetHorizontalDivider(composer, g4_2.a(changed | 1));
        return m0_2.a;
    }

    public static final void BottomSheetItem(androidx.compose.ui.graphics.painter.a_2 icon, r1_2 iconTint, String text, zv.a_2 onClick, r_2 composer, int changed, int defaults) {
        int flags = changed;
        aw.t_2.g(icon, "icon");
        aw.t_2.g(text, "text");
        aw.t_2.g(onClick, "onClick");
        r_2 restartComposer = composer.g(697547180);
        if ((changed & 6) == 0) {
            // Bit 8 says the icon's stability is unknown, so it is compared by equality (V)
            // instead of by identity (E); the result becomes 4 for changed or 2 for same.
            flags = (((changed & 8) == 0 ? restartComposer.V(icon) : restartComposer.E(icon)) ? 4 : 2) | changed;
        }
        int tintDefault = defaults & 2;
        r1_2 tintValue;
        // Bit 2 of defaults means the caller omitted iconTint; its slot is marked static (48) and
        // the value is replaced with null below.
        if (tintDefault != 0) {
            flags |= 48;
            tintValue = iconTint;
        } else if ((changed & 48) == 0) {
            tintValue = iconTint;
            flags |= restartComposer.V(iconTint) ? 32 : 16;
        } else {
            tintValue = iconTint;
        }
        if ((changed & 384) == 0) {
            flags |= restartComposer.V(text) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= restartComposer.E(onClick) ? 2048 : 1024;
        }
        // 1171 selects the low bit and the same-or-changed bits of all four parameters; 1170 means
        // all four are the same, so the item can be skipped.
        if (restartComposer.p((flags & 1171) != 1170, flags & 1)) {
            if (tintDefault != 0) {
                tintValue = null;
            }
            if (t_2.k()) {
                t_2.p(697547180, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItem (BottomSheetItem.kt:29)");
            }
            m_2.a_2 modifierCompanion = m_2.a_5;
            // The click covers the full row, including its padding, because clickable is applied
            // before padding.
            m_2 clickableRow = d_2.h(b_2.q(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0F, 1, null);
            float horizontalPadding = 20;
            float start = h_2.m(horizontalPadding);
            float end = h_2.m(horizontalPadding);
            float verticalPadding = 10;
            m_2 paddedRow = y2_2.q(clickableRow, start, h_2.m(verticalPadding), end, h_2.m(verticalPadding));
            c_2.c_3 verticalAlignment = c_2.a.i();
            s0_2 measurePolicy = k3_2.b(i_2.a.h(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 localMap = restartComposer.r();
            m_2 materializedModifier = j_2.e(restartComposer, paddedRow);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 nodeFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            r_2 updater = androidx.compose.runtime.t6_2.c(restartComposer);
            androidx.compose.runtime.t6_2.i(updater, measurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(updater, localMap, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(updater, compositeKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(updater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(updater, materializedModifier, nodeCompanion.e());
            o3_2 rowScope = o3_2.a;
            m_2 iconSize = d_2.p(modifierCompanion, h_2.m(16));
            long tintColor;
            // A null tint falls back to the theme colour; each branch uses its own group key so
            // switching between them keeps the slot table consistent.
            if (tintValue == null) {
                restartComposer.W(734558709);
                tintColor = kl.a_2.a.a(restartComposer, 6).z();
                restartComposer.Q();
            } else {
                restartComposer.W(734557562);
                restartComposer.Q();
                tintColor = tintValue.x();
            }
            // Shifts iconTint's flags out of the way so the icon and text flags line up with the
            // callee's parameter slots.
            j5_2.d(icon, text, iconSize, tintColor, restartComposer, androidx.compose.ui.graphics.painter.a_2.t | 384 | (flags & 14) | ((flags >> 3) & 112), 0);
            // A spacer equal to the 10 dp vertical padding separates the icon from the text.
            q3_2.a(d_2.u(modifierCompanion, h_2.m(verticalPadding)), restartComposer, 6);
            kl.a_2 theme = kl.a_2.a;
            m3.f4_2 textStyle = theme.b(restartComposer, 6).a();
            long textColor = theme.a(restartComposer, 6).y();
            // Shifting right by 6 moves text's flags into the first parameter slot of the text
            // call.
            pg_2.j(text, d_2.h(modifierCompanion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, ((flags >> 6) & 14) | 48, 0, 131064);
            restartComposer.v();
            if (t_2.k()) {
                t_2.o();
            }
        } else {
            restartComposer.K();
        }
        d5_2 scope = restartComposer.k();
        if (scope != null) {
            // Passes the resolved tint, so on restart a defaulted tint is null again and still
            // uses the theme colour.
            r1_2 capturedTint = tintValue;
            scope.a((nextComposer, force) -> recomposeBottomSheetItem(icon, capturedTint, text, onClick, changed, defaults, (r_2) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 recomposeBottomSheetItem(androidx.compose.ui.graphics.painter.a_2 icon, r1_2 iconTint, String text, zv.a_2 onClick, int changed, int defaults, r_2 composer, int force) {
        BottomSheetItem(icon, iconTint, text, onClick, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}

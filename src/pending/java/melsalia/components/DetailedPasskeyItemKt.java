package melsalia.components;

import a0.e0_2;
import a0.i0_2;
import a0.k3_2;
import a0.n3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType;

import h0.g_2;

import app.theme.ExtendedMaterialTheme;

import lv.m0_2;

import m3.f4_2;

import x3.v_2;

import y3.h_2;
import y3.w_2;

import zv.a_2;

public abstract class DetailedPasskeyItemKt {
    public static final void DetailedPasskeyItem(UserDeviceType deviceType, String deviceName, String keyBody, String createdAt, m_2 modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        aw.t_2.g(deviceType, "deviceType");
        aw.t_2.g(deviceName, "deviceName");
        aw.t_2.g(keyBody, "keyBody");
        aw.t_2.g(createdAt, "createdAt");
        Composer restartComposer = composer.g(1846989163);
        // Each parameter owns a 3-bit slot in changed (deviceType bits 1..3, deviceName 4..6,
        // keyBody 7..9, createdAt 10..12, modifier 13..15); 4/2 in the slot means
        // changed/unchanged, and 0 means the slot must be checked here.
        if ((changed & 6) == 0) {
            // The enum is compared by ordinal, so reordering UserDeviceType constants changes what
            // counts as equal across recompositions.
            dirty = (restartComposer.c(deviceType.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.V(deviceName) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.V(keyBody) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.V(createdAt) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        m_2 actualModifier;
        // When the caller omitted modifier (defaults bit 16), its slot is marked static (24576)
        // and the placeholder value is replaced by the empty modifier only inside the non-skipped
        // branch.
        if (modifierDefault != 0) {
            dirty |= 24576;
            actualModifier = modifier;
        } else if ((changed & 24576) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.V(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // 9363 masks the low "unchanged" bit of all five slots plus the force bit; the result
        // equals 9362 only when every slot reads unchanged, and only then is the body skipped.
        if (restartComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = m_2.a_5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1846989163, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.DetailedPasskeyItem (DetailedPasskeyItem.kt:42)");
            }
            m_2 columnModifier = y2_2.p(androidx.compose.foundation.layout.d_2.h(actualModifier, 0.0F, 1, null), h_2.m(15), 0.0F, 2, null);
            a0.i_2 arrangement = a0.i_2.a;
            a0.i_2.n_2 verticalArrangement = arrangement.i();
            c_2.a_2 alignment = c_2.a;
            a3.s0_2 columnPolicy = e0_2.a(verticalArrangement, alignment.k(), restartComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 columnLocalMap = restartComposer.r();
            m_2 columnMaterialized = j_2.e(restartComposer, columnModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            a_2 columnFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(columnFactory);
            } else {
                restartComposer.s();
            }
            Composer columnUpdater = t6_2.c(restartComposer);
            t6_2.i(columnUpdater, columnPolicy, nodeCompanion.d());
            t6_2.i(columnUpdater, columnLocalMap, nodeCompanion.f());
            t6_2.i(columnUpdater, columnKeyHash, nodeCompanion.c());
            t6_2.g(columnUpdater, nodeCompanion.a());
            t6_2.i(columnUpdater, columnMaterialized, nodeCompanion.e());
            i0_2 columnScope = i0_2.a;
            c_2.c_3 verticalAlignment = alignment.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 rowModifier = androidx.compose.foundation.layout.d_2.h(modifierCompanion, 0.0F, 1, null);
            a3.s0_2 rowPolicy = k3_2.b(arrangement.h(), verticalAlignment, restartComposer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 rowLocalMap = restartComposer.r();
            m_2 rowMaterialized = j_2.e(restartComposer, rowModifier);
            a_2 rowFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(rowFactory);
            } else {
                restartComposer.s();
            }
            Composer rowUpdater = t6_2.c(restartComposer);
            t6_2.i(rowUpdater, rowPolicy, nodeCompanion.d());
            t6_2.i(rowUpdater, rowLocalMap, nodeCompanion.f());
            t6_2.i(rowUpdater, rowKeyHash, nodeCompanion.c());
            t6_2.g(rowUpdater, nodeCompanion.a());
            t6_2.i(rowUpdater, rowMaterialized, nodeCompanion.e());
            o3_2 rowScope = o3_2.a;
            // dirty & 14 passes on just deviceType's slot so the icon lookup sees its stability.
            androidx.compose.ui.graphics.painter.a_2 icon = getIconPainterForDeviceType(deviceType, restartComposer, dirty & 14);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            long iconTint = theme.getColors(restartComposer, 6).getPrimaryContent();
            j5_2.d(icon, null, androidx.compose.foundation.layout.d_2.p(modifierCompanion, h_2.m(20)), iconTint, restartComposer,
                    androidx.compose.ui.graphics.painter.a_2.t | 432, 0);
            float spacing = 5;
            q3_2.a(androidx.compose.foundation.layout.d_2.u(modifierCompanion, h_2.m(spacing)), restartComposer, 6);
            f4_2 nameStyle = theme.getTypography(restartComposer, 6).getBodyText();
            long nameColor = theme.getColors(restartComposer, 6).getPrimaryContent();
            v_2.a_2 overflowCompanion = v_2.a;
            int ellipsis = overflowCompanion.b();
            // The name takes weight 1 in the row so it absorbs leftover width and ellipsizes on
            // one line, keeping the date visible at the end.
            pg_2.j(deviceName,
                    n3_2.c(rowScope, androidx.compose.foundation.layout.d_2.C(modifierCompanion, alignment.k(), false, 2, null), 1.0F, false, 2,
                    null), nameColor, null, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, nameStyle, restartComposer,
                    (dirty >> 3) & 14, 24960, 110584);
            q3_2.a(androidx.compose.foundation.layout.d_2.u(modifierCompanion, h_2.m(spacing)), restartComposer, 6);
            f4_2 dateStyle = theme.getTypography(restartComposer, 6).getBodyText();
            pg_2.j(createdAt, null, theme.getColors(restartComposer, 6).getSecondaryContent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    dateStyle, restartComposer, (dirty >> 9) & 14, 0, 131066);
            // Closes the row; the following spacer and key box belong to the outer column.
            restartComposer.v();
            q3_2.a(androidx.compose.foundation.layout.d_2.i(modifierCompanion, h_2.m(spacing)), restartComposer, 6);
            m_2 keyFill = androidx.compose.foundation.layout.d_2.h(modifierCompanion, 0.0F, 1, null);
            long keyBackground = theme.getColors(restartComposer, 6).getContainerBackground();
            float keyCornerRadius = 10;
            m_2 keyModifier = y2_2.n(u.i_2.c(keyFill, keyBackground, g_2.c(h_2.m(keyCornerRadius))), h_2.m(keyCornerRadius));
            a3.s0_2 boxPolicy = a0.r_2.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restartComposer, 0));
            f0_2 boxLocalMap = restartComposer.r();
            m_2 boxMaterialized = j_2.e(restartComposer, keyModifier);
            a_2 boxFactory = nodeCompanion.b();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(boxFactory);
            } else {
                restartComposer.s();
            }
            Composer boxUpdater = t6_2.c(restartComposer);
            t6_2.i(boxUpdater, boxPolicy, nodeCompanion.d());
            t6_2.i(boxUpdater, boxLocalMap, nodeCompanion.f());
            t6_2.i(boxUpdater, boxKeyHash, nodeCompanion.c());
            t6_2.g(boxUpdater, nodeCompanion.a());
            t6_2.i(boxUpdater, boxMaterialized, nodeCompanion.e());
            a0.x_2 boxScope = a0.x_2.a;
            f4_2 keyStyle = theme.getTypography(restartComposer, 6).getCodeText();
            // The key body is limited to two lines at 12sp with an ellipsis, so long keys are cut,
            // not wrapped indefinitely.
            pg_2.j(keyBody, null, theme.getColors(restartComposer, 6).getSecondaryContent(), null, w_2.f(12), null, null, null, 0L, null, null, 0L, overflowCompanion.b(), false, 2,
                    0, null, keyStyle, restartComposer, ((dirty >> 6) & 14) | 24576, 24960, 110570);
            // Two closes: first the key box, then the outer column, matching the two node starts
            // still open.
            restartComposer.v();
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            m_2 finalModifier = actualModifier;
            scope.a((nextComposer, force) -> recomposeDetailedPasskeyItem(deviceType, deviceName, keyBody, createdAt, finalModifier, changed, defaults, (Composer) nextComposer,
                    (Integer) force));
        }
    }

    private static final m0_2 recomposeDetailedPasskeyItem(UserDeviceType deviceType, String deviceName, String keyBody, String createdAt, m_2 modifier, int changed, int defaults, Composer composer, int force) {
        DetailedPasskeyItem(deviceType, deviceName, keyBody, createdAt, modifier, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Each branch is wrapped in its own replaceable group key so switching device type swaps
     * groups instead of reusing the wrong painter slot.
     */
    private static final androidx.compose.ui.graphics.painter.a_2 getIconPainterForDeviceType(UserDeviceType deviceType, Composer composer, int changed) {
        androidx.compose.ui.graphics.painter.a_2 painter;
        if (ComposerKt.k()) {
            ComposerKt.p(885721114, changed, -1, "com.server.auditor.ssh.client.ui.melsalia.components.getIconPainterForDeviceType (DetailedPasskeyItem.kt:108)");
        }
        if (isMobileDevice(deviceType)) {
            composer.W(-1761244438);
            painter = h3.d_2.c(R.drawable.ssh_id_mobile_icon, composer, 6);
            composer.Q();
        } else if (deviceType == UserDeviceType.FIDO) {
            composer.W(-1761138387);
            painter = h3.d_2.c(R.drawable.ic_hardware_key, composer, 6);
            composer.Q();
        } else {
            composer.W(-1761073783);
            painter = h3.d_2.c(R.drawable.ssh_id_desktop_icon, composer, 6);
            composer.Q();
        }
        if (ComposerKt.k()) {
            ComposerKt.o();
        }
        return painter;
    }

    /**
     * Only IPHONE and GOOGLE count as mobile; every type other than these and FIDO falls back to
     * the desktop icon.
     */
    private static final boolean isMobileDevice(UserDeviceType deviceType) {
        return deviceType == UserDeviceType.IPHONE || deviceType == UserDeviceType.GOOGLE;
    }
}

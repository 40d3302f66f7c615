package app.sessionlogs.components;

import a0.i0_2;
import a0.k3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import aw.t_2;

import c2.c_2;
import c2.j_2;
import c2.m_2;

import h2.h_2;

import app.meltaren.MeltaRen;

import jw.s_2;

import lv.m0_2;

import app.theme.ExtendedMaterialTheme;

/**
 * Compose-generated host item cell: an icon box and then a column holding the hostname and, when
 * present, the tags.
 */
public abstract class SessionLogHostItemKt {
    /**
     * Re-entry point that the recompose scope calls with the arguments it captured, so the cell
     * can be redrawn without its parent.
     */
    public static m0_2 renderSessionLogHostItemCell(String hostname, String hostTags, MeltaRen meltaRen, m_2 modifier,
            int changed, int defaults, androidx.compose.runtime.r_2 composer, int scopeFlags) {
        return updateSessionLogHostItemCell(hostname, hostTags, meltaRen, modifier, changed, defaults, composer,
                scopeFlags);
    }

    public static final void SessionLogHostItemCell(String hostname, String hostTags, MeltaRen meltaRen, m_2 modifier,
            androidx.compose.runtime.r_2 composer, int changed, int defaults) {
        // Two bits per parameter in changed: 2 means unchanged, 4 means changed, and 0 means
        // unknown and checked against the composer here.
        int dirty = changed;
        t_2.g(hostname, "hostname");
        t_2.g(hostTags, "hostTags");
        t_2.g(meltaRen, "meltaRen");
        androidx.compose.runtime.r_2 composer2 = composer.g(336935830);
        // Only when the caller left the hostname bits unknown does the composer compare it against
        // the previous value.
        if ((changed & 6) == 0) {
            dirty = (composer2.V(hostname) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.V(hostTags) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.V(meltaRen) ? 256 : 128;
        }
        // Bit 8 of defaults means the caller left out modifier, so its slot is marked as static
        // (3072) and it is not compared.
        int modifierDefault = defaults & 8;
        m_2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 3072) == 0) {
            currentModifier = modifier;
            dirty |= composer2.V(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // Skips the body when no input changed since the last composition
        if (composer2.p((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is resolved only inside the executing branch, so a skipped
                // composition keeps the modifier it received.
                currentModifier = m_2.a_5;
            }
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.p(336935830, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell (SessionLogHostItemCell.kt:37)");
            }
            c_2.a_2 alignment = c_2.a;
            c_2.c_3 centerVertically = alignment.i();
            SessionLogsItemRowDefaults rowDefaults = SessionLogsItemRowDefaults.INSTANCE;
            // Only horizontal padding is applied; the vertical amount is 0 and the mask 2 picks
            // the default for the remaining argument.
            m_2 paddedModifier = y2_2.p(currentModifier, rowDefaults.getPadding(), 0.0F, 2, null);
            a0.i_2 arrangement = a0.i_2.a;
            // Outer row: icon box followed by the text column
            s0_2 rowMeasurePolicy = k3_2.b(arrangement.h(), centerVertically, composer2, 48);
            int hash = Long.hashCode(androidx.compose.runtime.m_2.b(composer2, 0));
            androidx.compose.runtime.f0_2 localMap = composer2.r();
            m_2 rowModifier = j_2.e(composer2, paddedModifier);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 constructor = node.b();
            // Emitting a layout node needs an applier, so this fails early when the composer has
            // none.
            if (composer2.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer2.H();
            // A node is created on first insertion; on recomposition the existing node is reused
            // instead.
            if (composer2.e()) {
                composer2.X(constructor);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.r_2 rowUpdater = t6_2.c(composer2);
            // The measure policy, locals, compound hash and modifier are written into the node in
            // this order, and the layout node expects them in that order.
            t6_2.i(rowUpdater, rowMeasurePolicy, node.d());
            t6_2.i(rowUpdater, localMap, node.f());
            t6_2.i(rowUpdater, hash, node.c());
            t6_2.g(rowUpdater, node.a());
            t6_2.i(rowUpdater, rowModifier, node.e());
            o3_2 rowScope = o3_2.a;
            c_2 center = alignment.e();
            m_2.a_2 modifierCompanion = m_2.a_5;
            // Icon box: sized, clipped to the row shape and filled with the host icon color
            m_2 iconBoxModifier = u.i_2.d(h_2.a(androidx.compose.foundation.layout.d_2.p(modifierCompanion,
                    rowDefaults.getIconSize()), rowDefaults.getShape()), meltaRen.getIconColor(), null, 2, null);
            s0_2 boxMeasurePolicy = a0.r_2.i(center, false);
            int hash2 = Long.hashCode(androidx.compose.runtime.m_2.b(composer2, 0));
            androidx.compose.runtime.f0_2 localMap2 = composer2.r();
            m_2 boxModifier = j_2.e(composer2, iconBoxModifier);
            zv.a_2 constructor2 = node.b();
            if (composer2.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.X(constructor2);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.r_2 boxUpdater = t6_2.c(composer2);
            t6_2.i(boxUpdater, boxMeasurePolicy, node.d());
            t6_2.i(boxUpdater, localMap2, node.f());
            t6_2.i(boxUpdater, hash2, node.c());
            t6_2.g(boxUpdater, node.a());
            t6_2.i(boxUpdater, boxModifier, node.e());
            a0.x_2 boxScope = a0.x_2.a;
            // The glyph is fixed at 16 dp inside a 40 dp box, so it sits centered with 12 dp on
            // each side.
            SessionLogsIconKt.SessionLogVectorIcon(meltaRen.getIconResId(), y3.h_2.m(16), meltaRen.getIconTint(), null,
                    null, composer2, 48, 24);
            // Closes the icon box; each node opened above needs exactly one matching v call.
            composer2.v();
            // Inner row: spacer followed by the hostname and tags column
            s0_2 innerRowMeasurePolicy = k3_2.b(arrangement.h(), alignment.l(), composer2, 0);
            int hash3 = Long.hashCode(androidx.compose.runtime.m_2.b(composer2, 0));
            androidx.compose.runtime.f0_2 localMap3 = composer2.r();
            m_2 innerRowModifier = j_2.e(composer2, modifierCompanion);
            zv.a_2 constructor3 = node.b();
            if (composer2.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.X(constructor3);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.r_2 innerRowUpdater = t6_2.c(composer2);
            t6_2.i(innerRowUpdater, innerRowMeasurePolicy, node.d());
            t6_2.i(innerRowUpdater, localMap3, node.f());
            t6_2.i(innerRowUpdater, hash3, node.c());
            t6_2.g(innerRowUpdater, node.a());
            t6_2.i(innerRowUpdater, innerRowModifier, node.e());
            // 10 dp gap between the icon box and the text column.
            q3_2.a(androidx.compose.foundation.layout.d_2.u(modifierCompanion, y3.h_2.m(10)), composer2, 6);
            s0_2 columnMeasurePolicy = a0.e0_2.a(arrangement.d(), alignment.k(), composer2, 6);
            int hash4 = Long.hashCode(androidx.compose.runtime.m_2.b(composer2, 0));
            androidx.compose.runtime.f0_2 localMap4 = composer2.r();
            m_2 columnModifier = j_2.e(composer2, modifierCompanion);
            zv.a_2 constructor4 = node.b();
            if (composer2.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.X(constructor4);
            } else {
                composer2.s();
            }
            androidx.compose.runtime.r_2 columnUpdater = t6_2.c(composer2);
            t6_2.i(columnUpdater, columnMeasurePolicy, node.d());
            t6_2.i(columnUpdater, localMap4, node.f());
            t6_2.i(columnUpdater, hash4, node.c());
            t6_2.g(columnUpdater, node.a());
            t6_2.i(columnUpdater, columnModifier, node.e());
            i0_2 columnScope = i0_2.a;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // dirty & 14 passes the hostname change bits on to the child, so the text can skip
            // when the hostname is unchanged.
            SessionLogTextKt.SessionLogText(hostname, theme.getTypography(composer2, 6).getLabelPrimary(), null, 0L, 0,
                    composer2, dirty & 14, 28);
            // Tags line is only shown when there are tags
            if (!s_2.n0(hostTags)) {
                // Separate group keys for each branch keep the slot table consistent when the tags
                // line appears or disappears.
                composer2.W(-1045052677);
                SessionLogTextKt.SessionLogText(hostTags, theme.getTypography(composer2, 6).getLabelSecondary(), null,
                        theme.getColors(composer2, 6).getTextDisabled(), 0, composer2, dirty >> 3 & 14, 20);
            } else {
                composer2.W(-1047739478);
            }
            // Ends the conditional group first, then closes the column, inner row and outer row,
            // in that order.
            composer2.Q();
            composer2.v();
            composer2.v();
            composer2.v();
            if (androidx.compose.runtime.t_2.k()) {
                androidx.compose.runtime.t_2.o();
            }
        } else {
            composer2.K();
        }
        m_2 modifier2 = currentModifier;
        d5_2 scope = composer2.k();
        if (scope != null) {
            // changed is captured rather than dirty; the re-entry point ORs in bit 1 to force the
            // update.
            scope.a((nextComposer, force) -> renderSessionLogHostItemCell(hostname, hostTags, meltaRen, modifier2,
                    changed, defaults, (androidx.compose.runtime.r_2) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 updateSessionLogHostItemCell(String hostname, String hostTags, MeltaRen meltaRen,
            m_2 modifier, int changed, int defaults, androidx.compose.runtime.r_2 composer, int scopeFlags) {
        SessionLogHostItemCell(hostname, hostTags, meltaRen, modifier, composer, g4_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}

package app.bonjour.presentation;

import a0.e0_2;
import a0.i0_2;
import a0.k3_2;
import a0.o3_2;
import a0.q3_2;
import a0.w_2;
import a0.x_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;
import androidx.compose.ui.Modifier;

import b1.j5_2;
import b1.pg_2;

import c2.c_2;
import c2.j_2;

import h0.f_2;
import h0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import m3.f4_2;

import u.i_2;

import x3.v_2;

import y3.h_2;

import app.meltaren.MeltaRen;
import app.theme.ExtendedMaterialTheme;

public abstract class DiscoverHostItemKt {
    /**
     * Restart entry point that recomposition calls with the original arguments.
     */
    public static Unit restartDiscoverHostItemLambda(boolean isSelected, long hostId, String title, String subtitle,
            Function1 onClickAction, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        return restartDiscoverHostItem(isSelected, hostId, title, subtitle, onClickAction, modifier, changed, defaults, composer,
                scopeChanged);
    }

    /**
     * A rounded, clickable host row: an icon box on the left, and title and subtitle stacked on
     * the right.
     */
    public static final void DiscoverHostItem(boolean isSelected, long hostId, String title, String subtitle,
            Function1 onClickAction, Modifier modifier, Composer composer, int changed, int defaults) {
        // dirty collects change bits per parameter in 3-bit fields: isSelected 0x6, hostId 0x30,
        // title 0x180, subtitle 0xc00, onClickAction 0x6000, modifier 0x30000. In each field, the
        // low value (2, 16, ...) means unchanged and the high value (4, 32, ...) means changed.
        int dirty = changed;
        Intrinsics.g(title, "title");
        Intrinsics.g(subtitle, "subtitle");
        Intrinsics.g(onClickAction, "onClickAction");
        Composer itemComposer = composer.g(1551092708);
        // A field is only computed when the caller left it as 0 (unknown). Otherwise the caller's
        // bits are kept.
        if ((changed & 6) == 0) {
            dirty = (itemComposer.a(isSelected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= itemComposer.d(hostId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= itemComposer.V(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= itemComposer.V(subtitle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= itemComposer.E(onClickAction) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults means the caller omitted modifier. The field is then marked static
        // (0x30000) and Modifier.Companion is substituted below.
        int modifierDefault = defaults & 0x20;
        Modifier itemModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            itemModifier = modifier;
        } else {
            itemModifier = modifier;
            if ((changed & 0x30000) == 0) {
                dirty |= itemComposer.V(modifier) ? 131072 : 65536;
            }
        }
        // The body is skipped only if every parameter is unchanged: 2+16+128+1024+8192+65536 =
        // 74898 (0x12492).
        if (itemComposer.p((dirty & 0x12493) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                itemModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1551092708, dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverHostItem (DiscoverHostItem.kt:38)");
            }
            // A 16 dp corner shape, shared by the clip and the row background.
            f_2 shape = g_2.c(h_2.m(16));
            MeltaRen meltaRen = MeltaRen.DefaultIcon.INSTANCE;
            Modifier clippedModifier = h2.h_2.a(y2_2.n(itemModifier, h_2.m(5)), shape);
            // The click lambda is rebuilt only when onClickAction (0xe000 field == 16384) or
            // hostId (0x70 field == 32) changed, or when no lambda has been cached yet.
            int clickInvalid = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onClick = itemComposer.C();
            if (clickInvalid != 0 || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> clickHost(onClickAction, hostId);
                itemComposer.t(onClick);
            }
            Modifier clickableModifier = b_2.q(clippedModifier, false, null, null, null, (Function0) onClick, 15, null);

            // Outer box holding the clickable row
            c_2.a_2 alignment = c_2.a;
            // Each layout node follows the same order: measure policy, locals, key hash and
            // modifier are read before H(). Then a new node is created with X(), or the existing
            // one is reused with s(), and its properties are set.
            s0_2 boxMeasurePolicy = a0.r_2.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(itemComposer, 0));
            f0_2 boxLocalMap = itemComposer.r();
            Modifier boxModifier = j_2.e(itemComposer, clickableModifier);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i_4;
            Function0 boxFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(boxFactory);
            } else {
                itemComposer.s();
            }
            Composer boxUpdater = t6_2.c(itemComposer);
            t6_2.i(boxUpdater, boxMeasurePolicy, node.d());
            t6_2.i(boxUpdater, boxLocalMap, node.f());
            t6_2.i(boxUpdater, boxKeyHash, node.c());
            t6_2.g(boxUpdater, node.a());
            t6_2.i(boxUpdater, boxModifier, node.e());
            w_2 boxScope = x_2.a;
            c_2.c_3 verticalAlignment = alignment.i();
            Modifier.Companion companion = Modifier.Companion;
            long background;
            // Separate group keys keep the slot layouts of the selected and unselected colour
            // lookups apart.
            if (isSelected) {
                itemComposer.W(-977791989);
                background = ExtendedMaterialTheme.INSTANCE.getColors(itemComposer, 6).getSelectedItemBackground();
                itemComposer.Q();
            } else {
                itemComposer.W(-977697687);
                background = ExtendedMaterialTheme.INSTANCE.getColors(itemComposer, 6).getItemBackground();
                itemComposer.Q();
            }

            // Row with the host icon and the texts
            Modifier rowBackground = d_2.h(i_2.c(companion, background, shape), 0.0F, 1, null);
            // 10 dp is used three times: row padding, icon-box corner radius, and the gap after
            // the icon.
            float padding = 10;
            Modifier rowModifier = y2_2.n(rowBackground, h_2.m(padding));
            a0.i_2 arrangement = a0.i_2.a;
            s0_2 rowMeasurePolicy = k3_2.b(arrangement.h(), verticalAlignment, itemComposer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(itemComposer, 0));
            f0_2 rowLocalMap = itemComposer.r();
            Modifier rowMaterialized = j_2.e(itemComposer, rowModifier);
            Function0 rowFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(rowFactory);
            } else {
                itemComposer.s();
            }
            Composer rowUpdater = t6_2.c(itemComposer);
            t6_2.i(rowUpdater, rowMeasurePolicy, node.d());
            t6_2.i(rowUpdater, rowLocalMap, node.f());
            t6_2.i(rowUpdater, rowKeyHash, node.c());
            t6_2.g(rowUpdater, node.a());
            t6_2.i(rowUpdater, rowMaterialized, node.e());
            o3_2 rowScope = o3_2.a;

            // Rounded box behind the host icon
            Modifier iconBoxModifier = i_2.d(h2.h_2.a(d_2.p(companion, h_2.m(36)), g_2.c(h_2.m(padding))),
                    meltaRen.getBackgroundColor(), null, 2, null);
            s0_2 iconBoxMeasurePolicy = a0.r_2.i(alignment.o(), false);
            int iconBoxKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(itemComposer, 0));
            f0_2 iconBoxLocalMap = itemComposer.r();
            Modifier iconBoxMaterialized = j_2.e(itemComposer, iconBoxModifier);
            Function0 iconBoxFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(iconBoxFactory);
            } else {
                itemComposer.s();
            }
            Composer iconBoxUpdater = t6_2.c(itemComposer);
            t6_2.i(iconBoxUpdater, iconBoxMeasurePolicy, node.d());
            t6_2.i(iconBoxUpdater, iconBoxLocalMap, node.f());
            t6_2.i(iconBoxUpdater, iconBoxKeyHash, node.c());
            t6_2.g(iconBoxUpdater, node.a());
            t6_2.i(iconBoxUpdater, iconBoxMaterialized, node.e());
            p2.d_2 icon = meltaRen.getIcon(itemComposer, 6);
            long iconColor = meltaRen.getIconColor();
            // 20 dp icon centred inside the 36 dp box. A colour of 0L here would fall back to the
            // icon's own default.
            j5_2.e(icon, null, boxScope.b(d_2.p(companion, h_2.m(20)), alignment.e()), iconColor, itemComposer, 48, 0);
            // Closes the icon box.
            itemComposer.v();
            q3_2.a(d_2.u(companion, h_2.m(padding)), itemComposer, 6);

            // Column with the title and subtitle
            s0_2 columnMeasurePolicy = e0_2.a(arrangement.i(), alignment.k(), itemComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(itemComposer, 0));
            f0_2 columnLocalMap = itemComposer.r();
            Modifier columnMaterialized = j_2.e(itemComposer, companion);
            Function0 columnFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(columnFactory);
            } else {
                itemComposer.s();
            }
            Composer columnUpdater = t6_2.c(itemComposer);
            t6_2.i(columnUpdater, columnMeasurePolicy, node.d());
            t6_2.i(columnUpdater, columnLocalMap, node.f());
            t6_2.i(columnUpdater, columnKeyHash, node.c());
            t6_2.g(columnUpdater, node.a());
            t6_2.i(columnUpdater, columnMaterialized, node.e());
            i0_2 columnScope = i0_2.a;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            f4_2 titleStyle = theme.getTypography(itemComposer, 6).getItemTitle();
            long titleColor = theme.getColors(itemComposer, 6).getPrimaryText();
            v_2.a_2 overflow = v_2.a;
            // Title and subtitle are each limited to one line, cut with the overflow mode. dirty
            // >> 6 & 0xe moves the title field into argument position, for example 0x180 >> 6 = 6.
            pg_2.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null,
                    titleStyle, itemComposer, dirty >> 6 & 0xe, 24960, 110586);
            f4_2 subtitleStyle = theme.getTypography(itemComposer, 6).getItemSubtitle();
            // For the subtitle, 0xc00 >> 9 gives 6 in the same way.
            pg_2.j(subtitle, null, theme.getColors(itemComposer, 6).getSecondaryText(), null, 0L, null, null, null, 0L, null,
                    null, 0L, overflow.b(), false, 1, 0, null, subtitleStyle, itemComposer, dirty >> 9 & 0xe, 24960, 110586);
            // Three closes, matching in reverse order the column, row and outer box opened above.
            itemComposer.v();
            itemComposer.v();
            itemComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            itemComposer.K();
        }
        // The restart scope is null when nothing was read that could change later. In that case no
        // restart lambda is registered.
        d5_2 scope = itemComposer.k();
        if (scope != null) {
            // Captures the modifier as used, including the default substitution.
            Modifier finalModifier = itemModifier;
            scope.a((scopeComposer, scopeChanged) -> restartDiscoverHostItemLambda(isSelected, hostId, title, subtitle,
                    onClickAction, finalModifier, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final Unit clickHost(Function1 onClickAction, long hostId) {
        onClickAction.invoke(hostId);
        return Unit.INSTANCE;
    }

    private static final Unit restartDiscoverHostItem(boolean isSelected, long hostId, String title, String subtitle,
            Function1 onClickAction, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        // ORing 1 into changed forces this call to recompose instead of skipping.
        DiscoverHostItem(isSelected, hostId, title, subtitle, onClickAction, modifier, composer, g4_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

package com.server.auditor.ssh.client.navigation.ui.compose.components;

import a0.b3_2;
import a0.e0_2;
import a0.i0_2;
import a0.i_2;
import a0.k3_2;
import a0.o3_2;
import a0.q3_2;
import a0.w_2;
import a0.x_2;
import a0.y2_2;

import a3.s0_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.d6_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.l6_2;

import aw.t_2;

import b1.j5_2;
import b1.pg_2;

import c2.j_2;
import c2.m_2;

import d0.b0_2;
import d0.b1_2;
import d0.b_2;
import d0.c_2;
import d0.x0_2;
import d0.z_2;

import h0.g_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import k2.g2_2;

import lv.m0_2;

import s.f_2;

import x3.v_2;

import y3.h_2;

import zv.p_2;

public abstract class GroupsAndMultiSelectHostsListKt {
    /**
     * Draws a lazy grid that lists each group header across the full width, followed by that
     * group's host cells. The map's iteration order sets the on-screen order of the groups. Bits 1
     * and 2 of i2 mark defaulted parameters; only the modifier uses this, at bit value 8.
     */
    public static final void GroupsAndMultiSelectHostsList(final Map list, final boolean hostSelectable, final p_2 onClickAction, m_2 modifier, Composer composer, final int i, final int i2) {
        int i3;
        m_2 modifier2;
        t_2.g(list, "list");
        t_2.g(onClickAction, "onClickAction");
        Composer currentComposer = composer.g(1626330530);
        // Compose change flags for each parameter
        if ((i & 6) == 0) {
            // Each parameter has a 3-bit slot in i. A zero slot means the caller gave no stability
            // info, so the value is compared here. 4 means it changed and 2 means it is the same.
            i3 = (currentComposer.E(list) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= currentComposer.a(hostSelectable) ? 32 : 16;
        }
        if ((384 & i) == 0) {
            i3 |= currentComposer.E(onClickAction) ? 256 : 128;
        }
        // The modifier was omitted, so its slot is forced to "static" (3072) and it is never
        // compared.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= currentComposer.V(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Skips the whole body only if every compared slot reported "same" (the 1170 pattern) and
        // no forced recomposition bit is set.
        if (currentComposer.p((i3 & 1171) != 1170, i3 & 1)) {
            if ((i2 & 8) != 0) {
                modifier2 = m_2.a_5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1626330530, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsList (GroupsAndMultiSelectHostsList.kt:56)");
            }
            // Adaptive columns: as many columns as fit the shared minimum cell width.
            b_2.a_2 listCells = new b_2.a_2(GroupsAndHostsListKt.getMinCellWidth(), null);
            i_2 arrangement = i_2.a;
            // The same 10 dp drives the row gap, the column gap and the corner radius of the grid.
            float margin = 10;
            i_2.f_2 listVerticalSpacedBy = arrangement.p(h_2.m(margin));
            i_2.f_2 listHorizontalSpacedBy = arrangement.p(h_2.m(margin));
            b3_2 listShape = y2_2.e(h_2.m(margin));
            long listColor;
            // The grid background depends on selectability. The two W/Q groups keep the slot
            // tables of the two branches apart.
            if (hostSelectable) {
                currentComposer.W(-1512699825);
                listColor = kl.a_2.a.a(currentComposer, 6).p();
                currentComposer.Q();
            } else {
                currentComposer.W(-1512613552);
                listColor = kl.a_2.a.a(currentComposer, 6).n();
                currentComposer.Q();
            }
            m_2 listModifier = d_2.f(u.i_2.d(modifier2, listColor, null, 2, null), 0.0f, 1, null);
            // The item lambda is rebuilt when the map identity changes or the click callback slot
            // reports changed (256). Otherwise the cached lambda is reused so the grid does not
            // reset.
            boolean contentChanged = currentComposer.E(list) | ((i3 & 896) == 256);
            Object gridContent = currentComposer.C();
            if (contentChanged || gridContent == Composer.a.a()) {
                gridContent = (zv.l_2) scope -> addGroupedItems(list, onClickAction, (x0_2) scope);
                currentComposer.t(gridContent);
            }
            // 1772544 packs the stability bits for the grid's own parameters. It must stay in step
            // with the argument order.
            d0.i_2.c(listCells, listModifier, null, listShape, false, listVerticalSpacedBy, listHorizontalSpacedBy, null, false, null, (zv.l_2) gridContent, currentComposer, 1772544, 0, 916);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            currentComposer.K();
        }
        d5_2 recomposeScope = currentComposer.k();
        if (recomposeScope != null) {
            final m_2 modifier3 = modifier2;
            // Registers how to re-run only this function with the same arguments. This lets
            // Compose recompose it without touching its parent.
            recomposeScope.a((scopeComposer, changed) -> rerenderGroupsList(list, hostSelectable, modifier3, onClickAction, i, i2, (Composer) scopeComposer, (Integer) changed));
        }
    }

    /**
     * For each group, adds one full-width header item and then one item per host.
     */
    private static final m0_2 addGroupedItems(Map list, final p_2 onClickAction, x0_2 LazyVerticalGrid) {
        t_2.g(LazyVerticalGrid, "$this$LazyVerticalGrid");
        for (Map.Entry entry : (Set<Map.Entry>) list.entrySet()) {
            final GroupsAndHostsHeader header = (GroupsAndHostsHeader) entry.getKey();
            final List items = (List) entry.getValue();
            // The header key is the hash of "header" plus the title. Two groups with the same
            // title produce the same key, which the lazy grid rejects.
            x0_2.d(LazyVerticalGrid, ("header" + header.getTitle()).hashCode(),
                    spanScope -> headerSpan((b0_2) spanScope), null,
                    v1.m_2.b(-981624911, true,
                    (zv.q_2) (itemScope, headerComposer, changed) -> renderHeader(header, (z_2) itemScope, (Composer) headerComposer,
                    (Integer) changed)), 4, null);
            // Item keys are scoped by the header title. The same host id can then appear under
            // different groups without a key clash.
            zv.l_2 keyFn = item -> itemKey(header, (GroupHostItemData) item);
            // Every item reports a null content type, so all cells share one reuse pool.
            NullInvoker contentTypeFn = NullInvoker.INSTANCE;
            LazyVerticalGrid.h(items.size(), new ItemKeyMapper(keyFn, items), null, new ItemTypeMapper(contentTypeFn, items),
                    v1.m_2.b(-1117249557, true, new GroupItemContent(items, onClickAction)));
        }
        return m0_2.a;
    }

    // Group headers span the whole row of the grid
    private static final c_2 headerSpan(b0_2 item) {
        t_2.g(item, "$this$item");
        return c_2.a(b1_2.a(item.a()));
    }

    /**
     * Draws the group title in the theme's header text style.
     */
    private static final m0_2 renderHeader(GroupsAndHostsHeader groupsAndHostsHeader, z_2 item, Composer composer, int i) {
        t_2.g(item, "$this$item");
        if (composer.p((i & 17) != 16, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-981624911, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GroupsAndMultiSelectHostsList.kt:79)");
            }
            String title = groupsAndHostsHeader.getTitle();
            kl.a_2 theme = kl.a_2.a;
            m3.f4_2 t = theme.b(composer, 6).t();
            pg_2.j(title, null, theme.a(composer, 6).y(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t, composer, 0, 0, 131066);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return m0_2.a;
    }

    /**
     * Builds the key from the title, the item type and the id. For example, title "A", type T and
     * id 5 give the hash of "item//A:T5". Distinct strings can still share a hash.
     */
    private static final Object itemKey(GroupsAndHostsHeader header, GroupHostItemData item) {
        t_2.g(item, "it");
        return ("item//" + header.getTitle() + ":" + item.getItemType() + item.getId()).hashCode();
    }

    private static final m0_2 rerenderGroupsList(Map list, boolean hostSelectable, m_2 modifier, final p_2 onClickAction, int i, int i2, Composer composer, int i3) {
        // The "| 1" forces the changed bit so the restarted call is not skipped.
        GroupsAndMultiSelectHostsList(list, hostSelectable, onClickAction, modifier, composer, g4_2.a(i | 1), i2);
        return m0_2.a;
    }

    /**
     * Draws one host card. Tapping it toggles a local flipped state and reports the item type and
     * id to onClickAction. The card animates a 180° flip, and past 90° it shows a check-style back
     * face.
     */
    public static final void SelectableHostListItemCell(final GroupHostItemData itemData, final p_2 onClickAction, m_2 modifier, Composer composer, final int i, final int i2) {
        int i3;
        m_2 modifier2;
        t_2.g(itemData, "itemData");
        t_2.g(onClickAction, "onClickAction");
        Composer currentComposer = composer.g(1018381920);
        // Compose change flags for each parameter
        if ((i & 6) == 0) {
            i3 = (currentComposer.V(itemData) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= currentComposer.E(onClickAction) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
            modifier2 = modifier;
        } else if ((i & 384) == 0) {
            modifier2 = modifier;
            i3 |= currentComposer.V(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (currentComposer.p((i3 & 147) != 146, i3 & 1)) {
            if ((i2 & 4) != 0) {
                modifier2 = m_2.a_5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1018381920, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SelectableHostListItemCell (GroupsAndMultiSelectHostsList.kt:105)");
            }
            // The flip state is keyed on the item's hash. A new hash resets the state to the
            // item's isSelected value, so an external selection change overrides the local toggle.
            boolean itemChanged = currentComposer.c(itemData.hashCode());
            Object rememberedState = currentComposer.C();
            if (itemChanged || rememberedState == Composer.a.a()) {
                rememberedState = d6_2.j(itemData.isSelected(), null, 2, null);
                currentComposer.t(rememberedState);
            }
            final e3_2 expandedState = (e3_2) rememberedState;
            // Animates to 180° when expanded and 0° otherwise, over 400 ms. The animation starts
            // from the current angle, so a tap mid-flip reverses it smoothly.
            final l6_2 animatedRotation = f_2.e(isExpanded(expandedState) ? 180.0f : 0.0f, s.m_2.l(400, 0, s.h0_2.d(), 2, null), 0.0f, "flip_rotation", null,
                    currentComposer, 3072, 20);
            h0.f_2 shape = g_2.c(h_2.m(16));
            final kp.a_2 meltaRen = itemData.getMeltaRen();
            m_2 clippedModifier = h2.h_2.a(modifier2, shape);
            // The click lambda is rebuilt when the callback, the state holder or the item changes,
            // so it never captures stale values.
            boolean clickChanged = ((i3 & 112) == 32) | currentComposer.V(expandedState) | ((i3 & 14) == 4);
            Object rememberedClick = currentComposer.C();
            if (clickChanged || rememberedClick == Composer.a.a()) {
                rememberedClick = (zv.a_2) () -> onItemClick(onClickAction, itemData, expandedState);
                currentComposer.t(rememberedClick);
            }
            m_2 clickableModifier = androidx.compose.foundation.b_2.q(clippedModifier, false, null, null, null, (zv.a_2) rememberedClick, 15, null);
            c2.c_2.a_2 alignment = c2.c_2.a;

            // Outer box node
            s0_2 boxMeasurePolicy = a0.r_2.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(currentComposer, 0));
            f0_2 boxLocals = currentComposer.r();
            m_2 boxModifier = j_2.e(currentComposer, clickableModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i_4;
            zv.a_2 boxFactory = nodeCompanion.b();
            // Node emission requires an applier. This call fails early when the composition has
            // none.
            if (currentComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            currentComposer.H();
            // While inserting, a new layout node is created. On recomposition the existing node is
            // reused.
            if (currentComposer.e()) {
                currentComposer.X(boxFactory);
            } else {
                currentComposer.s();
            }
            Composer boxUpdater = androidx.compose.runtime.t6_2.c(currentComposer);
            androidx.compose.runtime.t6_2.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(boxUpdater, boxLocals, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(boxUpdater, boxKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(boxUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(boxUpdater, boxModifier, nodeCompanion.e());
            w_2 boxScope = x_2.a;
            c2.c_2.c_3 verticalAlignment = alignment.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            // The card background is a brush built from two theme colours and clipped to the 16 dp
            // card shape.
            m_2 rowBackground = d_2.h(u.i_2.c(modifierCompanion, br.a_2.b(ll.b_2.s0(), ll.b_2.l(), currentComposer, 54), shape), 0.0f, 1, null);
            float spacing = 10;
            m_2 rowModifier = y2_2.n(rowBackground, h_2.m(spacing));
            i_2 arrangement = i_2.a;

            // Row with the icon and the texts
            s0_2 rowMeasurePolicy = k3_2.b(arrangement.h(), verticalAlignment, currentComposer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(currentComposer, 0));
            f0_2 rowLocals = currentComposer.r();
            m_2 rowNodeModifier = j_2.e(currentComposer, rowModifier);
            zv.a_2 rowFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(rowFactory);
            } else {
                currentComposer.s();
            }
            Composer rowUpdater = androidx.compose.runtime.t6_2.c(currentComposer);
            androidx.compose.runtime.t6_2.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowLocals, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(rowUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(rowUpdater, rowNodeModifier, nodeCompanion.e());
            o3_2 rowScope = o3_2.a;
            float iconBoxSize = 40;
            // Clipping keeps the rotating layer inside the rounded 40 dp square.
            m_2 rotatedBox = h2.h_2.a(d_2.p(modifierCompanion, h_2.m(iconBoxSize)), g_2.c(h_2.m(spacing)));
            boolean rotationChanged = currentComposer.V(animatedRotation);
            Object rememberedRotationLayer = currentComposer.C();
            if (rotationChanged || rememberedRotationLayer == Composer.a.a()) {
                rememberedRotationLayer = (zv.l_2) layer -> applyRotation(animatedRotation, (k2.h2_2) layer);
                currentComposer.t(rememberedRotationLayer);
            }
            m_2 rotatedBoxModifier = g2_2.c(rotatedBox, (zv.l_2) rememberedRotationLayer);

            // Rotating icon box
            s0_2 rotatedMeasurePolicy = a0.r_2.i(alignment.o(), false);
            int rotatedKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(currentComposer, 0));
            f0_2 rotatedLocals = currentComposer.r();
            m_2 rotatedNodeModifier = j_2.e(currentComposer, rotatedBoxModifier);
            zv.a_2 rotatedFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(rotatedFactory);
            } else {
                currentComposer.s();
            }
            Composer rotatedUpdater = androidx.compose.runtime.t6_2.c(currentComposer);
            androidx.compose.runtime.t6_2.i(rotatedUpdater, rotatedMeasurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(rotatedUpdater, rotatedLocals, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(rotatedUpdater, rotatedKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(rotatedUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(rotatedUpdater, rotatedNodeModifier, nodeCompanion.e());
            m_2 backgroundBox = h2.h_2.a(d_2.p(modifierCompanion, h_2.m(iconBoxSize)), g_2.c(h_2.m(spacing)));
            long iconBackground;
            // Up to 90° the front face is showing, so the host's own background is used. Past 90°
            // the back face is showing and the theme colour is used. Both this check and the icon
            // choice below must use the same threshold.
            if (getRotation(animatedRotation) <= 90.0f) {
                currentComposer.W(-1839467562);
                currentComposer.Q();
                iconBackground = meltaRen.b();
            } else {
                currentComposer.W(-1839369912);
                iconBackground = kl.a_2.a.a(currentComposer, 6).u();
                currentComposer.Q();
            }
            m_2 backgroundBoxModifier = u.i_2.d(backgroundBox, iconBackground, null, 2, null);

            // Icon background box
            s0_2 backgroundMeasurePolicy = a0.r_2.i(alignment.o(), false);
            int backgroundKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(currentComposer, 0));
            f0_2 backgroundLocals = currentComposer.r();
            m_2 backgroundNodeModifier = j_2.e(currentComposer, backgroundBoxModifier);
            zv.a_2 backgroundFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(backgroundFactory);
            } else {
                currentComposer.s();
            }
            Composer backgroundUpdater = androidx.compose.runtime.t6_2.c(currentComposer);
            androidx.compose.runtime.t6_2.i(backgroundUpdater, backgroundMeasurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(backgroundUpdater, backgroundLocals, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(backgroundUpdater, backgroundKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(backgroundUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(backgroundUpdater, backgroundNodeModifier, nodeCompanion.e());
            p2.d_2 iconPainter;
            if (getRotation(animatedRotation) <= 90.0f) {
                currentComposer.W(262960098);
                iconPainter = meltaRen.a(currentComposer, 0);
                currentComposer.Q();
            } else {
                currentComposer.W(263039489);
                currentComposer.Q();
                iconPainter = x0.c_2.a(v0.a_2.a.a());
            }
            // The tint always comes from the host icon, even on the back face.
            long iconTint = meltaRen.d();
            m_2 iconModifier = boxScope.b(d_2.p(modifierCompanion, h_2.m(20)), alignment.e());
            boolean flipChanged = currentComposer.V(animatedRotation);
            Object rememberedFlipLayer = currentComposer.C();
            if (flipChanged || rememberedFlipLayer == Composer.a.a()) {
                rememberedFlipLayer = (zv.l_2) layer -> applyFlip(animatedRotation, (k2.h2_2) layer);
                currentComposer.t(rememberedFlipLayer);
            }
            j5_2.e(iconPainter, null, g2_2.c(iconModifier, (zv.l_2) rememberedFlipLayer), iconTint, currentComposer, 48, 0);
            // Closes the background box and then the rotating box. The v() calls must match the
            // H()/s() opens in reverse order.
            currentComposer.v();
            currentComposer.v();
            q3_2.a(d_2.u(modifierCompanion, h_2.m(spacing)), currentComposer, 6);

            // Column with the header text and the subtitle
            s0_2 columnMeasurePolicy = e0_2.a(arrangement.i(), alignment.k(), currentComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(currentComposer, 0));
            f0_2 columnLocals = currentComposer.r();
            m_2 columnNodeModifier = j_2.e(currentComposer, modifierCompanion);
            zv.a_2 columnFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(columnFactory);
            } else {
                currentComposer.s();
            }
            Composer columnUpdater = androidx.compose.runtime.t6_2.c(currentComposer);
            androidx.compose.runtime.t6_2.i(columnUpdater, columnMeasurePolicy, nodeCompanion.d());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnLocals, nodeCompanion.f());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnKeyHash, nodeCompanion.c());
            androidx.compose.runtime.t6_2.g(columnUpdater, nodeCompanion.a());
            androidx.compose.runtime.t6_2.i(columnUpdater, columnNodeModifier, nodeCompanion.e());
            i0_2 columnScope = i0_2.a;
            String headerText = itemData.getHeaderText();
            kl.a_2 theme = kl.a_2.a;
            m3.f4_2 headerStyle = theme.b(currentComposer, 6).a();
            long headerColor = theme.a(currentComposer, 6).y();
            v_2.a_2 textOverflow = v_2.a;
            // A single line with overflow handling. 24960 and 110586 encode which optional text
            // arguments were supplied.
            pg_2.j(headerText, null, headerColor, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, headerStyle,
                    currentComposer, 0, 24960, 110586);
            String subtitle = itemData.getSubtitle();
            m3.f4_2 subtitleStyle = theme.b(currentComposer, 6).b();
            pg_2.j(subtitle, null, theme.a(currentComposer, 6).z(), null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1,
                    0, null, subtitleStyle, currentComposer, 0, 24960, 110586);
            // Closes the column, then the row, then the outer box.
            currentComposer.v();
            currentComposer.v();
            currentComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            currentComposer.K();
        }
        d5_2 recomposeScope = currentComposer.k();
        if (recomposeScope != null) {
            final m_2 modifier3 = modifier2;
            recomposeScope.a((scopeComposer, changed) -> rerenderHostItem(itemData, onClickAction, modifier3, i, i2, (Composer) scopeComposer, (Integer) changed));
        }
    }

    private static final boolean isExpanded(e3_2 expandedState) {
        return (Boolean) expandedState.getValue();
    }

    private static final void setExpanded(e3_2 expandedState, boolean z) {
        expandedState.setValue(z);
    }

    private static final float getRotation(l6_2 rotationState) {
        return ((Number) rotationState.getValue()).floatValue();
    }

    /**
     * Toggles the local state before invoking the callback, so the flip starts regardless of what
     * the callback does.
     */
    private static final m0_2 onItemClick(p_2 function2, GroupHostItemData groupHostItemData, e3_2 expandedState) {
        setExpanded(expandedState, !isExpanded(expandedState));
        function2.invoke(groupHostItemData.getItemType(), groupHostItemData.getId());
        return m0_2.a;
    }

    private static final m0_2 applyRotation(l6_2 rotationState, k2.h2_2 graphicsLayer) {
        t_2.g(graphicsLayer, "$this$graphicsLayer");
        graphicsLayer.w(getRotation(rotationState));
        // Moves the camera distance to 12 dp in pixels. Without this, a Y-axis flip at this size
        // distorts strongly in perspective.
        graphicsLayer.t(graphicsLayer.getDensity() * 12.0f);
        return m0_2.a;
    }

    // Counter-rotates the icon so it is not mirrored on the back side
    private static final m0_2 applyFlip(l6_2 rotationState, k2.h2_2 graphicsLayer) {
        t_2.g(graphicsLayer, "$this$graphicsLayer");
        // A further 180° on the inner icon undoes the outer rotation, so the back-face icon reads
        // the right way round.
        if (getRotation(rotationState) > 90.0f) {
            graphicsLayer.w(180.0f);
        }
        return m0_2.a;
    }

    private static final m0_2 rerenderHostItem(GroupHostItemData groupHostItemData, final p_2 function2, m_2 modifier, int i, int i2, Composer composer, int i3) {
        SelectableHostListItemCell(groupHostItemData, function2, modifier, composer, g4_2.a(i | 1), i2);
        return m0_2.a;
    }
}

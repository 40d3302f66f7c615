/*
 * Builds a lazy grid of item cards split into titled sections, where each card flips over to a
 * check mark when tapped. GroupsAndMultiSelectHostsList takes a map from GroupsAndHostsHeader to a
 * list of GroupHostItemData. Through addGroupedItems it emits, for each entry, a full-width header
 * row followed by one cell per item, keyed by hashes of the header title and the item's type and
 * id. Each cell is drawn by SelectableHostListItemCell, which keeps a per-item expanded flag,
 * animates a Y rotation toward 0 or 180 degrees from it, and on click toggles the flag before
 * calling onClickAction with the item's type and id. Both composables register a recompose lambda
 * that re-enters them with their original arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import kotlin.Unit;

import androidx.compose.animation.core.AnimateAsStateKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;
import app.theme.ExtendedMaterialTheme;
import androidx.compose.foundation.BackgroundKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.draw.ClipKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Updater;
import app.theme.colors.ColorTokens;
import app.meltaren.MeltaRen;
import theme.ThemeColorResolver;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class GroupsAndMultiSelectHostsListKt {
    /**
     * The map's iteration order decides the order of sections, and items inside a section keep
     * their list order. i carries the caller's change flags, and the 8 bit of i2 marks that
     * modifier should default to Modifier.Companion.
     */
    public static final void GroupsAndMultiSelectHostsList(final Map list, final boolean hostSelectable, final Function2 onClickAction, Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2;
        // Both null checks run before any composition work, so a null map or callback fails at
        // once.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer currentComposer = composer.g(1626330530);
        // Compose change flags for each parameter
        if ((i & 6) == 0) {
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
        // With the 8 bit of i2 set, the modifier slot is marked with 3072 outright, so the passed
        // value is ignored and replaced below.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            modifier2 = modifier;
        } else if ((i & 3072) == 0) {
            modifier2 = modifier;
            i3 |= currentComposer.V(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 covers the bits 1, 2, 16, 128 and 1024, and the first argument is false only when
        // those give exactly 1170. Example: i = 0 with every check returning false gives i3 = 2 |
        // 16 | 128 | 1024 = 1170, so composer.p gets false and i3 & 1 = 0.
        if (currentComposer.p((i3 & 1171) != 1170, i3 & 1)) {
            if ((i2 & 8) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1626330530, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsList (GroupsAndMultiSelectHostsList.kt:56)");
            }
            // The column count adapts to the available width using the minimum cell width from
            // GroupsAndHostsListKt. The same 10 dp margin feeds both item spacings and the
            // PaddingValues held in listShape.
            GridCells.Adaptive listCells = new GridCells.Adaptive(GroupsAndHostsListKt.getMinCellWidth(), null);
            Arrangement arrangement = Arrangement.INSTANCE;
            float margin = 10;
            Arrangement.Vertical listVerticalSpacedBy = arrangement.p(Dp.m(margin));
            Arrangement.HorizontalOrVertical listHorizontalSpacedBy = arrangement.p(Dp.m(margin));
            PaddingValues listShape = PaddingKt.e(Dp.m(margin));
            long listColor;
            // hostSelectable only picks the grid background: the theme's selected background when
            // true, the plain background otherwise.
            if (hostSelectable) {
                currentComposer.W(-1512699825);
                listColor = ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 6).getSelectedBackground();
                currentComposer.Q();
            } else {
                currentComposer.W(-1512613552);
                listColor = ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 6).getBackground();
                currentComposer.Q();
            }
            Modifier listModifier = SizeKt.f(BackgroundKt.d(modifier2, listColor, null, 2, null), 0.0f, 1, null);
            // The content lambda captures list and onClickAction. It is rebuilt when composer.E
            // reports a new map or when the callback's flag bits, masked by 896 (128 + 256 + 512),
            // equal exactly 256; otherwise the cached lambda is reused.
            boolean contentChanged = currentComposer.E(list) | ((i3 & 896) == 256);
            Object gridContent = currentComposer.C();
            if (contentChanged || gridContent == Composer.Companion.a()) {
                gridContent = (Function1) scope -> addGroupedItems(list, onClickAction, (LazyGridScope) scope);
                currentComposer.t(gridContent);
            }
            LazyGridDslKt.c(listCells, listModifier, null, listShape, false, listVerticalSpacedBy, listHorizontalSpacedBy, null, false, null, (Function1) gridContent, currentComposer, 1772544, 0, 916);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            currentComposer.K();
        }
        // Registration happens whether or not the body ran, so a skipped call can still be
        // re-entered later.
        ScopeUpdateScope recomposeScope = currentComposer.k();
        if (recomposeScope != null) {
            // modifier3 copies modifier2 because a lambda may only capture an effectively final
            // local; it holds Modifier.Companion when the 8 bit was set.
            final Modifier modifier3 = modifier2;
            recomposeScope.a((scopeComposer, changed) -> rerenderGroupsList(list, hostSelectable, modifier3, onClickAction, i, i2, (Composer) scopeComposer, (Integer) changed));
        }
    }

    private static final Unit addGroupedItems(Map list, final Function2 onClickAction, LazyGridScope LazyVerticalGrid) {
        Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
        // Each map entry yields one header item followed by its items; an entry with an empty list
        // still yields the header alone.
        for (Map.Entry entry : (Set<Map.Entry>) list.entrySet()) {
            final GroupsAndHostsHeader header = (GroupsAndHostsHeader) entry.getKey();
            final List items = (List) entry.getValue();
            // The header key is the hash of "header" plus the title, so two headers with equal
            // titles get equal keys. The lambda uses the group number -981624911, which is the
            // same number renderHeader passes to ComposerKt.p.
            LazyGridScope.d(LazyVerticalGrid, ("header" + header.getTitle()).hashCode(),
                    spanScope -> headerSpan((LazyGridItemSpanScope) spanScope), null,
                    ComposableLambdaKt.b(-981624911, true,
                    (Function3) (itemScope, headerComposer, changed) -> renderHeader(header, (LazyGridItemScope) itemScope, (Composer) headerComposer,
                    (Integer) changed)), 4, null);
            // keyFn and the cell content read the same items list, and the count passed is its
            // size, so every index the grid asks for maps into that list. Content type comes from
            // NullInvoker and is null for every item.
            Function1 keyFn = item -> itemKey(header, (GroupHostItemData) item);
            NullInvoker contentTypeFn = NullInvoker.INSTANCE;
            LazyVerticalGrid.h(items.size(), new ItemKeyMapper(keyFn, items), null, new ItemTypeMapper(contentTypeFn, items),
                    ComposableLambdaKt.b(-1117249557, true, new GroupItemContent(items, onClickAction)));
        }
        return Unit.INSTANCE;
    }

    // Group headers span the whole row of the grid
    private static final GridItemSpan headerSpan(LazyGridItemSpanScope item) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        return GridItemSpan.a(LazyGridSpanKt.a(item.a()));
    }

    /**
     * Draws a header's title in the theme's Subtitle2 style with the primary text color. (i & 17)
     * != 16 is false only for flags with bit 16 set and bit 1 clear, for example i = 16.
     */
    private static final Unit renderHeader(GroupsAndHostsHeader groupsAndHostsHeader, LazyGridItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (composer.p((i & 17) != 16, i & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-981624911, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GroupsAndMultiSelectHostsList.kt:79)");
            }
            String title = groupsAndHostsHeader.getTitle();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle t = theme.getTypography(composer, 6).getSubtitle2();
            TextKt.j(title, null, theme.getColors(composer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, t, composer, 0, 0, 131066);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }

    /**
     * The key string joins title, item type and id. For example, header Prod, a type printing as T
     * and id 7 give item//Prod:T7 before hashing. Type and id have no separator between them.
     */
    private static final Object itemKey(GroupsAndHostsHeader header, GroupHostItemData item) {
        Intrinsics.checkNotNullParameter(item, "it");
        return ("item//" + header.getTitle() + ":" + item.getItemType() + item.getId()).hashCode();
    }

    /**
     * Puts the captured arguments back into the main function's order and sets bit 1 with i | 1
     * before passing through RecomposeScopeImplKt.a.
     */
    private static final Unit rerenderGroupsList(Map list, boolean hostSelectable, Modifier modifier, final Function2 onClickAction, int i, int i2, Composer composer, int i3) {
        GroupsAndMultiSelectHostsList(list, hostSelectable, onClickAction, modifier, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws one item card: a clickable box using a 16 dp rounded shape, holding a padded row of a
     * flipping 40 dp icon tile, a spacer, and a column with the header text and subtitle. The 4
     * bit of i2 defaults the modifier.
     */
    public static final void SelectableHostListItemCell(final GroupHostItemData itemData, final Function2 onClickAction, Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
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
        // 146 is 2 + 16 + 128, so the first argument is false only when itemData, onClickAction
        // and modifier each contribute their lower flag value and bit 1 is clear.
        if (currentComposer.p((i3 & 147) != 146, i3 & 1)) {
            if ((i2 & 4) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1018381920, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SelectableHostListItemCell (GroupsAndMultiSelectHostsList.kt:105)");
            }
            // The expanded flag is remembered per itemData.hashCode(). While the hash stays the
            // same, a tap's toggle survives recomposition; when a new hash arrives, the state is
            // re-seeded from isSelected().
            boolean itemChanged = currentComposer.c(itemData.hashCode());
            Object rememberedState = currentComposer.C();
            if (itemChanged || rememberedState == Composer.Companion.a()) {
                rememberedState = SnapshotStateKt.j(itemData.isSelected(), null, 2, null);
                currentComposer.t(rememberedState);
            }
            final MutableState expandedState = (MutableState) rememberedState;
            // The target angle is 180 while expanded and 0 otherwise, and the animation moves
            // toward whichever target is current, so a second tap mid-flip sends it back toward 0.
            final State animatedRotation = AnimateAsStateKt.e(isExpanded(expandedState) ? 180.0f : 0.0f, AnimationSpecKt.l(400, 0, EasingKt.d(), 2, null), 0.0f, "flip_rotation", null,
                    currentComposer, 3072, 20);
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(16));
            final MeltaRen meltaRen = itemData.getMeltaRen();
            Modifier clippedModifier = ClipKt.a(modifier2, shape);
            // The click lambda captures onClickAction, itemData and expandedState. It is rebuilt
            // when the callback's bits equal 32, the item's bits equal 4, or composer.V reports a
            // different state object.
            boolean clickChanged = ((i3 & 112) == 32) | currentComposer.V(expandedState) | ((i3 & 14) == 4);
            Object rememberedClick = currentComposer.C();
            if (clickChanged || rememberedClick == Composer.Companion.a()) {
                rememberedClick = (Function0) () -> onItemClick(onClickAction, itemData, expandedState);
                currentComposer.t(rememberedClick);
            }
            Modifier clickableModifier = ClickableKt.q(clippedModifier, false, null, null, null, (Function0) rememberedClick, 15, null);
            Alignment.Companion alignment = Alignment.Companion;

            // Outer box node
            MeasurePolicy boxMeasurePolicy = BoxKt.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap boxLocals = currentComposer.r();
            Modifier boxModifier = ComposedModifierKt.e(currentComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 boxFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(boxFactory);
            } else {
                currentComposer.s();
            }
            Composer boxUpdater = Updater.c(currentComposer);
            Updater.i(boxUpdater, boxMeasurePolicy, nodeCompanion.d());
            Updater.i(boxUpdater, boxLocals, nodeCompanion.f());
            Updater.i(boxUpdater, boxKeyHash, nodeCompanion.c());
            Updater.g(boxUpdater, nodeCompanion.a());
            Updater.i(boxUpdater, boxModifier, nodeCompanion.e());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = alignment.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The card fill comes from ThemeColorResolver with two palette tokens and uses the
            // same 16 dp shape object as the outer box.
            Modifier rowBackground = SizeKt.h(BackgroundKt.c(modifierCompanion, ThemeColorResolver.resolveColor(ColorTokens.getPaletteS0(), ColorTokens.getPaletteL(), currentComposer, 54), shape), 0.0f, 1, null);
            float spacing = 10;
            Modifier rowModifier = PaddingKt.n(rowBackground, Dp.m(spacing));
            Arrangement arrangement = Arrangement.INSTANCE;

            // Row with the icon and the texts
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), verticalAlignment, currentComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap rowLocals = currentComposer.r();
            Modifier rowNodeModifier = ComposedModifierKt.e(currentComposer, rowModifier);
            Function0 rowFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(rowFactory);
            } else {
                currentComposer.s();
            }
            Composer rowUpdater = Updater.c(currentComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, nodeCompanion.d());
            Updater.i(rowUpdater, rowLocals, nodeCompanion.f());
            Updater.i(rowUpdater, rowKeyHash, nodeCompanion.c());
            Updater.g(rowUpdater, nodeCompanion.a());
            Updater.i(rowUpdater, rowNodeModifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float iconBoxSize = 40;
            // The tile and the inner background box both use 40 dp with 10 dp corners, so the
            // rotating layer and the colored tile line up.
            Modifier rotatedBox = ClipKt.a(SizeKt.p(modifierCompanion, Dp.m(iconBoxSize)), RoundedCornerShapeKt.c(Dp.m(spacing)));
            boolean rotationChanged = currentComposer.V(animatedRotation);
            Object rememberedRotationLayer = currentComposer.C();
            // The layer lambda reads the rotation State each time it runs, so it only needs
            // rebuilding when composer.V reports a different State object.
            if (rotationChanged || rememberedRotationLayer == Composer.Companion.a()) {
                rememberedRotationLayer = (Function1) layer -> applyRotation(animatedRotation, (GraphicsLayerScope) layer);
                currentComposer.t(rememberedRotationLayer);
            }
            Modifier rotatedBoxModifier = GraphicsLayerModifierKt.c(rotatedBox, (Function1) rememberedRotationLayer);

            // Rotating icon box
            MeasurePolicy rotatedMeasurePolicy = BoxKt.i(alignment.o(), false);
            int rotatedKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap rotatedLocals = currentComposer.r();
            Modifier rotatedNodeModifier = ComposedModifierKt.e(currentComposer, rotatedBoxModifier);
            Function0 rotatedFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(rotatedFactory);
            } else {
                currentComposer.s();
            }
            Composer rotatedUpdater = Updater.c(currentComposer);
            Updater.i(rotatedUpdater, rotatedMeasurePolicy, nodeCompanion.d());
            Updater.i(rotatedUpdater, rotatedLocals, nodeCompanion.f());
            Updater.i(rotatedUpdater, rotatedKeyHash, nodeCompanion.c());
            Updater.g(rotatedUpdater, nodeCompanion.a());
            Updater.i(rotatedUpdater, rotatedNodeModifier, nodeCompanion.e());
            Modifier backgroundBox = ClipKt.a(SizeKt.p(modifierCompanion, Dp.m(iconBoxSize)), RoundedCornerShapeKt.c(Dp.m(spacing)));
            long iconBackground;
            // The front face shows up to and including 90 degrees, and the back face shows past
            // it. Example: mid-flip at 60 degrees the tile keeps meltaRen's background color,
            // while at 120 it already uses the accent color.
            if (getRotation(animatedRotation) <= 90.0f) {
                currentComposer.W(-1839467562);
                currentComposer.Q();
                iconBackground = meltaRen.getBackgroundColor();
            } else {
                currentComposer.W(-1839369912);
                iconBackground = ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 6).getAccent();
                currentComposer.Q();
            }
            Modifier backgroundBoxModifier = BackgroundKt.d(backgroundBox, iconBackground, null, 2, null);

            // Icon background box
            MeasurePolicy backgroundMeasurePolicy = BoxKt.i(alignment.o(), false);
            int backgroundKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap backgroundLocals = currentComposer.r();
            Modifier backgroundNodeModifier = ComposedModifierKt.e(currentComposer, backgroundBoxModifier);
            Function0 backgroundFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(backgroundFactory);
            } else {
                currentComposer.s();
            }
            Composer backgroundUpdater = Updater.c(currentComposer);
            Updater.i(backgroundUpdater, backgroundMeasurePolicy, nodeCompanion.d());
            Updater.i(backgroundUpdater, backgroundLocals, nodeCompanion.f());
            Updater.i(backgroundUpdater, backgroundKeyHash, nodeCompanion.c());
            Updater.g(backgroundUpdater, nodeCompanion.a());
            Updater.i(backgroundUpdater, backgroundNodeModifier, nodeCompanion.e());
            ImageVector iconPainter;
            // The same 90 degree split picks the icon: meltaRen's own icon on the front and the
            // default Check icon on the back, both tinted with meltaRen's icon color.
            if (getRotation(animatedRotation) <= 90.0f) {
                currentComposer.W(262960098);
                iconPainter = meltaRen.getIcon(currentComposer, 0);
                currentComposer.Q();
            } else {
                currentComposer.W(263039489);
                currentComposer.Q();
                iconPainter = CheckKt.a(Icons.INSTANCE.getDefault());
            }
            long iconTint = meltaRen.getIconColor();
            Modifier iconModifier = boxScope.b(SizeKt.p(modifierCompanion, Dp.m(20)), alignment.e());
            boolean flipChanged = currentComposer.V(animatedRotation);
            Object rememberedFlipLayer = currentComposer.C();
            // As with the tile layer, the flip lambda is cached per State object.
            if (flipChanged || rememberedFlipLayer == Composer.Companion.a()) {
                rememberedFlipLayer = (Function1) layer -> applyFlip(animatedRotation, (GraphicsLayerScope) layer);
                currentComposer.t(rememberedFlipLayer);
            }
            IconKt.e(iconPainter, null, GraphicsLayerModifierKt.c(iconModifier, (Function1) rememberedFlipLayer), iconTint, currentComposer, 48, 0);
            currentComposer.v();
            currentComposer.v();
            // The spacer is emitted after the icon tile blocks and before the text column, sized
            // from the same 10 dp spacing.
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(spacing)), currentComposer, 6);

            // Column with the header text and the subtitle
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(arrangement.i(), alignment.k(), currentComposer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap columnLocals = currentComposer.r();
            Modifier columnNodeModifier = ComposedModifierKt.e(currentComposer, modifierCompanion);
            Function0 columnFactory = nodeCompanion.b();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.H();
            if (currentComposer.e()) {
                currentComposer.X(columnFactory);
            } else {
                currentComposer.s();
            }
            Composer columnUpdater = Updater.c(currentComposer);
            Updater.i(columnUpdater, columnMeasurePolicy, nodeCompanion.d());
            Updater.i(columnUpdater, columnLocals, nodeCompanion.f());
            Updater.i(columnUpdater, columnKeyHash, nodeCompanion.c());
            Updater.g(columnUpdater, nodeCompanion.a());
            Updater.i(columnUpdater, columnNodeModifier, nodeCompanion.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The header uses Body1 with the primary text color and the subtitle uses Body2 with
            // the secondary color; both pass textOverflow.b() and the same trailing masks.
            String headerText = itemData.getHeaderText();
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle headerStyle = theme.getTypography(currentComposer, 6).getBody1();
            long headerColor = theme.getColors(currentComposer, 6).getTextPrimary();
            TextOverflow.Companion textOverflow = TextOverflow.Companion;
            TextKt.j(headerText, null, headerColor, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, headerStyle,
                    currentComposer, 0, 24960, 110586);
            String subtitle = itemData.getSubtitle();
            TextStyle subtitleStyle = theme.getTypography(currentComposer, 6).getBody2();
            TextKt.j(subtitle, null, theme.getColors(currentComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1,
                    0, null, subtitleStyle, currentComposer, 0, 24960, 110586);
            currentComposer.v();
            currentComposer.v();
            currentComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            currentComposer.K();
        }
        // As in the list composable, the recompose lambda is registered on both paths and captures
        // modifier3 because modifier2 is reassigned.
        ScopeUpdateScope recomposeScope = currentComposer.k();
        if (recomposeScope != null) {
            final Modifier modifier3 = modifier2;
            recomposeScope.a((scopeComposer, changed) -> rerenderHostItem(itemData, onClickAction, modifier3, i, i2, (Composer) scopeComposer, (Integer) changed));
        }
    }

    /**
     * The three accessors below only unwrap State values; the Boolean and Number casts rely on the
     * value types the states were created with.
     */
    private static final boolean isExpanded(MutableState expandedState) {
        return (Boolean) expandedState.getValue();
    }

    private static final void setExpanded(MutableState expandedState, boolean z) {
        expandedState.setValue(z);
    }

    private static final float getRotation(State rotationState) {
        return ((Number) rotationState.getValue()).floatValue();
    }

    /**
     * Toggles the local flag first, then reports the tap with the item's type and id. Example:
     * tapping a collapsed card makes it expanded, so its rotation heads toward 180.
     */
    private static final Unit onItemClick(Function2 function2, GroupHostItemData groupHostItemData, MutableState expandedState) {
        setExpanded(expandedState, !isExpanded(expandedState));
        function2.invoke(groupHostItemData.getItemType(), groupHostItemData.getId());
        return Unit.INSTANCE;
    }

    /**
     * Turns the whole tile about the Y axis by the animated angle and sets the camera distance to
     * 12 times the density, so for example a density of 3 gives 36.
     */
    private static final Unit applyRotation(State rotationState, GraphicsLayerScope graphicsLayer) {
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        graphicsLayer.setRotationY(getRotation(rotationState));
        graphicsLayer.setCameraDistance(graphicsLayer.getDensity() * 12.0f);
        return Unit.INSTANCE;
    }

    // Counter-rotates the icon so it is not mirrored on the back side
    private static final Unit applyFlip(State rotationState, GraphicsLayerScope graphicsLayer) {
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        // At or below 90 degrees nothing is set, so the icon just turns with the tile. Past 90 the
        // extra 180 cancels the mirroring: a tile at 150 degrees shows the icon at 150 + 180 =
        // 330, the same as -30.
        if (getRotation(rotationState) > 90.0f) {
            graphicsLayer.setRotationY(180.0f);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry as rerenderGroupsList, restoring the cell's argument order.
     */
    private static final Unit rerenderHostItem(GroupHostItemData groupHostItemData, final Function2 function2, Modifier modifier, int i, int i2, Composer composer, int i3) {
        SelectableHostListItemCell(groupHostItemData, function2, modifier, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return Unit.INSTANCE;
    }
}

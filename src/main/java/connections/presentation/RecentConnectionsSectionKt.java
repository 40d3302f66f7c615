/*
 * Renders a recent connections card, and nothing at all when the item list is empty. Otherwise it
 * emits one column holding a title, a message and a HostListItemCell for each item, with 10 dp
 * spacers. Each cell gets a remembered click handler that looks up its item by index at click
 * time. By item type, that handler routes the id either to onHostClick or to
 * onRecentConnectionClick. The public function records change flags for each argument, falls back
 * to Modifier.Companion when no modifier is given, and registers a lambda that calls it again with
 * the same captured arguments.
 */
package connections.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.HostListItemCellKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class RecentConnectionsSectionKt {
    /**
     * items and both callbacks must be non-null, while modifier may be left out, which bit 8 of
     * defaults signals. Fields in changed and dirty are bits 1–2 for items, 4–5 for
     * onRecentConnectionClick, 7–8 for onHostClick and 10–11 for modifier.
     */
    public static final void recentConnectionsSection(final List<GroupHostItemData> items, final Function1 onRecentConnectionClick, final Function1 onHostClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onRecentConnectionClick, "onRecentConnectionClick");
        Intrinsics.checkNotNullParameter(onHostClick, "onHostClick");
        Composer currentComposer = composer.g(1671044079);
        if ((changed & 6) == 0) {
            dirty = (currentComposer.E(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= currentComposer.E(onRecentConnectionClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= currentComposer.E(onHostClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
            resolvedModifier = modifier;
        } else if ((changed & 3072) == 0) {
            resolvedModifier = modifier;
            dirty |= currentComposer.V(resolvedModifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        // The first argument is false only when dirty & 1171 equals 1170. That means every field
        // holds 2, 16, 128 or 1024 and bit 0 is clear; a field reading 4, 32, 256 or 2048 makes it
        // true.
        if (currentComposer.p((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaults & 8) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1671044079, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsRecentConnectionsSection (ConnectionsRecentConnectionsSection.kt:32)");
            }
            // An empty list takes its own branch and draws nothing, not even the card background
            // or its margin.
            if (items.isEmpty()) {
                currentComposer.W(-892950925);
                currentComposer.Q();
            } else {
                currentComposer.W(-891492189);
                Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.i();
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.k();
                // This 10 dp padding comes before the background, so it acts as an outer margin
                // that the card color does not fill.
                Modifier paddedModifier = PaddingKt.n(resolvedModifier, Dp.m(10));
                ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
                // The 16 dp rounded background is applied next, then 15 dp of padding inside it.
                // Content therefore sits 15 dp from the card edge and 10 + 15 = 25 dp from the
                // modifier's outer bounds.
                Modifier columnModifier = PaddingKt.n(SizeKt.y(BackgroundKt.c(paddedModifier, extendedMaterialTheme.getColors(currentComposer, 6).getCardBackground(), RoundedCornerShapeKt.c(Dp.m(16))), null, false, 3, null), Dp.m(15));
                MeasurePolicy measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, currentComposer, 54);
                int compositeKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
                CompositionLocalMap localMap = currentComposer.r();
                Modifier materializedModifier = ComposedModifierKt.e(currentComposer, columnModifier);
                ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                Function0 nodeFactory = uiNode.b();
                if (currentComposer.j() == null) {
                    ComposablesKt.d();
                }
                currentComposer.H();
                if (currentComposer.e()) {
                    currentComposer.X(nodeFactory);
                } else {
                    currentComposer.s();
                }
                Composer updater = Updater.c(currentComposer);
                Updater.i(updater, measurePolicy, uiNode.d());
                Updater.i(updater, localMap, uiNode.f());
                Updater.i(updater, compositeKeyHash, uiNode.c());
                Updater.g(updater, uiNode.a());
                Updater.i(updater, materializedModifier, uiNode.e());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // The title uses subtitle1 with the primary text color. The message below it uses
                // body2 with the secondary text color.
                String title = androidx.compose.ui.res.StringResources_androidKt.b(R.string.recent_connections, currentComposer, 6);
                TextStyle titleStyle = extendedMaterialTheme.getTypography(currentComposer, 6).getSubtitle1();
                long titleColor = extendedMaterialTheme.getColors(currentComposer, 6).getTextPrimary();
                Modifier.Companion companion = Modifier.Companion;
                TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, currentComposer, 0, 0, 131066);
                SpacerKt.a(SizeKt.i(companion, Dp.m(10)), currentComposer, 6);
                String message = androidx.compose.ui.res.StringResources_androidKt.b(R.string.nes_connections_recent_connections_message, currentComposer, 6);
                TextStyle messageStyle = extendedMaterialTheme.getTypography(currentComposer, 6).getBody2();
                TextKt.j(message, null, extendedMaterialTheme.getColors(currentComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, currentComposer, 0, 0, 131066);
                SpacerKt.a(SizeKt.i(companion, Dp.m(10)), currentComposer, 6);
                currentComposer.W(1720377005);
                // Items are walked by index against a size read once. The index serves both the
                // click lookup and the last-item check.
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    GroupHostItemData groupHostItemData = items.get(index);
                    // The remembered click handler is rebuilt when the list, the index or a callback changes.
                    boolean invalid = currentComposer.E(items) | currentComposer.c(index) | (dirty & 896) == 256 | (dirty & 112) == 32;
                    Object onItemClick = currentComposer.C();
                    // A stored handler is reused only when no term is true and the slot does not
                    // equal Composer.Companion.a(). (dirty & 896) == 256 holds only when
                    // onHostClick's field reads 256; a field of 128, or flags given by the caller,
                    // leave it false. (dirty & 112) == 32 works the same way for
                    // onRecentConnectionClick.
                    if (invalid || onItemClick == Composer.Companion.a()) {
                        final int itemIndex = index;
                        // The list and index are captured rather than the item, so the type check
                        // reads items.get(itemIndex) when the cell is clicked.
                        onItemClick = (Function2) (obj, obj2) -> recentConnectionsSection$lambda$6$lambda$5(items, itemIndex, onHostClick, onRecentConnectionClick, (String) obj, (Long) obj2);
                        currentComposer.t(onItemClick);
                    }
                    HostListItemCellKt.HostListItemCell(groupHostItemData, (Function2) onItemClick, null, currentComposer, 0, 4);
                    // Spacers go only between cells. With three items, getLastIndex is 2, so
                    // spacers follow indices 0 and 1 and none follows the last cell.
                    if (index < kotlin.collections.CollectionsKt.getLastIndex(items)) {
                        currentComposer.W(-281928308);
                        SpacerKt.a(SizeKt.i(Modifier.Companion, Dp.m(10)), currentComposer, 6);
                        currentComposer.Q();
                    } else {
                        currentComposer.W(-284818190);
                        currentComposer.Q();
                    }
                }
                currentComposer.Q();
                currentComposer.v();
                currentComposer.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            currentComposer.K();
        }
        // Captures the original items, callbacks, changed and defaults plus the resolved modifier,
        // so a later re-run repeats this call.
        ScopeUpdateScope endScope = currentComposer.k();
        if (endScope != null) {
            final Modifier finalModifier = resolvedModifier;
            endScope.a((nextComposer, force) -> {
                return recentConnectionsSection$lambda$7(items, onRecentConnectionClick, onHostClick, finalModifier, changed, defaults, (Composer) nextComposer, (Integer) force);
            });
        }
    }

    // Host entries open the host; every other entry reopens the recent connection.
    private static final Unit recentConnectionsSection$lambda$6$lambda$5(List list, int index, Function1 onHostClick, Function1 onRecentConnectionClick, String title, long id) {
        // The title from the cell must be non-null but is otherwise ignored; only the id is
        // forwarded, boxed as a Long.
        Intrinsics.checkNotNullParameter(title, "<unused var>");
        // Intrinsics.areEqual accepts null. An item whose type is null, or any string other than
        // "HOST_ITEM_TYPE", therefore goes to onRecentConnectionClick.
        if (Intrinsics.areEqual(((GroupHostItemData) list.get(index)).getItemType(), "HOST_ITEM_TYPE")) {
            onHostClick.invoke(Long.valueOf(id));
        } else {
            onRecentConnectionClick.invoke(Long.valueOf(id));
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-run entry that calls recentConnectionsSection again with bit 0 of changed set; force is
     * not used.
     */
    private static final Unit recentConnectionsSection$lambda$7(List list, Function1 onRecentConnectionClick, Function1 onHostClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        recentConnectionsSection(list, onRecentConnectionClick, onHostClick, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

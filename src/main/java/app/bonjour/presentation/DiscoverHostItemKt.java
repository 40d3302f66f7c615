/*
 * Renders one selectable host entry as a rounded, clickable card: an outer box holding a row with
 * a tinted icon tile, a spacer, and a column with the title and subtitle. DiscoverHostItem packs
 * per-parameter change flags into dirty and tests them before doing any work. When the test
 * passes, it builds four nested layout nodes in the order outer box, row, icon box, column. The
 * card background depends on isSelected, and a click passes hostId to onClickAction through
 * clickHost. On either path it then registers a lambda that runs DiscoverHostItem again with the
 * same arguments, via restartDiscoverHostItemLambda and restartDiscoverHostItem.
 */
package app.bonjour.presentation;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import app.meltaren.MeltaRen;
import app.theme.ExtendedMaterialTheme;

public abstract class DiscoverHostItemKt {
    /**
     * Forwards its arguments unchanged to restartDiscoverHostItem; the lambda registered at the
     * end of DiscoverHostItem calls it to run the item again.
     */
    public static Unit restartDiscoverHostItemLambda(boolean isSelected, long hostId, String title, String subtitle,
            Function1 onClickAction, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        return restartDiscoverHostItem(isSelected, hostId, title, subtitle, onClickAction, modifier, changed, defaults, composer,
                scopeChanged);
    }

    /**
     * title, subtitle and onClickAction must be non-null, or the checks below throw before any
     * composer call. changed holds the caller's flags in three-bit slots, one per parameter from
     * bit 1 upward, and bit 0x20 of defaults marks modifier as omitted.
     */
    public static final void DiscoverHostItem(boolean isSelected, long hostId, String title, String subtitle,
            Function1 onClickAction, Modifier modifier, Composer composer, int changed, int defaults) {
        // dirty begins as the caller's flags. Each slot the caller left at zero is filled below
        // from a comparison call on itemComposer. A true result gives the higher value of the pair
        // (4, 32, 256, 2048, 16384, 131072).
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer itemComposer = composer.g(1551092708);
        // isSelected uses mask 6; with a zero slot and a(isSelected) returning false, dirty
        // becomes 2 | changed.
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
        // modifier is the sixth parameter, so its omission bit in defaults is 0x20 and its dirty
        // slot is mask 0x30000.
        int modifierDefault = defaults & 0x20;
        Modifier itemModifier;
        if (modifierDefault != 0) {
            // An omitted modifier gets 0x30000, which includes 0x10000, the low bit of its slot,
            // so this slot alone never forces the body to run; the real default is substituted
            // only inside the branch below.
            dirty |= 0x30000;
            itemModifier = modifier;
        } else {
            itemModifier = modifier;
            if ((changed & 0x30000) == 0) {
                dirty |= itemComposer.V(modifier) ? 131072 : 65536;
            }
        }
        // 0x12493 keeps bit 0 plus the low bit of each of the six slots (2, 16, 128, 1024, 8192,
        // 65536), and 74898 is that mask without bit 0. The first argument is therefore false only
        // when every slot's low bit is set and bit 0 is clear. For example, dirty =
        // 2|16|128|1024|8192|65536 = 74898 goes to the else branch, while isSelected's slot at 4
        // makes it true.
        if (itemComposer.p((dirty & 0x12493) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                // Substituting here keeps itemModifier as the caller's value on the other path,
                // and that variable is what the restart lambda captures.
                itemModifier = Modifier.Companion;
            }
            // The trace call runs only when ComposerKt.k() is true; the closing ComposerKt.o() at
            // the end of this branch has the same guard, so the two must stay paired.
            if (ComposerKt.k()) {
                ComposerKt.p(1551092708, dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverHostItem (DiscoverHostItem.kt:38)");
            }
            // One 16-unit rounded shape serves both the clip around the clickable area and the row
            // background, so their corners match.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.m(16));
            MeltaRen meltaRen = MeltaRen.DefaultIcon.instance;
            Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.a(PaddingKt.n(itemModifier, Dp.m(5)), shape);
            // clickInvalid is 1 when onClickAction's slot holds 16384 or hostId's slot holds 32,
            // the two values the cached click lambda captures.
            int clickInvalid = ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            // The lambda is stored with itemComposer.t and read back with C() on later runs. It is
            // rebuilt only when clickInvalid is set or the read value equals
            // Composer.Companion.a(); otherwise the earlier instance, with its captured hostId and
            // onClickAction, is reused.
            Object onClick = itemComposer.C();
            if (clickInvalid != 0 || onClick == Composer.Companion.a()) {
                onClick = (Function0) () -> clickHost(onClickAction, hostId);
                itemComposer.t(onClick);
            }
            Modifier clickableModifier = ClickableKt.q(clippedModifier, false, null, null, null, (Function0) onClick, 15, null);

            // Outer box holding the clickable row
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.i(alignment.o(), false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(itemComposer, 0));
            CompositionLocalMap boxLocalMap = itemComposer.r();
            Modifier boxModifier = ComposedModifierKt.e(itemComposer, clickableModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 boxFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            // Every node here follows one order: H(), then X(factory) when e() is true or s()
            // otherwise, then the Updater writes; a matching v() follows the node's children.
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(boxFactory);
            } else {
                itemComposer.s();
            }
            // Measure policy, local map, key hash and materialized modifier are written through
            // node.d(), f(), c() and e(), with Updater.g on node.a() between; the row, icon box
            // and column repeat this order.
            Composer boxUpdater = Updater.c(itemComposer);
            Updater.i(boxUpdater, boxMeasurePolicy, node.d());
            Updater.i(boxUpdater, boxLocalMap, node.f());
            Updater.i(boxUpdater, boxKeyHash, node.c());
            Updater.g(boxUpdater, node.a());
            Updater.i(boxUpdater, boxModifier, node.e());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Alignment.Vertical verticalAlignment = alignment.i();
            Modifier.Companion companion = Modifier.Companion;
            long background;
            // A selected item takes getSelectedBackground and any other takes getCardBackground;
            // each branch is wrapped in its own W key and Q call.
            if (isSelected) {
                itemComposer.W(-977791989);
                background = ExtendedMaterialTheme.INSTANCE.getColors(itemComposer, 6).getSelectedBackground();
                itemComposer.Q();
            } else {
                itemComposer.W(-977697687);
                background = ExtendedMaterialTheme.INSTANCE.getColors(itemComposer, 6).getCardBackground();
                itemComposer.Q();
            }

            // Row with the host icon and the texts
            Modifier rowBackground = SizeKt.h(BackgroundKt.c(companion, background, shape), 0.0F, 1, null);
            // The value 10 sets the row inset, the icon tile's corner size and the spacer width,
            // so changing it moves all three together.
            float padding = 10;
            Modifier rowModifier = PaddingKt.n(rowBackground, Dp.m(padding));
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), verticalAlignment, itemComposer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(itemComposer, 0));
            CompositionLocalMap rowLocalMap = itemComposer.r();
            Modifier rowMaterialized = ComposedModifierKt.e(itemComposer, rowModifier);
            Function0 rowFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(rowFactory);
            } else {
                itemComposer.s();
            }
            Composer rowUpdater = Updater.c(itemComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, node.d());
            Updater.i(rowUpdater, rowLocalMap, node.f());
            Updater.i(rowUpdater, rowKeyHash, node.c());
            Updater.g(rowUpdater, node.a());
            Updater.i(rowUpdater, rowMaterialized, node.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

            // Rounded box behind the host icon
            Modifier iconBoxModifier = BackgroundKt.d(androidx.compose.ui.draw.ClipKt.a(SizeKt.p(companion, Dp.m(36)), RoundedCornerShapeKt.c(Dp.m(padding))),
                    meltaRen.getBackgroundColor(), null, 2, null);
            // Icon tile: a 36-unit square clipped with a 10-unit rounded shape and filled with
            // meltaRen's background color, nested as a box inside the row.
            MeasurePolicy iconBoxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.i(alignment.o(), false);
            int iconBoxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(itemComposer, 0));
            CompositionLocalMap iconBoxLocalMap = itemComposer.r();
            Modifier iconBoxMaterialized = ComposedModifierKt.e(itemComposer, iconBoxModifier);
            Function0 iconBoxFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(iconBoxFactory);
            } else {
                itemComposer.s();
            }
            Composer iconBoxUpdater = Updater.c(itemComposer);
            Updater.i(iconBoxUpdater, iconBoxMeasurePolicy, node.d());
            Updater.i(iconBoxUpdater, iconBoxLocalMap, node.f());
            Updater.i(iconBoxUpdater, iconBoxKeyHash, node.c());
            Updater.g(iconBoxUpdater, node.a());
            Updater.i(iconBoxUpdater, iconBoxMaterialized, node.e());
            // meltaRen supplies both vector and tint; the 20-unit icon is placed through
            // boxScope.b with alignment.e(), and boxScope is the shared BoxScopeInstance, so it
            // serves this inner box too.
            androidx.compose.ui.graphics.vector.ImageVector icon = meltaRen.getIcon(itemComposer, 6);
            long iconColor = meltaRen.getIconColor();
            IconKt.e(icon, null, boxScope.b(SizeKt.p(companion, Dp.m(20)), alignment.e()), iconColor, itemComposer, 48, 0);
            itemComposer.v();
            SpacerKt.a(SizeKt.u(companion, Dp.m(padding)), itemComposer, 6);

            // Column with the title and subtitle
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(arrangement.i(), alignment.k(), itemComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(itemComposer, 0));
            CompositionLocalMap columnLocalMap = itemComposer.r();
            Modifier columnMaterialized = ComposedModifierKt.e(itemComposer, companion);
            Function0 columnFactory = node.b();
            if (itemComposer.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            itemComposer.H();
            if (itemComposer.e()) {
                itemComposer.X(columnFactory);
            } else {
                itemComposer.s();
            }
            Composer columnUpdater = Updater.c(itemComposer);
            Updater.i(columnUpdater, columnMeasurePolicy, node.d());
            Updater.i(columnUpdater, columnLocalMap, node.f());
            Updater.i(columnUpdater, columnKeyHash, node.c());
            Updater.g(columnUpdater, node.a());
            Updater.i(columnUpdater, columnMaterialized, node.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(itemComposer, 6).getTitleMedium();
            long titleColor = theme.getColors(itemComposer, 6).getTextPrimary();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // dirty >> 6 & 0xe moves title's slot down to bits 1 to 3 for TextKt.j: a changed
            // title (256) becomes 4, and an unchanged one (128) becomes 2.
            TextKt.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null,
                    titleStyle, itemComposer, dirty >> 6 & 0xe, 24960, 110586);
            TextStyle subtitleStyle = theme.getTypography(itemComposer, 6).getCaption();
            // Likewise dirty >> 9 & 0xe maps subtitle's 2048 to 4 and 1024 to 2; the subtitle uses
            // the caption style and getTextSecondary.
            TextKt.j(subtitle, null, theme.getColors(itemComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null,
                    null, 0L, overflow.b(), false, 1, 0, null, subtitleStyle, itemComposer, dirty >> 9 & 0xe, 24960, 110586);
            // These three v() calls match, innermost first, the column, row and outer box H()
            // calls; removing or reordering one breaks that pairing.
            itemComposer.v();
            itemComposer.v();
            itemComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            itemComposer.K();
        }
        ScopeUpdateScope scope = itemComposer.k();
        if (scope != null) {
            // Java lambdas capture only effectively final locals, and itemModifier is reassigned
            // above, hence this copy.
            Modifier finalModifier = itemModifier;
            scope.a((scopeComposer, scopeChanged) -> restartDiscoverHostItemLambda(isSelected, hostId, title, subtitle,
                    onClickAction, finalModifier, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Passes hostId, autoboxed to Long, to the untyped Function1 and returns Unit for the
     * Function0 wrapper that calls it.
     */
    private static final Unit clickHost(Function1 onClickAction, long hostId) {
        onClickAction.invoke(hostId);
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 in the original changed flags before RecomposeScopeImplKt.a; defaults passes as
     * is, so an omitted modifier is again replaced with Modifier.Companion on the rerun.
     */
    private static final Unit restartDiscoverHostItem(boolean isSelected, long hostId, String title, String subtitle,
            Function1 onClickAction, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        DiscoverHostItem(isSelected, hostId, title, subtitle, onClickAction, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

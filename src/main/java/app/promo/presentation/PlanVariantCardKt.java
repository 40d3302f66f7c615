/*
 * Draws a selectable subscription plan card with Compose. The card is a bordered, clickable Box
 * that holds an accent card behind a Column, and the Column has a title row (a crossfading
 * selection icon, the title, struck-through economy text and the price) and a subtitle row.
 * Selection is driven from outside: the border color and the icon follow plan.isSelected(), and a
 * click only reports the card's index through onSelect, which defaults to a remembered no-op.
 * While loading, the price shows a placeholder and a blank placeholder text follows the subtitle.
 * Each composable registers itself with its restart scope, so Compose can rerun it with the same
 * arguments.
 */
package app.promo.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;
import com.server.auditor.ssh.client.widget.PriceLabel;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.res.VectorResources_androidKt;

import app.theme.ExtendedMaterialTheme;
import app.theme.colors.ColorTokens;
import app.welcome.WelcomeAccentCard;

import java.util.List;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.animation.CrossfadeKt;

import androidx.compose.foundation.BorderKt;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PlanVariantCardKt {
    /**
     * Change states are packed three bits per parameter into changed, starting at bit 1: plan 0x6,
     * disabled 0x30, index 0x180, onSelect 0xc00, loading 0x6000, modifier 0x30000. Bit 0 forces a
     * rerun. The defaults argument marks onSelect (8), loading (0x10) and modifier (0x20) as
     * omitted by the caller.
     */
    public static final void PlanVariantCard(final SubscriptionPlan plan, final boolean disabled, final int index, Function1 onSelect, boolean loading, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int flags = changed;
        Intrinsics.checkNotNullParameter(plan, "plan");
        Composer composer2 = composer.startRestartGroup(1628752431);
        // A zero slot means the caller did not know the state, so the composer is asked. For plan,
        // the value 4 in the slot means changed and 2 means the same, and the plan is compared by
        // instance.
        if ((changed & 6) == 0) {
            flags = (composer2.changedInstance(plan) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer2.changed(disabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer2.changed(index) ? 256 : 128;
        }
        int onSelectDefault = defaults & 8;
        Function1 onSelect2;
        if (onSelectDefault != 0) {
            // An omitted onSelect fills its whole slot with 0xc00. That value includes the
            // same-bit 1024 and never matches the changed pattern 2048, so a defaulted callback
            // neither blocks skipping nor rebuilds the click lambda.
            flags |= 0xc00;
            onSelect2 = onSelect;
        } else if ((changed & 0xc00) == 0) {
            onSelect2 = onSelect;
            flags |= composer2.changedInstance(onSelect) ? 2048 : 1024;
        } else {
            onSelect2 = onSelect;
        }
        int loadingDefault = defaults & 0x10;
        if (loadingDefault != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer2.changed(loading) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        Modifier modifier2;
        if (modifierDefault != 0) {
            flags |= 0x30000;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((changed & 0x30000) == 0) {
                flags |= composer2.changed(modifier) ? 131072 : 65536;
            }
        }
        // The mask keeps bit 0 and the same-bit of each of the six slots, and 74898 (0x12492) is
        // every same-bit with no force bit. Example: plan 2, disabled 16 and index 128, with the
        // last three parameters defaulted (0xc00, 0x6000, 0x30000), masks to 0x12492, so the body
        // is skipped. If any parameter reports a change, or bit 0 is set, the body runs.
        if (composer2.shouldExecute((flags & 0x12493) != 74898, flags & 1)) {
            if (onSelectDefault != 0) {
                // The no-op default is remembered, so while the caller keeps omitting onSelect
                // each recomposition hands on the same lambda instance.
                Object emptyAction = composer2.rememberedValue();
                if (emptyAction == Composer.Companion.getEmpty()) {
                    emptyAction = (Function1) selected -> PlanVariantCard$lambda$3$lambda$2((Integer) selected);
                    composer2.updateRememberedValue(emptyAction);
                }
                onSelect2 = (Function1) emptyAction;
            }
            loading = loadingDefault != 0 ? false : loading;
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1628752431, flags, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.PlanVariantCard (PlanVariantCard.kt:52)");
            }
            // Three identical colors, each paletteK passed through Color.n with 0.1, feed both
            // placeholder calls below.
            List placeholderColors = CollectionsKt.listOf(new Color[]{Color.j(Color.n(ColorTokens.getPaletteK(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)),
                    Color.j(Color.n(ColorTokens.getPaletteK(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)),
                    Color.j(Color.n(ColorTokens.getPaletteK(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null))});
            float borderWidth = Dp.m(1);
            Shape cardShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.m(15));
            // The border color is the only place besides the crossfading icon where selection
            // changes the card's look.
            long borderColor = plan.isSelected() ? ColorTokens.getPaletteD0() : Color.Companion.f();
            Function1 selectAction = onSelect2;
            Modifier cardModifier = SizeKt.y(SizeKt.h(BorderKt.border_xT4_qwU(modifier2, borderWidth, borderColor, cardShape), 0.0F, 1, null), null, false, 3, null);
            boolean enabled = !disabled;
            // The rebuild test is true only when onSelect's slot reads exactly 2048 (changed) or
            // index's slot reads exactly 256 (changed). Example: index going from 2 to 3 yields
            // 256, so a fresh lambda captures 3, whereas a defaulted onSelect (0xc00) never
            // triggers a rebuild.
            int invalid = ((flags & 0x1c00) == 2048 ? 1 : 0) | ((flags & 0x380) == 256 ? 1 : 0);
            Object clickAction = composer2.rememberedValue();
            if (invalid != 0 || clickAction == Composer.Companion.getEmpty()) {
                // The lambda captures both selectAction and index. Reusing a remembered one after
                // either changed would call the old callback or report the old index.
                clickAction = (Function0) () -> PlanVariantCard$lambda$4(selectAction, index);
                composer2.updateRememberedValue(clickAction);
            }
            // The card takes clicks only when disabled is false, and the remembered action hands
            // index to onSelect.
            Modifier clickableModifier = androidx.compose.foundation.ClickableKt.q(cardModifier, enabled, null, null, null, (Function0) clickAction, 14, null);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.i(alignment.o(), false);
            // Each of the four layout nodes follows the same emit sequence. The composite key
            // hash, the current locals and the materialized modifier are read first. A node is
            // created while inserting, or the existing one is reused. Then the measure policy,
            // locals, key hash and modifier are written into it through the Updater.
            int boxKeyHash = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer2, clickableModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 boxFactory = uiNode.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.d();
            }
            // The Box node opened here stays open until the last endNode, so the accent card and
            // the Column both nest inside it.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(boxFactory);
            } else {
                composer2.useNode();
            }
            Composer boxUpdater = Updater.c(composer2);
            Updater.i(boxUpdater, boxPolicy, uiNode.d());
            Updater.i(boxUpdater, boxLocals, uiNode.f());
            Updater.i(boxUpdater, boxKeyHash, uiNode.c());
            Updater.g(boxUpdater, uiNode.a());
            Updater.i(boxUpdater, boxModifier, uiNode.e());
            // The accent card is emitted first in the Box, so it is drawn beneath the Column that
            // follows it.
            WelcomeAccentCard.WelcomeAccentCard(BoxScopeInstance.INSTANCE, null, composer2, 6, 1);
            Arrangement arrangement = Arrangement.INSTANCE;
            // The value 5 dp serves both as the Column's gap and as the width of the spacers on
            // either side of the economy text.
            float spacing = 5;
            Arrangement.HorizontalOrVertical columnArrangement = arrangement.p(Dp.m(spacing));
            Alignment.Horizontal columnAlignment = alignment.k();
            Modifier.Companion companion = Modifier.Companion;
            // The Column gets 20 dp of padding on every side, inside the border drawn on the outer
            // modifier.
            Modifier columnModifier = PaddingKt.padding_3ABfNKs(SizeKt.y(SizeKt.h(companion, 0.0F, 1, null), null, false, 3, null), Dp.m(20));
            MeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, columnAlignment, composer2, 54);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, columnModifier);
            Function0 columnFactory = uiNode.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.d();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(columnFactory);
            } else {
                composer2.useNode();
            }
            Composer columnUpdater = Updater.c(composer2);
            Updater.i(columnUpdater, columnPolicy, uiNode.d());
            Updater.i(columnUpdater, columnLocals, uiNode.f());
            Updater.i(columnUpdater, columnKeyHash, uiNode.c());
            Updater.g(columnUpdater, uiNode.a());
            Updater.i(columnUpdater, columnMaterialized, uiNode.e());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Arrangement.Horizontal titleRowArrangement = arrangement.h();
            Alignment.Vertical titleRowAlignment = alignment.l();
            Modifier titleRowModifier = SizeKt.y(SizeKt.h(companion, 0.0F, 1, null), null, false, 3, null);
            MeasurePolicy titleRowPolicy = RowKt.b(titleRowArrangement, titleRowAlignment, composer2, 54);
            int titleRowKeyHash = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap titleRowLocals = composer2.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer2, titleRowModifier);
            Function0 titleRowFactory = uiNode.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.d();
            }
            // The title row is the Column's first child, and it is closed by the first endNode,
            // right after the price text.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(titleRowFactory);
            } else {
                composer2.useNode();
            }
            Composer titleRowUpdater = Updater.c(composer2);
            Updater.i(titleRowUpdater, titleRowPolicy, uiNode.d());
            Updater.i(titleRowUpdater, titleRowLocals, uiNode.f());
            Updater.i(titleRowUpdater, titleRowKeyHash, uiNode.c());
            Updater.g(titleRowUpdater, uiNode.a());
            Updater.i(titleRowUpdater, titleRowMaterialized, uiNode.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Boolean selected = plan.isSelected();
            // Crossfade animates the icon content each time plan.isSelected() flips. The content
            // lambda comes from PlanVariantCardSingletons and receives the selection Boolean.
            Function3 iconContent = PlanVariantCardSingletons.INSTANCE.getToggledPlanLambda();
            onSelect2 = selectAction;
            CrossfadeKt.Crossfade(selected, null, null, null, iconContent, composer2, 24576, 14);
            // A fixed 10 dp gap separates the selection icon from the title.
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(10)), composer2, 6);
            String title = plan.getTitle();
            ExtendedMaterialTheme appTheme = ExtendedMaterialTheme.INSTANCE;
            TextStyle titleStyle = appTheme.getTypography(composer2, 6).getTitle();
            long titleColor = ColorTokens.getPaletteK();
            TextAlign.Companion textAlign = TextAlign.Companion;
            TextKt.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.getStart_e0LSkKk()), 0L, 0, false, 1, 0, null,
                    titleStyle, composer2, 384, 24576, 113658);
            SpacerKt.Spacer(RowScope.c(rowScope, companion, 1.0F, false, 2, null), composer2, 0);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), composer2, 6);
            String economy = plan.getEconomy();
            // The economy text reuses the body style and replaces only its text decoration with
            // line-through, so it renders struck out in paletteLowerH.
            TextStyle economyStyle = TextStyle.c(appTheme.getTypography(composer2, 6).getBody(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    TextDecoration.Companion.getLineThrough(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
            TextKt.Text(economy, null, ColorTokens.getPaletteLowerH(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, economyStyle,
                    composer2, 384, 24576, 114682);
            SpacerKt.Spacer(SizeKt.u(companion, Dp.m(spacing)), composer2, 6);
            String price = plan.getPrice();
            TextStyle priceStyle = appTheme.getTypography(composer2, 6).getBody();
            long priceColor = ColorTokens.getPaletteK();
            float placeholderCorner = 3;
            // The expression flags >> 9 & 0x70 moves loading's slot (bits 13 to 15) into the
            // placeholder's second-argument slot (bits 4 to 6). Example: loading reported changed
            // is 16384, and shifted right by 9 that becomes 32, which is changed in the target
            // slot. The value 0x6006 marks the modifier and the color list as static.
            TextKt.Text(price, PriceLabel.placeholder(companion, loading, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.m(placeholderCorner)), 0, placeholderColors, null, composer2, flags >> 9 & 0x70 | 0x6006, 20), priceColor,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, priceStyle, composer2, 384, 24576, 114680);
            // This endNode closes the title row, so the subtitle row that follows becomes the
            // Column's second child.
            composer2.endNode();
            Arrangement.Horizontal subtitleRowArrangement = arrangement.h();
            Alignment.Vertical subtitleRowAlignment = alignment.i();
            Modifier subtitleRowModifier = SizeKt.y(SizeKt.h(companion, 0.0F, 1, null), null, false, 3, null);
            MeasurePolicy subtitleRowPolicy = RowKt.b(subtitleRowArrangement, subtitleRowAlignment, composer2, 54);
            int subtitleRowKeyHash = Long.hashCode(ComposablesKt.b(composer2, 0));
            CompositionLocalMap subtitleRowLocals = composer2.getCurrentCompositionLocalMap();
            Modifier subtitleRowMaterialized = ComposedModifierKt.materializeModifier(composer2, subtitleRowModifier);
            Function0 subtitleRowFactory = uiNode.b();
            if (composer2.getApplier() == null) {
                ComposablesKt.d();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(subtitleRowFactory);
            } else {
                composer2.useNode();
            }
            Composer subtitleRowUpdater = Updater.c(composer2);
            Updater.i(subtitleRowUpdater, subtitleRowPolicy, uiNode.d());
            Updater.i(subtitleRowUpdater, subtitleRowLocals, uiNode.f());
            Updater.i(subtitleRowUpdater, subtitleRowKeyHash, uiNode.c());
            Updater.g(subtitleRowUpdater, uiNode.a());
            Updater.i(subtitleRowUpdater, subtitleRowMaterialized, uiNode.e());
            String subtitle = plan.getSubtitle();
            TextStyle subtitleStyle = appTheme.getTypography(composer2, 6).getCaption();
            long subtitleColor = ColorTokens.getPaletteLowerH();
            int subtitleAlign = textAlign.getStart_e0LSkKk();
            // The subtitle is indented by 25 dp at its start and drawn in the caption style with
            // the muted paletteLowerH color.
            TextKt.Text(subtitle, PaddingKt.padding_qDBjuR0$default(companion, Dp.m(25), 0.0F, 0.0F, 0.0F, 14, null), subtitleColor, null, 0L, null, null, null, 0L,
                    null, TextAlign.h(subtitleAlign), 0L, 0, false, 1, 0, null, subtitleStyle, composer2, 432, 24576, 113656);
            // The two branches open replace groups with different keys, so Compose treats the
            // placeholder as distinct content that is inserted or removed when loading toggles.
            // The empty else group keeps the group structure balanced for the endReplaceGroup that
            // follows.
            if (loading) {
                composer2.startReplaceGroup(2040343533);
                TextStyle placeholderStyle = appTheme.getTypography(composer2, 6).getCaption();
                long placeholderColor = ColorTokens.getPaletteLowerH();
                int placeholderAlign = textAlign.getStart_e0LSkKk();
                // A run of spaces gives the always-on placeholder some width to cover. Unlike the
                // price placeholder, this one is built only while loading, with true passed in
                // directly.
                TextKt.Text("            ", PriceLabel.placeholder(companion, true, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.m(placeholderCorner)), 0, placeholderColors, null, composer2, 24630, 20), placeholderColor, null,
                        0L, null, null, null, 0L, null, TextAlign.h(placeholderAlign), 0L, 0, false, 1, 0, null, placeholderStyle, composer2, 390, 24576,
                        113656);
            } else {
                composer2.startReplaceGroup(2034587484);
            }
            composer2.endReplaceGroup();
            // These nodes close in reverse order of opening: subtitle row, Column, then Box. Any
            // mismatch would attach later nodes to the wrong parent.
            composer2.endNode();
            composer2.endNode();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, nothing is emitted, and the nodes and remembered values from the
            // previous run stay in place.
            composer2.skipToGroupEnd();
        }
        // The restart scope is null when nothing read state that could invalidate it. Otherwise
        // the lambda reruns the card with the original changed and defaults values.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // These copies hold the values resolved in this run; the rerun passes defaults again,
            // so omitted parameters are resolved anew.
            Function1 finalOnSelect = onSelect2;
            boolean finalLoading = loading;
            Modifier finalModifier = modifier2;
            scope.updateScope((composer3, updatedFlags) -> PlanVariantCard$lambda$6(plan, disabled, index, finalOnSelect, finalLoading, finalModifier, changed, defaults, (Composer) composer3, (Integer) updatedFlags));
        }
    }

    /**
     * This is the default onSelect, and it ignores the index it receives.
     */
    private static final Unit PlanVariantCard$lambda$3$lambda$2(int i) {
        return Unit.INSTANCE;
    }

    /**
     * Adapts the one-argument selection callback to the zero-argument click action by boxing and
     * passing the captured index.
     */
    private static final Unit PlanVariantCard$lambda$4(Function1 oneArgAction, int i) {
        oneArgAction.invoke(Integer.valueOf(i));
        return Unit.INSTANCE;
    }

    /**
     * On a restart, setting bit 0 of the original changed flags before updateChangedFlags makes
     * the rerun's skip check fail, so the card recomposes.
     */
    private static final Unit PlanVariantCard$lambda$6(SubscriptionPlan subscriptionPlan, boolean z, int i, Function1 oneArgAction, boolean z2, Modifier modifier, int i2, int i3, Composer composer, int i4) {
        PlanVariantCard(subscriptionPlan, z, i, oneArgAction, z2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }

    /**
     * With no parameters of its own, this composable can skip only when i is 0.
     */
    private static final void SelectedIcon(Composer composer, final int i) {
        Composer composer2 = composer.startRestartGroup(-585488886);
        if (composer2.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-585488886, i, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.SelectedIcon (PlanVariantCard.kt:172)");
            }
            // The checked drawable is tinted paletteD0, the same color as a selected card's
            // border.
            ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_circle_checkbox_checked, composer2, 54);
            long paletteD0 = ColorTokens.getPaletteD0();
            // The icon gets only 1 dp of top padding (mask 13 leaves start, end and bottom at
            // their defaults), and 16 dp is passed to SizeKt.p.
            IconKt.Icon(icon, null, SizeKt.p(PaddingKt.padding_qDBjuR0$default(Modifier.Companion, 0.0F, Dp.m(1), 0.0f, 0.0f, 13, null), Dp.m(16)), paletteD0, composer2, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer3, changed) -> PlanVariantCardKt.SelectedIcon$lambda$9(i, (Composer) composer3, (Integer) changed));
        }
    }

    private static final Unit SelectedIcon$lambda$9(int i, Composer composer, int i2) {
        SelectedIcon(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Mirrors SelectedIcon, but with the unchecked drawable tinted paletteLowerH, the muted color
     * of the economy and subtitle text.
     */
    private static final void UnselectedIcon(Composer composer, final int i) {
        Composer composer2 = composer.startRestartGroup(2053339345);
        if (composer2.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2053339345, i, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.UnselectedIcon (PlanVariantCard.kt:184)");
            }
            ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_circle_checkbox_unchecked, composer2, 54);
            long paletteLowerH = ColorTokens.getPaletteLowerH();
            IconKt.Icon(icon, null, SizeKt.p(PaddingKt.padding_qDBjuR0$default(Modifier.Companion, 0.0F, Dp.m(1), 0.0f, 0.0f, 13, null), Dp.m(16)), paletteLowerH, composer2, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer3, changed) -> PlanVariantCardKt.UnselectedIcon$lambda$12(i, (Composer) composer3, (Integer) changed));
        }
    }

    private static final Unit UnselectedIcon$lambda$12(int i, Composer composer, int i2) {
        UnselectedIcon(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * These public forwarders let code outside this class compose the private icon functions.
     */
    public static final void access$SelectedIcon(Composer composer, int i) {
        SelectedIcon(composer, i);
    }

    public static final void access$UnselectedIcon(Composer composer, int i) {
        UnselectedIcon(composer, i);
    }
}

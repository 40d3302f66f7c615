/*
 * Builds the plan-chooser top bar. ChoosePlanTopBar maps the PlanState to a title string, then
 * gives EndOfTrialTopBar the back-button flag, the back handler and a content column. That column
 * shows the title through TitleText and, only for a positive savePercent, a savings line through
 * DescriptionText. While the state is LoadingState, the title gets a different color and the
 * placeholder modifier is switched on. DescriptionText builds one annotated string whose first
 * part uses the theme accent color. Each composable re-registers itself with the arguments it
 * received, so later runs redraw the same bar.
 */
package app.chooseplan.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.PlaceholderModifierKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.Color;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.SpanStyle;

import app.billing.plan.PlanState;

import app.utils.AppendSpaceKt;

import app.theme.ExtendedMaterialTheme;

import ui.chooseplan.presentation.EndOfTrialTopBarKt;

public abstract class ChoosePlanTopBarKt {
    /**
     * changed uses three-bit slots: bits 1–3 for titleType, 4–6 for savePercent, 7–9 for
     * showBackButton and 10–12 for onBackClick. titleType and onBackClick must be non-null, or the
     * checks below throw.
     */
    public static final void ChoosePlanTopBar(final PlanState titleType, final int savePercent, final boolean showBackButton, final Function0<Unit> onBackClick, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(titleType, "titleType");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Composer composer2 = composer.g(1015883706);
        // Track which parameters changed since the last composition.
        int dirty;
        // For titleType, bit 8 of changed chooses between composer2.V and composer2.E for the
        // change check; the other parameters each use a single check.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer2.V(titleType) : composer2.E(titleType)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.c(savePercent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.a(showBackButton) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer2.E(onBackClick) ? 2048 : 1024;
        }
        // Same skip rule as the card: 1171 masks bit 0 plus bits 2, 16, 128 and 1024, and the bar
        // is built unless dirty & 1171 equals 1170.
        if (composer2.p((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1015883706, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanTopBar (ChoosePlanTopBar.kt:41)");
            }
            // isLoading is true for any LoadingState, while the branch below compares against the
            // LoadingState.INSTANCE singleton. The loading title reuses the free-trial-expired
            // string and is drawn with the placeholder enabled.
            final boolean isLoading = titleType instanceof PlanState.LoadingState;
            String stringResource;
            // Each known PlanState singleton maps to one title resource, and LoadingState and
            // FreeTrialExpiredState share one. Any other PlanState reaches the last else and
            // throws NoWhenBranchMatchedException, so a new state needs its own branch here.
            if (Intrinsics.areEqual(titleType, PlanState.LoadingState.INSTANCE)) {
                composer2.W(1306674452);
                stringResource = androidx.compose.ui.res.StringResources_androidKt.b(R.string.your_free_trial_has_expired_title, composer2, 6);
                composer2.Q();
            } else if (Intrinsics.areEqual(titleType, PlanState.UpgradeYourPlanState.INSTANCE)) {
                composer2.W(1306677828);
                stringResource = androidx.compose.ui.res.StringResources_androidKt.b(R.string.upgrade_your_plan, composer2, 6);
                composer2.Q();
            } else if (Intrinsics.areEqual(titleType, PlanState.ChooseYourPlanState.INSTANCE)) {
                composer2.W(1306680688);
                stringResource = androidx.compose.ui.res.StringResources_androidKt.b(R.string.choose_the_right_plan_for_you, composer2, 6);
                composer2.Q();
            } else if (Intrinsics.areEqual(titleType, PlanState.FreeTrialExpiredState.INSTANCE)) {
                composer2.W(1306683988);
                stringResource = androidx.compose.ui.res.StringResources_androidKt.b(R.string.your_free_trial_has_expired_title, composer2, 6);
                composer2.Q();
            } else if (Intrinsics.areEqual(titleType, PlanState.TeamTrialExpiredState.INSTANCE)) {
                composer2.W(1306687406);
                stringResource = androidx.compose.ui.res.StringResources_androidKt.b(R.string.your_team_trial_has_expired, composer2, 6);
                composer2.Q();
            } else {
                if (!Intrinsics.areEqual(titleType, PlanState.PaidSubscriptionExpiredState.INSTANCE)) {
                    composer2.W(1306673175);
                    composer2.Q();
                    throw new NoWhenBranchMatchedException();
                }
                composer2.W(1306690870);
                stringResource = androidx.compose.ui.res.StringResources_androidKt.b(R.string.your_subscription_has_expired_title, composer2, 6);
                composer2.Q();
            }
            // str is captured by the content lambda, so the title stays fixed for this run of the
            // outer method.
            final String str = stringResource;
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.d(1458659467, true, (Function2<Composer, Integer, Unit>) (composer3, flags) -> {
                if (composer3.p((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.k()) {
                        ComposerKt.p(1458659467, flags, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.ChoosePlanTopBar.<anonymous> (ChoosePlanTopBar.kt:57)");
                    }
                    // Content column: a 12 spacer, the title, a 5 spacer, then the optional
                    // savings line. All of them use the horizontal alignment from
                    // Alignment.Companion.g().
                    Alignment.Horizontal horizontal = Alignment.Companion.g();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier columnModifier = SizeKt.h(companion, 0.0F, 1, null);
                    MeasurePolicy columnPolicy = ColumnKt.a(Arrangement.INSTANCE.i(), horizontal, composer3, 48);
                    int keyHash = Long.hashCode(ComposablesKt.b(composer3, 0));
                    CompositionLocalMap locals = composer3.r();
                    Modifier materialized = ComposedModifierKt.e(composer3, columnModifier);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 factory = node.b();
                    if (composer3.j() == null) {
                        ComposablesKt.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.X(factory);
                    } else {
                        composer3.s();
                    }
                    Composer updater = Updater.c(composer3);
                    Updater.i(updater, columnPolicy, node.d());
                    Updater.i(updater, locals, node.f());
                    Updater.i(updater, keyHash, node.c());
                    Updater.g(updater, node.a());
                    Updater.i(updater, materialized, node.e());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    SpacerKt.a(SizeKt.i(companion, androidx.compose.ui.unit.Dp.m(12)), composer3, 6);
                    Color.Companion colors = Color.Companion;
                    // Loading changes two things: the title color becomes colors.f() instead of
                    // colors.g(), and the placeholder turns on with a rounded shape of 10. When
                    // not loading, the color equals TitleText's own default.
                    TitleText(str, isLoading ? colors.f() : colors.g(), PlaceholderModifierKt.placeholder(companion, isLoading, RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.m(10)), 0, null, null, composer3, 6, 28), composer3, 0, 0);
                    SpacerKt.a(SizeKt.i(companion, androidx.compose.ui.unit.Dp.m(5)), composer3, 6);
                    // Zero or negative savePercent leaves out the savings line. For example, 20
                    // shows it, while 0 leaves the 5 spacer as the last child.
                    if (savePercent > 0) {
                        composer3.W(-1243278616);
                        DescriptionText(savePercent, composer3, 0);
                    } else {
                        composer3.W(-1246490495);
                    }
                    composer3.Q();
                    composer3.v();
                    if (ComposerKt.k()) {
                        ComposerKt.o();
                    }
                } else {
                    composer3.K();
                }
                return Unit.INSTANCE;
            }, composer2, 54);
            // dirty >> 6 moves showBackButton bits 7–9 to 1–3 and onBackClick bits 10–12 to 4–6,
            // which matches EndOfTrialTopBar's first two parameters; 384 fills the content slot.
            // Example: dirty 2340 (2048|256|32|4) gives shifted 36, so 36 & 14 = 4 and 36 & 112 =
            // 32.
            int shifted = dirty >> 6;
            EndOfTrialTopBarKt.EndOfTrialTopBar(showBackButton, onBackClick, content, composer2, shifted & 14 | 384 | shifted & 112, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On a skipped run no bar is emitted, but the restart lambda below still captures the
            // current arguments.
            composer2.K();
        }
        ScopeUpdateScope k = composer2.k();
        if (k != null) {
            k.a((composerArg, flagsArg) -> {
                ChoosePlanTopBarKt.ChoosePlanTopBar(titleType, savePercent, showBackButton, onBackClick, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the savings sentence as one AnnotatedString in three pieces. Part 1 is formatted with
     * savePercent and drawn in the accent color. A space comes next from appendSpace. Part 2
     * follows in the text's base style. Only savePercent is tracked, in changed bits 1–3.
     */
    private static final void DescriptionText(final int savePercent, Composer composer, final int changed) {
        int dirty = changed;
        Composer composer2 = composer.g(-112786631);
        if ((changed & 6) == 0) {
            dirty = (composer2.c(savePercent) ? 4 : 2) | changed;
        }
        // Skip rule for a single slot: the body is skipped only when dirty & 3 equals 2.
        if (composer2.p((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-112786631, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.DescriptionText (ChoosePlanTopBar.kt:103)");
            }
            composer2.W(-1013767094);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
            composer2.W(-1013766223);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            // pushStyle returns an index, and popping it in finally keeps the builder's style
            // stack balanced even if part 1 throws. Because of that, the space and part 2 never
            // inherit the accent color.
            int styleIndex = builder.pushStyle(new SpanStyle(theme.getColors(composer2, 6).getAccent(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null));
            try {
                // The same integer is supplied as both format arguments, so either format position
                // in the resource yields savePercent; for example, 20 fills both.
                builder.append(androidx.compose.ui.res.StringResources_androidKt.c(R.string.end_of_trial_save_up_to_percent_with_annual_billing_part_1, new Object[]{Integer.valueOf(savePercent), Integer.valueOf(savePercent)}, composer2, 6));
                Unit unit = Unit.INSTANCE;
            } finally {
                builder.pop(styleIndex);
            }
            composer2.Q();
            AppendSpaceKt.appendSpace(builder);
            builder.append(androidx.compose.ui.res.StringResources_androidKt.b(R.string.end_of_trial_save_up_to_percent_with_annual_billing_part_2, composer2, 6));
            // The finished AnnotatedString is drawn with Subtitle1 style and the TextAlign and
            // TextOverflow values picked below.
            AnnotatedString text = builder.r();
            composer2.Q();
            TextStyle style = theme.getTypography(composer2, 6).getSubtitle1();
            int textAlign = androidx.compose.ui.text.style.TextAlign.Companion.a();
            int overflow = androidx.compose.ui.text.style.TextOverflow.Companion.b();
            TextKt.k(text, Modifier.Companion, 0L, null, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.h(textAlign), 0L, overflow, false, 1, 0, null,
                    null, style, composer2, 48, 24960, 240636);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer2.K();
        }
        // Re-registers DescriptionText with the same savePercent and changed with bit 0 forced on.
        ScopeUpdateScope k = composer2.k();
        if (k != null) {
            k.a((composerArg, flagsArg) -> {
                ChoosePlanTopBarKt.DescriptionText(savePercent, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one title string in Header1 style. Bit 2 of defaultFlags marks color as omitted, which
     * selects Color.Companion.g(). Bit 4 marks modifier as omitted, which selects
     * Modifier.Companion. The slots in changed are bits 1–3 for str, 4–6 for color and 7–9 for
     * modifier.
     */
    private static final void TitleText(final String str, long color, Modifier modifier, Composer composer, final int changed, final int defaultFlags) {
        int dirty = changed;
        Composer composer2 = composer.g(-271028271);
        if ((changed & 6) == 0) {
            dirty = (composer2.V(str) ? 4 : 2) | changed;
        }
        int colorIsDefault = defaultFlags & 2;
        if (colorIsDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.d(color) ? 32 : 16;
        }
        int modifierIsDefault = defaultFlags & 4;
        if (modifierIsDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer2.V(modifier) ? 256 : 128;
        }
        Modifier modifier2;
        // 147 masks bit 0 plus bits 2, 16 and 128, and the text is skipped only when dirty & 147
        // equals 146. Example: str at 4 with 16 and 128 gives 148, and 148 & 147 = 144, so the
        // title is drawn.
        if (composer2.p((dirty & 147) != 146, dirty & 1)) {
            color = colorIsDefault != 0 ? Color.Companion.g() : color;
            if (modifierIsDefault != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-271028271, dirty, -1, "com.server.auditor.ssh.client.ui.chooseplan.components.TitleText (ChoosePlanTopBar.kt:90)");
            }
            TextStyle style = ExtendedMaterialTheme.INSTANCE.getTypography(composer2, 6).getHeader1();
            int textAlign = androidx.compose.ui.text.style.TextAlign.Companion.a();
            int overflow = androidx.compose.ui.text.style.TextOverflow.Companion.b();
            // The value passed as changed reorders TitleText's slots into the callee's order.
            // dirty & 14 keeps str in slot 1, dirty >> 3 & 112 moves modifier bits 7–9 to 4–6, and
            // dirty << 3 & 896 moves color bits 4–6 to 7–9. Example: dirty 164 (4|32|128) gives 4
            // | 16 | 256 = 276.
            TextKt.j(str, modifier2, color, null, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.h(textAlign), 0L, overflow, false, 1, 0, null, style, composer2,
                    dirty & 14 | dirty >> 3 & 112 | dirty << 3 & 896, 24960, 109560);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            // On a skipped run, the incoming color and modifier are kept unchanged.
            composer2.K();
            modifier2 = modifier;
        }
        ScopeUpdateScope k = composer2.k();
        if (k != null) {
            // color2 and modifier3 carry the values resolved above, so a re-invocation repeats
            // them while still passing the original defaultFlags.
            final long color2 = color;
            final Modifier modifier3 = modifier2;
            k.a((composerArg, flagsArg) -> {
                ChoosePlanTopBarKt.TitleText(str, color2, modifier3, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            });
        }
    }
}

/*
 * Draws a card whose content depends on a section state from the details view model. While work is
 * in progress it shows a small progress indicator; after a failure, a warning icon with an error
 * title; after a successful change, a check icon; otherwise, a title with a switch.
 * MelsaLiaMakePasskeyAsDefaultCard builds the card's sized, rounded and padded row, then hands the
 * state and the callback to ContentByState, which picks the branch. The switch position is held in
 * a remembered MutableState seeded from isChecked, and toggling it stores the new value before
 * calling onCheckAction. Both composables register restart lambdas that rerun them with their
 * original arguments.
 */
package melsalia.components;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.SwitchKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.DetailsScreenViewModel;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.material.icons.filled.CheckKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class MelsaLiaMakePasskeyAsDefaultCardKt {

    public static final void MelsaLiaMakePasskeyAsDefaultCard(
            Modifier modifier,
            final DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState,
            final Function0 onCheckAction,
            Composer composer,
            final int changed,
            final int defaults
    ) {
        // dirty packs three slots: the modifier in bits 2/4, the section state in 16/32 and
        // onCheckAction in 128/256. Each slot takes its lower value when V or E returns false.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(setAsDefaultSectionState, "setAsDefaultSectionState");
        Intrinsics.checkNotNullParameter(onCheckAction, "onCheckAction");
        Composer restarted = composer.g(-1065843174);
        int modifierDefault = defaults & 1;
        // With bit 0 of defaults set, the modifier slot is forced to 6 and Modifier.Companion
        // replaces the argument below.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restarted.V(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.V(setAsDefaultSectionState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.E(onCheckAction) ? 256 : 128;
        }
        // 147 = 128 + 16 + 2 + 1. For example, a defaulted modifier (6), state 16 and callback 128
        // give 150, and 150 & 147 = 146, so only restarted.K() runs. Any slot holding its higher
        // value, or bit 0 being set, makes the test true.
        if (restarted.p((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1065843174, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.MelsaLiaMakePasskeyAsDefaultCard (MelsaLiaMakePasskeyAsDefaultCard.kt:47)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.i();
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.d();
            // The 52 dp value is applied to the caller's modifier before the background and
            // padding are added.
            Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.i(androidx.compose.foundation.layout.SizeKt.h(modifier, 0.0f, 1, null), Dp.m(52));
            long cardBackground = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getCardBackground();
            // 15 is both the corner radius and the first padding value; the second padding value
            // is 2 dp.
            float cornerAndPadding = 15;
            Modifier rowModifier = PaddingKt.o(androidx.compose.foundation.BackgroundKt.c(sizedModifier, cardBackground, RoundedCornerShapeKt.c(Dp.m(cornerAndPadding))), Dp.m(cornerAndPadding), Dp.m(2));
            MeasurePolicy measurePolicy = RowKt.b(arrangement, centerVertically, restarted, 54);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restarted, 0));
            CompositionLocalMap localMap = restarted.r();
            Modifier materialized = ComposedModifierKt.e(restarted, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.b();
            if (restarted.j() == null) {
                androidx.compose.runtime.ComposablesKt.d();
            }
            restarted.H();
            if (restarted.e()) {
                restarted.X(nodeConstructor);
            } else {
                restarted.s();
            }
            Composer updater = Updater.c(restarted);
            Updater.i(updater, measurePolicy, uiNode.d());
            Updater.i(updater, localMap, uiNode.f());
            Updater.i(updater, compositeKeyHash, uiNode.c());
            Updater.g(updater, uiNode.a());
            Updater.i(updater, materialized, uiNode.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // ContentByState receives null for its modifier with defaults 1, so it substitutes
            // Modifier.Companion. dirty & 1008 keeps bits 4 to 9, the state and callback slots,
            // and drops the modifier bits, which do not describe that null argument.
            ContentByState(null, setAsDefaultSectionState, onCheckAction, restarted, dirty & 1008, 1);
            restarted.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restarted.K();
        }
        // Copied into an effectively final local for the restart lambda, since modifier may have
        // been reassigned above.
        Modifier finalModifier = modifier;
        ScopeUpdateScope scope = restarted.k();
        if (scope != null) {
            scope.a((nextComposer, ignoredChanged) -> updateMelsaLiaMakePasskeyAsDefaultCard$lambda$7(finalModifier, setAsDefaultSectionState, onCheckAction, changed, defaults, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    /**
     * Uses the same three-slot flag layout as the card, and draws exactly one of four branches
     * chosen from the section state.
     */
    private static final void ContentByState(Modifier modifier, final DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, final Function0 onCheckAction, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restarted = composer.g(-1052782881);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restarted.V(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.V(setAsDefaultSectionState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restarted.E(onCheckAction) ? 256 : 128;
        }
        if (restarted.p((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1052782881, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.ContentByState (MelsaLiaMakePasskeyAsDefaultCard.kt:75)");
            }
            // The switch value lives in a MutableState created with isChecked(). It is replaced by
            // a fresh one whenever restarted.V returns true for the current isChecked value, or
            // when the stored slot equals Composer.Companion.a(). A position set locally therefore
            // lasts only until that check triggers.
            boolean checkedChanged = restarted.V(Boolean.valueOf(setAsDefaultSectionState.isChecked()));
            Object remembered = restarted.C();
            Composer.Companion composerCompanion = Composer.Companion;
            if (checkedChanged || remembered == composerCompanion.a()) {
                remembered = SnapshotStateKt.j(setAsDefaultSectionState.isChecked(), null, 2, null);
                restarted.t(remembered);
            }
            final MutableState checkedState = (MutableState) remembered;
            // The checks run in this order: isInProgress wins over isErrorHappened, which wins
            // over isSuccessfullyChanged. The switch appears only when all three are false.
            if (setAsDefaultSectionState.isInProgress()) {
                restarted.W(-1603303965);
                long accent = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getAccent();
                float strokeWidth = Dp.m(2);
                // A 16 dp indicator with a 2 dp stroke in the accent color.
                ProgressIndicatorKt.p(androidx.compose.foundation.layout.SizeKt.p(modifier, Dp.m(16)), accent, strokeWidth, 0L, 0, 0.0f, restarted, 384, 56);
                restarted.Q();
            } else if (setAsDefaultSectionState.isErrorHappened()) {
                restarted.W(-1603038512);
                // The warning icon comes from the default Material icon set, followed by a 5 dp
                // spacer and the error title. All three take their modifier from the same modifier
                // argument.
                androidx.compose.ui.graphics.vector.ImageVector errorIcon = androidx.compose.material.icons.filled.WarningKt.getWarning(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
                long accent = extendedMaterialTheme.getColors(restarted, 6).getAccent();
                IconKt.e(errorIcon, null, androidx.compose.foundation.layout.SizeKt.p(modifier, Dp.m(16)), accent, restarted, 48, 0);
                SpacerKt.a(androidx.compose.foundation.layout.SizeKt.u(modifier, Dp.m(5)), restarted, 0);
                String errorTitle = androidx.compose.ui.res.StringResources_androidKt.b(R.string.card_to_make_passkey_as_default_error_title, restarted, 6);
                TextStyle textStyle = extendedMaterialTheme.getTypography(restarted, 6).getBody1();
                TextKt.j(errorTitle, null, extendedMaterialTheme.getColors(restarted, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131066);
                restarted.Q();
            } else if (setAsDefaultSectionState.isSuccessfullyChanged()) {
                restarted.W(-1602416962);
                // A success shows only the check icon, in accent color, with no text.
                androidx.compose.ui.graphics.vector.ImageVector successIcon = CheckKt.getCheck(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                long accent = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getAccent();
                IconKt.e(successIcon, null, androidx.compose.foundation.layout.SizeKt.p(modifier, Dp.m(16)), accent, restarted, 48, 0);
                restarted.Q();
            } else {
                restarted.W(-1602123950);
                Alignment.Vertical centerVertically = Alignment.Companion.i();
                // The idle branch opens its own row node inside the card's row, built on the same
                // modifier and following the same node setup as the card.
                Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.h(modifier, 0.0f, 1, null);
                MeasurePolicy measurePolicy = RowKt.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.h(), centerVertically, restarted, 48);
                int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restarted, 0));
                CompositionLocalMap localMap = restarted.r();
                Modifier materialized = ComposedModifierKt.e(restarted, fillWidth);
                androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                Function0 nodeConstructor = uiNode.b();
                if (restarted.j() == null) {
                    androidx.compose.runtime.ComposablesKt.d();
                }
                restarted.H();
                if (restarted.e()) {
                    restarted.X(nodeConstructor);
                } else {
                    restarted.s();
                }
                Composer updater = Updater.c(restarted);
                Updater.i(updater, measurePolicy, uiNode.d());
                Updater.i(updater, localMap, uiNode.f());
                Updater.i(updater, compositeKeyHash, uiNode.c());
                Updater.g(updater, uiNode.a());
                Updater.i(updater, materialized, uiNode.e());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                String title = androidx.compose.ui.res.StringResources_androidKt.b(R.string.card_to_make_passkey_as_default_title, restarted, 6);
                ExtendedMaterialTheme materialTheme = ExtendedMaterialTheme.INSTANCE;
                TextStyle textStyle = materialTheme.getTypography(restarted, 6).getBody1();
                TextKt.j(title, null, materialTheme.getColors(restarted, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131066);
                SpacerKt.a(RowScope.c(rowScope, modifier, 1.0f, false, 2, null), restarted, 0);
                // The switch shows the remembered local value rather than calling isChecked()
                // again, so a value written by a toggle is what the next pass shows, until the
                // state is reseeded.
                boolean readChecked = readChecked(checkedState);
                // 896 masks the callback slot. It equals 256 only when E returned true for
                // onCheckAction; a false check leaves 128 there, which fails. The cached callback
                // is also rebuilt when V returns true for checkedState.
                boolean actionChanged = ((dirty & 896) == 256) | restarted.V(checkedState);
                Object onCheckedChange = restarted.C();
                if (actionChanged || onCheckedChange == composerCompanion.a()) {
                    // onCheckAction receives no value, so the new switch position is kept only in
                    // checkedState.
                    onCheckedChange = (Function1) isChecked -> MelsaLiaMakePasskeyAsDefaultCard$lambda$1$lambda$0(onCheckAction, checkedState, (Boolean) isChecked);
                    restarted.t(onCheckedChange);
                }
                // The switch color set takes ColorTokens.getPaletteK() in one slot and the theme
                // border color in two others; the remaining color slots are 0L.
                SwitchKt.c(readChecked, (Function1) onCheckedChange, null, null, false,
                        SwitchDefaults.INSTANCE.colors_V1nXRL4(0L, 0L, 0L, 0L, ColorTokens.getPaletteK(), materialTheme.getColors(restarted, 6).getBorder(), materialTheme.getColors(restarted, 6).getBorder(), 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, restarted, 24576, SwitchDefaults.$stable << 18, 65423), null, restarted, 0, 92);
                restarted.v();
                restarted.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restarted.K();
        }
        ScopeUpdateScope scope = restarted.k();
        if (scope != null) {
            final Modifier finalModifier = modifier;
            scope.a((nextComposer, ignoredChanged) -> ContentByState$lambda$6(finalModifier, setAsDefaultSectionState, onCheckAction, changed, defaults, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    /**
     * The cast holds because checkedState is created from a boolean and writeChecked is the only
     * writer shown, which always stores a Boolean.
     */
    private static final boolean readChecked(MutableState checkedState) {
        return ((Boolean) checkedState.getValue()).booleanValue();
    }

    private static final void writeChecked(MutableState checkedState, boolean checked) {
        checkedState.setValue(Boolean.valueOf(checked));
    }

    /**
     * Serves as the switch's change callback: the value is written first, then onCheckAction is
     * called.
     */
    private static final Unit MelsaLiaMakePasskeyAsDefaultCard$lambda$1$lambda$0(Function0 onCheckAction, MutableState checkedState, boolean checked) {
        writeChecked(checkedState, checked);
        onCheckAction.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit ContentByState$lambda$6(Modifier modifier, DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, Function0 onCheckAction, int changed, int defaults, Composer composer, int ignoredChanged) {
        // Reruns ContentByState with bit 0 set in changed and the same defaults, so its modifier
        // is defaulted again when the card called it with 1.
        ContentByState(modifier, setAsDefaultSectionState, onCheckAction, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit updateMelsaLiaMakePasskeyAsDefaultCard$lambda$7(Modifier modifier, DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, Function0 onCheckAction, int changed, int defaults, Composer composer, int ignoredChanged) {
        // Reruns the card with bit 0 set in changed, keeping defaults so an omitted modifier is
        // again replaced by Modifier.Companion.
        MelsaLiaMakePasskeyAsDefaultCard(modifier, setAsDefaultSectionState, onCheckAction, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

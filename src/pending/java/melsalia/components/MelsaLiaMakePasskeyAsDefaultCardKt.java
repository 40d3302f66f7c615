package melsalia.components;

import a0.k3_2;
import a0.n3_2;
import a0.o3_2;
import a0.q3_2;
import a0.y2_2;

import a3.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.d5_2;
import androidx.compose.runtime.d6_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.t6_2;

import aw.Intrinsics;

import b1.dc_2;
import b1.j5_2;
import b1.of_2;
import b1.pg_2;
import b1.rf_2;

import c2.Alignment;
import c2.Modifier;
import c2.j_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.sshid.presentation.viewmodels.DetailsScreenViewModel;

import h0.g_2;

import lv.Unit;

import m3.TextStyle;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

import x0.c_2;

import y3.Dp;

import zv.Function0;
import zv.Function1;

public abstract class MelsaLiaMakePasskeyAsDefaultCardKt {

    public static final void MelsaLiaMakePasskeyAsDefaultCard(
            Modifier modifier,
            final DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState,
            final Function0 onCheckAction,
            Composer composer,
            final int changed,
            final int defaults
    ) {
        int dirty = changed;
        Intrinsics.g(setAsDefaultSectionState, "setAsDefaultSectionState");
        Intrinsics.g(onCheckAction, "onCheckAction");
        Composer restarted = composer.g(-1065843174);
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
                modifier = Modifier.a_5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1065843174, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.MelsaLiaMakePasskeyAsDefaultCard (MelsaLiaMakePasskeyAsDefaultCard.kt:47)");
            }
            Alignment.c_3 centerVertically = Alignment.a.i();
            a0.i_2.f_2 arrangement = a0.i_2.a.d();
            Modifier sizedModifier = androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.d_2.h(modifier, 0.0f, 1, null), Dp.m(52));
            long cardBackground = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getCardBackground();
            float cornerAndPadding = 15;
            Modifier rowModifier = y2_2.o(u.i_2.c(sizedModifier, cardBackground, g_2.c(Dp.m(cornerAndPadding))), Dp.m(cornerAndPadding), Dp.m(2));
            MeasurePolicy measurePolicy = k3_2.b(arrangement, centerVertically, restarted, 54);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restarted, 0));
            f0_2 localMap = restarted.r();
            Modifier materialized = j_2.e(restarted, rowModifier);
            androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.i_4;
            Function0 nodeConstructor = uiNode.b();
            if (restarted.j() == null) {
                androidx.compose.runtime.m_2.d();
            }
            restarted.H();
            if (restarted.e()) {
                restarted.X(nodeConstructor);
            } else {
                restarted.s();
            }
            Composer updater = t6_2.c(restarted);
            t6_2.i(updater, measurePolicy, uiNode.d());
            t6_2.i(updater, localMap, uiNode.f());
            t6_2.i(updater, compositeKeyHash, uiNode.c());
            t6_2.g(updater, uiNode.a());
            t6_2.i(updater, materialized, uiNode.e());
            o3_2 rowScope = o3_2.a;
            ContentByState(null, setAsDefaultSectionState, onCheckAction, restarted, dirty & 1008, 1);
            restarted.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restarted.K();
        }
        Modifier finalModifier = modifier;
        d5_2 scope = restarted.k();
        if (scope != null) {
            scope.a((nextComposer, ignoredChanged) -> updateMelsaLiaMakePasskeyAsDefaultCard$lambda$7(finalModifier, setAsDefaultSectionState, onCheckAction, changed, defaults, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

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
                modifier = Modifier.a_5;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1052782881, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.ContentByState (MelsaLiaMakePasskeyAsDefaultCard.kt:75)");
            }
            Object remembered = restarted.C();
            Composer.a_2 composerCompanion = Composer.a;
            if (remembered == composerCompanion.a()) {
                remembered = d6_2.j(setAsDefaultSectionState.isChecked(), null, 2, null);
                restarted.t(remembered);
            }
            final e3_2 checkedState = (e3_2) remembered;
            if (setAsDefaultSectionState.isInProgress()) {
                restarted.W(-1603303965);
                long accent = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getAccent();
                float strokeWidth = Dp.m(2);
                dc_2.p(androidx.compose.foundation.layout.d_2.p(modifier, Dp.m(16)), accent, strokeWidth, 0L, 0, 0.0f, restarted, 384, 56);
                restarted.Q();
            } else if (setAsDefaultSectionState.isErrorHappened()) {
                restarted.W(-1603038512);
                p2.d_2 errorIcon = x0.p_2.a(v0.a_2.a.a());
                ExtendedMaterialTheme extendedMaterialTheme = ExtendedMaterialTheme.INSTANCE;
                long accent = extendedMaterialTheme.getColors(restarted, 6).getAccent();
                j5_2.e(errorIcon, null, androidx.compose.foundation.layout.d_2.p(modifier, Dp.m(16)), accent, restarted, 48, 0);
                q3_2.a(androidx.compose.foundation.layout.d_2.u(modifier, Dp.m(5)), restarted, 0);
                String errorTitle = h3.h_2.b(R.string.card_to_make_passkey_as_default_error_title, restarted, 6);
                TextStyle textStyle = extendedMaterialTheme.getTypography(restarted, 6).getBody();
                pg_2.j(errorTitle, null, extendedMaterialTheme.getColors(restarted, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131066);
                restarted.Q();
            } else if (setAsDefaultSectionState.isSuccessfullyChanged()) {
                restarted.W(-1602416962);
                p2.d_2 successIcon = c_2.a(v0.a_2.a.a());
                long accent = ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getAccent();
                j5_2.e(successIcon, null, androidx.compose.foundation.layout.d_2.p(modifier, Dp.m(16)), accent, restarted, 48, 0);
                restarted.Q();
            } else {
                restarted.W(-1602123950);
                Alignment.c_3 centerVertically = Alignment.a.i();
                Modifier fillWidth = androidx.compose.foundation.layout.d_2.h(modifier, 0.0f, 1, null);
                MeasurePolicy measurePolicy = k3_2.b(a0.i_2.a.h(), centerVertically, restarted, 48);
                int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m_2.b(restarted, 0));
                f0_2 localMap = restarted.r();
                Modifier materialized = j_2.e(restarted, fillWidth);
                androidx.compose.ui.node.c_2.a_2 uiNode = androidx.compose.ui.node.c_2.i_4;
                Function0 nodeConstructor = uiNode.b();
                if (restarted.j() == null) {
                    androidx.compose.runtime.m_2.d();
                }
                restarted.H();
                if (restarted.e()) {
                    restarted.X(nodeConstructor);
                } else {
                    restarted.s();
                }
                Composer updater = t6_2.c(restarted);
                t6_2.i(updater, measurePolicy, uiNode.d());
                t6_2.i(updater, localMap, uiNode.f());
                t6_2.i(updater, compositeKeyHash, uiNode.c());
                t6_2.g(updater, uiNode.a());
                t6_2.i(updater, materialized, uiNode.e());
                o3_2 rowScope = o3_2.a;
                String title = h3.h_2.b(R.string.card_to_make_passkey_as_default_title, restarted, 6);
                ExtendedMaterialTheme materialTheme = ExtendedMaterialTheme.INSTANCE;
                TextStyle textStyle = materialTheme.getTypography(restarted, 6).getBody();
                pg_2.j(title, null, materialTheme.getColors(restarted, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131066);
                q3_2.a(n3_2.c(rowScope, modifier, 1.0f, false, 2, null), restarted, 0);
                boolean readChecked = readChecked(checkedState);
                boolean actionChanged = (dirty & 896) == 256;
                Object onCheckedChange = restarted.C();
                if (actionChanged || onCheckedChange == composerCompanion.a()) {
                    onCheckedChange = (Function1) isChecked -> MelsaLiaMakePasskeyAsDefaultCard$lambda$1$lambda$0(onCheckAction, checkedState, (Boolean) isChecked);
                    restarted.t(onCheckedChange);
                }
                rf_2.c(readChecked, (Function1) onCheckedChange, null, null, false,
                        of_2.a.b(0L, 0L, 0L, 0L, ColorTokens.getPaletteK(), materialTheme.getColors(restarted, 6).getOutline(), materialTheme.getColors(restarted, 6).getOutline(), 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, restarted, 24576, of_2.c << 18, 65423), null, restarted, 0, 92);
                restarted.v();
                restarted.Q();
            }
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restarted.K();
        }
        d5_2 scope = restarted.k();
        if (scope != null) {
            final Modifier finalModifier = modifier;
            scope.a((nextComposer, ignoredChanged) -> ContentByState$lambda$6(finalModifier, setAsDefaultSectionState, onCheckAction, changed, defaults, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    private static final boolean readChecked(e3_2 checkedState) {
        return ((Boolean) checkedState.getValue()).booleanValue();
    }

    private static final void writeChecked(e3_2 checkedState, boolean checked) {
        checkedState.setValue(Boolean.valueOf(checked));
    }

    private static final Unit MelsaLiaMakePasskeyAsDefaultCard$lambda$1$lambda$0(Function0 onCheckAction, e3_2 checkedState, boolean checked) {
        writeChecked(checkedState, checked);
        onCheckAction.a();
        return Unit.a;
    }

    private static final Unit ContentByState$lambda$6(Modifier modifier, DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, Function0 onCheckAction, int changed, int defaults, Composer composer, int ignoredChanged) {
        ContentByState(modifier, setAsDefaultSectionState, onCheckAction, composer, g4_2.a(changed | 1), defaults);
        return Unit.a;
    }

    private static final Unit updateMelsaLiaMakePasskeyAsDefaultCard$lambda$7(Modifier modifier, DetailsScreenViewModel.SetAsDefaultSectionState setAsDefaultSectionState, Function0 onCheckAction, int changed, int defaults, Composer composer, int ignoredChanged) {
        MelsaLiaMakePasskeyAsDefaultCard(modifier, setAsDefaultSectionState, onCheckAction, composer, g4_2.a(changed | 1), defaults);
        return Unit.a;
    }
}

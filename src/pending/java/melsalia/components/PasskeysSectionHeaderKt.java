package melsalia.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;

import app.theme.ExtendedMaterialTheme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import keytype.SshKeyType;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

/**
 * Section header row with a type chip and a copy button. Both actions fire only when canEditKeys
 * is true.
 */
public abstract class PasskeysSectionHeaderKt {
    public static final void PasskeysSectionHeader(Modifier modifier, String selectedPasskeyType, boolean canEditKeys,
            Function0 onPasskeyTypeClicked, Function0 onCopyKeysToClipBoard, Composer composer, int changed,
            int defaults) {
        int dirty;
        Modifier currentModifier;
        Intrinsics.checkNotNullParameter(selectedPasskeyType, "selectedPasskeyType");
        Intrinsics.checkNotNullParameter(onPasskeyTypeClicked, "onPasskeyTypeClicked");
        Intrinsics.checkNotNullParameter(onCopyKeysToClipBoard, "onCopyKeysToClipBoard");
        Composer restartComposer = composer.g(-1742973948);
        // Bit 0 of defaults means the caller omitted the modifier, so it is treated as unchanged.
        // The dirty bits get 6, and Modifier is substituted only once the body runs.
        int modifierDefault = defaults & 1;
        // Fold the argument change state into the dirty flags.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.V(currentModifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.V(selectedPasskeyType) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(canEditKeys) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.E(onPasskeyTypeClicked) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.E(onCopyKeysToClipBoard) ? 16384 : 8192;
        }
        // 9363 keeps the low bit of every group plus the force bit. It equals 9362
        // (2+16+128+1024+8192) only when all five arguments are marked the same and nothing is
        // forced, in which case the whole body is skipped.
        if (restartComposer.p((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(-1742973948, dirty, -1, "com.server.auditor.ssh.client.ui.melsalia.components.PasskeysSectionHeader (PasskeysSectionHeader.kt:42)");
            }
            float outerSpacing = 15;
            // Only the top corners are rounded, by 15dp. The 12 flags the bottom two radii as
            // defaulted.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.e(Dp.m(outerSpacing), Dp.m(outerSpacing), 0.0f,
                    0.0f, 12, null);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Alignment.Vertical vertical = alignmentCompanion.i();
            Modifier fillWidthModifier = SizeKt.h(currentModifier, 0.0f, 1, null);
            ExtendedMaterialTheme theme = ExtendedMaterialTheme.INSTANCE;
            Modifier backgroundModifier = BackgroundKt.c(fillWidthModifier,
                    theme.getColors(restartComposer, 6).getCardBackground(), roundedCornerShape);
            float start = Dp.m(outerSpacing);
            float top = Dp.m(outerSpacing);
            float end = Dp.m(outerSpacing);
            float innerSpacing = 10;
            Modifier paddedModifier = PaddingKt.q(backgroundModifier, start, top, end, Dp.m(innerSpacing));
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowMeasurePolicy = RowKt.b(arrangement.h(), vertical, restartComposer, 48);
            int hash$iv$iv = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap$iv$iv = restartComposer.r();
            Modifier materializedModifier$iv$iv = ComposedModifierKt.e(restartComposer, paddedModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv$iv = companion.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(factory$iv$iv);
            } else {
                restartComposer.s();
            }
            Composer rowUpdater = Updater.c(restartComposer);
            Updater.i(rowUpdater, rowMeasurePolicy, companion.d());
            Updater.i(rowUpdater, currentCompositionLocalMap$iv$iv, companion.f());
            Updater.i(rowUpdater, hash$iv$iv, companion.c());
            Updater.g(rowUpdater, companion.a());
            Updater.i(rowUpdater, materializedModifier$iv$iv, companion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment.Vertical keysRowVertical = alignmentCompanion.i();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier chipModifier = ClipKt.a(BackgroundKt.c(modifierCompanion,
                    theme.getColors(restartComposer, 6).getContainer(), RoundedCornerShapeKt.c(Dp.m(innerSpacing))),
                    RoundedCornerShapeKt.c(Dp.m(innerSpacing)));
            // A value of 256 here means canEditKeys changed since the last composition.
            int canEditFlags = dirty & 896;
            Object value$iv = restartComposer.C();
            // The chip click lambda is rebuilt when canEditKeys or the type callback changed, or
            // on first composition. Otherwise a stale value could be captured. The
            // non-short-circuit | evaluates both tests.
            if ((canEditFlags == 256 | (dirty & 7168) == 2048) || value$iv == Composer.Companion.a()) {
                value$iv = (Function0) () -> PasskeysSectionHeader$lambda$1$lambda$0(canEditKeys, onPasskeyTypeClicked);
                restartComposer.t(value$iv);
            }
            Modifier clickableChipModifier = PaddingKt.o(ClickableKt.clickable_oSLSa3U$default(chipModifier, false, null, null, null,
                    (Function0) value$iv, 15, null), Dp.m(innerSpacing), Dp.m(7));
            MeasurePolicy chipMeasurePolicy = RowKt.b(arrangement.h(), keysRowVertical, restartComposer, 48);
            int hash$iv$iv2 = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap$iv$iv2 = restartComposer.r();
            Modifier materializedModifier$iv$iv2 = ComposedModifierKt.e(restartComposer, clickableChipModifier);
            Function0 factory$iv$iv2 = companion.b();
            // The chip is a second nested Row node, built with the same start, update and end
            // sequence as the outer row.
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(factory$iv$iv2);
            } else {
                restartComposer.s();
            }
            Composer chipUpdater = Updater.c(restartComposer);
            Updater.i(chipUpdater, chipMeasurePolicy, companion.d());
            Updater.i(chipUpdater, currentCompositionLocalMap$iv$iv2, companion.f());
            Updater.i(chipUpdater, hash$iv$iv2, companion.c());
            Updater.g(chipUpdater, companion.a());
            Updater.i(chipUpdater, materializedModifier$iv$iv2, companion.e());
            TextStyle labelStyle = theme.getTypography(restartComposer, 6).getBody1();
            long textColor = theme.getColors(restartComposer, 6).getTextPrimary();
            // (dirty >> 3) & 14 moves the type's change bits into the first-argument slot of the
            // text call, so the text can skip when the type is unchanged.
            TextKt.j(selectedPasskeyType, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, labelStyle, restartComposer, (dirty >> 3) & 14, 0, 131066);
            float iconSpacing = 5;
            SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(iconSpacing)), restartComposer, 6);
            // The extra icon and spacer appear only when the displayed type equals that key type's
            // display name. The comparison is exact, by string.
            if (Intrinsics.areEqual(selectedPasskeyType, SshKeyType.DsaKeyType2.INSTANCE.getDisplayName())) {
                // The group keys differ for the two branches, so switching branches replaces the
                // icon slots instead of mismatching them.
                restartComposer.W(-420828989);
                IconKt.d(PainterResources_androidKt.c(R.drawable.melsalia_sk_icon, restartComposer, 6), null,
                        SizeKt.p(modifierCompanion, Dp.m(12)), theme.getColors(restartComposer, 6).getTextSecondary(),
                        restartComposer, Painter.$stable | 0x1b0, 0);
                SpacerKt.a(SizeKt.u(modifierCompanion, Dp.m(iconSpacing)), restartComposer, 6);
            } else {
                restartComposer.W(-424001498);
            }
            restartComposer.Q();
            ImageVector chipIcon = androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            long iconTint = theme.getColors(restartComposer, 6).getTextPrimary();
            IconKt.e(chipIcon, null, SizeKt.p(modifierCompanion, Dp.m(16)), iconTint, restartComposer, 432, 0);
            // Closes the chip row. The remaining children belong to the outer row.
            restartComposer.v();
            // A weight of 1 takes all leftover width and pushes the copy button to the end.
            SpacerKt.a(RowScope.c(rowScope, modifierCompanion, 1.0f, false, 2, null), restartComposer, 0);
            Object value$iv2 = restartComposer.C();
            // The same rebuild rule as the chip: a change in canEditKeys or in the copy callback
            // (16384 in bits 14..16).
            if ((canEditFlags == 256 | (dirty & 57344) == 16384) || value$iv2 == Composer.Companion.a()) {
                value$iv2 = (Function0) () -> PasskeysSectionHeader$lambda$4$lambda$3(canEditKeys, onCopyKeysToClipBoard);
                restartComposer.t(value$iv2);
            }
            IconButtonKt.c((Function0) value$iv2, SizeKt.p(modifierCompanion, Dp.m(30)), false, null, null, null,
                    PasskeysSectionHeaderSingletons.INSTANCE.getCopyIconComposable(), restartComposer, 1572912, 60);
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // A restart scope exists only when the body read state. The lambda re-invokes with the
        // original changed bits plus bit 0, which forces a run, and passes defaults unchanged, so
        // an omitted modifier is again defaulted.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            Modifier restartModifier = currentModifier;
            // Re-run this composable with the same arguments when it is recomposed.
            scopeUpdateScope.a((nextComposer, force) -> PasskeysSectionHeader$lambda$5(restartModifier,
                    selectedPasskeyType, canEditKeys, onPasskeyTypeClicked, onCopyKeysToClipBoard, changed, defaults,
                    (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit PasskeysSectionHeader$lambda$1$lambda$0(boolean canEditKeys,
            Function0 onPasskeyTypeClicked) {
        if (canEditKeys) {
            onPasskeyTypeClicked.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit PasskeysSectionHeader$lambda$4$lambda$3(boolean canEditKeys,
            Function0 onCopyKeysToClipBoard) {
        if (canEditKeys) {
            onCopyKeysToClipBoard.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit PasskeysSectionHeader$lambda$5(Modifier modifier, String selectedPasskeyType,
            boolean canEditKeys, Function0 onPasskeyTypeClicked, Function0 onCopyKeysToClipBoard, int changed,
            int defaults, Composer composer, int force) {
        PasskeysSectionHeader(modifier, selectedPasskeyType, canEditKeys, onPasskeyTypeClicked, onCopyKeysToClipBoard,
                composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

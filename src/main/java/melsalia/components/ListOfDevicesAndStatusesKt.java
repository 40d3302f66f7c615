/*
 * Composable that lays out a column holding a lazy list with one row per device. When
 * isPaidFeatureVisible is true, a spacer and the devices-count warning card follow the list. Each
 * parameter's change state is folded into dirty. dirty decides whether the body runs and whether
 * the remembered list-content lambda is rebuilt. addDeviceItems$lambda$1 registers the rows and
 * draws each through DeviceStatusItemContent.
 */
package melsalia.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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

import kotlin.jvm.internal.Intrinsics;

import theme.ThemeColorResolver;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.ui.sshid.data.enums.StateOfGenerationPasskeys;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.ExtendedMaterialTheme;

import app.theme.colors.ColorTokens;

import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public abstract class ListOfDevicesAndStatusesKt {
    public static final void ListOfDevicesAndStatuses(final List devices, final StateOfGenerationPasskeys statusOfDeviceList, final boolean isPaidFeatureVisible, final Function2 onDeviceLogout, final Function0 onRetryAction, Composer parentComposer, final int changed) {
        int dirty;
        // All four reference parameters are rejected before parentComposer.g is called.
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(statusOfDeviceList, "statusOfDeviceList");
        Intrinsics.checkNotNullParameter(onDeviceLogout, "onDeviceLogout");
        Intrinsics.checkNotNullParameter(onRetryAction, "onRetryAction");
        Composer composer = parentComposer.g(1203674485);
        // dirty collects a 3-bit slot per parameter in order: devices 6, status 48, flag 384,
        // logout 3072, retry 24576. An empty slot is filled with the higher bit (4, 32, 256, 2048,
        // 16384) on a true answer from the composer, otherwise with the lower one. The status enum
        // is checked by its ordinal.
        if ((changed & 6) == 0) {
            dirty = (composer.E(devices) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty = dirty | (composer.c(statusOfDeviceList.ordinal()) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= composer.a(isPaidFeatureVisible) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.E(onDeviceLogout) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.E(onRetryAction) ? 16384 : 8192;
        }
        if (composer.p((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(1203674485, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.ListOfDevicesAndStatuses (ListOfDevicesAndStatuses.kt:31)");
            }
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy columnLayout = ColumnKt.a(Arrangement.INSTANCE.i(), Alignment.Companion.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap locals = composer.r();
            Modifier materializedModifier = ComposedModifierKt.e(composer, companion);
            ComposeUiNode.Companion constructorCompanion = ComposeUiNode.Companion;
            Function0 set = constructorCompanion.b();
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.H();
            if (composer.e()) {
                composer.X(set);
            } else {
                composer.s();
            }
            Composer updaterComposer = Updater.c(composer);
            Updater.i(updaterComposer, columnLayout, constructorCompanion.d());
            Updater.i(updaterComposer, locals, constructorCompanion.f());
            Updater.i(updaterComposer, Integer.valueOf(compositeKeyHash), constructorCompanion.c());
            Updater.g(updaterComposer, constructorCompanion.a());
            Updater.i(updaterComposer, materializedModifier, constructorCompanion.e());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The list background is the theme background resolved against a palette token.
            // listModifier applies it with a shape built from 10 dp, then padding from a further
            // 10 dp value.
            long backgroundColor = ThemeColorResolver.resolveColor(ExtendedMaterialTheme.INSTANCE.getColors(composer, 6).getBackground(), ColorTokens.getPaletteLowerB(), composer, 48);
            Modifier listModifier = PaddingKt.p(BackgroundKt.c(companion, backgroundColor, RoundedCornerShapeKt.c(Dp.m((float) 10))), Dp.m((float) 10), 0.0f, 2, null);
            // Rebuild the list content only when one of its inputs changed.
            boolean invalid = (dirty & 112) == 32 | composer.E(devices) | (dirty & 7168) == 2048 | (dirty & 57344) == 16384;
            // The test above checks only what the lambda captures. Slots equal to 32, 2048 or
            // 16384 carry the higher bit set earlier, and devices is queried again through
            // composer.E. isPaidFeatureVisible is left out because the lambda never reads it, so
            // toggling it keeps the same content.
            Object content = composer.C();
            if (invalid || content == Composer.Companion.a()) {
                content = (Function1) scope -> addDeviceItems$lambda$1(devices, statusOfDeviceList, onDeviceLogout, onRetryAction, (LazyListScope) scope);
                composer.t(content);
            }
            LazyDslKt.c(listModifier, null, null, false, null, null, null, false, null, (Function1) content, composer, 0, 510);
            // Only paid-feature visibility adds the spacer and warning card. Each branch passes
            // its own constant to composer.W, and both continue at composer.Q.
            if (isPaidFeatureVisible) {
                composer.W(-510688022);
                SpacerKt.a(SizeKt.i(companion, Dp.m((float) 10)), composer, 6);
                MelsaLiaDevicesCountWarningCardKt.MelsaLiaDevicesCountWarningCard((Modifier) null, composer, 0, 1);
            } else {
                composer.W(-513016649);
            }
            composer.Q();
            composer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            composer.K();
        }
        // composer.k may return null, and then no update lambda is registered.
        ScopeUpdateScope scopeUpdateScope = composer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return ListOfDevicesAndStatuses$lambda$0(devices, statusOfDeviceList, isPaidFeatureVisible, onDeviceLogout, onRetryAction, changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit addDeviceItems$lambda$1(List $devices, StateOfGenerationPasskeys $statusOfDeviceList, Function2 $onDeviceLogout, Function0 $onRetryAction, LazyListScope LazyColumn) {
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        NullKeyFunction contentType = NullKeyFunction.instance;
        // devices.size() rows are registered with a null key argument and a content type that is
        // always null, since NullKeyFunction returns null for every element. Because one list
        // feeds both items and devices, a row's data and its isLast test agree.
        LazyColumn.i($devices.size(), null, new ItemAtIndexFunction(contentType, $devices), ComposableLambdaKt.b(802480018, true, new DeviceStatusItemContent($devices, $devices, $statusOfDeviceList, $onDeviceLogout, $onRetryAction)));
        return Unit.INSTANCE;
    }

    private static final Unit ListOfDevicesAndStatuses$lambda$0(List $devices, StateOfGenerationPasskeys $statusOfDeviceList, boolean $isPaidFeatureVisible, Function2 $onDeviceLogout, Function0 $onRetryAction, int $$changed, Composer composer, int force) {
        // force is not read. changed is passed on with its lowest bit set through
        // updateChangedFlags.
        ListOfDevicesAndStatuses($devices, $statusOfDeviceList, $isPaidFeatureVisible, $onDeviceLogout, $onRetryAction, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Shows device biometric entries as a lazy list inside a column. The caller's modifier gets a
 * rounded background and 10 dp padding and becomes the list's modifier. Rows are drawn by
 * DeviceItemContent, which also applies the caller's modifier to each entry. Keys come from
 * ItemKeyAdapter wrapping ItemKeyLambda, so every key is null. The list's content lambda is stored
 * in the composer and rebuilt only when the devices or modifier checks ask for it, and a restart
 * lambda reruns the function with the same arguments.
 */
package melsalia.components;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import theme.ThemeColorResolver;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;

import kotlin.Unit;

import app.theme.colors.ColorTokens;

import app.theme.ExtendedMaterialTheme;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ListOfDevicesAndBiometricInfoKt {

    public static final void ListOfDevicesAndBiometricInfo(
            Modifier modifier,
            final List devices,
            Composer composer,
            final int changed,
            final int defaults
    ) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(devices, "devices");
        Composer restarted = composer.g(-1493873289);
        // Bit 0 of defaults means no modifier was given. In that case bits 2 and 4 (together 6)
        // are forced into dirty, and Modifier.Companion is substituted below.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restarted.V(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.E(devices) ? 32 : 16;
        }
        // 19 covers bit 0, the modifier slot's bit 2 and the devices slot's bit 16. With a
        // defaulted modifier (6) and E false for devices (16), dirty & 19 is 18, so only
        // restarted.K() runs.
        if (restarted.p((dirty & 19) != 18, dirty & 1)) {
            modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.k()) {
                ComposerKt.p(-1493873289, dirty, -1, "com.server.auditor.ssh.client.ui.sshid.components.ListOfDevicesAndBiometricInfo (ListOfDevicesAndBiometricInfo.kt:24)");
            }
            // The column itself uses a bare Modifier.Companion; the caller's modifier goes to the
            // list and its rows instead.
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.i(), Alignment.Companion.k(), restarted, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.b(restarted, 0));
            CompositionLocalMap localMap = restarted.r();
            Modifier materialized = ComposedModifierKt.e(restarted, companion);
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
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The background color comes from ThemeColorResolver, given the theme border color and
            // a palette token.
            long listBackground = ThemeColorResolver.resolveColor(ExtendedMaterialTheme.INSTANCE.getColors(restarted, 6).getBorder(), ColorTokens.getPaletteLowerB(), restarted, 48);
            // The same 10 serves as both the corner radius and the padding.
            float cornerAndPadding = 10;
            Modifier listModifier = PaddingKt.p(androidx.compose.foundation.BackgroundKt.c(modifier, listBackground, RoundedCornerShapeKt.c(Dp.m(cornerAndPadding))), Dp.m(cornerAndPadding), 0.0f, 2, null);
            // (dirty & 14) == 4 holds only when the modifier slot received 4 from V. A defaulted
            // modifier leaves 6 there, so it never forces a rebuild on its own. The
            // non-short-circuit | evaluates both sides, so E is checked for devices on every pass.
            boolean invalid = restarted.E(devices) | ((dirty & 14) == 4);
            Object content = restarted.C();
            if (invalid || content == Composer.Companion.a()) {
                // A final copy is needed because modifier is reassigned above, and a lambda may
                // capture only effectively final locals.
                final Modifier itemModifier = modifier;
                content = (Function1) lazyListScope -> ListOfDevicesAndBiometricInfo$lambda$1$lambda$0(devices, itemModifier, (androidx.compose.foundation.lazy.LazyListScope) lazyListScope);
                restarted.t(content);
            }
            androidx.compose.foundation.lazy.LazyDslKt.c(listModifier, null, null, false, null, null, null, false, null, (Function1) content, restarted, 0, 510);
            restarted.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restarted.K();
        }
        ScopeUpdateScope scope = restarted.k();
        if (scope != null) {
            // This is the same effectively-final copy, holding modifier as it stands after the
            // branch.
            final Modifier finalModifier = modifier;
            scope.a((nextComposer, ignoredChanged) -> ListOfDevicesAndBiometricInfo$lambda$3(finalModifier, devices, changed, defaults, (Composer) nextComposer, (Integer) ignoredChanged));
        }
    }

    private static final Unit ListOfDevicesAndBiometricInfo$lambda$1$lambda$0(List devices, Modifier modifier, androidx.compose.foundation.lazy.LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        ItemKeyLambda key = ItemKeyLambda.instance;
        // devices serves as both lists of DeviceItemContent, so the last-index check always refers
        // to the list being drawn.
        lazyListScope.i(devices.size(), null, new ItemKeyAdapter(key, devices),
                androidx.compose.runtime.internal.ComposableLambdaKt.b(802480018, true, new DeviceItemContent(devices, devices, modifier)));
        return Unit.INSTANCE;
    }

    private static final Unit ListOfDevicesAndBiometricInfo$lambda$3(Modifier modifier, List devices, int changed, int defaults, Composer composer, int ignoredChanged) {
        // Sets bit 0 of changed and passes defaults unchanged, so a defaulted modifier stays
        // defaulted on the rerun.
        ListOfDevicesAndBiometricInfo(modifier, devices, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

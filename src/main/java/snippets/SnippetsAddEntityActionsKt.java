/*
 * Chooses how to present the add-snippet actions, based on a navigation suite type held as a
 * string. When NavigationSuiteType.l matches str against NavigationSuiteType.Companion.a(), it
 * shows SnippetsAddBottomSheet with a defaulted sheet state. Otherwise it shows SnippetsAddPopup
 * at an offset computed from the screen density and the bottom inner padding. Both receive the
 * same dismiss, new-package and new-snippet callbacks. A restart lambda reruns the choice when
 * Compose recomposes.
 */
package snippets;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.IntOffset;

public abstract class SnippetsAddEntityActionsKt {

    public static final void SnippetsAddEntityActions(String str, Function0 function0, Function0 function02, Function0 function03, PaddingValues paddingValues, Composer composer, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(str, "$v$c$androidx-compose-material3-adaptive-navigationsuite-NavigationSuiteType$-navigationSuiteType$0");
        Intrinsics.checkNotNullParameter(function0, "onDismissAddEntityClick");
        Intrinsics.checkNotNullParameter(function02, "onNewPackageClick");
        Intrinsics.checkNotNullParameter(function03, "onNewSnippetClick");
        Intrinsics.checkNotNullParameter(paddingValues, "innerPaddings");
        Composer composerG = composer.startRestartGroup(-759739356);
        // The five parameters get flag slots at 6, 48, 384, 3072 and 24576. str and paddingValues
        // are compared with changed, and the callbacks with changedInstance.
        if ((i & 6) == 0) {
            i2 = i | (composerG.changed(str) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerG.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerG.changedInstance(function02) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerG.changedInstance(function03) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerG.changed(paddingValues) ? 16384 : 8192;
        }
        // With every slot unchanged and bit 0 clear, i2 is 2|16|128|1024|8192 = 9362, and
        // shouldExecute gets false.
        if (composerG.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-759739356, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddEntityActions (SnippetsAddEntityActions.kt:22)");
            }
            // Density is read before the branch, but only the popup branch uses it.
            Density density = composerG.consume(CompositionLocalsKt.getLocalDensity());
            if (NavigationSuiteType.l(str, NavigationSuiteType.Companion.a())) {
                // Each branch has its own replace-group key, so switching between sheet and popup
                // drops the other branch's composition state.
                composerG.startReplaceGroup(1082829103);
                // (i2 >> 3) & 1022 drops str's slot and moves the three callbacks' bits into the
                // first three slots of SnippetsAddBottomSheet. Passing null with mask 8 makes that
                // function supply its own SheetState.
                SnippetsAddBottomSheetKt.SnippetsAddBottomSheet(function0, function02, function03, null, composerG, (i2 >> 3) & 1022, 8);
                composerG.endReplaceGroup();
            } else {
                composerG.startReplaceGroup(1083048738);
                // For positive inputs both coordinates are negative, and y is further reduced by
                // density.D0 of the bottom padding. The & 4294967295L mask keeps y to 32 bits, so
                // a negative y sign-extended to long cannot overwrite x. i2 & 8176 passes the
                // callbacks' flags unshifted, because they occupy the same slots after the offset
                // argument.
                int iD1 = -((int) density.D1(Dp.m(80)));
                // x in the high 32 bits, y in the low 32 bits
                SnippetsAddPopup.ShowAddPopup(IntOffset.f((((long) -((int) density.D1(Dp.m(20)))) << 32) | ((iD1 - density.D0(paddingValues.calculateBottomPadding_D9Ej5fM())) & 4294967295L)), function0, function02, function03, composerG, i2 & 8176, 0);
                composerG.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path still falls through to endRestartGroup, so the restart lambda is
            // registered either way.
            composerG.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeK = composerG.endRestartGroup();
        if (recomposeScopeK != null) {
            recomposeScopeK.updateScope((composer2, changed) -> restartSnippetsAddEntityActions(str, function0, function02, function03, paddingValues, i, composer2, changed));
        }
    }

    private static final Unit restartSnippetsAddEntityActions(String str, Function0 function0, Function0 function02, Function0 function03, PaddingValues paddingValues, int i, Composer composer, int i2) {
        // Reruns with the captured arguments; updateChangedFlags is given the caller's flags with
        // bit 0 set.
        SnippetsAddEntityActions(str, function0, function02, function03, paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}

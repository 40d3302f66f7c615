/*
 * Draws a sort button: an icon button whose icon and content description come from the current
 * TermiusSortType and which also shows SortTypeSelector while isSelectorVisible is true. Clicks go
 * to onSortClicked, and choosing a type or dismissing the selector goes to the two other
 * callbacks, so the caller owns both the visibility and the chosen type. Recomposition is driven
 * by Compose's changed-flag bits, and restartGroup re-enters the main function when its scope is
 * invalidated.
 */
package app.ui.sort;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SortingActionIconWithSelectorKt {
    public static final void SortingActionIconWithSelector(TermiusSortType sortingType, Function0 onSortClicked, boolean isSelectorVisible, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(onSortClicked, "onSortClicked");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Composer restartComposer = composer.startRestartGroup(-1346878189);
        // Record which arguments changed since the last composition
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(sortingType.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onSortClicked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(isSelectorVisible) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onSortingChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onDismissSortTypeSelector) ? 16384 : 8192;
        }
        // 0x2493 keeps the "same" bit of each of the five slots plus bit 0. 9362 is
        // 2+16+128+1024+8192, the all-same pattern with no force bit, so the body is skipped only
        // when every argument is unchanged and nothing forces it.
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1346878189, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingActionIconWithSelector (SortingActionIconWithSelector.kt:20)");
            }
            // Shifting dirty right by 3 moves onSortClicked's slot (16 or 32) into the first
            // position (2 or 4), and & 0xe keeps just that slot, matching onSortClicked's place as
            // the button's first argument.
            IconButtonKt.c(onSortClicked, null, false, null, null, null,
                    ComposableLambdaKt.d(-2130641739, true,
                    (Function2) (contentComposer, contentChanged) -> iconButtonContent(sortingType, isSelectorVisible, onSortingChanged, onDismissSortTypeSelector, (Composer) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, dirty >> 3 & 0xe | 0x180000, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original changed value, not dirty, so a restart
            // works out the flags again from scratch.
            scope.updateScope((nextComposer, force) -> restartGroup(sortingType, onSortClicked, isSelectorVisible, onSortingChanged, onDismissSortTypeSelector, changed, nextComposer, force));
        }
    }

    // Icon of the current sort type, followed by the selector when it is shown
    private static final Unit iconButtonContent(TermiusSortType sortingType, boolean isSelectorVisible, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, Composer composer, int changed) {
        // The content lambda is skipped only when its flags report 2, which means unchanged with
        // no force bit.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2130641739, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingActionIconWithSelector.<anonymous> (SortingActionIconWithSelector.kt:22)");
            }
            IconKt.d(PainterResources_androidKt.c(sortingType.getIconId(), composer, 0), StringResources_androidKt.b(sortingType.getTextId(), composer, 0), null, 0L, composer, Painter.$stable, 12);
            if (isSelectorVisible) {
                // The two branches use different group keys so Compose keeps the selector's state
                // apart from the empty branch; endReplaceGroup closes whichever group was opened.
                composer.startReplaceGroup(1373813516);
                SortTypeSelectorKt.SortTypeSelector(null, sortingType, onSortingChanged, onDismissSortTypeSelector, composer, 0, 1);
            } else {
                composer.startReplaceGroup(1372930605);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit restartGroup(TermiusSortType sortingType, Function0 onSortClicked, boolean isSelectorVisible, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, Composer composer, int force) {
        // Setting bit 0 of changed forces the body to run on this restart instead of being
        // skipped.
        SortingActionIconWithSelector(sortingType, onSortClicked, isSelectorVisible, onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

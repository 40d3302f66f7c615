/*
 * Shows the empty search result screen: a search icon drawable plus a title and a subtitle string,
 * all read from app resources, are handed to DefaultEmptyScreenKt.DefaultEmptyScreen. Content
 * takes no data of its own, so what it draws changes only when those resources change.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Composable function to display the default "No Results Found" screen with search icon.
 *
 * Uses the [DefaultEmptyScreen] component with a search icon and localized string resources.
 */
public abstract class ChainHostsEmptyState {
    public static final void Content(Composer composer, int changed) {
        Composer restartComposer = composer.g(-1070541383);
        if (restartComposer.p(changed != 0, changed & 1)) {
            if (ComposerKt.k()) {
                ComposerKt.p(-1070541383, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NoResultsDefaultEmptyScreen (NoResultsDefaultEmptyScreen.kt:15)");
            }
            // Each of the three resources is resolved through restartComposer during this run and
            // passed straight into DefaultEmptyScreen; none is cached in this class.
            DefaultEmptyScreenKt.DefaultEmptyScreen(VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_search, restartComposer, 54), StringResources_androidKt.b(R.string.search_no_results_found, restartComposer, 6), StringResources_androidKt.b(R.string.search_no_results_found_subtitle, restartComposer, 6), restartComposer, 0);
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // When restartComposer.k() returns a scope, it gets a lambda that calls Content again with
        // the original changed value with its lowest bit set; on null no lambda is attached.
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> recomposeNoResultsEmptyScreen(changed, (Composer) nextComposer, ((Integer) nextChanged).intValue()));
        }
    }

    /**
     * The force argument is unused; the re-entry relies only on the captured changed value.
     */
    private static final Unit recomposeNoResultsEmptyScreen(int changed, Composer composer, int force) {
        Content(composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }
}

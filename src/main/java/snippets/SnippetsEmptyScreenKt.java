/*
 * Draws the empty state of the snippets list inside a box, choosing the content from the
 * VaultAccess state it is given. SnippetsEmptyScreen computes change bits for the state and the
 * optional modifier, then builds the box node through Updater. Inside the box it shows either the
 * search empty state or a DefaultEmptyScreen whose title and message depend on group membership
 * and edit rights. After the body it registers recomposeEmptyScreen with the restart scope,
 * passing the resolved modifier and the original defaults.
 */
package snippets;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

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

import app.vaults.selector.VaultAccess;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.ChainHostsEmptyState;
import com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreenKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public abstract class SnippetsEmptyScreenKt {
    public static final void SnippetsEmptyScreen(VaultAccess vaultAccess, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(vaultAccess, "emptyScreenState");
        Composer restartComposer = composer.g(1316987506);
        int dirty;
        // When bits 6 are 0, the state's bits are computed here, with bit 8 of changed selecting
        // whether V or E decides between 4 and 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.V(vaultAccess) : restartComposer.E(vaultAccess)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks the modifier as omitted. In that case its bits are set to 48 so
        // it counts as unchanged, and Modifier.Companion is substituted inside the body.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.V(modifier) ? 32 : 16;
        }
        Modifier currentModifier = modifier;
        // Skips the body when none of the inputs changed.
        if (restartComposer.p((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.k()) {
                ComposerKt.p(1316987506, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsEmptyScreen (SnippetsEmptyScreen.kt:27)");
            }
            Alignment contentAlignment = Alignment.Companion.e();
            // The box modifier is SizeKt.f applied to the caller's modifier, or to
            // Modifier.Companion when the modifier was omitted.
            Modifier boxModifier = SizeKt.f(currentModifier, 0.0f, 1, null);
            MeasurePolicy measurePolicy = BoxKt.i(contentAlignment, false);
            // The box node receives the measure policy, the current composition-local map, this
            // key hash and the materialized modifier. Each is set through Updater.i with its
            // ComposeUiNode.Companion accessor, between H and v.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.r();
            Modifier materializedModifier = ComposedModifierKt.e(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.b();
            if (restartComposer.j() == null) {
                ComposablesKt.d();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.X(nodeFactory);
            } else {
                restartComposer.s();
            }
            Composer updater = Updater.c(restartComposer);
            Updater.i(updater, measurePolicy, node.d());
            Updater.i(updater, localMap, node.f());
            Updater.i(updater, compositeKeyHash, node.c());
            Updater.g(updater, node.a());
            Updater.i(updater, materializedModifier, node.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Any VaultAccess other than DefaultAccess never reaches the search branch and gets
            // the general snippets texts, because both flags below are then false.
            boolean isDefaultAccess = vaultAccess instanceof VaultAccess.DefaultAccess;
            // A non-empty search query shows the search empty state instead of the snippets one.
            if (isDefaultAccess && ((VaultAccess.DefaultAccess) vaultAccess).searchQuery().length() > 0) {
                // The two branches pass different keys to W, and each is closed by Q before the
                // box ends with v.
                restartComposer.W(1465110101);
                ChainHostsEmptyState.Content(restartComposer, 0);
                restartComposer.Q();
            } else {
                restartComposer.W(1465201892);
                boolean isInsideGroup = isDefaultAccess && ((VaultAccess.DefaultAccess) vaultAccess).isInsideGroup();
                boolean hasEditPermissions = isDefaultAccess && ((VaultAccess.DefaultAccess) vaultAccess).hasEditPermissions();
                ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_nav_snippets, restartComposer, 54);
                // Title and message follow the same three-way choice. Inside a group with edit
                // rights gives the package texts, inside a group without them gives the viewer
                // texts, and anything else gives the general snippets texts. For example,
                // isInsideGroup true with hasEditPermissions false picks the viewer pair.
                String title = StringResources_androidKt.b(isInsideGroup && hasEditPermissions ? R.string.nes_snippets_in_package_empty_title : isInsideGroup ? R.string.nes_snippets_in_package_viewer_empty_title : R.string.nes_snippets_empty_title, restartComposer, 0);
                String message = StringResources_androidKt.b(isInsideGroup && hasEditPermissions ? R.string.nes_snippets_in_package_empty_message : isInsideGroup ? R.string.nes_snippets_in_package_viewer_empty_message : R.string.nes_snippets_empty_message, restartComposer, 0);
                DefaultEmptyScreenKt.DefaultEmptyScreen(
                        icon, title, message, restartComposer, 0
                );
                restartComposer.Q();
            }
            restartComposer.v();
            if (ComposerKt.k()) {
                ComposerKt.o();
            }
        } else {
            restartComposer.K();
        }
        // The restart lambda captures the modifier as resolved above, so a defaulted call restarts
        // with Modifier.Companion and the unchanged defaults mask.
        Modifier recomposeModifier = currentModifier;
        ScopeUpdateScope scope = restartComposer.k();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> recomposeEmptyScreen(vaultAccess, recomposeModifier, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final Unit recomposeEmptyScreen(
            VaultAccess vaultAccess,
            Modifier modifier,
            int changed,
            int defaults,
            Composer composer,
            int force
    ) {
        // Sets bit 1 of changed before RecomposeScopeImplKt.a; that bit reaches the p check as
        // dirty & 1.
        SnippetsEmptyScreen(vaultAccess, modifier, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
